/*
 * Reads the core mode, core version and document-list information from a JSON object into a
 * DocReaderVersion; a null object gives null.
 */
package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;

public class DocReaderVersion {
    public static DocReaderVersion fromJson(JSONObject value) {
        if (value != null) {
            DocReaderVersion readerVersion = new DocReaderVersion();
            String coreMode = value.optString("CoreMode");
            String coreVersion = value.optString("CoreVersion");
            // DocList is read as a string and passed to the text form of
            // DocReaderDocumentsDatabase.fromJson. When the key is missing, optString gives an
            // empty string, and that method turns it into null.
            String jsonDbInfo = value.optString("DocList");
            DocReaderDocumentsDatabase docListInfo = DocReaderDocumentsDatabase.fromJson(jsonDbInfo);
            return readerVersion;
        } else {
            return null;
        }
    }
}
