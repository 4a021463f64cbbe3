package com.norbebex.african100startups.presentation.main.main;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.messaging.FirebaseMessaging;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.di.main.MainComponentImpl;
import com.norbebex.african100startups.domain.analytics.AnalyticsTracker;
import com.norbebex.african100startups.domain.profile.AppComponents;
import com.norbebex.african100startups.model.Information;
import com.norbebex.african100startups.model.Notification;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.complete_profile.CompleteProfileActivity;
import com.norbebex.african100startups.presentation.main.agenda.AgendaFragment;
import com.norbebex.african100startups.presentation.main.attendee.AttendeeFragment;
import com.norbebex.african100startups.presentation.main.calender.CalenderFragment;
import com.norbebex.african100startups.presentation.main.chat.inbox.InboxActivity;
import com.norbebex.african100startups.presentation.main.home.HomeFragment;
import com.norbebex.african100startups.presentation.main.information.InformationDetailsFragment;
import com.norbebex.african100startups.presentation.main.information.InformationFragment;
import com.norbebex.african100startups.presentation.main.investors.InvestorsFragment;
import com.norbebex.african100startups.presentation.main.listener2.MainCallbacks;
import com.norbebex.african100startups.presentation.main.listener2.TitleCallback;
import com.norbebex.african100startups.presentation.main.master_plan.MasterPlanFragment;
import com.norbebex.african100startups.presentation.main.meetings.MeetingsFragment;
import com.norbebex.african100startups.presentation.main.notification.NotificationFragment;
import com.norbebex.african100startups.presentation.main.partners.PartnersFragment;
import com.norbebex.african100startups.presentation.main.profile.ProfileFragment;
import com.norbebex.african100startups.presentation.main.settings.SettingsFragment;
import com.norbebex.african100startups.presentation.main.settings.about.AboutFragment;
import com.norbebex.african100startups.presentation.main.startups.StartupsFragment;
import com.norbebex.african100startups.presentation.main.vote.VoteFragment;
import com.norbebex.african100startups.presentation.main.wish_list.investor.InvestorWishlistFragment;
import com.norbebex.african100startups.presentation.main.wish_list.startup.StartupWishlistFragment;
import com.norbebex.african100startups.presentation.registration.RegistrationActivity;
import com.norbebex.african100startups.util.FragmentNavigator;
import com.norbebex.african100startups.util.ServerAddress;
import com.squareup.picasso.Picasso;

