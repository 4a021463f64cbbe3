/*
 * Lets the user pick time slots to delete. onCreate binds the views, obtains the view model from
 * the app-wide factory, builds a DeleteTimeSlotFragment from the intent's slot extra, and shows
 * it. setupFragment must run before addFragment, and submitSelection relies on that same fragment
 * field. The pick button sends the selected slots' ids to the view model and observes the result.
 * On success, the selected slots are returned as a RESULT_OK extra and the screen finishes. A
 * retry resubmits the current selection.
 */
package com.norbebex.african100startups.presentation.delete_time_slot;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.model.Slot2;
import com.norbebex.african100startups.util.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

public class DeleteTimeSlotActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    DeleteTimeSlotVM viewModel;

    private DeleteTimeSlotFragment fragment;

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen to analytics on every resume, not only on the first creation.
        ICAnalytics.getInstance().trackProfile("delete_time_slots");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_time_slot);

        ButterKnife.bind(this);

        setupViewModel();

        setupFragment();

        addFragment();
    }

    private void setupViewModel() {
        // Get the ViewModel factory from the app component
        ViewModelProvider.Factory viewModelFactory = A1SApp.getApp(this)
                .getAppComponent()
                .getViewModelFactory();
        // Scoped to this activity, so the same DeleteTimeSlotVM survives configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DeleteTimeSlotVM.class);
    }

    private void setupFragment() {
        // The extra key is Slot2's simple class name. onSuccess uses the same key for the result
        // intent.
        fragment = DeleteTimeSlotFragment.newInstance(getIntent().getParcelableArrayListExtra(Slot2.class.getSimpleName()));
    }

    private void addFragment() {
        FragmentNavigator.showFragment(getSupportFragmentManager(), fragment,
                fragmentContainer.getId(), false, false);
    }

    @OnClick({R.id.back, R.id.pick_slots})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pick_slots:
                submitSelection();
                break;
        }
    }

    private void submitSelection() {
        List<Slot2> slots = fragment.getSelectedSlots();
        // With nothing selected, no request is made and only a toast is shown.
        if (slots.size() > 0) {
            // Each submission observes the LiveData returned by this call with the shared
            // resultObserver, tied to this activity's lifecycle.
            viewModel.deleteSlots(getSlotNames(slots))
                    .observe(this, resultObserver);
        } else {
            Toast.makeText(this, getString(R.string.no_time_slots_picked), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Collects each slot's getId() value, in selection order. These ids are what deleteSlots
     * receives.
     */
    private List<String> getSlotNames(List<Slot2> slots) {
        List<String> names = new ArrayList<>();
        for (Slot2 slot : slots) {
            names.add(slot.getId());
        }
        return names;
    }

    /**
     * Shared by every submission. It hands each Resource to a FragmentResultHandler, which calls
     * back onSuccess or onRetry.
     */
    Observer<Resource<Object>> resultObserver = new Observer<Resource<Object>>() {

        FragmentResultHandler<Object> resultHandler = new FragmentResultHandler<Object>() {
            @Override
            public void onSuccess(Object data) {
                Intent returnIntent = new Intent();
                // Reads the selection again when the deletion succeeds. The copy into an ArrayList
                // is needed because putParcelableArrayListExtra takes an ArrayList.
                returnIntent.putParcelableArrayListExtra(Slot2.class.getSimpleName(), new ArrayList<>(fragment.getSelectedSlots()));
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }

            @Override
            public void onRetry() {
                // Retry repeats the whole submission with whatever is selected now. A fresh
                // deleteSlots call is started and observed.
                submitSelection();
            }
        };

        @Override
        public void onChanged(Resource<Object> result) {
            // The content_view view is passed to the handler along with the fragment manager.
            resultHandler.handleResource(result, getFragmentManager(), findViewById(R.id.content_view));
        }
    };

}
