/*
 * Validates the change-password form and forwards the request to a PasswordRepository built from
 * the API service and the session store. validateInputs runs each field through a
 * NotEmptyValidator and publishes the results in three LiveData fields that the activity observes.
 * changePassword returns the repository's LiveData directly.
 */
package com.norbebex.african100startups.presentation.main.settings.password;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.password.PasswordRepository;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.domain.validators.NotEmptyValidator;
import com.norbebex.african100startups.domain.validators.ValidationResult;

public class ChangePasswordViewModel extends ViewModel {
    private MutableLiveData<ValidationResult> currentPasswordError = new MutableLiveData<>();
    private MutableLiveData<ValidationResult> newPasswordError = new MutableLiveData<>();
    private MutableLiveData<ValidationResult> repeatPasswordError = new MutableLiveData<>();
    private NotEmptyValidator validator;
    /**
     * The context supplies the resource string for the mismatch message and is also passed to the
     * validator.
     */
    private Context context;
    private PasswordRepository repository;

    public ChangePasswordViewModel(Context context, ApiService service, SessionStore preferences) {
        this.context = context;
        repository = new PasswordRepository(service, preferences);
        validator = new NotEmptyValidator(context);
    }

    public LiveData<Resource<Object>> changePassword(String currentPassword, String newPassword) {
        return repository.changePassword(currentPassword, newPassword);
    }

    public boolean validateInputs(String cp, String np, String rp) {
      // Non-short-circuit so every field gets validated and reports its error.
      return   validateCurrentPassword(cp) & validateNewPasswords(np,rp);

    }

    /**
     * Publishes both results only when at least one of them fails the validator. When both pass
     * and match, nothing is published and true is returned.
     */
    private boolean validateNewPasswords(String np, String rp) {
        ValidationResult newPassword = validator.validate(np);
        ValidationResult repeatPassword = validator.validate(rp);
        if (newPassword.isValid() && repeatPassword.isValid()) {
            // Example: "abc" and "abd" both pass but differ, so the repeat result is turned
            // invalid with the not-match text and only the repeat LiveData fires. The new-password
            // LiveData keeps its previous value.
            if (!np.equals(rp)) {
                repeatPassword.setValid(false);
                repeatPassword
                        .setMessage(context.getResources().getString(R.string.validation_not_match));
                repeatPasswordError.setValue(repeatPassword);
                return false;
            } else {
                return true;
            }
        }
        newPasswordError.setValue(newPassword);
        repeatPasswordError.setValue(repeatPassword);
        return false;
    }

    /**
     * Always publishes its result, even when it is valid, and must run on the main thread because
     * LiveData.setValue requires it.
     */
    private boolean validateCurrentPassword(String cp) {
        ValidationResult vr = validator.validate(cp);
        currentPasswordError.setValue(vr);
        return vr.isValid();
    }

    public MutableLiveData<ValidationResult> getCurrentPasswordError() {
        return currentPasswordError;
    }

    public MutableLiveData<ValidationResult> getNewPasswordError() {
        return newPasswordError;
    }

    public MutableLiveData<ValidationResult> getRepeatPasswordError() {
        return repeatPasswordError;
    }
}
