/*
 * Generic security feature element that the check parser builds for nine type codes, among them 1,
 * 2, 8 and 512. Its fromJson returns null for null input and otherwise a new instance. The class
 * declares no fields of its own.
 */
package com.ralnevio.documentreader.api.results.authenticity;

import com.ralnevio.documentreader.api.results.DocReaderFieldRect;

import org.json.JSONObject;

/**
 * Generic security feature check element.
 */
public class DocumentReaderSecurityFeatureCheck extends DocumentReaderAuthenticityElement {

    public DocumentReaderSecurityFeatureCheck() {
        new DocReaderFieldRect();
    }

    public static DocumentReaderSecurityFeatureCheck fromJson(JSONObject json) {
        if (json != null) {
            DocumentReaderAuthenticityElement.fromJson(json);
            DocumentReaderSecurityFeatureCheck result = new DocumentReaderSecurityFeatureCheck();
            DocReaderFieldRect.fromJson(json.optJSONObject("ElementRect"));
            return result;
        } else {
            return null;
        }
    }
}
