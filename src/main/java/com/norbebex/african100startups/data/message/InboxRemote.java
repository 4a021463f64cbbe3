/*
 * Issues the four inbox calls through ApiService: the conversation list, the messages between two
 * users, one message by id, and sending a message. Each method creates its own MutableLiveData and
 * enqueues the call with a callback built from it by RetrofitCallbackAdapter. It returns the
 * holder at once, before any response arrives. InboxRepository then decides whether to relay it,
 * observe it or write a loading value into it.
 */
package com.norbebex.african100startups.data.message;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.api.RetrofitCallbackAdapter;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.message.request.InboxByUserIdsRequest;
import com.norbebex.african100startups.data.message.request.InboxRequest;
import com.norbebex.african100startups.data.message.request.MessageByIdRequest;
import com.norbebex.african100startups.data.message.request.SendMessageRequest;
import com.norbebex.african100startups.model.Conversation;
import com.norbebex.african100startups.model.Message;

import java.util.List;

class InboxRemote {

    private ApiService remote;

    InboxRemote( ApiService apiService) {
        this.remote = apiService;
    }

    MutableLiveData<Resource<List<Conversation>>> fetchConversations( InboxRequest request) {
        MutableLiveData<Resource<List<Conversation>>> result = new  MutableLiveData<>();
        remote.getInbox(request)
                .enqueue(new RetrofitCallbackAdapter<List<Conversation>>().toCallback(result));
        return result;
    }

    MutableLiveData<Resource<List<Message>>> fetchMessages( InboxByUserIdsRequest request) {
        MutableLiveData<Resource<List<Message>>> result = new  MutableLiveData<>();
        remote.getInboxMessageByUserIds(request)
                .enqueue(new RetrofitCallbackAdapter<List<Message>>().toCallback(result));
        return result;
    }

    /**
     * Used both by loadMessage, which hands the holder straight to its caller, and by
     * observeMessage, which attaches sendObserver to it.
     */
    MutableLiveData<Resource<Message>> fetchMessage( MessageByIdRequest request){
        MutableLiveData<Resource<Message>> result = new  MutableLiveData<>();
        remote.getMessageById(request)
                .enqueue(new RetrofitCallbackAdapter<Message>().toCallback(result));
        return result;
    }

    /**
     * The holder is mutable because InboxRepository writes a loading state into it and then
     * observes it for success.
     */
    MutableLiveData<Resource<Object>> sendMessage( SendMessageRequest request){
        MutableLiveData<Resource<Object>> result = new  MutableLiveData<>();
        remote.sendMessage(request)
                .enqueue(new RetrofitCallbackAdapter<>().toCallback(result));
        return result;
    }

}
