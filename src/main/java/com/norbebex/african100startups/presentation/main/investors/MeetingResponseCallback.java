/*
 * Handles the outcome of a meeting scheduling request by reaching through the response observer to
 * its request observer's fragment and investor. A ready result shows the success snackbar; on
 * finish the investor's meeting mark is removed and every row redrawn.
 */
package com.norbebex.african100startups.presentation.main.investors;

import android.support.design.widget.Snackbar;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.domain.handler.SnackbarResultHandler;

class MeetingResponseCallback extends SnackbarResultHandler {
    final MeetingResponseObserver observer;

    MeetingResponseCallback(MeetingResponseObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onDataReady() {
        Snackbar.make(observer.requestObserver.fragment.getView(), observer.requestObserver.fragment.getString(R.string.success_meeting_request), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onFinished() {
        observer.requestObserver.fragment.adapter.removeMeetingItem(observer.requestObserver.investor);
        observer.requestObserver.fragment.adapter.notifyDataSetChanged();
    }
}
