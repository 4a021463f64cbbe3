/*
 * Lets the user pick English or Arabic and saves the choice only after the server accepts it.
 * onCreate puts a checkmark on the stored language, and the english and arabic rows move the
 * checkmark and set the pending code in selectedLanguage. Confirm closes the screen when nothing
 * changed, or otherwise sends the code through ChangeLanguageViewModel. The session store is
 * written only in the success callback, so a failed request leaves the saved language unchanged.
 */
package com.norbebex.african100startups.presentation.main.settings.language;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.domain.handler.FragmentResultHandler;

public class ChangeLanguageActivity extends AppCompatActivity {
    private ChangeLanguageViewModel viewModel;
    @BindView(R.id.checkmark_ar)
    ImageView checkmarkAr;
    @BindView(R.id.checkmark_en)
    ImageView checkmarkEn;
    private String selectedLanguage;
    private Drawable checkmarkDrawable;
    private SessionStore preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        // Binding has to come before selectEnglish or selectArabic below, because both write into
        // the bound checkmark views.
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this, A1SApp.getApp(this).getAppComponent().getViewModelFactory())
                .get(ChangeLanguageViewModel.class);
        checkmarkDrawable = getResources().getDrawable(R.mipmap.icon_settings_checkmark);
        preferences = A1SApp.getApp(this).getAppComponent().getSessionStore();
        // Any stored value other than "en" falls through to Arabic, so the screen always opens
        // with exactly one row checked and selectedLanguage set.
        if (preferences.getLanguage().equals("en")) {
            selectEnglish();
        } else {
            selectArabic();
        }
    }

    private void selectEnglish() {
        setCheckmarks(checkmarkAr, checkmarkEn);
        selectedLanguage = "en";
    }

    private void selectArabic() {
        setCheckmarks(checkmarkEn, checkmarkAr);
        selectedLanguage = "ar";
    }

    /**
     * Clears one image and sets the other, so a single checkmark stays visible; the two selectors
     * pass the rows in opposite order.
     */
    private void setCheckmarks(ImageView unchecked, ImageView checked) {
        unchecked.setImageDrawable(null);
        checked.setImageDrawable(checkmarkDrawable);
    }

    @OnClick({R.id.back, R.id.confirm, R.id.english, R.id.arabic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // Example: the store holds "ar" and the user tapped English, so selectedLanguage
                // is "en", the comparison fails and a request is sent. Pressing confirm without
                // changing the row closes the screen with no request.
                if(preferences.getLanguage().equals(selectedLanguage)){
                    finish();
                }else{
                    viewModel.changeLanguage(selectedLanguage).observe(this,
                            new Observer<Resource<Object>>() {
                                FragmentResultHandler<Object> resultHandler =
                                        new FragmentResultHandler<Object>() {
                                            @Override
                                            public void onSuccess(Object message) {
                                                // The store is written here, after the server
                                                // result, and not when a row is tapped, so pressing
                                                // back discards an unconfirmed choice.
                                                preferences.setLanguage(selectedLanguage);
                                                Toast.makeText(ChangeLanguageActivity.this,
                                                        getString(R.string.languge_changed), Toast.LENGTH_SHORT)
                                                        .show();
                                                finish();
                                            }

                                            @Override
                                            public void onRetry() {
                                            }
                                        };

                                @Override
                                public void onChanged(Resource<Object> objectResource) {
                                    // Each emitted resource is forwarded unchanged to the handler,
                                    // which is the only caller in this class of the onSuccess
                                    // defined above.
                                    resultHandler.handleResource(objectResource, getFragmentManager(),
                                            findViewById(R.id.content_view));
                                }
                            });
                }

                break;
            case R.id.english:
                selectEnglish();
                break;
            case R.id.arabic:
                selectArabic();
                break;
        }
    }

}
