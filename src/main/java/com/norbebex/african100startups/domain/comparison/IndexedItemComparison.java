/*
 * Lets a sorted list order Profile items by name and match them by id; the generic methods cast
 * their arguments to Profile.
 */
package com.norbebex.african100startups.domain.comparison;

import com.norbebex.african100startups.model.Profile;

public class IndexedItemComparison implements ItemComparison {
    @Override
    public boolean areItemsTheSame(Object item1, Object item2) {
        return haveSameId((Profile) item1 , (Profile) item2);
    }

    @Override
    public int compareItems(Object item1, Object item2) {
        return compareByName((Profile) item1 , (Profile) item2);
    }

    public boolean haveSameId(Profile item1, Profile item2) {
        return item1.getId().equals(item2.getId());
    }

    public int compareByName(Profile item1, Profile item2) {
        // Case-sensitive, so capitals sort first: "Zed" comes before "amy".
        return item1.getName().compareTo(item2.getName());
    }
}
