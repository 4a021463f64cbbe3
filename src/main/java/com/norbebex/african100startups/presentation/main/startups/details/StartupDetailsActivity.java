/*
 * Shows one startup passed in the intent under "Startup key": its cover, name and bio, plus social
 * links and buttons for rating, wishlist, meeting requests and messages. The cover is loaded
 * twice. One load goes into imageTarget only to derive a vibrant color, which tints the toolbar,
 * texts and icons and is later handed to the rate dialog; the other fills the visible image view.
 * Wishlist, meeting and rating actions call StartupDetailsViewModel methods and observe what they
 * return, showing progress while they wait. A meeting is requested only after PickTimeSlotActivity
 * returns a slot. Leaving the screen hands the possibly updated startup back to the caller with
 * result code 529.
 */
package com.norbebex.african100startups.presentation.main.startups.details;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Startup;
import com.norbebex.african100startups.util.ImageLoader;
import com.norbebex.african100startups.util.LinkOpener;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.domain.handler.SnackbarResultHandler;
import com.norbebex.african100startups.domain.profile.rule.ConditionalCheck;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.speaker.model.SpeakerInfo;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.dialog.RateDialogFragment;
import com.norbebex.african100startups.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.african100startups.presentation.pick_time_slot.PickTimeSlotActivity;
import com.norbebex.african100startups.util.ServerAddress;
import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

