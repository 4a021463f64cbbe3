/*
 * Connects ProfileFragment's annotated fields and click handler to an inflated layout, and undoes
 * it. The constructor looks up each view by id, assigns it into the fragment, and gives the four
 * buttons a debouncing listener that forwards to onViewClicked; unbind reverses every step and may
 * succeed only once per instance.
 */
package com.norbebex.african100startups.presentation.main.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, which is how a second call is detected.
   */
  private ProfileFragment target;

  /**
   * The button views are kept only so unbind can detach their listeners.
   */
  private View generalEditBtn;

  private View industriesEditBtn;

  private View timeslotsDeleteBtn;

  private View timeslotsAddBtn;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // type.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
    target.userEmailTv = Utils.findRequiredViewAsType(source, R.id.user_email_tv, "field 'userEmailTv'", TextView.class);
    target.userTypeTv = Utils.findRequiredViewAsType(source, R.id.user_type_tv, "field 'userTypeTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userCountryTv = Utils.findRequiredViewAsType(source, R.id.user_country_tv, "field 'userCountryTv'", TextView.class);
    target.industryRecycler = Utils.findRequiredViewAsType(source, R.id.industry_recycler, "field 'industryRecycler'", RecyclerView.class);
    target.timeslotsRecycler = Utils.findRequiredViewAsType(source, R.id.timeslots_recycler, "field 'timeslotsRecycler'", RecyclerView.class);
    target.industriesProgressBar = Utils.findRequiredViewAsType(source, R.id.industries_ProgressBar, "field 'industriesProgressBar'", ProgressBar.class);
    target.timeSlotsProgressBar = Utils.findRequiredViewAsType(source, R.id.time_slots_progress_bar, "field 'timeSlotsProgressBar'", ProgressBar.class);
    target.interestsContainer = Utils.findRequiredViewAsType(source, R.id.interests_container, "field 'interestsContainer'", LinearLayout.class);
    target.timeSlotsContainer = Utils.findRequiredViewAsType(source, R.id.time_slots_container, "field 'timeSlotsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.general_edit_btn, "method 'onViewClicked'");
    generalEditBtn = view;
    // The debouncing listener drops clicks that follow too quickly after one already handled, so a
    // double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.industries_edit_btn, "method 'onViewClicked'");
    industriesEditBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeslots_add_btn, "method 'onViewClicked'");
    timeslotsAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeslots_delete_btn, "method 'onViewClicked'");
    timeslotsDeleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws rather than repeating; ProfileFragment calls it once in
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment itself
    // lives on.
    target.userImage = null;
    target.userEmailTv = null;
    target.userTypeTv = null;
    target.userNameTv = null;
    target.userCountryTv = null;
    target.industryRecycler = null;
    target.timeslotsRecycler = null;
    target.industriesProgressBar = null;
    target.timeSlotsProgressBar = null;
    target.interestsContainer = null;
    target.timeSlotsContainer = null;

    // Removing the listeners stops the old views from holding a reference to the fragment.
    generalEditBtn.setOnClickListener(null);
    generalEditBtn = null;
    industriesEditBtn.setOnClickListener(null);
    industriesEditBtn = null;
    timeslotsAddBtn.setOnClickListener(null);
    timeslotsAddBtn = null;
    timeslotsDeleteBtn.setOnClickListener(null);
    timeslotsDeleteBtn = null;
  }
}
