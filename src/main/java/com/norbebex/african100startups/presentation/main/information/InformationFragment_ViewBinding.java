/*
 * Finds the recycler by id and assigns it to InformationFragment on construction. Unbind nulls it
 * and marks the binding cleared.
 */
package com.norbebex.african100startups.presentation.main.information;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class InformationFragment_ViewBinding implements Unbinder {
    private InformationFragment target;

    public InformationFragment_ViewBinding(InformationFragment target, View source) {
        this.target = target;

        target.informationRecycler = Utils.findRequiredViewAsType(source, R.id.information_recycler, "field 'informationRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InformationFragment target = this.target;
        // The first unbind nulled target, so a repeated call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.informationRecycler = null;
    }
}
