/*
 * Flattens a graphic JSON result into one list. Each entry of fieldList holds a valueList, and
 * each object in each valueList becomes a DocumentReaderGraphicField, in array order.
 */
package com.ralnevio.documentreader.api.results;

import com.ralnevio.common.utils.RegulaLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentReaderGraphicResult {
  /**
   * Raw list of DocumentReaderGraphicField objects; it is empty when fieldList is missing or holds
   * no usable values.
   */
  public ArrayList fields = new ArrayList();

  public DocumentReaderGraphicResult() {
  }

  public static DocumentReaderGraphicResult fromJson(JSONObject value) {

    if (value != null) {
      DocumentReaderGraphicResult graphicResult = new DocumentReaderGraphicResult();
      ArrayList fields = new ArrayList();

      JSONArray fieldList = value.optJSONArray("fieldList");

      if (fieldList != null) {
        for (int i = 0; i < fieldList.length(); i++) {

          JSONObject jsonfield = fieldList.optJSONObject(i);
          if (jsonfield != null) {
            JSONArray valueList = jsonfield.optJSONArray("valueList");
            if (valueList != null) {
              for (int j = 0; j < valueList.length(); j++) {
                JSONObject fieldJson = valueList.optJSONObject(j);
                if (fieldJson != null) {
                  try {
                    // A value with no fieldType of its own takes the fieldType of its parent
                    // entry, written into the caller's JSON; a value that already has one keeps
                    // it. A failed put is logged and parsing continues.
                    if (!fieldJson.has("fieldType")) {
                      fieldJson.put("fieldType", jsonfield.optInt("fieldType"));
                    }
                  } catch (JSONException e) {
                    RegulaLog.e(e);
                  }
                  // An entry that fails to parse comes back as null and is skipped, so one bad
                  // value drops only itself, not the whole result.
                  DocumentReaderGraphicField graphicField = DocumentReaderGraphicField.fromJson(fieldJson);
                  if (graphicField != null) {
                    fields.add(graphicField);
                  }
                }
              }
            }
          }
        }
      }
      graphicResult.fields = fields;
      return graphicResult;
    } else {
      return null;
    }
  }
}
