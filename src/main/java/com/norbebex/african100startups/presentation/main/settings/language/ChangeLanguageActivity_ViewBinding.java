/*
 * Wires the language screen's views into ChangeLanguageActivity. The constructor assigns the two
 * checkmark image fields and routes the back, confirm, arabic and english buttons to the single
 * onViewClicked(View), which switches on the clicked id. unbind clears those fields and listeners,
 * and it may be called only once.
 */
package com.norbebex.african100startups.presentation.main.settings.language;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class ChangeLanguageActivity_ViewBinding implements Unbinder {
  private ChangeLanguageActivity target;

  private View backBtn;

  private View confirmBtn;

  private View arabicBtn;

  private View englishBtn;

  public ChangeLanguageActivity_ViewBinding(ChangeLanguageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the view to ImageView. It fails when the view is missing
    // or is of another type, and it names the field in the error.
    target.checkmarkAr = Utils.findRequiredViewAsType(source, R.id.checkmark_ar, "field 'checkmarkAr'", ImageView.class);
    target.checkmarkEn = Utils.findRequiredViewAsType(source, R.id.checkmark_en, "field 'checkmarkEn'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.arabic, "method 'onViewClicked'");
    arabicBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.english, "method 'onViewClicked'");
    englishBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the method can still reach the activity
    // to null its checkmark fields below.
    ChangeLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkmarkAr = null;
    target.checkmarkEn = null;

    // Removing the listeners drops their reference to the activity, which they hold through the
    // captured constructor parameter.
    backBtn.setOnClickListener(null);
    backBtn = null;
    confirmBtn.setOnClickListener(null);
    confirmBtn = null;
    arabicBtn.setOnClickListener(null);
    arabicBtn = null;
    englishBtn.setOnClickListener(null);
    englishBtn = null;
  }
}
