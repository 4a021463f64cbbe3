/*
 * Sends a change-language request through ApiService and exposes its outcome as LiveData, filled
 * by the callback that RetrofitCallbackAdapter builds from the result holder.
 */
package com.norbebex.african100startups.data.account;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.account.request.ChangeLanguageRequest;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;

class AccountRemote {

    /**
     * Created once per instance, so every fetch call fills and returns this same holder rather
     * than a new one.
     */
    private MutableLiveData<Resource<Object>> result = new MutableLiveData<>();
    private ApiService remote;

    AccountRemote( ApiService apiService) {
        this.remote = apiService;
    }

    MutableLiveData<Resource<Object>> fetch( ChangeLanguageRequest request) {
        remote.changeLanguage(request)
                .enqueue(new RetrofitCallbackAdapter<>().toCallback(result));
        return result;
    }

}
