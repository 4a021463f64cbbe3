/*
 * Wires the change-password layout into ChangePasswordActivity. The constructor assigns the three
 * text inputs and the progress bar by id and type, and routes both the back and confirm buttons to
 * onViewClicked(View). unbind nulls those fields and removes the two listeners; a second call
 * throws IllegalStateException.
 */
package com.norbebex.african100startups.presentation.main.settings.password;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View backBtn;

  private View confirmBtn;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view is not of the requested
    // class, so the layout must supply all four views.
    target.currentPassword = Utils.findRequiredViewAsType(source, R.id.current_password, "field 'currentPassword'", MaterialEditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", MaterialEditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", MaterialEditText.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPassword = null;
    target.newPassword = null;
    target.repeatPassword = null;
    target.pb = null;

    // Removing the listeners releases the activity captured by the click callbacks. The fields
    // above are nulled so the activity stops holding the old views.
    backBtn.setOnClickListener(null);
    backBtn = null;
    confirmBtn.setOnClickListener(null);
    confirmBtn = null;
  }
}
