/*
 * Generic envelope that Gson fills from a JSON reply, holding a message text, a status string and
 * a typed payload read from the "data" key; fields are exposed only through getters.
 */
package com.norbebex.african100startups.data.network.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
  @Expose
  @SerializedName("MessageText")
  private String message;
  @Expose
  @SerializedName("status")
  private String status;
  @SerializedName("data")
  private T data;

  public String getMessage() {
    return message;
  }

  public String getStatus() {
    return status;
  }

  public T getData() {
    return data;
  }
}
