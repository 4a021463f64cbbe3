/*
 * Lets the user edit a profile's name, email, country and photo, sends the changes, and returns
 * the updated User to the caller. onCreate reads the User passed in the intent, fills the form,
 * and observes the country list that feeds the autocomplete. Picking a country or a photo stores
 * the result in EditGeneralVM. Saving reads both back, validates the form and calls updateProfile.
 * Once the server answers with a Photo, the User is updated and put in the result intent with
 * RESULT_OK, and the activity finishes.
 */
package com.norbebex.african100startups.presentation.main.profile.edit_general;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;
import com.norbebex.african100startups.domain.validators.EmailValidator;
import com.norbebex.african100startups.domain.validators.NotEmptyValidator;
import com.norbebex.african100startups.domain.validators.ValidationResult;
import com.norbebex.african100startups.model.Member;
import com.norbebex.african100startups.model.Photo;
import com.norbebex.african100startups.model.User;
import com.norbebex.african100startups.presentation.main.profile.edit_general.model.ProfileEditForm;
import com.norbebex.african100startups.presentation.registration.sign_up.adapter.CountryAdapter;
import com.norbebex.african100startups.util.ServerAddress;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class EditGeneralActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Request code that ties the chooser started in launchImagePicker to the branch in
     * onActivityResult.
     */
    private final int imageRequestCode = 11;
    @BindView(R.id.country_auto_complete)
    MaterialAutoCompleteTextView countryAutoComplete;
    @BindView(R.id.coverImage)
    ImageView coverImage;
    @BindView(R.id.user_image)
    CircleImageView userImage;
    @BindView(R.id.name_ed)
    MaterialEditText nameEd;
    @BindView(R.id.email_ed)
    MaterialEditText emailEd;
    @BindView(R.id.coverImageContainer)
    ViewGroup coverImageContainer;

    private Picasso picasso;
    private EditGeneralVM viewModel;

    /**
     * Set from the intent extra in onCreate, changed in place after a successful save, then
     * returned as the result.
     */
    private User user;

    /**
     * Fits the bitmap inside wantedWidth by wantedHeight and keeps its aspect ratio. The side that
     * limits the fit takes its wanted size and the other side is scaled to match. For 800 by 400
     * into 400 by 400, ratioBitmap is 2 and ratioMax is 1, so the height becomes 400 / 2 = 200,
     * giving 400 by 200. A zero or negative wanted size returns the bitmap unchanged.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        if (wantedHeight > 0 && wantedWidth > 0) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float ratioBitmap = (float) width / (float) height;
            float ratioMax = (float) wantedWidth / (float) wantedHeight;
            int finalWidth = wantedWidth;
            int finalHeight = wantedHeight;
            if (ratioMax > ratioBitmap) {
                finalWidth = (int) ((float) wantedHeight * ratioBitmap);
            } else {
                finalHeight = (int) ((float) wantedWidth / ratioBitmap);
            }
            Bitmap output = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true);
            return output;
        } else {
            return bitmap;
        }
    }

    /**
     * The order of these calls matters. The ViewModel must exist before loadCountries, and Picasso
     * must exist before populateFields loads images. readUserExtra must set user before
     * populateFields reads it. countriesObserver is an instance field, so it is already
     * initialised here.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_general);
        ButterKnife.bind(this);
        initViewModel();
        initPicasso();
        viewModel.loadCountries().observe(this, countriesObserver);
        readUserExtra();
        setupCountrySelection();
        populateFields();
    }

    private void populateFields() {
        nameEd.setText(user.getName());
        emailEd.setText(user.getEmail());
        loadImages();
        selectCountry();
    }

    /**
     * A user with no country leaves the field empty and the selection as it was, so
     * validateCountry fails unless the user picks a country.
     */
    private void selectCountry() {
        if (user.getCountry() != null) {
            viewModel.setSelectedCountry(user.getCountry());
            countryAutoComplete.setText(user.getCountry().getName());
        }
    }

    /**
     * The avatar and the cover load the same uploads path. Once the cover has loaded, Blurry blurs
     * its container after a posted 10 ms delay.
     */
    private void loadImages() {
        picasso.load(ServerAddress.URL + "uploads/" + user.getImage()).into(userImage);
        picasso.load(ServerAddress.URL + "uploads/" + user.getImage()).into(coverImage, new Callback() {
            @Override public void onSuccess() {
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        jp.wasabeef.blurry.Blurry.with(EditGeneralActivity.this)
                                        .async()
                                        .onto(coverImageContainer);
                    }
                }, 10);
            }

            @Override public void onError(Exception e) {

            }
        });
    }

    private void setupCountrySelection() {
        countryAutoComplete.setOnItemClickListener(this);
    }

    /**
     * Reads the User under its simple class name, the same key applyResult uses for the result. A
     * missing extra throws at startup.
     */
    private void readUserExtra() {
        user = getIntent().getParcelableExtra(User.class.getSimpleName());
        if (user == null) throw new NullPointerException("User object not passed to the activity");
    }

    private void initPicasso() {
        picasso = A1SApp.getApp(this)
                .getAppComponent()
                .getPicasso();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this, A1SApp.getApp(this).getAppComponent().getViewModelFactory())
                .get(EditGeneralVM.class);
    }

    /**
     * These three IDs match the click listeners set in EditGeneralActivity_ViewBinding; pick_slots
     * is the one that saves the profile.
     */
    @OnClick({ R.id.back, R.id.pick_slots, R.id.user_image }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pick_slots:
                saveProfile();
                break;
            case R.id.user_image:
                launchImagePicker();
                break;
        }
    }

    /**
     * The values are read before the observer is built, so the success callback applies the same
     * values that were sent. selectedCountry.getId() is reached only after validateCountry has
     * found it non-null. If no photo was picked, the payload is null and updateProfile gets null
     * as its photo.
     */
    private void saveProfile() {
        String email = emailEd.getText().toString();
        String name = nameEd.getText().toString();
        Member selectedCountry = viewModel.getSelectedCountry();
        ProfileEditForm payload = viewModel.getImagePayload();
        Observer<Resource<Photo>> saveObserver = new Observer<Resource<Photo>>() {
            FragmentResultHandler<Photo> resultHandler = new FragmentResultHandler<Photo>() {
                @Override public void onSuccess(Photo result) {
                    applyResult(name, email, selectedCountry, result);
                    finish();
                }

                @Override public void onRetry() {

                }
            };

            // Each emission of the save LiveData goes to the handler together with the fragment
            // manager and the content view. The handler's onSuccess applies the result and
            // finishes the activity.
            @Override public void onChanged(Resource<Photo> result) {
                resultHandler.handleResource(result, getFragmentManager(), findViewById(R.id.content_view));
            }
        };
        if (isFormValid(email, name, selectedCountry)) {
            if (payload != null) {
                viewModel.updateProfile(payload.getEncodedImage(), name, email, selectedCountry.getId()).observe(this, saveObserver);
            } else {
                viewModel.updateProfile(null, name, email, selectedCountry.getId()).observe(this, saveObserver);
            }
        }
    }

    /**
     * The updated User goes back under the same key it arrived with, and RESULT_OK tells the
     * caller to read it.
     */
    private void applyResult(String name, String email, Member selectedCountry, Photo photo) {
        updateUser(name, email, selectedCountry, photo);
        Intent intent = new Intent();
        intent.putExtra(User.class.getSimpleName(), user);
        setResult(RESULT_OK, intent);
    }

    /**
     * The image comes from the server's Photo, not from the local bitmap, so the User holds the
     * value that loadImages appends to the uploads path.
     */
    private void updateUser(String name, String email, Member selectedCountry, Photo photo) {
        user.setName(name);
        user.setEmail(email);
        user.setCountry(selectedCountry);
        user.setImage(photo.getImage());
    }

    /**
     * The non-short-circuit & runs all three checks, so every invalid field shows its error at
     * once instead of only the first one.
     */
    private boolean isFormValid(String email, String name, Member selectedCountry) {
        return validateEmail(email) & validateCountry(selectedCountry) & validateName(name);
    }

    private boolean validateEmail(String email) {
        ValidationResult result = new EmailValidator(this).validate(email);
        if (!result.isValid()) {
            emailEd.setError(result.getMessage());
        }
        return result.isValid();
    }

    /**
     * Validates the current text of nameEd, which is the same text saveProfile passed in.
     */
    private boolean validateName(String name) {
        ValidationResult result = new NotEmptyValidator(this).validate(nameEd.getText().toString());
        if (!result.isValid()) {
            nameEd.setError(result.getMessage());
        }
        return result.isValid();
    }

    private boolean validateCountry(Member member) {
        if (member != null) return true;
        countryAutoComplete.setError(getString(R.string.validation_empty_field));
        return false;
    }

    /**
     * The items come from CountryAdapter, so getItemAtPosition yields a Member. Typing text
     * without tapping an item leaves the selection unchanged.
     */
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Member country = (Member) parent.getItemAtPosition(position);
        viewModel.setSelectedCountry(country);
    }

    /**
     * On success the autocomplete gets a CountryAdapter over the loaded list. onRetry makes a new
     * loadCountries call and observes it with this same observer.
     */
    Observer<Resource<List<Member>>> countriesObserver = new Observer<Resource<List<Member>>>() {
        FragmentResultHandler<List<Member>> resultHandler = new FragmentResultHandler<List<Member>>() {
            @Override public void onSuccess(List<Member> result) {
                countryAutoComplete.setAdapter(new CountryAdapter(EditGeneralActivity.this, result));
            }

            @Override public void onRetry() {
                viewModel.loadCountries().observe(EditGeneralActivity.this, countriesObserver);
            }
        };

        @Override public void onChanged(Resource<List<Member>> result) {
            resultHandler.handleResource(result, getFragmentManager(), findViewById(R.id.content_view));
        }
    };

    /**
     * A cancelled pick is ignored, and any other request code goes to the superclass.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == imageRequestCode) {
            if (resultCode == RESULT_OK) {
                onImagePicked(data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Loads the full image and scales it to fit 400 by 400. It shows the result on both image
     * views, deletes the old blur overlay and blurs again, then builds the image payload. If the
     * image can't be read, the error is logged and none of these steps run.
     */
    private void onImagePicked(Intent data) {
        Uri selectedImage = data.getData();
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
            bitmap = scaleBitmap(bitmap, 400, 400);
            userImage.setImageBitmap(bitmap);
            coverImage.setImageBitmap(bitmap);
            jp.wasabeef.blurry.Blurry.delete(coverImageContainer);
            jp.wasabeef.blurry.Blurry.with(this)
                            .async()
                            .onto(coverImageContainer);
            uploadPhoto(bitmap);
        } catch (IOException e) {
            timber.log.Timber.e(e);
        }
    }

    /**
     * Nothing is sent here. The bitmap is compressed to JPEG at quality 60, Base64-encoded and
     * stored in the ViewModel together with the bitmap, and saveProfile sends it later. The work
     * is posted, so the payload is set only after the current message has finished.
     */
    void uploadPhoto(final Bitmap bitmap) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Convert bitmap to base64 string
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
                byte[] imageBytes = byteArrayOutputStream.toByteArray();
                String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                if (encodedImage != null) {
                    ProfileEditForm payload = new ProfileEditForm();
                    payload.setEncodedImage(encodedImage);
                    payload.setBitmap(bitmap);
                    viewModel.setImagePayload(payload);
                }
            }
        });
    }

    /**
     * The chooser offers ACTION_GET_CONTENT for any image, plus a gallery ACTION_PICK intent as an
     * extra choice. The result returns to onActivityResult under imageRequestCode.
     */
    private void launchImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        Intent photoPickerIntent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        );
        photoPickerIntent.setType("image/*");
        Intent chooserIntent = Intent.createChooser(intent, "Select Image");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {photoPickerIntent});
        startActivityForResult(chooserIntent, imageRequestCode);
    }
}
