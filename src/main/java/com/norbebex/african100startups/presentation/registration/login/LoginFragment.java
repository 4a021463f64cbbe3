/*
 * Login screen: reads the email and password, asks LoginViewModel to validate them and, when both
 * pass, observes the LiveData returned by its login call. Validation failures come back through
 * two Boolean LiveData that the fragment watches to put error text on the fields. Login results go
 * through a FragmentResultHandler, which calls attemptLogin again on retry and passes the user to
 * the host callbacks on success. The fragment also toggles password visibility, calls
 * onAuthRequired for the sign-up text, and launches the forgot-password activity, showing a toast
 * when that activity reports success. Injection in onCreate must run before the view model is
 * fetched.
 */
package com.norbebex.african100startups.presentation.registration.login;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.di.login.LoginComponentImpl;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.model.User;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.forgot_password.ForgotPasswordActivity;
import com.norbebex.african100startups.presentation.registration.BaseRegistrationFragment;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginFragment extends BaseRegistrationFragment {

    @BindView(R.id.email_edit_text)
    MaterialEditText emailEditText;
    @BindView(R.id.password_edit_text)
    MaterialEditText passwordEditText;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.sign_up_text)
    TextView signUpText;

    private LoginViewModel viewModel;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only valid
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * Filled by the injection in onCreate; it is package-private so it can be assigned from
     * outside the class.
     */
    @Inject
    ViewModelFactory viewModelFactory;


    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before ViewModelProviders below, because the factory passed there is null until
        // injection sets it.
        LoginComponentImpl.builder()
                .appComponent(A1SApp.getApp(getActivity()).getAppComponent())
                .build()
                .inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(LoginViewModel.class);
        // These observers are tied to the fragment's lifecycle, not the view's. Their LiveData
        // only changes inside attemptLogin, which runs from a click after the views are bound.
        observeEmailValidity();
        observePasswordValidity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a profile view named "login" each time the screen returns to the foreground.
        ICAnalytics.getInstance().trackProfile("login");
    }

    private void observePasswordValidity() {
        viewModel.getPasswordValidity().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean validity) {
                // The view model only ever posts false, so this branch is what sets the error;
                // nothing here clears it.
                if (!validity) {
                    passwordEditText.setError("Password is empty");
                }
            }
        });
    }

    private void observeEmailValidity() {
        viewModel.getEmailValidity().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean validity) {
                if (!validity) {
                    emailEditText.setError("Email is invalid");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; a second call throws, so it belongs only
        // here.
        unbinder.unbind();
    }

    @OnClick({R.id.login_button, R.id.sign_up_text, R.id.show_password, R.id.forgot_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_button:
                attemptLogin();
                break;
            case R.id.sign_up_text:
                // callbacks comes from the base fragment; this fragment does not handle this case
                // itself.
                callbacks.onAuthRequired();
                break;
            case R.id.show_password:

                // Only an exact match with the visible-password variation counts as shown.
                // showPassword sets that exact value, so the first tap after inflation shows the
                // text unless the layout already uses it.
                if (passwordEditText.getInputType() == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    hidePassword();
                    // Changing the input type can change the field's typeface, so the email
                    // field's typeface is copied back to keep both fields alike.
                    passwordEditText.setTypeface(emailEditText.getTypeface());
                    // Puts the caret back at the end of the text after the input type change.
                    passwordEditText.setSelection(passwordEditText.getText().length());

                } else {
                    showPassword();
                    passwordEditText.setSelection(passwordEditText.getText().length());
                    passwordEditText.setTypeface(emailEditText.getTypeface());

                }

                break;
            case R.id.forgot_password:
                Intent forgotIntent = new Intent(getContext(), ForgotPasswordActivity.class);
                // Request code 23 is what onActivityResult checks to recognise this activity's
                // reply.
                startActivityForResult(forgotIntent, 23);
                break;
            default:
                break;
        }
    }

    private void showPassword() {
        passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Pass-through transformation so the password is shown as typed
        passwordEditText.setTransformationMethod(new TransformationMethod() {
            @Override
            public CharSequence getTransformation(CharSequence source, View view) {
                return source;
            }

            @Override
            public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {

            }
        });
    }

    private void hidePassword() {
        passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
    }

    private void attemptLogin() {
        // The email is trimmed but the password is kept as typed, so surrounding spaces count as
        // part of it.
        String email = emailEditText.getText().toString().trim();
        String pass = passwordEditText.getText().toString();
        // Validation posts field errors as a side effect; the network call is only made when both
        // fields pass.
        if (viewModel.validateCredentials(email, pass)) {
            // Each passing attempt observes a fresh LiveData with the same observer, so retries
            // reuse one result handler.
            viewModel.login(email, pass).observe(this, loginObserver);
        }
    }

    /**
     * This is a field initializer, so the handler exists before any click. Its retry re-reads the
     * current field text through attemptLogin rather than replaying the first credentials.
     */
    Observer<Resource<User>> loginObserver = new Observer<Resource<User>>() {

        private FragmentResultHandler<User> resultHandler = new FragmentResultHandler<User>() {

            @Override
            public void onRetry() { attemptLogin(); }

            @Override
            public void onSuccess(User result) {
                callbacks.onUserLoaded(result);
            }
        };

        @Override
        public void onChanged(Resource<User> loginData) {
            // fragmentManager comes from the base fragment; how loading and error states are shown
            // is left to the handler.
            resultHandler.handleResource(loginData, fragmentManager, getView());
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the forgot-password request (23) with result code 32 shows the reset-success toast;
        // all other results are ignored.
        if(requestCode == 23){
            if(resultCode == 32){
                Toast.makeText(getContext(), getString(R.string.success_rest_password), Toast.LENGTH_LONG).show();
            }
        }
    }
}
