package com.norbebex.african100startups.presentation.main.chat.messages;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.norbebex.african100startups.data.message.InboxRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.stats.StatsRepository;
import com.norbebex.african100startups.model.Message;

import java.util.List;

/**
 * Holds one LiveData for the message list, and loadMessages returns that same instance on every
 * call. Callers that observe it once keep receiving later loads and updates.
 */
public class MessageVM extends ViewModel {
    private InboxRepository inboxRepository;
    private StatsRepository statsRepository;
    private SessionStore userSession;
    private MutableLiveData<Resource<List<Message>>> messages = new MutableLiveData<>();

    public MessageVM(SessionStore userSession, ApiService apiService) {
        this.inboxRepository = InboxRepository.getInstance(apiService, userSession);
        this.userSession = userSession;
        this.statsRepository = StatsRepository.getInstance(apiService, userSession);
    }

    String getUserId() {
        return this.userSession.getUserId();
    }

    /**
     * Starts a fetch only when needsRefresh allows it. Otherwise the current value is put back
     * into the same LiveData at once, before the caller observes it, so a new observer gets it
     * once.
     */
    LiveData<Resource<List<Message>>> loadMessages(String inboxId) {
        if (needsRefresh(messages.getValue())) {
            fetchMessages(inboxId);
        } else {
            messages.setValue(messages.getValue());
        }
        return messages;
    }

    /**
     * Every repository emission is copied into messages. SUCCESS falls through to ON_NEXT,
     * so both statuses also refresh the stats repository.
     */
    private Observer<Resource<List<Message>>> messageLoadObserver = new Observer<Resource<List<Message>>>() {
        @Override
        public void onChanged(Resource<List<Message>> listResource) {
            messages.setValue(listResource);
            switch (listResource.status) {
                case SUCCESS:
                    case ON_NEXT:
                        statsRepository.loadUnreadMessages();
                        break;
            }
        }
    };

    /**
     * The argument is the inbox id that loadMessages passes in.
     */
    void fetchMessages(String inboxId) {
        this.inboxRepository.loadConversation(inboxId).observeForever(messageLoadObserver);
    }

    LiveData<Resource<Object>> sendMessage(Message message, String inboxId) {
        return this.inboxRepository.sendMessage(message, inboxId);
    }

    String getUserAvatar(){
        return this.userSession.getImage();
    }

    String getUserName(){
        return this.userSession.getName();
    }

    /**
     * No value yet, ERROR, CONNECTION_ERROR and any unlisted status all need a new fetch. LOADING and
     * SUCCESS keep the current value, so an in-flight or finished load is not repeated.
     */
    private boolean needsRefresh(Resource resource) {
        if (resource == null) return true;
        switch (resource.status) {
            case LOADING:
                return false;
            case SUCCESS:
                return false;
            case ERROR:
            case CONNECTION_ERROR:
                return true;
            default:
                return true;
        }
    }
}
