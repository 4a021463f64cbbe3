package com.norbebex.african100startups.data.api;

import com.norbebex.african100startups.data.agenda.request2.AgendaCalendarRequest;
import com.norbebex.african100startups.data.agenda.request2.AgendaListRequest;
import com.norbebex.african100startups.data.agenda.request.AgendaRequest;
import com.norbebex.african100startups.data.network.base.ApiResponse;
import com.norbebex.african100startups.data.repository.request.SpeakersRequest;
import com.norbebex.african100startups.data.attendees.request.StartupsRequest;
import com.norbebex.african100startups.data.items.request.CalendarRequest;
import com.norbebex.african100startups.data.countries.request.CountriesRequest;
import com.norbebex.african100startups.data.deleteslots.request.DeleteTimeSlotsRequest;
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
import com.norbebex.african100startups.data.timerange.request.BookingRequest;
import com.norbebex.african100startups.data.speaker.model.SpeakerRequest;
import com.norbebex.african100startups.data.auth.request.AuthRequest;
import com.norbebex.african100startups.data.startups.request2.StartupRequest;
import com.norbebex.african100startups.data.stats.request.StatsRequest;
import com.norbebex.african100startups.data.upcoming.request.NextOnCalendarRequest;
import com.norbebex.african100startups.data.userinterests.request.InterestByUserRequest;
import com.norbebex.african100startups.data.vote.request.StartupListRequest;
import com.norbebex.african100startups.data.vote.request.VoteRequest;
import com.norbebex.african100startups.data.wishlist.remote.UserListRequest;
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
import com.norbebex.african100startups.model.TimeSlot;
import com.norbebex.african100startups.model.UpdatedProfile;
import com.norbebex.african100startups.model.User;
import com.norbebex.african100startups.model.Vote;
import com.norbebex.african100startups.model.company.CompanyCategory;

import f.b.a_2;
import f.b.f_2;
import f.b.o;
import f.b.w;
import f.b.x;
import f.b_2;

import java.util.List;

import okhttp3.ad;

/**
 * Every endpoint except downloadFile names a server script and wraps its payload in ApiResponse,
 * which RetrofitCallbackAdapter unpacks by status. A method can be renamed freely, but the path
 * string must match the server exactly, case included.
 */
public interface ApiService {

    @o(a = "addTimeRange.php")
    b_2<ApiResponse<Object>> addTimeRange(@a_2 BookingRequest body);

    /**
     * Returns a single ScheduleItem, not a list; getCalenderList returns items grouped in Agenda.
     */
    @o(a = "NextOnCalendar.php")
    b_2<ApiResponse<ScheduleItem>> nextOnCalendar(@a_2 NextOnCalendarRequest body);

    @o(a = "getNotificationList.php")
    b_2<ApiResponse<List<Notification>>> getNotificationList(@a_2 FavoritesRequest body);

    @o(a = "getPartners.php")
    b_2<ApiResponse<List<CompanyCategory>>> getPartners(@a_2 HistoryRequest body);

    @o(a = "rateStartup.php")
    b_2<ApiResponse<Object>> rateStartup(@a_2 RatingRequest body);

    @o(a = "getRelevantInvestors.php")
    b_2<ApiResponse<List<Profile>>> getRelevantInvestors(@a_2 UserIdRequest body);

    @o(a = "getRelevantStartups.php")
    b_2<ApiResponse<List<Startup>>> getRelevantStartups(@a_2 MentorsRequest body);

    @o(a = "ScheduleMeeting.php")
    b_2<ApiResponse<Object>> scheduleMeeting(@a_2 MeetingRequest body);

    /**
     * Returns a User payload, the same as login.
     */
    @o(a = "signup.php")
    b_2<ApiResponse<User>> signup(@a_2 SignUpRequest body);

    @o(a = "getAgendaSpeakers.php")
    b_2<ApiResponse<List<Attendee>>> getAgendaSpeakers(@a_2 AgendaRequest body);

    @o(a = "getStartups.php")
    b_2<ApiResponse<List<Startup>>> getStartups(@a_2 UserRequest body);

    /**
     * Groups TimeSlot items, which is a different type from the Slot used by getRequestedMeetings.
     */
    @o(a = "getTimeSlots.php")
    b_2<ApiResponse<List<Agenda<TimeSlot>>>> getTimeSlots(@a_2 SpeakerRequest body);

    @o(a = "getTracks.php")
    b_2<ApiResponse<List<FilterTag>>> getTracks(@a_2 StartupRequest body);

    /**
     * The payload is a bare Integer rather than a list.
     */
    @o(a = "getUnreadNotification.php")
    b_2<ApiResponse<Integer>> getUnreadNotification(@a_2 StatsRequest statsRequest);

    @o(a = "changeToken.php")
    b_2<ApiResponse<Object>> changeToken(@a_2 AuthRequest body);

    @o(a = "voteStartup.php")
    b_2<ApiResponse<Object>> voteStartup(@a_2 VoteRequest body);

    @o(a = "getVoteList.php")
    b_2<ApiResponse<List<Vote>>> getVoteList(@a_2 StartupListRequest body);

    @o(a = "getWishlist.php")
    b_2<ApiResponse<List<Profile>>> getWishlist(@a_2 UserListRequest body);

    @o(a = "AddToWishList.php")
    b_2<ApiResponse<Object>> addToWishList(@a_2 FavouriteRequest body);

    @o(a = "addToCalendar.php")
    b_2<ApiResponse<Object>> addToCalendar(@a_2 AgendaCalendarRequest body);