/**
 * Host of the drawer screens. The MainCallbacks methods open the screens their names tell.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, AnalyticsTracker.ImageCallback, MainCallbacks,
        TitleCallback {

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Snackbar snackbar;
    @BindView(R.id.un_inbox_count_text)
    TextView unReadInboxTv;
    @BindView(R.id.un_read_inbox_count_container)
    FrameLayout unReadInboxContainer;
    @BindView(R.id.un_read_notification_count_text)
    TextView unReadNotificationTv;
    @BindView(R.id.un_read_notification_count_container)
    FrameLayout unReadNotificationContainer;
    MainActivityVM viewModel;
    AppComponents permissions;
    ViewModelFactory presenter;
    /**
     * Matched in onActivityResult. Any result for this request refreshes home, including a cancel.
     */
    int completeProfileRequestCode = 4;
    Picasso picasso;
    SessionStore session;
    A1SDatabase database;

    /**
     * Only SUCCESS touches the badge, so loading and error states leave the last count shown. A
     * null count also changes nothing, zero hides the badge, and 7 shows "7".
     */
    Observer<Resource<Integer>> notificationCountObserver = new Observer<Resource<Integer>>() {
        @Override
        public void onChanged(Resource<Integer> likeResource) {
            switch (likeResource.status) {
                case SUCCESS:
                    if (likeResource.data != null) {
                        if (likeResource.data != 0) {
                            showNotificationCount(String.valueOf(likeResource.data));
                        } else {
                            hideNotificationBadge();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Same rules as the notification badge: only a non-null SUCCESS count changes it, and zero
     * hides it.
     */
    Observer<Resource<Integer>> inboxCountObserver = new Observer<Resource<Integer>>() {
        @Override
        public void onChanged(Resource<Integer> likeResource) {
            switch (likeResource.status) {
                case SUCCESS:
                    if (likeResource.data != null) {
                        if (likeResource.data != 0) {
                            showInboxCount(String.valueOf(likeResource.data));
                        } else {
                            hideInboxBadge();
                        }
                    }

                    break;
            }
        }
    };

    /**
     * The order matters. Views are bound before the toolbar uses them. Injection runs before the
     * factory, session and picasso are read. Permissions are loaded before checkProfileCompletion
     * reads them. Observers are attached before the loads start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setupToolbar();
        injectDependencies();
        createViewModel();
        initAppComponent();
        populateNavHeader();
        updateNotificationTopic();
        checkProfileCompletion();
        showCompleteProfileSnackbar();
        observeUnreadCounts();
        fetchInitialData();
        registerUserProperties();
    }

    /**
     * Needs the injected session, so it runs after injectDependencies. The key strings are kept
     * exactly as they are.
     */
    private void registerUserProperties() {
        timber.log.Timber.tag("userId").d(session.getUserId());
        timber.log.Timber.tag("userAuth").d(session.getUserAuth());
    }

    /**
     * loadUnreadNotificationCount fills the notification count and loadUnreadInboxCount the inbox count.
     * Both observers are already attached when these run.
     */
    private void fetchInitialData() {
        viewModel.loadUnreadNotificationCount();
        viewModel.loadUnreadInboxCount();
    }

    /**
     * Both observers use this activity as lifecycle owner, so updates stop when it is destroyed.
     */
    private void observeUnreadCounts() {
        viewModel.getUnreadNotificationCount().observe(MainActivity.this,
                notificationCountObserver);
        viewModel.getUnreadInboxCount().observe(this, inboxCountObserver);
    }

    /**
     * Needs the injected factory. The view model outlives configuration changes, so the counts
     * survive a rotation.
     */
    private void createViewModel() {
        viewModel =
                ViewModelProviders.of(this, presenter).get(MainActivityVM.class);
    }

    /**
     * The session settings are handed to the app before the permissions object is read. Every
     * permission check in this class goes through that object.
     */
    private void initAppComponent() {
        A1SApp.getApp(this)
                .setUserSession(session.getType());
        permissions = A1SApp.getApp(this).getDomainRepository();
    }

    /**
     * Built here but only shown by showProfile and openMeetings, when the API component is enabled and
     * the session is not logged in. Its action also clears the fragment back stack.
     */
    private void showCompleteProfileSnackbar() {
        snackbar = Snackbar.make(drawerLayout, R.string.complet_profile_first,
                Snackbar.LENGTH_LONG)
                .setAction("Complete", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openCompleteProfile();
                        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }).setActionTextColor(ContextCompat.getColor(this,
                        R.color.colorPrimary));
    }

    /**
     * With the API component enabled and no login, home is not shown now. It appears only after
     * the profile completion screen returns, through onActivityResult.
     */
    private void checkProfileCompletion() {
        if (permissions.getApiComponent().isAllowed()) {
            if (!session.isProfileCompleted()) {
                openCompleteProfile();
            } else {
                showHome();
            }
        } else {
            showHome();
        }
    }

    /**
     * The result arrives in onActivityResult under completeProfileRequestCode.
     */
    private void openCompleteProfile() {
        startActivityForResult(new Intent(MainActivity.this, CompleteProfileActivity.class),
                completeProfileRequestCode);
    }

    /**
     * Fills session, database, picasso and presenter. Any earlier use of these fields would find
     * null.
     */
    private void injectDependencies() {
        MainComponentImpl.builder()
                .appComponent(A1SApp.getApp(this).getAppComponent())
                .build().inject(this);
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound toolbar, drawer and nav view. The
     * built-in title is hidden because showTitle writes to toolbarTitle instead.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navView.setNavigationItemSelectedListener(this);
    }

    /**
     * When the drawer is open, Back only closes it and the fragment stack stays as it is.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Each drawer item maps to a screen. nav_home pops every back stack entry, because a null
        // name with INCLUSIVE pops everything and leaves the root home fragment.
        switch (item.getItemId()) {
            case R.id.nav_home:
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            case R.id.nav_my_calender:
                openCalendar();
                break;
            case R.id.nav_agenda:
                openAgenda();
                break;
            case R.id.nav_startups:
                showStartups();
                break;
            case R.id.nav_investors:
                showInvestors();
                break;
            case R.id.nav_meetings:
                openMeetings();
                break;
            case R.id.nav_partners:
                showPartners();
                break;
            case R.id.nav_attendees:
                showAttendees();
                break;
            case R.id.nav_favorite:
                showFavorites();
                break;
            case R.id.nav_profile:
                showProfile();
                break;
            case R.id.nav_settings:
                showSettings();
                break;
            case R.id.nav_master_plan:
                showMasterPlan();
                break;
            case R.id.nav_information:
                showInformation();
                break;
            case R.id.nav_vote:
                showVote();
                break;
            case R.id.nav_logout:
                logout();
                // Returns without closing the drawer, because logout finishes this activity.
                return true;
            default:
                break;
        }

        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Home is the root fragment. The launch intent is read 100 ms later, after this method
     * returns. This also runs after each return from profile completion, so the same launch extras
     * are read again.
     */
    public void showHome() {
        showRootFragment(HomeFragment.newInstance());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handleLaunchIntent();
            }
        }, 100);

    }

    @Override
    public void showAbout() {
        addFragment(AboutFragment.newInstance());
    }

    @Override
    public void openAgenda() {
        replaceFragment(AgendaFragment.newInstance());
    }

    public void showStartups() {
        replaceFragment(StartupsFragment.newInstance());
    }

    public void showInvestors() {
        replaceFragment(InvestorsFragment.newInstance());
    }

    /**
     * Only the startup and investor types open a wishlist. Any other enabled type does nothing,
     * and the drawer still closes.
     */
    public void showFavorites() {
        if (permissions.getServiceComponent().isEligible()) {
            switch (permissions.getServiceComponent().getAccessLevel()) {
                case startup:
                    showStartupWishlist();
                    break;
                case investor:
                    showInvestorWishlist();
                    break;
            }
        } else {
            Snackbar.make(findViewById(R.id.drawer_layout),
                    "Sorry, you're not allowed to show favorite.", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * With the API component disabled, the profile always opens. With it enabled, a login is
     * required, otherwise the complete-profile prompt is shown.
     */
    public void showProfile() {
        if (permissions.getApiComponent().isAllowed()) {
            if (session.isProfileCompleted()) {
                replaceFragment(ProfileFragment.newInstance());
            } else {
                snackbar.show();
            }
        } else {
            replaceFragment(ProfileFragment.newInstance());
        }
    }

    /**
     * Voting is gated by the resource component, with no login check.
     */
    public void showVote() {
        if (permissions.getResourceComponent().isAllowed()) {
            replaceFragment(VoteFragment.newInstance());
        } else {
            Snackbar.make(findViewById(R.id.drawer_layout),
                    "Sorry, you don't have access to voting.", Snackbar.LENGTH_LONG).show();
        }
    }

    public void showPartners() {
        replaceFragment(PartnersFragment.newInstance());
    }

    private void showInvestorWishlist() {
        replaceFragment(InvestorWishlistFragment.newInstance());
    }

    private void showStartupWishlist() {
        replaceFragment(StartupWishlistFragment.newInstance());
    }

    /**
     * Three outcomes: enabled and logged in opens meetings, enabled but not logged in shows the
     * complete-profile prompt, and disabled refuses.
     */
    @Override
    public void openMeetings() {
        if (permissions.getApiComponent().isAllowed()) {
            if (session.isProfileCompleted()) {
                replaceFragment(MeetingsFragment.newInstance());
            } else {
                snackbar.show();
            }
        } else {
            Snackbar.make(findViewById(R.id.drawer_layout),
                    "Sorry, you're not allowed to view this page", Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void openCalendar() {
        replaceFragment(CalenderFragment.newInstance());
    }

    public void showNotifications() {
        addFragment(NotificationFragment.newInstance());
    }

    public void showSettings() {
        replaceFragment(SettingsFragment.newInstance());
    }

    /**
     * Ids with no matching drawer item are ignored.
     */
    @Override
    public void onPositionSelected(int id) {
        MenuItem item = navView.getMenu().findItem(id);
        if (item != null) {
            item.setChecked(true);
        }
    }

    public void showInformation() {
        replaceFragment(InformationFragment.newInstance());
    }

    @Override
    public void openInformationDetails(Information information) {
        addFragment(InformationDetailsFragment.newInstance(information));

    }

    /**
     * Opens the inbox. Reached from the inbox button and from chat notifications.
     */
    @Override
    public void openChats() {
        startActivity(new Intent(MainActivity.this, InboxActivity.class));
    }

    public void showAttendees() {
        replaceFragment(AttendeeFragment.newInstance());
    }

    public void showMasterPlan() {
        replaceFragment(MasterPlanFragment.newInstance());
    }

    /**
     * Used for screens opened on top of the current one: About, notifications and information
     * details.
     */
    private void addFragment(Fragment fragment) {
        FragmentNavigator.showFragment(getSupportFragmentManager(), fragment,
                fragmentContainer.getId(), true, false);
    }

    private void showRootFragment(Fragment fragment) {
        FragmentNavigator.showFragment(getSupportFragmentManager(), fragment,
                fragmentContainer.getId(), false, false);
    }

    private void replaceFragment(Fragment fragment) {
        FragmentNavigator.showFragment(getSupportFragmentManager(), fragment,
                fragmentContainer.getId(), true, true);
    }

    /**
     * Other request codes go to super, so fragments that started activities for a result still
     * receive it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == completeProfileRequestCode) {
            refreshHomeAfterProfile();

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Deferred by 50 ms so the fragment transaction runs after onActivityResult returns rather
     * than inside it, which happens before the activity resumes.
     */
    private void refreshHomeAfterProfile() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showHome();
            }
        }, 50);
    }

    /**
     * The topic is dropped at once. Clearing the session and calling clearAllTables() run off the main thread,
     * and the registration screen starts without waiting for them to finish.
     */
    private void logout() {

        FirebaseMessaging.getInstance().unsubscribeFromTopic("General");
        new AppExecutors().getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                session.clearSession();
                database.clearAllTables();
            }
        });

        startActivity(new Intent(MainActivity.this, RegistrationActivity.class));
        finish();
    }

    /**
     * Reads header view 0 and needs the injected picasso and session. The image URL is a fixed
     * prefix followed by session.getImage().
     */
    public void populateNavHeader() {
        ImageView userImage = navView.getHeaderView(0).findViewById(R.id.user_image);
        TextView userName = navView.getHeaderView(0).findViewById(R.id.user_name_tv);
        TextView userType = navView.getHeaderView(0).findViewById(R.id.user_type_tv);
        picasso.load(ServerAddress.URL + "app/uploads/" + session.getImage())
                .into(userImage);
        userName.setText(session.getName());
        userType.setText(session.getType().getLabel());
    }

    /**
     * Wired by MainActivity_ViewBinding through a debounced listener.
     */
    @OnClick(R.id.notifications)
    public void onViewClicked() {
        showNotifications();
    }

    /**
     * Wired by MainActivity_ViewBinding. Opens the inbox through openChats.
     */
    @OnClick(R.id.inbox_btn)
    public void onInboxClicked() {
        openChats();
    }

    private void hideNotificationBadge() {
        unReadNotificationContainer.setVisibility(View.GONE);
    }

    private void hideInboxBadge() {
        unReadInboxContainer.setVisibility(View.GONE);
    }

    private void showNotificationCount(String message) {
        unReadNotificationContainer.setVisibility(View.VISIBLE);
        unReadNotificationTv.setText(message);
    }

    private void showInboxCount(String message) {
        unReadInboxContainer.setVisibility(View.VISIBLE);
        unReadInboxTv.setText(message);
    }

    @Override
    public void showTitle(String title) {
        toolbarTitle.setText(title);
    }

    // Opens the screen matching the "type" extra of the launching notification, if any.
    private void handleLaunchIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String type = bundle.getString("type");
            if (type != null) {
                // valueOf throws IllegalArgumentException for a type string that is not an enum
                // constant. Enum values not listed below open nothing.
                Notification.NotificationType notificationType =
                        Notification.NotificationType.valueOf(type);
                switch (notificationType) {
                    case calender:
                        openCalendar();
                        break;
                    case chat:
                        openChats();
                        break;
                    case meeting:
                        openMeetings();
                        break;
                }
            }
        }
    }

    /**
     * Only a first run subscribes to "General". Every later launch unsubscribes, as does logout.
     */
    private void updateNotificationTopic() {
        if (session.isAllowNotifications()) {
            FirebaseMessaging.getInstance()
                    .subscribeToTopic("General");
        } else {
            FirebaseMessaging.getInstance()
                    .unsubscribeFromTopic("General");
        }
    }

    /**
     * Passes the URL and the app-wide tracker to AnalyticsTracker.
     */
    @Override
    public void onImageTracked(String imageUrl) {
        AnalyticsTracker.trackImageView(imageUrl,
                A1SApp.getApp(this).getTracker());

    }

}
