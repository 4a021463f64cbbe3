/*
 * Lists investors, lets the user narrow them by country and industry through two bottom sheets,
 * and lets row actions open details, toggle the wishlist, open messages or request a meeting.
 * onCreate injects dependencies, gets the view model, starts observing the investor, country and
 * industry streams and builds the adapter; onActivityCreated then makes the no-connection
 * snackbar, whose retry observes the streams again, and attaches the adapter to the recycler. The
 * full investor list is kept in a field, and the adapter receives either that list or the view
 * model's filtered copy whenever data or a filter selection changes. Meeting picks return through
 * onActivityResult into a LiveData watched by a MeetingRequestObserver.
 */
package com.norbebex.african100startups.presentation.main.investors;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityOptionsCompat;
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
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.speaker.model.SpeakerInfo;
import com.norbebex.african100startups.di.investors.InvestorsComponentImpl;
import com.norbebex.african100startups.domain.mapper.FilterMapper;
import com.norbebex.african100startups.domain.profile.rule.ConditionalRule;
import com.norbebex.african100startups.domain.handler.LoadingDialogController;
import com.norbebex.african100startups.domain.handler.SnackbarResultHandler;
import com.norbebex.african100startups.model.Interest;
import com.norbebex.african100startups.model.Member;
import com.norbebex.african100startups.model.Profile;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.african100startups.presentation.main.filter.FilterBottomSheet;
import com.norbebex.african100startups.presentation.main.filter.FilterItem;
import com.norbebex.african100startups.presentation.main.investors.adapter.InvestorsAdapter;
import com.norbebex.african100startups.presentation.main.investors.details.InvestorDetailsActivity;
import com.norbebex.african100startups.presentation.main.listener.ImageLoader;
import com.norbebex.african100startups.presentation.main.listener.ItemClickListener;
import com.norbebex.african100startups.presentation.main.listener.ItemConsumer;
import com.norbebex.african100startups.presentation.main.listener.ItemLoadListener;
import com.norbebex.african100startups.presentation.pick_time_slot.PickTimeSlotActivity;
import com.norbebex.african100startups.util.LabelFormatter;
import com.norbebex.african100startups.util.SnackbarHelper;
import com.squareup.picasso.Picasso;

