/*
 * Shows the event attendee list and lets the user open an attendee, message them, filter by role,
 * or request a meeting. After injection in onCreate, onActivityCreated builds the snackbar and
 * adapter and then observes the view model's attendee resource, whose status drives list updates,
 * error snackbars and a loading dialog. Filter choices from the bottom sheet re-filter the last
 * successful list in memory. A meeting request is a two-step flow: accept opens the time-slot
 * picker for a result, onActivityResult pushes the picked slot into timeSlotData, and its observer
 * then sends the request and reports the outcome.
 */
package com.norbebex.african100startups.presentation.main.attendee;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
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

import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Attendee;
import com.norbebex.african100startups.model.User;
import com.norbebex.african100startups.util.LabelFormatter;
import com.norbebex.african100startups.util.SnackbarHelper;
import com.norbebex.african100startups.domain.mapper.UserRoleMapper;
import com.norbebex.african100startups.domain.handler.LoadingDialogController;
import com.norbebex.african100startups.data.speaker.model.SpeakerInfo;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.presentation.main.listener.ItemConsumer;
import com.norbebex.african100startups.presentation.main.attendee.adapter.AttendeeAdapter;
import com.norbebex.african100startups.presentation.main.attendee.details.AttendeeDetailsActivity;
import com.norbebex.african100startups.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.african100startups.presentation.main.filter.FilterBottomSheet;
import com.norbebex.african100startups.presentation.main.filter.FilterItem;
import com.norbebex.african100startups.presentation.pick_time_slot.PickTimeSlotActivity;
import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.di.attendee.AppComponentBuilder;
import com.squareup.picasso.Picasso;

