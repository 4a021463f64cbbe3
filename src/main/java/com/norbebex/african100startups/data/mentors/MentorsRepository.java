/*
 * Loads the startups relevant to the signed-in user from the API and publishes them through one
 * shared MediatorLiveData. Each load first posts a loading state, then builds a MentorsRequest
 * from the stored language and user id. It then forwards the first result of that request into the
 * shared LiveData.
 */
package com.norbebex.african100startups.data.mentors;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.db.dao.RelevantStartupDao;
import com.norbebex.african100startups.data.db.dao.StartupDao;
import com.norbebex.african100startups.data.mentors.request.MentorsRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Startup;

import java.util.List;

public class MentorsRepository {

    private RemoteMentorsSource dataSource;
    private AppExecutors appExecutors;
    private RelevantStartupDao mentorDao;
    private StartupDao userDao;
    private SessionStore preferences;

    public MentorsRepository(ApiService api,
                             AppExecutors executors,
                             StartupDao userDao,
                             RelevantStartupDao dao,
                             SessionStore preferences) {
        dataSource = new RemoteMentorsSource(api);
        appExecutors = executors;
        mentorDao = dao;
        this.userDao = userDao;
        this.preferences = preferences;
    }

    /**
     * Shared field, so every loadRelevantStartups() call returns this same instance, and earlier observers
     * also see later loads.
     */
    MediatorLiveData<Resource<List<Startup>>> mentors = new MediatorLiveData<>();

    public LiveData<Resource<List<Startup>>> loadRelevantStartups() {

        // postValue, unlike setValue, may be called off the main thread; the value is delivered to
        // observers later, on the main thread.
        mentors.postValue(Resource.loading());
        // MentorsRequest takes (lang, userId), so getLanguage() fills the language and
        // getUserId() fills the user id.
        MutableLiveData<Resource<List<Startup>>> source = dataSource.fetchMentors(new MentorsRequest(preferences.getLanguage(),
                preferences.getUserId()));
        // The source is removed on its first emission, so only one value per request reaches
        // mentors and a finished request is no longer observed. MediatorLiveData watches its
        // sources only while it has active observers, so nothing is forwarded until someone
        // observes mentors.
        mentors.addSource(source, mentorsResource -> {
            mentors.removeSource(source);
            mentors.postValue(mentorsResource);
        });

        return mentors;
    }
}
