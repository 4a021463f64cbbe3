/*
 * Shows a wrapping grid of interest tags and reports the ones the user picks through a
 * ResultCallback. onCreate reads any earlier selection from the arguments, gets the view model,
 * and builds the adapter before it starts observing interests, because the observer's success
 * branch writes into that adapter. onViewCreated then attaches the adapter to the bound
 * RecyclerView. Each loaded list replaces the adapter's items, and the confirm button passes the
 * adapter's current selection to the callback only when that selection is not empty.
 */
package com.norbebex.african100startups.presentation.complete_profile.pick_interests;

import android.app.FragmentManager;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArraySet;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.model.Interest;
import com.norbebex.african100startups.presentation.complete_profile.callback.ResultCallback;
import com.norbebex.african100startups.presentation.complete_profile.pick_interests.adapter.InterestsAdapter;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import android.support.v7.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class PickInterestsFragment extends Fragment {
    Unbinder unbinder;
    PickInterestVM viewModel;
    FragmentManager fragmentManager;


    @BindView(R.id.interests_recycler)
    RecyclerView interestsRecycler;

    private InterestsAdapter adapter;
    /**
     * Receives the confirmed selection. It is set by the factory methods or by setCallback and is
     * held only as a field, not in the arguments Bundle.
     */
    private ResultCallback<List<Interest>> callback;
    /**
     * Holds the earlier selection that onCreate reads from the "selectedIndustries" argument; it
     * stays null when no arguments were set, as with newInstance.
     */
    private ArrayList<Interest> selectedInterests = null;

    public static PickInterestsFragment newInstance(ResultCallback<List<Interest>> callback) {
        PickInterestsFragment fragment = new PickInterestsFragment();
        fragment.callback = callback;
        return fragment;
    }

    /**
     * Stores the earlier selection under "selectedIndustries", the same key onCreate reads, so the
     * adapter starts with those items marked selected.
     */
    public static PickInterestsFragment newInstanceWithSelection(ResultCallback<List<Interest>> callback,
                                                                 ArrayList<Interest> selectedInterests) {
        PickInterestsFragment fragment = new PickInterestsFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("selectedIndustries", selectedInterests);
        fragment.setArguments(args);

        fragment.callback = callback;
        return fragment;
    }

    public void setCallback(ResultCallback<List<Interest>> callback) {
        this.callback = callback;
    }

    @Override
    public void onResume() {
        super.onResume();
        ICAnalytics.getInstance().trackProfile("pick_interests");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.pick_interests_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            selectedInterests = getArguments().getParcelableArrayList("selectedIndustries");

        fragmentManager = getActivity().getFragmentManager();

        viewModel = ViewModelProviders.of(this,
                A1SApp.getApp(getActivity()).getAppComponent().getViewModelFactory()).get(PickInterestVM.class);

        // The adapter must exist before observeInterests runs, since onSuccess calls
        // adapter.replaceItems as soon as a result is delivered.
        setupAdapter();

        observeInterests();
    }

    private void observeInterests() {
        // Each Resource goes to handleResource together with the activity's FragmentManager and
        // this fragment's view. A retry calls getInterests again and observes the returned
        // LiveData with a new observer.
        viewModel.getInterests().observe(this, new Observer<Resource<List<Interest>>>() {
            FragmentResultHandler<List<Interest>> handler = new FragmentResultHandler<List<Interest>>() {
                @Override
                public void onRetry() {
                    observeInterests();
                }

                @Override
                public void onSuccess(List<Interest> result) {
                    adapter.replaceItems(result);
                }
            };

            @Override
            public void onChanged(@Nullable Resource<List<Interest>> listResource) {
                handler.handleResource(listResource, fragmentManager, getView());
            }
        });
    }

    private void setupAdapter() {
        // Chooses multi-select or single-select mode from the kind reported by the app's domain
        // repository. No preselected set is passed, so every tag is clickable, and wrapSelection
        // turns the earlier selection into the ArraySet the adapter toggles.
        switch (A1SApp.getApp(getActivity()).getDomainRepository().getImageComponent().getKind()) {
            case multi:
                adapter = InterestsAdapter.create(null, wrapSelection(selectedInterests));
                break;
            case single:
                adapter = InterestsAdapter.createSingle(null, wrapSelection(selectedInterests));
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();
    }

    private void setupRecycler() {
        interestsRecycler.setAdapter(adapter);

        // Lays the tags out left-aligned in wrapping rows of at most three, with auto-measure
        // turned on so the list sizes to its content; newly added tags animate in over 400 ms.
        FlowLayoutManager layoutManager = new FlowLayoutManager().maxItemsPerLine(3);
        layoutManager.setAlignment(Alignment.LEFT);
        layoutManager.setAutoMeasureEnabled(true);
        interestsRecycler.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(400L);
        interestsRecycler.setItemAnimator(itemAnimator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife bindings so this fragment no longer holds the destroyed view's
        // RecyclerView and buttons.
        unbinder.unbind();
    }

    @OnClick({R.id.back, R.id.confirm_interests})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().onBackPressed();
                break;
            case R.id.confirm_interests:
                // Example: if no tag was tapped the list is empty, so a short toast warns the user
                // instead of calling the callback; if two tags were tapped, both go to
                // callback.onResult in a fresh list.
                List<Interest> selected = adapter.getSelected();
                if (selected.size() > 0) {
                    callback.onResult(selected);
                } else {
                    Toast.makeText(getContext(), R.string.warning_no_interest_picked,
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private ArraySet<Interest> wrapSelection(ArrayList<Interest> interestArrayList) {
        // A null list gives null, which the adapter constructor ignores, so the adapter keeps its
        // own empty set; otherwise any duplicates collapse in the ArraySet.
        if (interestArrayList == null) return null;
        return new ArraySet<>(interestArrayList);
    }
}
