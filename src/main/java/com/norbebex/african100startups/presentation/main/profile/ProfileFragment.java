/*
 * Shows the signed-in user's profile: general details from the session, a list of interests and
 * time slots grouped by agenda, each editable through a separate activity started for a result.
 * Dependencies are injected in onCreate before the view model is fetched, and the LiveData
 * observers for interests and time slots are attached there according to the paired rule's two
 * flags. Views are bound in onCreateView and filled in onActivityCreated, where containers are
 * hidden by the same flags. Results from the edit, add and delete screens return through
 * onActivityResult, which updates the adapters in place or saves the edited user to the session.
 */
package com.norbebex.african100startups.presentation.main.profile;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.di.profile.ProfileComponentImpl;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.domain.profile.rule.PairedRule;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Interest;
import com.norbebex.african100startups.model.Slot2;
import com.norbebex.african100startups.model.User;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.complete_profile.pick_interests.adapter.InterestsAdapter;
import com.norbebex.african100startups.presentation.delete_time_slot.DeleteTimeSlotActivity;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.presentation.main.main.MainActivity;
import com.norbebex.african100startups.presentation.main.profile.adapter.TimeSlotsSection;
import com.norbebex.african100startups.presentation.main.profile.edit_general.EditGeneralActivity;
import com.norbebex.african100startups.presentation.main.profile.edit_interests.EditInterestsActivity;
import com.norbebex.african100startups.presentation.main.profile.time_range.AddTimeRangeActivity;
import com.norbebex.african100startups.util.ServerAddress;
import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.squareup.picasso.Picasso;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import android.support.v7.widget.DefaultItemAnimator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProfileFragment extends BaseMainFragment {

    @BindView(R.id.user_image)
    CircleImageView userImage;
    @BindView(R.id.user_email_tv)
    TextView userEmailTv;
    @BindView(R.id.user_type_tv)
    TextView userTypeTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_country_tv)
    TextView userCountryTv;
    @BindView(R.id.industry_recycler)
    RecyclerView industryRecycler;
    @BindView(R.id.timeslots_recycler)
    RecyclerView timeslotsRecycler;
    @BindView(R.id.industries_ProgressBar)
    ProgressBar industriesProgressBar;
    @BindView(R.id.time_slots_progress_bar)
    ProgressBar timeSlotsProgressBar;
    @BindView(R.id.interests_container)
    LinearLayout interestsContainer;
    @BindView(R.id.time_slots_container)
    LinearLayout timeSlotsContainer;
    Unbinder unbinder;

    /**
     * Created lazily in initIndustries and kept when the view is rebuilt, so loaded interests
     * survive view recreation; openEditInterests reads its items as the preselection.
     */
    InterestsAdapter interestsAdapter;
    /**
     * Holds one section per agenda; updateTimeSlots rebuilds all sections and removeTimeSlots
     * trims rows inside them.
     */
    SectionedRecyclerViewAdapter timeSlotsAdapter = new SectionedRecyclerViewAdapter();
    @Inject
    ViewModelFactory viewModelFactory;
    private ProfileViewModel viewModel;
    @Inject
    Picasso picasso;
    /**
     * isAllowed gates the interests list and isRestricted gates the time slots list, checked both
     * when observing in onCreate and when hiding containers in onActivityCreated.
     */
    PairedRule userFeatures;

    /**
     * The four request codes are distinct compile-time constants, which lets onActivityResult use
     * them as case labels; any other code falls through to the superclass.
     */
    private final int deleteTimeSlotRequestCode = 22;
    private final int addTimeRangeRequestCode = 21;
    private final int editInterestsRequestCode = 20;
    private final int editGeneralRequestCode = 19;
    /**
     * Last agenda list delivered by the time slots observer; it starts empty, so opening the
     * delete screen before a load passes an empty list.
     */
    List<Agenda<Slot2>> timeSlots = new ArrayList<>();

    public ProfileFragment() {

    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including each return from the edit screens, so each return is
        // tracked as another view.
        ICAnalytics.getInstance().trackProfile("view profile");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_fragment, container, false);
        // The Unbinder is released in onDestroyView; the bound view fields are null outside that
        // window.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the view model lookup below, since viewModelFactory stays null until
        // injected.
        injectDependencies();
        userFeatures = A1SApp.getApp(getActivity()).getDomainRepository().getAnalyticsComponent();
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel.class);
        // Interests and time slots are only loaded when the profile rule enables them
        if (userFeatures.isAllowed()) {
            // Observed with the fragment as lifecycle owner; the observer fields are already set
            // because field initializers run during construction.
            viewModel.getInterests().observe(this, interestsObserver);
        }
        if (userFeatures.isRestricted()) {
            viewModel.getTimeSlots().observe(this, timeSlotsObserver);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The user is read synchronously from the session store, not through LiveData.
        showUser(viewModel.getUser());
        initIndustries();
        initTimeSlots();
        // Uses the same flags as onCreate, so a hidden container is one whose data was never
        // observed.
        if (!userFeatures.isAllowed()) {
            interestsContainer.setVisibility(View.GONE);
        }
        if (!userFeatures.isRestricted()) {
            timeSlotsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The layout wraps items with at most three per line, and added items animate in over 400 ms.
     */
    private void initIndustries() {
        if (interestsAdapter == null) {
            interestsAdapter = InterestsAdapter.createEmpty();
        }
        industryRecycler.setAdapter(interestsAdapter);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        flowLayoutManager.maxItemsPerLine(3);
        industryRecycler.setLayoutManager(flowLayoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(400);
        industryRecycler.setItemAnimator(itemAnimator);
    }

    /**
     * Same layout and animation settings as initIndustries, but the adapter is the sectioned one
     * created with the field.
     */
    private void initTimeSlots() {
        timeslotsRecycler.setAdapter(timeSlotsAdapter);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        flowLayoutManager.maxItemsPerLine(3);
        timeslotsRecycler.setLayoutManager(flowLayoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(400);
        timeslotsRecycler.setItemAnimator(itemAnimator);
    }

    private void injectDependencies() {
        ProfileComponentImpl.builder()
                .appComponent(A1SApp.getApp(getActivity()).getAppComponent())
                .build()
                .inject(this);
    }

    private void showUser(User user) {
        // The URL joins the server base, a fixed uploads path and the image name; an image "a.png"
        // gives ServerAddress.URL + "event_app/uploads/a.png".
        picasso.load(ServerAddress.URL + "event_app/uploads/" + user.getImage())
                .into(userImage);
        userEmailTv.setText(user.getEmail());
        // The user type is dereferenced without a check, unlike the country below.
        userTypeTv.setText(user.getType().toString());
        userNameTv.setText(user.getName());
        // A null country leaves whatever text the view already had.
        if (user.getCountry() != null) {
            userCountryTv.setText(user.getCountry().getName());
        }
    }

    private void updateTimeSlots(List<Agenda<Slot2>> timeSlots) {
        // Clearing first makes each call replace the whole display; for two agendas with 3 and 1
        // items the loop adds two sections and announces 3, then 1, inserted rows.
        timeSlotsAdapter.removeAllSections();
        for (Agenda<Slot2> t : timeSlots) {
            String sectionId = timeSlotsAdapter.addSection(new TimeSlotsSection(t));
            timeSlotsAdapter.notifyItemRangeInsertedInSection(sectionId, 0, t.getItems().size());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound views are released; the view model and both adapters outlive the view.
        unbinder.unbind();
    }

    @OnClick({R.id.general_edit_btn, R.id.industries_edit_btn, R.id.timeslots_add_btn, R.id.timeslots_delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.general_edit_btn:
                openEditGeneral();
                break;
            case R.id.industries_edit_btn:
                openEditInterests();
                break;
            case R.id.timeslots_add_btn:
                openAddTimeRange();
                break;
            case R.id.timeslots_delete_btn:
                openDeleteTimeSlot();
                break;
        }
    }

    private void openEditGeneral() {
        Intent intent = new Intent(getContext(), EditGeneralActivity.class);
        // The current session user goes under its class's simple name, the same key read back in
        // onActivityResult.
        intent.putExtra(User.class.getSimpleName(), viewModel.getUser());
        startActivityForResult(intent, editGeneralRequestCode);
    }

    private void openAddTimeRange() {
        startActivityForResult(new Intent(getContext(), AddTimeRangeActivity.class), addTimeRangeRequestCode);
    }

    private void openDeleteTimeSlot() {
        Intent intent = new Intent(getContext(), DeleteTimeSlotActivity.class);
        // The agenda list is copied into an ArrayList as the extra requires; the delete screen
        // answers with chosen Slot2 items under this same key.
        intent.putParcelableArrayListExtra(Slot2.class.getSimpleName(), new ArrayList<>(this.timeSlots));
        startActivityForResult(intent, deleteTimeSlotRequestCode);
    }

    private void openEditInterests() {
        Intent intent = new Intent(getContext(), EditInterestsActivity.class);
        intent.putParcelableArrayListExtra(EditInterestsActivity.SELECTED_INDUSTRIES_KEY, interestsAdapter.getItems());
        startActivityForResult(intent, editInterestsRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case editGeneralRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    User user = data.getParcelableExtra(User.class.getSimpleName());
                    showUser(user);
                    viewModel.saveUser(user);
                    ((MainActivity) getActivity()).populateNavHeader();
                }
                break;
            case editInterestsRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    // The edited interests replace the adapter contents directly, without a new
                    // load.
                    ArrayList<Interest> selectedInterests = data.getParcelableArrayListExtra(Interest.class.getSimpleName());
                    interestsAdapter.replaceItems(selectedInterests);
                }
                break;
            case addTimeRangeRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    // Sections are removed and the adapter told to redraw, so the old slots
                    // disappear at once.
                    timeSlotsAdapter.removeAllSections();
                    timeSlotsAdapter.notifyDataSetChanged();
                    viewModel.getTimeSlots();
                }
                break;
            case deleteTimeSlotRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<Slot2> slots = data.getParcelableArrayListExtra(Slot2.class.getSimpleName());
                    removeTimeSlots(slots);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void removeTimeSlots(ArrayList<Slot2> slots) {
        // Iterates a copy of the sections map; the cast holds because updateTimeSlots adds only
        // TimeSlotsSection instances.
        Map<String, Section> sections = timeSlotsAdapter.getCopyOfSectionsMap();
        TimeSlotsSection current;
        ArrayList<Integer> itemsToDelete;
        for (String key : sections.keySet()) {
            current = (TimeSlotsSection) sections.get(key);
            // removeSlots drops matching slots from this section and returns the removed
            // positions, which are then announced so each row animates out.
            itemsToDelete = current.removeSlots(slots);
            removeTimeSlotsFromSection(current, itemsToDelete);
        }
    }

    private void removeTimeSlotsFromSection(TimeSlotsSection section, ArrayList<Integer> items) {
        for (int i :
                items) {
            timeSlotsAdapter.notifyItemRemovedFromSection(section, i);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_profile);
    }

    @Override
    public Integer getNavId() {
        return R.id.nav_profile;
    }

    /**
     * One result handler is created with the observer and reused for every emission.
     */
    Observer<Resource<List<Agenda<Slot2>>>> timeSlotsObserver = new Observer<Resource<List<Agenda<Slot2>>>>() {
        FragmentResultHandler<List<Agenda<Slot2>>> resultHandler = new FragmentResultHandler<List<Agenda<Slot2>>>() {
            @Override
            public void onRetry() {
                viewModel.getTimeSlots();
            }

            @Override
            public void onSuccess(List<Agenda<Slot2>> data) {
                // Stored before display so openDeleteTimeSlot sends the latest list.
                timeSlots = data;
                updateTimeSlots(timeSlots);
            }
        };

        @Override
        public void onChanged(Resource<List<Agenda<Slot2>>> listResource) {
            // Each emission is passed, with fragmentManager and the root view, to the handler,
            // whose onSuccess and onRetry are defined above.
            resultHandler.handleResource(listResource, fragmentManager, getView());
        }
    };

    Observer<Resource<List<Interest>>> interestsObserver = new Observer<Resource<List<Interest>>>() {
        FragmentResultHandler<List<Interest>> resultHandler = new FragmentResultHandler<List<Interest>>() {
            @Override
            public void onRetry() {
                viewModel.getInterests();
            }

            @Override
            public void onSuccess(List<Interest> data) {
                // Replacing rather than appending keeps repeated emissions from duplicating
                // interests.
                interestsAdapter.replaceItems(data);
            }
        };

        @Override
        public void onChanged(Resource<List<Interest>> interestResource) {
            resultHandler.handleResource(interestResource, fragmentManager, getView());
        }
    };
}
