/*
 * Hosts the time-slot picker fragment, remembers the most recent slot the user selected and
 * returns it to the caller as an activity result. onCreate shows PickTimeSlotFragment with the
 * receiver id taken from the launching intent. The fragment forwards each selection here through
 * onTimeSlotSelected. Back finishes with result code 911 and no data. Pick finishes with code 619
 * and the slot under "time slot key", or only shows a toast while nothing has been chosen yet.
 */
package com.norbebex.african100startups.presentation.pick_time_slot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.speaker.model.SpeakerInfo;
import com.norbebex.african100startups.presentation.pick_time_slot.pager_fragment.TimeSlotsDayFragment;
import com.norbebex.african100startups.util.FragmentNavigator;

public class PickTimeSlotActivity extends AppCompatActivity implements TimeSlotsDayFragment.OnTimeSlotSelectListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Null until the first selection; each later selection overwrites it, so only the latest is
     * returned.
     */
    private SpeakerInfo selectedTimeSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_time_slot);
        ButterKnife.bind(this);
        
        showTimeSlotPicker();
    }

    private void showTimeSlotPicker() {
        // The receiver id is read from the intent extra "receiverIdKey" and passed to the
        // fragment, which stores it under the same key in its arguments.
        FragmentNavigator.showFragment(getSupportFragmentManager(), PickTimeSlotFragment.newInstance(getIntent().getStringExtra("receiverIdKey")), fragmentContainer.getId(), false, false);
    }

    @OnClick({R.id.back, R.id.pick_slots})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                setResult(911);
                finish();
                break;
            case R.id.pick_slots:
                if (selectedTimeSlot != null) {
                    Intent intent = new Intent();
                    intent.putExtra("time slot key", selectedTimeSlot);
                    setResult(619, intent);
                    finish();
                } else {
                    Toast.makeText(this, "No time slot picked", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    public void onTimeSlotSelected(String slotId, String dayId) {
        // Wraps the slot id and day id into the parcel-style object that the pick button places in
        // the result intent.
        selectedTimeSlot = new SpeakerInfo(slotId, dayId);
    }
}
