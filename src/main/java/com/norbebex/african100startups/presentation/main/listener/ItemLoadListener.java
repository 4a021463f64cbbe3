package com.norbebex.african100startups.presentation.main.listener;

/**
 * Called with a row's item when its message button is tapped.
 */
public interface ItemLoadListener<T> {

    void onMessageClick(T item);
}
