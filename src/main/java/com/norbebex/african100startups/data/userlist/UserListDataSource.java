/*
 * Requests the interests for a user and returns a LiveData that receives the response, which
 * UserListRepository relays.
 */
package com.norbebex.african100startups.data.userlist;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.userlist.request.UserListRequest;
import com.norbebex.african100startups.model.Interest;

import java.util.List;

class UserListDataSource {
    private ApiService service;

    UserListDataSource(ApiService service) {
        this.service = service;
    }

    LiveData<Resource<List<Interest>>> fetchUserList(UserListRequest request){
        MutableLiveData<Resource<List<Interest>>> result = new MutableLiveData<>();
        // The call runs asynchronously, so the returned LiveData is empty until the callback
        // wrapped around result delivers a value; the declared return type hides the mutable
        // setters from callers.
        service.getInterestByUserID(request).enqueue(new RetrofitCallbackAdapter().toCallback(result));
        return result;
    }
}
