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
    private ApiService repository;
    private Picasso picasso;
    private SessionStore apiClient;
    private A1SDatabase database;
    private AppExecutors sessionManager;

    public ViewModelFactory(ApiService repository, Picasso picasso, Context context, SessionStore apiClient, A1SDatabase database, AppExecutors sessionManager) {
        this.repository = repository;
        this.picasso = picasso;
        this.context = context;
        this.apiClient = apiClient;
        this.database = database;
        this.sessionManager = sessionManager;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(LoginViewModel.class)){

            return (T) new LoginViewModel(repository, context, apiClient);

        }else if (modelClass.isAssignableFrom(SignUpViewModel.class)){

            return (T) new SignUpViewModel(repository, context, apiClient, database, sessionManager);

        }else if (modelClass.isAssignableFrom(InvestorsViewModel.class)){

            return (T) new InvestorsViewModel(repository, apiClient, database, sessionManager);

        }else if (modelClass.isAssignableFrom(InvestorDetailsViewModel.class)) {

            return (T) new InvestorDetailsViewModel(repository, apiClient, database, sessionManager);

        }else if (modelClass.isAssignableFrom(StartupsViewModel.class)) {

            return (T) new StartupsViewModel(repository, apiClient, database, sessionManager);

        }else if (modelClass.isAssignableFrom(StartupDetailsViewModel.class)){

            return (T) new StartupDetailsViewModel(repository, apiClient, database, sessionManager);

        }else if (modelClass.isAssignableFrom(CompleteProfileVM.class)){

            return (T) new CompleteProfileVM(repository, apiClient);

        }else if (modelClass.isAssignableFrom(AddTimeSlotsVM.class)){

            return (T) new AddTimeSlotsVM(repository, apiClient, database, sessionManager);

        }else if (modelClass.isAssignableFrom(PickInterestVM.class)){

            return (T) new PickInterestVM(repository, apiClient, database, sessionManager);

        }else if (modelClass.isAssignableFrom(PickTimeSlotViewModel.class)){

            return (T) new PickTimeSlotViewModel(repository, apiClient);

        }else if (modelClass.isAssignableFrom(MeetingRequestsViewModel.class)){

            return (T) new MeetingRequestsViewModel(apiClient);

        }else if (modelClass.isAssignableFrom(UserMeetingsViewModel.class)){

            return (T) new UserMeetingsViewModel(apiClient);

        }else if (modelClass.isAssignableFrom(AgendaViewModel.class)){

            return (T) new AgendaViewModel(repository, apiClient, database, sessionManager);

        }else if (modelClass.isAssignableFrom(StartupWishListViewModel.class)){

            return (T) new StartupWishListViewModel(repository, apiClient, database, sessionManager);

        }else if (modelClass.isAssignableFrom(InvestorWishlistVM.class)){

            return (T) new InvestorWishlistVM(repository, apiClient, database, sessionManager);

        }else if (modelClass.isAssignableFrom(CalenderViewModel.class)){

            return (T) new CalenderViewModel(repository, apiClient);

        }else if (modelClass.isAssignableFrom(NotificationViewModel.class)){

            return (T) new NotificationViewModel(repository, apiClient);

        }else if (modelClass.isAssignableFrom(AboutViewModel.class)){

            return (T) new AboutViewModel(sessionManager, database, repository, apiClient);

        }else if (modelClass.isAssignableFrom(SettingsViewModel.class)){

            return (T) new SettingsViewModel(repository, apiClient);

        }else if (modelClass.isAssignableFrom(ProfileViewModel.class)){

            return (T) new ProfileViewModel(apiClient, repository);

        }else if (modelClass.isAssignableFrom(EditInterestsVM.class)){

            return (T) new EditInterestsVM(repository, apiClient);

        }else if (modelClass.isAssignableFrom(ChangeLanguageViewModel.class)){

            return (T) new ChangeLanguageViewModel(repository, apiClient);

        }else if (modelClass.isAssignableFrom(ChangePasswordViewModel.class)){

            return (T) new ChangePasswordViewModel(context, repository, apiClient);

        }else if (modelClass.isAssignableFrom(VoteViewModel.class)){

            return (T) new VoteViewModel(repository, apiClient, database, sessionManager);

        }else if (modelClass.isAssignableFrom(AddTimeRangeVM.class)){

            return (T) new AddTimeRangeVM(repository, apiClient);

        }else if (modelClass.isAssignableFrom(EditGeneralVM.class)){

            return (T) new EditGeneralVM(repository, apiClient, database.getCountryDao(), sessionManager);

        }else if (modelClass.isAssignableFrom(DeleteTimeSlotVM.class)){

            return (T) new DeleteTimeSlotVM(repository, apiClient);

        }else if (modelClass.isAssignableFrom(HomeViewModel.class)){

            return (T) new HomeViewModel(repository, apiClient, sessionManager, database);

        }else if (modelClass.isAssignableFrom(PartnersViewModel.class)){

            return (T) new PartnersViewModel(repository, apiClient, database, sessionManager);

        }else if (modelClass.isAssignableFrom(InformationViewModel.class)){

            return (T) new InformationViewModel(apiClient, repository);

        }else if (modelClass.isAssignableFrom(InboxVM.class)){

            return (T) new InboxVM(repository, apiClient);

        }else if (modelClass.isAssignableFrom(MessageVM.class)){

            return (T) new MessageVM(apiClient, repository);

        }else if (modelClass.isAssignableFrom(AttendeeViewModel.class)){

            return (T) new AttendeeViewModel(repository, apiClient);

        }else if (modelClass.isAssignableFrom(AgendaDetailsVM.class)){

            return (T) new AgendaDetailsVM(repository, apiClient, database, sessionManager);

        }else if (modelClass.isAssignableFrom(AttendeeDetailsViewModel.class)){

            return (T) new AttendeeDetailsViewModel(repository, apiClient, database, sessionManager);

        }else if (modelClass.isAssignableFrom(MainActivityVM.class)){

            return (T) new MainActivityVM(apiClient, repository);

        }else if (modelClass.isAssignableFrom(ForgotPasswordViewModel.class)){

            return (T) new ForgotPasswordViewModel(context, repository, apiClient);

        }else {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
