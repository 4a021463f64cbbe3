/*
 * Shows AddTimeSlotFragment and, when it reports the picked available dates, saves them through
 * AddTimeRangeVM. The save's LiveData is observed through a FragmentResultHandler. Success
 * finishes the activity with RESULT_OK and no data, and a retry resubmits the same dates.
 */
package com.norbebex.african100startups.presentation.main.profile.time_range;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.model.AvailableDate;
import com.norbebex.african100startups.presentation.complete_profile.callback.ResultCallback;
import com.norbebex.african100startups.presentation.complete_profile.times.AddTimeSlotFragment;
import com.norbebex.african100startups.util.FragmentNavigator;

import java.util.ArrayList;

public class AddTimeRangeActivity extends AppCompatActivity implements ResultCallback<ArrayList<AvailableDate>> {

    AddTimeRangeVM viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_time_range);

        // viewModel is only read in onResult, which runs after the fragment reports dates, so it
        // can be created after the fragment is shown.
        showAddTimeSlotFragment();
        initViewModel();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this , A1SApp.getApp(this).getAppComponent().getViewModelFactory())
                .get(AddTimeRangeVM.class);
    }

    private void showAddTimeSlotFragment() {
        AddTimeSlotFragment fragment = AddTimeSlotFragment.newInstance(this);
        FragmentNavigator.showFragment(getSupportFragmentManager(), fragment, R.id.fragment_container, false, false);
    }

    @Override
    public void onResult(ArrayList<AvailableDate> dates) {
        // Every call starts a new request and attaches a new observer tied to this activity's
        // lifecycle.
        viewModel.saveTimeRanges(dates).observe(this, new Observer<Resource<Object>>() {

            FragmentResultHandler<Object> handler = new FragmentResultHandler<Object>() {
                @Override
                public void onRetry() {
                    // Retry sends the same list again through onResult.
                    AddTimeRangeActivity.this.onResult(dates);
                }

                @Override
                public void onSuccess(Object result) {
                    // No result Intent is attached; the caller only learns that the save
                    // succeeded.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            };

            @Override
            public void onChanged(Resource<Object> objectResource) {
                handler.handleResource(objectResource, getFragmentManager(), findViewById(R.id.content_view));
            }
        });
    }
}
