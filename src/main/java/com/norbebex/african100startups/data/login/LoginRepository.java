/*
 * Logs a user in by wrapping the credentials, language and token in a LoginRequest, calling
 * LoginDataSource and relaying the first response into a single MediatorLiveData kept for the
 * repository's lifetime.
 */
package com.norbebex.african100startups.data.login;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.login.request.LoginRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.model.User;

public class LoginRepository {
    private MediatorLiveData<Resource<User>> result = new MediatorLiveData<>();
    private LoginDataSource dataSource;

    public LoginRepository(ApiService apiService) {
        this.dataSource = new LoginDataSource(apiService);
    }

    public LiveData<Resource<User>> login(String email, String password,
                                          String language, String token) {
        // Resetting to loading first means a second login shows loading again on the same result
        // that earlier observers still hold; setValue needs the main thread.
        result.setValue(Resource.loading());
        final MutableLiveData<Resource<User>> source = dataSource.fetchLogin(
                new LoginRequest(language, email, password, token));
        result.addSource(source, new Observer<Resource<User>>() {
            @Override
            public void onChanged(final Resource<User> userResource) {
                // Removing the source on its first value keeps later login calls from stacking
                // sources on result.
                result.removeSource(source);
                result.setValue(userResource);
            }
        });
        return result;
    }
}
