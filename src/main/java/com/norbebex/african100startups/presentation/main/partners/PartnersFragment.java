/*
 * Shows partner companies grouped by category in a two-column grid. onCreate takes the view-model
 * factory and Picasso from the app component, and onCreateView binds the recycler.
 * onActivityCreated sets up the grid, starts observing the view model and prepares a no-connection
 * snackbar whose action reloads. Each emitted resource either shows the loading dialog, rebuilds
 * the sections, or shows an error snackbar. Every status except LOADING then hides the dialog.
 */
package com.norbebex.african100startups.presentation.main.partners;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.LoadingDialogController;
import com.norbebex.african100startups.model.company.CompanyCategory;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.presentation.main.partners.adapter.PartnersAdapter2;
import com.norbebex.african100startups.util.SnackbarHelper;
import com.squareup.picasso.Picasso;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import android.support.v7.widget.DefaultItemAnimator;

import java.util.List;

public class PartnersFragment extends BaseMainFragment {

    /**
     * Built in onActivityCreated and shown only on CONNECTION_ERROR; tapping its action calls
     * viewModel.loadPartners again.
     */
    Snackbar snackbar;

    @BindView(R.id.partners_recycler)
    RecyclerView partnersRecycler;

    /**
     * Set in onCreateView and used in onDestroyView to release partnersRecycler.
     */
    Unbinder unbinder;

    /**
     * One adapter lives as long as the fragment; each successful load replaces its sections rather
     * than the adapter.
     */
    private SectionedRecyclerViewAdapter partnersAdapter = new SectionedRecyclerViewAdapter();

    private PartnersViewModel viewModel;

    private ViewModelFactory viewModelFactory;
    private Picasso picasso;

    public static PartnersFragment newInstance() {
        return new PartnersFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a profile view each time the fragment resumes, not only on first display.
        ICAnalytics.getInstance().trackProfile("partners");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onActivityCreated, so both dependencies are ready when the view
        // model is requested and sections are built.
        viewModelFactory = A1SApp.getApp(getActivity()).getAppComponent().getViewModelFactory();
        picasso = A1SApp.getApp(getActivity()).getAppComponent().getPicasso();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.partners_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter and layout manager are attached before observing, so bindPartners always
        // fills an adapter the recycler already shows.
        setupRecycler();
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PartnersViewModel.class);
        // getPartners reuses a stored success or loading value and starts a new load when nothing
        // is stored or the last result was an error.
        viewModel.getPartners().observe(this, partnersObserver);

        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        snackbar = SnackbarHelper.makeNoConnectionSnackbar(getView(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.loadPartners();
            }
        });
    }

    private void setupRecycler() {
        // getSpanSize returns this value for a header, so that it fills a whole row.
        int spanCount = 2;
        partnersRecycler.setAdapter(partnersAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        // Example: a category with 3 companies gives its header span 2 (a full row), then items of
        // span 1, laid out as two items on one row and one on the next.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Section headers (view type 0) take the whole row
                return partnersAdapter.getSectionItemViewType(position) == 0 ? spanCount : 1;
            }
        });
        partnersRecycler.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // New items fade in over 400 ms when sections are inserted.
        itemAnimator.setAddDuration(400);
        partnersRecycler.setItemAnimator(itemAnimator);
    }

    Observer<Resource<List<CompanyCategory>>> partnersObserver = new Observer<Resource<List<CompanyCategory>>>() {

        // One controller per observer, so showLoading and hideLoading act on the same dialog.
        LoadingDialogController loadingController = new LoadingDialogController();

        @Override
        public void onChanged(Resource<List<CompanyCategory>> partnersResource) {
            switch (partnersResource.status) {
                case LOADING:
                    // Returning skips hideLoading, so the dialog stays up until a SUCCESS, ERROR
                    // or CONNECTION_ERROR arrives.
                    loadingController.showLoading(fragmentManager);
                    return;
                case SUCCESS:
                    bindPartners(partnersResource.data);
                    break;
                case ERROR:
                    // Shows the resource's own message text for a few seconds.
                    Snackbar.make(getView(), partnersResource.message, Snackbar.LENGTH_LONG).show();
                    break;
                case CONNECTION_ERROR:
                    snackbar.show();
                    break;
            }
            // Reached by every status except LOADING.
            loadingController.hideLoading();
        }
    };

    private void bindPartners(List<CompanyCategory> partners) {
        // Earlier sections are removed first, then categories are added in list order; an empty
        // list leaves none.
        partnersAdapter.removeAllSections();
        // Tells the recycler that all old rows are gone before new sections are added.
        partnersAdapter.notifyDataSetChanged();
        for (int i = 0; i < partners.size(); i++) {
            CompanyCategory pc = partners.get(i);
            PartnersAdapter2 adapter2 = new PartnersAdapter2(pc, picasso);
            // Add the category section, then its items
            partnersAdapter.addSection(adapter2);
            // Announces the category's companies as inserted at section positions 0 to size-1. For
            // example, 4 companies report 4 inserted items.
            partnersAdapter.notifyItemRangeInsertedInSection(adapter2, 0, pc.getCompanies().size());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls partnersRecycler, so it must not be touched between this call and the next
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_partners);
    }

    @Override
    public Integer getNavId() {
        return R.id.nav_partners;
    }
}
