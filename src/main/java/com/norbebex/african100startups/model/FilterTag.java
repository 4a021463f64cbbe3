/*
 * Represents an agenda track as an id and a name read by Gson. Equality and the hash code depend
 * on the id alone.
 */
package com.norbebex.african100startups.model;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.presentation.main.filter.FilterItem;

import java.util.Objects;

/**
 * An agenda track.
 */
public class FilterTag {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public FilterTag(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Equal to another tag, or to a filter item, with the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This test comes before the class check, so a track counts as equal to a FilterItem that
        // holds the same id. For example, searching a list of filter items with contains(tag)
        // finds the item with the tag's id.
        if (o instanceof FilterItem) return Objects.equals(id, ((FilterItem) o).getId());
        if (o == null || getClass() != o.getClass()) return false;
        FilterTag filterTag = (FilterTag) o;
        return Objects.equals(id, filterTag.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
