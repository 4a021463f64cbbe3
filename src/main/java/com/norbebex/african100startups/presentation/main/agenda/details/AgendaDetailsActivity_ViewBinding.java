/*
 * Connects AgendaDetailsActivity to its layout. The constructor stores each required view in the
 * activity's fields and routes clicks on add_to_calendar to onViewClicked. unbind nulls those
 * fields, detaches the listener, and throws if the bindings were already cleared.
 */
package com.norbebex.african100startups.presentation.main.agenda.details;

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

public class AgendaDetailsActivity_ViewBinding implements Unbinder {
    private AgendaDetailsActivity target;

    /**
     * Kept so that unbind can remove the click listener set in the constructor.
     */
    private View addToCalendarButton;

    public AgendaDetailsActivity_ViewBinding(final AgendaDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or has the wrong view type. The quoted text
        // names the field in the error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.agendaTitle = Utils.findRequiredViewAsType(source, R.id.agenda_title, "field 'agendaTitle'", TextView.class);
        target.agendaDate = Utils.findRequiredViewAsType(source, R.id.agenda_date, "field 'agendaDate'", TextView.class);
        target.agendaFromTo = Utils.findRequiredViewAsType(source, R.id.agenda_from_to, "field 'agendaFromTo'", TextView.class);
        target.addToCalenderIcon = Utils.findRequiredViewAsType(source, R.id.add_to_calender_icon, "field 'addToCalenderIcon'", ImageView.class);
        target.addToCalendarText = Utils.findRequiredViewAsType(source, R.id.add_to_calendar_text, "field 'addToCalendarText'", TextView.class);
        target.speakerRecycler = Utils.findRequiredViewAsType(source, R.id.speaker_recycler, "field 'speakerRecycler'", RecyclerView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        // The click target is the add_to_calendar view, not the icon or the text inside it.
        view = Utils.findRequiredView(source, R.id.add_to_calendar, "method 'onViewClicked'");
        addToCalendarButton = view;
        // Debouncing lets only one click through until the main thread has handled it, so a quick
        // double tap starts one calendar request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AgendaDetailsActivity target = this.target;
        // Reading and then clearing target makes a repeated unbind throw instead of silently
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.agendaTitle = null;
        target.agendaDate = null;
        target.agendaFromTo = null;
        target.addToCalenderIcon = null;
        target.addToCalendarText = null;
        target.speakerRecycler = null;
        target.pb = null;

        // Detaching the listener stops clicks from reaching an unbound activity.
        addToCalendarButton.setOnClickListener(null);
        addToCalendarButton = null;
    }
}
