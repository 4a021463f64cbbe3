/*
 * Read-only company entry that Gson fills from the "id", "name", "image", "category_name" and
 * "website" keys. There are no setters or constructors that take values, so its data comes only
 * from deserialized JSON.
 */
package com.norbebex.african100startups.model.company;

import com.google.gson.annotations.SerializedName;

public class Company {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("website")
    private String website;

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getWebsite() {
        return website;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
