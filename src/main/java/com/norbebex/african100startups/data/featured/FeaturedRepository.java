/*
 * Loads featured information for the session's language: it marks the shared result as loading,
 * asks FeaturedDataSource for the data and copies the first response into result. The result field
 * is one MediatorLiveData reused by every loadInformation call, so all callers observe the same
 * stream.
 */
package com.norbebex.african100startups.data.featured;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.featured.request.FeaturedRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Information;

import java.util.List;

public class FeaturedRepository {
    private FeaturedDataSource dataSource;
    private SessionStore userSession;
    private MediatorLiveData<Resource<List<Information>>> result = new MediatorLiveData<>();

    public FeaturedRepository(ApiService apiService, SessionStore userSession) {
        this.dataSource = new FeaturedDataSource(apiService);
        this.userSession = userSession;
    }

    public LiveData<Resource<List<Information>>> loadInformation() {
        // setValue must run on the main thread, so loadInformation can only be called from there;
        // observers see loading before any response.
        result.setValue(Resource.loading());
        final MutableLiveData<Resource<List<Information>>> source = dataSource.fetchFeatured(
                new FeaturedRequest(userSession.getLanguage()));
        result.addSource(source, new Observer<Resource<List<Information>>>() {
            @Override
            public void onChanged(final Resource<List<Information>> stringResource) {
                // Forward the single response and stop listening to the source
                result.removeSource(source);
                // setValue is allowed here because MediatorLiveData delivers source changes on the
                // main thread.
                result.setValue(stringResource);
            }
        });
        return result;
    }
}
