/*
 * Requests the user's relevant startups from the API. Each fetchMentors call creates its own
 * MutableLiveData and hands it to the RetrofitCallbackAdapter callback, which fills it once the
 * asynchronous call completes.
 */
package com.norbebex.african100startups.data.mentors;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.mentors.request.MentorsRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.model.Startup;

import java.util.List;

public class RemoteMentorsSource {

    private ApiService api;

    public RemoteMentorsSource(ApiService api) {
        this.api = api;
    }

    MutableLiveData<Resource<List<Startup>>> fetchMentors(MentorsRequest request) {
        MutableLiveData<Resource<List<Startup>>> mentors = new MutableLiveData<>();
        api.getRelevantStartups(request).enqueue(new RetrofitCallbackAdapter<List<Startup>>().toCallback(mentors));
        return mentors;
    }
}
