/*
 * Callback that receives the item of a tapped row.
 */
package com.norbebex.african100startups.presentation.main.listener;

public interface ItemClickListener<T> {
    void onItemClick(T item);
}
