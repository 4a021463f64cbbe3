/*
 * Pairs an identity test with a sort order for items of type T.
 */
package com.norbebex.african100startups.domain.comparison;

public interface ItemComparison<T> {
    boolean areItemsTheSame(T item1, T item2);
    int compareItems(T item1, T item2);
}
