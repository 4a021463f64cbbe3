/*
 * Connects AgendaHeaderViewHolder to its layout. The constructor looks up each required view by id
 * and stores it in the holder's package-visible fields. It also attaches a click listener on the
 * calendar frame that calls the holder's onViewClicked. unbind reverses this by nulling the fields
 * and detaching the listener, and it can succeed only once.
 */
package com.norbebex.african100startups.presentation.main.agenda.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class AgendaHeaderViewHolder_ViewBinding implements Unbinder {
    private AgendaHeaderViewHolder target;

    /**
     * Kept so that unbind can detach the click listener added here.
     */
    private View addToCalendarFrame;

    public AgendaHeaderViewHolder_ViewBinding(final AgendaHeaderViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
        target.itemDuration = Utils.findRequiredViewAsType(source, R.id.item_duration, "field 'itemDuration'", TextView.class);
        target.dividerHideable = Utils.findRequiredViewAsType(source, R.id.divider_hideable, "field 'dividerHideable'", ImageView.class);
        target.dayOfMonth = Utils.findRequiredViewAsType(source, R.id.day_date, "field 'dayOfMonth'", TextView.class);
        target.month = Utils.findRequiredViewAsType(source, R.id.day_month, "field 'month'", TextView.class);
        target.addToCalendar = Utils.findRequiredViewAsType(source, R.id.add_to_calendar, "field 'addToCalendar'", TextView.class);
        target.addIcon = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'addIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.add_to_calendar_frame, "method 'onViewClicked'");
        addToCalendarFrame = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AgendaHeaderViewHolder target = this.target;
        // target is cleared just below, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemName = null;
        target.itemDuration = null;
        target.dividerHideable = null;
        target.dayOfMonth = null;
        target.month = null;
        target.addToCalendar = null;
        target.addIcon = null;

        // Detaching the listener drops the anonymous class's reference to target.
        addToCalendarFrame.setOnClickListener(null);
        addToCalendarFrame = null;
    }
}
