/*
 * Combines a database read with an optional network fetch into one LiveData of Resource values.
 * The constructor starts observing loadFromDb. The first database value decides, through
 * shouldFetch, whether to publish that value or call fetchFromNetwork. A successful network value
 * is both published and handed to saveCallResult.
 */
package com.norbebex.african100startups.data.api;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.network.base.Resource;

/**
 * Uses database data first and goes to the network only when shouldFetch asks for it; a successful
 * network result is saved on the disk executor. RequestType names what the network call delivers;
 * every repository here gives the same type as ResultType.
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

    private MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    protected abstract LiveData<ResultType> loadFromDb();

    protected abstract boolean shouldFetch(ResultType data);

    protected abstract LiveData<Resource<ResultType>> fetchFromNetwork();


    protected abstract void saveCallResult(ResultType item);

    /**
     * loadFromDb runs inside this constructor, before any subclass constructor body has run, so
     * implementations can use only state that already exists at that point.
     */
    protected NetworkBoundResource(AppExecutors appExecutors) {
        result.postValue(Resource.loading());
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, new Observer<ResultType>() {
            @Override
            public void onChanged(ResultType data) {
                onDbResult(data, dbSource, appExecutors);
            }
        });
    }

    private void onDbResult(ResultType data, LiveData<ResultType> dbSource, AppExecutors appExecutors) {
        // Because the database source is removed after its first value, later database changes
        // never reach result.
        result.removeSource(dbSource);
        if (shouldFetch(data)) {
            LiveData<Resource<ResultType>> source = fetchFromNetwork();
            result.addSource(source, new Observer<Resource<ResultType>>() {
                @Override
                public void onChanged(Resource<ResultType> resultTypeResource) {
                    onNetworkResult(resultTypeResource, source, appExecutors);
                }
            });
        } else {
            result.setValue(Resource.success(data));
        }
    }

    private void onNetworkResult(Resource<ResultType> resultTypeResource, LiveData<Resource<ResultType>> source, AppExecutors appExecutors) {
        // Only the first value the network source emits is used, so that value has to be the final
        // one.
        result.removeSource(source);
        if (resultTypeResource.status == Resource.Status.SUCCESS) {
            // Saving runs on the disk executor, while result is set at once with the network data
            // instead of reading it back from the database. Error results are not saved.
            appExecutors.getDiskIO().execute(new Runnable() {
                @Override
                public void run() {
                    saveCallResult(resultTypeResource.data);
                }
            });
        }
        result.setValue(resultTypeResource);
    }

    public final LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

}
