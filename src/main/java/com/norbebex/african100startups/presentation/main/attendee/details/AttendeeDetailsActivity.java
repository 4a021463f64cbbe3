/*
 * Shows one attendee's profile, read from the "attendeeKey" extra, and for speakers also their
 * sessions, loaded through AttendeeDetailsViewModel. onCreate binds views and injects dependencies
 * before it reads the attendee and creates the view model. Session rows either toggle calendar
 * state through the view model or open session details. Replies from the detail screen and from
 * the time slot picker both return to onActivityResult under request code 1179. Both exits,
 * toolbar up and back, return the adapter's sessions under "agendaKey" with result code 1426.
 */
package com.norbebex.african100startups.presentation.main.attendee.details;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.di.attendee.AppComponentBuilder;
import com.norbebex.african100startups.data.speaker.model.SpeakerInfo;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.domain.handler.SnackbarResultHandler;
import com.norbebex.african100startups.model.Attendee;
import com.norbebex.african100startups.model.Session;
import com.norbebex.african100startups.model.User;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.main.agenda.adapter.AgendaAdapter;
import com.norbebex.african100startups.presentation.main.agenda.details.AgendaDetailsActivity;
import com.norbebex.african100startups.presentation.main.attendee.details.adapter.SpeakerAgendaItemsAdapter;
import com.norbebex.african100startups.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.african100startups.presentation.pick_time_slot.PickTimeSlotActivity;
import com.norbebex.african100startups.util.ImageLoader;
import com.squareup.picasso.Picasso;

import android.support.v7.widget.DefaultItemAnimator;

import java.util.List;

import javax.inject.Inject;

