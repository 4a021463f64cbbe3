/*
 * Shows the user's chat conversations in a chatkit dialogs list and opens a conversation's
 * messages when one is tapped. onCreate connects the view model's inbox LiveData to inboxObserver,
 * which drives the loading dialog, replaces or upserts adapter rows and shows error snackbars. It
 * also connects the new-message LiveData to newMessageObserver, which pushes the latest message
 * into matching rows. The adapter loads images through Picasso with the server uploads path, and
 * this activity formats dates through its Formatter implementation.
 */
package com.norbebex.african100startups.presentation.main.chat.inbox;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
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
import com.norbebex.african100startups.domain.handler.LoadingDialogController;
import com.norbebex.african100startups.model.Conversation;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.african100startups.util.SnackbarHelper;
import com.norbebex.african100startups.util.ServerAddress;
import com.squareup.picasso.Picasso;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.dialogs.DialogsList;
import com.stfalcon.chatkit.dialogs.DialogsListAdapter;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InboxActivity extends AppCompatActivity implements DialogsListAdapter.OnDialogClickListener<Conversation>,
        DateFormatter.Formatter {

    Picasso picasso;
    DialogsListAdapter<Conversation> dialogsAdapter;

    Snackbar snackbar;

    @BindView(R.id.dialogsList)
    DialogsList dialogsList;
    private InboxVM viewModel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds a copy of the rows from the last SUCCESS result so that newMessageObserver can search
     * them, while ON_NEXT upserts reach only the adapter and not this list.
     */
    List<Conversation> dialogs = new ArrayList<>();

    Observer<Conversation> newMessageObserver = new Observer<Conversation>() {
        @Override
        public void onChanged(Conversation conversation) {
            // Every row whose inbox id matches the incoming conversation's id gets that
            // conversation's last message, keyed by the row's own id.
            for (Conversation tempCon : dialogs) {
                if (tempCon.getInbox().getId().equals(conversation.getId())) {
                   dialogsAdapter.updateDialogWithMessage(tempCon.getId(), conversation.getLastMessage());
                }
            }

        }
    };
    private Observer<Resource<List<Conversation>>> inboxObserver = new Observer<Resource<List<Conversation>>>() {
        // There is one controller per observer, so the dialog shown on LOADING is the same one
        // that is later hidden.
        LoadingDialogController loadingController = new LoadingDialogController();

        @Override
        public void onChanged(Resource<List<Conversation>> result) {

            switch (result.status) {
                case LOADING:
                    loadingController.showLoading(getFragmentManager());
                    // Returns before hideLoading so the dialog stays up until a later status
                    // arrives.
                    return;
                case SUCCESS:
                    // The adapter is cleared before setItems so that a fresh result replaces the
                    // rows instead of adding to them.
                    dialogsAdapter.clear();
                    dialogsAdapter.setItems(result.data);
                    dialogs.clear();
                    dialogs.addAll(result.data);
                    break;
                case ERROR:
                    Snackbar.make(findViewById(R.id.content_view), result.message, Snackbar.LENGTH_SHORT).show();
                    break;

                case CONNECTION_ERROR:
                    // The snackbar built in setupSnackbar offers a retry that calls
                    // viewModel.refresh().
                    snackbar.show();
                    break;

                case ON_NEXT:
                    for (Conversation conversation : result.data) {
                        dialogsAdapter.upsertItem(conversation);
                    }
                    break;
            }
            loadingController.hideLoading();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        ICAnalytics.getInstance().trackScreen("inbox");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        // Binding must come after setContentView, and the toolbar and dialogsList fields it fills
        // are used right after this line.
        ButterKnife.bind(this);
        setupToolbar();
        viewModel = ViewModelProviders.of(this, A1SApp.getApp(this).getAppComponent().getViewModelFactory()).get(InboxVM.class);
        // picasso has to be set before any row loads an image, because the ImageLoader reads this
        // field at load time.
        picasso = A1SApp.getApp(this).getAppComponent().getPicasso();
        dialogsAdapter = createDialogsAdapter();
        dialogsList.setAdapter(dialogsAdapter);

        // The snackbar must exist before observing starts, because a CONNECTION_ERROR delivered to
        // inboxObserver calls show() on it.
        setupSnackbar();

        viewModel.getInbox().observe(this, inboxObserver);
        viewModel.getNewMessages().observe(this, newMessageObserver);

    }

    private void setupSnackbar() {
        snackbar = SnackbarHelper.makeNoConnectionSnackbar(findViewById(R.id.content_view), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.refresh();
            }
        });
    }

    private DialogsListAdapter<Conversation> createDialogsAdapter() {
        DialogsListAdapter<Conversation> adapter = new DialogsListAdapter<>(R.layout.custom_dialog_item,
                new ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView, String url, Object payload) {
                        picasso.load(ServerAddress.URL + "app/uploads/" + url).into(imageView);
                    }
                });
        adapter.setOnDialogClickListener((DialogsListAdapter.OnDialogClickListener) this);
        adapter.setDatesFormatter((DateFormatter.Formatter) this);
        return adapter;
    }

    @Override
    public void onDialogClick(Conversation dialog) {
        // Setting the count to zero and upserting redraws the tapped row before the messages
        // screen opens.
        dialog.setCount(0);
        dialogsAdapter.upsertItem(dialog);

        Intent i = new Intent(this, MessagesActivity.class);
        // Passes the inbox id, not the conversation id, under the key "inboxIdKey".
        i.putExtra("inboxIdKey", dialog.getInbox().getId());
        startActivity(i);
    }

    @Override
    public String format(Date date) {
        // Today's dates show as a time, yesterday's as a localized word, and all others as day,
        // month and year.
        if (DateFormatter.isToday(date)) {
            return DateFormatter.format(date, DateFormatter.Template.TIME);
        } else if (DateFormatter.isYesterday(date)) {
            return getString(R.string.yester_day);
        } else {
            return DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
