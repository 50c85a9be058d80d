/*
 * Builds one decoded-barcode entry from a JSON object. The decoded type is stored, a PDF417Info is
 * attached when that type is 5, and the base64 payload of the first data module is decoded. A
 * missing optional block is logged and skipped, so it does not stop the field from being returned.
 */
package com.ralnevio.documentreader.api.results;

import android.util.Base64;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.enums.PDF417Info;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentReaderBarcodeField {
    public int type;
    /**
     * Stays null unless type is 5 and the bcPDF417INFO object is present.
     */
    public PDF417Info pdf417Info;

    public DocumentReaderBarcodeField() {
    }

    public static DocumentReaderBarcodeField fromJson(JSONObject value) {
        if (value == null) {
            return null;
        }
        DocumentReaderBarcodeField barcodeField = new DocumentReaderBarcodeField();
        int type = value.optInt("bcType_DECODE");
        int bcCodeResult = value.optInt("bcCodeResult");
        int page = value.optInt("page_idx");
        barcodeField.type = type;
        if (type == 5) {
            try {
                // getJSONObject throws when the key is missing. That happens before pdf417Info is
                // assigned, so in that case the field keeps a null pdf417Info.
                JSONObject jsonPdf417Info = value.getJSONObject("bcPDF417INFO");
                barcodeField.pdf417Info = new PDF417Info();
                int bcErrorLevel = jsonPdf417Info.optInt("bcErrorLevel");
                barcodeField.pdf417Info.getClass();
                int bcColumn = jsonPdf417Info.optInt("bcColumn");
                barcodeField.pdf417Info.getClass();
                int bcRow = jsonPdf417Info.optInt("bcRow");
            } catch (JSONException e) {
                RegulaLog.d(e);
            }
        }
        try {
            // Only element 0 of bcDataModule is read. A missing or empty array throws a
            // JSONException, which is logged while the field is still returned.
            JSONArray bcDataModule = value.getJSONArray("bcDataModule");
            JSONObject module = bcDataModule.getJSONObject(0);
            String mDataString = module.optString("mData");
            byte[] mData = Base64.decode(mDataString, Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (JSONException e) {
            RegulaLog.d(e);
        }
        return barcodeField;
    }
}
