/*
 * Shows one investor's profile, passed in the starting Intent, and lets the user toggle that
 * investor on the wishlist, pick a time slot to request a meeting, or open a message thread.
 * Wishlist and meeting requests go through the view model. Each returns observable Resource
 * updates that a SnackbarResultHandler handles: onDataReady applies the result and onFinished
 * swaps the progress bar back for the icon. The investor object is changed in place when the
 * wishlist toggles, and both back paths hand it back to the caller with STATUS_UPDATE. onCreate
 * must bind the views and inject the fields before anything uses them.
 */
package com.norbebex.african100startups.presentation.main.investors.details;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.speaker.model.SpeakerInfo;
import com.norbebex.african100startups.di.investors.InvestorsComponentImpl;
import com.norbebex.african100startups.domain.handler.SnackbarResultHandler;
import com.norbebex.african100startups.domain.profile.rule.ProfileRule;
import com.norbebex.african100startups.model.Profile;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.complete_profile.pick_interests.adapter.InterestsAdapter;
import com.norbebex.african100startups.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.african100startups.presentation.pick_time_slot.PickTimeSlotActivity;
import com.norbebex.african100startups.util.ImageLoader;
import com.squareup.picasso.Picasso;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;
import com.xiaofeng.flowlayoutmanager.Alignment;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvestorDetailsActivity extends AppCompatActivity {

    /**
     * Request code for PickTimeSlotActivity. onActivityResult acts only when this code comes back
     * together with TIME_SLOT_PICKED_CODE.
     */
    private static final int MEETING_BOOKED_CODE = 5559;
    /**
     * Result code this activity returns to its caller, together with the investor.
     */
    private static final int STATUS_UPDATE = 529;
    // Result code of PickTimeSlotActivity when a slot was picked
    private static final int TIME_SLOT_PICKED_CODE = 619;

    @BindView(R.id.investor_image)
    CircleImageView investorImage;
    @BindView(R.id.investor_tv_name)
    TextView investorTvName;
    @BindView(R.id.investor_tv_company)
    TextView investorTvCompany;
    @BindView(R.id.bio_text)
    TextView bioText;
    @BindView(R.id.interests_recycler)
    RecyclerView interestsRecycler;
    @BindView(R.id.image_pb)
    ProgressBar imagePb;
    @BindView(R.id.wishlist_pb)
    ProgressBar wishlistPb;
    @BindView(R.id.meeting_pb)
    ProgressBar meetingPb;
    @BindView(R.id.meeting_icon)
    ImageView meetingIcon;
    @BindView(R.id.wish_icon)
    ImageView wishIcon;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.schedule_meeting_btn)
    ConstraintLayout meetingBtn;
    @BindView(R.id.wishlist_btn)
    ConstraintLayout wishlistBtn;
    @BindView(R.id.send_message_btn)
    View messageBtn;

    private InvestorDetailsViewModel viewModel;
    private Profile investor;
    /**
     * Created empty so setupInterests can attach it before any investor is known. bindInvestor
     * appends the interests later.
     */
    private InterestsAdapter interestsAdapter = InterestsAdapter.createEmpty();

    /**
     * Both fields are null until InvestorsComponent.inject runs in onCreate.
     */
    Picasso picasso;
    ViewModelFactory viewModelFactory;

    @Override
    protected void onResume() {
        super.onResume();
        // Tracked on every resume, not only on first creation.
        ICAnalytics.getInstance().trackProfile("investor_details");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investor_details);
        // Must run before setupToolbar, which uses the bound toolbar field.
        ButterKnife.bind(this);

        setupToolbar();

        // Injection fills picasso and viewModelFactory. It must come before the ViewModelProviders
        // call below, which needs the factory.
        InvestorsComponentImpl.builder()
                .appComponent(A1SApp.getApp(this).getAppComponent())
                .build()
                .inject(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(InvestorDetailsViewModel.class);
        // The investor arrives as a Parcelable extra under "Investor key"; the same key is used
        // when it is returned.
        investor = getIntent().getParcelableExtra("Investor key");

        // Runs even when no investor came in, so the recycler has an adapter and layout manager
        // either way.
        setupInterests();
        if (investor != null){
            ICAnalytics.getInstance().trackValueEvent("view_investor_details", investor.getId());
            bindInvestor();
        } else {
            // Without an investor, none of the profile views are bound and only a short error
            // toast appears.
            Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns the investor, whose favourite value may have changed on this screen, so
                // the caller can refresh its copy.
                Intent intent = new Intent();
                intent.putExtra("Investor key", investor);
                setResult(STATUS_UPDATE, intent);
                // finishAfterTransition exists only from API 21, so older devices finish directly.
                if (Build.VERSION.SDK_INT >= 21){
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
    }

    private void bindInvestor() {
        ImageLoader.loadImage(picasso, investorImage, imagePb, investor.getImage());
        investorTvName.setText(investor.getName());
        investorTvCompany.setText(investor.getTitle());
        bioText.setText(investor.getBio());
        interestsAdapter.appendItems(investor.getInterests());
        // "1" marks an investor already on the wishlist and selects the filled icon.
        wishIcon.setImageResource(investor.getFavourite().equals("1") ? R.mipmap.bold_fav
                : R.mipmap.icon_fav_wishlist);

        // The rule decides which actions are shown: isSatisfied controls the meeting button,
        // isAllowed the wishlist button and isRestricted the message button.
        ProfileRule rule = A1SApp.getApp(this).getDomainRepository().getDatabaseComponent();

        meetingBtn.setVisibility(rule.isSatisfied() ? View.VISIBLE : View.GONE);
        wishlistBtn.setVisibility(rule.isAllowed() ? View.VISIBLE : View.GONE);
        messageBtn.setVisibility(rule.isRestricted() ? View.VISIBLE : View.GONE);
    }

    private void setupInterests() {
        interestsRecycler.setAdapter(interestsAdapter);
        interestsRecycler.setHasFixedSize(true);
        // Interest items flow left-aligned, at most four per line. Auto-measure lets the recycler
        // size itself to its content.
        FlowLayoutManager manager = new FlowLayoutManager().maxItemsPerLine(4);
        manager.setAlignment(Alignment.LEFT);
        manager.setAutoMeasureEnabled(true);
        interestsRecycler.setLayoutManager(manager);
    }

    @OnClick({R.id.schedule_meeting_btn, R.id.wishlist_btn, R.id.send_message_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.schedule_meeting_btn:
                Intent meetingIntent = new Intent(this, PickTimeSlotActivity.class);
                // The picker receives the investor id under "receiverIdKey". The chosen slot comes
                // back through onActivityResult.
                meetingIntent.putExtra("receiverIdKey", investor.getId());
                startActivityForResult(meetingIntent, MEETING_BOOKED_CODE);
                break;
            case R.id.wishlist_btn:
                // The progress bar replaces the icon until the request finishes, and INVISIBLE
                // keeps the icon's space.
                wishlistPb.setVisibility(View.VISIBLE);
                wishIcon.setVisibility(View.INVISIBLE);
                // The current favourite value picks the direction: "1" removes the investor, and
                // any other value adds it.
                if (investor.getFavourite().equals("1")){
                    viewModel.removeFromWishlist(investor.getId()).observe(this, new Observer<Resource<Object>>() {

                        // Held as a field of the observer, so one handler serves every Resource
                        // update from this request.
                        SnackbarResultHandler resultHandler = new SnackbarResultHandler() {
                            @Override
                            public void onDataReady() {
                                // The local flag changes only once the handler reports data, so a
                                // failed request leaves both the icon and the returned investor
                                // unchanged.
                                investor.setFavourite("0");
                                wishIcon.setImageResource(R.mipmap.icon_fav_wishlist);
                            }

                            @Override
                            public void onFinished() {
                                wishIcon.setVisibility(View.VISIBLE);
                                wishlistPb.setVisibility(View.GONE);
                            }
                        };
                        @Override
                        public void onChanged(Resource<Object> objectResource) {
                            resultHandler.handleResource(objectResource, findViewById(R.id.content_view));
                        }
                    });
                } else {
                    viewModel.addToWishlist(investor.getId()).observe(this, new Observer<Resource<Object>>() {

                        SnackbarResultHandler resultHandler = new SnackbarResultHandler() {
                            @Override
                            public void onDataReady() {
                                // Marks the investor as wishlisted using the same "1" value the
                                // rest of the screen checks.
                                investor.setFavourite("1");
                                wishIcon.setImageResource(R.mipmap.bold_fav);
                            }

                            @Override
                            public void onFinished() {
                                wishlistPb.setVisibility(View.GONE);
                                wishIcon.setVisibility(View.VISIBLE);
                            }
                        };

                        @Override
                        public void onChanged(Resource<Object> objectResource) {
                            resultHandler.handleResource(objectResource, findViewById(R.id.content_view));
                        }
                    });
                }
                break;
            case R.id.send_message_btn:
                Intent messageIntent = new Intent(this, MessagesActivity.class);
                // Opens the message thread, passing the investor id under "inboxIdKey".
                messageIntent.putExtra("inboxIdKey", investor.getId());
                startActivity(messageIntent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match, meaning the request was the meeting picker and the picker
        // reported a chosen slot. Any other result only hides the meeting progress bar.
        if (resultCode == TIME_SLOT_PICKED_CODE && requestCode == MEETING_BOOKED_CODE) {
            // data must carry a SpeakerInfo under "time slot key". Its slot id and day id,
            // together with the investor id, define the meeting request.
            SpeakerInfo slot = data.getParcelableExtra("time slot key");
            // The icon is hidden and the progress bar shown until onFinished reverses them.
            meetingIcon.setVisibility(View.GONE);
            meetingPb.setVisibility(View.VISIBLE);
            viewModel.scheduleMeeting(investor.getId(), slot.getSlotId(), slot.getDayId()).observe(this, new Observer<Resource<Object>>() {
                SnackbarResultHandler resultHandler = new SnackbarResultHandler() {
                    @Override
                    public void onDataReady() {
                        // On success a confirmation snackbar is shown on the content view.
                        Snackbar.make(findViewById(R.id.content_view)
                                , getString(R.string.success_meeting_request), Snackbar.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void onFinished() {
                        meetingPb.setVisibility(View.GONE);
                        meetingIcon.setVisibility(View.VISIBLE);
                    }
                };

                @Override
                public void onChanged(Resource<Object> objectResource) {
                    resultHandler.handleResource(objectResource, findViewById(R.id.content_view));
                }
            });
        } else meetingPb.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("Investor key", investor);
        setResult(STATUS_UPDATE, intent);
        // Returns the same result as the toolbar's up button, but the support call handles the
        // API-level check itself.
        supportFinishAfterTransition();
    }
}
