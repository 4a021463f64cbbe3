/*
 * Fills an interests view holder's text and bgView fields from its item view and throws if either
 * id is missing. unbind clears both fields, and a second unbind throws because target is already
 * null.
 */
package com.norbebex.african100startups.presentation.complete_profile.pick_interests.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class InterestsAdapter$InterestsViewHolder_ViewBinding implements Unbinder {
    private InterestsAdapter.InterestsViewHolder target;


    @UiThread
    public InterestsAdapter$InterestsViewHolder_ViewBinding(InterestsAdapter.InterestsViewHolder target, View source) {
        this.target = target;


        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        // bgView is the frame whose look TagStyler switches between the selected, unselected and
        // not-selectable styles.
        target.bgView = Utils.findRequiredView(source, R.id.interests_frame, "field 'bgView'");
    }

    @Override
    public void unbind() {
        InterestsAdapter.InterestsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.text = null;
        target.bgView = null;

    }
}
