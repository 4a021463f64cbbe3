/*
 * Runs a three-step profile wizard in one fragment container: phone number, then interests, then
 * available time slots. Each step reports through its ResultCallback field; the callback stores
 * the value in this activity's fields and shows the next step. The last callback sends every
 * collected value to CompleteProfileVM.createProfile and observes the result with saveObserver.
 * FragmentResultHandler then either retries with the same fields or marks the profile complete and
 * closes the activity. The fields are the only state the steps share, and the steps must run in
 * order because each callback reads what earlier ones stored.
 */
package com.norbebex.african100startups.presentation.complete_profile;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.model.AvailableDate;
import com.norbebex.african100startups.model.Interest;
import com.norbebex.african100startups.presentation.complete_profile.callback.ResultCallback;
import com.norbebex.african100startups.presentation.complete_profile.phone_number.AddPhoneFragment;
import com.norbebex.african100startups.presentation.complete_profile.pick_interests.PickInterestsFragment;
import com.norbebex.african100startups.presentation.complete_profile.times.AddTimeSlotFragment;
import com.norbebex.african100startups.util.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

public class CompleteProfileActivity extends AppCompatActivity {

  String singleSelection;
  ArrayList<String> selectedInterests;
  String phoneNumber;
  ArrayList<AvailableDate> timeSlots;
  CompleteProfileVM viewModel;

  /**
   * Receives each Resource emitted by a save call. It is reused by the retry path, so a retry
   * reports through the same handler.
   */
  Observer<Resource<Object>> saveObserver = new Observer<Resource<Object>>() {

    FragmentResultHandler<Object> resultHandler = new FragmentResultHandler<Object>() {
      @Override
      public void onRetry() {
        // Re-sends the values already stored in the fields, so a retry needs no input from the
        // steps.
        viewModel
            .createProfile(CompleteProfileActivity.this.phoneNumber,
                CompleteProfileActivity.this.selectedInterests,
                CompleteProfileActivity.this.singleSelection,
                CompleteProfileActivity.this.timeSlots)
            .observe(CompleteProfileActivity.this, saveObserver);
      }

      @Override
      public void onSuccess(Object o) {
        // The flag is set before finish so that the session already reads as complete when the
        // activity closes.
        viewModel.markProfileComplete();
        finish();
      }
    };

    @Override
    public void onChanged(Resource<Object> resource) {
        // Passes the framework fragment manager, not the support one that the steps use, together
        // with the root content view.
        resultHandler.handleResource(resource, getFragmentManager(), findViewById(R.id.content_view));
    }
  };

  @Override
  protected void onResume() {
    super.onResume();
    ICAnalytics.getInstance().trackScreen("complete_profile");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_complete_profile);
    // The factory comes from the app component. Because the view model is scoped to this activity,
    // the same instance is returned after a configuration change.
    viewModel =
        ViewModelProviders.of(this, A1SApp.get(this).getAppComponent().getViewModelFactory())
            .get(CompleteProfileVM.class);

    // Only on a fresh start. After recreation the fragment manager restores the current step
    // itself, and the steps already taken come back from the saved state.
    if (savedInstanceState == null) {
      showAddPhone();
    } else {
      // These keys must match the ones written in onSaveInstanceState. If a step was not reached
      // before recreation, its value comes back null.
      phoneNumber = savedInstanceState.getString("phoneNumber");
      selectedInterests = savedInstanceState.getStringArrayList("selectedInterests");
      singleSelection = savedInstanceState.getString("singleSelection");
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("phoneNumber", phoneNumber);
    outState.putStringArrayList("selectedInterests", selectedInterests);
    outState.putString("singleSelection", singleSelection);
  }

  /**
   * A step that the fragment manager restores after recreation is built without its callback, so
   * each step gets it here.
   */
  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    if (fragment instanceof AddPhoneFragment) {
      ((AddPhoneFragment) fragment).setCallback(phoneCallback);
    } else if (fragment instanceof PickInterestsFragment) {
      ((PickInterestsFragment) fragment).setCallback(interestsCallback);
    } else if (fragment instanceof AddTimeSlotFragment) {
      ((AddTimeSlotFragment) fragment).setCallback(timeSlotsCallback);
    }
  }

  private void showAddPhone() {
    // The first step passes false for the first flag, where the later steps pass true.
    FragmentNavigator.showFragment(getSupportFragmentManager(),
        AddPhoneFragment.newInstance(phoneCallback),
        R.id.fragment_container,
        false, false);
  }

  private void showPickInterests() {
    FragmentNavigator.showFragment(getSupportFragmentManager(),
        PickInterestsFragment.newInstance(interestsCallback),
        R.id.fragment_container,
        true, false);
  }

  private void showAddTimeSlot() {
    FragmentNavigator.showFragment(getSupportFragmentManager(),
        AddTimeSlotFragment.newInstance(timeSlotsCallback),
        R.id.fragment_container,
        true, false);
  }

  /**
   * This is the final step. It stores the slots and then starts the save with everything collected
   * so far. Depending on the kind of interest picker, either singleSelection or selectedInterests
   * may still be null here.
   */
  ResultCallback<ArrayList<AvailableDate>> timeSlotsCallback =
      new ResultCallback<ArrayList<AvailableDate>>() {
        @Override
        public void onResult(ArrayList<AvailableDate> dateTimes) {
          timeSlots = dateTimes;
          viewModel
              .createProfile(phoneNumber, selectedInterests, singleSelection, timeSlots)
              .observe(CompleteProfileActivity.this, saveObserver);
        }
      };

  ResultCallback<List<Interest>> interestsCallback = new ResultCallback<List<Interest>>() {

    @Override
    public void onResult(List<Interest> list) {
      // The component kind decides where the picked interests go. For ids "a","b","c", single
      // stores only "a", while multi stores the list [a, b, c]. Any other kind stores nothing and
      // still moves on. In the single case an empty list makes get(0) throw.
      switch (A1SApp.get(CompleteProfileActivity.this).getDomainRepository().getImageComponent()
          .getKind()) {

        case single:
          singleSelection = getInterestIds(list).get(0);
          break;
        case multi:
          selectedInterests = new ArrayList<>(getInterestIds(list));
          break;
        default:
      }

      showAddTimeSlot();
    }
  };

  /**
   * ADD PHONE FRAGMENT :
   * we have an interface to pass data back to the activity, so we can provide it to next fragment.
   */
  ResultCallback<String> phoneCallback = new ResultCallback<String>() {
    // Stores the formatted number and then moves to the interests step.
    @Override
    public void onResult(String number) {
      phoneNumber = number;
      showPickInterests();
    }
  };

  /**
   * Maps each interest to its id, keeping the list order; an empty input gives an empty list.
   */
  private List<String> getInterestIds(List<Interest> interestList) {
    ArrayList<String> stringList = new ArrayList<>();

    for (Interest interest : interestList) {
      stringList.add(interest.getId());
    }

    return stringList;
  }
}
