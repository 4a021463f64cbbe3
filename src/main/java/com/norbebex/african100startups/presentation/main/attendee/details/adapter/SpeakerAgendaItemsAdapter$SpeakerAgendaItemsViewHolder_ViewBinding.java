/*
 * Looks up each view of a speaker agenda row by id and stores it in the matching field of a
 * SpeakerAgendaItemsViewHolder. The constructor fills all seven fields from the source view, and
 * unbind nulls them again and drops the target reference. Because unbind clears that reference,
 * each binding can be released only once.
 */
package com.norbebex.african100startups.presentation.main.attendee.details.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

public class SpeakerAgendaItemsAdapter$SpeakerAgendaItemsViewHolder_ViewBinding
  implements Unbinder {

  private SpeakerAgendaItemsAdapter.SpeakerAgendaItemsViewHolder target;

  /**
   * findRequiredViewAsType fails with the quoted field description when the id is absent from
   * source or the view has another type; addToCalendar goes through findRequiredView, so it is
   * taken as a plain View with no type check.
   */
  public SpeakerAgendaItemsAdapter$SpeakerAgendaItemsViewHolder_ViewBinding(
    SpeakerAgendaItemsAdapter.SpeakerAgendaItemsViewHolder target, View source) {
    this.target = target;

    target.agendaTitle = Utils.findRequiredViewAsType(source, R.id.agenda_title, "field 'agendaTitle'", TextView.class);
    target.agendaDate = Utils.findRequiredViewAsType(source, R.id.agenda_date, "field 'agendaDate'", TextView.class);
    target.agendaFromTo = Utils.findRequiredViewAsType(source, R.id.agenda_from_to, "field 'agendaFromTo'", TextView.class);
    target.addToCalenderIcon =
      Utils.findRequiredViewAsType(source, R.id.add_to_calender_icon, "field 'addToCalenderIcon'", ImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.addToCalendarText =
      Utils.findRequiredViewAsType(source, R.id.add_to_calendar_text, "field 'addToCalendarText'", TextView.class);
    target.addToCalendar = Utils.findRequiredView(source, R.id.add_to_calendar, "field 'addToCalendar'");
  }

  @Override public void unbind() {
    SpeakerAgendaItemsAdapter.SpeakerAgendaItemsViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind each binding at
    // most once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.agendaTitle = null;
    target.agendaDate = null;
    target.agendaFromTo = null;
    target.addToCalenderIcon = null;
    target.pb = null;
    target.addToCalendarText = null;
    target.addToCalendar = null;
  }
}
