/*
 * Holds state of the edit screen that outlives the activity: the selected country and the pending
 * image payload, both set and read by EditGeneralActivity. It builds its own UserRepository and
 * StartupRepository from the injected services. Country loading and profile updates are forwarded
 * to those repositories, and their LiveData is returned as is.
 */
package com.norbebex.african100startups.presentation.main.profile.edit_general;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.db.dao.CountryDao;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.startups.StartupRepository;
import com.norbebex.african100startups.data.user.UserRepository;
import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.model.Member;
import com.norbebex.african100startups.model.Photo;
import com.norbebex.african100startups.presentation.main.profile.edit_general.model.ProfileEditForm;

import java.util.List;

public class EditGeneralVM extends ViewModel {
    private UserRepository profileRepository;
    private StartupRepository countryRepository;
    /**
     * Null until a country is picked or taken from the user; saveProfile treats null as an invalid
     * form.
     */
    private Member selectedCountry;
    /**
     * Null until a photo has been picked and encoded; while it is null, updateProfile is called
     * without a photo.
     */
    private ProfileEditForm imagePayload;

    public EditGeneralVM(ApiService apiService, SessionStore sessionStore, CountryDao settingsDao, AppExecutors appExecutors) {
        profileRepository = new UserRepository(sessionStore, apiService);
        countryRepository = new StartupRepository(apiService, settingsDao, appExecutors, sessionStore);
    }

    /**
     * The country list is loaded through StartupRepository.getCountries() and typed as Member.
     */
    LiveData<Resource<List<Member>>> loadCountries() {
        return countryRepository.getCountries();
    }

    public Member getSelectedCountry() {
        return selectedCountry;
    }

    public void setSelectedCountry(Member country) {
        selectedCountry = country;
    }

    /**
     * photo is a Base64 string or null, and countryId comes from the selected Member.
     */
    LiveData<Resource<Photo>> updateProfile(String photo, String name, String email, String countryId) {
        return profileRepository.updateUser(photo, name, email, countryId);
    }

    public ProfileEditForm getImagePayload() {
        return imagePayload;
    }

    public void setImagePayload(ProfileEditForm imagePayload) {
        this.imagePayload = imagePayload;
    }
}
