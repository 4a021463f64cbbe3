/*
 * Lets a sorted list order Attendee items by name, ignoring case, and treat two as the same item
 * when their ids are equal.
 */
package com.norbebex.african100startups.domain.comparison;

import com.norbebex.african100startups.model.Attendee;

public class DetailItemComparison implements ItemComparison {
    @Override
    public boolean areItemsTheSame(Object item1, Object item2) {
        // Both generic methods cast to Attendee, so any other item type throws ClassCastException.
        return haveSameId((Attendee) item1 , (Attendee) item2);
    }

    @Override
    public int compareItems(Object item1, Object item2) {
        return compareByName((Attendee) item1 , (Attendee) item2);
    }

    public int compareByName(Attendee item1, Attendee item2) {
        return item1.getName().compareToIgnoreCase(item2.getName());
    }

    public boolean haveSameId(Attendee item1, Attendee item2) {
        return item1.getId().equals(item2.getId());
    }
}
