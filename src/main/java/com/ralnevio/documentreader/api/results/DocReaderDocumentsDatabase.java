/*
 * Turns a documents-database description into a DocReaderDocumentsDatabase. The input may be JSON
 * text or an already parsed object; the text form parses first and passes the result to the object
 * form.
 */
package com.ralnevio.documentreader.api.results;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

public class DocReaderDocumentsDatabase {
    /**
     * Null or empty text returns null without parsing. Text that JSONObject cannot parse is logged
     * and also gives null, so callers receive null rather than an exception.
     */
    public static DocReaderDocumentsDatabase fromJson(String value) {
        if (value != null && !value.isEmpty()) {
            try {
                JSONObject realValue = new JSONObject(value);
                return fromJson(realValue);
            } catch (Exception e) {
                RegulaLog.d(e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * The count, description, export date, version and id keys are read with opt getters, so a
     * missing key never throws. Only a null object gives null.
     */
    public static DocReaderDocumentsDatabase fromJson(JSONObject value) {
        if (value != null) {
            DocReaderDocumentsDatabase database = new DocReaderDocumentsDatabase();
            int countriesNumber = value.optInt("countriesNumber");
            int documentsNumber = value.optInt("documentsNumber");
            String description = value.optString("description");
            String eDate = value.optString("export_date");
            String version = value.optString("version");
            String dbID = value.optString("id");
            return database;
        } else {
            return null;
        }
    }

}