public class StartupDetailsActivity extends AppCompatActivity implements RateDialogFragment.RateCompletedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.cover_image)
    ImageView startupImage;
    @BindView(R.id.progress_circular)
    ProgressBar imagePb;
    @BindView(R.id.startup_name)
    TextView startupName;
    @BindView(R.id.about)
    TextView about;
    @BindView(R.id.bio)
    TextView bio;
    @BindView(R.id.rate)
    Button rate;
    @BindView(R.id.fb)
    ImageView fb;
    @BindView(R.id.twitter)
    ImageView twitter;
    @BindView(R.id.link)
    ImageView link;
    @BindView(R.id.in_touch)
    TextView inTouch;
    @BindView(R.id.request_meeting_demo_text)
    TextView requestMeetingDemoText;
    @BindView(R.id.meeting_icon)
    ImageView meetingIcon;
    @BindView(R.id.meeting_pb)
    ProgressBar meetingPb;
    @BindView(R.id.meeting_btn)
    ConstraintLayout meetingBtn;
    @BindView(R.id.add_to_favorite_demo_text)
    TextView addToFavoriteDemoText;
    @BindView(R.id.wish_icon)
    ImageView wishIcon;
    @BindView(R.id.wishlist_btn)
    ConstraintLayout wishlistBtn;
    @BindView(R.id.wishlist_pb)
    ProgressBar wishlistPb;
    @BindView(R.id.send_message_demo_text)
    TextView sendMessageDemoText;
    @BindView(R.id.send_message_icon)
    ImageView sendMessageIcon;
    @BindView(R.id.send_message_btn)
    View messageBtn;
    /**
     * ViewModelFactory from the app component, used in onCreate to create viewModel.
     */
    private ViewModelFactory component;
    private Picasso picasso;
    StartupDetailsViewModel viewModel;
    // color taken from the cover image; -3000 until a palette has been generated
    private int accentColor = -3000;
    /**
     * Set from the intent extra in onCreate and changed in place when the wishlist flag flips;
     * onBackPressed returns this object.
     */
    Startup startup;

    @Override
    protected void onResume(){
        super.onResume();
        // Tracks each time the screen comes to the foreground, separately from the view_startup
        // event sent once in onCreate.
        ICAnalytics.getInstance().trackProfile("startup_details");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow goes through onBackPressed, so it also returns the startup
        // result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        component = A1SApp.getApp(this)
                .getAppComponent()
                .getViewModelFactory();
        picasso = A1SApp.getApp(this)
                .getAppComponent()
                .getPicasso();
        startup = getIntent().getParcelableExtra("Startup key");

        viewModel = ViewModelProviders.of(this, component).get(StartupDetailsViewModel.class);

        // Without a startup, nothing is bound and only an error toast shows; the view model has
        // already been created either way.
        if(startup != null) {
            ICAnalytics.getInstance().trackValueEvent("view_startup", startup.getId());
            bindStartup();
        }else{
            Toast.makeText(this, R.string.generic_error,Toast.LENGTH_SHORT).show();
        }
    }

    private void bindStartup() {
        collapsingToolbarLayout.setTitle(startup.getName());
        // This load builds a URL from the server address and the uploads path and feeds only
        // imageTarget, which derives colors. The visible image comes from the next load, which
        // passes the raw cover value.
        String imageUrl = ServerAddress.URL + "startups_app/uploads/" + startup.getCover();
        picasso.load(imageUrl)
                .into(imageTarget);
        String imageUrl1 = startup.getCover();
        ImageLoader.loadImage(picasso, startupImage, imagePb, imageUrl1, R.mipmap.white_bg);
        startupName.setText(startup.getName());
        bio.setText(startup.getBio());
        // Same rule as the list rows: only "1" shows the filled icon.
        wishIcon.setImageResource(startup.getFavourite().equals("1")
                ? R.mipmap.bold_fav
                : R.mipmap.icon_fav_wishlist);

        // Each action button's visibility comes from a different check on the repository's model
        // component: the meeting button from isSatisfied, the wishlist button from isAllowed and
        // the message button from isRestricted.
        ConditionalCheck check = A1SApp.getApp(this).getDomainRepository().getModelComponent();
        meetingBtn.setVisibility(check.isSatisfied()
                ? View.VISIBLE
                : View.GONE);

        wishlistBtn.setVisibility(check.isAllowed()
                ? View.VISIBLE
                : View.GONE);

        messageBtn.setVisibility(check.isRestricted()
                ? View.VISIBLE
                : View.GONE);
    }

    /**
     * One handler serves the three link icons and the three action buttons, dispatching on view
     * id.
     */
    @OnClick({R.id.fb, R.id.twitter, R.id.link, R.id.meeting_btn, R.id.wishlist_btn, R.id.send_message_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fb:
                // Any exception from LinkOpener is caught and shown as a snackbar naming the
                // missing link, so a bad or absent link does not end the screen.
                try {
                    LinkOpener.openLink(startup.getStartupFacebook(), this);
                } catch (Exception e) {
                    Snackbar.make(findViewById(R.id.content_view), "Facebook link not available.", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.twitter:
                try {
                    LinkOpener.openLink(startup.getStartupTwitter(), this);
                } catch (Exception e) {
                    Snackbar.make(findViewById(R.id.content_view), "Twitter link not available.", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.link:
                try {
                    LinkOpener.openLink(startup.getStartupWebsite(), this);
                } catch (Exception e) {
                    Snackbar.make(findViewById(R.id.content_view), "Website link not available.", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.meeting_btn:
                openMeetingPicker();
                break;
            case R.id.wishlist_btn:
                toggleWishlist();
                break;
            case R.id.send_message_btn:
                openMessages();
                break;
        }
    }


    /**
     * Chooses remove when the flag is "1" and add otherwise. Both branches show the progress bar
     * in place of the icon, flip the local flag and icon on success, and restore the icon when
     * finished.
     */
    private void toggleWishlist() {
        Observer<Resource<Object>> callback;
        wishlistPb.setVisibility(View.VISIBLE);
        wishIcon.setVisibility(View.GONE);
        if (startup.getFavourite().equals("1")) {
            callback = new Observer<Resource<Object>>() {

                // The handler is a field of the observer, so the same instance serves every update
                // of the observed resource.
                SnackbarResultHandler handler = new SnackbarResultHandler() {
                    @Override
                    public void onDataReady() {
                        // The flag changes only on success, so a failed request leaves both the
                        // icon and the returned startup as they were.
                        startup.setFavourite("0");
                        wishIcon.setImageResource(R.mipmap.icon_fav_wishlist);
                    }

                    @Override
                    public void onFinished() {
                        wishlistPb.setVisibility(View.GONE);
                        wishIcon.setVisibility(View.VISIBLE);
                    }
                };

                @Override
                public void onChanged(Resource<Object> resource) {
                    handler.handleResource(resource, findViewById(R.id.content_view));
                }
            };
            viewModel.removeFromWishlist(startup.getId())
                    .observe(StartupDetailsActivity.this, callback);
        } else {
            callback = new Observer<Resource<Object>>() {

                SnackbarResultHandler handler = new SnackbarResultHandler() {
                    @Override
                    public void onDataReady() {
                        startup.setFavourite("1");
                        wishIcon.setImageResource(R.mipmap.bold_fav);
                    }

                    @Override
                    public void onFinished() {
                        wishlistPb.setVisibility(View.GONE);
                        wishIcon.setVisibility(View.VISIBLE);
                    }
                };

                @Override
                public void onChanged(Resource<Object> resource) {
                    handler.handleResource(resource, findViewById(R.id.content_view));
                }
            };
            viewModel.addToWishlist(startup.getId())
                    .observe(StartupDetailsActivity.this, callback);
        }
    }

    /**
     * Request code 5558 ties the picker's answer to onActivityResult; the startup id goes to the
     * picker under receiverIdKey.
     */
    private void openMeetingPicker() {
        Intent intent = new Intent(this, PickTimeSlotActivity.class);
        intent.putExtra("receiverIdKey", startup.getId());
        startActivityForResult(intent, 5558);
    }

    private void openMessages() {
        Intent messagesIntent = new Intent(StartupDetailsActivity.this, MessagesActivity.class);
        messagesIntent.putExtra("inboxIdKey", startup.getId());
        startActivity(messagesIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result 619 together with request 5558 starts a meeting request, using the slot and
        // day ids from the returned SpeakerInfo; any other result only hides the meeting progress
        // bar.
        if (resultCode == 619
                && requestCode == 5558) {
            SpeakerInfo speakerInfo = data.getParcelableExtra("time slot key");
            // The progress bar replaces the meeting icon until onFinished puts the icon back.
            meetingPb.setVisibility(View.VISIBLE);
            meetingIcon.setVisibility(View.GONE);

            viewModel.scheduleMeeting(startup.getId(), speakerInfo.getSlotId(), speakerInfo.getDayId())
                    .observe(this, new Observer<Resource<Object>>() {

                        SnackbarResultHandler handler = new SnackbarResultHandler() {
                            @Override
                            public void onDataReady() {
                                Snackbar snackbar = Snackbar.make(findViewById(R.id.content_view),
                                        getString(R.string.success_meeting_request),
                                        Snackbar.LENGTH_SHORT);
                                snackbar.show();
                            }

                            @Override
                            public void onFinished() {
                                meetingPb.setVisibility(View.GONE);
                                meetingIcon.setVisibility(View.VISIBLE);
                            }
                        };

                        @Override
                        public void onChanged(Resource<Object> resource) {
                            handler.handleResource(resource, findViewById(R.id.content_view));
                        }
                    });
        } else {
            meetingPb.setVisibility(View.GONE);
        }
    }

    /**
     * Overload without a parameter, bound only to the rate button.
     */
    @OnClick(R.id.rate)
    public void onViewClicked() {
        showRateDialog();
    }

    private void showRateDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The dialog gets the current accent color, so opening it before a palette is ready passes
        // the initial value.
        RateDialogFragment.newInstance(startup, accentColor)
                .show(ft, RateDialogFragment.class.getSimpleName());
    }

    /**
     * Called back by RateDialogFragment with the chosen rating; the observer keeps the rating so
     * it can be submitted again on retry.
     */
    @Override
    public void onRated(double rating) {
        //submit rating and notify
        RatingObserver callback = new RatingObserver(this, rating);

        viewModel.rateStartup(startup.getId(), rating)
                .observe(this, callback);
    }

    @Override
    public void onBackPressed() {
        // Result 529 carries the startup, including any wishlist change made here, back to the
        // caller. supportFinishAfterTransition plays the return transition if the screen was
        // opened with one.
        Intent intent = new Intent();
        intent.putExtra("Startup key", startup);
        setResult(529, intent);
        supportFinishAfterTransition();
    }

    private void setFallbackIcons() {
        // Puts the untinted border on the three link icons when no color could be derived; one
        // drawable object is set on all three.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_orange_boder);
        drawable.clearColorFilter();
        fb.setBackground(drawable);
        twitter.setBackground(drawable);
        link.setBackground(drawable);
    }

    // tints the screen with the vibrant color of the loaded cover image
    Target imageTarget = new Target() {
        // Palette generation runs asynchronously, so the colors are applied later in onGenerated.
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                @Override
                public void onGenerated(Palette palette) {
                    Palette.Swatch swatch = palette.getVibrantSwatch();
                    // Without a vibrant swatch nothing is tinted, and the link icons get the plain
                    // border.
                    if (swatch == null) {
                        setFallbackIcons();
                        return;
                    }
                    // Saved for the rate dialog; the same color then tints the toolbar scrims, the
                    // titles, the rate button, the link borders and the action icons.
                    accentColor = swatch.getRgb();

                    collapsingToolbarLayout.setStatusBarScrimColor(swatch.getRgb());
                    collapsingToolbarLayout.setContentScrimColor(swatch.getRgb());
                    collapsingToolbarLayout.setExpandedTitleColor(swatch.getRgb());
                    startupName.setTextColor(swatch.getRgb());
                    about.setTextColor(swatch.getRgb());
                    inTouch.setTextColor(swatch.getRgb());
                    Drawable backgroundDrawable = StartupDetailsActivity.this.getResources().getDrawable(R.drawable.round_rate_button);
                    // SRC_ATOP recolors the drawable's opaque pixels with the swatch color while
                    // keeping its shape.
                    backgroundDrawable.setColorFilter(new PorterDuffColorFilter(swatch.getRgb(), PorterDuff.Mode.SRC_ATOP));
                    rate.setBackground(backgroundDrawable);

                    Drawable drawable = StartupDetailsActivity.this.getResources().getDrawable(R.mipmap.icon_orange_boder);
                    drawable.setColorFilter(new PorterDuffColorFilter(swatch.getRgb(), PorterDuff.Mode.SRC_ATOP));
                    fb.setBackground(drawable);
                    twitter.setBackground(drawable);
                    link.setBackground(drawable);

                    wishIcon.setColorFilter(swatch.getRgb());
                    meetingIcon.setColorFilter(swatch.getRgb());
                    sendMessageIcon.setColorFilter(swatch.getRgb());
                }
            });
        }

        @Override
        public void onPrepareLoad(Drawable errorDrawable) {

        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // A failed cover load keeps the default colors and gives the link icons the plain
            // border.
            setFallbackIcons();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Picasso keeps only a weak reference to a Target, so imageTarget is held in a field to
        // stay alive during the load; cancelling here stops callbacks after the activity is
        // destroyed.
        picasso.cancelRequest(imageTarget);
    }

    /**
     * Observes one rating submission. It holds the activity in an explicit field and creates a
     * RatingResultHandler that points back to it, so the handler's retry can resubmit the same
     * rating.
     */
    static class RatingObserver implements Observer<Resource<Object>> {

        final StartupDetailsActivity activity;
        final double rating;
        FragmentResultHandler<Object> callback;

        RatingObserver(StartupDetailsActivity activity, double rating){
            this.activity = activity;
            this.rating = rating;
            callback = new RatingResultHandler(this);
        }

        // submits the same rating again, observed by this same callback
        final void retry() {
            activity.viewModel.rateStartup(activity.startup.getId(), rating)
                    .observe(activity, this);
        }

        @Override
        public void onChanged(Resource<Object> resource) {
            // Passes the framework FragmentManager from getFragmentManager, not the support one
            // used to show the rate dialog.
            callback.handleResource(resource, activity.getFragmentManager(), activity.findViewById(R.id.content_view));
        }

    }

    /**
     * Routes handler callbacks back to the observer: onRetry resubmits through retry, and
     * onSuccess shows a confirmation toast.
     */
    static class RatingResultHandler extends FragmentResultHandler<Object> {

        final RatingObserver parent;

        RatingResultHandler(RatingObserver parent){
            this.parent = parent;
        }

        @Override
        public void onRetry() {
            parent.retry();
        }

        @Override
        public void onSuccess(Object data) {
            Toast.makeText(parent.activity, R.string.success_rating_submited, Toast.LENGTH_SHORT).show();
        }

    }
}
