/*
 * Declares the Retrofit contract for the app's PHP backend. Each method maps to one relative
 * endpoint. Every call except downloadFile posts a request object as the body and expects an
 * ApiResponse wrapper, whose status, message and data are read by RetrofitCallbackAdapter. Calling
 * a method only builds a Call; nothing goes over the network until the caller enqueues or executes
 * it, as MeetingRemoteSource does. Methods typed ApiResponse<Object> leave the payload untyped, so
 * their callers act only on status and message. Some request classes share a simple name across
 * packages, so the second one is written with its full package name in the signature.
 */
package com.norbebex.african100startups.data.api;

import com.norbebex.african100startups.data.agenda.request2.AgendaCalendarRequest;
import com.norbebex.african100startups.data.agenda.request2.AgendaListRequest;
import com.norbebex.african100startups.data.agenda.request.AgendaRequest;
import com.norbebex.african100startups.data.network.base.ApiResponse;
import com.norbebex.african100startups.data.repository.request.SpeakersRequest;
import com.norbebex.african100startups.data.repository.request.StartupsRequest;
import com.norbebex.african100startups.data.items.request.CalendarRequest;
import com.norbebex.african100startups.data.interests.request.UserInterestsRequest;
import com.norbebex.african100startups.data.user.request.UserUpdateRequest;
import com.norbebex.african100startups.data.industry.request.IndustryRequest;
import com.norbebex.african100startups.data.favourite.request.FavouriteRequest;
import com.norbebex.african100startups.data.email.request.EmailRequest;
import com.norbebex.african100startups.data.thumbnail.request.ListRequest;
import com.norbebex.african100startups.data.item.request.ItemRequest;
import com.norbebex.african100startups.data.featured.request.FeaturedRequest;
import com.norbebex.african100startups.data.language.LanguageRequest;
import com.norbebex.african100startups.data.saved.request.SavedRequest;
import com.norbebex.african100startups.data.account.request.ChangeLanguageRequest;
import com.norbebex.african100startups.data.login.request.LoginRequest;
import com.norbebex.african100startups.data.meetings.listing.MeetingsRequest;
import com.norbebex.african100startups.data.meetings.request.AcceptMeetingRequest;
import com.norbebex.african100startups.data.meetings.request.RequestedMeetingsRequest;
import com.norbebex.african100startups.data.message.request.InboxByUserIdsRequest;
import com.norbebex.african100startups.data.message.request.InboxRequest;
import com.norbebex.african100startups.data.message.request.MessageByIdRequest;
import com.norbebex.african100startups.data.message.request.SendMessageRequest;
import com.norbebex.african100startups.data.favorites.request.FavoritesRequest;
import com.norbebex.african100startups.data.remote.request.NotificationSettingsRequest;
import com.norbebex.african100startups.data.history.request.HistoryRequest;
import com.norbebex.african100startups.data.password.request.ChangePasswordRequest;
import com.norbebex.african100startups.data.profile.request.ProfileRequest;
import com.norbebex.african100startups.data.rating.request.RatingRequest;
import com.norbebex.african100startups.data.request.UserIdRequest;
import com.norbebex.african100startups.data.mentors.request.MentorsRequest;
import com.norbebex.african100startups.data.meeting.request.MeetingRequest;
import com.norbebex.african100startups.data.signup.request.SignUpRequest;
import com.norbebex.african100startups.data.users.request.UserRequest;
import com.norbebex.african100startups.data.booking.request2.BookingRequest;
import com.norbebex.african100startups.data.speaker.model.SpeakerRequest;
import com.norbebex.african100startups.data.auth.request.AuthRequest;
import com.norbebex.african100startups.data.startups.request2.StartupRequest;
import com.norbebex.african100startups.data.stats.request.StatsRequest;
import com.norbebex.african100startups.data.vote.request.StartupListRequest;
import com.norbebex.african100startups.data.vote.request.VoteRequest;
import com.norbebex.african100startups.data.feed.request.UserListRequest;
import com.norbebex.african100startups.model.Agenda;
import com.norbebex.african100startups.model.Attendee;
import com.norbebex.african100startups.model.Conversation;
import com.norbebex.african100startups.model.Day;
import com.norbebex.african100startups.model.FilterTag;
import com.norbebex.african100startups.model.Information;
import com.norbebex.african100startups.model.Interest;
import com.norbebex.african100startups.model.Meeting;
import com.norbebex.african100startups.model.Member;
import com.norbebex.african100startups.model.Message;
import com.norbebex.african100startups.model.Notification;
import com.norbebex.african100startups.model.Profile;
import com.norbebex.african100startups.model.ScheduleItem;
import com.norbebex.african100startups.model.Session;
import com.norbebex.african100startups.model.Slot;
import com.norbebex.african100startups.model.Startup;
import com.norbebex.african100startups.model.Thumbnail;
import com.norbebex.african100startups.model.Slot2;
import com.norbebex.african100startups.model.Photo;
import com.norbebex.african100startups.model.User;
import com.norbebex.african100startups.model.Vote;
import com.norbebex.african100startups.model.company.CompanyCategory;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import retrofit2.Call;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Retrofit builds the implementation at runtime from these annotations, and the relative paths are
 * resolved against the base URL the Retrofit instance is configured with.
 */
