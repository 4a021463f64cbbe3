/*
 * Binds the views of StartupDetailsActivity's layout into the activity's fields and sends clicks
 * on seven of them to the activity's onViewClicked handlers; unbind later undoes both. The
 * constructor looks up every view by id under the given root and casts each to its field's type.
 * For each clickable view it also keeps the view in a private field of this class. unbind must be
 * called at most once, after the constructor: it nulls the activity's fields, removes the seven
 * click listeners through those kept views, and drops its reference to the activity.
 */
package com.norbebex.african100startups.presentation.main.startups.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class StartupDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private StartupDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener; there is one such field per clickable view.
   */
  private View viewFb;

  private View viewLink;

  private View viewMessageBtn;

  private View viewMeetingBtn;

  private View viewTwitter;

  private View viewWishlistBtn;

  private View viewRate;

  /**
   * Must run on the main thread, because it reads and attaches listeners to live views.
   */
  @UiThread
  public StartupDetailsActivity_ViewBinding(final StartupDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // requested class; the quoted string names the field in that error message.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.startupImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'startupImage'", ImageView.class);
    target.imagePb = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'imagePb'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.startupName = Utils.findRequiredViewAsType(source, R.id.startup_name, "field 'startupName'", TextView.class);
    target.bio = Utils.findRequiredViewAsType(source, R.id.bio, "field 'bio'", TextView.class);
    target.wishlistPb = Utils.findRequiredViewAsType(source, R.id.wishlist_pb, "field 'wishlistPb'", ProgressBar.class);
    target.meetingPb = Utils.findRequiredViewAsType(source, R.id.meeting_pb, "field 'meetingPb'", ProgressBar.class);
    target.wishIcon = Utils.findRequiredViewAsType(source, R.id.wish_icon, "field 'wishIcon'", ImageView.class);
    target.meetingIcon = Utils.findRequiredViewAsType(source, R.id.meeting_icon, "field 'meetingIcon'", ImageView.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", TextView.class);
    target.inTouch = Utils.findRequiredViewAsType(source, R.id.in_touch, "field 'inTouch'", TextView.class);
    // Clickable views are first looked up untyped, so the same reference can be cast into the
    // field and also receive the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.fb, "field 'fb' and method 'onViewClicked'");
    target.fb = Utils.castView(view, R.id.fb, "field 'fb'", ImageView.class);
        viewFb = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick;
    // passing the clicked view lets the activity tell fb, twitter, link and the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter, "field 'twitter' and method 'onViewClicked'");
    target.twitter = Utils.castView(view, R.id.twitter, "field 'twitter'", ImageView.class);
        viewTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.link, "field 'link' and method 'onViewClicked'");
    target.link = Utils.castView(view, R.id.link, "field 'link'", ImageView.class);
        viewLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate, "field 'rate' and method 'onViewClicked'");
    target.rate = Utils.castView(view, R.id.rate, "field 'rate'", Button.class);
        viewRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other clickable views, rate calls the no-argument onViewClicked overload, so
        // the activity's handler for it does not receive the view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wishlist_btn, "field 'wishlistBtn' and method 'onViewClicked'");
    target.wishlistBtn = Utils.castView(view, R.id.wishlist_btn, "field 'wishlistBtn'", ConstraintLayout.class);
        viewWishlistBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.meeting_btn, "field 'meetingBtn' and method 'onViewClicked'");
    target.meetingBtn = Utils.castView(view, R.id.meeting_btn, "field 'meetingBtn'", ConstraintLayout.class);
        viewMeetingBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addToFavoriteDemoText = Utils.findRequiredViewAsType(source, R.id.add_to_favorite_demo_text, "field 'addToFavoriteDemoText'", TextView.class);
    target.requestMeetingDemoText = Utils.findRequiredViewAsType(source, R.id.request_meeting_demo_text, "field 'requestMeetingDemoText'", TextView.class);
    // The message button is stored as a plain View with no cast, so any view type with this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.send_message_btn, "field 'messageBtn' and method 'onViewClicked'");
    target.messageBtn = view;
        viewMessageBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sendMessageDemoText = Utils.findRequiredViewAsType(source, R.id.send_message_demo_text, "field 'sendMessageDemoText'", TextView.class);
    target.sendMessageIcon = Utils.findRequiredViewAsType(source, R.id.send_message_icon, "field 'sendMessageIcon'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StartupDetailsActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.startupImage = null;
    target.imagePb = null;
    target.toolbar = null;
    target.startupName = null;
    target.bio = null;
    target.wishlistPb = null;
    target.meetingPb = null;
    target.wishIcon = null;
    target.meetingIcon = null;
    target.about = null;
    target.inTouch = null;
    target.fb = null;
    target.twitter = null;
    target.link = null;
    target.rate = null;
    target.wishlistBtn = null;
    target.meetingBtn = null;
    target.addToFavoriteDemoText = null;
    target.requestMeetingDemoText = null;
    target.messageBtn = null;
    target.sendMessageDemoText = null;
    target.sendMessageIcon = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity; each kept view field is then dropped.
    viewFb.setOnClickListener(null);
    viewFb = null;
    viewTwitter.setOnClickListener(null);
    viewTwitter = null;
    viewLink.setOnClickListener(null);
    viewLink = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
    viewWishlistBtn.setOnClickListener(null);
    viewWishlistBtn = null;
    viewMeetingBtn.setOnClickListener(null);
    viewMeetingBtn = null;
    viewMessageBtn.setOnClickListener(null);
    viewMessageBtn = null;
  }
}
