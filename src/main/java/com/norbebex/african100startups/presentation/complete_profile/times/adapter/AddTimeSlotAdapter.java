/*
 * Shows an editable RecyclerView list of OpeningHours slots, one row per slot. Each row shows the
 * slot's from and to times. Tapping either time opens a 24-hour TimePickerDialog, and the chosen
 * time is written straight into that slot object before the label is refreshed. The delete button
 * removes the slot by identity. The list passed to the constructor is kept and mutated in place,
 * so additions, removals and time edits are visible to whoever owns that list.
 */
package com.norbebex.african100startups.presentation.complete_profile.times.adapter;

import android.app.TimePickerDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.OpeningHours;

import java.util.ArrayList;
import java.util.Calendar;

public class AddTimeSlotAdapter extends RecyclerView.Adapter<AddTimeSlotAdapter.AddTimeSlotAdapterViewHolder> {

    /**
     * This is the caller's own list reference, not a copy. addItem, removeItem and the time
     * pickers all change what the caller sees.
     */
    private ArrayList<OpeningHours> items;

    public AddTimeSlotAdapter(ArrayList<OpeningHours> items) {
        this.items = items;
    }

    @Override
    public AddTimeSlotAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddTimeSlotAdapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_time_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(AddTimeSlotAdapterViewHolder holder, int position) {
        // Rebinding a recycled row replaces all three click listeners, so they always act on the
        // slot at this position.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class AddTimeSlotAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.from_view)
        View fromView;

        @BindView(R.id.from_time_tv)
        TextView fromTv;

        @BindView(R.id.to_view)
        View toView;

        @BindView(R.id.to_time_tv)
        TextView toTv;

        @BindView(R.id.delete_btn)
        View deleteBtn;

        public AddTimeSlotAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The listeners capture this slot and this holder's text views. Both stay valid until the
         * row is rebound to another slot.
         */
        public void bind(OpeningHours slot) {
            fromTv.setText(slot.getFrom());
            toTv.setText(slot.getTo());
            fromView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTimePicker(view.getContext(), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int hour, int minutes) {
                            // The slot is updated first, then the label is re-read from getFrom().
                            // The text therefore shows the slot's own formatting of hour and
                            // minutes.
                            slot.setFrom(hour, minutes);
                            fromTv.setText(slot.getFrom());
                        }
                    });
                }
            });

            toView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTimePicker(view.getContext(), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int hour, int minutes) {
                            slot.setTo(hour, minutes);
                            toTv.setText(slot.getTo());
                        }
                    });
                }
            });
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeItem(slot);
                }
            });
        }
    }

    /**
     * The picker always opens at the current clock time, not at the slot's stored time. The final
     * true selects 24-hour mode.
     */
    private void showTimePicker(Context context, TimePickerDialog.OnTimeSetListener listener) {
        final Calendar currentTime = Calendar.getInstance();
        int hour = currentTime.get(Calendar.HOUR_OF_DAY);
        int minute = currentTime.get(Calendar.MINUTE);


        TimePickerDialog mTimePicker = new TimePickerDialog(context, listener, hour, minute, true);
        mTimePicker.show();
    }

    /**
     * The new slot is appended, so its index is size minus one. With 3 slots, the added one is
     * index 3.
     */
    public void addItem(OpeningHours slot) {
        items.add(slot);
        notifyItemInserted(items.size() -1);
    }

    /**
     * The loop exists to find the index that notifyItemRemoved needs. The match uses ==
     * (identity), so an equal but distinct slot is not treated as this one.
     */
    private void removeItem(OpeningHours slot) {
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i) == slot) {
                items.remove(slot);
                notifyItemRemoved(i);
                // Stops after the first match, so the index passed to notifyItemRemoved belongs to
                // the removed row.
                break;
            }
        }
    }
}
