package com.norbebex.african100startups.util;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.norbebex.african100startups.R;

public class SnackbarHelper {

    /**
     * The Snackbar stays up until it is dismissed and has a retry action in the primary color. It
     * is returned without being shown, so the caller must call show() and later dismiss it.
     */
    public static Snackbar makeNoConnectionSnackbar(View view, View.OnClickListener retryListener){
        return Snackbar.make(view, view.getContext().getString(R.string.no_connection), Snackbar.LENGTH_INDEFINITE)
                .setAction(view.getContext().getString(R.string.retry), retryListener)
                .setActionTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));

    }

}
