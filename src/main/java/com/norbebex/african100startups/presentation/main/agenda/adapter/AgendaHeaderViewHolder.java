/*
 * Fills the header row of a day's agenda section: the day number and month of the first session,
 * that session's title, time range and calendar button, and click handlers that forward to the
 * adapter's listener. bind takes the whole session list but reads only its first element.
 * ButterKnife injects the field views in the constructor, and the calendar click reaches
 * onViewClicked through that binding. The divider is hidden for the header at adapter position 0.
 */
package com.norbebex.african100startups.presentation.main.agenda.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Session;

import java.text.ParseException;
import java.util.List;

public class AgendaHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_duration)
    TextView itemDuration;
    @BindView(R.id.divider_hideable)
    ImageView dividerHideable;
    @BindView(R.id.day_date)
    TextView dayOfMonth;
    @BindView(R.id.day_month)
    TextView month;
    @BindView(R.id.add_to_calendar)
    TextView addToCalendar;
    @BindView(R.id.add_icon)
    ImageView addIcon;
    private AgendaAdapter.AgendaActionListener listener;
    /**
     * The session last bound. onViewClicked passes it to the listener, so it is null until bind
     * has run.
     */
    private Session item;


    public AgendaHeaderViewHolder(View itemView, AgendaAdapter.AgendaActionListener listener) {
        super(itemView);
        // Must run before bind, because bind writes into the injected views.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    /**
     * Expects a non-empty list, since items.get(0) throws on an empty one.
     */
    public void bind(List<Session> items) {
        Session item = items.get(0);
        bindDayOfMonth(item);
        bindMonth(item);
        hideDividerIfFirst();
        bindItemDetails(item);
        bindItemClick(item);
    }

    private void bindItemClick(final Session session) {
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClicked(session);
            }
        });
    }

    private void bindItemDetails(Session item) {
        this.item = item;
        itemName.setText(item.getTitle());
        itemDuration.setText(item.getTimeFrom()+"-"+item.getTimeTo());
        // The calendar flag is a string. Only exactly "1" counts as added, so "0", "" or any other
        // value shows the add option.
        updateCalendarButton(item.isAddedToCalendar().equals("1"));
    }

    /**
     * An added session hides the plus icon and offers removal. Any other session shows the icon
     * and offers adding.
     */
    private void updateCalendarButton(boolean isAdded){
        if (isAdded){

            addIcon.setVisibility(View.GONE);
            addToCalendar.setText(R.string.remove_from_calendar);
        }else {

            addIcon.setVisibility(View.VISIBLE);
            addToCalendar.setText(R.string.add_to_my_calendar);
        }
    }

    /**
     * Only position 0 hides the divider. This method sets no other visibility.
     */
    private void hideDividerIfFirst() {
        if (getAdapterPosition() == 0) {
            dividerHideable.setVisibility(View.GONE);
        }
    }

    /**
     * If the session's date throws ParseException, the label is cleared so it does not keep a
     * recycled holder's old month.
     */
    private void bindMonth(Session item) {
        try {
            month.setText(item.getMonthName());
        } catch (ParseException e) {
            e.printStackTrace();
            month.setText("");
        }
    }

    /**
     * Same fallback as bindMonth: a ParseException leaves the day label empty.
     */
    private void bindDayOfMonth(Session item) {
        try {
            int day = item.getDayOfMonth();
            this.dayOfMonth.setText(String.valueOf(day));
        } catch (ParseException e) {
            e.printStackTrace();
            this.dayOfMonth.setText("");
        }
    }

    /**
     * The binding class attaches this to the add_to_calendar_frame view.
     */
    @OnClick(R.id.add_to_calendar_frame)
    public void onViewClicked() {
        this.listener.onAddToCalendarClicked(item);
    }
}
