/*
 * Builds a sign-up request from the form values plus the session language, posts it through
 * SignUpRemoteSource and hands back that source's LiveData after marking it as loading.
 */
package com.norbebex.african100startups.data.signup;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.signup.request.SignUpRequest;
import com.norbebex.african100startups.model.User;

public class SignUpRepository {
    private SignUpRemoteSource remoteSource;
    private SessionStore sessionStore;

    public SignUpRepository(final ApiService apiService, final SessionStore sessionStore) {
        this.remoteSource = new SignUpRemoteSource(apiService);
        this.sessionStore = sessionStore;
    }

    /**
     * Unlike the agenda and speaker repositories, each call returns its own LiveData rather than a
     * shared mediator, so observers of one sign-up never see another's result.
     */
    public MutableLiveData<Resource<User>> signUp(String name, final String email, String password, String countryId, String imageId, String token, String title)  {

        // The session language fills the Language argument, while the email parameter becomes the
        // request's own email field.
        SignUpRequest request = new SignUpRequest(sessionStore.getLanguage(), name, email, password, countryId, imageId, token, title);
        final MutableLiveData<Resource<User>> result = remoteSource.post(request);
        // Runs after enqueue on the caller's thread; LiveData.setValue must be called on the main
        // thread.
        result.setValue(Resource.loading());
        return result;
    }


}
