/*
 * Shows and hides one LoadingDialogFragment under a fixed tag; the fragment is created on the
 * first show and reused afterwards.
 */
package com.norbebex.african100startups.domain.handler;

import android.app.FragmentManager;

import com.norbebex.african100startups.presentation.dialog.LoadingDialogFragment;

public class LoadingDialogController {

    final private String tag = "loadingTag";
    private LoadingDialogFragment loadingDialog;


    public void showLoading(FragmentManager fragmentManager) {
        ensureDialog();
        // Showing a fragment that is already added fails, so repeated LOADING states are ignored
        // while the dialog is up.
        if (loadingDialog.isAdded()) return;
        loadingDialog.show(fragmentManager, tag);
    }

    /**
     * Does nothing when showLoading never ran (a result can arrive with no LOADING before it).
     */
    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    private void ensureDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
    }
}
