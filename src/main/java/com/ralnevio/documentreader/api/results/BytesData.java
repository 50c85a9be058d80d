/*
 * Turns a JSON object into a new BytesData after reading its Data, Length, Status and Type keys; a
 * null object gives null.
 */
package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;

public class BytesData {
  public static BytesData fromJson(JSONObject value) {
    if (value != null) {
      BytesData data = new BytesData();
      String dataString = value.optString("Data");
      int length = value.optInt("Length");
      long status = value.optLong("Status");
      int type = value.optInt("Type");
      return data;
    } else {
      return null;
    }
  }
}
