/*
 * Authenticity element subclass for OCR security text results, built by the check parser only for
 * type code 64. Its fromJson returns null for null input and otherwise a new instance. The class
 * declares no fields beyond those it inherits.
 */
package com.ralnevio.documentreader.api.results.authenticity;

import com.ralnevio.documentreader.api.results.DocReaderFieldRect;

import org.json.JSONObject;

public class DocumentReaderOCRSecurityTextResult extends DocumentReaderAuthenticityElement {

    public static DocumentReaderOCRSecurityTextResult fromJson(JSONObject json) {
        if (json != null) {
            DocumentReaderAuthenticityElement.fromJson(json);
            DocumentReaderOCRSecurityTextResult result = new DocumentReaderOCRSecurityTextResult();

            DocReaderFieldRect.fromJson(json.optJSONObject("EtalonFieldRect"));
            DocReaderFieldRect.fromJson(json.optJSONObject("FieldRect"));
            json.optInt("EtalonFieldType");
            json.optInt("EtalonLightType");
            json.optString("EtalonResultOCR");
            json.optInt("EtalonResultType");
            json.optInt("LightType");
            json.optInt("Reserved1");
            json.optInt("Reserved2");
            json.optString("SecurityTextResultOCR");

            return result;
        } else {
            return null;
        }
    }
}
