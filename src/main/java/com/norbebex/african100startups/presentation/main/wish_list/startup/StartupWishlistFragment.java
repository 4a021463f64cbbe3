/*
 * Shows the user's favourite startups as a list, removes one at a time with an immediate row
 * update, and opens details on tap. onActivityCreated injects dependencies, builds the adapter
 * with this fragment as both listeners, gets the ViewModel, observes the wishlist and attaches the
 * adapter. Each observed Resource passes to a FragmentResultHandler, which hands a successful list
 * to the adapter. Views are bound in onCreateView and released in onDestroyView.
 */
package com.norbebex.african100startups.presentation.main.wish_list.startup;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.di.startupwishlist.StartupWishlistComponentImpl;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.model.Startup;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.presentation.main.startups.details.StartupDetailsActivity;
import com.norbebex.african100startups.presentation.main.wish_list.startup.adapter.WishListStartupsAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class StartupWishlistFragment extends BaseMainFragment implements
        WishListStartupsAdapter.OnStartupClickListener,
        WishListStartupsAdapter.OnStartupRemoveListener {

    private StartupWishListViewModel viewModel;
    private WishListStartupsAdapter adapter;

    @BindView(R.id.startups_recycler) RecyclerView startupsRecycler;
    @Inject ViewModelFactory viewModelFactory;
    @Inject Picasso picasso;
    Unbinder unbinder;

    public static StartupWishlistFragment newInstance() {
        return new StartupWishlistFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wish_list_fragment, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection must come before the adapter and the ViewModel are created below. Both use the
        // injected picasso and viewModelFactory, which are null until this runs.
        StartupWishlistComponentImpl
                .builder()
                .appComponent(A1SApp.getApp(getActivity()).getAppComponent())
                .build()
                .inject(this);

        adapter = new WishListStartupsAdapter(picasso, this, this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StartupWishListViewModel.class);
        // Observed with the fragment as lifecycle owner, so updates stop arriving once it is
        // destroyed.
        viewModel.getWishlist().observe(this, wishlistObserver);
        setupRecycler();

    }

    private void setupRecycler() {
        startupsRecycler.setAdapter(adapter);
        startupsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only the add animation is lengthened, to 400 ms. This is the animation a restored row
        // uses. Other durations keep their defaults.
        android.support.v7.widget.DefaultItemAnimator animator = new android.support.v7.widget.DefaultItemAnimator();
        animator.setAddDuration(400L);
        startupsRecycler.setItemAnimator(animator);
    }

    Observer<Resource<List<Startup>>> wishlistObserver = new Observer<Resource<List<Startup>>>() {
        // Created once with the observer and reused for every resource it receives. Only onSuccess
        // and onRetry are defined here.
        FragmentResultHandler<List<Startup>> resultHandler = new FragmentResultHandler<List<Startup>>() {
            @Override
            public void onRetry() {
                viewModel.getWishlist();
            }

            @Override
            public void onSuccess(List<Startup> result) {
                adapter.setStartups(result);
            }
        };

        @Override
        public void onChanged(Resource<List<Startup>> resource) {
            // Passes the fragment manager and root view along with each resource to the shared
            // handler.
            resultHandler.handleResource(resource, fragmentManager, getView());
        }
    };

    @Override
    public void onRemove(Startup startup, int position) {
        // The row goes first so the list changes at once. The position is kept so the row can be
        // put back at the same place.
        adapter.removeStartupAt(position);
        viewModel.updateFavorite(startup.getId()).observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                // Put the startup back when the removal failed
                switch (objectResource.status){
                    case ERROR:
                    case CONNECTION_ERROR:
                        // Reinserts at the saved index. For example, a startup removed at position
                        // 2 returns to position 2 on an error. Any other status leaves it removed.
                        adapter.addStartup(startup, position);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_favorite);
    }

    @Override
    public Integer getNavId() {
        return R.id.nav_favorite;
    }

    @Override
    public void onStartupClick(Startup startup) {
        openDetails(startup);
    }

    private void openDetails(Startup startup) {
        Intent details = new Intent(getContext(), StartupDetailsActivity.class);
        details.putExtra("Startup key", startup);
        // Request code 245 is the one onActivityResult checks for.
        startActivityForResult(details, 245);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the details screen opened above; hand the returned startup to the adapter
        if(requestCode == 245 && resultCode == 529) {
            // Read back under the same "Startup key" used when opening details, then passed to the
            // adapter to remove.
            Startup startup = data.getParcelableExtra("Startup key");
            adapter.removeStartup(startup);
        }

    }
}
