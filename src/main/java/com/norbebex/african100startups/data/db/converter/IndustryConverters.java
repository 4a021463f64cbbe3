/*
 * Converts Interest values to and from JSON strings with Gson, so each value can be stored in a
 * single text column. The list methods pass a TypeToken type so that Gson keeps the element type
 * that erasure drops from List<Interest>. The single-object methods pass Interest.class. Every
 * method maps null to null, so a missing value round-trips as SQL NULL.
 */
package com.norbebex.african100startups.data.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbebex.african100startups.model.Interest;

import java.lang.reflect.Type;
import java.util.List;

public class IndustryConverters {

    public String listToString(List<Interest> list) {
        if (list == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<Interest>>() {
        }.getType();
        String json = gson.toJson(list, type);
        return json;
    }

    public List<Interest> stringToList(String data) {
        if (data == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<Interest>>() {
        }.getType();

        return gson.fromJson(data, type);
    }

    public String objectToString(Interest list) {
        if (list == null) {
            return null;
        }
        return new Gson().toJson(list, Interest.class);
    }

    public Interest stringToObject(String json) {
        if (json == null) {
            return null;
        }
        return  new Gson().fromJson(json, Interest.class);
    }
}
