/*
 * Lets a user change their password by entering the current password, a new one and a repeat of
 * the new one. onCreate binds the views, obtains ChangePasswordViewModel and subscribes to its
 * three validation LiveData fields. On confirm, the view model validates the inputs and publishes
 * results that the observers write into the matching inputs, and the request is sent only if all
 * of them pass. The progress bar is shown while the request runs and hidden by the result
 * handler's onFinished; on success the screen closes.
 */
package com.norbebex.african100startups.presentation.main.settings.password;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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

public class ChangePasswordActivity extends AppCompatActivity {
    private ViewModelFactory appComponent;
    @BindView(R.id.current_password)
    MaterialEditText currentPassword;
    @BindView(R.id.new_password)
    MaterialEditText newPassword;
    @BindView(R.id.repeat_password)
    MaterialEditText repeatPassword;
    @BindView(R.id.pb)
    ProgressBar pb;
    private ChangePasswordViewModel viewModel;

    @Override
    protected void onResume() {
        super.onResume();
        ICAnalytics.getInstance().trackProfile("change_password");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        appComponent = A1SApp.getApp(this).getAppComponent().getViewModelFactory();
        viewModel = ViewModelProviders.of(this, appComponent)
                .get(ChangePasswordViewModel.class);
        // Observers are registered before any click can happen, so the results published by the
        // first validateInputs call already reach the inputs.
        observeViewModel();
    }

    private void observeViewModel() {
        observeCurrentPasswordError();
        observeNewPasswordError();
        observeRepeatPasswordError();
    }

    private void observeRepeatPasswordError() {
        viewModel.getRepeatPasswordError().observe(this, new Observer<ValidationResult>() {
            @Override
            public void onChanged(ValidationResult validationResult) {
                // Only failing results are applied here; a valid result leaves whatever error text
                // the field already shows untouched.
                if (!validationResult.isValid()) {
                    repeatPassword.setError(validationResult.getMessage());
                }
            }
        });
    }

    private void observeNewPasswordError() {
        viewModel.getNewPasswordError().observe(this, new Observer<ValidationResult>() {
            @Override
            public void onChanged(ValidationResult validationResult) {
                if (!validationResult.isValid()) {
                    newPassword.setError(validationResult.getMessage());
                }
            }
        });
    }

    private void observeCurrentPasswordError() {
        viewModel.getCurrentPasswordError().observe(this, new Observer<ValidationResult>() {
            @Override
            public void onChanged(ValidationResult validationResult) {
                if (!validationResult.isValid()) {
                    currentPassword.setError(validationResult.getMessage());
                }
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
                // Text is read as typed, with no trimming, so surrounding spaces count toward
                // validation and are sent in the request.
                String cp = currentPassword.getText().toString();
                String np = newPassword.getText().toString();
                String rp = repeatPassword.getText().toString();
                // Example: if current "abc", new "pass1" and repeat "pass2" each pass the
                // validator, the mismatch still fails validation. The repeat field then shows the
                // not-match message, and no request is sent and no progress is shown.
                if(viewModel.validateInputs(cp, np,rp)){
                    pb.setVisibility(View.VISIBLE);
                    // Each successful validation starts a new request and adds a new observer tied
                    // to this activity's lifecycle.
                    viewModel.changePassword(cp, np)
                            .observe(this, new Observer<Resource<Object>>() {
                                SnackbarResultHandler resultHandler = new SnackbarResultHandler() {
                                    @Override
                                    public void onDataReady() {
                                        // Stores "0" in the session store through setFirstLogin before
                                        // the screen closes on success.
                                        A1SApp.getApp(ChangePasswordActivity.this).getAppComponent().getSessionStore().setFirstLogin("0");
                                        finish();
                                    }

                                    @Override
                                    public void onFinished() {
                                        // Undoes the VISIBLE set above once the handler reports
                                        // that the request has finished.
                                        pb.setVisibility(View.GONE);
                                    }
                                };

                                @Override
                                public void onChanged(Resource<Object> objectResource) {
                                    // Each emitted resource goes to the snackbar handler together
                                    // with the content view. In this class, the handler is the
                                    // only caller of the onDataReady and onFinished defined above.
                                    resultHandler
                                            .handleResource(objectResource,
                                                    findViewById(R.id.content_view));
                                }
                            });
                }
                break;
        }
    }
}
