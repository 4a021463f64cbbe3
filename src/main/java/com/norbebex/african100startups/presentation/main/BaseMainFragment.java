/*
 * Common base for fragments shown in the main screen. On attach it requires the host to be
 * MainActivity and keeps it as navigation callbacks, title callback and the source of a fragment
 * manager. It also reports the fragment's title to image tracking. On each resume it pushes the
 * subclass's title and navigation id to the host, skipping either one when the subclass returns
 * null.
 */
package com.norbebex.african100startups.presentation.main;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.norbebex.african100startups.domain.analytics.AnalyticsTracker;
import com.norbebex.african100startups.presentation.main.listener2.MainCallbacks;
import com.norbebex.african100startups.presentation.main.listener2.TitleCallback;
import com.norbebex.african100startups.presentation.main.main.MainActivity;

public abstract class BaseMainFragment extends Fragment {

    protected MainCallbacks navigator;

    private TitleCallback mainNavigator;

    protected FragmentManager fragmentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host throws here, before the casts below can run.
        if(!(context instanceof MainActivity)){
            throw new IllegalStateException("Activity hosting fragment must " +
                                                    "implement MainNavigation interface");
        }

        navigator = (MainCallbacks) context;

        fragmentManager = (( Activity) context).getFragmentManager();

        mainNavigator = (TitleCallback) context;

        ((AnalyticsTracker.ImageCallback)context).onImageTracked(getTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getTitle()!=null){
            mainNavigator.showTitle(getTitle());
        }

        // Marks this fragment's entry as selected in the host's navigation each time the fragment
        // comes back to the foreground.
        if (getNavId() != null) navigator.onPositionSelected(getNavId());
    }

    public abstract String getTitle();

    public abstract Integer getNavId();
}
