/*
 * Hosts two tabs, the user's meetings and incoming meeting requests, and wires both to
 * repositories built from the app component. onCreate creates a CategoryRepository and a
 * MeetingRepository, forwards every meeting status change from the request repository into the
 * other repository's alerts, and builds the pager adapter with both child fragments.
 * onActivityCreated later attaches that adapter to the bound ViewPager and TabLayout. Because the
 * adapter and repositories are made in onCreate, they exist before any view is bound and survive
 * view recreation, and the child fragments receive their repositories through setters rather than
 * arguments.
 */
package com.norbebex.african100startups.presentation.main.meetings;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.di.component.AppComponent;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.category.CategoryRepository;
import com.norbebex.african100startups.data.meetings.MeetingRepository;
import com.norbebex.african100startups.model.TrackSession;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.presentation.main.meetings.adapter.MeetingsPagerAdapter;
import com.norbebex.african100startups.presentation.main.meetings.requested_meetings.MeetingRequestsFragment;
import com.norbebex.african100startups.presentation.main.meetings.user_meetings.UserMeetingsFragment;

public class MeetingsFragment extends BaseMainFragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Built once in onCreate and reused whenever the view is recreated; setupViewPager attaches it
     * to the pager.
     */
    MeetingsPagerAdapter pagerAdapter;
    /**
     * Given to the "Meetings" tab, and its alerts are fed status updates from requestRepository.
     */
    private CategoryRepository userRepository;
    private MeetingRepository requestRepository;
    Unbinder binder;

    public static MeetingsFragment newInstance(){
        return new MeetingsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: observeUserUpdates and setupPages both dereference the repositories, so
        // these must be created first.
        initRepositories();
        observeUserUpdates();
        setupPages();
    }

    @Override
    public void onResume() {
        super.onResume();
        ICAnalytics.getInstance().trackProfile("meetings");
    }

    private void observeUserUpdates() {
        // The fragment itself, not its view, is the lifecycle owner, so forwarding follows the
        // fragment's lifecycle across view recreation.
        requestRepository.getMeetingStatus().observe(this, new Observer<TrackSession>() {
            @Override
            public void onChanged(TrackSession session) {
                // Forward each status update to the user meetings repository
                userRepository.getAlerts().setValue(session);
            }
        });
    }

    private void setupPages() {
        // The child fragment manager makes the two tab fragments children of this fragment.
        pagerAdapter  = new MeetingsPagerAdapter(getChildFragmentManager());
        UserMeetingsFragment meetingsFragment = UserMeetingsFragment.newInstance();
        meetingsFragment.setMeetingRepository(userRepository);
        // Tabs follow insertion order, so "Meetings" is position 0 and "Requested Meetings" is
        // position 1.
        pagerAdapter.addFragment("Meetings", meetingsFragment);

        MeetingRequestsFragment requestsFragment = MeetingRequestsFragment.newInstance();
        requestsFragment.setRepository(requestRepository);
        pagerAdapter.addFragment("Requested Meetings", requestsFragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meetings_fragment, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViewPager();
    }

    private void initRepositories() {
        // Both repositories share the same SessionStore and ApiService from the app-wide
        // component; note that the two constructors take them in opposite order.
        final AppComponent appComponent = A1SApp.getApp(getActivity()).getAppComponent();
        final SessionStore sessionStore = appComponent.getLocalStore();
        final ApiService apiService = appComponent.getApiService();
        userRepository = new CategoryRepository(sessionStore, apiService);
        requestRepository = new MeetingRepository(apiService, sessionStore);
    }

    private void setupViewPager() {
        // Runs after onCreateView has bound viewPager and tabLayout; setupWithViewPager takes the
        // tab labels from the adapter's getPageTitle.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view fields are cleared; pagerAdapter and the repositories remain for the next
        // view.
        binder.unbind();
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_meetings);
    }

    @Override
    public Integer getNavId() {
        return R.id.nav_meetings;
    }
}
