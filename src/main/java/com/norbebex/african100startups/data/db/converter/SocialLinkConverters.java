/*
 * Converts a List<Company> to a JSON string and back with Gson, using a TypeToken so the element
 * type survives erasure; null input returns null in both directions.
 */
package com.norbebex.african100startups.data.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbebex.african100startups.model.company.Company;

import java.lang.reflect.Type;
import java.util.List;

public class SocialLinkConverters {

    public String listToString(List<Company> list) {
        if (list == null) {
            return (null);
        }
        Gson gson = new Gson();
        // A new Gson and a new type are built on each call, so no state is kept between calls.
        Type type = new TypeToken<List<Company>>() {
        }.getType();
        String json = gson.toJson(list, type);
        return json;
    }

    public List<Company> stringToList(String data) {
        if (data == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<Company>>() {
        }.getType();

        return gson.fromJson(data, type);
    }
}
