/*
 * Forwards each state of a meeting scheduling response to a MeetingResponseCallback, which is
 * created with this observer so it can reach the fragment and investor. The fragment's current
 * view is looked up on every change for the snackbar.
 */
package com.norbebex.african100startups.presentation.main.investors;

import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.SnackbarResultHandler;

class MeetingResponseObserver implements Observer<Resource<Object>> {
    SnackbarResultHandler callback;
    final MeetingRequestObserver requestObserver;

    MeetingResponseObserver(MeetingRequestObserver requestObserver) {
        this.requestObserver = requestObserver;
        callback = new MeetingResponseCallback(this);
    }

    @Override
    public void onChanged(Resource<Object> resource) {
        callback.handleResource(resource, requestObserver.fragment.getView());
    }
}
