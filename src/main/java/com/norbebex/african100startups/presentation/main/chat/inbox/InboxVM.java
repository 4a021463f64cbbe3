/*
 * Keeps InboxActivity's inbox state in one LiveData that outlives configuration changes, filled by
 * forwarding every result from InboxRepository's conversation stream. getInbox decides from the
 * current value whether to start a load, and refresh subscribes to a new load. New-message updates
 * come straight from the repository.
 */
package com.norbebex.african100startups.presentation.main.chat.inbox;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.data.message.InboxRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Conversation;

import java.util.List;

public class InboxVM extends ViewModel {

    private MutableLiveData<Resource<List<Conversation>>> inboxLiveData = new MutableLiveData<>();
    private InboxRepository repository;


    private Observer<Resource<List<Conversation>>> repoObserver = new Observer<Resource<List<Conversation>>>() {
        @Override
        public void onChanged(Resource<List<Conversation>> result) {
            // setValue is used here, so results must arrive on the main thread.
            inboxLiveData.setValue(result);
        }
    };

    public InboxVM(ApiService apiService, SessionStore sessionStore) {
        repository = InboxRepository.getInstance(apiService, sessionStore);
    }



    LiveData<Resource<List<Conversation>>> getInbox() {
        // A first call, for example, sees null, treats it as ERROR and loads, while a call after
        // SUCCESS only re-posts the existing value.
        if (shouldFetch(inboxLiveData.getValue())) {
            refresh();
        } else {
            inboxLiveData.postValue(inboxLiveData.getValue());
        }
        return inboxLiveData;
    }

    public void refresh() {
        // Each call adds repoObserver as a forever observer on the LiveData the repository
        // returns.
        repository.loadConversations().observeForever(repoObserver);
    }

    // Loads again unless data is already loaded or a load is running
    private boolean shouldFetch(Resource resource) {
        switch (resource == null ? Resource.Status.ERROR : resource.status) {
            case SUCCESS:
            case LOADING:
                return false;
            case ERROR:
            case ON_NEXT:
            case CONNECTION_ERROR:
            default:
                return true;

        }
    }

    public LiveData<Conversation> getNewMessages() {
        return repository.messages;
    }
}
