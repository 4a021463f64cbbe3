/*
 * Lets a sorted list order Startup items and match them by id; compareByRank compares the names
 * case-sensitively, and the generic methods cast their arguments to Startup.
 */
package com.norbebex.african100startups.domain.comparison;

import com.norbebex.african100startups.model.Startup;

public class WeightedItemComparison implements ItemComparison {
    @Override
    public boolean areItemsTheSame(Object item1, Object item2) {
        return haveSameId((Startup) item1 , (Startup) item2);
    }

    @Override
    public int compareItems(Object item1, Object item2) {
        return compareByRank((Startup) item1 , (Startup) item2);
    }

    public int compareByRank(Startup item1, Startup item2) {
        return item1.getName().compareTo(item2.getName());
    }

    public boolean haveSameId(Startup item1, Startup item2) {
        // Ids are compared with equals, so a null id on item1 throws NullPointerException.
        return item1.getId().equals(item2.getId());
    }
}
