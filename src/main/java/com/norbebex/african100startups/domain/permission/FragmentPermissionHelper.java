/*
 * Ties PermissionHelper to a support Fragment. It takes the fragment's context when constructed
 * and sends permission requests through the fragment, so the answer arrives in that fragment.
 */
package com.norbebex.african100startups.domain.permission;

import android.support.v4.app.Fragment;

public class FragmentPermissionHelper extends PermissionHelper {

    private Fragment fragment;

    public FragmentPermissionHelper(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    void requestPermissions(String[] deniedPermissions, int permissionRequest) {
        fragment.requestPermissions(deniedPermissions, permissionRequest);
    }
}
