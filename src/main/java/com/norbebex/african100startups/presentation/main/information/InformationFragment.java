/*
 * Lists information items in a RecyclerView and opens a details screen on tap. onCreate injects
 * the factory and Picasso, gets the view model and builds the adapter, and onCreateView binds the
 * recycler. onActivityCreated then attaches the adapter, builds a retry snackbar and starts
 * observing the view model, whose first read starts a load. Each Resource that arrives drives the
 * loading dialog, an error message or the adapter's items.
 */
package com.norbebex.african100startups.presentation.main.information;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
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
import com.norbebex.african100startups.di.information.InformationComponentImpl;
import com.norbebex.african100startups.domain.handler.LoadingDialogController;
import com.norbebex.african100startups.model.Information;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.presentation.main.information.adapter.InformationAdapter;
import com.norbebex.african100startups.util.SnackbarHelper;
import com.squareup.picasso.Picasso;

import android.support.v7.widget.DefaultItemAnimator;

import java.util.List;

import javax.inject.Inject;

/**
 * The fragment is the adapter's click listener, so taps arrive in onItemClick.
 */
public class InformationFragment extends BaseMainFragment implements InformationAdapter.OnInformationClickListener{
    @BindView(R.id.information_recycler)
    RecyclerView informationRecycler;

    private InformationViewModel viewModel;

    @Inject
    ViewModelFactory viewModelFactory;

    @Inject
    Picasso picasso;

    private InformationAdapter adapter;

    Unbinder unbinder;

    private Snackbar snackbar;

    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        ICAnalytics.getInstance().trackProfile("information");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.informations_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before ViewModelProviders is called, because viewModelFactory is
        // null until then.
        InformationComponentImpl.builder()
                .appComponent(A1SApp.getApp(getActivity()).getAppComponent()).build()
                .inject(this);

        // Scoped to this fragment, so the same view model and its data survive configuration
        // changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(InformationViewModel.class);

        adapter = new InformationAdapter(picasso, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecycler();
        // The listener given here calls fetch, which starts a new repository load whose results
        // come back through the same observer.
        snackbar = SnackbarHelper.makeNoConnectionSnackbar(getView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.fetch();
            }
        });

        // The observation is tied to this fragment's lifecycle, so updates are delivered only
        // while it is started.
        viewModel.getInformation().observe(this, observer);
    }

    private void setupRecycler() {
        informationRecycler.setAdapter(adapter);
        informationRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Newly added rows animate in over 500 ms instead of the default duration.
        animator.setAddDuration(500);
        informationRecycler.setItemAnimator(animator);
    }


    /**
     * One loading dialog controller is shared across every update this observer receives.
     */
    Observer<Resource<List<Information>>> observer = new Observer<Resource<List<Information>>>() {
        LoadingDialogController loadingIndicator = new LoadingDialogController();

        @Override
        public void onChanged(Resource<List<Information>> listResource) {
            switch (listResource.status) {
                // Returns early so the dialog stays up. Every other status falls through to
                // hideLoading below.
                case LOADING:
                    loadingIndicator.showLoading(fragmentManager);
                    return;

                case ERROR:
                    // A short plain snackbar shows the message from the resource. CONNECTION_ERROR
                    // instead reuses the prebuilt snackbar that refetches.
                    Snackbar.make(getView(), listResource.message, Snackbar.LENGTH_SHORT).show();
                    break;

                case CONNECTION_ERROR:
                    snackbar.show();

                    break;

                case SUCCESS:
                    adapter.setItems(listResource.data);

                    break;
            }

            loadingIndicator.hideLoading();

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_information);
    }

    @Override
    public Integer getNavId() {
        return R.id.nav_information;
    }

    @Override
    public void onItemClick(Information information) {
        // Hands the tapped item to the inherited navigator to open its details.
        navigator.openInformationDetails(information);
    }
}
