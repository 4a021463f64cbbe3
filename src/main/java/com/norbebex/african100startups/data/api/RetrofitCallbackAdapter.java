package com.norbebex.african100startups.data.api;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.network.base.ApiResponse;
import com.norbebex.african100startups.data.network.base.Resource;

import f.b_2;
import f.d_2;
import f.l;

/**
 * Turns each reply into one Resource on liveData: success, server error, missing body or
 * connection error.
 */
public class RetrofitCallbackAdapter<T> {

    public d_2<ApiResponse<T>> toCallback(MutableLiveData<Resource<T>> liveData) {
        return new d_2<ApiResponse<T>>() {
            @Override
            public void a(b_2<ApiResponse<T>> call, l<ApiResponse<T>> response) {
                if (response.d() != null) {
                    // status "1" means the server handled the request successfully
                    if (response.d().getStatus().equals("1")) {
                        liveData.b(Resource.success(response.d().getData()));
                    } else {
                        liveData.b(Resource.error(response.d().getMessage()));
                    }
                } else {
                    // A reply with no body still counts as an error, not a connection failure.
                    liveData.b(Resource.error("No Data."));
                }
            }

            @Override
            public void a(b_2<ApiResponse<T>> call, Throwable t) {
                // The Throwable is dropped, so observers see only a connection error.
                liveData.b(Resource.connectionError());
            }
        };
    }
}
