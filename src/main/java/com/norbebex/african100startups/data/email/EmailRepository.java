/*
 * Starts a password reset for an email address: the request is tagged with the session's language
 * and passed to the remote source, and the returned LiveData is marked as loading before it goes
 * to the caller.
 */
package com.norbebex.african100startups.data.email;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.email.request.EmailRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;

public class EmailRepository {

    private EmailRemoteSource remoteSource;

    private SessionStore userSession;

    public EmailRepository(ApiService apiService, SessionStore userSession) {
        remoteSource = new EmailRemoteSource(apiService);
        this.userSession = userSession;
    }

    public LiveData<Resource<Object>> resetPassword(String email) {
        EmailRequest request = new EmailRequest(userSession.getLanguage(), email);
        MutableLiveData<Resource<Object>> request1 = remoteSource.fetch(request);
        // setValue must run on the main thread, and the loading value is written only after the
        // call has been enqueued.
        request1.setValue(Resource.loading());
        return request1;
    }
}
