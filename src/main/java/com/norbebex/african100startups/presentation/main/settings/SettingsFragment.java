/*
 * Settings screen with rows that open the password, language and about screens, plus a
 * notification switch. The switch is seeded from SessionStore. A change recolours it at once,
 * locks it, and sends the new value through SettingsViewModel. On success the Firebase topic
 * subscriptions and the stored flag are updated; on ERROR or CONNECTION_ERROR the switch is
 * flipped back without firing its listener. onCreate fetches the factory and the session,
 * onCreateView binds the views, and onActivityCreated needs both to build the view model and wire
 * the switch.
 */
package com.norbebex.african100startups.presentation.main.settings;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.domain.handler.SnackbarResultHandler;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.presentation.main.settings.language.ChangeLanguageActivity;
import com.norbebex.african100startups.presentation.main.settings.password.ChangePasswordActivity;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingsFragment extends BaseMainFragment {

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    private ViewModelFactory viewModelFactory;
    private SettingsViewModel viewModel;
    /**
     * Holds the stored notification flag, which seeds the switch and is written only after a
     * successful request.
     */
    private SessionStore userSession;

    @Override
    public void onResume() {
        super.onResume();
        // Analytics records the screen on every resume, not only the first.
        ICAnalytics.getInstance().trackProfile("settings");
    }

    @BindView(R.id.change_password)
    ConstraintLayout changePassword;

    @BindView(R.id.notification_toggle)
    SwitchButton notificationToggle;

    @BindView(R.id.notifications)
    ConstraintLayout notifications;

    @BindView(R.id.change_language)
    ConstraintLayout changeLanguage;

    @BindView(R.id.about)
    ConstraintLayout about;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModelFactory = A1SApp.getApp(getActivity()).getAppComponent().getViewModelFactory();
        userSession = A1SApp.getApp(getActivity()).getAppComponent().getSessionStore();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel.class);
        setupNotificationToggle();
    }

    private void setupNotificationToggle() {
        boolean isEnabled = userSession.isAllowNotifications();
        if(isEnabled) {
            setToggleOnColor();
        } else {
            setToggleOffColor();
        }

        // setCheckedNoEvent sets the starting state without calling the listener below, so opening
        // the screen sends no request.
        notificationToggle.setCheckedNoEvent(isEnabled);
        notificationToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked) {
                    setToggleOnColor();
                    // Kept unclickable until the handler's onFinished runs, so no second change
                    // can start while this request is pending.
                    notificationToggle.setClickable(false);
                    viewModel.toggleNotifications(isChecked)
                            .observe(SettingsFragment.this, new Observer<Resource<Object>>() {
                                SnackbarResultHandler handler = new SnackbarResultHandler() {
                                    @Override
                                    public void onDataReady() {
                                        // "General" and "general" are different topic names, so
                                        // both are subscribed.
                                        FirebaseMessaging.getInstance().subscribeToTopic("General");
                                        Toast.makeText(getContext(), R.string.success_notification_on, Toast.LENGTH_SHORT).show();
                                        FirebaseMessaging.getInstance().subscribeToTopic("general");
                                        // Stored only on success; after a failed request the
                                        // session keeps the old value.
                                        userSession.setAllowNotifications(isChecked);
                                    }

                                    @Override
                                    public void onFinished() {
                                        notificationToggle.setClickable(true);
                                    }
                                };

                                @Override
                                public void onChanged(Resource<Object> objectResource) {
                                    // The handler reports the outcome first; the revert below then
                                    // restores the switch for either failure status.
                                    handler.handleResource(objectResource, getView());
                                    // revert the toggle when the request fails
                                    if(objectResource.status == Resource.Status.ERROR || objectResource.status == Resource.Status.CONNECTION_ERROR) {
                                        // toggleNoEvent flips the switch back without calling the
                                        // listener, so the revert sends no request of its own; the
                                        // colour is reset to match the off state.
                                        notificationToggle.toggleNoEvent();
                                        setToggleOffColor();
                                    }
                                }
                            });
                } else {
                    setToggleOffColor();
                    notificationToggle.setClickable(false);
                    viewModel.toggleNotifications(isChecked)
                            .observe(SettingsFragment.this, new Observer<Resource<Object>>() {
                                SnackbarResultHandler handler = new SnackbarResultHandler() {
                                    @Override
                                    public void onDataReady() {
                                        FirebaseMessaging.getInstance().unsubscribeFromTopic("General");
                                        // Both topic spellings are dropped, mirroring the two
                                        // subscriptions made when switching on.
                                        FirebaseMessaging.getInstance().unsubscribeFromTopic("general");
                                        Toast.makeText(getContext(), R.string.success_notifications_off, Toast.LENGTH_SHORT).show();
                                        userSession.setAllowNotifications(isChecked);
                                    }

                                    @Override
                                    public void onFinished() {
                                        notificationToggle.setClickable(true);
                                    }
                                };
                                @Override
                                public void onChanged(Resource<Object> objectResource) {
                                    handler.handleResource(objectResource, getView());
                                    // revert the toggle when the request fails
                                    if(objectResource.status == Resource.Status.ERROR || objectResource.status == Resource.Status.CONNECTION_ERROR) {
                                        // Reverts to on without firing the listener and restores
                                        // the on colour.
                                        notificationToggle.toggleNoEvent();
                                        setToggleOnColor();
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field, including notificationToggle.
        unbinder.unbind();
    }

    private void setToggleOnColor() {
        notificationToggle.setBackColorRes(R.color.colorAccent);
    }

    private void setToggleOffColor() {
        notificationToggle.setBackColorRes(R.color.darkGrey);
    }

    /**
     * Click handler for the four rows, wired by the generated binding.
     */
    @OnClick({R.id.change_password, R.id.notification_toggle, R.id.change_language, R.id.about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about:
                navigator.showAbout();
                break;
            case R.id.change_language:
                startActivity(new Intent(getContext(), ChangeLanguageActivity.class));
                break;
            case R.id.change_password:
                startActivity(new Intent(getContext(), ChangePasswordActivity.class));
                break;
            case R.id.notification_toggle:
                // setChecked, unlike the NoEvent calls, goes through the change listener, so it is
                // the listener that sends the request.
                notificationToggle.setChecked(!userSession.isAllowNotifications());
                break;
        }
    }

    /**
     * Title and navigation item id that this screen reports through its BaseMainFragment
     * overrides.
     */
    @Override
    public String getTitle() {
        return getString(R.string.nav_settings);
    }

    @Override
    public Integer getNavId() {
        return R.id.nav_settings;
    }
}
