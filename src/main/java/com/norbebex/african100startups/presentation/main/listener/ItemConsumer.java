/*
 * Single-method callback that takes one item and returns nothing.
 */
package com.norbebex.african100startups.presentation.main.listener;

public interface ItemConsumer<T> {

    void accept(T item);
}
