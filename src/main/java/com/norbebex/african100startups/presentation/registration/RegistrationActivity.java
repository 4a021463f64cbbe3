/*
 * Hosts the registration flow, which starts on the login screen and switches to sign-up when
 * authentication is required. Once a user is loaded, it copies that user's fields into the session
 * store and hands over to MainActivity. pickedUri is a LiveData holder filled from activity
 * results, so code that can reach this activity can observe a picked URI.
 */
package com.norbebex.african100startups.presentation.registration;

import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.User;
import com.norbebex.african100startups.presentation.main.main.MainActivity;
import com.norbebex.african100startups.presentation.registration.listener.RegistrationListener;
import com.norbebex.african100startups.presentation.registration.login.LoginFragment;
import com.norbebex.african100startups.presentation.registration.sign_up.SignUpFragment;
import com.norbebex.african100startups.util.FragmentNavigator;
import com.norbebex.african100startups.data.session.local.SessionStore;

public class RegistrationActivity extends AppCompatActivity
        implements RegistrationListener {
    public MutableLiveData<Uri> pickedUri;
    SessionStore profileStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);

        pickedUri = new MutableLiveData<>();
        profileStore = A1SApp.get(this).getAppComponent().getSessionStore();

        // On recreation the fragment manager restores the existing fragments itself, so the login
        // screen is added only on the first launch.
        if (savedInstanceState == null) {
            showLoginFragment();
        }
    }

    private void showLoginFragment() {
        FragmentNavigator.showFragment(getSupportFragmentManager(),
                LoginFragment.newInstance(), R.id.container, false, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 with RESULT_OK and a non-null URI updates pickedUri; every other
        // result is ignored.
        if (requestCode == 11 && resultCode == RESULT_OK && data.getData() != null) {
            pickedUri.setValue(data.getData());
        }
    }

    @Override
    public void onAuthRequired() {
        showSignUpFragment();
    }

    @Override
    public void onUserLoaded(User user) {
        saveUser(user);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this activity, so pressing Back in MainActivity does not return to
        // registration.
        finish();
    }

    private void showSignUpFragment() {
        FragmentNavigator.showFragment(getSupportFragmentManager(),
                SignUpFragment.newInstance(), R.id.container, true, false);
    }

    /**
     * Copies each listed User field into the session store one setter at a time; profileStore must
     * already be set, which onCreate does.
     */
    void saveUser(User user) {
        profileStore.setProfileCompleted(user.isProfileCompleted());
        profileStore.setAllowNotifications(user.isAllowNotifications());
        profileStore.setImage(user.getImage());
        profileStore.setUserId(user.getId());
        profileStore.setLanguage(user.getLang());
        profileStore.setType(user.getType());
        profileStore.setInterest(user.getInterest());
        profileStore.setName(user.getName());
        profileStore.setUserEmail(user.getEmail());
        profileStore.setCountry(user.getCountry());
        profileStore.setUserAuth(user.getUserAuth());
        profileStore.setFirstLogin(user.getFirstLogin());
    }
}
