/*
 * Builds each screen's ViewModel for ViewModelProvider from a fixed set of shared dependencies
 * passed once to the constructor. create walks a chain of isAssignableFrom checks in order and
 * constructs the first matching class. It passes only the dependencies that class's constructor
 * takes, in that constructor's own argument order. Every ViewModel built by one factory receives
 * the same instances held in the fields. A class that matches no branch ends in
 * IllegalArgumentException.
 */
package com.norbebex.african100startups.presentation;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;

import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.presentation.complete_profile.CompleteProfileVM;
import com.norbebex.african100startups.presentation.complete_profile.pick_interests.PickInterestVM;
import com.norbebex.african100startups.presentation.complete_profile.times.AddTimeSlotsVM;
import com.norbebex.african100startups.presentation.delete_time_slot.DeleteTimeSlotVM;
import com.norbebex.african100startups.presentation.forgot_password.ForgotPasswordViewModel;
import com.norbebex.african100startups.presentation.main.agenda.AgendaViewModel;
import com.norbebex.african100startups.presentation.main.agenda.details.AgendaDetailsVM;
import com.norbebex.african100startups.presentation.main.attendee.AttendeeViewModel;
import com.norbebex.african100startups.presentation.main.attendee.details.AttendeeDetailsViewModel;
import com.norbebex.african100startups.presentation.main.calender.CalenderViewModel;
import com.norbebex.african100startups.presentation.main.chat.inbox.InboxVM;
import com.norbebex.african100startups.presentation.main.chat.messages.MessageVM;
import com.norbebex.african100startups.presentation.main.home.HomeViewModel;
import com.norbebex.african100startups.presentation.main.information.InformationViewModel;
import com.norbebex.african100startups.presentation.main.investors.InvestorsViewModel;
import com.norbebex.african100startups.presentation.main.investors.details.InvestorDetailsViewModel;
import com.norbebex.african100startups.presentation.main.main.MainActivityVM;
import com.norbebex.african100startups.presentation.main.meetings.requested_meetings.MeetingRequestsViewModel;
import com.norbebex.african100startups.presentation.main.meetings.user_meetings.UserMeetingsViewModel;
import com.norbebex.african100startups.presentation.main.notification.NotificationViewModel;
import com.norbebex.african100startups.presentation.main.partners.PartnersViewModel;
import com.norbebex.african100startups.presentation.main.profile.ProfileViewModel;
import com.norbebex.african100startups.presentation.main.profile.edit_general.EditGeneralVM;
import com.norbebex.african100startups.presentation.main.profile.edit_interests.EditInterestsVM;
import com.norbebex.african100startups.presentation.main.profile.time_range.AddTimeRangeVM;
import com.norbebex.african100startups.presentation.main.settings.SettingsViewModel;
import com.norbebex.african100startups.presentation.main.settings.about.AboutViewModel;
import com.norbebex.african100startups.presentation.main.settings.language.ChangeLanguageViewModel;
import com.norbebex.african100startups.presentation.main.settings.password.ChangePasswordViewModel;
import com.norbebex.african100startups.presentation.main.startups.StartupsViewModel;
import com.norbebex.african100startups.presentation.main.startups.details.StartupDetailsViewModel;
import com.norbebex.african100startups.presentation.main.vote.VoteViewModel;
import com.norbebex.african100startups.presentation.main.wish_list.investor.InvestorWishlistVM;
import com.norbebex.african100startups.presentation.main.wish_list.startup.StartupWishListViewModel;
import com.norbebex.african100startups.presentation.pick_time_slot.PickTimeSlotViewModel;
import com.norbebex.african100startups.presentation.registration.login.LoginViewModel;
import com.norbebex.african100startups.presentation.registration.sign_up.SignUpViewModel;
import com.squareup.picasso.Picasso;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private Context context;
    private ApiService apiService;
    private Picasso picasso;
    private SessionStore sessionStore;
    private A1SDatabase database;
    private AppExecutors appExecutors;

    /**
     * No argument is checked for null; each is stored and later handed on as-is.
     */
    public ViewModelFactory(ApiService apiService, Picasso picasso, Context context, SessionStore sessionStore, A1SDatabase database, AppExecutors appExecutors) {
        this.apiService = apiService;
        this.picasso = picasso;
        // Context is handed only to the login, sign-up, change-password and forgot-password
        // branches.
        this.context = context;
        this.sessionStore = sessionStore;
        this.database = database;
        this.appExecutors = appExecutors;
    }

    /**
     * ViewModelProvider calls this when its store holds no instance for the requested class yet.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom(X.class) is true when modelClass is X or a supertype of X. A request
        // for a shared supertype therefore gets whichever branch comes first, and reordering the
        // branches can change what such a request returns.
        if (modelClass.isAssignableFrom(LoginViewModel.class)){

            // The unchecked cast holds because the branch test ensures the new instance is
            // assignable to modelClass.
            return (T) new LoginViewModel(apiService, context, sessionStore);

        }else if (modelClass.isAssignableFrom(SignUpViewModel.class)){

            // Sign-up is the only context-taking branch that also receives the database and
            // executors.
            return (T) new SignUpViewModel(apiService, context, sessionStore, database, appExecutors);

        }else if (modelClass.isAssignableFrom(InvestorsViewModel.class)){

            // The investor, startup, time-slot, interest, agenda, wish-list, vote, partner and
            // detail branches share this four-argument pattern: API, session, database, executors.
            return (T) new InvestorsViewModel(apiService, sessionStore, database, appExecutors);

        }else if (modelClass.isAssignableFrom(InvestorDetailsViewModel.class)) {

            return (T) new InvestorDetailsViewModel(apiService, sessionStore, database, appExecutors);

        }else if (modelClass.isAssignableFrom(StartupsViewModel.class)) {

            return (T) new StartupsViewModel(apiService, sessionStore, database, appExecutors);

        }else if (modelClass.isAssignableFrom(StartupDetailsViewModel.class)){

            return (T) new StartupDetailsViewModel(apiService, sessionStore, database, appExecutors);

        }else if (modelClass.isAssignableFrom(CompleteProfileVM.class)){

            // Receives only the API service and session store, like the other branches that get no
            // local data access.
            return (T) new CompleteProfileVM(apiService, sessionStore);

        }else if (modelClass.isAssignableFrom(AddTimeSlotsVM.class)){

            return (T) new AddTimeSlotsVM(apiService, sessionStore, database, appExecutors);

        }else if (modelClass.isAssignableFrom(PickInterestVM.class)){

            return (T) new PickInterestVM(apiService, sessionStore, database, appExecutors);

        }else if (modelClass.isAssignableFrom(PickTimeSlotViewModel.class)){

            return (T) new PickTimeSlotViewModel(apiService, sessionStore);

        }else if (modelClass.isAssignableFrom(MeetingRequestsViewModel.class)){

            // This branch and the user-meetings branch receive only the session store and no API
            // service.
            return (T) new MeetingRequestsViewModel(sessionStore);

        }else if (modelClass.isAssignableFrom(UserMeetingsViewModel.class)){

            return (T) new UserMeetingsViewModel(sessionStore);

        }else if (modelClass.isAssignableFrom(AgendaViewModel.class)){

            return (T) new AgendaViewModel(apiService, sessionStore, database, appExecutors);

        }else if (modelClass.isAssignableFrom(StartupWishListViewModel.class)){

            return (T) new StartupWishListViewModel(apiService, sessionStore, database, appExecutors);

        }else if (modelClass.isAssignableFrom(InvestorWishlistVM.class)){

            return (T) new InvestorWishlistVM(apiService, sessionStore, database, appExecutors);

        }else if (modelClass.isAssignableFrom(CalenderViewModel.class)){

            return (T) new CalenderViewModel(apiService, sessionStore);

        }else if (modelClass.isAssignableFrom(NotificationViewModel.class)){

            return (T) new NotificationViewModel(apiService, sessionStore);

        }else if (modelClass.isAssignableFrom(AboutViewModel.class)){

            // The argument order here differs from the common pattern, with executors and database
            // placed first.
            return (T) new AboutViewModel(appExecutors, database, apiService, sessionStore);

        }else if (modelClass.isAssignableFrom(SettingsViewModel.class)){

            return (T) new SettingsViewModel(apiService, sessionStore);

        }else if (modelClass.isAssignableFrom(ProfileViewModel.class)){

            // The session store comes before the API service here, as it does for the information,
            // message and main-activity branches.
            return (T) new ProfileViewModel(sessionStore, apiService);

        }else if (modelClass.isAssignableFrom(EditInterestsVM.class)){

            return (T) new EditInterestsVM(apiService, sessionStore);

        }else if (modelClass.isAssignableFrom(ChangeLanguageViewModel.class)){

            return (T) new ChangeLanguageViewModel(apiService, sessionStore);

        }else if (modelClass.isAssignableFrom(ChangePasswordViewModel.class)){

            // Context comes first here, whereas the login and sign-up branches pass it second.
            return (T) new ChangePasswordViewModel(context, apiService, sessionStore);

        }else if (modelClass.isAssignableFrom(VoteViewModel.class)){

            return (T) new VoteViewModel(apiService, sessionStore, database, appExecutors);

        }else if (modelClass.isAssignableFrom(AddTimeRangeVM.class)){

            return (T) new AddTimeRangeVM(apiService, sessionStore);

        }else if (modelClass.isAssignableFrom(EditGeneralVM.class)){

            // Receives only the country DAO taken from the database, not the whole database.
            return (T) new EditGeneralVM(apiService, sessionStore, database.getCountryDao(), appExecutors);

        }else if (modelClass.isAssignableFrom(DeleteTimeSlotVM.class)){

            return (T) new DeleteTimeSlotVM(apiService, sessionStore);

        }else if (modelClass.isAssignableFrom(HomeViewModel.class)){

            // Executors come before the database here, the reverse of the four-argument branches.
            return (T) new HomeViewModel(apiService, sessionStore, appExecutors, database);

        }else if (modelClass.isAssignableFrom(PartnersViewModel.class)){

            return (T) new PartnersViewModel(apiService, sessionStore, database, appExecutors);

        }else if (modelClass.isAssignableFrom(InformationViewModel.class)){

            return (T) new InformationViewModel(sessionStore, apiService);

        }else if (modelClass.isAssignableFrom(InboxVM.class)){

            // Inbox takes the API service then the session store, while the message branch below
            // takes them in reverse order.
            return (T) new InboxVM(apiService, sessionStore);

        }else if (modelClass.isAssignableFrom(MessageVM.class)){

            return (T) new MessageVM(sessionStore, apiService);

        }else if (modelClass.isAssignableFrom(AttendeeViewModel.class)){

            return (T) new AttendeeViewModel(apiService, sessionStore);

        }else if (modelClass.isAssignableFrom(AgendaDetailsVM.class)){

            // The agenda and attendee detail screens take the full four-argument set, like the
            // investor and startup details.
            return (T) new AgendaDetailsVM(apiService, sessionStore, database, appExecutors);

        }else if (modelClass.isAssignableFrom(AttendeeDetailsViewModel.class)){

            return (T) new AttendeeDetailsViewModel(apiService, sessionStore, database, appExecutors);

        }else if (modelClass.isAssignableFrom(MainActivityVM.class)){

            return (T) new MainActivityVM(sessionStore, apiService);

        }else if (modelClass.isAssignableFrom(ForgotPasswordViewModel.class)){

            // Uses the same argument order as the change-password branch: context, API service,
            // session store.
            return (T) new ForgotPasswordViewModel(context, apiService, sessionStore);

        }else {
            // Reached when no branch matches; the message names the requested class so the missing
            // case can be found.
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
