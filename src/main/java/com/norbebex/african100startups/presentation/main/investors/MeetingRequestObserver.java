/*
 * Waits for the time-slot result of one meeting request for one investor. A SpeakerInfo marks the
 * row and sends the scheduling request, whose outcome MeetingResponseObserver handles; null clears
 * the row's meeting mark.
 */
package com.norbebex.african100startups.presentation.main.investors;

import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.speaker.model.SpeakerInfo;
import com.norbebex.african100startups.model.Profile;

class MeetingRequestObserver implements Observer<SpeakerInfo> {
    final InvestorsFragment fragment;
    final Profile investor;

    MeetingRequestObserver(InvestorsFragment fragment, Profile investor) {
        this.fragment = fragment;
        this.investor = investor;
    }

    @Override
    public void onChanged(SpeakerInfo speakerInfo) {
        if (speakerInfo != null) {
            //send scheduling request
            fragment.adapter.addMeetingItem(investor);
            // The response observer follows the fragment's lifecycle and reaches the fragment and
            // investor back through this object.
            fragment.vm.requestMeeting(investor.getId(), speakerInfo.getSlotId(), speakerInfo.getDayId()).observe(fragment, new MeetingResponseObserver(this));
        } else {
            fragment.adapter.removeMeetingItem(investor);
        }

    }
}
