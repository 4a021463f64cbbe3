/*
 * Wires InformationDetailsFragment's two text views from the inflated view by id on construction,
 * and nulls them on unbind, which can happen only once.
 */
package com.norbebex.african100startups.presentation.main.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class InformationDetailsFragment_ViewBinding implements Unbinder {
    private InformationDetailsFragment target;

    public InformationDetailsFragment_ViewBinding(InformationDetailsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView, so a layout
        // mismatch shows up at bind time.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.detailsTv = Utils.findRequiredViewAsType(source, R.id.details_tv, "field 'detailsTv'", TextView.class);
    }

    @Override
    public void unbind() {
        InformationDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.detailsTv = null;
    }
}
