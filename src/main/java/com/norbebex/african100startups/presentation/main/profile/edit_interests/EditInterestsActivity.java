/*
 * Hosts the pick-interests fragment, seeded with the selection passed in the launching Intent, and
 * submits the fragment's final choice to the server through EditInterestsVM. The request shape
 * depends on the image component's kind: multi sends the whole id list, and single sends only the
 * first id as the type argument. On success the chosen interests go back to the caller with
 * RESULT_OK. A retry from the result handler runs the whole submission again with the same list.
 */
package com.norbebex.african100startups.presentation.main.profile.edit_interests;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.model.Interest;
import com.norbebex.african100startups.presentation.complete_profile.callback.ResultCallback;
import com.norbebex.african100startups.presentation.complete_profile.pick_interests.PickInterestsFragment;
import com.norbebex.african100startups.util.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

public class EditInterestsActivity extends AppCompatActivity implements ResultCallback<List<Interest>> {

    /**
     * Intent extra key for the previously chosen interests; if the extra is absent, the fragment
     * is given null.
     */
    public static String SELECTED_INDUSTRIES_KEY = "selectedIndustries";
    EditInterestsVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_interests);
        ButterKnife.bind(this);

        // Built through the app-wide factory because EditInterestsVM's constructor needs
        // ApiService and SessionStore.
        viewModel = ViewModelProviders.of(this, A1SApp.getApp(this).getAppComponent().getViewModelFactory())
                .get(EditInterestsVM.class);
        showPickInterests(getIntent().getParcelableArrayListExtra(SELECTED_INDUSTRIES_KEY));
    }

    private void showPickInterests(ArrayList<Interest> previous) {
        PickInterestsFragment fragment = PickInterestsFragment.newInstanceWithSelection(this , previous);
        FragmentNavigator.showFragment(getSupportFragmentManager(), fragment, R.id.fragment_container, false, false);
    }

    @Override
    public void onResult(List<Interest> interests) {
        Observer<Resource<Object>> observer = new Observer<Resource<Object>>() {

            // The handler lives inside the observer, so each submission gets its own handler
            // instance.
            FragmentResultHandler<Object> handler = new FragmentResultHandler<Object>() {
                @Override
                public void onRetry() {
                    // Retrying calls onResult again, which makes a new request and attaches a new
                    // observer.
                    EditInterestsActivity.this.onResult(interests);
                }

                @Override
                public void onSuccess(Object result) {
                    Intent resultIntent = new Intent();
                    // Copied into an ArrayList because putParcelableArrayListExtra requires one,
                    // while the callback supplies a plain List; the key is Interest's simple class
                    // name.
                    resultIntent.putParcelableArrayListExtra(Interest.class.getSimpleName(), new ArrayList<>(interests));
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
            };

            @Override
            public void onChanged(Resource<Object> objectResource) {
                handler.handleResource(objectResource, getFragmentManager(), findViewById(R.id.content_view));
            }
        };

        // Only the multi and single kinds send anything.
        switch (A1SApp.getApp(this).getDomainRepository().getImageComponent().getKind()) {
            case multi:
                viewModel.submitInterests(extractNames(interests), null).observe(this, observer);
                break;
            case single:
                // single needs at least one interest, because get(0) on an empty list throws
                // IndexOutOfBoundsException.
                viewModel.submitInterests(null, extractNames(interests).get(0)).observe(this, observer);
                break;
        }
    }

    /**
     * Returns each interest's getId value in list order; an empty input gives an empty list.
     */
    private List<String> extractNames(List<Interest> interests) {
        ArrayList<String> names = new ArrayList<>();
        for(Interest interest : interests) {
            names.add(interest.getId());
        }
        return names;
    }
}
