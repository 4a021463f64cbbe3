package com.norbebex.african100startups.domain.handler;

import android.app.FragmentManager;

import com.norbebex.african100startups.presentation.dialog.LoadingDialogFragment;

/**
 * Keeps one dialog instance that is reused on every show, always under the same fragment tag.
 */
public class LoadingDialogController {

    final private String tag = "loadingTag";
    private LoadingDialogFragment loadingDialog;


    public void showLoading(FragmentManager fragmentManager) {
        ensureDialog();
        loadingDialog.show(fragmentManager, tag);
    }

    /**
     * Calling this before any showLoading finds loadingDialog null and throws
     * NullPointerException.
     */
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    private void ensureDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
    }
}
