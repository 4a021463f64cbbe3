/*
 * Shows a list of startups and lets the user narrow it by country and industry, wishlist a
 * startup, ask for a meeting or open its messages. onCreate gets the view model, builds the
 * adapter and subscribes to three LiveData streams. Startups are kept as a full list, while
 * countries and industries only seed the two filter bottom sheets. Each successful startups load
 * and each filter selection recomputes the shown list: the full list when both selections are
 * empty, otherwise the view model's filtered result. A meeting request opens a picker activity,
 * and its result travels through onActivityResult into timeSlotLiveData, which observeTimeSlot
 * listens to.
 */
package com.norbebex.african100startups.presentation.main.startups;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.speaker.model.SpeakerInfo;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.mapper.FilterMapper;
import com.norbebex.african100startups.domain.handler.LoadingDialogController;
import com.norbebex.african100startups.domain.handler.SnackbarResultHandler;
import com.norbebex.african100startups.domain.profile.rule.ConditionalGate;
import com.norbebex.african100startups.model.Interest;
import com.norbebex.african100startups.model.Member;
import com.norbebex.african100startups.model.Startup;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.presentation.main.listener.ImageLoader;
import com.norbebex.african100startups.presentation.main.listener.ItemClickListener;
import com.norbebex.african100startups.presentation.main.listener.ItemConsumer;
import com.norbebex.african100startups.presentation.main.listener.ItemLoadListener;
import com.norbebex.african100startups.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.african100startups.presentation.main.filter.FilterBottomSheet;
import com.norbebex.african100startups.presentation.main.filter.FilterItem;
import com.norbebex.african100startups.presentation.main.startups.adapter.StartupsAdapter;
import com.norbebex.african100startups.presentation.main.startups.details.StartupDetailsActivity;
import com.norbebex.african100startups.presentation.pick_time_slot.PickTimeSlotActivity;
import com.norbebex.african100startups.util.LabelFormatter;
import com.norbebex.african100startups.util.SnackbarHelper;
import com.squareup.picasso.Picasso;

import android.support.v7.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing startups with country and industry filters. Adapter callbacks come back here:
 * item click toggles the wishlist, accept requests a meeting and onMessageClick opens messages.
 */
public class StartupsFragment extends BaseMainFragment implements ItemClickListener<Startup>, ItemLoadListener<Startup>, ImageLoader<Startup>, ItemConsumer<Startup> {

    @BindView(R.id.startups_recycler)
    RecyclerView startupsRecycler;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are usable only
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * Bound from R.id.text; countryFilterListener rewrites it with the selection count.
     */
    @BindView(R.id.text)
    TextView countryTv;
    @BindView(R.id.country_frame)
    FrameLayout countryFrame;
    @BindView(R.id.industry_tv)
    TextView industryTv;
    @BindView(R.id.industry_frame)
    FrameLayout industryFrame;

    /**
     * Scoped to this fragment through ViewModelProviders.of(this, ...), so the same instance and
     * its repositories survive configuration changes.
     */
    StartupsViewModel viewModel;

    /**
     * Built in onActivityCreated and shown by the observers on CONNECTION_ERROR. LiveData delivers
     * only once this fragment is started, which comes after it is set.
     */
    private Snackbar snackbar;

    private ViewModelFactory viewModelFactory;
    private Picasso picasso;

    /**
     * Carries the picker's result to observeTimeSlot. Each requestMeeting replaces it with a fresh
     * instance, so a slot from an earlier request is never replayed to the new observer.
     */
    private MutableLiveData<SpeakerInfo> timeSlotLiveData = new MutableLiveData<>();

    // Filters
    private FilterBottomSheet industryFilterSheet;
    /**
     * Both sheets stay null until first opened after their data has loaded, then are reused for
     * later opens.
     */
    private FilterBottomSheet countryFilterSheet;

    /**
     * Current selections from the sheets; an empty list means no filter on that axis. The
     * listeners replace these references with the list the sheet returns.
     */
    private List<FilterItem> selectedCountries = new ArrayList<>();
    private List<FilterItem> selectedIndustries = new ArrayList<>();

    StartupsAdapter adapter;

    /**
     * Filled in place by the country and industry observers and read only when a filter sheet is
     * first built.
     */
    private List<Member> countries = new ArrayList<>();
    private List<Interest> industries = new ArrayList<>();

