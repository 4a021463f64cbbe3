/*
 * Sign-up screen: collects name, email, password and its confirmation, country, company, position
 * and a profile picture, then asks SignUpViewModel to validate and register. Field errors come
 * back as ValidationResult LiveData, one per field, and are shown on or cleared from the matching
 * view. The country list is loaded into an auto-complete when the view is created, and the picked
 * country's id is kept in countryId rather than read from the text. The picture is chosen through
 * the host activity's pickedUri; the fragment decodes and scales it, hands the bitmap to the view
 * model and records the URL the view model posts back.
 */
package com.norbebex.african100startups.presentation.registration.sign_up;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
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
import com.norbebex.african100startups.di.signup.DaggerSignUpComponent;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.domain.validators.ValidationResult;
import com.norbebex.african100startups.model.Member;
import com.norbebex.african100startups.model.User;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.registration.BaseRegistrationFragment;
import com.norbebex.african100startups.presentation.registration.RegistrationActivity;
import com.norbebex.african100startups.presentation.registration.sign_up.adapter.CountryAdapter;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class SignUpFragment extends BaseRegistrationFragment implements AdapterView.OnItemClickListener {
    private SignUpViewModel viewModel;
    
    /**
     * Set by the injection in onCreate; it must be in place before the view model is fetched.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    @Inject
    Picasso picasso;

    @BindView(R.id.profile_img)
    CircleImageView profileImg;
    @BindView(R.id.profile_pic_progress)
    ProgressBar profilePicProgress;
    @BindView(R.id.add_profile_img_btn)
    View addProfileImageBtn;
    @BindView(R.id.name_ed)
    MaterialEditText nameEd;
    @BindView(R.id.email_ed)
    MaterialEditText emailEd;
    @BindView(R.id.country_auto_complete)
    AutoCompleteTextView countryAutoComplete;
    @BindView(R.id.password_ed)
    MaterialEditText passwordEd;
    @BindView(R.id.confirm_password_ed)
    MaterialEditText confirmPasswordEd;
    @BindView(R.id.position_ed)
    MaterialEditText positionEd;
    @BindView(R.id.company_ed)
    MaterialEditText companyEd;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Id of the country chosen from the list. It starts as an empty string and changes only in
     * onItemClick, so typing text without picking an item leaves it unchanged.
     */
    String countryId;
    /**
     * Last value posted by the view model's profilePicUrl LiveData; it stays empty until then and
     * is sent as-is to register.
     */
    String profilePicUrl;
    /**
     * Observes the country list; a retry observes the new load with it.
     */
    private Observer<Resource<List<Member>>> countriesObserver;

    @Override
    public void onResume() {
        super.onResume();
        ICAnalytics.getInstance().trackProfile("sign_up");
    }

    public static SignUpFragment newInstance() { return new SignUpFragment(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_up_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because ViewModelProviders below needs viewModelFactory.
        DaggerSignUpComponent.builder()
                .appComponent(A1SApp.getApp(getActivity()).getAppComponent())
                .build()
                .inject(this);

        // Reset on every creation so submitRegistration never passes null for either value.
        countryId = "";
        profilePicUrl = "";
        this.viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(SignUpViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These observers use the fragment as lifecycle owner and touch views, so they are
        // registered here, after the views are bound.
        observeFieldErrors();
        observeSelectedImage();
        observeProfilePicUrl();

        // The observer is stored in countriesObserver as it is created, so the handler's onRetry
        // can observe the next load with this same observer.
        viewModel.loadCountries().observe(this, countriesObserver = new Observer<Resource<List<Member>>>() {
            FragmentResultHandler<List<Member>> resultHandler = new FragmentResultHandler<List<Member>>() {
                @Override
                public void onRetry() {
                    // Each retry asks the view model for a fresh load rather than re-emitting the
                    // old result.
                    viewModel.loadCountries().observe(SignUpFragment.this, countriesObserver);
                }

                @Override
                public void onSuccess(List<Member> result) {
                    // The adapter is built from the loaded list; the same Member items come back
                    // in onItemClick.
                    countryAutoComplete.setAdapter(new CountryAdapter(getContext(), result));

                }
            };

            @Override
            public void onChanged(Resource<List<Member>> listResource) {
                resultHandler.handleResource(listResource, fragmentManager, getView());
            }
        });
        // The listener is set as soon as the load starts, but there is nothing to select until the
        // adapter arrives.
        setCountrySelectionListener();
    }

    private void observeProfilePicUrl() {
        viewModel.profilePicUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // Only stores the URL; nothing on screen changes.
                profilePicUrl = url;
            }
        });
    }


    private void observeSelectedImage() {
        // The cast assumes the host is RegistrationActivity. Any exception while registering, such
        // as a failed cast, is logged, and picked images are then never observed.
        try {
            ((RegistrationActivity) getActivity()).pickedUri.observe(this, new Observer<Uri>() {
                @Override
                public void onChanged(Uri uri) {
                    // The placeholder swap happens only after decoding succeeds, so a failed read
                    // leaves the previous state.
                    try {
                        // getBitmap reads the full image through the content resolver and throws
                        // IOException when the Uri cannot be read.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                        // The image is scaled to fit 400 by 400 before it is displayed and before
                        // it is handed to the view model.
                        bitmap = scaleBitmap(bitmap, 400, 400);
                        profileImg.setImageBitmap(bitmap);
                        profileImg.setVisibility(View.VISIBLE);
                        addProfileImageBtn.setVisibility(View.GONE);
                        // The view model receives the scaled bitmap, not the original.
                        viewModel.setSelectedImage(bitmap);
                    } catch (IOException e) {
                        Timber.e(e);
                        Toast.makeText(getContext(), R.string.generic_error, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    // Fits the bitmap inside the target size, keeping its aspect ratio
    private static Bitmap scaleBitmap(Bitmap input, int targetWidth, int targetHeight) {

        // Non-positive targets return the input untouched. Otherwise the image is always rescaled,
        // up or down, so that one side fills its target exactly.
        if (targetHeight > 0 && targetWidth > 0) {
            float widthToHeightRatio = (float) input.getWidth() / (float) input.getHeight();
            int w = targetWidth;
            int h = targetHeight;
            // Example: a 1000x500 input has ratio 2.0; 400/400 = 1.0 is not greater, so h = 400 /
            // 2.0 = 200 and the result is 400x200. A 500x1000 input has ratio 0.5; 1.0 > 0.5, so w
            // = 400 * 0.5 = 200 and the result is 200x400.
            if (((float) w / h) > widthToHeightRatio) {
                w = (int) (h * widthToHeightRatio);
            } else {
                h = (int) (w / widthToHeightRatio);
            }

            // Passing true as the filter flag smooths the scaled pixels.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(input, w, h, true);

            return scaledBitmap;
        } else {
            return input;
        }
    }

    private void setCountrySelectionListener() {
        // The fragment itself is the listener; see onItemClick.
        countryAutoComplete.setOnItemClickListener(this);
    }

    private void observeFieldErrors() {
        // Each observer shows the result's message when it is invalid and clears the error when it
        // is valid, so a later valid result removes an earlier message.
        viewModel.emailValidity().observe(this, new Observer<ValidationResult>() {
            @Override
            public void onChanged(ValidationResult result) {
                if (!result.isValid()) {
                    emailEd.setError(result.getMessage());
                } else {
                    emailEd.setError(null);
                }
            }
        });
        viewModel.nameValidity().observe(this, new Observer<ValidationResult>() {
            @Override
            public void onChanged(ValidationResult result) {
                if (!result.isValid()) {
                    nameEd.setError(result.getMessage());
                } else {
                    nameEd.setError(null);
                }
            }
        });
        viewModel.passwordValidity().observe(this, new Observer<ValidationResult>() {
            @Override
            public void onChanged(ValidationResult result) {
                if (!result.isValid()) {
                    passwordEd.setError(result.getMessage());
                } else {
                    passwordEd.setError(null);
                }
            }
        });
        viewModel.confirmPasswordValidity().observe(this, new Observer<ValidationResult>() {
            @Override
            public void onChanged(ValidationResult result) {
                // Confirmation results also write to passwordEd, so whichever of the password and
                // confirmation results arrives last decides passwordEd's error.
                if (!result.isValid()) {
                    passwordEd.setError(result.getMessage());
                    confirmPasswordEd.setError(result.getMessage());
                } else {
                    passwordEd.setError(null);
                    confirmPasswordEd.setError(null);
                }
            }
        });
        viewModel.countryValidity().observe(this, new Observer<ValidationResult>() {
            @Override
            public void onChanged(ValidationResult result) {
                if (!result.isValid()) {
                    countryAutoComplete.setError(result.getMessage());
                } else {
                    countryAutoComplete.setError(null);
                }
            }
        });
        viewModel.companyValidity().observe(this, new Observer<ValidationResult>() {
            @Override
            public void onChanged(ValidationResult result) {
                if (!result.isValid()) {
                    companyEd.setError(result.getMessage());
                } else {
                    companyEd.setError(null);
                }
            }
        });
        viewModel.positionValidity().observe(this, new Observer<ValidationResult>() {
            @Override
            public void onChanged(ValidationResult result) {
                if (!result.isValid()) {
                    positionEd.setError(result.getMessage());
                } else {
                    positionEd.setError(null);
                }
            }
        });
    }

    /**
     * This is a field initializer. Its retry calls submitRegistration, which re-reads and
     * re-validates the current field values before registering again.
     */
    Observer<Resource<User>> accountObserver = new Observer<Resource<User>>() {

        FragmentResultHandler<User> resultHandler = new FragmentResultHandler<User>() {
            @Override public void onRetry() { submitRegistration(); }
            @Override public void onSuccess(User result) {
                callbacks.onUserLoaded(result);
            }
        };

        @Override
        public void onChanged(Resource<User> account) {
            // fragmentManager comes from the base fragment; how loading and error states are shown
            // is left to the handler.
            resultHandler.handleResource(account, fragmentManager, getView());
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast relies on the CountryAdapter set in onSuccess holding Member items.
            Member item = (Member) parent.getItemAtPosition(position);
            countryId = item.getId();
    }

    @OnClick({R.id.create_account_btn, R.id.profile_img, R.id.add_profile_img_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_account_btn:
                submitRegistration();
                break;
            case R.id.profile_img:
                pickImage();
                break;
            case R.id.add_profile_img_btn:
                // Only the add button records the upload_image event; tapping the image itself
                // opens the same picker without it.
                ICAnalytics.getInstance().trackEvent("upload_image");
                pickImage();
                break;
        }
    }

    private void submitRegistration() {
        // Values are taken as typed, without trimming.
        String name = nameEd.getText().toString();
        String email = emailEd.getText().toString();
        String pass = passwordEd.getText().toString();
        String confirmPass = confirmPasswordEd.getText().toString();
        String position = positionEd.getText().toString();
        String companyName = companyEd.getText().toString();

        // The argument order differs from register: here confirmPass comes after countryId, and
        // companyName comes before position in both calls.
        if (viewModel.validateInputs(
                name,
                email,
                pass,
                countryId,
                confirmPass,
                companyName,
                position)) {
            // register takes profilePicUrl in the slot where validateInputs takes the
            // confirmation.
            viewModel.register(name,
                    email, pass, countryId, profilePicUrl,
                    companyName, position).observe(this, accountObserver);

        }
    }

    private void pickImage(){
        // GET_CONTENT is the main intent; the gallery pick intent is offered alongside it in the
        // same chooser, and both are limited to images.
        Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getIntent.setType("image/*");
        Intent pickIntent =
                new Intent(
                        Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");
        Intent chooserIntent = Intent.createChooser(getIntent, "Select Image");
        chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});
        // This is started on the activity with request code 11, so the result goes to the
        // activity's onActivityResult, not this fragment's. The fragment watches pickedUri
        // instead.
        getActivity().startActivityForResult(chooserIntent, 11);
    }

}
