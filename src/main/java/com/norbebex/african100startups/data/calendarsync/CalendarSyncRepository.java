/*
 * Turns the user's notification sync on or off on the server. Each method builds a
 * NotificationSettingsRequest from the session's language and user id plus a flag, "1" or "0". It
 * posts the request through CalendarNetworkHelper and returns that call's LiveData, preset to
 * loading. Unlike the agenda and favourite repositories, nothing is written locally on success.
 */
package com.norbebex.african100startups.data.calendarsync;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.remote.request.NotificationSettingsRequest;
import com.norbebex.african100startups.data.session.local.SessionStore;

public class CalendarSyncRepository {
    private CalendarNetworkHelper helper;
    private SessionStore session;

    public CalendarSyncRepository(ApiService apiClient,
                                  SessionStore session) {
        this.helper = new CalendarNetworkHelper(apiClient);
        this.session = session;
    }

    public LiveData<Resource<Object>> enableNotifications() {
        NotificationSettingsRequest request = new NotificationSettingsRequest(
                session.getLanguage(),
                session.getUserId(),
                "1");
        MutableLiveData<Resource<Object>> result = helper.postCalendarSync(request);
        // Loading is set straight after the call is queued, so an observer attached to the
        // returned LiveData first sees loading, then the server result.
        result.setValue(Resource.loading());
        return result;
    }

    public LiveData<Resource<Object>> disableNotifications() {
        // Sends "0" to turn sync off, with the same argument order as enableNotifications.
        NotificationSettingsRequest request = new NotificationSettingsRequest(
                session.getLanguage(),
                session.getUserId(),
                "0");
        MutableLiveData<Resource<Object>> result = helper.postCalendarSync(request);
        result.setValue(Resource.loading());
        return result;
    }
}
