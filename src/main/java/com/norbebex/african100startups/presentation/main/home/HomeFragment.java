/*
 * Builds the home screen: a gallery carousel that scrolls itself, the session happening now, the
 * next calendar meeting, lists of speakers and partners, and a "relevant" list that holds
 * investors or startups depending on the user's kind. Data flows from HomeViewModel's LiveData
 * streams of Resource into the observers below, which swap each section between its progress bar
 * and its content through setLoading and fill the adapters. onCreate must run first, since it
 * creates the view model and Handler; onCreateView binds the views, and onActivityCreated builds
 * the adapters before it wires lists and observers. Scheduling a meeting goes through
 * PickTimeSlotActivity: onActivityResult writes the chosen slot into pendingResult, and the
 * observer installed for that request sends it to scheduleMeeting.
 */
package com.norbebex.african100startups.presentation.main.home;

import android.Manifest;
import android.app.FragmentManager;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.lifecycle.MutableLiveData;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.speaker.model.SpeakerInfo;
import com.norbebex.african100startups.di.component.AppComponent;
import com.norbebex.african100startups.domain.handler.SnackbarResultHandler;
import com.norbebex.african100startups.domain.handler.FragmentResourceHandler;
import com.norbebex.african100startups.domain.permission.FragmentPermissionHelper;
import com.norbebex.african100startups.domain.profile.rule.SingleStepRule;
import com.norbebex.african100startups.domain.profile.rule.StepRule;
import com.norbebex.african100startups.model.Attendee;
import com.norbebex.african100startups.model.Profile;
import com.norbebex.african100startups.model.ScheduleItem;
import com.norbebex.african100startups.model.Session;
import com.norbebex.african100startups.model.Startup;
import com.norbebex.african100startups.model.Thumbnail;
import com.norbebex.african100startups.model.company.Company;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.presentation.main.listener.ImageLoader;
import com.norbebex.african100startups.presentation.main.listener.ItemClickListener;
import com.norbebex.african100startups.presentation.main.listener.ItemConsumer;
import com.norbebex.african100startups.presentation.main.attendee.adapter.AttendeeAdapter;
import com.norbebex.african100startups.presentation.main.attendee.details.AttendeeDetailsActivity;
import com.norbebex.african100startups.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.african100startups.presentation.main.home.adapter.PartnersAdapter;
import com.norbebex.african100startups.presentation.main.home.gallery.GalleryPagerAdapter;
import com.norbebex.african100startups.presentation.main.investors.adapter.InvestorsAdapter;
import com.norbebex.african100startups.presentation.main.investors.details.InvestorDetailsActivity;
import com.norbebex.african100startups.presentation.main.settings.password.ChangePasswordActivity;
import com.norbebex.african100startups.presentation.main.startups.adapter.StartupsAdapter;
import com.norbebex.african100startups.presentation.main.startups.details.StartupDetailsActivity;
import com.norbebex.african100startups.presentation.pick_time_slot.PickTimeSlotActivity;
import com.norbebex.african100startups.util.ServerAddress;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * getTitle and getNavId at the end supply the title and navigation id that BaseMainFragment asks
 * for.
 */
public class HomeFragment extends BaseMainFragment {

  @BindView(R.id.partners_recycler) RecyclerView partnersRecycler;
  @BindView(R.id.speakers_recycler) RecyclerView speakersRecycler;
  @BindView(R.id.relevantRecyclerView) RecyclerView relevantRecyclerView;
  /**
   * Although it is bound to the happening-now frame, setupClickListeners makes this view open the
   * agenda.
   */
  @BindView(R.id.happening_now_add_to_calendar_frame) ConstraintLayout viewAgendaBtn;
  @BindView(R.id.nextOnCalenderView) CardView nextOnCalenderView;
  @BindView(R.id.nextOnCalenderProgress) ProgressBar nextOnCalenderProgress;
  @BindView(R.id.calender_from_tv) TextView calenderFromTv;
  @BindView(R.id.calender_to_tv) TextView calenderToTv;
  @BindView(R.id.calender_title) TextView calenderTitle;
  @BindView(R.id.calender_my_image_iv) CircleImageView calenderMyImageIv;
  @BindView(R.id.calender_sender_image_iv) CircleImageView calenderSenderImageIv;
  @BindView(R.id.happening_now_container) View happeningNowContainer;
  @BindView(R.id.happening_now_item_name) TextView happeningNowItemName;
  @BindView(R.id.happening_now_item_duration) TextView happeningNowItemDuration;
  @BindView(R.id.happening_now_progress) ProgressBar happeningNowProgress;
  @BindView(R.id.happening_now_view) View happeningNowView;
  @BindView(R.id.screen_type_tv) TextView screenTypeTv;
  @BindView(R.id.next_on_calendar_container) View nextOnCalenderContainer;
  @BindView(R.id.relevant_progress) ProgressBar relevantProgress;
  @BindView(R.id.speakers_progress) ProgressBar speakersProgress;
  @BindView(R.id.partners_progress) ProgressBar partnersProgress;
  @BindView(R.id.retry_next_on_calender) View retryViewNextOnCalender;
  @BindView(R.id.retry_happening_now) View retryViewHappeningNow;
  @BindView(R.id.retry_relevant) View retryViewHRelevant;
  @BindView(R.id.gallery_progress) ProgressBar galleryProgress;
  @BindView(R.id.galleryViewPager) ViewPager galleryViewPager;
  /**
   * Passed with the location permission request and compared again in onRequestPermissionsResult,
   * so results for other request codes go to the superclass.
   */
  private final int locationRequestCode = 332 ;
  /**
   * Holds the time-slot channel for the latest meeting request; each schedule tap replaces it, and
   * onActivityResult writes only into the current instance.
   */
  private MutableLiveData<SpeakerInfo> pendingResult;
  private FragmentPermissionHelper permissionRequester;
  private HomeViewModel viewModel;
  private Picasso picasso;
  private InvestorsAdapter investorsAdapter;
  private AttendeeAdapter attendeesAdapter;
  private StartupsAdapter startupsAdapter;
  private PartnersAdapter partnersAdapter;
  /**
   * Built once in createNoConnectionSnackbar and shared by every observer's connection-error path,
   * so repeated failures show one snackbar rather than stacking many.
   */
  private Snackbar noConnectionSnackbar;
  /**
   * Kept from ButterKnife.bind so that onDestroyView can release the bound views.
   */
  private Unbinder unbinder;