    /**
     * Full, unfiltered startups from the last successful load. Filtering always starts from this
     * list, so clearing both selections restores it.
     */
    private List<Startup> startups = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a child activity records the screen again.
        ICAnalytics.getInstance().trackProfile("startups");
    }

    public static StartupsFragment newInstance() {
        StartupsFragment fragment = new StartupsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create viewmodel and picasso instances
        viewModelFactory = A1SApp.getApp(getActivity()).getAppComponent().getViewModelFactory();
        // Needs the app's factory because StartupsViewModel takes constructor arguments.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StartupsViewModel.class);

        // Must be set before createAdapter, which passes it to the adapter builder.
        picasso = A1SApp.getApp(getActivity()).getAppComponent().getPicasso();

        // Built before loadData because the startups observer writes into it; setupRecycler
        // attaches it to the RecyclerView later.
        adapter = createAdapter();

        // Load data
        loadData();
    }

    private StartupsAdapter createAdapter() {
        // Each of the gate's three checks enables one listener on its own. They are not exclusive,
        // so any combination, including none, can be wired, while the item click listener is
        // always set.
        ConditionalGate listenerGate = A1SApp.getApp(getActivity()).getDomainRepository().getStorageComponent();

        // Create the startups adapter
        StartupsAdapter.Builder adapterBuilder = new StartupsAdapter.Builder(R.layout.startup_item, picasso, R.mipmap.icon_wishlisted, R.mipmap.icon_wishlist_borderful)
                .setItemClickListener(this);

        if (listenerGate.isAllowed()) adapterBuilder.setWishlistListener(this);
        if (listenerGate.isRestricted()) adapterBuilder.setMessageListener(this);
        if (listenerGate.isSatisfied()) adapterBuilder.setMeetingListener(this);

        return adapterBuilder.build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.startups_fragment, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs getView, so it can only be built after onCreateView. Its retry action calls
        // loadData, which subscribes to all three streams again.
        snackbar = SnackbarHelper.makeNoConnectionSnackbar(getView(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload data
                loadData();
            }
        });

        setupRecycler();
    }

    /**
     * Every stream is observed with this fragment as lifecycle owner, so deliveries stop when the
     * fragment is destroyed.
     */
    private void loadData() {
        observeStartups();
        observeCountries();
        observeIndustries();
    }

    private void observeIndustries() {
        viewModel.getIndustries().observe(this, new Observer<Resource<List<Interest>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<Interest>> res) {
                // SUCCESS refills the same list object in place. There is no LOADING case, so no
                // dialog is shown while industries load.
                switch (res.status) {
                    case SUCCESS:
                        industries.clear();
                        industries.addAll(res.data);
                        break;
                    case ERROR:
                        Snackbar.make(getView(), res.message, Snackbar.LENGTH_SHORT).show();
                        break;
                    case CONNECTION_ERROR:
                        snackbar.show();
                        break;
                }
            }
        });
    }

    private void observeCountries() {

        viewModel.getCountries().observe(this, new Observer<Resource<List<Member>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<Member>> res) {
                // Same handling as industries: the cached countries list is refilled in place and
                // LOADING is ignored.
                switch (res.status) {
                    case SUCCESS:
                        countries.clear();
                        countries.addAll(res.data);
                        break;
                    case ERROR:
                        Snackbar.make(getView(), res.message, Snackbar.LENGTH_SHORT).show();
                        break;
                    case CONNECTION_ERROR:
                        snackbar.show();
                        break;
                }
            }
        });
    }

    private void observeStartups() {
        viewModel.getStartups().observe(this, new Observer<Resource<List<Startup>>>() {

            // One controller per observer, so showLoading and hideLoading act on the same dialog
            // across deliveries.
            LoadingDialogController loadingController = new LoadingDialogController();

            @Override
            public void onChanged(@Nullable Resource<List<Startup>> res) {
                // LOADING returns early so the dialog stays up; every other status ends at
                // hideLoading below.
                switch (res.status) {
                    case SUCCESS:
                        startups.clear();
                        startups.addAll(res.data);
                        // Example: with no country and no industry selected, the fresh list is
                        // shown as is. With one country selected, filterStartups runs and reads
                        // the startups field that was just refilled above.
                        if (selectedCountries.size() == 0 && selectedIndustries.size() == 0)
                            adapter.replaceStartups(res.data);
                        else
                            filterStartups();
                        break;
                    case ERROR:
                        Snackbar.make(getView(), res.message, Snackbar.LENGTH_SHORT).show();
                        break;
                    case CONNECTION_ERROR:
                        snackbar.show();
                        break;
                    case LOADING:
                        loadingController.showLoading(fragmentManager);
                        return;
                }
                loadingController.hideLoading();
            }
        });
    }

    private void setupRecycler() {
        startupsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells the RecyclerView that its own size does not change with adapter contents, so it
        // can skip a relayout on item changes.
        startupsRecycler.setHasFixedSize(true);

        startupsRecycler.setAdapter(adapter);

        DefaultItemAnimator animator = new DefaultItemAnimator();
        // All four animation kinds share one 500 ms duration, so wishlist, meeting and filter
        // updates animate at the same pace.
        animator.setAddDuration(500);
        animator.setMoveDuration(500);
        animator.setChangeDuration(500);
        animator.setRemoveDuration(500);

        startupsRecycler.setItemAnimator(animator);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the bound views and their click listeners; the view model, adapter, sheets
        // and cached lists outlive the view.
        unbinder.unbind();
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_startups);
    }

    @Override
    public Integer getNavId() {
        return R.id.nav_startups;
    }

    @Override
    public void onItemClick(Startup item) {
        toggleWishlist(item);
    }

    @Override
    public void accept(Startup item) {
        requestMeeting(item);
    }

    public void onRowClick(Startup item, ImageView startupLogoIv) {
        Intent intent = new Intent(getContext(), StartupDetailsActivity.class);
        // The key string must match the one handleStartupResult reads back, and request code 5885
        // is how that handler recognises the reply.
        intent.putExtra("Startup key", item);

        startActivityForResult(intent, 5885);

    }

    public void toggleWishlist(final Startup item) {
        // Marks the item in the adapter while the request runs; onFinished in either branch
        // removes the mark and redraws.
        adapter.addWishlistItem(item);
        // Favourite is a string flag: "1" means already wishlisted, so this branch removes it. Any
        // other value, including "0", takes the add branch.
        if (item.getFavourite().equals("1")) {
            viewModel.removeWishlist(item.getId()).observe(this, new Observer<Resource<Object>>() {
                SnackbarResultHandler resultHandler = new SnackbarResultHandler() {
                    @Override
                    public void onDataReady() {
                        // The item's flag changes only here, when the handler reports data, not
                        // when the request is sent.
                        item.setFavourite("0");
                    }

                    @Override
                    public void onFinished() {
                        adapter.removeWishlistItem(item);
                        adapter.notifyDataSetChanged();
                    }
                };

                @Override
                public void onChanged(@Nullable Resource<Object> res) {
                    resultHandler.handleResource(res, getView());
                }
            });
        } else {
            viewModel.addWishlist(item.getId()).observe(this, new Observer<Resource<Object>>() {

                SnackbarResultHandler resultHandler = new SnackbarResultHandler() {
                    @Override
                    public void onDataReady() {
                        // Mirror of the remove branch: the flag becomes "1" only once the handler
                        // reports data.
                        item.setFavourite("1");
                    }

                    @Override
                    public void onFinished() {
                        adapter.removeWishlistItem(item);
                        adapter.notifyDataSetChanged();
                    }
                };

                @Override
                public void onChanged(@Nullable Resource<Object> res) {
                    resultHandler.handleResource(res, getView());
                }
            });
        }
    }

    public void requestMeeting(final Startup item) {
        Intent intent = new Intent(getActivity(), PickTimeSlotActivity.class);
        // The picker receives the startup id, and its reply under request code 555 arrives in
        // handleTimeSlotResult.
        intent.putExtra("receiverIdKey", item.getId());

        startActivityForResult(intent, 555);

        // Runs right after launching the picker; the new LiveData and its observer exist before
        // the result can come back through onActivityResult.
        observeTimeSlot(item);
    }

    @Override
    public void onMessageClick(Startup item) {
        openMessages(item);
    }

    public void openMessages(Startup item) {
        Intent intent = new Intent(getContext(), MessagesActivity.class);
        intent.putExtra("inboxIdKey", item.getId());

        startActivity(intent);
    }

    private void observeTimeSlot(final Startup item) {
        // The observer below is bound to this item. The previous instance is no longer referenced
        // by the field, so it receives no further values.
        timeSlotLiveData = new MutableLiveData<>();
        timeSlotLiveData.observe(this, new Observer<SpeakerInfo>() {
            @Override
            public void onChanged(@Nullable SpeakerInfo slot) {
                // A slot marks the item, then submits the request with the slot and day ids. Null,
                // pushed for any result other than 619, only clears the mark.
                if (slot != null) {
                    adapter.addMeetingItem(item);
                    // The owner is written as StartupsFragment.this because, inside this anonymous
                    // observer, this would be the observer itself.
                    viewModel.submitMeetingRequest(item.getId(), slot.getSlotId(), slot.getDayId()).observe(StartupsFragment.this, new Observer<Resource<Object>>() {
                        SnackbarResultHandler resultHandler = new SnackbarResultHandler() {
                            @Override
                            public void onDataReady() {
                                Snackbar.make(getView(), getString(R.string.success_meeting_request), Snackbar.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFinished() {
                                adapter.removeMeetingItem(item);
                                adapter.notifyDataSetChanged();
                            }
                        };

                        @Override
                        public void onChanged(@Nullable Resource<Object> res) {
                            resultHandler.handleResource(res, getView());
                        }
                    });
                } else adapter.removeMeetingItem(item);
            }
        });
    }

    @OnClick({R.id.country_frame, R.id.industry_frame})
    public void onViewClicked(View view) {
        // Both frames share this handler, and the view id decides which sheet opens.
        switch (view.getId()) {
            case R.id.country_frame:
                showCountryFilter();
                break;
            case R.id.industry_frame:
                showIndustryFilter();
                break;
        }
    }

    private void showIndustryFilter() {

        // Built once, from a copy of the industries loaded by the first open after they arrive.
        // Later reloads do not change the sheet's items.
        if (industryFilterSheet == null && !industries.isEmpty()) {
            industryFilterSheet = FilterBottomSheet.newInstance(new ArrayList<>(FilterMapper.toFiltersFromItems(industries)), industryFilterListener, getString(R.string.industry));
        }

        // The isAdded check stops the same sheet from being shown twice. If no industries have
        // loaded yet, the sheet is still null and the tap does nothing.
        if (industryFilterSheet != null && !industryFilterSheet.isAdded())
            industryFilterSheet.show(getChildFragmentManager(), "industryFilter");
    }

    FilterBottomSheet.FilterSelectionListener industryFilterListener = new FilterBottomSheet.FilterSelectionListener() {
        @Override
        public void onFiltersSelected(List<FilterItem> filters) {
            // Example: two selected industries pass 2 to formatCount together with the industry
            // label.
            industryTv.setText(LabelFormatter.formatCount(getString(R.string.industry), filters.size()));
            // The sheet's list is kept by reference. The empty-or-filter rule below is the same as
            // in the startups observer and the country listener.
            selectedIndustries = filters;

            if (selectedCountries.size() == 0 && selectedIndustries.size() == 0)
                adapter.replaceStartups(startups);
            else
                filterStartups();

        }
    };

    private void showCountryFilter() {

        // Same build-once rule as the industry sheet: a copy of the countries mapped by
        // FilterMapper.toFiltersFromHeaders. Later country loads do not change the sheet.
        if (countryFilterSheet == null && !countries.isEmpty()) {
            countryFilterSheet = FilterBottomSheet.newInstance(new ArrayList<>(FilterMapper.toFiltersFromHeaders(countries)), countryFilterListener, getString(R.string.country));
        }

        if (countryFilterSheet != null && !countryFilterSheet.isAdded())
            countryFilterSheet.show(getChildFragmentManager(), "countryFilter");
    }


    FilterBottomSheet.FilterSelectionListener countryFilterListener = new FilterBottomSheet.FilterSelectionListener() {
        @Override
        public void onFiltersSelected(List<FilterItem> filters) {
            countryTv.setText(LabelFormatter.formatCount(getString(R.string.country), filters.size()));
            // Replacing only the country selection keeps the industry selection, so both narrow
            // the list together.
            selectedCountries = filters;

            if (selectedCountries.size() == 0 && selectedIndustries.size() == 0)
                adapter.replaceStartups(startups);
            else
                filterStartups();

        }
    };

    private void filterStartups() {
        // Always filters the full startups list, never the list currently shown, so both narrowing
        // and widening a selection give the right result. Both selections are passed even when one
        // is empty.
        List<Startup> filtered = viewModel.filterStartups(startups, selectedCountries, selectedIndustries);
        // Update the adapter with the filtered list
        adapter.replaceStartups(filtered);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each handler checks its own request code (555 or 5885), so at most one of them acts on a
        // given result.
        handleTimeSlotResult(requestCode, resultCode, data);
        handleStartupResult(requestCode, resultCode, data);
    }

    private void handleStartupResult(int requestCode, int resultCode, Intent data) {
        // Only result 529 from the details screen carries a startup to refresh; any other result
        // leaves the list untouched.
        if (requestCode == 5885 && resultCode == 529) {
            // Refresh the startup returned by the details screen
            Startup item = data.getParcelableExtra("Startup key");
            adapter.updateStartup(item);
        }
    }

    private void handleTimeSlotResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 555) {

            // Result 619 carries the chosen slot. Any other result for 555, such as a cancel, sets
            // null so observeTimeSlot clears the item's meeting mark.
            if (resultCode == 619) {
                SpeakerInfo info = data.getParcelableExtra("time slot key");
                timeSlotLiveData.setValue(info);
            } else timeSlotLiveData.setValue(null);
        }
    }
}
