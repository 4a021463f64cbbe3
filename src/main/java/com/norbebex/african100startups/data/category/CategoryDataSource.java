/*
 * Starts an asynchronous meetings request and hands back a LiveData that the network callback
 * fills. CategoryRepository calls fetchCategories once per load and relays that value.
 */
package com.norbebex.african100startups.data.category;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.meetings.listing.MeetingsRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Meeting;

import java.util.List;

class CategoryDataSource {
    private ApiService service;

    CategoryDataSource(ApiService service) {
        this.service = service;
    }

    MutableLiveData<Resource<List<Agenda<Meeting>>>> fetchCategories(MeetingsRequest request) {
        MutableLiveData<Resource<List<Agenda<Meeting>>>> result = new MutableLiveData<>();
        // enqueue returns at once, so result is still empty when it is returned; the callback
        // built around result gives it a value once the call finishes.
        service.getMeetings(request).enqueue(new RetrofitCallbackAdapter().toCallback(result));
        return result;
    }
}
