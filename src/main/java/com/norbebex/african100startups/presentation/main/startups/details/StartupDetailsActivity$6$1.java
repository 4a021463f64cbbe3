package com.norbebex.african100startups.presentation.main.startups.details;

import android.widget.Toast;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;

/**
 * Result handler for one rating submission. A retry goes back through the parent observer, and
 * success shows a confirmation toast.
 */
class StartupDetailsActivity$6$1 extends FragmentResultHandler<Object> {

    final StartupDetailsActivity$6 parent;

    StartupDetailsActivity$6$1(StartupDetailsActivity$6 parent){
        this.parent = parent;
    }

    @Override
    public void onRetry() {
        parent.retry();
    }

    @Override
    public void onSuccess(Object data) {
        Toast.makeText(parent.activity, R.string.success_rating_submited, Toast.LENGTH_SHORT).show();
    }

}
