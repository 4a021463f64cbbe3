/*
 * Turns resource states into screen feedback: LOADING shows a loading dialog, and each other
 * status hides it first. After that, SUCCESS calls onSuccess(data), ERROR shows a short Snackbar
 * with the message, and CONNECTION_ERROR shows a retry Snackbar whose action calls onRetry. The
 * dialog and Snackbar controllers are created on first use and kept for the handler's lifetime, so
 * the dialog that is hidden is the one that was shown.
 */
package com.norbebex.african100startups.domain.handler;

import android.app.FragmentManager;
import android.support.design.widget.Snackbar;
import android.view.View;

public abstract class FragmentResultHandler<T> extends FragmentResourceHandler<T> {

    /**
     * Forwards a retry tap on the connection Snackbar to this handler's abstract onRetry.
     */
    private SnackbarController.RetryListener retryListener = new SnackbarController.RetryListener() {
        @Override
        public void onRetry() {
            FragmentResultHandler.this.onRetry();
        }
    };
    private LoadingDialogController loadingController;
    private SnackbarController snackbarController;

    @Override
    protected void onError(String message , FragmentManager fragmentManager , View root) {
        getLoadingController(fragmentManager).hideLoading();
        Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show();

    }

    @Override
    public void onLoading(FragmentManager fragmentManager) {
        getLoadingController(fragmentManager).showLoading(fragmentManager);
    }

    @Override
    protected void onSuccess(T data, FragmentManager fragmentManager) {
        getLoadingController(fragmentManager).hideLoading();
        onSuccess(data);
    }

    @Override
    protected void onConnectionError(FragmentManager fragmentManager , View root) {
        getLoadingController(fragmentManager).hideLoading();
        getSnackbarController(root).show();
    }

    private LoadingDialogController getLoadingController(FragmentManager fragmentManager) {
        if(loadingController == null) {
            loadingController = new LoadingDialogController();
        }
        return loadingController;
    }


    /**
     * The Snackbar stays bound to the root given at the first connection error; roots passed later
     * are ignored.
     */
    private SnackbarController getSnackbarController(View root) {
        if(snackbarController == null) {
            snackbarController = new SnackbarController(root, retryListener);
        }
        return snackbarController;
    }

    public abstract void onSuccess(T data);

    public abstract void onRetry();

}
