/*
 * Shows one chat conversation, chosen by the inbox id in the launching intent, in a ChatKit
 * message list with a text input. onCreate binds the views, reads the inbox id, gets MessageVM
 * from the app's factory, builds the adapter and the no-connection snackbar, and only then
 * observes loadMessages, because the observer uses both. Each status of the message resource maps
 * to one UI effect: a loading dialog, an error snackbar, a retry snackbar, a full list, or new
 * messages placed at the start. A sent message is shown at once and removed again if the send
 * reports an error.
 */
package com.norbebex.african100startups.presentation.main.chat.messages;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.LoadingDialogController;
import com.norbebex.african100startups.model.ChatUser;
import com.norbebex.african100startups.model.Message;
import com.norbebex.african100startups.util.SnackbarHelper;
import com.norbebex.african100startups.util.ServerAddress;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MessagesActivity extends AppCompatActivity implements MessageInput.InputListener, MessagesListAdapter.OnMessageLongClickListener<Message> {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.messagesList) MessagesList messagesList;
    @BindView(R.id.input) MessageInput input;

    MessageVM viewModel;
    Snackbar snackbar;
    String inboxId;

    private MessagesListAdapter<Message> messagesAdapter;

    /**
     * LOADING returns early so the dialog stays up; every other status reaches hideLoading at the
     * end. The dialog controller belongs to this observer instance, so show and hide pair up on
     * the same object.
     */
    Observer<Resource<List<Message>>> messagesObserver = new Observer<Resource<List<Message>>>() {
        LoadingDialogController loadingDialogController = new LoadingDialogController();

        @Override
        public void onChanged(@Nullable Resource<List<Message>> resource) {
            switch (resource.status) {
                case LOADING:
                    loadingDialogController.showLoading(getFragmentManager());
                    return;
                case ERROR:
                    // ERROR shows the resource's own message in a one-off snackbar, unlike the
                    // shared retry snackbar used for CONNECTION_ERROR.
                    Snackbar.make(findViewById(R.id.content_view), resource.message, Snackbar.LENGTH_SHORT).show();
                    break;
                case CONNECTION_ERROR:
                    snackbar.show();
                    break;
                case SUCCESS:
                    // SUCCESS hands the whole list to the end of the adapter, while ON_NEXT items
                    // and sent messages go to the start.
                    messagesAdapter.addToEnd(resource.data, true);
                    break;
                case ON_NEXT:
                    // An ON_NEXT message is shown only if its author id equals inboxId, or if the
                    // current user's id equals inboxId. Example with inboxId "42": a message from
                    // user "42" is added, one from user "7" is skipped unless the current user is
                    // "42", in which case every message passes.
                    for (Message message:resource.data) {
                        if (message.getUser().getId().equals(inboxId) ||
                                viewModel.getUserId().equals(inboxId)) {
                            messagesAdapter.addToStart(message, true);

                        }
                    }
            }
            // Reached by every status except LOADING, including ERROR and CONNECTION_ERROR.
            loadingDialogController.hideLoading();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        ICAnalytics.getInstance().trackProfile("messages");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        ButterKnife.bind(this);
        setupToolbar();
        // The inbox id is read before anything else uses it; a missing extra makes getInboxId
        // throw, so the activity fails here.
        inboxId = getInboxId();

        ICAnalytics.getInstance().trackValueEvent("view_messages_with",inboxId);

        // The ViewModel is scoped to this activity and kept across recreation, so a later
        // loadMessages call can re-emit a LOADING or SUCCESS value instead of fetching again.
        viewModel = ViewModelProviders.of(this, A1SApp.getApp(this)
                .getAppComponent()
                .getViewModelFactory())
                .get(MessageVM.class);
        // setupAdapter needs viewModel for the sender id, and setupSnackbar must run before
        // observing because CONNECTION_ERROR calls snackbar.show.
        setupAdapter();
        setupSnackbar();
        viewModel.loadMessages(inboxId).observe(this, messagesObserver);

        input.setInputListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void setupAdapter() {
        MessageHolders holders = new MessageHolders();
        holders.setOutcomingTextLayout(R.layout.custom_outcoming_text);
        holders.setIncomingTextLayout(R.layout.custom_incoming_meesage_item);

        // The current user's id is the adapter's sender id; avatar urls are relative and get the
        // server base address plus "app/uploads/" before the shared Picasso loads them.
        messagesAdapter = new MessagesListAdapter<>(viewModel.getUserId(), holders, new ImageLoader() {
            @Override
            public void loadImage(ImageView imageView, String url, Object payload) {
                A1SApp.getApp(MessagesActivity.this)
                        .getAppComponent()
                        .getPicasso()
                        .load(ServerAddress.URL + "app/uploads/" + url)
                        .into(imageView);
            }
        });

        // Date headers read "today" or "yesterday" from string resources and otherwise use the
        // day, month and year template.
        messagesAdapter.setDateHeadersFormatter(new DateFormatter.Formatter() {
            @Override
            public String format(Date date) {
                if (DateFormatter.isToday(date)) {
                    return getString(R.string.today);
                } else if (DateFormatter.isYesterday(date)) {
                    return getString(R.string.yester_day);
                } else {
                    return DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR);
                }
            }
        });

        messagesList.setAdapter(messagesAdapter);
    }

    private void setupSnackbar() {
        snackbar = SnackbarHelper.makeNoConnectionSnackbar(findViewById(R.id.content_view), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry needs no new observe call: loadMessages returns the same LiveData already
                // observed in onCreate.
                viewModel.loadMessages(inboxId);
            }
        });
    }

    private String getInboxId() {

        String inboxId = getIntent().getStringExtra("inboxIdKey");
        if (inboxId == null) {
            throw new NullPointerException("no inbox id");
        }
        return inboxId;
    }

    @Override
    public boolean onSubmit(CharSequence s) {
        // Empty input returns false and sends nothing; non-empty text is sent and true is
        // returned.
        if (s.length() > 0) {

            sendMessage(s);

            return true;
        } else {
            return false;
        }
    }

    private void sendMessage(CharSequence s) {

        ChatUser user = new ChatUser(viewModel.getUserId(), viewModel.getUserName(), viewModel.getUserAvatar());
        // The message takes the user's id and the current time formatted with
        // Message.dateTimeFormat, with an empty string as its last argument.
        final Message message = new Message(viewModel.getUserId(),s.toString(), Message.dateTimeFormat.format(Calendar.getInstance().getTime()), user, "");

        // Added before the network result arrives, so the user sees it at once.
        messagesAdapter.addToStart(message, true);

        viewModel.sendMessage(message, inboxId).observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(@Nullable Resource<Object> resource) {
                // Only ERROR and CONNECTION_ERROR undo the send, deleting the same final message
                // instance that was added; other statuses leave it shown.
                switch (resource.status) {
                    case ERROR:
                        case CONNECTION_ERROR:
                        messagesAdapter.delete(message);
                }
            }
        });

    }

    /**
     * Long clicks on a message do nothing.
     */
    @Override
    public void onMessageLongClick(Message attachment) {

    }
}
