/*
 * Shows one session's details, lists its speakers, and lets the user add it to or remove it from
 * their calendar. The session arrives as a Parcelable under "agenda item key". onCreate binds the
 * views, gets the view model and Picasso from the app component, sets up the speaker list, then
 * binds the session and starts loading speakers. Without the extra it shows a toast and finishes.
 * The calendar button sends a request through AgendaDetailsVM and flips the local flag when data
 * arrives. Leaving by back or the toolbar returns the possibly changed session with result code
 * 15987.
 */
package com.norbebex.african100startups.presentation.main.agenda.details;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.di.component.AppComponent;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.domain.handler.SnackbarResultHandler;
import com.norbebex.african100startups.model.Attendee;
import com.norbebex.african100startups.model.Session;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.main.attendee.adapter.AttendeeAdapter;
import com.norbebex.african100startups.presentation.main.attendee.details.AttendeeDetailsActivity;
import com.norbebex.african100startups.presentation.main.chat.messages.MessagesActivity;
import com.squareup.picasso.Picasso;

import android.support.v7.widget.DefaultItemAnimator;

import java.util.List;

public class AgendaDetailsActivity extends AppCompatActivity implements AttendeeAdapter.OnAttendeeClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.agenda_title)
    TextView agendaTitle;
    @BindView(R.id.agenda_date)
    TextView agendaDate;
    @BindView(R.id.agenda_from_to)
    TextView agendaFromTo;
    @BindView(R.id.add_to_calender_icon)
    ImageView addToCalenderIcon;
    @BindView(R.id.add_to_calendar_text)
    TextView addToCalendarText;
    @BindView(R.id.speaker_recycler)
    RecyclerView speakerRecycler;
    @BindView(R.id.pb)
    ProgressBar pb;
    /**
     * The session being shown. Its calendar flag is changed in place, and this same object is sent
     * back as the result.
     */
    private Session agendaItem;
    private AgendaDetailsVM viewModel;
    private Picasso picasso;
    private ViewModelFactory viewModelFactory;
    private AttendeeAdapter speakerAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        ICAnalytics.getInstance().trackProfile("agenda_details");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_agend_details);
        ButterKnife.bind(this);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle(R.string.session);
        // The toolbar's up arrow does the same as onBackPressed, so both exits return the session.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("agenda item key", agendaItem);
                // Callers read the session back from "agenda item key" under result code 15987.
                setResult(15987, i);
                AgendaDetailsActivity.this.supportFinishAfterTransition();
            }
        });
        AppComponent appComponent = A1SApp.getApp(this).getAppComponent();
        this.viewModelFactory = appComponent.getPresentation();
        // ViewModelProviders keeps the same AgendaDetailsVM across configuration changes, so its
        // cached speaker result survives a rotation.
        this.viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(AgendaDetailsVM.class);
        this.picasso = appComponent.getPicasso();
        // The adapter must exist before setupSpeakerRecycler attaches it.
        speakerAdapter = AttendeeAdapter.createForSpeakers(this,picasso);
        setupSpeakerRecycler();
        // bindAgendaDetails, loadSpeakers and the analytics call all read agendaItem, so they run
        // only after it has been set.
        if (getIntent().hasExtra("agenda item key")) {
            this.agendaItem = getIntent().getParcelableExtra("agenda item key");
            this.bindAgendaDetails();
            loadSpeakers();
            ICAnalytics.getInstance().trackValueEvent("view_agenda_session",agendaItem.getId());
        } else {
            Toast.makeText(this.getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }

    private void setupSpeakerRecycler() {
        speakerRecycler.setAdapter(speakerAdapter);
        final DefaultItemAnimator animator = new DefaultItemAnimator();
        // New speaker rows animate in over 500 ms.
        animator.setAddDuration(500);
        speakerRecycler.setItemAnimator(animator);
        speakerRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    private void loadSpeakers() {
        // The handler is a field of the observer, so one instance serves every emission.
        this.viewModel.getSpeakers(this.agendaItem.getId()).observe(this, new Observer<Resource<List<Attendee>>>() {
            FragmentResultHandler<List<Attendee>> handler = new FragmentResultHandler<List<Attendee>>() {


                @Override
                public void onRetry() {
                    // getSpeakers returns the same LiveData this observer already watches, so a
                    // refetch's result still arrives here.
                    viewModel.getSpeakers(agendaItem.getId());
                }

                @Override
                public void onSuccess(List<Attendee> data) {
                    speakerAdapter.replaceItems(data);
                }
            };

            @Override
            public void onChanged(Resource<List<Attendee>> listResource) {
                this.handler.handleResource(listResource, getFragmentManager(), findViewById(R.id.content_view));
            }
        });
    }

    private void bindAgendaDetails() {
        this.agendaTitle.setText(this.agendaItem.getTitle());
        String fromTo = this.agendaItem.getTimeFrom() + " - " + this.agendaItem.getTimeTo();
        this.agendaFromTo.setText(fromTo);
        // Only exactly "1" counts as added. The label and icon visibility below follow this flag.
        boolean isAdded = this.agendaItem.isAddedToCalendar().equals("1");

        String eventDate = this.agendaItem.getDayLabel(this);
        this.agendaDate.setText(eventDate);
        this.addToCalendarText.setText(getText(isAdded ? R.string.remove_from_calendar :R.string.add_to_my_calendar));
        this.addToCalenderIcon.setVisibility(isAdded ? View.GONE : View.VISIBLE);
        this.addToCalenderIcon.setImageResource(R.mipmap.add_to_calender_icon);
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent();
        i.putExtra("agenda item key", agendaItem);
        setResult(15987, i);
        this.supportFinishAfterTransition();
    }

    /**
     * Opens the attendee's details with request code 17787. onActivityResult handles only that
     * code.
     */
    @Override
    public void onAttendeeClick(Attendee item, ImageView sharedImage) {
        Intent intent = new Intent(this, AttendeeDetailsActivity.class);
        intent.putExtra("attendeeKey", item);
        startActivityForResult(intent,17787);
    }

    @Override
    public void onSendMessageClick(Attendee item) {
        Intent launchMessageIntent = new Intent(this, MessagesActivity.class);
        launchMessageIntent.putExtra("inboxIdKey", item.getId());
        startActivity(launchMessageIntent);
    }

    @OnClick(R.id.add_to_calendar)
    public void onViewClicked() {
        // The icon stays hidden while the request runs. It is shown again when the request ends
        // and the session is not added.
        this.pb.setVisibility(View.VISIBLE);
        this.addToCalenderIcon.setVisibility(View.GONE);
        // updateCalendarStatus chooses remove or add from the flag as it is now. Each click
        // creates a new LiveData and a new observer.
        this.viewModel.updateCalendarStatus(this.agendaItem).observe(this, new Observer<Resource<Object>>() {
            SnackbarResultHandler handler = new SnackbarResultHandler() {


                @Override
                public void onDataReady() {
                   // The response content is not read. On data the flag is simply inverted, and
                   // the label and icon follow it.
                   toggleCalendarStatus();
                }

                @Override
                public void onFinished() {
                    // Runs after onDataReady when data arrived, so the icon reflects the flag
                    // after the toggle. If there was no data, the icon reflects the old flag.
                    pb.setVisibility(View.GONE);
                    addToCalenderIcon.setVisibility(agendaItem.isAddedToCalendar().equals("1") ? View.GONE : View.VISIBLE);
                }
            };

            @Override
            public void onChanged(Resource<Object> objectResource) {
                this.handler.handleResource(objectResource, findViewById(R.id.content_view));
            }
        });
    }

    /**
     * Inverts the flag and updates the icon and label to match. Any value other than "1" is
     * treated as not added and becomes "1".
     */
    private void toggleCalendarStatus(){
        if (this.agendaItem.isAddedToCalendar().equals("1")) {
            this.agendaItem.setAddedToCalendar("0");
            this.addToCalenderIcon.setVisibility(View.VISIBLE);
            this.addToCalendarText.setText(R.string.add_to_my_calendar);

        } else {
            this.agendaItem.setAddedToCalendar("1");
            this.addToCalenderIcon.setVisibility(View.GONE);
            this.addToCalendarText.setText(R.string.remove_from_calendar);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the attendee screen's result code 1426. The returned list is matched to
        // this session by equals, and the flag is toggled only when the two differ. For example,
        // "1" here and "0" there sets this session to "0".
        if (requestCode==17787 && resultCode==1426){
            List<Session> returned = data.getParcelableArrayListExtra("agendaKey");
            if (returned.contains(agendaItem)){
                Session rItem = returned.get(returned.indexOf(agendaItem));
                if (!rItem.isAddedToCalendar().equals(agendaItem.isAddedToCalendar())){
                    toggleCalendarStatus();
                }
            }
        }
    }
}
