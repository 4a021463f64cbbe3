/*
 * Turns the values collected by the wizard into one profile update call, and records in the
 * session that the profile is complete. The session supplies the values the user did not enter.
 */
package com.norbebex.african100startups.presentation.complete_profile;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.profile.ProfileRepository;
import com.norbebex.african100startups.data.profile.request.ProfileRequest;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.AvailableDate;

import java.util.ArrayList;

/**
 * Builds the profile request from the collected steps plus the session's language and user id.
 */
public class CompleteProfileVM extends ViewModel {

  private ProfileRepository repository;
  private SessionStore session;

  public CompleteProfileVM(ApiService apiService, SessionStore session) {
    // Each view model builds its own repository around the injected API service.
    this.repository = new ProfileRepository(apiService);
    this.session = session;
  }

  LiveData<Resource<Object>> createProfile(String phoneNumber,
      ArrayList<String> selectedInterests, String selectedIndustry,
      ArrayList<AvailableDate> timeSlots) {
    ProfileRequest request = new ProfileRequest();
    request.setAvailableTimes(timeSlots);
    // The activity passes its single-selection interest id here as the industry id.
    request.setIndustryId(selectedIndustry);
    request.setInterestIds(selectedInterests);
    request.setMobile(phoneNumber);
    request.setLang(session.getLanguage());
    request.setUserId(session.getUserId());
    // The activity observes this LiveData with its save observer to learn whether the update
    // succeeded.
    return repository.updateProfile(request);
  }

  void markProfileComplete() {
    session.setProfileCompleted(true);
  }
}
