/*
 * Base class of the authenticity elements. It declares no fields, and its fromJson maps null JSON
 * to null and otherwise returns a new element. Each subclass parser calls it before building its
 * own instance.
 */
package com.ralnevio.documentreader.api.results.authenticity;

import org.json.JSONObject;

public class DocumentReaderAuthenticityElement {

    public static DocumentReaderAuthenticityElement fromJson(JSONObject json) {
        if (json != null) {
            DocumentReaderAuthenticityElement element = new DocumentReaderAuthenticityElement();

            json.optInt("ElementResult", 2);
            json.optInt("ElementType", -1);
            json.optInt("ElementDiagnose");

            return element;
        } else {
            return null;
        }
    }
}
