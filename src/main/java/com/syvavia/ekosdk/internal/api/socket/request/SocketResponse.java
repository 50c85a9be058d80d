/*
 * Holds a socket reply as public fields for status, message, numeric code and a JsonObject
 * payload. It adds getters, a success test and typed decoding of the payload. Status maps the raw
 * status string onto its two constants.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.syvavia.ekosdk.internal.util.EkoGson;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.gson.JsonObject;

public class SocketResponse {

  public enum Status {
    SUCCESS("success"),
    ERROR("error");

    final String json;

    Status(String json) {
      this.json = json;
    }

    /**
     * Compares case-sensitively against each constant's string. Anything else, null included,
     * falls back to ERROR, so "Success" or "ok" make isSuccess() return false.
     */
    public static Status fromJson(String json) {
      for (Status status : Status.values()) {
        if (status.json.equals(json)) {
          return status;
        }
      }
      return ERROR;
    }
  }

  public String status;

  public String message;

  public int code;

  public JsonObject data;

  public String getStatus() {
    return status;
  }

  public boolean isSuccess() {
    return Objects.equal(Status.fromJson(getStatus()), Status.SUCCESS);
  }

  public String getMessage() {
    return message;
  }

  public int getCode() {
    return code;
  }

  public JsonObject getData() {
    return data;
  }

  /**
   * Decodes the raw data object into the requested class through EkoGson.get().
   */
  public <T> T getData(Class<T> type) {
    return EkoGson.get().fromJson(getData(), type);
  }

  @Override
  public String toString() {
    // omitNullValues drops a null status, message or data, but code is an int and is always
    // printed.
    return MoreObjects.toStringHelper(this)
        .omitNullValues()
        .add("status", status)
        .add("message", message)
        .add("code", code)
        .add("data", data)
        .toString();
  }
}
