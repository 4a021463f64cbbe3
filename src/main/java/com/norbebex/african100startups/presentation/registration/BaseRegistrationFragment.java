/*
 * Base fragment for registration screens. On attach it takes the host as its RegistrationListener
 * and keeps the host's platform FragmentManager rather than the support one. The host must
 * implement RegistrationListener and must be an Activity; the listener check runs first, and
 * either failure throws an IllegalStateException.
 */
package com.norbebex.african100startups.presentation.registration;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.norbebex.african100startups.presentation.registration.listener.RegistrationListener;

public class BaseRegistrationFragment extends Fragment {
    protected FragmentManager fragmentManager;
    protected RegistrationListener callbacks;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RegistrationListener) {
            callbacks = (RegistrationListener) context;
        } else {
            throw new IllegalStateException("Activity hosting fragment must implement Registration interface");
        }
        if (context instanceof Activity) {
            fragmentManager = ((Activity) context).getFragmentManager();
        } else
            throw new IllegalStateException("no activity");
    }
}