public interface ApiService {

    @POST("addTimeRange.php")
    Call<ApiResponse<Object>> addTimeRange(@Body BookingRequest body);

    /**
     * Takes the ProfileRequest from the request2 package. It is written out in full because the
     * imported ProfileRequest used by completeProfile is a different class with the same name.
     */
    @POST("NextOnCalendar.php")
    Call<ApiResponse<ScheduleItem>> nextOnCalendar(@Body com.norbebex.african100startups.data.profile.request2.ProfileRequest body);

    @POST("getNotificationList.php")
    Call<ApiResponse<List<Notification>>> getNotificationList(@Body FavoritesRequest body);

    @POST("getPartners.php")
    Call<ApiResponse<List<CompanyCategory>>> getPartners(@Body HistoryRequest body);

    @POST("rateStartup.php")
    Call<ApiResponse<Object>> rateStartup(@Body RatingRequest body);

    @POST("getRelevantInvestors.php")
    Call<ApiResponse<List<Profile>>> getRelevantInvestors(@Body UserIdRequest body);

    @POST("getRelevantStartups.php")
    Call<ApiResponse<List<Startup>>> getRelevantStartups(@Body MentorsRequest body);

    @POST("ScheduleMeeting.php")
    Call<ApiResponse<Object>> scheduleMeeting(@Body MeetingRequest body);

    /**
     * Decodes data as a User, the same model login decodes.
     */
    @POST("signup.php")
    Call<ApiResponse<User>> signup(@Body SignUpRequest body);

    @POST("getAgendaSpeakers.php")
    Call<ApiResponse<List<Attendee>>> getAgendaSpeakers(@Body AgendaRequest body);

    @POST("getStartups.php")
    Call<ApiResponse<List<Startup>>> getStartups(@Body UserRequest body);

    /**
     * Groups Slot2 items, which is a different type from the Slot used by getRequestedMeetings.
     */
    @POST("getTimeSlots.php")
    Call<ApiResponse<List<Agenda<Slot2>>>> getTimeSlots(@Body SpeakerRequest body);

    @POST("getTracks.php")
    Call<ApiResponse<List<FilterTag>>> getTracks(@Body StartupRequest body);

    /**
     * The payload is a single Integer count rather than a list; getUnreadMessages takes the same
     * StatsRequest type and returns its count the same way.
     */
    @POST("getUnreadNotification.php")
    Call<ApiResponse<Integer>> getUnreadNotification(@Body StatsRequest statsRequest);

    @POST("changeToken.php")
    Call<ApiResponse<Object>> changeToken(@Body AuthRequest body);

    @POST("voteStartup.php")
    Call<ApiResponse<Object>> voteStartup(@Body VoteRequest body);

    @POST("getVoteList.php")
    Call<ApiResponse<List<Vote>>> getVoteList(@Body StartupListRequest body);

    /**
     * Decodes the data of getWishlist.php as a list of Profile. getWishlistStartups posts to the
     * same endpoint with the same request type but decodes the result as Startup, so the method
     * called decides which model the JSON is mapped onto.
     */
    @POST("getWishlist.php")
    Call<ApiResponse<List<Profile>>> getWishlist(@Body UserListRequest body);

    @POST("AddToWishList.php")
    Call<ApiResponse<Object>> addToWishList(@Body FavouriteRequest body);

    @POST("addToCalendar.php")
    Call<ApiResponse<Object>> addToCalendar(@Body AgendaCalendarRequest body);

    /**
     * Agenda is generic: the same wrapper groups Session, ScheduleItem, Meeting, Slot or Slot2,
     * depending on the endpoint.
     */
    @POST("getAgenda.php")
    Call<ApiResponse<List<Agenda<Session>>>> getAgenda(@Body AgendaListRequest body);

    @POST("turnNotification.php")
    Call<ApiResponse<Object>> turnNotification(@Body NotificationSettingsRequest body);

    @POST("getAttendees.php")
    Call<ApiResponse<List<Attendee>>> getAttendees(@Body StartupsRequest body);

    @POST("getSpeakerAgendaItems.php")
    Call<ApiResponse<List<Session>>> getSpeakerAgendaItems(@Body SpeakersRequest body);

    /**
     * Groups ScheduleItem entries per Agenda, the same item type that nextOnCalendar returns
     * singly.
     */
    @POST("getCalenderList.php")
    Call<ApiResponse<List<Agenda<ScheduleItem>>>> getCalenderList(@Body CalendarRequest body);

