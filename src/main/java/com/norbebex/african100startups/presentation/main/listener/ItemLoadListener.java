package com.norbebex.african100startups.presentation.main.listener;

/**
 * Callback fired with an item once it has been loaded.
 */
public interface ItemLoadListener<T> {

    void onItemLoaded(T item);
}
