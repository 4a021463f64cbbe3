package com.norbebex.african100startups.presentation.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norbebex.african100startups.R;

/**
 * Spinner shown while a request runs. A framework DialogFragment, because LoadingDialogController
 * is handed Activity.getFragmentManager(). It cannot be cancelled by the user: the result of the
 * request dismisses it.
 */
public class LoadingDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading_dialog, container, false);
    }
}
