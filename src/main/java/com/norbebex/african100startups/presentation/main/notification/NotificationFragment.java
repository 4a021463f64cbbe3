/*
 * Screen that lists the user's notifications. The adapter is created once in onCreate, and each
 * new view is bound with ButterKnife and given that adapter in onActivityCreated. The view model
 * is fetched and observed only on the first onActivityCreated, and every successful result is
 * appended to the adapter. Resource updates go to a FragmentResultHandler along with the inherited
 * fragmentManager and the current view. Row clicks come back through onRowClick and move to
 * another screen through the inherited navigator.
 */
package com.norbebex.african100startups.presentation.main.notification;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.support.v7.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.model.Notification;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.presentation.main.listener.ImageLoader;
import com.norbebex.african100startups.presentation.main.notification.adapter.NotificationAdapter;

import java.util.List;

/**
 * The ImageLoader callback is used for row clicks: onRowClick opens a screen chosen by the
 * notification type and does not use the image.
 */
public class NotificationFragment extends BaseMainFragment implements ImageLoader<Notification> {

    @BindView(R.id.notification_recycler)
    RecyclerView notificationRecycler;
    /**
     * Created in onCreate and kept for the fragment's lifetime, so rows loaded earlier survive
     * when the view is destroyed and rebuilt.
     */
    private NotificationAdapter adapter;
    private ViewModelFactory viewModelFactory;
    private NotificationViewModel viewModel;
    /**
     * Holds the ButterKnife binding for the current view; it is replaced on every onCreateView and
     * released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public void onResume() {
        super.onResume();
        ICAnalytics.getInstance().trackProfile("notifications");
    }

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory and the Picasso instance both come from the application's component.
        viewModelFactory = A1SApp.getApp(getActivity()).getAppComponent().getViewModelFactory();
        adapter = new NotificationAdapter(A1SApp.getApp(getActivity()).getAppComponent().getPicasso(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_fragment, container, false);
        // Binding here fills notificationRecycler, which setupRecycler needs in onActivityCreated.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on every view creation because the RecyclerView is new each time and must be handed
        // the kept adapter again.
        setupRecycler();
        // The observer is registered once per fragment, since the adapter keeps its items across
        // view recreation.
        if (viewModel == null) {
            // ViewModelProviders scopes the model to this fragment, so it outlives view
            // recreation.
            viewModel = ViewModelProviders.of(this, viewModelFactory).get(NotificationViewModel.class);
            observeNotifications();
        }
    }

    private void observeNotifications() {
        // The fragment, not its view, is the lifecycle owner, so the observer stays registered
        // across view recreation.
        viewModel.getNotifications().observe(this, new Observer<Resource<List<Notification>>>() {
            FragmentResultHandler<List<Notification>> resultHandler = new FragmentResultHandler<List<Notification>>() {
                @Override
                public void onRetry() {
                    viewModel.getNotifications();
                }

                @Override
                public void onSuccess(List<Notification> data) {
                    // Appends to the rows already shown instead of replacing them.
                    adapter.addNotifications(data);
                }
            };

            @Override
            public void onChanged(Resource<List<Notification>> listResource) {
                // Every status update is handed to the handler together with the inherited
                // fragmentManager and the current root view.
                resultHandler.handleResource(listResource, fragmentManager, getView());
            }
        });
    }

    private void setupRecycler() {
        notificationRecycler.setAdapter(adapter);
        notificationRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Rows inserted through addNotifications animate in over 400 ms.
        itemAnimator.setAddDuration(400);
        notificationRecycler.setItemAnimator(itemAnimator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, notificationRecycler is null until the next onCreateView binds again.
        unbinder.unbind();
    }

    @Override
    public String getTitle() {
        return getString(R.string.notifications);
    }

    @Override
    public Integer getNavId() {
        return 0;
    }

    @Override
    public void onRowClick(Notification notification, ImageView image) {
        // Only these three types navigate; a click on any other type has no effect.
        switch (notification.getType()) {
            case chat:
                navigator.openChats();
                break;
            case meeting:
                navigator.openMeetings();
                break;
            case calender:
                navigator.openCalendar();
                break;
        }
    }
}
