/*
 * Single app-wide inbox repository that turns session data into request objects, runs them through
 * InboxRemote and relays the results on long-lived LiveData. Conversation lists and message lists
 * pass through MediatorLiveData that drop each fetch after its first value, so observers keep one
 * subscription across reloads. Successful sends and messages loaded through observeMessage both
 * feed the messages event. Loaded messages also reach the message list, so open screens update
 * without refetching.
 */
package com.norbebex.african100startups.data.message;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.message.request.InboxByUserIdsRequest;
import com.norbebex.african100startups.data.message.request.InboxRequest;
import com.norbebex.african100startups.data.message.request.MessageByIdRequest;
import com.norbebex.african100startups.data.message.request.SendMessageRequest;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.domain.event.SingleLiveEvent;
import com.norbebex.african100startups.model.Conversation;
import com.norbebex.african100startups.model.Message;

import java.util.ArrayList;
import java.util.List;

public class InboxRepository {

    /**
     * Event stream of conversations produced by a successful send or load. Each one carries a user
     * id, the number 0, the message and null.
     */
    public final SingleLiveEvent<Conversation> messages = new SingleLiveEvent<>();
    private InboxRemote dataSource;
    private SessionStore session;
    private final MediatorLiveData<Resource<List<Conversation>>> conversationsResult = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<List<Message>>> messagesResult = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<Message>> singleMessageResult = new MediatorLiveData<>();
    // Appends a successfully loaded message to the conversation and announces it.
    Observer<Resource<Message>> sendObserver = new Observer<Resource<Message>>() {
        @Override
        public void onChanged(Resource<Message> newData) {
            if (newData.status == Resource.Status.SUCCESS) {
                List<Message> list = new ArrayList<>();
                list.add(newData.data);
                // The message is wrapped as a one-element list through Resource.onNext, the same
                // type a full conversation load delivers, so one observer handles both.
                messagesResult.postValue(Resource.onNext(list));
                messages.postValue(new Conversation(newData.data.getUser().getId(),0, newData.data, null));
            }
        }
    };

    private static InboxRepository instance;
    private InboxRepository( ApiService apiService, SessionStore session) {
        dataSource = new InboxRemote(apiService);

        this.session = session;
        // Attached forever in the constructor. Since the repository is a singleton, this observer
        // stays for the app's lifetime.
        singleMessageResult.observeForever(sendObserver);
    }

    /**
     * Creates the instance lazily on the first call. Arguments passed on later calls are ignored,
     * so the first caller's ApiService and SessionStore stay in use.
     */
    public static InboxRepository getInstance(ApiService apiService, SessionStore session){
        if (instance == null) {
            instance = new InboxRepository(apiService, session);
        }
        return instance;
    }

    public LiveData<Resource<List<Conversation>>> loadConversations() {
        conversationsResult.setValue(Resource.loading());

        InboxRequest request = new InboxRequest(session.getLanguage(), session.getUserAuth(),  session.getUserId());
        MutableLiveData<Resource<List<Conversation>>> source = dataSource.fetchConversations(request);
        conversationsResult.addSource(source, new Observer<Resource<List<Conversation>>>() {
            @Override
            public void onChanged(Resource<List<Conversation>> newData) {
                // Removing the source first means only the first value of each fetch is relayed.
                // The mediator itself stays, along with its observers.
                conversationsResult.removeSource(source);
                conversationsResult.postValue(newData);
            }
        });
        return conversationsResult;
    }

    /**
     * Returns the fetch's holder directly. It sets no loading state and touches neither messages
     * nor messagesResult, unlike observeMessage.
     */
    public MutableLiveData<Resource<Message>> loadMessage(String messageId){
        MutableLiveData<Resource<Message>> source = dataSource.fetchMessage(new MessageByIdRequest(session.getLanguage(), session.getUserId(), session.getUserAuth(), messageId));
        return source;
    }

    public LiveData<Resource<List<Message>>> loadConversation(String senderId) {
        messagesResult.setValue(Resource.loading());

        MutableLiveData<Resource<List<Message>>> source = dataSource.fetchMessages(new InboxByUserIdsRequest(session.getLanguage(), session.getUserAuth(), senderId, session.getUserId()));
        // Same one-shot pattern as loadConversations. The conversation stream is shared, so it also
        // carries messages added by sendObserver.
        messagesResult.addSource(source, new Observer<Resource<List<Message>>>() {
            @Override
            public void onChanged(Resource<List<Message>> newData) {
                messagesResult.removeSource(source);
                messagesResult.setValue(newData);
            }
        });
        return messagesResult;
    }

    public LiveData<Resource<Object>> sendMessage(Message message, String receiverId){
        MutableLiveData<Resource<Object>> result = dataSource.sendMessage(new SendMessageRequest(session.getLanguage(), session.getUserAuth(),session.getUserId(), receiverId, message.getText()));
        result.setValue(Resource.loading());
        // This observer is never removed from this call's holder. It first receives the loading
        // value set just above, then the response. Only SUCCESS emits an event, and that event
        // uses the receiver id as the conversation's user id.
        result.observeForever(new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> response) {
                switch (response.status){
                    case SUCCESS:
                        messages.setValue(new Conversation(receiverId, 0, message, null));
                        break;
                    default:
                        break;
                }
            }
        });
        return result;
    }

    /**
     * Fetches one message and routes it through sendObserver. On success the message is appended
     * to messagesResult and announced on messages; nothing is returned to the caller.
     */
    public void observeMessage(String messageId){
        MutableLiveData<Resource<Message>> source = dataSource.fetchMessage(new MessageByIdRequest(session.getLanguage(), session.getUserId(), session.getUserAuth(), messageId));
        source.observeForever(sendObserver);
    }

}