import android.support.v7.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InvestorsFragment extends BaseMainFragment implements ItemClickListener, ItemLoadListener, ImageLoader<Profile>, ItemConsumer {
    @BindView(R.id.investors_recycler)
    RecyclerView investorsRecycler;
    @BindView(R.id.text)
    TextView countryTv;
    @BindView(R.id.country_frame)
    FrameLayout countryFrame;
    @BindView(R.id.industry_tv)
    TextView industryTv;
    @BindView(R.id.industry_frame)
    FrameLayout industryFrame;

    @Inject
    Picasso picasso;

    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Read directly by MeetingRequestObserver to send the scheduling request, as is adapter.
     */
    InvestorsViewModel vm;

    Unbinder unbinder;
    InvestorsAdapter adapter;
    /**
     * Created in onActivityCreated; the observers started in onCreate show it on CONNECTION_ERROR,
     * and LiveData only delivers once the fragment is started, which comes after
     * onActivityCreated.
     */
    Snackbar errorSnackbar;

    /**
     * Built lazily by the show methods on first open and then reused.
     */
    private FilterBottomSheet industryFilterSheet, countryFilterSheet;
    /**
     * Current selections, replaced as a whole by the sheet listeners; both empty means no
     * filtering and the full list is shown.
     */
    List<FilterItem> selectedCountries = new ArrayList<>();
    List<FilterItem> selectedIndustries = new ArrayList<>();
    /**
     * Replaced by a new instance for each meeting request, so an earlier request's observer
     * watches a LiveData that no longer receives results; onActivityResult posts into whichever
     * instance is current.
     */
    private MutableLiveData<SpeakerInfo> timeSlotResult = new MutableLiveData<>();
    private List<Member> countries = new ArrayList<>();
    private List<Interest> industries = new ArrayList<>();
    /**
     * The unfiltered list from the last successful load, which every filter pass starts from.
     */
    private List<Profile> investors = new ArrayList<>();


    public static InvestorsFragment newInstance() {
        return new InvestorsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        ICAnalytics.getInstance().trackProfile("investors");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InvestorsComponentImpl.builder()
                .appComponent(A1SApp.getApp(getActivity()).getAppComponent())
                .build()
                .inject(this);
        vm = ViewModelProviders.of(this, viewModelFactory).get(InvestorsViewModel.class);
        // Observing starts before setupAdapter assigns adapter, which is fine because no value is
        // delivered until the lifecycle reaches started.
        loadData();
        setupAdapter();
    }

    /**
     * Builds the adapter, enabling only the item actions the current rule allows.
     */
    private void setupAdapter() {
        // Each check enables one action on its own, so any mix of wishlist, message and meeting
        // buttons can result; this fragment handles all three through its listener interfaces.
        ConditionalRule rule = A1SApp.getApp(getActivity()).getDomainRepository().getNavigationComponent();
        InvestorsAdapter.Builder builder = new InvestorsAdapter.Builder(R.layout.investor_item,picasso, R.mipmap.icon_wishlisted,R.mipmap.icon_wishlist_borderful)

                .setItemClickListener(this);
        if (rule.isAllowed()) {
            builder.setWishlistListener(this);
        }
        if (rule.isRestricted()) {
            builder.setMessageListener(this);
        }
        if (rule.isSatisfied()){
            builder.setMeetingListener(this);
        }

        adapter = builder.build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.investors_fragment, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        errorSnackbar = SnackbarHelper.makeNoConnectionSnackbar(getView(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        setupRecycler();

    }

    /**
     * Each call subscribes new observers to the LiveData the view model returns at that moment;
     * the error snackbar's retry calls it again.
     */
    private void loadData() {
        observeInvestors();
        observeCountries();
        observeIndustries();
    }

    private void observeIndustries() {
        vm.getIndustries().observe(this, new Observer<Resource<List<Interest>>>() {

            @Override
            public void onChanged(Resource<List<Interest>> listResource) {
                // Only SUCCESS replaces the cached list, which the industry sheet reads when it is
                // first built; other statuses leave it untouched.
                switch (listResource.status) {
                    case CONNECTION_ERROR:
                        errorSnackbar.show();
                        break;
                    case ERROR:
                        Snackbar.make(getView(), listResource.message, Snackbar.LENGTH_SHORT).show();
                        break;
                    case SUCCESS:
                        industries.clear();
                        industries.addAll(listResource.data);
                        break;
                }

            }
        });
    }

    private void observeCountries() {
        vm.getCountries().observe(this, new Observer<Resource<List<Member>>>() {

            @Override
            public void onChanged(Resource<List<Member>> listResource) {
                // Same handling as industries; the country list feeds the country sheet.
                switch (listResource.status) {
                    case CONNECTION_ERROR:
                        errorSnackbar.show();
                        break;
                    case ERROR:
                        Snackbar.make(getView(), listResource.message, Snackbar.LENGTH_SHORT).show();
                        break;
                    case SUCCESS:
                        countries.clear();
                        countries.addAll(listResource.data);
                        break;
                }

            }
        });
    }

    private void observeInvestors() {
        vm.getInvestors().observe(this, new Observer<Resource<List<Profile>>>() {
            // One controller per observer, kept across callbacks so the dialog shown on LOADING is
            // the one later hidden.
            LoadingDialogController loadingController = new LoadingDialogController();

            @Override
            public void onChanged(Resource<List<Profile>> resource) {

                switch (resource.status) {
                    case SUCCESS:
                        investors.clear();
                        investors.addAll(resource.data);
                        // With any selection active the fresh list is filtered before display, so
                        // a reload keeps the user's filters; e.g. one country and no industries
                        // still filters.
                        if (selectedCountries.size() != 0 || selectedIndustries.size() != 0) {
                            applyFilters();
                        } else {
                            adapter.replaceInvestors(investors);
                        }
                        break;
                    case ERROR:
                        Snackbar.make(getView(), resource.message, Snackbar.LENGTH_SHORT).show();
                        break;
                    case LOADING:
                        loadingController.showLoading(fragmentManager);
                        // return skips hideLoading so the dialog stays up until a later status
                        // arrives.
                        return;
                    case CONNECTION_ERROR:
                        errorSnackbar.show();
                        break;
                }
                // Reached for every status except LOADING, including any not listed in the switch.
                loadingController.hideLoading();
            }
        });
    }

    private void setupRecycler() {
        investorsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        investorsRecycler.setHasFixedSize(true);
        // adapter was built in onCreate, which always runs before this.
        investorsRecycler.setAdapter(adapter);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // All four item animations last 500 ms.
        itemAnimator.setAddDuration(500);
        itemAnimator.setMoveDuration(500);
        itemAnimator.setChangeDuration(500);
        itemAnimator.setRemoveDuration(500);
        investorsRecycler.setItemAnimator(itemAnimator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is destroyed; the unbinder throws if called a
        // second time.
        unbinder.unbind();
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_investors);
    }

    @Override
    public Integer getNavId() {
        return R.id.nav_investors;
    }

    @Override
    public void onRowClick(Profile investor, ImageView imageView) {
        Intent intent = new Intent(getContext(), InvestorDetailsActivity.class);
        // Request code 5885 is matched in handleActivityResult, which reads an updated Profile
        // back under the same extra key.
        intent.putExtra("Investor key", investor);
        // The tapped row image is the shared element, named by the transition string so the
        // details screen can pair it.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                imageView,
                getString(R.string.investor_image_transition));
        // The transition bundle is passed only from Lollipop on; earlier versions start the screen
        // without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivityForResult(intent, 5885, options.toBundle());
        } else {
            startActivityForResult(intent, 5885);
        }
    }

    @Override
    public void accept(Object object) {
        // Each of these three callbacks casts the object to Profile, so any other type throws
        // ClassCastException.
        Profile investor = (Profile) object;
        requestMeeting(investor);
    }

    @Override
    public void onItemClick(Object object) {
        Profile investor = (Profile) object;
        toggleWishlist(investor);
    }

    @Override
    public void onMessageClick(Object object) {
        Profile investor = (Profile) object;
        openMessages(investor);
    }

    public void toggleWishlist(final Profile investor) {
        // The row is marked in the adapter before the request is sent; onFinished removes the mark
        // and redraws every row.
        adapter.addWishlistItem(investor);
        // A favourite value of "1" takes the remove branch; any other value, including "0", adds,
        // and a null value throws here.
        if (investor.getFavourite().equals("1")) {
            vm.removeFromWishlist(investor.getId()).observe(this, new Observer<Resource<Object>>() {
                SnackbarResultHandler handler = new SnackbarResultHandler() {
                    @Override
                    public void onDataReady() {
                        // Flips the local flag so the next tap takes the opposite branch.
                        investor.setFavourite("0");
                    }

                    @Override
                    public void onFinished() {
                        adapter.removeWishlistItem(investor);
                        adapter.notifyDataSetChanged();
                    }
                };

                @Override
                public void onChanged(Resource<Object> resource) {
                    handler.handleResource(resource, getView());
                }
            });
        } else {
            vm.addToWishlist(investor.getId()).observe(this, new Observer<Resource<Object>>() {
                SnackbarResultHandler handler = new SnackbarResultHandler() {
                    @Override
                    public void onDataReady() {
                        // Set to "1" so the next tap on this investor removes it.
                        investor.setFavourite("1");
                    }

                    @Override
                    public void onFinished() {
                        adapter.removeWishlistItem(investor);
                        adapter.notifyDataSetChanged();
                    }
                };

                @Override
                public void onChanged(Resource<Object> resource) {

                    handler.handleResource(resource, getView());
                }
            });
        }
    }

    public void requestMeeting(final Profile investor) {
        Intent intent = new Intent(getActivity(), PickTimeSlotActivity.class);
        // The investor id goes to the time-slot picker under receiverIdKey.
        intent.putExtra("receiverIdKey", investor.getId());
        startActivityForResult(intent, 556);
        // The observer is set up right after launching; the picker's reply arrives later via
        // onActivityResult into timeSlotResult.
        observeMeetingResult(investor);
    }

    public void openMessages(Profile investor) {
        Intent intent = new Intent(getContext(), MessagesActivity.class);
        // The investor id is passed under inboxIdKey.
        intent.putExtra("inboxIdKey", investor.getId());
        startActivity(intent);
    }

    private void observeMeetingResult(Profile investor) {
        // A fresh LiveData per request, so only this investor's observer receives the coming
        // result.
        timeSlotResult = new MutableLiveData<SpeakerInfo>();
        timeSlotResult.observe(this, new MeetingRequestObserver(this, investor));
    }

    @OnClick({R.id.country_frame, R.id.industry_frame})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.country_frame:
                showCountryFilter();
                break;
            case R.id.industry_frame:
                showIndustryFilter();
                break;
        }
    }

    /**
     * The sheet is built on the first open after the industries arrive, then reused. The isAdded
     * check prevents showing it twice.
     */
    private void showIndustryFilter() {
        // If industries have not loaded yet nothing is shown, and the next tap tries again.
        if (industryFilterSheet == null && !industries.isEmpty()) {
            industryFilterSheet = FilterBottomSheet.newInstance(new ArrayList<>(FilterMapper.toFiltersFromItems(industries)), industryFilterListener, getString(R.string.industry));
        }
        if (industryFilterSheet != null && !industryFilterSheet.isAdded()) {
            industryFilterSheet.show(getChildFragmentManager(), "industryFilter");
        }
    }

    private void showCountryFilter() {
        // Same pattern as the industry sheet, built from countries with toFiltersFromHeaders; a
        // tap before countries load does nothing.
        if (countryFilterSheet == null && !countries.isEmpty()) {
            countryFilterSheet = FilterBottomSheet.newInstance(new ArrayList<>(FilterMapper.toFiltersFromHeaders(countries)), countryFilterListener, getString(R.string.country));
        }
        if (countryFilterSheet != null && !countryFilterSheet.isAdded()) {
            countryFilterSheet.show(getChildFragmentManager(), "countryFilter");
        }
    }


    FilterBottomSheet.FilterSelectionListener industryFilterListener = new FilterBottomSheet.FilterSelectionListener() {
        @Override
        public void onFiltersSelected(List<FilterItem> filters) {
            // The label shows the number of chosen filters, e.g. two picks format the industry
            // string with 2.
            industryTv.setText(LabelFormatter.formatCount(getString(R.string.industry), filters.size()));
            selectedIndustries = filters;
            // Clearing both selections restores the full, unfiltered list.
            if (selectedCountries.size() != 0 || selectedIndustries.size() != 0) {
                applyFilters();
            } else {
                adapter.replaceInvestors(investors);
            }
        }
    };

    FilterBottomSheet.FilterSelectionListener countryFilterListener = new FilterBottomSheet.FilterSelectionListener() {
        @Override
        public void onFiltersSelected(List<FilterItem> filters) {
            countryTv.setText(LabelFormatter.formatCount(getString(R.string.country), filters.size()));
            // The country selection is stored before the check, so the industry selection still
            // applies alongside it.
            selectedCountries = filters;
            if (selectedCountries.size() != 0 || selectedIndustries.size() != 0) {
                applyFilters();
            } else {
                adapter.replaceInvestors(investors);
            }
        }
    };

    private void applyFilters() {
        // Filters the full list rather than the one on screen, so widening a selection brings rows
        // back as well as narrowing it.
        List<Profile> filteredInvestors = vm.filterInvestors(investors, selectedCountries, selectedIndustries);
        adapter.replaceInvestors(filteredInvestors);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the meeting picker, result 619 posts the SpeakerInfo under "time slot key"; any
        // other result posts null, which MeetingRequestObserver takes as no pick and clears the
        // meeting mark.
        if (requestCode == 556) {
            if (resultCode == 619) {
                SpeakerInfo info = data.getParcelableExtra("time slot key");
                timeSlotResult.setValue(info);
            } else {
                timeSlotResult.setValue(null);
            }
        }
        // Runs for every request code, so the details result is checked after the meeting check.
        handleActivityResult(requestCode, resultCode, data);
    }

    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a 529 result from the details screen carries an updated Profile, which replaces the
        // matching row through updateInvestor.
        if (requestCode == 5885 && resultCode == 529) {
            Profile investor = data.getParcelableExtra("Investor key");
            adapter.updateInvestor(investor);
        }
    }


}
