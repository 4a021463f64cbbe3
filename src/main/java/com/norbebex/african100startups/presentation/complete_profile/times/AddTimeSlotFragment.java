/*
 * Lets the user pick time ranges for each event day and returns them through a callback. The
 * ViewModel's day list passes through a result handler into a pager adapter that drives the tabs.
 * On confirm, the adapter's AvailableDate list must have at least one range, and every range must
 * end after it starts, before the callback receives it. A showcase overlay, shown while the stored
 * flag is set, steps from a date hint to a time hint and clears the flag on done. The ViewModel,
 * observation and pager are set up in onActivityCreated, after onCreate has made the adapter and
 * onCreateView has bound the views.
 */
package com.norbebex.african100startups.presentation.complete_profile.times;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.model.AvailableDate;
import com.norbebex.african100startups.model.Day;
import com.norbebex.african100startups.model.OpeningHours;
import com.norbebex.african100startups.presentation.complete_profile.callback.ResultCallback;
import com.norbebex.african100startups.presentation.complete_profile.times.adapter.TimeSlotPagerAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class AddTimeSlotFragment extends Fragment {

    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.time_show_case)
    FrameLayout timeShowCase;
    @BindView(R.id.date_show_case)
    FrameLayout dateShowCase;
    @BindView(R.id.show_case_container)
    FrameLayout showCaseContainer;


    /**
     * Built in onCreate, so the same adapter outlives view re-creation and is attached again in
     * setupViewPager. It is given the child fragment manager.
     */
    TimeSlotPagerAdapter pagerAdapter;

    AddTimeSlotsVM viewModel;

    /**
     * The callback lives in a field, not in the arguments Bundle, so an instance that the system
     * recreates has one only once its host sets it.
     */
    public static AddTimeSlotFragment newInstance(ResultCallback<ArrayList<AvailableDate>> callback) {
        AddTimeSlotFragment fragment = new AddTimeSlotFragment();
        fragment.callback = callback;
        return fragment;
    }

    private ResultCallback<ArrayList<AvailableDate>> callback;

    public void setCallback(ResultCallback<ArrayList<AvailableDate>> callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = new TimeSlotPagerAdapter(getChildFragmentManager());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The factory comes from the app component, which supplies the ViewModel's constructor
        // arguments. Scoping to this fragment keeps the ViewModel across configuration changes.
        viewModel = ViewModelProviders.of(this, A1SApp.getApp(getActivity()).getAppComponent().getViewModelFactory()).get(AddTimeSlotsVM.class);
        observeTimeSlots();
        // Needs viewPager and tabLayout, which onCreateView binds before onActivityCreated runs.
        setupViewPager();
        // The showcase overlay starts on the date hint; "next" switches to the time hint.
        if (viewModel.isShowCaseShown()){
            showCaseContainer.setVisibility(View.VISIBLE);
            timeShowCase.setVisibility(View.GONE);
            dateShowCase.setVisibility(View.VISIBLE);
        }else {
            showCaseContainer.setVisibility(View.GONE);
        }

    }

    private void observeTimeSlots() {
        viewModel.getTimeSlots().observe(this, new Observer<Resource<List<Day>>>() {
            // The handler is a field of the observer, so one instance serves every emission of
            // this LiveData.
            FragmentResultHandler<List<Day>> resultHandler = new FragmentResultHandler<List<Day>>() {
                @Override
                public void onRetry() {
                    // Calls getTimeSlots again, which asks the repository for a new LiveData and
                    // attaches a fresh observer to it.
                    observeTimeSlots();
                }

                @Override
                public void onSuccess(List<Day> data) {
                    pagerAdapter.setDays(data);
                }
            };
            @Override
            public void onChanged(Resource<List<Day>> listResource) {
                // Each emitted Resource goes to the handler along with the activity's fragment
                // manager and this fragment's view.
                resultHandler.handleResource(listResource, getActivity().getFragmentManager(), getView());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ICAnalytics.getInstance().trackProfile("add_time_range");
    }

    Unbinder binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_time_slot, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    private void setupViewPager() {
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so tabLayout, viewPager and the overlay frames are null until
        // the next onCreateView.
        binding.unbind();
    }

    @OnClick({R.id.back, R.id.confirm_interests})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().onBackPressed();
                break;
            case R.id.confirm_interests:
                // Holds one AvailableDate per page, each with that page's ranges.
                ArrayList<AvailableDate> slots = pagerAdapter.getAvailableDates();
                // Checked first because allRangesValid returns true when there are no ranges at
                // all. An empty page list also counts as empty and shows the message.
                if (allSlotsEmpty(slots)){
                    Snackbar.make(getView(), getString(R.string.at_least_one_time_range), Snackbar.LENGTH_SHORT).show();
                    return;
                }
                if (allRangesValid(slots)){
                    // Reached only when every range passes. The callback is whatever newInstance
                    // or setCallback last stored.
                    callback.onResult(slots);
                }else{
                    Snackbar.make(getView(), R.string.time_ranges_not_valid, Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Returns true unless some day has at least one range, and stops at the first such day.
     * Example: days with 0, 0 and 2 ranges return false.
     */
    private boolean allSlotsEmpty(ArrayList<AvailableDate> slots) {
        boolean empty = true;
        for (AvailableDate d: slots){
            if (d.getAvailableTimes().size() > 0){
                empty = false;
                break;
            }
        }
        return empty;
    }

    /**
     * The first bad range ends the scan. A range whose times fail to parse counts as invalid, the
     * same as one whose end is not after its start.
     */
    private boolean allRangesValid(ArrayList<AvailableDate> slots) {
        for (AvailableDate date: slots){
            for (OpeningHours range: date.getAvailableTimes()){
                try {
                    if (!range.isEndAfterStart()) {
                        return false;
                    }
                } catch (ParseException e) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Handles the overlay buttons: next swaps the date hint for the time hint, and done hides the
     * whole overlay and clears the stored flag that isShowCaseShown reads.
     */
    @OnClick({R.id.done_btn, R.id.next_btn})
    public void onViewclick(View view) {
        switch (view.getId()) {
            case R.id.next_btn:
                timeShowCase.setVisibility(View.VISIBLE);
                dateShowCase.setVisibility(View.GONE);
                break;
            case R.id.done_btn:
                showCaseContainer.setVisibility(View.GONE);
                viewModel.markShowCaseSeen();
                break;
        }
    }
}