    @POST("changeLanguage.php")
    Call<ApiResponse<Object>> changeLanguage(@Body ChangeLanguageRequest body);

    @POST("changePassword.php")
    Call<ApiResponse<Object>> changePassword(@Body ChangePasswordRequest body);

    @POST("getInbox.php")
    Call<ApiResponse<List<Conversation>>> getInbox(@Body InboxRequest body);

    @POST("getMessageByID.php")
    Call<ApiResponse<Message>> getMessageById(@Body MessageByIdRequest body);

    @POST("getInboxMessageByUserIds.php")
    Call<ApiResponse<List<Message>>> getInboxMessageByUserIds(@Body InboxByUserIdsRequest request);

    @POST("sendMessage.php")
    Call<ApiResponse<Object>> sendMessage(@Body SendMessageRequest request);

    @POST("completeProfile.php")
    Call<ApiResponse<Object>> completeProfile(@Body ProfileRequest body);

    /**
     * The full package name separates this StartupsRequest from the one imported for getAttendees;
     * each entry is decoded as a Member.
     */
    @POST("getCountriesList.php")
    Call<ApiResponse<List<Member>>> getCountriesList(@Body com.norbebex.african100startups.data.startups.request.StartupsRequest body);

    /**
     * Uses the BookingRequest from the booking.request package, while addTimeRange takes the
     * imported request2 class of the same name, so adding and deleting time ranges send different
     * body classes.
     */
    @POST("deleteTimeSlots.php")
    Call<ApiResponse<Object>> deleteTimeSlots(@Body com.norbebex.african100startups.data.booking.request.BookingRequest body);

    /**
     * Returns a Photo, while editInterest and other edits have an Object payload.
     */
    @POST("editProfile.php")
    Call<ApiResponse<Photo>> editProfile(@Body UserUpdateRequest body);

    @POST("editInterest.php")
    Call<ApiResponse<Object>> editInterest(@Body UserInterestsRequest body);

    @POST("getEventDates.php")
    Call<ApiResponse<List<Day>>> getEventDates(@Body IndustryRequest body);

    @POST("forgetPassword.php")
    Call<ApiResponse<Object>> forgetPassword(@Body EmailRequest body);

    @POST("getGalleryList.php")
    Call<ApiResponse<List<Thumbnail>>> getGalleryList(@Body ListRequest body);

    /**
     * The payload is one Session rather than a list, unlike getSpeakerAgendaItems.
     */
    @POST("getHappeningNow.php")
    Call<ApiResponse<Session>> getHappeningNow(@Body ItemRequest body);

    @POST("getInterestList.php")
    Call<ApiResponse<List<Interest>>> getInterestList(@Body LanguageRequest body);

    @POST("getInformationList.php")
    Call<ApiResponse<List<Information>>> getInformationList(@Body FeaturedRequest body);

    /**
     * Uses the UserListRequest from the userlist.request package, not the feed.request one
     * imported for getWishlist.
     */
    @POST("getInterestByUserID.php")
    Call<ApiResponse<List<Interest>>> getInterestByUserID(@Body com.norbebex.african100startups.data.userlist.request.UserListRequest body);

    @POST("getInvestors.php")
    Call<ApiResponse<List<Profile>>> getInvestors(@Body SavedRequest body);

    @POST("login.php")
    Call<ApiResponse<User>> login(@Body LoginRequest body);

    /**
     * Takes MeetingsRequest from the listing package, which carries only the language and user id,
     * and groups Meeting items rather than the Slot items returned by getRequestedMeetings.
     */
    @POST("getMeetings.php")
    Call<ApiResponse<List<Agenda<Meeting>>>> getMeetings(@Body MeetingsRequest body);

    /**
     * Called by MeetingRemoteSource.fetchRequestedMeetings. MeetingRepository later reads the slot
     * id, sender name, sender image and times from these Slot items when a request is accepted.
     */
    @POST("getRequestedMeetings.php")
    Call<ApiResponse<List<Agenda<Slot>>>> getRequestedMeetings(@Body RequestedMeetingsRequest body);

    /**
     * Handles both outcomes of a meeting request: MeetingRepository sends accepted "1" to accept
     * and "0" to decline through this same endpoint.
     */
    @POST("acceptMeeting.php")
    Call<ApiResponse<Object>> acceptMeeting(@Body AcceptMeetingRequest body);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    @POST("getUnreadMessages.php")
    Call<ApiResponse<Integer>> getUnreadMessages(@Body StatsRequest request);

    /**
     * Returns the same response as getWishlist, decoded as Startup objects instead of Profile
     * objects.
     */
    @POST("getWishlist.php")
    Call<ApiResponse<List<Startup>>> getWishlistStartups(@Body UserListRequest request);
}