  //<editor-fold desc="Observers">

  private Observer<Resource<List<Startup>>> startupsObserver = new Observer<Resource<List<Startup>>>() {
    // Each emitted Resource is passed to handleResource with the fragment manager and root view,
    // and these overrides give the relevant list's behaviour for loading, success, error and
    // connection error.
    FragmentResourceHandler<List<Startup>> resourceHandler = new FragmentResourceHandler<List<Startup>>(){

      @Override
      protected void onError(String errorMessage, FragmentManager fragmentManager, View view) {
        // The spinner is hidden before the snackbar is shown, so a failed load leaves the list
        // visible with its previous items.
        setLoading(false, relevantProgress, relevantRecyclerView);
        Snackbar.make(getView(), errorMessage, BaseTransientBottomBar.LENGTH_SHORT).show();
      }

      @Override public void onLoading(FragmentManager fragmentManager) {
        setLoading(true, relevantProgress, relevantRecyclerView);
      }

      @Override protected void onSuccess(List<Startup> data, FragmentManager fragmentManager) {
        setLoading(false, relevantProgress, relevantRecyclerView);
        // The adapter's contents are replaced in full, so a reload shows only the latest data and
        // does not append to it.
        startupsAdapter.replaceStartups(data);
      }

      // Only the shared retry snackbar is shown here, and the progress state is left as it is; its
      // Retry action reloads every section.
      @Override protected void onConnectionError(FragmentManager fragmentManager, View view) {
        showNoConnectionSnackbar();
      }
    };

    @Override
    public void onChanged(Resource<List<Startup>> listResource) {
      resourceHandler.handleResource(listResource, fragmentManager, getView());
    }
  };

  /**
   * Works like startupsObserver on the same progress bar and list, but feeds investorsAdapter;
   * observeRoleData registers only one of the two, depending on the user's kind.
   */
  private Observer<Resource<List<Profile>>> investorsObserver = new Observer<Resource<List<Profile>>>() {
    FragmentResourceHandler<List<Profile>> resourceHandler = new FragmentResourceHandler<List<Profile>>(){

      @Override
      protected void onError(String errorMessage, FragmentManager fragmentManager, View view) {
        setLoading(false, relevantProgress, relevantRecyclerView);
        Snackbar.make(getView(), errorMessage, BaseTransientBottomBar.LENGTH_SHORT).show();
      }

      @Override public void onLoading(FragmentManager fragmentManager) {
        setLoading(true, relevantProgress, relevantRecyclerView);
      }

      @Override protected void onSuccess(List<Profile> data, FragmentManager fragmentManager) {
        setLoading(false, relevantProgress, relevantRecyclerView);
        investorsAdapter.replaceInvestors(data);
      }

      @Override protected void onConnectionError(FragmentManager fragmentManager, View view) {
        showNoConnectionSnackbar();
      }
    };

    @Override
    public void onChanged(Resource<List<Profile>> listResource) {
      resourceHandler.handleResource(listResource, fragmentManager, getView());
    }
  };

