package com.norbebex.african100startups.model.company;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A named group of companies, read by Gson with the company list under the "data" key or built
 * directly through the constructor. The list reference is stored and returned as it is, so changes
 * made by any holder are seen by all.
 */
public class CompanyCategory {
    @SerializedName("id")
    private String id;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("data")
    private List<Company> companies;

    public CompanyCategory(String id, String categoryName, List<Company> companies) {
        this.id = id;
        this.categoryName = categoryName;
        this.companies = companies;
    }

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<Company> getCompanies() {
        return companies;
    }
}
