/*
 * ButterKnife view binding for SettingsFragment. The constructor finds each bound view in the
 * inflated layout, casts it and assigns it to the fragment's field. Four of those views also get a
 * debouncing click listener that calls onViewClicked. unbind undoes this by clearing the fields
 * and detaching the listeners. It is created by ButterKnife.bind in onCreateView and released in
 * onDestroyView.
 */
package com.norbebex.african100startups.presentation.main.settings;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * fragment's fields are cleared.
   */
  private View viewChangePassword;

  private View viewNotificationToggle;

  private View viewChangeLanguage;

  private View viewAbout;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onViewClicked'");
    target.changePassword = Utils.castView(view, R.id.change_password, "field 'changePassword'", ConstraintLayout.class);
    viewChangePassword = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_toggle, "field 'notificationToggle' and method 'onViewClicked'");
    target.notificationToggle = Utils.castView(view, R.id.notification_toggle, "field 'notificationToggle'", SwitchButton.class);
    viewNotificationToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The notifications row is bound only as a field and gets no click listener.
    target.notifications = Utils.findRequiredViewAsType(source, R.id.notifications, "field 'notifications'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.change_language, "field 'changeLanguage' and method 'onViewClicked'");
    target.changeLanguage = Utils.castView(view, R.id.change_language, "field 'changeLanguage'", ConstraintLayout.class);
    viewChangeLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", ConstraintLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePassword = null;
    target.notificationToggle = null;
    target.notifications = null;
    target.changeLanguage = null;
    target.about = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment.
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewNotificationToggle.setOnClickListener(null);
    viewNotificationToggle = null;
    viewChangeLanguage.setOnClickListener(null);
    viewChangeLanguage = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
