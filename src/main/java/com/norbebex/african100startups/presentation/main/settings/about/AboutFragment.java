/*
 * Shows the about screen inside the main screen's fragment host. onCreateView inflates the layout
 * and binds click handlers through ButterKnife, and onDestroyView releases those bindings. Each
 * button handler passes a fixed web address and the fragment's context to LinkOpener. onCreate
 * fetches the view model factory from the application component, and onResume reports the screen
 * to the analytics tracker every time the fragment returns to the foreground.
 */
package com.norbebex.african100startups.presentation.main.settings.about;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.R;
import com.norbebex.african100startups.presentation.ViewModelFactory;
import com.norbebex.african100startups.presentation.main.BaseMainFragment;
import com.norbebex.african100startups.util.LinkOpener;

public class AboutFragment extends BaseMainFragment {
    private ViewModelFactory appComponent;
    Unbinder unbinder;
    public static AboutFragment newInstance() {
        return new AboutFragment();
    }
    @Override
    public void onResume() {
        super.onResume();
        ICAnalytics.getInstance().trackProfile("about");
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the factory is in place before any view exists;
        // getActivity() is already attached at this point in the lifecycle.
        appComponent = A1SApp.getApp(getActivity()).getAppComponent().getViewModelFactory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_fragment, container, false);
        // Binding must follow inflation because the binder looks up the buttons inside this view.
        // The returned Unbinder is kept so onDestroyView can detach the listeners again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the click listeners so the destroyed view no longer calls into this fragment; a
        // second unbind on the same binder throws IllegalStateException.
        unbinder.unbind();
    }


    @Override
    public String getTitle() {
        return  getString(R.string.about);
    }

    @Override
    public Integer getNavId() {
        return 0;
    }
    @OnClick(R.id.ic_btn)
    public void onIcClick() {
        LinkOpener.openLink("http://studio.example/",getContext());
    }

    @OnClick(R.id.location_btn)
    public void onViewClicked() {
    }


    @OnClick({R.id.instgram_btn, R.id.youtube_btn, R.id.twitter_btn, R.id.facebook_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.instgram_btn:
                LinkOpener.openLink("https://www.instagram.com/exampleorg/",getContext());
                break;
            case R.id.youtube_btn:
                LinkOpener.openLink("https://www.youtube.com/user/exampleorg",getContext());
                break;
            case R.id.twitter_btn:
                LinkOpener.openLink("https://twitter.com/exampleorg",getContext());
                break;
            case R.id.facebook_btn:
                LinkOpener.openLink("https://www.facebook.com/exampleorg/",getContext());
                break;
        }
    }
}
