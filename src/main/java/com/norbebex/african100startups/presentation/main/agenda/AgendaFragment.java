/*
 * Shows the event agenda as a sectioned list with one section per date, and lets the user filter
 * it by track, mark sessions for the calendar, open session details and download the agenda file.
 * Once the activity exists, the view model's agenda and track-tag LiveData are observed. Agenda
 * results rebuild the list through displayItems, and tags are kept for the filter sheet. A filter
 * choice re-runs displayItems on a filtered copy of the last successful agenda. The download is
 * queued as unique work, either from the button when storage permission is held or from the
 * permission callback once it is granted.
 */
package com.norbebex.african100startups.presentation.main.agenda;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import android.support.v7.widget.DefaultItemAnimator;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.domain.handler.SnackbarResultHandler;
import com.norbebex.african100startups.domain.mapper.FilterMapper;
import com.norbebex.african100startups.domain.permission.FragmentPermissionHelper;
import com.norbebex.african100startups.domain.permission.PermissionHelper;
import com.norbebex.african100startups.domain.workers.DownloadFileWorker;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.FilterTag;
import com.norbebex.african100startups.model.Session;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.presentation.main.agenda.adapter.AgendaAdapter;
import com.norbebex.african100startups.presentation.main.agenda.details.AgendaDetailsActivity;
import com.norbebex.african100startups.presentation.main.filter.FilterBottomSheet;
import com.norbebex.african100startups.presentation.main.filter.FilterItem;
import com.norbebex.african100startups.util.LabelFormatter;

import java.util.ArrayList;
import java.util.List;