  /**
   * Drives the next-on-calendar card, which is shown only when the server returns a meeting.
   */
  private Observer<Resource<ScheduleItem>> nextMeetingObserver = new Observer<Resource<ScheduleItem>>() {

    FragmentResourceHandler<ScheduleItem> resourceHandler = new FragmentResourceHandler<ScheduleItem>(){

      @Override
      protected void onError(String errorMessage, FragmentManager fragmentManager, View view) {
        setLoading(false, nextOnCalenderProgress, nextOnCalenderView);
        Snackbar.make(getView(), errorMessage, BaseTransientBottomBar.LENGTH_SHORT).show();
      }

      @Override public void onLoading(FragmentManager fragmentManager) {
        setLoading(true, nextOnCalenderProgress, nextOnCalenderView);
      }

      @Override protected void onSuccess(ScheduleItem data, FragmentManager fragmentManager) {
        // A successful load with null data means there is no upcoming meeting, so the whole
        // container is hidden and not an empty card.
        if(data != null) {
          nextOnCalenderContainer.setVisibility(View.VISIBLE);
          setLoading(false, nextOnCalenderProgress, nextOnCalenderView);
          bindNextMeeting(data);
        }else{
          nextOnCalenderContainer.setVisibility(View.GONE);
        }
      }

      @Override protected void onConnectionError(FragmentManager fragmentManager, View view) {
        showNoConnectionSnackbar();
      }
    };

    @Override
    public void onChanged(Resource<ScheduleItem> scheduleItemResource) {
      resourceHandler.handleResource(scheduleItemResource, fragmentManager, getView());
    }
  };

  /**
   * Drives the happening-now card; as with the next meeting, a null session counts as success with
   * nothing to show.
   */
  private Observer<Resource<Session>> happeningNowObserver = new Observer<Resource<Session>>() {
    FragmentResourceHandler<Session> resourceHandler = new FragmentResourceHandler<Session>(){

      @Override
      protected void onError(String errorMessage, FragmentManager fragmentManager, View view) {
        setLoading(false, happeningNowProgress, happeningNowView);
        Snackbar.make(getView(), errorMessage, BaseTransientBottomBar.LENGTH_SHORT).show();
      }

      @Override public void onLoading(FragmentManager fragmentManager) {
        setLoading(true, happeningNowProgress, happeningNowView);
      }

      @Override protected void onSuccess(Session data, FragmentManager fragmentManager) {
        // With no current session the container is hidden and the loading state is left untouched,
        // since the container hides the spinner too.
        if(data == null){
          happeningNowContainer.setVisibility(View.GONE);
        }else{
          happeningNowContainer.setVisibility(View.VISIBLE);
          setLoading(false, happeningNowProgress, happeningNowView);
          // Content is bound only after the container is made visible and the spinner is swapped
          // out.
          bindHappeningNow(data);
        }
      }

      @Override protected void onConnectionError(FragmentManager fragmentManager, View view) {
        showNoConnectionSnackbar();
      }
    };
    @Override
    public void onChanged(Resource<Session> sessionResource) {
      resourceHandler.handleResource(sessionResource, fragmentManager, getView());
    }
  };

  /**
   * Switches on the status directly instead of using a FragmentResourceHandler; every status
   * except LOADING falls through to the final setLoading(false).
   */
  Observer<Resource<List<Attendee>>> speakersObserver = new Observer<Resource<List<Attendee>>>() {
    @Override
    public void onChanged(Resource<List<Attendee>> listResource) {
      switch (listResource.status){
        case LOADING:
          setLoading(true, speakersProgress, speakersRecycler);
          // Returning here skips the setLoading(false) at the end, so the spinner stays up until a
          // later status arrives.
          return;
        case SUCCESS:
          attendeesAdapter.replaceItems(listResource.data);
          break;
        case CONNECTION_ERROR:
          showNoConnectionSnackbar();
          break;
        case ERROR:
          Snackbar.make(getView(), listResource.message, BaseTransientBottomBar.LENGTH_SHORT).show();
          break;
      }
      // Reached after SUCCESS, CONNECTION_ERROR and ERROR alike, so the list is shown again even
      // when the load failed.
      setLoading(false, speakersProgress, speakersRecycler);
    }
  };

  /**
   * Same pattern as speakersObserver, but for the horizontal partners strip.
   */
  Observer<Resource<List<Company>>> partnersObserver = new Observer<Resource<List<Company>>>() {

    @Override
    public void onChanged(Resource<List<Company>> listResource) {
      switch (listResource.status){
        case LOADING:
          setLoading(true, partnersProgress, partnersRecycler);
          return;
        case SUCCESS:
          partnersAdapter.setPartners(listResource.data);
          break;
        case CONNECTION_ERROR:
          showNoConnectionSnackbar();
          break;
        case ERROR:
          Snackbar.make(getView(), listResource.message, BaseTransientBottomBar.LENGTH_SHORT).show();
          break;
      }
      setLoading(false, partnersProgress, partnersRecycler);
    }
  };

  /**
   * Fills the gallery ViewPager that galleryAutoScroll pages through.
   */
  private Observer<Resource<List<Thumbnail>>> galleryObserver = new Observer<Resource<List<Thumbnail>>>(){

    FragmentResourceHandler<List<Thumbnail>> resourceHandler = new FragmentResourceHandler<List<Thumbnail>>(){

      @Override
      protected void onError(String errorMessage, FragmentManager fragmentManager, View view) {
        setLoading(false, galleryProgress, galleryViewPager);
        Snackbar.make(getView(), errorMessage, BaseTransientBottomBar.LENGTH_SHORT).show();
      }

      @Override public void onLoading(FragmentManager fragmentManager) {
        setLoading(true, galleryProgress, galleryViewPager);
      }

      @Override protected void onSuccess(List<Thumbnail> data, FragmentManager fragmentManager) {
        setLoading(false, galleryProgress, galleryViewPager);
        // A new pager adapter is built on each success, and the child fragment manager is passed
        // so its pages are managed under this fragment.
        galleryViewPager.setAdapter(new GalleryPagerAdapter(getChildFragmentManager(), data));
      }

      @Override protected void onConnectionError(FragmentManager fragmentManager, View view) {
        showNoConnectionSnackbar();
      }
    };

    @Override
    public void onChanged(Resource<List<Thumbnail>> listResource) {
      resourceHandler.handleResource(listResource, fragmentManager, getView());
    }
  };
  /**
   * Created in onCreate; it carries the self-rescheduling galleryAutoScroll, whose callbacks
   * onDestroy removes.
   */
  Handler handler;