    /**
     * Agenda is generic: the same wrapper groups Session, ScheduleItem, Meeting, Slot or TimeSlot,
     * depending on the endpoint.
     */
    @o(a = "getAgenda.php")
    b_2<ApiResponse<List<Agenda<Session>>>> getAgenda(@a_2 AgendaListRequest body);

    @o(a = "turnNotification.php")
    b_2<ApiResponse<Object>> turnNotification(@a_2 NotificationSettingsRequest body);

    @o(a = "getAttendees.php")
    b_2<ApiResponse<List<Attendee>>> getAttendees(@a_2 StartupsRequest body);

    /**
     * Returns a flat Session list, while getAgenda groups sessions in Agenda.
     */
    @o(a = "getSpeakerAgendaItems.php")
    b_2<ApiResponse<List<Session>>> getSpeakerAgendaItems(@a_2 SpeakersRequest body);

    /**
     * The path keeps this spelling; changing it changes the script that is requested.
     */
    @o(a = "getCalenderList.php")
    b_2<ApiResponse<List<Agenda<ScheduleItem>>>> getCalenderList(@a_2 CalendarRequest body);

    @o(a = "changeLanguage.php")
    b_2<ApiResponse<Object>> changeLanguage(@a_2 ChangeLanguageRequest body);

    @o(a = "changePassword.php")
    b_2<ApiResponse<Object>> changePassword(@a_2 ChangePasswordRequest body);

    @o(a = "getInbox.php")
    b_2<ApiResponse<List<Conversation>>> getInbox(@a_2 InboxRequest body);

    @o(a = "getMessageByID.php")
    b_2<ApiResponse<Message>> getMessageById(@a_2 MessageByIdRequest body);

    @o(a = "getInboxMessageByUserIds.php")
    b_2<ApiResponse<List<Message>>> getInboxMessageByUserIds(@a_2 InboxByUserIdsRequest request);

    @o(a = "sendMessage.php")
    b_2<ApiResponse<Object>> sendMessage(@a_2 SendMessageRequest request);

    @o(a = "completeProfile.php")
    b_2<ApiResponse<Object>> completeProfile(@a_2 ProfileRequest body);

    @o(a = "getCountriesList.php")
    b_2<ApiResponse<List<Member>>> getCountriesList(@a_2 CountriesRequest body);

    @o(a = "deleteTimeSlots.php")
    b_2<ApiResponse<Object>> deleteTimeSlots(@a_2 DeleteTimeSlotsRequest body);

    /**
     * Returns an UpdatedProfile, while editInterest and other edits have an Object payload.
     */
    @o(a = "editProfile.php")
    b_2<ApiResponse<UpdatedProfile>> editProfile(@a_2 UserUpdateRequest body);

    @o(a = "editInterest.php")
    b_2<ApiResponse<Object>> editInterest(@a_2 UserInterestsRequest body);

    @o(a = "getEventDates.php")
    b_2<ApiResponse<List<Day>>> getEventDates(@a_2 IndustryRequest body);

    @o(a = "forgetPassword.php")
    b_2<ApiResponse<Object>> forgetPassword(@a_2 EmailRequest body);

    @o(a = "getGalleryList.php")
    b_2<ApiResponse<List<Thumbnail>>> getGalleryList(@a_2 ListRequest body);

    /**
     * One Session rather than a list.
     */
    @o(a = "getHappeningNow.php")
    b_2<ApiResponse<Session>> getHappeningNow(@a_2 ItemRequest body);

    @o(a = "getInterestList.php")
    b_2<ApiResponse<List<Interest>>> getInterestList(@a_2 LanguageRequest body);

    @o(a = "getInformationList.php")
    b_2<ApiResponse<List<Information>>> getInformationList(@a_2 FeaturedRequest body);

    @o(a = "getInterestByUserID.php")
    b_2<ApiResponse<List<Interest>>> getInterestByUserID(@a_2 InterestByUserRequest body);

    @o(a = "getInvestors.php")
    b_2<ApiResponse<List<Profile>>> getInvestors(@a_2 SavedRequest body);

    @o(a = "login.php")
    b_2<ApiResponse<User>> login(@a_2 LoginRequest body);

    /**
     * Meetings grouped in Agenda; MeetingsRequest carries the language and user_id.
     */
    @o(a = "getMeetings.php")
    b_2<ApiResponse<List<Agenda<Meeting>>>> getMeetings(@a_2 MeetingsRequest body);

    /**
     * Used by MeetingRemoteSource.fetchRequestedMeetings; the requests come back as Slot items
     * grouped in Agenda.
     */
    @o(a = "getRequestedMeetings.php")
    b_2<ApiResponse<List<Agenda<Slot>>>> getRequestedMeetings(@a_2 RequestedMeetingsRequest body);

    /**
     * Handles both accept and decline through the accepted flag; MeetingRepository checks only the
     * status, never the data.
     */
    @o(a = "acceptMeeting.php")
    b_2<ApiResponse<Object>> acceptMeeting(@a_2 AcceptMeetingRequest body);

    /**
     * The only method without a script path: the whole target comes from fileUrl, and the payload
     * is not wrapped in ApiResponse.
     */
    @w
    @f_2
    b_2<ad> downloadFile(@x String fileUrl);

    /**
     * Takes the same StatsRequest body as getUnreadNotification, and the count also arrives as a
     * bare Integer.
     */
    @o(a = "getUnreadMessages.php")
    b_2<ApiResponse<Integer>> getUnreadMessages(@a_2 StatsRequest request);

    /**
     * Same script and body as getWishlist, but the payload is read as Startup items instead of
     * Profile, so the method chosen decides the shape.
     */
    @o(a = "getWishlist.php")
    b_2<ApiResponse<List<Startup>>> getWishlistStartups(@a_2 UserListRequest request);
}
