/*
 * Handles results whose data is ignored. SUCCESS calls onDataReady, ERROR shows the message in a
 * short Snackbar, and CONNECTION_ERROR shows a short no-connection Snackbar. Each of the three
 * then calls onFinished.
 */
package com.norbebex.african100startups.domain.handler;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.norbebex.african100startups.R;

public abstract class SnackbarResultHandler extends ViewResourceHandler<Object> {
    @Override
    protected void onSuccess(Object data) {
        onDataReady();
        // Runs after onDataReady, so the finishing work sees the data step already done.
        onFinished();
    }

    @Override
    protected void onError(String message , View root) {
        Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show();
        onFinished();
    }

    @Override
    protected void onConnectionError(View view) {
        Snackbar.make(
                view,
                view.getResources().getString(R.string.no_connection),
                Snackbar.LENGTH_SHORT
        ).show();
        onFinished();
    }

    public abstract void onDataReady();
    public abstract void onFinished();
}
