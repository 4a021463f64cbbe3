/*
 * Backs the forgot-password screen. validateEmail runs the email validator and pushes only failing
 * results into a LiveData that the activity observes. requestPasswordReset hands the address to an
 * email repository and returns that repository's LiveData unchanged. The constructor builds both
 * the repository and the validator from the injected dependencies.
 */
package com.norbebex.african100startups.presentation.forgot_password;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.email.EmailRepository;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.domain.validators.EmailValidator;
import com.norbebex.african100startups.domain.validators.ValidationResult;

public class ForgotPasswordViewModel extends ViewModel {

    private Context context;

    private EmailRepository repository;

    private EmailValidator validator;

    private MutableLiveData<ValidationResult> resetResult = new MutableLiveData<>();

    public ForgotPasswordViewModel(Context context, ApiService apiService, SessionStore sessionStore) {
        this.context = context;
        this.repository = new EmailRepository(apiService, sessionStore);
        validator = new EmailValidator(context);
    }

    public LiveData<Resource<Object>> requestPasswordReset(String email){
        return repository.resetPassword(email);
    }

    public boolean validateEmail(String email){
        ValidationResult result = validator.validate(email);

        boolean isValid = result.isValid();

        // Only failed validations are published to the view
        if(!isValid)resetResult.setValue(result);

        // The boolean lets the caller stop before starting a request; by this point any failure
        // has already been published to the observer.
        return isValid;
    }

    public LiveData<ValidationResult> getResetResult() {
        return resetResult;
    }
}
