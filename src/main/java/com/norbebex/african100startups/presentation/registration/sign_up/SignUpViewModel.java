/*
 * Backs the sign-up screen: it serves the country list from StartupRepository, turns a picked
 * Bitmap into Base64 text on the disk executor, checks the seven form fields and hands the form to
 * SignUpRepository. Each check writes its ValidationResult into its own LiveData, which the screen
 * reads through the matching accessor. register itself checks nothing, so validation has to happen
 * through validateInputs before it is called, and the image it sends is whatever text the caller
 * passes, such as profilePicUrl's current value.
 */
package com.norbebex.african100startups.presentation.registration.sign_up;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.google.firebase.iid.FirebaseInstanceId;
import com.norbebex.african100startups.AppExecutors;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.api.ApiService;
import com.norbebex.african100startups.data.db.A1SDatabase;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.data.signup.SignUpRepository;
import com.norbebex.african100startups.data.startups.StartupRepository;
import com.norbebex.african100startups.domain.validators.EmailValidator;
import com.norbebex.african100startups.domain.validators.NotEmptyValidator;
import com.norbebex.african100startups.domain.validators.ValidationResult;
import com.norbebex.african100startups.model.Member;
import com.norbebex.african100startups.model.User;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Loads the countries, encodes the picked photo, checks the sign-up form and sends it. Every field
 * gets its validation result on each check, so an error is cleared once the field is fixed.
 */
public class SignUpViewModel extends ViewModel {
    /**
     * Both repositories and both validators are built in the constructor from the injected
     * services rather than injected themselves.
     */
    private SignUpRepository signUpRepository;
    private StartupRepository countryRepository;
    private AppExecutors appExecutors;
    private Context context;
    private EmailValidator emailValidator;
    private NotEmptyValidator notEmptyValidator;

    /**
     * Base64 JPEG of the picked photo, sent as the image of the new account. Empty until a photo
     * is picked and encoded.
     */
    final MutableLiveData<String> profilePicUrl = new MutableLiveData<>();

    /**
     * Each of these is written with setValue, so validateInputs must run on the main thread.
     */
    private final MutableLiveData<ValidationResult> emailValidity = new MutableLiveData<>();
    private final MutableLiveData<ValidationResult> nameValidity = new MutableLiveData<>();
    private final MutableLiveData<ValidationResult> passwordValidity = new MutableLiveData<>();
    private final MutableLiveData<ValidationResult> confirmPasswordValidity = new MutableLiveData<>();
    private final MutableLiveData<ValidationResult> countryValidity = new MutableLiveData<>();
    private final MutableLiveData<ValidationResult> companyValidity = new MutableLiveData<>();
    private final MutableLiveData<ValidationResult> positionValidity = new MutableLiveData<>();

    public SignUpViewModel(ApiService apiService, Context context, SessionStore sessionStore, A1SDatabase database, AppExecutors appExecutors) {
        this.context = context;
        this.appExecutors = appExecutors;
        // Each new SignUpViewModel builds its own repository instances from the services it is
        // given.
        signUpRepository = new SignUpRepository(apiService, sessionStore);
        countryRepository = new StartupRepository(apiService, database.getCountryDao(), appExecutors, sessionStore);
        emailValidator = new EmailValidator(context);
        notEmptyValidator = new NotEmptyValidator(context);
    }

    LiveData<Resource<List<Member>>> loadCountries() {
        return countryRepository.getCountries();
    }

    /**
     * Encodes the photo as JPEG at quality 60 off the main thread, then posts the text to
     * profilePicUrl.
     */
    void setSelectedImage(final Bitmap bitmap) {
        // Compression runs on the disk executor to keep the main thread free; postValue, unlike
        // setValue, may be called from that background thread and delivers the text on the main
        // thread.
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Quality 60 of 100 trades detail for a shorter Base64 string; Base64.DEFAULT
                // inserts line breaks every 76 characters.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
                profilePicUrl.postValue(Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
            }
        });
    }

    /**
     * Non-short-circuit, so every field reports its result. countryId is the id of the picked
     * suggestion, empty when none was picked.
     */
    boolean validateInputs(String name, String email, String pass, String countryId, String confirmPass, String companyName, String position) {
        // Example: an empty name and a malformed email set errors on both fields in one call, the
        // other five fields get their results too, and the method returns false.
        return validate(nameValidity, notEmptyValidator.validate(name))
                & validate(emailValidity, emailValidator.validate(email))
                & validate(passwordValidity, notEmptyValidator.validate(pass))
                & validate(confirmPasswordValidity, validateConfirmPassword(pass, confirmPass))
                & validate(countryValidity, notEmptyValidator.validate(countryId))
                & validate(companyValidity, notEmptyValidator.validate(companyName))
                & validate(positionValidity, notEmptyValidator.validate(position));
    }

    private ValidationResult validateConfirmPassword(String pass, String confirmPass) {
        // The not-empty check runs first, so an empty confirmation shows the empty-field message,
        // not the mismatch one.
        ValidationResult result = notEmptyValidator.validate(confirmPass);
        // Compares exactly, case included: "abc" against "Abc" turns the otherwise valid result
        // invalid with the validation_not_match text.
        if (result.isValid() && !confirmPass.equals(pass)) {
            // The result from notEmptyValidator is changed in place rather than copied.
            result.setValid(false);
            result.setMessage(context.getString(R.string.validation_not_match));
        }
        return result;
    }

    /**
     * Publishes first and then reports, so the field's error shows even when the form as a whole
     * fails.
     */
    private boolean validate(MutableLiveData<ValidationResult> validity, ValidationResult result) {
        validity.setValue(result);
        return result.isValid();
    }

    /**
     * The position is sent as the user's title. The request has no field for the company name.
     */
    LiveData<Resource<User>> register(String name, String email, String pass, String countryId, String profilePicUrl, String companyName, String position) {
        // FirebaseInstanceId.getToken() can return null before the instance id is first created,
        // and that null is passed on as the push token.
        return signUpRepository.signUp(name, email, pass, countryId, profilePicUrl,
                FirebaseInstanceId.getInstance().getToken(), position);
    }

    /**
     * The accessors hand out the fields as read-only LiveData, so only this class sets validation
     * results.
     */
    LiveData<ValidationResult> emailValidity() {
        return emailValidity;
    }

    LiveData<ValidationResult> nameValidity() {
        return nameValidity;
    }

    LiveData<ValidationResult> passwordValidity() {
        return passwordValidity;
    }

    LiveData<ValidationResult> confirmPasswordValidity() {
        return confirmPasswordValidity;
    }

    LiveData<ValidationResult> countryValidity() {
        return countryValidity;
    }

    LiveData<ValidationResult> companyValidity() {
        return companyValidity;
    }

    LiveData<ValidationResult> positionValidity() {
        return positionValidity;
    }
}
