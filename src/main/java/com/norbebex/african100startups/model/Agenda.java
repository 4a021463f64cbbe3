/*
 * Holds one event day's id, date and item list, read from JSON through the Gson field names and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * write and read id, date and items in the same order. getRelativeDate passes the stored date to
 * LabelFormatter for display.
 */
package com.norbebex.african100startups.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.util.LabelFormatter;

import java.util.List;

/**
 * The items of one event day: sessions, calendar entries, meetings or time slots. The date is
 * "yyyy-MM-dd"; items are kept in the list given (Gson gives an ArrayList).
 */
public class Agenda<T> implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("date")
    private String date;
    @SerializedName("items")
    private List<T> items;

    /**
     * The list is kept as passed, not copied, so DatedSession.groupByDate can fill a day by adding
     * to the list returned from getItems.
     */
    public Agenda(String id, String date, List<T> items) {
        this.id = id;
        this.date = date;
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    protected Agenda(Parcel in) {
        id = in.readString();
        date = in.readString();
        // Items are read back with the class loader of Agenda, so each item must be a type that
        // Parcel.writeList can write and that this loader can find. The element type T is not
        // checked, which is why the constructor suppresses the unchecked warning.
        items = in.readArrayList(Agenda.class.getClassLoader());
    }

    public static final Creator<Agenda> CREATOR = new Creator<Agenda>() {
        @Override
        public Agenda createFromParcel(Parcel in) {
            return new Agenda(in);
        }

        @Override
        public Agenda[] newArray(int size) {
            return new Agenda[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * "Today", "Tomorrow" or the full date.
     */
    public String getRelativeDate(Context context) {
        return LabelFormatter.formatRelativeDate(context, date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(date);
        // writeList writes each element by its runtime type, which is what readArrayList in the
        // Parcel constructor expects.
        dest.writeList(items);
    }
}
