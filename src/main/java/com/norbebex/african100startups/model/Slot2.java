/*
 * One bookable time slot from the server, read by Gson from the "id", "slot_from", "slot_to" and
 * "reserved" keys. All four values are strings and are final, so a slot never changes after Gson
 * or the Parcel constructor builds it. Start times are shown by re-formatting the stored "HH:mm"
 * text. Identity rests on id alone, so slots with the same id match in lists and hash sets even
 * when their times or reserved flag differ.
 */
package com.norbebex.african100startups.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class Slot2 implements Parcelable {
    @SerializedName("id")
    private final String id;
    @SerializedName("slot_from")
    private final String slotFrom;
    @SerializedName("slot_to")
    private final String slotTo;
    @SerializedName("reserved")
    private final String reserved;

    /**
     * Reads the fields in the same order writeToParcel writes them; any change must be made in
     * both places.
     */
    protected Slot2(Parcel in) {
        id = in.readString();
        slotFrom = in.readString();
        slotTo = in.readString();
        reserved = in.readString();
    }

    /**
     * Uses a 24-hour hour with an AM/PM marker, so "14:30" is displayed as "14:30 PM".
     */
    private static SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm aaa", Locale.US);
    private static SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm", Locale.US);

    public static final Creator<Slot2> CREATOR = new Creator<Slot2>() {
        @Override
        public Slot2 createFromParcel(Parcel in) {
            return new Slot2(in);
        }

        @Override
        public Slot2[] newArray(int size) {
            return new Slot2[size];
        }
    };

    public String getId() {
        return id;
    }

    /**
     * Parses slotFrom as "HH:mm" and re-formats it with the display pattern. If the text does not
     * parse, the raw stored string is returned unchanged instead of failing.
     */
    public String getFormattedSlotFrom() {
        try {
            Date date = parseFormat.parse(slotFrom);
            return displayFormat.format(date);
        } catch (ParseException e) {
            return slotFrom;
        }
    }

    /**
     * Only the exact string "1" counts as reserved; "0", "true" or any other text gives false.
     */
    public boolean isReserved() {
        return reserved.equals("1");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(slotFrom);
        dest.writeString(slotTo);
        dest.writeString(reserved);
    }

    /**
     * Compares id only. hashCode hashes the same single field, so the two stay consistent for
     * hash-based collections.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Slot2 slot2 = (Slot2) o;
        return Objects.equals(id, slot2.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
