/*
 * Requests the next ScheduleItem through the nextOnCalendar API call and returns a new LiveData
 * per call, filled by the callback that RetrofitCallbackAdapter builds from it.
 */
package com.norbebex.african100startups.data.profile2;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.profile.request2.ProfileRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.model.ScheduleItem;

class ProfileFetcher {
    private ApiService client;

    ProfileFetcher(ApiService client) {
        this.client = client;
    }

    /**
     * ProfileRepository attaches the returned LiveData as a source of its own mediator rather than
     * returning it directly.
     */
    MutableLiveData<Resource<ScheduleItem>> fetch(ProfileRequest request) {
        MutableLiveData<Resource<ScheduleItem>> result = new MutableLiveData<>();
        client.nextOnCalendar(request).enqueue(new RetrofitCallbackAdapter<ScheduleItem>().toCallback(result));
        return result;
    }
}
