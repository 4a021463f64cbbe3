/*
 * Builds a change-password request from the session's language and user id plus the current and
 * new passwords, and starts it through PasswordRemote. It returns the call's LiveData already set
 * to loading.
 */
package com.norbebex.african100startups.data.password;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.password.request.ChangePasswordRequest;
import com.norbebex.african100startups.data.session.local.SessionStore;

public class PasswordRepository {
    private PasswordRemote dataSource;
    private SessionStore session;

    public PasswordRepository( ApiService apiService, SessionStore session) {
        dataSource = new PasswordRemote(apiService);
        this.session = session;
    }

    public LiveData<Resource<Object>> changePassword(String currentPassword, String newPassword){
        ChangePasswordRequest request = new ChangePasswordRequest(session.getLanguage(), session.getUserId(), currentPassword, newPassword);
        MutableLiveData<Resource<Object>> result = dataSource.fetch(request);
        // Loading is set with setValue after the call is queued. setValue must run on the main
        // thread, so changePassword must be called there.
        result.setValue(Resource.loading());
        return result;
    }

}
