/*
 * Turns Retrofit responses carrying an ApiResponse body into Resource values written to a
 * caller-supplied MutableLiveData. A success carries the data, any status other than "1" carries
 * the server's message, and a failed call yields a connection error.
 */
package com.norbebex.african100startups.data.api;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.network.base.ApiResponse;
import com.norbebex.african100startups.data.network.base.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitCallbackAdapter<T> {

    public Callback<ApiResponse<T>> toCallback(MutableLiveData<Resource<T>> liveData) {
        return new Callback<ApiResponse<T>>() {
            @Override
            public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
                // Retrofit leaves body null when the HTTP status is not successful, so that case
                // becomes an error with the fixed message "No Data.".
                if (response.body() != null) {
                    // status "1" means the server handled the request successfully
                    if (response.body().getStatus().equals("1")) {
                        liveData.setValue(Resource.success(response.body().getData()));
                    } else {
                        liveData.setValue(Resource.error(response.body().getMessage()));
                    }
                } else {
                    liveData.setValue(Resource.error("No Data."));
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
                // onFailure covers both network errors and failures to convert the response, and
                // reports them the same way.
                liveData.setValue(Resource.connectionError());
            }
        };
    }
}
