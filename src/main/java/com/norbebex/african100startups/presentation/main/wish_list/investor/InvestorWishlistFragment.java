/*
 * Shows the user's wishlisted investors in a RecyclerView and lets the user open one or remove it.
 * onCreate injects Picasso and the ViewModelFactory and builds the adapter, and onCreateView binds
 * the recycler. onActivityCreated then gets the view model, observes its investor list and
 * attaches the adapter. A removal drops the row at once and puts it back at the same position if
 * the unfavorite request reports an error. Investors removed on the details screen arrive through
 * onActivityResult and are taken out of the adapter.
 */
package com.norbebex.african100startups.presentation.main.wish_list.investor;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.di.investorwishlist.InvestorWishlistComponentImpl;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.model.Profile;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.presentation.main.investors.details.InvestorDetailsActivity;
import com.norbebex.african100startups.presentation.main.wish_list.investor.adapter.WishlistInvestorAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class InvestorWishlistFragment extends BaseMainFragment implements WishlistInvestorAdapter.InvestorClickListener, WishlistInvestorAdapter.InvestorRemoveListener {
    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    Picasso picasso;
    Unbinder unbinder;
    @BindView(R.id.investors_recycler)
    RecyclerView investorsRecycler;

    private WishlistInvestorAdapter adapter;
    private InvestorWishlistVM viewModel;

    public static InvestorWishlistFragment newInstance() {
        return new InvestorWishlistFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.investor_wishlist_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InvestorWishlistComponentImpl.builder()
                .appComponent(A1SApp.get(getActivity()).getAppComponent())
                .build()
                .inject(this);

        // The adapter is built before any view exists and needs the injected Picasso. This
        // fragment serves as both its click listener and its remove listener.
        adapter = new WishlistInvestorAdapter(picasso, this, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so the same InvestorWishlistVM instance is
        // returned while the fragment is retained by ViewModelProviders.
        viewModel = ViewModelProviders.of(InvestorWishlistFragment.this, viewModelFactory).get(InvestorWishlistVM.class);

        viewModel.getInvestors().observe(this, investorsObserver);

        // onActivityCreated runs after onCreateView, so investorsRecycler is already bound when
        // setupRecycler uses it.
        setupRecycler();
    }

    private void setupRecycler() {
        investorsRecycler.setAdapter(adapter);
        investorsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        android.support.v7.widget.DefaultItemAnimator animator = new android.support.v7.widget.DefaultItemAnimator();
        // All four animations last 500 ms, so the instant removal and a re-insert after a failed
        // request animate at the same pace.
        animator.setAddDuration(500);
        animator.setMoveDuration(500);
        animator.setChangeDuration(500);
        animator.setRemoveDuration(500);

        investorsRecycler.setItemAnimator(animator);
    }

    /**
     * Each emitted Resource goes to handleResource along with fragmentManager and the root view.
     * The handler's onSuccess then replaces the adapter's list with the data.
     */
    Observer<Resource<List<Profile>>> investorsObserver = new Observer<Resource<List<Profile>>>() {
        FragmentResultHandler<List<Profile>> handler = new FragmentResultHandler<List<Profile>>() {
            @Override
            public void onSuccess(List<Profile> data) {
                adapter.setInvestors(data);
            }

            @Override
            public void onRetry() {
                viewModel.getInvestors();
            }
        };
        @Override
        public void onChanged(Resource<List<Profile>> resource) {
            handler.handleResource(resource, fragmentManager, getView());
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here investorsRecycler is null until onCreateView binds it again.
        unbinder.unbind();
    }

    @Override
    public void onRemove(final Profile profile, final int position) {
        // removed from the list at once, put back if the request fails
        adapter.removeInvestorAt(position);
        // Each removal creates a new LiveData and observer, both tied to this fragment's
        // lifecycle.
        viewModel.unfavorite(profile.getId()).observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                // Only ERROR and CONNECTION_ERROR undo the removal; any other status leaves the
                // row gone.
                switch (objectResource.status) {
                    case ERROR:
                    case CONNECTION_ERROR:
                        // The profile returns at its old index. For example, with 4 rows and row 2
                        // removed, a failure puts it back at index 2.
                        adapter.insertInvestor(profile, position);
                        break;
                }
            }
        });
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
    public void onClick(Profile investor, ImageView image) {
        Intent intent = new Intent(getContext(), InvestorDetailsActivity.class);
        // The same key is read back from the result in onActivityResult.
        intent.putExtra("Investor key", investor);

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                image,
                getString(R.string.investor_image_transition));
        // The shared-image scene transition is used only on Lollipop and newer. Older versions
        // start the same activity with the same request code 245 and no options.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivityForResult(intent, 245, options.toBundle());
        } else {
            startActivityForResult(intent, 245);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // the details screen reports an investor that left the wishlist
        if (requestCode == 245 && resultCode == 529) {
            Profile investor = data.getParcelableExtra("Investor key");
            adapter.removeInvestor(investor);
        }
    }
}
