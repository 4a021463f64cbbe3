/*
 * Shows a long "no connection" Snackbar whose retry action calls the RetryListener. The Snackbar
 * is built on the first show and reused, so the view, texts, colour and listener captured then
 * apply to every later show.
 */
package com.norbebex.african100startups.domain.handler;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.norbebex.african100startups.R;

public class SnackbarController {

    private RetryListener retryListener;
    private View view;
    private Snackbar snackbar;

    public SnackbarController(View view, RetryListener retryListener) {
        this.view = view;
        this.retryListener = retryListener;
    }

    public void show() {
        createSnackbar(view, retryListener);
        // Skips showing while the Snackbar is already visible, so repeated connection errors don't
        // restart it.
        if (!snackbar.isShown()) {
            snackbar.show();
        }
    }

    private void createSnackbar(View view, final RetryListener retryListener) {
        if (snackbar == null) {
            snackbar = Snackbar.make(
                    view,
                    view.getResources().getString(R.string.no_connection),
                    Snackbar.LENGTH_LONG
            ).setAction(
                    view.getResources().getString(R.string.retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Runs the listener given to the constructor, captured through the
                            // final parameter.
                            retryListener.onRetry();
                        }
                    }
            ).setActionTextColor(
                    ContextCompat.getColor(
                            view.getContext(),
                            R.color.colorPrimary
                    )
            );
        }
    }

    /**
     * Implemented by FragmentResultHandler to pass the tap on to its own onRetry.
     */
    public interface RetryListener {
        void onRetry();
    }
}