  //</editor-fold>

  //<editor-fold desc="Interactions">

  ImageLoader<Profile> investorClickListener = new ImageLoader<Profile>() {
    // Opens investor details with a shared-element transition from the tapped row's image to the
    // details screen.
    @Override
    public void onRowClick(Profile profile, ImageView imageView) {
      Intent intent = new Intent(getContext(), InvestorDetailsActivity.class);
      // handleInvestorResult reads the updated profile back under the same "Investor key" extra.
      intent.putExtra("Investor key", profile);
      ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imageView,
          getString(R.string.investor_image_transition));
      // Scene transitions need Lollipop or later; on older devices the activity starts without the
      // options bundle.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Request code 5566 is the one handleInvestorResult checks for when the details screen
        // returns.
        startActivityForResult(intent, 5566,
            optionsCompat.toBundle());
      }else{
        startActivityForResult(intent, 5566);
      }
    }
  };

  /**
   * Declared as a raw ItemClickListener, so onItemClick receives an Object and casts it to
   * Profile.
   */
  ItemClickListener<Profile> investorFavouriteListener = new ItemClickListener() {
    @Override public void onItemClick(Object arg) {
      toggleFavourite((Profile) arg);
    }

    // Flips the favourite state on the server; the local flag changes only once the call succeeds,
    // and the adapter's pending marker is cleared when the call finishes.
    public void toggleFavourite(Profile profile) {
      // Marks the profile as pending in the adapter while the request runs; onFinished removes the
      // mark and redraws the list.
      investorsAdapter.addWishlistItem(profile);
      // The flag is the string "1" when the item is already a favourite and "0" otherwise,
      // matching the values set in onDataReady below.
      if (profile.getFavourite().equals("1")) {
        // Each tap observes a new LiveData with the fragment as lifecycle owner, so the result is
        // delivered only while the fragment is at least started.
        viewModel.removeFromWishlist(profile.getId())
            .observe(HomeFragment.this, new Observer<Resource<Object>>() {
              SnackbarResultHandler resultHandler = new SnackbarResultHandler() {
                @Override
                public void onDataReady() {
                  // The profile object is updated in place, so the adapter's copy shows the new
                  // state after notifyDataSetChanged.
                  profile.setFavourite("0");
                }

                @Override
                public void onFinished() {
                  // Runs whether or not the request succeeded, so the pending marker never stays
                  // after the call ends.
                  investorsAdapter.removeWishlistItem(profile);
                  investorsAdapter.notifyDataSetChanged();
                }
              };

              @Override
              public void onChanged(Resource<Object> objectResource) {
                resultHandler.handleResource(objectResource, getView());
              }
            });
      } else {
        viewModel.addToWishlist(profile.getId())
            .observe(HomeFragment.this, new Observer<Resource<Object>>() {
              SnackbarResultHandler resultHandler = new SnackbarResultHandler() {

                @Override
                public void onDataReady() {
                  // Same in-place update as the remove branch, but marking the profile as a
                  // favourite.
                  profile.setFavourite("1");
                }

                @Override
                public void onFinished() {
                  investorsAdapter.removeWishlistItem(profile);
                  investorsAdapter.notifyDataSetChanged();
                }
              };

              @Override
              public void onChanged(Resource<Object> objectResource) {
                resultHandler.handleResource(objectResource, getView());
              }
            });
      }
    }
  };

  /**
   * Marks the investor as having a pending meeting, opens the time-slot picker and installs the
   * observer that will receive the picked slot.
   */
  ItemConsumer<Profile> investorScheduleListener = new ItemConsumer<Profile>() {
    @Override
    public void accept(final Profile profile) {
      investorsAdapter.addMeetingItem(profile);
      Intent intent  = new Intent(getActivity(), PickTimeSlotActivity.class);
      intent.putExtra("receiverIdKey", profile.getId());
      // Request code 556 is what onActivityResult uses to route the picker's result into
      // pendingResult.
      startActivityForResult(intent, 556);
      // pendingResult is replaced right after the picker starts and before its result can arrive,
      // so onActivityResult writes into the observer for this investor.
      requestInvestorMeeting(profile);
    }
  };

  /**
   * Mirrors investorScheduleListener for startups, with the same 556 request code and picker
   * extra.
   */
  ItemConsumer<Startup> startupScheduleListener = new ItemConsumer<Startup>() {
    @Override public void accept(Startup startup) {
      startupsAdapter.addMeetingItem(startup);
      Intent intent  = new Intent(getActivity(), PickTimeSlotActivity.class);
      intent.putExtra("receiverIdKey", startup.getId());
      startActivityForResult(intent, 556);
      requestStartupMeeting(startup);
    }
  };

  /**
   * Raw ItemClickListener like the investor one; the Object argument is cast to Startup.
   */
  ItemClickListener<Startup> startupFavouriteListener = new ItemClickListener() {
    @Override public void onItemClick(Object arg) {
      toggleFavourite((Startup) arg);
    }

    // Same favourite toggle as for investors, acting on startupsAdapter and the startup's own
    // flag.
    public void toggleFavourite(Startup startup) {
      startupsAdapter.addWishlistItem(startup);

      // "1" means the startup is already in the wishlist, so this branch removes it.
      if(startup.getFavourite().equals("1")){
        viewModel.removeFromWishlist(startup.getId()).observe(HomeFragment.this, new Observer<Resource<Object>>() {
          SnackbarResultHandler resultHandler = new SnackbarResultHandler() {
            @Override
            public void onDataReady() {
              startup.setFavourite("0");
            }

            @Override
            public void onFinished() {
              startupsAdapter.removeWishlistItem(startup);
              startupsAdapter.notifyDataSetChanged();
            }
          };

          @Override
          public void onChanged(Resource<Object> objectResource) {
            resultHandler.handleResource(objectResource, getView());
          }
        });
      }else{
        viewModel.addToWishlist(startup.getId()).observe(HomeFragment.this, new Observer<Resource<Object>>() {
          SnackbarResultHandler resultHandler = new SnackbarResultHandler() {
            @Override
            public void onDataReady() {
              // The flag is set only after the server accepts the addition.
              startup.setFavourite("1");
            }

            @Override
            public void onFinished() {
              startupsAdapter.removeWishlistItem(startup);
              startupsAdapter.notifyDataSetChanged();
            }
          };

          @Override
          public void onChanged(Resource<Object> objectResource) {
            resultHandler.handleResource(objectResource, getView());
          }
        });
      }
    }
  };

  /**
   * A row tap opens startup details; the shared image view is not used for a transition here.
   */
  ImageLoader<Startup> startupClickListener = new ImageLoader<Startup>() {
    @Override
    public void onRowClick(Startup startup, ImageView imageView) {
      openStartupDetails(startup);
    }
  };

  /**
   * Moves the gallery one page forward and wraps from the last page to the first; with three pages
   * the positions go 0, 1, 2, 0.
   */
  Runnable galleryAutoScroll = new Runnable() {
    @Override
    public void run() {
      // The first run is posted from onCreate, before views are bound, and runs can also land
      // after ButterKnife's unbind has cleared the fields, so the pager and its adapter are
      // checked before use.
      if (galleryViewPager != null && galleryViewPager.getAdapter() != null && galleryViewPager.getAdapter().getCount() != 0) {
        int currentPosition = galleryViewPager.getCurrentItem();
        if (galleryViewPager.getAdapter().getCount() - 1 == currentPosition) {
          galleryViewPager.setCurrentItem(0);
        } else {
          galleryViewPager.setCurrentItem(currentPosition + 1);
        }
      }
      // Reposts itself on every run, even when it did nothing, so the loop lasts until onDestroy
      // removes the callback.
      scheduleGalleryScroll(4000);
    }
  };

  //</editor-fold>

  public static HomeFragment newInstance() {
   return new HomeFragment();
  }

  /**
   * The time-dependent cards are reloaded on each resume, so returning to the screen shows the
   * current session and next meeting.
   */
  @Override public void onResume() {
    super.onResume();
    ICAnalytics.getInstance().trackProfile("home");
    viewModel.loadHappeningNow();
    viewModel.loadNextOnCalendar();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come first, because the view model is used by every observer and listener set up later.
    createViewModel();
    handler = new Handler();
    // Starts the four-second auto-scroll loop before any view exists; galleryAutoScroll's null
    // check covers the early runs.
    scheduleGalleryScroll(4000);
    // Picasso is taken from the app component here so that setupAdapters can pass it to each
    // adapter.
    AppComponent appComponent = A1SApp.from(getActivity()).getAppComponent();
    picasso = appComponent.getPicasso();
    permissionRequester = new FragmentPermissionHelper(this);
    // Asks for fine and coarse location when the fragment is created; the answer arrives in
    // onRequestPermissionsResult.
    requestLocationPermissions();

    // When the stored first-login flag is "1", the user is prompted to change their password; a
    // null flag skips the dialog.
    String flag = appComponent.getLocalStore().getFirstLogin();
    if (flag != null && flag.equals("1")){
      showChangePasswordDialog();
    }
  }

  /**
   * Only a positive button is set, and it opens the change-password screen; the dialog can
   * otherwise be dismissed without any action.
   */
  private void showChangePasswordDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle("Alert!");
    builder.setMessage(R.string.change_password_Alert);
    builder.setPositiveButton("Change Password", new DialogInterface.OnClickListener() {
    @Override public void onClick(DialogInterface dialog, int which) {
      openChangePassword();
    } });

    builder.create()
            .show();
  }

  private void openChangePassword() {
    startActivity(new Intent(getContext(), ChangePasswordActivity.class));
  }

  /**
   * The period is a delay in milliseconds for the Handler, so 4000 means one page step every four
   * seconds.
   */
  private void scheduleGalleryScroll(int period) {
    handler.postDelayed(galleryAutoScroll,period);
  }

  private void requestLocationPermissions() {
    String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    // Both location permissions go in one request under locationRequestCode.
    permissionRequester.checkPermissions(permissions, locationRequestCode);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.home_fragment, container, false);
    // ButterKnife fills the @BindView fields from this view; they stay valid until onDestroyView
    // unbinds them.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  /**
   * Adapters are created before observers and lists are wired, and the snackbar is created here
   * too; LiveData delivers only once the fragment is started, so the snackbar exists before any
   * connection error can reach it.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupAdapters();
    observeData();
    setupScreenType();
    setupClickListeners();
    setupRelevantList();
    setupSpeakersList();
    setupPartnersList();
    createNoConnectionSnackbar();
  }

  private void setupPartnersList() {
    partnersRecycler.setAdapter(partnersAdapter);
    // Partners scroll horizontally and are not reversed.
    partnersRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
  }

  private void setupSpeakersList() {
    // Speakers use the attendee adapter in its home-speakers form, laid out horizontally.
    speakersRecycler.setAdapter(attendeesAdapter);
    speakersRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
  }

  /**
   * The snackbar stays until dismissed; its Retry action reloads every section at once and not
   * only the one that failed.
   */
  private void createNoConnectionSnackbar() {
    noConnectionSnackbar = Snackbar.make(getView(), getString(R.string.no_connection), BaseTransientBottomBar.LENGTH_INDEFINITE)
        .setAction(getString(R.string.retry), new View.OnClickListener() {
          @Override public void onClick(View view) {
            viewModel.loadHappeningNow();
            viewModel.loadNextOnCalendar();
            viewModel.loadGallery();
            viewModel.loadSpeakers();
            viewModel.loadPartners();

            // The relevant list is reloaded only for the user's kind, matching the single observer
            // that observeRoleData registers.
            switch (A1SApp.from(getActivity()).getDomainRepository().getNetworkComponent().getKind()){
              case investor:
                viewModel.loadInvestors();
                break;
              case startup:
                viewModel.loadStartups();
                break;
            }
          }
        }).setActionTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.colorPrimary));
  }

  private void showNoConnectionSnackbar() {
    noConnectionSnackbar.show();
  }

  private void setupRelevantList() {
    // The adapter is picked by the user's kind; for any kind other than investor or startup, the
    // list gets no adapter.
    switch (A1SApp.from(getActivity()).getDomainRepository().getNetworkComponent().getKind()){
      case investor:
        relevantRecyclerView.setAdapter(investorsAdapter);
        break;
      case startup:
        relevantRecyclerView.setAdapter(startupsAdapter);
        break;
    }
    relevantRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    // Newly added rows fade in over 400 ms, which animates the relevant list when its data is
    // replaced.
    android.support.v7.widget.DefaultItemAnimator animator = new android.support.v7.widget.DefaultItemAnimator();
    animator.setAddDuration(400);
    relevantRecyclerView.setItemAnimator(animator);
  }

  /**
   * Investors and startups each get an adapter whatever the user's kind; setupRelevantList later
   * attaches only one of them.
   */
  private void setupAdapters() {
    setupInvestorsAdapter();
    setupStartupsAdapter();
    setupAttendeesAdapter();
    partnersAdapter = new PartnersAdapter(picasso);
  }

  private void setupInvestorsAdapter() {
    // isAllowed turns on the wishlist button and isSatisfied the meeting button, each separately,
    // so either or both may be missing from the rows.
    SingleStepRule singleStepRule = A1SApp.from(getActivity()).getDomainRepository().getThemeComponent();
    InvestorsAdapter.Builder builder = new InvestorsAdapter.Builder(R.layout.list_item_relevant_investor,
        picasso, R.mipmap.bold_fav, R.mipmap.icon_fav_wishlist)
        .setItemClickListener(investorClickListener);
    if (singleStepRule.isAllowed()) {
      builder.setWishlistListener(investorFavouriteListener);
    }
    if (singleStepRule.isSatisfied()) {
      builder.setMeetingListener(investorScheduleListener);
    }
    investorsAdapter = builder.build();
  }

  private void setupStartupsAdapter() {
    // Same gating as for investors, but using the rule returned by getSyncComponent.
    StepRule stepRule = A1SApp.from(getActivity()).getDomainRepository().getSyncComponent();
    StartupsAdapter.Builder builder = new StartupsAdapter.Builder(R.layout.list_item_relevant_startup,
        picasso, R.mipmap.bold_fav, R.mipmap.icon_fav_wishlist)
        .setItemClickListener(startupClickListener);
    if (stepRule.isAllowed()) {
      builder.setWishlistListener(startupFavouriteListener);
    }
    if (stepRule.isSatisfied()) {
      builder.setMeetingListener(startupScheduleListener);
    }
    startupsAdapter = builder.build();
  }


  private void setupAttendeesAdapter() {
    // Handles both row taps and send-message taps for speakers.
    AttendeeAdapter.OnAttendeeClickListener onAttendeeClickListener = new AttendeeAdapter.OnAttendeeClickListener() {
      @Override
      public void onAttendeeClick(Attendee attendee, ImageView shareImageView) {
        Intent intent = new Intent(getContext(), AttendeeDetailsActivity.class);
        intent.putExtra("attendeeKey", attendee);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
            .makeSceneTransitionAnimation(getActivity(), shareImageView, getString(R.string.attendee_image_transtion));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          startActivity(intent, optionsCompat.toBundle());
        }else{
          startActivity(intent);
        }
      }

      @Override
      public void onSendMessageClick(Attendee attendee) {
        Intent intent = new Intent(getContext(), MessagesActivity.class);
        // The messages screen is opened on the attendee's id under "inboxIdKey".
        intent.putExtra("inboxIdKey", attendee.getId());
        startActivity(intent);
      }
    };

    attendeesAdapter = AttendeeAdapter.createForHomeSpeakers(onAttendeeClickListener,
        picasso);
  }



  /**
   * navigator comes from BaseMainFragment; these two cards are shortcuts to the agenda and
   * calendar screens.
   */
  private void setupClickListeners() {
    viewAgendaBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        navigator.openAgenda();
      }
    });
    nextOnCalenderView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        navigator.openCalendar();
      }
    });
  }

  private void setupScreenType() {
    // Labels the relevant section by the user's kind; any other kind leaves the text as it is in
    // the layout.
    switch (A1SApp.from(getActivity()).getDomainRepository().getNetworkComponent().getKind()){
      case investor:
        screenTypeTv.setText(getString(R.string.investors));
        break;
      case startup:
        screenTypeTv.setText(R.string.startups);
        break;
    }
  }

  /**
   * Every stream is observed with the fragment as lifecycle owner, so delivery pauses when it
   * stops and the observers are removed when it is destroyed.
   */
  private void observeData() {
    viewModel.getGallery().observe(this, galleryObserver);
    viewModel.getHappeningNow().observe(this, happeningNowObserver);
    viewModel.getNextOnCalendar().observe(this, nextMeetingObserver);
    viewModel.getSpeakers().observe(this, speakersObserver);
    viewModel.getPartners().observe(this, partnersObserver);
    observeRoleData();
  }

  /**
   * Only the stream matching the user's kind is observed, so the two observers never compete for
   * the shared relevant progress bar and list.
   */
  private void observeRoleData() {
    switch (A1SApp.from(getActivity()).getDomainRepository().getNetworkComponent().getKind()){
      case investor:
        viewModel.getInvestors().observe(this, investorsObserver);
        break;
      case startup:
        viewModel.getStartups().observe(this, startupsObserver);
        break;
    }
  }

  private void createViewModel() {
    // The factory from the app component builds HomeViewModel; scoping it to this fragment keeps
    // it across configuration changes.
    viewModel = ViewModelProviders.of(this, A1SApp.from(getActivity())
        .getAppComponent().getPresentation()).get(HomeViewModel.class);
  }

  private void bindNextMeeting(ScheduleItem scheduleItem){
    // The start time uses the formatted getter while the end time is shown raw.
    calenderFromTv.setText(scheduleItem.getFormattedTimeFrom());
    calenderToTv.setText(scheduleItem.getTimeTo());
    calenderTitle.setText(scheduleItem.getTitle());
    // Both avatars are loaded from the server's upload folder; a stored name "a.jpg" gives
    // ServerAddress.URL + "app/uploads/a.jpg".
    picasso.load(ServerAddress.URL + "app/uploads/" + viewModel.getUserImage())
        .into(calenderMyImageIv);
    picasso.load(ServerAddress.URL + "app/uploads/" + scheduleItem.getSenderImage())
        .into(calenderSenderImageIv);

  }

  private void bindHappeningNow(Session session){
    // Joins start and end into one label, for example "10:00" and "11:00" give "10:00 - 11:00".
    String duration = session.getTimeFrom() + " - " + session.getTimeTo();
    happeningNowItemDuration.setText(duration);
    happeningNowItemName.setText(session.getTitle());
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Releases the bound views; the Handler loop can still run after this, which is why
    // galleryAutoScroll checks for a null pager.
    unbinder.unbind();
  }

  /**
   * Shows exactly one of the pair: loading hides the content with GONE and shows the spinner, and
   * finishing does the opposite.
   */
  private void setLoading(boolean load, ProgressBar progress, View content) {
    if (load) {
      content.setVisibility(View.GONE);
      progress.setVisibility(View.VISIBLE);
    } else {
      content.setVisibility(View.VISIBLE);
      progress.setVisibility(View.GONE);
    }
  }

  //<editor-fold desc=">meeting request">

  private void requestInvestorMeeting(final Profile profile) {
    // A new LiveData replaces any earlier one, so only the latest request's observer gets the
    // picker's result.
    pendingResult = new MutableLiveData<>();
    pendingResult.observe(this, new Observer<SpeakerInfo>() {
      @Override
      public void onChanged(SpeakerInfo timeSlot) {
        // A null slot means the picker returned without a time, so only the pending meeting marker
        // is cleared.
        if(timeSlot != null){
          // The picked slot's slot id and day id, with the investor's id, form the meeting
          // request.
          viewModel.scheduleMeeting(profile.getId(),
                  timeSlot.getSlotId(), timeSlot.getDayId())
                  .observe(HomeFragment.this, new Observer<Resource<Object>>() {
                    SnackbarResultHandler resultHandler = new SnackbarResultHandler() {
                      @Override
                      public void onDataReady() {
                        Toast.makeText(getContext(), R.string.success_meeting_request, Toast.LENGTH_SHORT)
                                .show();
                      }

                      @Override
                      public void onFinished() {
                        // Called when the request ends, whether it succeeded or failed, so the
                        // meeting marker is always cleared.
                        investorsAdapter.removeMeetingItem(profile);
                      }
                    };

                    @Override
                    public void onChanged(Resource<Object> objectResource) {
                      resultHandler.handleResource(objectResource, getView());
                    }
                  });
        }else{
          investorsAdapter.removeMeetingItem(profile);
        }
      }
    });
  }

  private void openStartupDetails(Startup startup) {
    Intent intent = new Intent(getContext(), StartupDetailsActivity.class);
    intent.putExtra("Startup key", startup);
    // Request code 5576 is the one handleStartupResult checks for.
    startActivityForResult(intent, 5576);
  }

  private void requestStartupMeeting(final Startup startup){
    pendingResult = new MutableLiveData<>();
    pendingResult.observe(this, new Observer<SpeakerInfo>() {
      @Override
      public void onChanged(SpeakerInfo timeSlot) {
        // Same flow as requestInvestorMeeting, clearing the marker in startupsAdapter.
        if(timeSlot != null){
          viewModel.scheduleMeeting(startup.getId(),
                  timeSlot.getSlotId(), timeSlot.getDayId())
                  .observe(HomeFragment.this, new Observer<Resource<Object>>() {
                    SnackbarResultHandler resultHandler = new SnackbarResultHandler() {
                      @Override
                      public void onDataReady() {
                        Toast.makeText(getContext(), R.string.success_meeting_request, Toast.LENGTH_SHORT)
                                .show();
                      }

                      @Override
                      public void onFinished() {
                        startupsAdapter.removeMeetingItem(startup);
                      }
                    };

                    @Override
                    public void onChanged(Resource<Object> objectResource) {
                      resultHandler.handleResource(objectResource, getView());
                    }
                  });
        }else{
          startupsAdapter.removeMeetingItem(startup);
        }
      }
    });
  }

  //</editor-fold>

  //<editor-fold desc=">retrieving results">

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A result for 556 with no pending request is ignored; otherwise the pending observer always
    // gets a value, either the slot or null.
    if (requestCode == 556 && pendingResult != null){
      // Only result code 619 carries a picked slot under "time slot key"; any other code, such as
      // a back press, counts as cancelled.
      if(resultCode == 619){
        SpeakerInfo timeSlot = data.getParcelableExtra("time slot key");
        pendingResult.setValue(timeSlot);
      }else{
        pendingResult.setValue(null);
      }
    }
    // Every result goes to both handlers, and each acts only on its own request code.
    handleStartupResult(requestCode, resultCode, data);
    handleInvestorResult(requestCode, resultCode, data);
  }

  private void handleInvestorResult(int requestCode, int resultCode, Intent data) {
    // The updated investor is read only when details returns code 529, so the row shows edits such
    // as a changed favourite flag.
    if(requestCode == 5566 && resultCode == 529){
      Profile updatedInvenstor = data.getParcelableExtra("Investor key");
      investorsAdapter.updateInvestor(updatedInvenstor);
    }
  }

  private void handleStartupResult(int requestCode, int resultCode, Intent data) {
    if(requestCode == 5576 && resultCode == 529){
      // Same as handleInvestorResult, for startups returned under "Startup key".
      Startup updatedStartup = data.getParcelableExtra("Startup key");
      startupsAdapter.updateStartup(updatedStartup);
    }
  }

  //</editor-fold>

  @Override
  public String getTitle() {
    // Title shown for this screen in the main container.
    return getString(R.string.nav_home);
  }

  @Override
  public Integer getNavId() {
    // Navigation id that BaseMainFragment uses to highlight the home entry.
    return R.id.nav_home;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if(requestCode == locationRequestCode){
      // The helper is given the location result first; the analytics location is then refreshed
      // whether or not the permission was granted.
      permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
      ICAnalytics.getInstance().refreshLocation();
    }else{
      // Other request codes go to the superclass unchanged.
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Stops the self-reposting gallery scroll, which would otherwise keep running on the main
    // thread after the fragment is gone.
    handler.removeCallbacks(galleryAutoScroll);
  }
}
