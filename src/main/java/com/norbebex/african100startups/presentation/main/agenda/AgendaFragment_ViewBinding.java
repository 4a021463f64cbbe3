/*
 * Connects AgendaFragment to its inflated view. The constructor assigns the list, the track label
 * and the track frame to the fragment's fields, and sends clicks on the track frame and the
 * download button to onViewClicked. unbind, called from onDestroyView, clears those fields and
 * removes both click listeners. It may run only once per binding.
 */
package com.norbebex.african100startups.presentation.main.agenda;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class AgendaFragment_ViewBinding implements Unbinder {
  private AgendaFragment target;

  private View trackFrameView;

  private View downloadFabView;

  public AgendaFragment_ViewBinding(final AgendaFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the named field if the id is missing from the layout or the view has
    // another type.
    target.agendaRv = Utils.findRequiredViewAsType(source, R.id.agenda_rv, "field 'agendaRv'", RecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // The track frame is looked up once and used both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.track_frame, "field 'trackFrame' and method 'onViewClicked'");
    target.trackFrame = Utils.castView(view, R.id.track_frame, "field 'trackFrame'", FrameLayout.class);
    trackFrameView = view;
    // Debouncing drops a click arriving right after another, so one tap opens the filter or starts
    // the download only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_fab, "method 'onViewClicked'");
    downloadFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AgendaFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agendaRv = null;
    target.text = null;
    target.trackFrame = null;

    trackFrameView.setOnClickListener(null);
    trackFrameView = null;
    downloadFabView.setOnClickListener(null);
    downloadFabView = null;
  }
}
