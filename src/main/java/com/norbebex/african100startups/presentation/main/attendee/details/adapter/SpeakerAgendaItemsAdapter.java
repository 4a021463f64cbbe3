/*
 * Shows a speaker's sessions in a RecyclerView, one row per Session, and passes row taps and
 * add-to-calendar taps to an AgendaActionListener. The list only grows, through addItems. A
 * calendar request is tracked in two steps: markPending puts the session id into
 * pendingCalendarIds so that its row shows a progress bar, then updateItem removes the id and
 * copies the new calendar flag onto the stored session. The inner view holder reads the adapter's
 * list and pending set directly at bind time, so both must be current before a refresh is
 * requested.
 */
package com.norbebex.african100startups.presentation.main.attendee.details.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Session;
import com.norbebex.african100startups.presentation.main.agenda.adapter.AgendaAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class SpeakerAgendaItemsAdapter extends RecyclerView.Adapter {

  private ArrayList<Session> items = new ArrayList<>();
  private AgendaAdapter.AgendaActionListener listener;
  /**
   * Ids of sessions whose calendar action is still running; as a set, marking the same id twice
   * keeps one entry and removing an absent id does nothing.
   */
  private HashSet<String> pendingCalendarIds = new HashSet<>();

  public SpeakerAgendaItemsAdapter(AgendaAdapter.AgendaActionListener listener) {
    this.listener = listener;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindViewHolder((SpeakerAgendaItemsViewHolder) holder, position);
  }

  public SpeakerAgendaItemsViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    return new SpeakerAgendaItemsViewHolder(LayoutInflater.from(parent.getContext())
      .inflate(R.layout.list_item_speaker_agenda, parent, false));
  }

  public void bindViewHolder(SpeakerAgendaItemsViewHolder holder, int position) {
    holder.bindItem(position);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * Appends after the current end and reports only the new range: with 3 items and 2 added,
   * positions 3 and 4 are announced as inserted.
   */
  public void addItems(Collection<Session> collection) {
    int start = items.size();
    items.addAll(collection);
    notifyItemRangeInserted(start, collection.size());
  }

  /**
   * Every row is refreshed, since no position is looked up for the marked session.
   */
  public void markPending(Session item) {
    pendingCalendarIds.add(item.getId());
    notifyDataSetChanged();
  }

  public void updateItem(Session item) {
    pendingCalendarIds.remove(item.getId());

    // indexOf relies on Session.equals; when the session is not in the list, only the pending mark
    // is removed and no refresh is requested.
    int index = items.indexOf(item);
    if (index < 0) return;

    // Only the calendar flag is copied onto the stored session; the other fields of the passed one
    // are ignored.
    items.get(index).setAddedToCalendar(item.isAddedToCalendar());
    notifyDataSetChanged();
  }

  /**
   * Returns the backing list itself, so changes made through it trigger no adapter notifications.
   */
  public ArrayList<Session> getItems() {
    return items;
  }

  class SpeakerAgendaItemsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.agenda_title)
    TextView agendaTitle;
    @BindView(R.id.agenda_date)
    TextView agendaDate;
    @BindView(R.id.agenda_from_to)
    TextView agendaFromTo;
    @BindView(R.id.add_to_calender_icon)
    ImageView addToCalenderIcon;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.add_to_calendar_text)
    TextView addToCalendarText;
    @BindView(R.id.add_to_calendar)
    View addToCalendar;

    SpeakerAgendaItemsViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void bindItem(int position) {
      bindContent(position);
      setClickListeners(position);
    }

    /**
     * Both listeners capture the bound position and read items at click time; each bind replaces
     * the previous listeners on the reused views.
     */
    private void setClickListeners(int position) {
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          listener.onItemClicked(items.get(position));
        }
      });

      addToCalendar.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          listener.onAddToCalendarClicked(items.get(position));
        }
      });
    }

    private void bindContent(int position) {
      Session item = items.get(position);
      agendaTitle.setText(item.getTitle());

      String timeFromTo = item.getTimeFrom() + " - " + item.getTimeTo();
      agendaFromTo.setText(timeFromTo);

      String date = item.getDayLabel(itemView.getContext());
      agendaDate.setText(date);

      // The calendar flag is a String, and only "1" counts as added; any other value shows the add
      // label.
      boolean addedToCalender = item.isAddedToCalendar().equals("1");
      addToCalendarText.setText(
        addedToCalender ? itemView.getContext().getText(R.string.remove_from_calendar) : itemView.getContext()
          .getText(R.string.add_to_my_calendar));

      // if we're currently processing the add to calendar action for the item
      if (pendingCalendarIds.contains(item.getId())) {
        pb.setVisibility(View.VISIBLE);
        addToCalenderIcon.setVisibility(View.GONE);
      } else {
        pb.setVisibility(View.GONE);
        // When not pending, the icon is hidden once the session is in the calendar and shown
        // otherwise.
        addToCalenderIcon.setVisibility(addedToCalender ? View.GONE : View.VISIBLE);
        addToCalenderIcon.setImageResource(R.mipmap.add_to_calender_icon);
      }
    }
  }
}
