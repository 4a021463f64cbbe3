/*
 * Backs a country AutoCompleteTextView: the full country list stays fixed, while suggestions holds
 * whatever the last filter run kept and drives the count, the items and the rows. Each run builds
 * a fresh list from the full one, so typing a shorter prefix widens the matches again.
 */
package com.norbebex.african100startups.presentation.registration.sign_up.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Member;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Country suggestions for an AutoCompleteTextView. Items are Member objects, so a picked
 * suggestion gives its country id, and the text field shows the country name.
 */
public class CountryAdapter extends BaseAdapter implements Filterable {
    private final LayoutInflater inflater;
    private final List<Member> countries;
    private List<Member> suggestions;

    public CountryAdapter(Context context, List<Member> countries) {
        this.inflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getCount and filtering never meet null.
        this.countries = countries != null ? countries : new ArrayList<Member>();
        // Before any filtering the suggestions are the full list itself, not a copy.
        this.suggestions = this.countries;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Member getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever a filter run changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when it is given one, filling in only its name.
        View view = convertView != null ? convertView
                : inflater.inflate(R.layout.list_item_country, parent, false);
        ((TextView) view.findViewById(R.id.country_name_tv)).setText(getItem(position).getName());
        return view;
    }

    @Override
    public Filter getFilter() {
        return countryFilter;
    }

    /**
     * Keeps the countries whose name starts with the typed text, ignoring case.
     */
    private final Filter countryFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Member> matches = new ArrayList<>();
            // A null or empty constraint gives an empty prefix, which every name starts with, so
            // all named countries match. Locale.ROOT keeps lower-casing independent of the device
            // language; "GH" becomes "gh" and keeps "Ghana".
            String prefix = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
            for (Member country : countries) {
                if (country.getName() != null
                        && country.getName().toLowerCase(Locale.ROOT).startsWith(prefix)) {
                    matches.add(country);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after performFiltering, so replacing suggestions here does
            // not race getView.
            suggestions = (List<Member>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Puts the country name into the text field when a suggestion is picked.
            return ((Member) resultValue).getName();
        }
    };
}
