/*
 * Connects the about layout's six buttons to AboutFragment. The constructor finds each required
 * view by id and attaches a debouncing click listener that calls the matching fragment method, and
 * unbind reverses this. The location button calls the no-argument onViewClicked, the ic button
 * calls onIcClick, and the four social buttons call onViewClicked(View) with the clicked view so
 * the fragment can switch on its id. Each view is kept in a field so unbind can remove its
 * listener.
 */
package com.norbebex.african100startups.presentation.main.settings.about;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View locationBtn;

  private View icBtn;

  private View instagramBtn;

  private View twitterBtn;

  private View facebookBtn;

  private View youtubeBtn;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the description
    // string names the method that needed the view in the error.
    view = Utils.findRequiredView(source, R.id.location_btn, "method 'onViewClicked'");
    locationBtn = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_btn, "method 'onIcClick'");
    icBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIcClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.instgram_btn, "method 'onViewClicked'");
    instagramBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.youtube_btn, "method 'onViewClicked'");
    youtubeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_btn, "method 'onViewClicked'");
    twitterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_btn, "method 'onViewClicked'");
    facebookBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The listeners capture the constructor's target parameter rather than this field, so nulling
    // the field alone would not release the fragment; clearing each listener below is what
    // releases it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    locationBtn.setOnClickListener(null);
    locationBtn = null;
    icBtn.setOnClickListener(null);
    icBtn = null;
    instagramBtn.setOnClickListener(null);
    instagramBtn = null;
    youtubeBtn.setOnClickListener(null);
    youtubeBtn = null;
    twitterBtn.setOnClickListener(null);
    twitterBtn = null;
    facebookBtn.setOnClickListener(null);
    facebookBtn = null;
  }
}