public class AttendeeDetailsActivity extends AppCompatActivity implements AgendaAdapter.AgendaActionListener {

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning from a child screen records another profile
        // view.
        ICAnalytics.getInstance().trackProfile("attendee_details");
    }

    @BindView(R.id.cover_image)
    ImageView coverImage;

    @BindView(R.id.progress_circular)
    ProgressBar progressCircular;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.name_tv)
    TextView nameTv;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.bio_tv)
    TextView bioTv;

    @BindView(R.id.bio_title)
    View bioTitleView;

    @BindView(R.id.sessions)
    TextView sessions;

    @BindView(R.id.agenda_items_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.schedule_meeting_icon)
    ImageView scheduleMeetingIcon;

    @BindView(R.id.meeting_pb)
    ProgressBar meetingPb;

    @Inject
    ViewModelFactory viewModelFactory;

    private AttendeeDetailsViewModel viewModel;

    @Inject
    Picasso picasso;

    private Attendee attendee;

    private SpeakerAgendaItemsAdapter agendaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendee_details);

        ButterKnife.bind(this);
        // Injection must come before ViewModelProviders.of below, which needs viewModelFactory,
        // and before bindAttendee, which needs picasso.
        AppComponentBuilder.builder()
                .appComponent(A1SApp.getApp(this).getAppComponent())
                .build()
                .inject(this);

        Intent intent = getIntent();
        // The starting intent must carry the attendee under this key, because it is used directly
        // on the next line and throughout the screen.
        attendee = intent.getParcelableExtra("attendeeKey");
        ICAnalytics.getInstance().trackValueEvent("view_attendee", attendee.getId());

        // ViewModelProviders returns the same view model after a configuration change, so
        // getSpeakerAgenda can reuse data that is already loaded.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AttendeeDetailsViewModel.class);

        // Only speakers have sessions to list
        if (attendee.getType() == User.UserRole.Speaker) {
            // Observation starts before setupAgendaList creates agendaAdapter; this works because
            // LiveData delivers only to observers that are at least started, so onSuccess cannot
            // run before onCreate returns.
            loadSpeakerAgenda();
        } else {
            sessions.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        setupToolbar();

        setupAgendaList();

        bindAttendee();
    }

    private void setupAgendaList() {
        // The activity is passed as the action listener, so session rows call
        // onAddToCalendarClicked and onItemClicked here.
        agendaAdapter = new SpeakerAgendaItemsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(agendaAdapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Rows added by addItems fade in over 500 ms.
        animator.setAddDuration(500);
        recyclerView.setItemAnimator(animator);
    }

    private void loadSpeakerAgenda() {
        // Each retry calls this method again and registers a new observer on the LiveData the view
        // model returns.
        viewModel.getSpeakerAgenda(attendee.getId()).observe(this, new Observer<Resource<List<Session>>>() {
            FragmentResultHandler<List<Session>> handler = new FragmentResultHandler<List<Session>>() {

                @Override
                public void onRetry() {
                    loadSpeakerAgenda();
                }

                @Override
                public void onSuccess(List<Session> data) {
                    // The list height below is set explicitly from the item count: for example, 3
                    // sessions give three times the _150sdp dimension in pixels, and an empty list
                    // gives 0.
                    agendaAdapter.addItems(data);
                    // Size the list so every session card fits inside the scrolling layout
                    recyclerView.getLayoutParams().height = (int) (data.size() * getResources().getDimension(R.dimen._150sdp));
                }
            };

            @Override
            public void onChanged(Resource<List<Session>> resource) {
                // The handler is given the platform fragment manager and the content view; how
                // each resource status is shown is decided inside FragmentResultHandler.
                handler.handleResource(resource, getFragmentManager(), findViewById(R.id.content_view));
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // The title is hidden in the action bar because the name is shown in nameTv.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Sends back the same key, payload and result code as onBackPressed, so both ways
                // out return the same data.
                data.putParcelableArrayListExtra("agendaKey", agendaAdapter.getItems());
                setResult(1426, data);
                // finishAfterTransition exists only from Lollipop (API 21) on, so older versions
                // fall back to a plain finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

    }

    private void bindAttendee() {
        ImageLoader.loadImage(picasso, coverImage, progressCircular, attendee.getImage());
        nameTv.setText(attendee.getName());
        titleTv.setText(attendee.getTitle());
        // A null bio and an empty bio both hide the bio title and the bio text together.
        if (attendee.getBio() == null || attendee.getBio().length() == 0) {
            setBioVisibility(View.GONE);
        } else {
            setBioVisibility(View.VISIBLE);
            bioTv.setText(attendee.getBio());
        }

        // Speakers get no message or schedule-meeting buttons; they get only their session list.
        if (attendee.getType().equals(User.UserRole.Speaker)) {
            findViewById(R.id.message_btn).setVisibility(View.GONE);
            findViewById(R.id.schedule_meeting_btn).setVisibility(View.GONE);
        }
    }

    private void setBioVisibility(int visibility) {
        bioTitleView.setVisibility(visibility);
        bioTv.setVisibility(visibility);
    }

    /**
     * Both buttons reach this method through the debouncing click listeners set up in the view
     * binding, and it switches on the clicked id.
     */
    @OnClick({R.id.message_btn, R.id.schedule_meeting_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_btn:
                Intent intent = new Intent(this, MessagesActivity.class);
                intent.putExtra("inboxIdKey", attendee.getId());
                startActivity(intent);
                break;
            case R.id.schedule_meeting_btn:
                Intent pickTimeIntent = new Intent(this, PickTimeSlotActivity.class);
                pickTimeIntent.putExtra("receiverIdKey", attendee.getId());
                // This shares request code 1179 with opening a session; onActivityResult tells the
                // replies apart by result code, 15987 for a session and 619 for a time slot.
                startActivityForResult(pickTimeIntent, 1179);
                break;
        }
    }


    @Override
    public void onAddToCalendarClicked(final Session session) {
        // The row is marked pending before the request starts; onFinished later hands the session
        // back to updateItem.
        agendaAdapter.markPending(session);
        viewModel.toggleFavorite(session).observe(this, new Observer<Resource<Object>>() {
            SnackbarResultHandler handler = new SnackbarResultHandler() {
                // The view model chose add or remove from this same flag before the call, so
                // flipping it after success keeps it in step: "1" becomes "0", and any other value
                // becomes "1".
                @Override
                public void onDataReady() {
                    // Flip the local calendar flag once the server accepted the change
                    if (session.isAddedToCalendar().equals("1")) {
                        session.setAddedToCalendar("0");
                    } else {
                        session.setAddedToCalendar("1");
                    }
                }

                @Override
                public void onFinished() {
                    // The session's flag has changed only if onDataReady ran before this.
                    agendaAdapter.updateItem(session);
                }
            };

            @Override
            public void onChanged(Resource<Object> resource) {
                handler.handleResource(resource, findViewById(R.id.content_view));
            }
        });

    }

    @Override
    public void onItemClicked(Session session) {

        Intent intent = new Intent(this, AgendaDetailsActivity.class);
        // onActivityResult reads the returned session under this same key when the result code is
        // 15987.
        intent.putExtra("agenda item key", session);
        startActivityForResult(intent, 1179);

    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("agendaKey", agendaAdapter.getItems());
        setResult(1426, data);
        // supportFinishAfterTransition does the API-level check itself, unlike the toolbar
        // handler.
        supportFinishAfterTransition();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both child screens answer request 1179, and the result code picks the branch; any other
        // combination, including a cancel, is ignored.
        if (requestCode == 1179 && resultCode == 15987) {
            Session session = data.getParcelableExtra("agenda item key");
            agendaAdapter.updateItem(session);
        } else if (requestCode == 1179 && resultCode == 619) {
            // The picker returns a SpeakerInfo whose slot id and day id make up the meeting
            // request.
            SpeakerInfo slot = data.getParcelableExtra("time slot key");
            // The progress bar replaces the icon until onFinished swaps them back, whether or not
            // the request succeeded.
            meetingPb.setVisibility(View.VISIBLE);
            scheduleMeetingIcon.setVisibility(View.GONE);
            viewModel.scheduleMeeting(attendee.getId(), slot.getSlotId(), slot.getDayId()).observe(this, new Observer<Resource<Object>>() {
                SnackbarResultHandler handler = new SnackbarResultHandler() {
                    @Override
                    public void onDataReady() {
                        Snackbar.make(findViewById(R.id.content_view),
                                getString(R.string.success_meeting_request), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinished() {
                        meetingPb.setVisibility(View.GONE);
                        scheduleMeetingIcon.setVisibility(View.VISIBLE);
                    }
                };

                @Override
                public void onChanged(Resource<Object> resource) {
                    handler.handleResource(resource, findViewById(R.id.content_view));
                }
            });
        }
    }

}
