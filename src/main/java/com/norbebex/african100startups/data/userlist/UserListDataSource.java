package com.norbebex.african100startups.data.userlist;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.userlist.request.UserListRequest;
import com.norbebex.african100startups.model.Interest;

import java.util.List;

/**
 * Issues the user list request and exposes its outcome as LiveData.
 */
class UserListDataSource {
    /**
     * Shared by every fetch, so each call returns the same instance and earlier observers see
     * later responses.
     */
    private MutableLiveData<Resource<List<Interest>>> result = new MutableLiveData<>();
    private ApiService service;

    UserListDataSource(ApiService service) {
        this.service = service;
    }

    LiveData<Resource<List<Interest>>> fetchUserList(UserListRequest request){
        service.getInterestByUserID(request).enqueue(new RetrofitCallbackAdapter().toCallback(result));
        return result;
    }
}
