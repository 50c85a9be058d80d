/*
 * Reads one container-list entry into an object holding only its result type, and returns null
 * when the input is null or any exception is thrown.
 */
package com.ralnevio.documentreader.api.internal.parser;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

class DocReaderResultItem {
    
    public int resultType;

    public static DocReaderResultItem fromJson(final JSONObject json) {
        if (json == null) {
            return null;
        } else {
            try {
                DocReaderResultItem item = new DocReaderResultItem();
                // A missing or non-numeric result_type becomes 0, which matches no case in the
                // results parser's switch.
                item.resultType = json.optInt("result_type");
                json.optInt("light");
                json.optInt("page_idx");
                return item;
            } catch (Exception e) {
                RegulaLog.d(e);
                return null;
            }
        }
    }

    public DocReaderResultItem() {}
}
