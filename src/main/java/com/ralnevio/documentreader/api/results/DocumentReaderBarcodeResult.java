/*
 * Parses the pArrayFields array of a barcode JSON result into a list of DocumentReaderBarcodeField
 * objects. The parent page_idx is copied into each element before that element is passed to
 * DocumentReaderBarcodeField.fromJson.
 */
package com.ralnevio.documentreader.api.results;

import com.ralnevio.common.utils.RegulaLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DocumentReaderBarcodeResult {
    /**
     * Raw list of DocumentReaderBarcodeField objects, kept in the same order as pArrayFields.
     */
    public ArrayList fields = new ArrayList();

    public DocumentReaderBarcodeResult() {
    }

    public static DocumentReaderBarcodeResult fromJson(JSONObject value) {

        if (value != null) {
            try {
                DocumentReaderBarcodeResult barcodeResult = new DocumentReaderBarcodeResult();
                ArrayList fields = new ArrayList();
                // A missing pArrayFields, or an entry that is not a JSON object, throws here or in
                // the loop. The catch below then makes the whole result null rather than returning
                // part of the list.
                JSONArray pArrayFields = value.getJSONArray("pArrayFields");
                for (int i = 0; i < pArrayFields.length(); i++) {
                    JSONObject element = pArrayFields.getJSONObject(i);
                    if (element != null) {
                        // Writes the parent page index into the element. This replaces any
                        // page_idx the element already had and changes the caller's JSON in place.
                        if (value.has("page_idx")) {
                            int pageIdx = value.optInt("page_idx");
                            element.put("page_idx", pageIdx);
                        }
                        DocumentReaderBarcodeField barcodeField = DocumentReaderBarcodeField.fromJson(element);
                        if (barcodeField != null) {
                            fields.add(barcodeField);
                        }
                    }
                }
                barcodeResult.fields = fields;
                return barcodeResult;
            } catch (Exception e) {
                RegulaLog.d(e);
                return null;
            }
        } else {
            return null;
        }
    }
}
