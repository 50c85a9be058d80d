/*
 * Authenticity element subclass for ident results, which the check parser builds for five type
 * codes: 4, 32, 32768, 131072 and 524288. Its fromJson returns null for null input and otherwise a
 * new instance. The class declares no fields of its own.
 */
package com.ralnevio.documentreader.api.results.authenticity;

import com.ralnevio.documentreader.api.results.DocReaderFieldRect;
import com.ralnevio.documentreader.api.results.DocumentReaderImageContainer;

import org.json.JSONObject;

public class DocumentReaderIdentResult extends DocumentReaderAuthenticityElement {

    public static DocumentReaderIdentResult fromJson(JSONObject json) {
        if (json != null) {
            DocumentReaderAuthenticityElement.fromJson(json);
            DocumentReaderIdentResult result = new DocumentReaderIdentResult();

            json.optInt("PercentValue");
            DocumentReaderImageContainer.fromJson(json.optJSONObject("EtalonImage"));
            DocumentReaderImageContainer.fromJson(json.optJSONObject("Image"));
            json.optInt("LightIndex");
            DocReaderFieldRect.fromJson(json.optJSONObject("Area"));

            return result;
        } else {
            return null;
        }
    }
}
