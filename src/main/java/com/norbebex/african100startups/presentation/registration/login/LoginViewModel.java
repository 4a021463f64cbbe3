/*
 * Holds login validation state and starts the login request. validateCredentials checks both
 * fields and posts false to the matching LiveData for each one that fails; LoginFragment observes
 * these to show errors. login passes the credentials to LoginRepository together with the
 * session's stored language and the Firebase instance token.
 */
package com.norbebex.african100startups.presentation.registration.login;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.norbebex.african100startups.data.login.LoginRepository;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.domain.validators.EmailValidator;
import com.norbebex.african100startups.model.User;

public class LoginViewModel extends ViewModel {

    private LoginRepository loginRepository;
    private EmailValidator credentialValidator;
    private final MutableLiveData<Boolean> emailValidity = new MutableLiveData<>();
    private final MutableLiveData<Boolean> passwordValidity = new MutableLiveData<>();
    private SessionStore sessionStore;

    /**
     * Builds its own repository and validator from the given service and context instead of
     * receiving them ready-made.
     */
    public LoginViewModel(ApiService apiService, Context context, SessionStore sessionStore) {
        loginRepository = new LoginRepository(apiService);
        credentialValidator = new EmailValidator(context);
        this.sessionStore = sessionStore;
    }

    public LiveData<Resource<User>> login(String email, String pass) {
        return loginRepository.login(email, pass,
                sessionStore.getLanguage(),
                FirebaseInstanceId.getInstance().getToken());
    }

    public boolean validateCredentials(String email, String pass) {
        // Non-short-circuit so both fields report their errors
        return (validateEmail(email) & validatePassword(pass));
    }

    private boolean validatePassword(String pass) {
        // Only an empty string fails; a password of a single space passes, because the caller does
        // not trim it.
        if (pass.isEmpty()) {
            passwordValidity.setValue(false);
            return false;
        }
        return true;
    }

    private boolean validateEmail(String email) {
        // The validator's result object decides validity; its message is not used here.
        if (!credentialValidator.validate(email).isValid()) {
            emailValidity.setValue(false);
            return false;
        }
        return true;
    }

    MutableLiveData<Boolean> getEmailValidity() {
        return emailValidity;
    }

    MutableLiveData<Boolean> getPasswordValidity() {
        return passwordValidity;
    }
}