import android.support.v7.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AttendeeFragment extends BaseMainFragment implements
        ItemConsumer<Attendee>, AttendeeAdapter.OnAttendeeClickListener,
        FilterBottomSheet.FilterSelectionListener {

    @BindView(R.id.text)
    TextView typeTv;
    @BindView(R.id.type_frame)
    FrameLayout typeFrame;
    @BindView(R.id.attendee_recycler)
    RecyclerView attendeeRecycler;

    /**
     * Set in onCreateView and released in onDestroyView so view references do not outlive the
     * view.
     */
    Unbinder unbinder;
    /**
     * Injected view-model factory; it must be set before onCreate asks ViewModelProviders for the
     * view model.
     */
    @Inject
    ViewModelFactory presenter;
    @Inject
    Picasso picasso;

    private AttendeeViewModel viewModel;
    private Snackbar snackbar;
    private AttendeeAdapter adapter;
    private FilterBottomSheet filterSheet;
    /**
     * The same value is used to start the picker and to recognise its reply in onActivityResult.
     */
    private final int requestCode = 21;
    /**
     * Carries the time slot picked for the latest meeting request; accept swaps in a new instance
     * for each request.
     */
    private MutableLiveData<SpeakerInfo> timeSlotData = new MutableLiveData<>();

    public AttendeeFragment()
    {

    }

    @Override
    public void onResume() {
        super.onResume();

        ICAnalytics.getInstance().trackProfile("attendees");
    }

    public static AttendeeFragment newInstance() {
        return new AttendeeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.attendee_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the ViewModelProviders call, which reads the injected
        // factory; the view model is scoped to this fragment.
        AppComponentBuilder.builder()
                .appComponent(A1SApp.getApp(getActivity()).getAppComponent())
                .build()
                .inject(this);

        viewModel = ViewModelProviders.of(this, presenter).get(AttendeeViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both the snackbar and the adapter are used by attendeesObserver, so they are built
        // before it is registered; the snackbar needs getView(), which is only non-null after
        // onCreateView.
        setupSnackbar();
        setupRecycler();

        LiveData<Resource<List<Attendee>>> attendeeLiveData = viewModel.loadAttendees();
        attendeeLiveData.observe(this, attendeesObserver);
    }

    private void setupRecycler() {
        adapter = AttendeeAdapter.create(this, picasso, this);
        attendeeRecycler.setAdapter(adapter);
        attendeeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // New rows fade in over 400 ms when the adapter adds items.
        itemAnimator.setAddDuration(400);
        attendeeRecycler.setItemAnimator(itemAnimator);
    }

    private void setupSnackbar() {
        // The retry action refetches through the view model, and the result reaches this screen
        // through the same attendee LiveData already observed.
        snackbar = SnackbarHelper.makeNoConnectionSnackbar(getView(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.fetchAttendees();
            }
        });
    }

    /**
     * One loading controller per observer, so the dialog shown for LOADING is the one hidden for
     * every other status.
     */
    Observer<Resource<List<Attendee>>> attendeesObserver = new Observer<Resource<List<Attendee>>>() {
        LoadingDialogController loadingController = new LoadingDialogController();

        @Override
        public void onChanged(Resource<List<Attendee>> resource) {
            switch (resource.status) {
                case SUCCESS:
                    adapter.replaceItems(resource.data);
                    break;
                case CONNECTION_ERROR:
                    snackbar.show();
                    break;
                case ERROR:
                    Snackbar.make(getView(), getString(R.string.no_connection), Snackbar.LENGTH_SHORT).show();
                    break;
                case LOADING:
                    // Returning skips hideLoading, so the dialog stays up until a later
                    // non-LOADING status arrives.
                    loadingController.showLoading(fragmentManager);
                    return;
                default:
                    break;

            }
            loadingController.hideLoading();
        }
    };

    /**
     * Builds the filter options from every user role except Startup, Startup_owner and Speaker;
     * each item's id is the role's toString() and its label comes from getLabel().
     */
    private ArrayList<FilterItem> buildFilterItems() {
        ArrayList<FilterItem> items = new ArrayList<>();
        for (User.UserRole role : User.UserRole.values()) {
            if (role == User.UserRole.Startup
                    || role == User.UserRole.Startup_owner
                    || role == User.UserRole.Speaker) {
                continue;
            }
            items.add(new FilterItem(role.toString(), role.getLabel(), null));
        }

        return items;
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_attendees);
    }

    @Override
    public Integer getNavId() {
        return R.id.nav_attendees;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttendeeClick(Attendee attendee, ImageView imageView) {
        Intent intent = new Intent(getContext(), AttendeeDetailsActivity.class);
        // The whole attendee object is passed to the details screen under "attendeeKey".
        intent.putExtra("attendeeKey", attendee);

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imageView,
                getString(R.string.attendee_image_transtion));

        // Scene transitions need Lollipop or later; older devices start the details screen without
        // the shared image animation.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onSendMessageClick(Attendee attendee) {
        Intent messages = new Intent(getContext(), MessagesActivity.class);
        messages.putExtra("inboxIdKey", attendee.getId());
        startActivity(messages);
    }

    @OnClick(R.id.type_frame)
    public void onViewClicked() {
        // The sheet is built once and reused, so the role list is computed only on the first
        // click.
        if (filterSheet == null) {
            filterSheet = FilterBottomSheet.newInstance(buildFilterItems(), this, "Filter");
        }

        // Checking isAdded prevents showing the same sheet twice on quick repeated taps.
        if (!filterSheet.isAdded()) {
            filterSheet.show(getChildFragmentManager(), "filterSheet");
        }

    }

    @Override
    public void onFiltersSelected(List<FilterItem> filters) {
        // The label shows the number of selected filters, for example two chosen roles give a
        // count of 2 next to the attendees title.
        typeTv.setText(LabelFormatter.formatCount(getString(R.string.nav_attendees), filters.size()));

        Resource<List<Attendee>> attendeeResource = viewModel.getAttendees().getValue();
        // Filtering works on the list already held by the view model, so it only takes effect when
        // the last load succeeded; otherwise only the label changes.
        if (attendeeResource.status == Resource.Status.SUCCESS) {
            // An empty selection restores the full unfiltered list.
            if (filters.size() > 0) {
                List<User.UserRole> selectedFilters = UserRoleMapper.toUserRoles(filters);
                adapter.replaceItems(viewModel.filterAttendees(attendeeResource.data, selectedFilters));
            } else {
                adapter.replaceItems(attendeeResource.data);
            }
        }
    }

    @Override
    public void accept(Attendee attendee) {
        // Opens the slot picker for this attendee; the picked slot comes back through
        // onActivityResult under the shared request code.
        Intent intent = new Intent(getActivity(), PickTimeSlotActivity.class);
        intent.putExtra("receiverIdKey", attendee.getId());
        startActivityForResult(intent, requestCode);

        // The request is sent once the picked time slot arrives in onActivityResult
        requestMeeting(attendee);
    }

    private void requestMeeting(Attendee attendee) {
        // A fresh LiveData per request means a slot picked later only triggers the observer
        // registered for the attendee being requested now.
        timeSlotData = new MutableLiveData<>();
        timeSlotData.observe(this, new Observer<SpeakerInfo>() {
                @Override
                public void onChanged(SpeakerInfo data) {
                    // A null value, set when the picker returns without a slot, sends no request.
                    if (data != null) {

                        // The server call starts only once a slot and day are known, using the ids
                        // carried in the picked SpeakerInfo.
                        viewModel.sendMeetingRequest(attendee.getId(),
                                data.getSlotId(), data.getDayId()).observe(AttendeeFragment.this, new Observer<Resource<Object>>() {
                            LoadingDialogController loadingController = new LoadingDialogController();
                            @Override
                            public void onChanged(Resource<Object> response) {
                                switch (response.status) {
                                    case SUCCESS:
                                        Snackbar.make(getView(),
                                                getString(R.string.success_meeting_request), Snackbar.LENGTH_SHORT).show();
                                        break;
                                    case LOADING:
                                        // As in attendeesObserver, LOADING keeps the dialog open
                                        // by returning before hideLoading.
                                        loadingController.showLoading(fragmentManager);
                                        return;
                                    case ERROR:
                                        Snackbar.make(getView(), response.message, Snackbar.LENGTH_SHORT).show();
                                    default:
                                        break;
                                }
                                loadingController.hideLoading();
                            }
                        });
                    }
                }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Replies for other request codes are ignored, so timeSlotData is only set for the picker
        // started in accept.
        if (requestCode == this.requestCode) {
            // 619: a time slot was picked and is attached to the result
            if (resultCode == 619) {
                // The slot is read from the result intent under "time slot key" and passed on to
                // the waiting observer.
                SpeakerInfo speaker = data.getParcelableExtra("time slot key");
                timeSlotData.setValue(speaker);
            } else {
                timeSlotData.setValue(null);
            }
        }
    }
}
