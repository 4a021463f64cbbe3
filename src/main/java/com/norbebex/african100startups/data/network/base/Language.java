/*
 * Parcelable wrapper around one language string, serialized by Gson under the "lang" key. It can
 * be passed between Android components through the CREATOR defined below.
 */
package com.norbebex.african100startups.data.network.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Language implements android.os.Parcelable {

  @SerializedName("lang")
  private String lang;

  /**
   * Reads back the single string that writeToParcel writes, so the two must stay in the same order
   * if fields are added.
   */
  protected Language(Parcel in) {
    lang = in.readString();
  }

  public Language(String lang) {
    this.lang = lang;
  }

  /**
   * Leaves lang null until setLang is called.
   */
  public Language() {

  }

  public void setLang(String lang) {
    this.lang = lang;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(lang);
  }

  public static final Parcelable.Creator<Language> CREATOR = new Parcelable.Creator<Language>() {
    @Override
    public Language createFromParcel(Parcel in) {
      return new Language(in);
    }

    @Override
    public Language[] newArray(int size) {
      return new Language[size];
    }
  };
}
