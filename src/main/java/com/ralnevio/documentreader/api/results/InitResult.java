/*
 * Reads from a JSON object which features, such as ocr, mrz, rfid, authenticity, doctype, barcode,
 * imageQA and locate, are reported as available.
 */
package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;

public class InitResult {
    public boolean ocr;
    public boolean mrz;
    public boolean rfid;
    public boolean authenticity;
    public boolean doctype;
    public boolean barcode;
    public boolean imageQA;
    public boolean locate;

    /**
     * A null object gives null. Each missing key reads as false through optBoolean, so
     * {"ocr":true} gives only ocr true.
     */
    public static InitResult fromJson(JSONObject jobj) {
        if (jobj != null) {
            InitResult initResult = new InitResult();
            initResult.ocr = jobj.optBoolean("ocr");
            initResult.authenticity = jobj.optBoolean("authenticity");
            initResult.barcode = jobj.optBoolean("barcode");
            initResult.doctype = jobj.optBoolean("doctype");
            initResult.imageQA = jobj.optBoolean("imageQA");
            initResult.locate = jobj.optBoolean("locate");
            initResult.mrz = jobj.optBoolean("mrz");
            initResult.rfid = jobj.optBoolean("rfid");
            return initResult;
        }
        return null;
    }
}
