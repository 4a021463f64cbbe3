/*
 * Connects the view fields of one attendee row to the child views of the inflated item layout, and
 * clears them again. The constructor fills the image, progress bar, name, title and message button
 * with required lookups, which fail when a view is missing or has the wrong type. The
 * schedule-meeting button is looked up without that check. unbind may run only once.
 */
package com.norbebex.african100startups.presentation.main.attendee.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class AttendeeAdapter$AttendeeViewHolder_ViewBinding implements Unbinder {
    private AttendeeAdapter.AttendeeViewHolder target;

    public AttendeeAdapter$AttendeeViewHolder_ViewBinding(AttendeeAdapter.AttendeeViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.attendee_image, "field 'imageView'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.image_pb, "field 'progressBar'", ProgressBar.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.attendee_tv_name, "field 'nameTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.attendee_title_tv, "field 'titleTv'", TextView.class);
        target.sendMessageBtn = Utils.findRequiredView(source, R.id.msg_btn, "field 'sendMessageBtn'");
        // This is a plain lookup, not a required one, so a row layout without this id leaves the
        // field null; AttendeeViewHolder.bind checks for that null.
        target.schaduleMeetingBtn = source.findViewById(R.id.schedule_meeting_btn);
    }

    @Override
    public void unbind() {
        AttendeeAdapter.AttendeeViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.progressBar = null;
        target.nameTv = null;
        target.titleTv = null;
        target.sendMessageBtn = null;
        target.schaduleMeetingBtn = null;
    }
}
