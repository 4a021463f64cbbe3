/*
 * Connects SignUpFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's field, and attaches click listeners to the profile image, the
 * add-image button and the create-account button, each forwarding to onViewClicked. The three
 * clickable views are also kept here so unbind can remove their listeners. unbind may run only
 * once; it nulls every bound field on the fragment and every stored view.
 */
package com.norbebex.african100startups.presentation.registration.sign_up;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private SignUpFragment target;

  private View profileImgView;

  private View addProfileImageBtnView;

  private View createAccountBtnView;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.profile_img, "field 'profileImg' and method 'onViewClicked'");
    // profile_img is both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    target.profileImg = Utils.castView(view, R.id.profile_img, "field 'profileImg'", CircleImageView.class);
    profileImgView = view;
    // The debouncing listener drops clicks that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The progress bar is bound but gets no listener.
    target.profilePicProgress = Utils.findRequiredViewAsType(source, R.id.profile_pic_progress, "field 'profilePicProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.add_profile_img_btn, "field 'addProfileImageBtn' and method 'onViewClicked'");
    // No cast is needed because the field is declared as a plain View.
    target.addProfileImageBtn = view;
    addProfileImageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", MaterialEditText.class);
    target.emailEd = Utils.findRequiredViewAsType(source, R.id.email_ed, "field 'emailEd'", MaterialEditText.class);
    target.countryAutoComplete = Utils.findRequiredViewAsType(source, R.id.country_auto_complete, "field 'countryAutoComplete'", AutoCompleteTextView.class);
    target.passwordEd = Utils.findRequiredViewAsType(source, R.id.password_ed, "field 'passwordEd'", MaterialEditText.class);
    target.confirmPasswordEd = Utils.findRequiredViewAsType(source, R.id.confirm_password_ed, "field 'confirmPasswordEd'", MaterialEditText.class);
    target.positionEd = Utils.findRequiredViewAsType(source, R.id.position_ed, "field 'positionEd'", MaterialEditText.class);
    target.companyEd = Utils.findRequiredViewAsType(source, R.id.company_ed, "field 'companyEd'", MaterialEditText.class);
    // create_account_btn has only a click handler; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.create_account_btn, "method 'onViewClicked'");
    createAccountBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImg = null;
    target.profilePicProgress = null;
    target.addProfileImageBtn = null;
    target.nameEd = null;
    target.emailEd = null;
    target.countryAutoComplete = null;
    target.passwordEd = null;
    target.confirmPasswordEd = null;
    target.positionEd = null;
    target.companyEd = null;

    // Listeners are detached so the views stop referring back to the fragment.
    profileImgView.setOnClickListener(null);
    profileImgView = null;
    addProfileImageBtnView.setOnClickListener(null);
    addProfileImageBtnView = null;
    createAccountBtnView.setOnClickListener(null);
    createAccountBtnView = null;
  }
}
