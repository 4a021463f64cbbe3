/*
 * Connects AgendaItemViewHolder to its layout. The constructor stores each required view in the
 * holder's fields and routes clicks on the calendar frame to onViewClicked. unbind nulls those
 * fields, detaches the listener, and throws if it is called a second time.
 */
package com.norbebex.african100startups.presentation.main.agenda.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class AgendaItemViewHolder_ViewBinding implements Unbinder {
    private AgendaItemViewHolder target;

    private View addToCalendarFrame;

    public AgendaItemViewHolder_ViewBinding(final AgendaItemViewHolder target, View source) {
        this.target = target;

        View view;
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
        target.itemDuration = Utils.findRequiredViewAsType(source, R.id.item_duration, "field 'itemDuration'", TextView.class);
        // These two use findRequiredView without a type check, because their fields are declared
        // as plain View.
        target.hideableDivider = Utils.findRequiredView(source, R.id.divider_hideable, "field 'hideableDivider'");
        target.triangle = Utils.findRequiredView(source, R.id.triangle, "field 'triangle'");
        target.addToCalendar = Utils.findRequiredViewAsType(source, R.id.add_to_calendar, "field 'addToCalendar'", TextView.class);
        target.addIcon = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'addIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.add_to_calendar_frame, "method 'onViewClicked'");
        addToCalendarFrame = view;
        // The debouncing listener ignores repeat clicks until the first one has been handled, so a
        // double tap does not send two calendar requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AgendaItemViewHolder target = this.target;
        // The first unbind clears target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemName = null;
        target.itemDuration = null;
        target.hideableDivider = null;
        target.triangle = null;
        target.addToCalendar = null;
        target.addIcon = null;

        // Removing the listener releases its captured reference to target.
        addToCalendarFrame.setOnClickListener(null);
        addToCalendarFrame = null;
    }
}
