/*
 * Swaps fragments in a container with slide animations, tagging each fragment with its class's
 * simple name. That tag lets showFragment skip the request when a fragment of the same class is
 * already visible, so repeated taps do not queue duplicate transactions.
 */
package com.norbebex.african100startups.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.norbebex.african100startups.R;

public class FragmentNavigator {

    /**
     * Runs in this order: visibility check, optional clearing of the whole back stack, then one
     * replace transaction that is optionally recorded. With both flags true, the stack ends up
     * holding just this one entry.
     */
    public static void showFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, boolean addToBackStack, boolean clearBackStack){
        String tag = fragment.getClass().getSimpleName();

        if (isFragmentVisible(tag, fragmentManager))
            return;

        if (clearBackStack) {
            // Pop every entry off the back stack
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        // The animations must be set before replace, because setCustomAnimations only applies to
        // operations added after it.
        ft.setCustomAnimations(R.anim.fragment_slide_left_enter,
                R.anim.fragment_slide_left_exit,
                R.anim.fragment_slide_right_enter,
                R.anim.fragment_slide_right_exit);
        ft.replace(containerId, fragment, tag);

        ft.commit();
    }

    /**
     * Commits a separate remove transaction for each fragment the manager currently holds.
     */
    public static void removeAllFragments(FragmentManager fragmentManager){
        for (Fragment frag : fragmentManager.getFragments()) {
            fragmentManager.beginTransaction().remove(frag).commit();
        }
    }

    /**
     * True only when a fragment with this tag exists and is visible. One that is added but hidden
     * returns false, so it still gets replaced.
     */
    private static boolean isFragmentVisible(String fragmentName, FragmentManager fragmentManager) {
        Fragment frag = fragmentManager.findFragmentByTag(fragmentName);
        return (frag != null && frag.isVisible());
    }

}
