/*
 * Fills one non-header row of a day's agenda: the title, time range and calendar button of one
 * session, with taps forwarded to the adapter's listener. Unlike the header, bind sets the divider
 * on every call, by comparing its second argument with this holder's adapter position. The
 * triangle view is always made invisible.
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

public class AgendaItemViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_duration)
    TextView itemDuration;
    @BindView(R.id.divider_hideable)
    View hideableDivider;
    @BindView(R.id.triangle)
    View triangle;
    @BindView(R.id.add_to_calendar)
    TextView addToCalendar;
    @BindView(R.id.add_icon)
    ImageView addIcon;
    private AgendaAdapter.AgendaActionListener listener;
    private Session item;
    private int position;

    public AgendaItemViewHolder(View itemView, AgendaAdapter.AgendaActionListener listener, int position) {
        super(itemView);
        this.position = position;
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    /**
     * The divider is hidden only when agendaSize equals getAdapterPosition(). The adapter passes
     * its dayPosition as that argument, so with dayPosition 2 the row at adapter position 2 loses
     * its divider and every other row shows it. Both branches set visibility, so a recycled holder
     * never keeps the state of its previous row.
     */
    public void bind(Session item, int agendaSize) {
        this.item = item;
        if (agendaSize == this.getAdapterPosition()){
            hideableDivider.setVisibility(View.GONE);
        } else {
            hideableDivider.setVisibility(View.VISIBLE);
        }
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
        // INVISIBLE, not GONE, so the triangle still takes its space in the layout.
        triangle.setVisibility(View.INVISIBLE);
        itemName.setText(item.getTitle());
        itemDuration.setText(item.getTimeFrom()+"-"+item.getTimeTo());
        // Only exactly "1" counts as added. Any other string shows the add option.
        updateCalendarButton(item.isAddedToCalendar().equals("1"));
    }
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
     * The binding class attaches this to the add_to_calendar_frame view. It sends the last bound
     * session, which is null before bind.
     */
    @OnClick(R.id.add_to_calendar_frame)
    public void onViewClicked() {
        this.listener.onAddToCalendarClicked(item);
    }
}
