/*
 * Builds a change-language request from the given language and the session's user id, and starts
 * it through AccountRemote. It hands the caller LiveData that starts in the loading state.
 */
package com.norbebex.african100startups.data.account;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.account.request.ChangeLanguageRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;

public class AccountRepository {
    private AccountRemote dataSource;
    private SessionStore session;

    public AccountRepository( ApiService apiService, SessionStore session) {
        dataSource = new AccountRemote(apiService);
        this.session = session;
    }

    public LiveData<Resource<Object>> changeLanguage(String lang){
        ChangeLanguageRequest request = new ChangeLanguageRequest(lang, session.getUserId());
        MutableLiveData<Resource<Object>> result = dataSource.fetch(request);
        // The loading state is set after the call is queued. Because setValue must run on the main
        // thread, changeLanguage must be called there.
        result.setValue(Resource.loading());
        return result;
    }
}
