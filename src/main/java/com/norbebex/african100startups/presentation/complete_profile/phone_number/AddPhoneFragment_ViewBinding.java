/*
 * Binds the phone step's views. The constructor looks up the edit text and the picker by id and
 * assigns them to the fragment's fields. It also routes both buttons to the fragment's
 * onViewClicked, and unbind undoes all of this once.
 */
package com.norbebex.african100startups.presentation.complete_profile.phone_number;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rilixtech.CountryCodePicker;

public class AddPhoneFragment_ViewBinding implements Unbinder {
  private AddPhoneFragment target;

  private View notNowView;
  private View nextButtonView;

  public AddPhoneFragment_ViewBinding(final AddPhoneFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here, with a message naming the field.
    target.phoneNumberEd = Utils.findRequiredViewAsType(source, R.id.phone_number_ed, "field 'phoneNumberEd'", MaterialEditText.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.not_now, "method 'onViewClicked'");
    notNowView = view;
    // The debouncing listener ignores a click that arrives right after another, so a fast double
    // tap on Next reports only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddPhoneFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberEd = null;
    target.countryCodePicker = null;

    // Removing the listeners stops the button views from keeping a reference to the fragment after
    // unbinding.
    notNowView.setOnClickListener(null);
    notNowView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
