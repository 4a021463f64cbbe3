/*
 * Fills InboxActivity's toolbar and dialogsList fields with the views found by id in its content,
 * and fails at bind time if either is missing or has another type; unbind() sets both back to
 * null.
 */
package com.norbebex.african100startups.presentation.main.chat.inbox;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;
import com.stfalcon.chatkit.dialogs.DialogsList;

public class InboxActivity_ViewBinding implements Unbinder {
  private InboxActivity target;

  public InboxActivity_ViewBinding(InboxActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dialogsList = Utils.findRequiredViewAsType(source, R.id.dialogsList, "field 'dialogsList'", DialogsList.class);
  }

  @Override
  public void unbind() {
    InboxActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dialogsList = null;
  }
}
