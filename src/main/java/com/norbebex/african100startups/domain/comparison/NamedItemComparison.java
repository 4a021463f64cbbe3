/*
 * Lets a sorted list order Interest items by title and match them by id; the generic methods cast
 * their arguments to Interest.
 */
package com.norbebex.african100startups.domain.comparison;

import com.norbebex.african100startups.model.Interest;

public class NamedItemComparison implements ItemComparison{

    @Override
    public boolean areItemsTheSame(Object item1, Object item2) {
        return haveSameId((Interest) item1 , (Interest) item2);
    }

    @Override
    public int compareItems(Object item1, Object item2) {
        return compareByName((Interest) item1 , (Interest) item2);
    }

    public int compareByName(Interest item1, Interest item2) {
        // Case-sensitive, so "Zoo" sorts before "art"; a null title throws NullPointerException.
        return item1.getTitle().compareTo(item2.getTitle());
    }

    public boolean haveSameId(Interest item1, Interest item2) {
        return item1.getId().equals(item2.getId());
    }
}