public class AgendaFragment extends BaseMainFragment implements AgendaAdapter.AgendaActionListener,
        FilterBottomSheet.FilterSelectionListener {

    /**
     * Name of the unique download work, so a new request replaces an earlier one enqueued under
     * the same name.
     */
    private final String downloadTag = "Download file";
    /**
     * Request code shared by the permission check and the grant callback; a grant carrying any
     * other code is ignored.
     */
    private final int permissionRequestCode = 2;
    Unbinder unbinder;
    @BindView(R.id.agenda_rv) RecyclerView agendaRv;
    @BindView(R.id.text) TextView text;
    @BindView(R.id.track_frame) FrameLayout trackFrame;
    FragmentPermissionHelper permissionHelper;
    private AgendaViewModel viewModel;
    private ViewModelFactory appComponent;
    private SectionedRecyclerViewAdapter adapter;
    private FilterBottomSheet filterSheet;
    /**
     * Starts empty so showFilter can tell that no tags have arrived yet.
     */
    private List<FilterTag> agendaItems = new ArrayList<>();

    public AgendaFragment() {
    }

    public static AgendaFragment newInstance() {
        return new AgendaFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        ICAnalytics.getInstance().trackProfile("agenda");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched here so that onActivityCreated, which runs later, can build the view model with
        // it.
        appComponent = A1SApp.getApp(getActivity())
                             .getAppComponent()
                             .getViewModelFactory();

        initPermissions();
    }

    private void initPermissions() {
        permissionHelper = new FragmentPermissionHelper(this);

        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionsGranted(int code) {
                // Only a grant for the storage request starts the download.
                if(code == permissionRequestCode){
                    enqueueDownload();
                }
            }
        });
    }

    private void enqueueDownload() {
        OneTimeWorkRequest vreq = new OneTimeWorkRequest.Builder(DownloadFileWorker.class)
                .build();

        // With REPLACE, enqueuing while an earlier download under the same name is pending or
        // running cancels the earlier one, so repeated taps leave a single download.
        WorkManager.getInstance()
         .beginUniqueWork(downloadTag, ExistingWorkPolicy.REPLACE, vreq).enqueue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.agenda_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the loaded agenda and tags survive the view being destroyed
        // and rebuilt while the fragment itself is kept.
        viewModel = ViewModelProviders.of(this, appComponent)
                          .get(AgendaViewModel.class);

        adapter = new SectionedRecyclerViewAdapter();

        // The adapter is attached before the observers are registered, so data they deliver always
        // has a list to go into.
        setupRecycler();

        observeAgenda();
        observeItems();
    }

    private void observeItems() {
        // Observing with the view's lifecycle owner stops delivery when the view is destroyed, so
        // callbacks never reach the views of a discarded layout.
        viewModel.getItems()
                .observe(getViewLifecycleOwner(), new Observer<Resource<List<FilterTag>>>() {

                    FragmentResultHandler<List<FilterTag>> resultHandler = new FragmentResultHandler<List<FilterTag>>() {
                        @Override
                        public void onRetry() {
                            // Calling getItems again reloads, because the view model only loads
                            // when the last result was missing or an error; the LiveData it
                            // returns is the one already observed here.
                            viewModel.getItems();
                        }

                        @Override
                        public void onSuccess(List<FilterTag> data) {
                            // Replaces the whole list, but the filter sheet is built from it only
                            // while no sheet exists yet.
                            agendaItems = data;
                        }
                    };

                    @Override
                    public void onChanged(Resource<List<FilterTag>> listResource) {
                        resultHandler.handleResource(listResource, fragmentManager, getView());
                    }
                });
    }

    private void observeAgenda() {
        viewModel.getAgenda()
         .observe(getViewLifecycleOwner(), new Observer<Resource<List<Agenda<Session>>>>() {

             FragmentResultHandler<List<Agenda<Session>>> resultHandler = new FragmentResultHandler<List<Agenda<Session>>>() {
                 @Override
                 public void onRetry() {
                     viewModel.getAgenda();
                 }

                 @Override
                 public void onSuccess(List<Agenda<Session>> data) {
                     displayItems(data);
                 }
             };

             @Override
             public void onChanged(Resource<List<Agenda<Session>>> listResource) {
                 resultHandler.handleResource(listResource, fragmentManager, getView());
             }
         });
    }

    private void displayItems(final List<Agenda<Session>> agendas) {
        // Total session count minus one, taken from the new data and passed to every section
        // adapter; dates with 3 and 2 sessions give 4.
        final int initialPosition = countItems(agendas);

        clearAdapter();

        // Sections are added after a short delay so the removal animation can run first
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addSections(agendas, initialPosition);
            }
        }, 100);
    }

    private void clearAdapter() {
        // On the first load there is nothing to remove, so no change notification is sent.
        if(adapter.getCopyOfSectionsMap().isEmpty()) return;

        adapter.removeAllSections();

        adapter.notifyDataSetChanged();
    }

    private void addSections(List<Agenda<Session>> agendas, int initialPosition) {
        for (Agenda<Session> item : agendas) {
            // Every section gets this fragment as its listener and is an AgendaAdapter, which is
            // why updateItem can cast each section back.
            AgendaAdapter itemAdapter = new AgendaAdapter(item, this, initialPosition);

            adapter.addSection(item.getDate(), itemAdapter);
            // Reporting the section's rows as inserted lets the item animator play its 500 ms add
            // animation instead of redrawing everything.
            adapter.notifyItemRangeInsertedInSection(itemAdapter, 0, item.getItems()
                                               .size());
        }
    }

    private int countItems(List<Agenda<Session>> agendas) {
        int count = 0;

        for (int i = 0;i<agendas.size();i++) {
            Agenda<Session> item = agendas.get(i);

            List<Session> items = item.getItems();

            for (int x = 0; x < items.size(); x++) {
                count++;
            }
        }

        // An empty agenda list gives -1.
        return count - 1;
    }

    private void setupRecycler() {
        agendaRv.setAdapter(adapter);
        agendaRv.setLayoutManager(new LinearLayoutManager(getContext()));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(500);
        animator.setChangeDuration(500);
        animator.setRemoveDuration(500);
        animator.setMoveDuration(500);
        agendaRv.setItemAnimator(animator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; they are bound again in the next
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onAddToCalendarClicked(final Session session) {
        // The current flag, "1" or "0", decides in the view model whether the session is added to
        // or removed from the calendar.
        final String status = session.isAddedToCalendar();

        // Observed with the fragment itself as owner, not the view's lifecycle, and a new observer
        // is attached on every tap.
        viewModel.updateStatus(session.getId(), status)
                         .observe(this, new Observer<Resource<Object>>() {

                             SnackbarResultHandler resultHandler = new SnackbarResultHandler(){
                                 @Override
                                 public void onDataReady() {
                                     // On success the local flag is flipped to match: a session
                                     // sent with "1" becomes "0", and any other value becomes "1".
                                     if(status.equals("1")){
                                         session.setAddedToCalendar("0");
                                     } else{
                                         session.setAddedToCalendar("1");
                                     }
                                 }

                                 @Override
                                 public void onFinished() {
                                     // Redraws the list after the request ends, whatever its
                                     // result, so a flipped flag becomes visible.
                                     adapter.notifyDataSetChanged();
                                 }
                             };

                             @Override
                             public void onChanged(Resource<Object> resource) {
                                 resultHandler.handleResource(resource, getView());
                             }
                         });
    }

    @Override
    public void onItemClicked(Session session) {
        Intent intent = new Intent(getContext(), AgendaDetailsActivity.class);
        intent.putExtra("agenda item key", session);
        // 1456 is the request code onActivityResult checks to pick up the session as changed on
        // the details screen.
        startActivityForResult(intent, 1456);
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_agenda);
    }

    @Override
    public Integer getNavId() {
        return R.id.nav_agenda;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from the details screen with result code 15987 carries a changed session;
        // every other result is ignored.
        if(requestCode == 1456
                && resultCode == 15987) {

            // Read under the same key that onItemClicked used to send it.
            Session session = data.getParcelableExtra("agenda item key");

            updateItem(session);
        }
    }

    private void updateItem(Session session) {
        // Every section is asked to update the session, so it is found whatever date it falls on.
        for (Section item : adapter.getCopyOfSectionsMap()
                                      .values()) {
            ((AgendaAdapter) item).updateItemStatus(session);
        }
        adapter.notifyDataSetChanged();
    }

    private void showFilter() {
        // Built once, from the tags known at the first open after they arrive. The same sheet is
        // reused afterwards, so tags loaded later do not reach it.
        if(filterSheet == null && !agendaItems.isEmpty()) {
            filterSheet = FilterBottomSheet.newInstance(
                    FilterMapper.toFiltersFromTags(agendaItems),
                    this,
                    getString(R.string.tracks));
        }

        // The isAdded check keeps a second tap from showing the sheet while it is already on
        // screen; if no tags have arrived, nothing opens.
        if(filterSheet != null && !filterSheet.isAdded()) {
            filterSheet.show(getChildFragmentManager(), "filter");
        }
    }

    @Override
    public void onFiltersSelected(List<FilterItem> filters) {
        // The label is formatted with the number of tracks now selected.
        text.setText(LabelFormatter.formatCount(getString(R.string.tracks), filters.size()));

        // A copy of the last successful agenda, so filtering never changes the cached data; it is
        // empty when the last result was not a success.
        List<Agenda<Session>> items = viewModel.getSuccessfulItems();

        if (items.size() > 0) {
            // With no filters selected the view model returns the list unchanged, so clearing
            // every filter restores the full agenda.
            displayItems(viewModel.applyFilters(items, filters));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarded so the helper can run the grant callback set in initPermissions.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.track_frame, R.id.download_fab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.track_frame:
                showFilter();
                break;
            case R.id.download_fab:
                ICAnalytics.getInstance().trackEvent("download_agenda");
                // When permission is missing, the download starts later from the grant callback
                // instead of here.
                if (hasStoragePermission()) {
                    enqueueDownload();
                }
                break;
        }
    }

    private boolean hasStoragePermission() {
        // Uses the same request code 2 that the grant callback checks for.
        return permissionHelper.checkPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, permissionRequestCode);
    }
}
