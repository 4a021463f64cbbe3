/*
 * Connects AttendeeDetailsActivity's view fields and its click handler to the given source view,
 * and undoes that again. Each field is looked up as required, so a missing id or a wrong view type
 * fails while binding. The message and schedule-meeting buttons both forward clicks to
 * onViewClicked through debouncing listeners. The binding keeps its own references to those two
 * buttons so unbind can detach their listeners; unbind may run only once.
 */
package com.norbebex.african100startups.presentation.main.attendee.details;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class AttendeeDetailsActivity_ViewBinding implements Unbinder {
    private AttendeeDetailsActivity target;

    /**
     * These references are kept only so unbind can remove the click listeners; the activity has no
     * fields for these buttons.
     */
    private View messageBtn;
    private View scheduleMeetingBtn;

    public AttendeeDetailsActivity_ViewBinding(final AttendeeDetailsActivity target, View source) {
        this.target = target;

        target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
        target.progressCircular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressCircular'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.bioTv = Utils.findRequiredViewAsType(source, R.id.bio_tv, "field 'bioTv'", TextView.class);
        target.bioTitleView = Utils.findRequiredView(source, R.id.bio_title, "field 'bioTitleView'");
        target.sessions = Utils.findRequiredViewAsType(source, R.id.sessions, "field 'sessions'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.agenda_items_recycler, "field 'recyclerView'", RecyclerView.class);
        target.scheduleMeetingIcon = Utils.findRequiredViewAsType(source, R.id.schedule_meeting_icon, "field 'scheduleMeetingIcon'", ImageView.class);
        target.meetingPb = Utils.findRequiredViewAsType(source, R.id.meeting_pb, "field 'meetingPb'", ProgressBar.class);
        // The same local variable is reused for both buttons in turn.
        View view;
        view = Utils.findRequiredView(source, R.id.message_btn, "method 'onViewClicked'");
        messageBtn = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable step, posted to the
        // main thread, has run, so a fast double tap starts one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.schedule_meeting_btn, "method 'onViewClicked'");
        scheduleMeetingBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AttendeeDetailsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverImage = null;
        target.progressCircular = null;
        target.toolbar = null;
        target.collapsingToolbar = null;
        target.nameTv = null;
        target.titleTv = null;
        target.bioTv = null;
        target.bioTitleView = null;
        target.sessions = null;
        target.recyclerView = null;
        target.scheduleMeetingIcon = null;
        target.meetingPb = null;

        // Listeners are removed before the references are dropped, so the buttons no longer call
        // into the activity.
        messageBtn.setOnClickListener(null);
        messageBtn = null;
        scheduleMeetingBtn.setOnClickListener(null);
        scheduleMeetingBtn = null;
    }
}
