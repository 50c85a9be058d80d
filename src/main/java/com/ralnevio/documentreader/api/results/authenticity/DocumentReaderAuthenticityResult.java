/*
 * Collects authenticity checks from the "List" array of a JSON object. Each object entry is parsed
 * with DocumentReaderAuthenticityCheck.fromJson, and non-null checks are kept in array order.
 * Before an entry is parsed, if it has no "page_idx" of its own, the outer object's "page_idx" is
 * copied into it, with 0 used when the outer key is missing.
 */
package com.ralnevio.documentreader.api.results.authenticity;

import com.ralnevio.common.utils.RegulaLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentReaderAuthenticityResult {

    public final ArrayList<DocumentReaderAuthenticityCheck> checks = new ArrayList<>();

    public static DocumentReaderAuthenticityResult fromJson(JSONObject json) {
        if (json != null) {
            DocumentReaderAuthenticityResult result = new DocumentReaderAuthenticityResult();

            JSONArray checks = json.optJSONArray("List");

            if (checks != null) {
                for (int i = 0; i < checks.length(); i++) {
                    JSONObject jsonObject = checks.optJSONObject(i);
                    if (jsonObject != null) {
                        // An entry that already has "page_idx" keeps its value. The put changes
                        // the entry object that is held inside the caller's JSON array.
                        if (!jsonObject.has("page_idx")) {
                            try {
                                jsonObject.put("page_idx", json.optInt("page_idx"));
                            } catch (JSONException e) {
                                RegulaLog.e(e);
                            }
                        }
                        DocumentReaderAuthenticityCheck check = DocumentReaderAuthenticityCheck.fromJson(jsonObject);
                        if (check != null) {
                            result.checks.add(check);
                        }
                    }
                }
            }

            return result;
        } else {
            return null;
        }
    }
}
