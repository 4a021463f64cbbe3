package com.norbebex.african100startups.presentation.main.attendee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

/**
 * Binds the fragment's three views by id and routes taps on type_frame to onViewClicked. The
 * constructor fails if any required view is absent from the layout, and unbind reverses every
 * binding, so a second unbind throws.
 */
public class AttendeeFragment_ViewBinding implements Unbinder {
    private AttendeeFragment target;

    /**
     * Kept only so unbind can detach the click listener from the frame.
     */
    private View typeFrameView;

    public AttendeeFragment_ViewBinding(final AttendeeFragment target, View source) {
        this.target = target;

        target.typeTv = Utils.findRequiredViewAsType(source, R.id.text, "field 'typeTv'", TextView.class);

        // One lookup serves both the typeFrame field and the click handler, so the same view is
        // cast and given the listener.
        View view = Utils.findRequiredView(source, R.id.type_frame, "field 'typeFrame' and method 'onViewClicked'");

        target.typeFrame = Utils.castView(view, R.id.type_frame, "field 'typeFrame'", FrameLayout.class);
        typeFrameView = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });

        target.attendeeRecycler = Utils.findRequiredViewAsType(source, R.id.attendee_recycler, "field 'attendeeRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AttendeeFragment target = this.target;
        // A null target means unbind already ran; failing loudly stops a second release.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.typeTv = null;
        target.typeFrame = null;
        target.attendeeRecycler = null;

        typeFrameView.setOnClickListener(null);
        typeFrameView = null;

    }
}
