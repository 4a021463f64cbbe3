package com.norbebex.african100startups.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.norbebex.african100startups.R;

/**
 * Applies one of four visual states to a tag by swapping its background drawable and its title's
 * text color. Unselected and not-selectable tags use black text, while selected and
 * delete-selection tags use white text. Every method resolves its drawable and color through the
 * given Context's Resources, so the same resource ids always give the same look.
 */
public class TagStyler {

    public static void applyUnselected(Context context, View tagView, TextView titleView) {
        tagView.setBackground(getDrawable(context, R.drawable.tag_unselected));
        titleView.setTextColor(getColor(context, R.color.black));
    }

    public static void applySelected(Context context, View tagView, TextView titleView) {
        tagView.setBackground(getDrawable(context, R.drawable.tag_selected));
        titleView.setTextColor(getColor(context, R.color.white));
    }

    public static void applyNotSelectable(Context context, View tagView, TextView titleView) {
        tagView.setBackground(getDrawable(context, R.drawable.tag_not_selectable));
        titleView.setTextColor(getColor(context, R.color.black));
    }

    public static void applyDeleteSelection(Context context, View tagView, TextView titleView) {
        tagView.setBackground(getDrawable(context, R.drawable.tag_delete_selection));
        titleView.setTextColor(getColor(context, R.color.white));
    }

    /**
     * Turns a color resource id into the ARGB int value that setTextColor expects.
     */
    private static int getColor(Context context, int colorResId) {
        return context.getResources().getColor(colorResId);
    }

    /**
     * Loads a fresh Drawable from its resource id for use as a view background.
     */
    private static Drawable getDrawable(Context context, int drawableResId) {
        return context.getResources().getDrawable(drawableResId);
    }

}
