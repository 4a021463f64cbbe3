/*
 * Lets the user request a password-reset email. The confirm button first runs the view model's
 * email check. Failures arrive through the reset-result LiveData and are shown as an error on the
 * email field. Only an address that passes is sent to the reset request. While that request's
 * LiveData is watched a progress bar is visible; on success the screen finishes with result code
 * 32, and the bar is hidden when the handler reports the request finished.
 */
package com.norbebex.african100startups.presentation.forgot_password;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.SnackbarResultHandler;
import com.norbebex.african100startups.domain.validators.ValidationResult;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ForgotPasswordActivity extends AppCompatActivity {

    @BindView(R.id.email)
    MaterialEditText email;

    @BindView(R.id.pb)
    ProgressBar pb;

    @BindView(R.id.content_view)
    FrameLayout contentView;

    private ForgotPasswordViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding has to happen before the observer below is attached, because its callback writes
        // to the bound email field.
        ButterKnife.bind(this);

        ViewModelFactory factory = A1SApp.getApp(this)
                                         .getAppComponent()
                                         .getViewModelFactory();

        viewModel = ViewModelProviders.of(this, factory)
                          .get(ForgotPasswordViewModel.class);

        // Registered once per creation with this activity as lifecycle owner, so the observer is
        // removed automatically when the activity is destroyed.
        observeResetResult();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ICAnalytics.getInstance().trackProfile("forget_password");
    }

    private void observeResetResult() {
        viewModel.getResetResult()
                .observe(this, new Observer<ValidationResult>() {
                    @Override
                    public void onChanged(ValidationResult validationResult) {
                        // A valid result carries no message to show, so it leaves the field
                        // untouched.
                        if (validationResult.isValid()) return;

                        email.setError(validationResult.getMessage());

                    }
                });
    }

    @OnClick({R.id.back, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // An invalid address returns here before the progress bar is shown; the view model
                // has already published the failure, and the observer above puts its message on
                // the field.
                if(!viewModel.validateEmail(email.getText().toString()))return;

                pb.setVisibility(View.VISIBLE);

                // Each tap that passes validation starts a new request and attaches a new
                // observer, with its own result handler, to the returned LiveData.
                viewModel.requestPasswordReset(email.getText().toString())
                         .observe(this, new Observer<Resource<Object>>() {

                             SnackbarResultHandler resultHandler = new SnackbarResultHandler(){
                                 @Override
                                 public void onDataReady() {
                                     // Hands result code 32 back to the screen that started this
                                     // one before closing.
                                     setResult(32);
                                     finish();
                                 }

                                 @Override
                                 public void onFinished() {
                                     // Runs when the handler reports the request is done, so the
                                     // bar made visible before the request is hidden again
                                     // whatever the outcome.
                                     pb.setVisibility(View.GONE);
                                 }
                             };

                             @Override
                             public void onChanged(Resource<Object> resource) {
                                resultHandler.handleResource(resource, contentView);
                             }
                         });
                break;
        }
    }
}
