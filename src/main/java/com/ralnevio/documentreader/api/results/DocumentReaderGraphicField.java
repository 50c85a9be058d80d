/*
 * Parses one image entry from a JSON object into a DocumentReaderGraphicField. The value key is
 * base64-decoded, and the image bytes are stored in the data field inherited from DocReaderBitmap.
 */
package com.ralnevio.documentreader.api.results;

import android.util.Base64;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.internal.utils.DocReaderBitmap;

import org.json.JSONObject;

public class DocumentReaderGraphicField extends DocReaderBitmap {
  public int fieldType;
  /**
   * The initialiser sets 0, but fromJson sets 6 when the JSON has no lightIndex, so parsed fields
   * are never 0 by default.
   */
  public int lightIndex = 0;
  public int containerType;
  public int pageIndex;

  public DocumentReaderGraphicField() {
  }

  public static DocumentReaderGraphicField fromJson(JSONObject value) {
    if (value != null) {
      try {
        DocumentReaderGraphicField graphicField = new DocumentReaderGraphicField();

        // When a key is absent, fieldType falls back to 201, lightIndex to 6 and containerType to
        // 0.
        int type = value.optInt("fieldType", 201);
        int lightIndex = value.optInt("lightIndex", 6);
        String valueData = value.optString("value");
        int containerType = value.optInt("containerType", 0);

        JSONObject json_rect = value.optJSONObject("fieldRect");
        DocReaderFieldRect rect = DocReaderFieldRect.fromJson(json_rect);

        int pageIndex = value.optInt("pageIndex");
        int origPageIndex = value.optInt("originalPageIndex");

        // A missing value key gives an empty string and so an empty byte array. Malformed base64
        // throws, and the catch below then returns null for the whole field.
        byte[] dataString = Base64.decode(valueData, Base64.NO_WRAP | Base64.NO_PADDING);

        graphicField.fieldType = type;
        graphicField.lightIndex = lightIndex;
        graphicField.containerType = containerType;
        graphicField.pageIndex = pageIndex;
        graphicField.data = dataString;
        return graphicField;
      } catch (Exception e) {
        RegulaLog.d(e);
        return null;
      }
    } else {
      return null;
    }
  }
}
