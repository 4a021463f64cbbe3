/*
 * Binds the views of a HomeFragment layout into the fragment's fields, and later clears them. The
 * constructor looks up each view by resource id under the given source view and stores it in the
 * matching field, checking the type where one is given. unbind() sets the same fields back to null
 * and drops the fragment reference. Construction must come first, and unbind() may succeed only
 * once per instance.
 */
package com.norbebex.african100startups.presentation.main.home;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbebex.african100startups.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null by unbind(), and that null is how a
   * second unbind() call is detected.
   */
  private HomeFragment target;

  /**
   * Every lookup searches only under source. A missing id makes the ButterKnife Utils call throw,
   * and the quoted string naming the field goes into the error message, so one absent view stops
   * the whole binding.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view against the given class, so a layout change that
    // swaps a widget type fails here instead of at first use.
    target.galleryViewPager = Utils.findRequiredViewAsType(source, R.id.galleryViewPager, "field 'galleryViewPager'", ViewPager.class);
    target.screenTypeTv = Utils.findRequiredViewAsType(source, R.id.screen_type_tv, "field 'screenTypeTv'", TextView.class);
    target.relevantRecyclerView = Utils.findRequiredViewAsType(source, R.id.relevantRecyclerView, "field 'relevantRecyclerView'", RecyclerView.class);
    target.happeningNowItemName = Utils.findRequiredViewAsType(source, R.id.happening_now_item_name, "field 'happeningNowItemName'", TextView.class);
    target.happeningNowItemDuration = Utils.findRequiredViewAsType(source, R.id.happening_now_item_duration, "field 'happeningNowItemDuration'", TextView.class);
    // The viewAgendaBtn field is filled from the happening_now_add_to_calendar_frame id and typed
    // as ConstraintLayout, so renaming either the field or the id does not change the other.
    target.viewAgendaBtn = Utils.findRequiredViewAsType(source, R.id.happening_now_add_to_calendar_frame, "field 'viewAgendaBtn'", ConstraintLayout.class);
    target.calenderFromTv = Utils.findRequiredViewAsType(source, R.id.calender_from_tv, "field 'calenderFromTv'", TextView.class);
    target.calenderToTv = Utils.findRequiredViewAsType(source, R.id.calender_to_tv, "field 'calenderToTv'", TextView.class);
    target.calenderTitle = Utils.findRequiredViewAsType(source, R.id.calender_title, "field 'calenderTitle'", TextView.class);
    target.calenderMyImageIv = Utils.findRequiredViewAsType(source, R.id.calender_my_image_iv, "field 'calenderMyImageIv'", CircleImageView.class);
    target.calenderSenderImageIv = Utils.findRequiredViewAsType(source, R.id.calender_sender_image_iv, "field 'calenderSenderImageIv'", CircleImageView.class);
    target.galleryProgress = Utils.findRequiredViewAsType(source, R.id.gallery_progress, "field 'galleryProgress'", ProgressBar.class);
    target.relevantProgress = Utils.findRequiredViewAsType(source, R.id.relevant_progress, "field 'relevantProgress'", ProgressBar.class);
    target.happeningNowProgress = Utils.findRequiredViewAsType(source, R.id.happening_now_progress, "field 'happeningNowProgress'", ProgressBar.class);
    target.nextOnCalenderView = Utils.findRequiredViewAsType(source, R.id.nextOnCalenderView, "field 'nextOnCalenderView'", CardView.class);
    target.nextOnCalenderProgress = Utils.findRequiredViewAsType(source, R.id.nextOnCalenderProgress, "field 'nextOnCalenderProgress'", ProgressBar.class);
    // These fields use findRequiredView with no class argument, so any view type at these ids is
    // accepted and they are held as plain View.
    target.happeningNowView = Utils.findRequiredView(source, R.id.happening_now_view, "field 'happeningNowView'");
    target.retryViewHappeningNow = Utils.findRequiredView(source, R.id.retry_happening_now, "field 'retryViewHappeningNow'");
    target.retryViewNextOnCalender = Utils.findRequiredView(source, R.id.retry_next_on_calender, "field 'retryViewNextOnCalender'");
    target.retryViewHRelevant = Utils.findRequiredView(source, R.id.retry_relevant, "field 'retryViewHRelevant'");
    target.speakersRecycler = Utils.findRequiredViewAsType(source, R.id.speakers_recycler, "field 'speakersRecycler'", RecyclerView.class);
    target.speakersProgress = Utils.findRequiredViewAsType(source, R.id.speakers_progress, "field 'speakersProgress'", ProgressBar.class);
    target.partnersRecycler = Utils.findRequiredViewAsType(source, R.id.partners_recycler, "field 'partnersRecycler'", RecyclerView.class);
    target.partnersProgress = Utils.findRequiredViewAsType(source, R.id.partners_progress, "field 'partnersProgress'", ProgressBar.class);
    target.happeningNowContainer = Utils.findRequiredView(source, R.id.happening_now_container, "field 'happeningNowContainer'");
    target.nextOnCalenderContainer = Utils.findRequiredView(source, R.id.next_on_calendar_container, "field 'nextOnCalenderContainer'");
  }

  @Override
  public void unbind() {
    // The fragment is read into a local before this.target is cleared, so the fields below can
    // still be reached after the instance no longer refers to it.
    HomeFragment target = this.target;
    // A second unbind() finds null here and throws, instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment holds none of these views, and any of these fields read later
    // is null. Each field bound in the constructor needs a matching line here, or that view stays
    // referenced.
    target.galleryViewPager = null;
    target.screenTypeTv = null;
    target.relevantRecyclerView = null;
    target.happeningNowItemName = null;
    target.happeningNowItemDuration = null;
    target.viewAgendaBtn = null;
    target.calenderFromTv = null;
    target.calenderToTv = null;
    target.calenderTitle = null;
    target.calenderMyImageIv = null;
    target.calenderSenderImageIv = null;
    target.galleryProgress = null;
    target.relevantProgress = null;
    target.happeningNowProgress = null;
    target.nextOnCalenderView = null;
    target.nextOnCalenderProgress = null;
    target.happeningNowView = null;
    target.retryViewHappeningNow = null;
    target.retryViewNextOnCalender = null;
    target.retryViewHRelevant = null;
    target.speakersRecycler = null;
    target.speakersProgress = null;
    target.partnersRecycler = null;
    target.partnersProgress = null;
    target.happeningNowContainer = null;
    target.nextOnCalenderContainer = null;
  }
}
