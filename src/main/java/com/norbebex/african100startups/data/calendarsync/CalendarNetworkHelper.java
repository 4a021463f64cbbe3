/*
 * Sends the notification-settings request through ApiService.turnNotification and returns a
 * LiveData that RetrofitCallbackAdapter fills with the server's Resource once the asynchronous
 * call finishes. The LiveData starts empty, and CalendarSyncRepository sets it to loading.
 */
package com.norbebex.african100startups.data.calendarsync;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.remote.request.NotificationSettingsRequest;

class CalendarNetworkHelper {
    private ApiService apiClient;

    CalendarNetworkHelper(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    MutableLiveData<Resource<Object>> postCalendarSync(NotificationSettingsRequest request) {
        MutableLiveData<Resource<Object>> liveResult = new MutableLiveData<>();
        apiClient.turnNotification(request).enqueue(new RetrofitCallbackAdapter<>().toCallback(liveResult));
        return liveResult;
    }
}
