/*
 * Connects PickInterestsFragment to its inflated view. The constructor looks up the recycler and
 * the back and confirm buttons and routes both clicks to onViewClicked; unbind later drops those
 * references and listeners. Each required lookup throws if its id is missing from the layout, and
 * the message names the field or method involved.
 */
package com.norbebex.african100startups.presentation.complete_profile.pick_interests;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class PickInterestsFragment_ViewBinding implements Unbinder {
    private PickInterestsFragment target;

    private View backView;
    private View confirmInterestsView;

    @UiThread
    public PickInterestsFragment_ViewBinding(final PickInterestsFragment target, View source) {
        this.target = target;

        View view;
        target.interestsRecycler = Utils.findRequiredViewAsType(source, R.id.interests_recycler, "field 'interestsRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener ignores a rapid repeat tap, so a quick double tap on confirm
        // does not deliver the result twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_interests, "method 'onViewClicked'");
        confirmInterestsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PickInterestsFragment target = this.target;
        // A second unbind call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.interestsRecycler = null;

        backView.setOnClickListener(null);
        backView = null;
        confirmInterestsView.setOnClickListener(null);
        confirmInterestsView = null;
    }
}
