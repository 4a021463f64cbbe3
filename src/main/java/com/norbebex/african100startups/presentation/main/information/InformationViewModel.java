/*
 * Holds the information list as a LiveData of Resource for the fragment. getInformation decides
 * whether to reuse the current value or call fetch. fetch subscribes a forever-observer to a fresh
 * repository load, and that observer copies each emission into data.
 */
package com.norbebex.african100startups.presentation.main.information;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.featured.FeaturedRepository;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.model.Information;

import java.util.List;

public class InformationViewModel extends ViewModel {

    private FeaturedRepository repository;

    public InformationViewModel(SessionStore sessionStore, ApiService apiService) {
        repository = new FeaturedRepository(apiService, sessionStore);
    }

    private MutableLiveData<Resource<List<Information>>> data = new MutableLiveData<>();

    public LiveData<Resource<List<Information>>> getInformation() {
            // Loads again when nothing was loaded yet or the last load failed
            Resource<List<Information>> resource = data.getValue();
            if (resource != null) {
                switch (resource.status) {
                    case LOADING:
                    case SUCCESS:
                        // Sets the current value again, so observers receive LOADING or SUCCESS
                        // once more without a new request.
                        data.setValue(resource);
                        break;

                    case ERROR:
                    case CONNECTION_ERROR:
                        fetch();
                        break;
                }
            } else {
                fetch();
            }

        return data;
    }

    /**
     * Forwards each state a repository load reports, so the fragment sees every load through the
     * single data object.
     */
    private Observer<Resource<List<Information>>> observer = new Observer<Resource<List<Information>>>() {
        @Override
        public void onChanged(Resource<List<Information>> listResource) {
            data.setValue(listResource);
        }
    };

    public void fetch() {
        // Each call subscribes to a new LiveData from loadInformation, and all of its values land
        // in data.
        repository.loadInformation().observeForever(observer);
    }

}
