/*
 * Connects EditGeneralActivity to its layout. The constructor looks up each view field by ID and
 * fails with an exception if a view is missing or of the wrong type. It also sets click listeners
 * on the avatar, back and pick_slots views, all of which call onViewClicked. The three clicked
 * views are kept in fields so that unbind can remove their listeners after clearing the activity's
 * fields. Unbind may run only once.
 */
package com.norbebex.african100startups.presentation.main.profile.edit_general;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditGeneralActivity_ViewBinding implements Unbinder {
  private EditGeneralActivity target;

  /**
   * Held only so that unbind can detach the listener; the same view is also assigned to
   * target.userImage.
   */
  private View userImageView;

  private View backButton;

  private View pickSlotsButton;

  public EditGeneralActivity_ViewBinding(final EditGeneralActivity target, View source) {
    this.target = target;

    View view;
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.coverImage, "field 'coverImage'", ImageView.class);
    // user_image is both a field and a click target, so it is found once and then cast separately.
    view = Utils.findRequiredView(source, R.id.user_image, "field 'userImage' and method 'onViewClicked'");
    target.userImage = Utils.castView(view, R.id.user_image, "field 'userImage'", CircleImageView.class);
    userImageView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it is re-enabled after
    // the previous click, so rapid taps don't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", MaterialEditText.class);
    target.emailEd = Utils.findRequiredViewAsType(source, R.id.email_ed, "field 'emailEd'", MaterialEditText.class);
    target.countryAutoComplete = Utils.findRequiredViewAsType(source, R.id.country_auto_complete, "field 'countryAutoComplete'", MaterialAutoCompleteTextView.class);
    target.coverImageContainer = Utils.findRequiredViewAsType(source, R.id.coverImageContainer, "field 'coverImageContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_slots, "method 'onViewClicked'");
    pickSlotsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditGeneralActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImage = null;
    target.userImage = null;
    target.nameEd = null;
    target.emailEd = null;
    target.countryAutoComplete = null;
    target.coverImageContainer = null;

    userImageView.setOnClickListener(null);
    userImageView = null;
    backButton.setOnClickListener(null);
    backButton = null;
    pickSlotsButton.setOnClickListener(null);
    pickSlotsButton = null;
  }
}
