/*
 * Looks up the nine view fields of a startup row holder by id in the row's root view, and clears
 * them again on unbind. The constructor must run before the holder uses any field, and unbind may
 * run only once.
 */
package com.norbebex.african100startups.presentation.main.startups.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class StartupsAdapter$StartupViewHolder_ViewBinding implements Unbinder {

    private StartupsAdapter.StartupViewHolder target;

    public StartupsAdapter$StartupViewHolder_ViewBinding(StartupsAdapter.StartupViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing from the
        // inflated layout or the view has another type, so a layout change fails when the holder
        // is created rather than when it is bound.
        target.startupImage = Utils.findRequiredViewAsType(source, R.id.startup_image, "field 'startupImage'", ImageView.class);
        target.startupImagePb = Utils.findRequiredViewAsType(source, R.id.startup_image_pb, "field 'startupImagePb'", ProgressBar.class);
        target.startupName = Utils.findRequiredViewAsType(source, R.id.startup_name, "field 'startupName'", TextView.class);
        target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
        target.meetingPb = Utils.findRequiredViewAsType(source, R.id.meeting_pb, "field 'meetingPb'", ProgressBar.class);
        // scheduleMeetingBtn is declared as a plain View, so this lookup needs no type check or
        // cast.
        target.scheduleMeetingBtn = Utils.findRequiredView(source, R.id.schedule_meeting_btn, "field 'scheduleMeetingBtn'");
        target.wishlistPb = Utils.findRequiredViewAsType(source, R.id.wishlist_pb, "field 'wishlistPb'", ProgressBar.class);
        target.wishlistBtn = Utils.findRequiredViewAsType(source, R.id.wishlist_btn, "field 'wishlistBtn'", ImageView.class);
        target.msgBtn = Utils.findRequiredViewAsType(source, R.id.msg_btn, "field 'msgBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        StartupsAdapter.StartupViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.startupImage = null;
        target.startupImagePb = null;
        target.startupName = null;
        target.industryTv = null;
        target.meetingPb = null;
        target.scheduleMeetingBtn = null;
        target.wishlistPb = null;
        target.wishlistBtn = null;
        target.msgBtn = null;
    }
}
