/*
 * Parses one authenticity check by reading its "Type" code and then building one element for each
 * entry of the "List" array, with the element class chosen by that code. Five element parsers are
 * used: security feature, UV fiber, ident, photo ident and OCR security text. A code that no case
 * matches, including the 0 that optInt returns for a missing "Type", produces no elements. Such a
 * check keeps its type but ends with an empty element list.
 */
package com.ralnevio.documentreader.api.results.authenticity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DocumentReaderAuthenticityCheck {
    /**List  of sublists of different elements divided by Type */
    public final ArrayList<DocumentReaderAuthenticityElement> elements = new ArrayList<>();
    /** Type of the authenticity sublist */
    public int type;

    public static DocumentReaderAuthenticityCheck fromJson(JSONObject json) {
        if (json != null) {
            DocumentReaderAuthenticityCheck check = new DocumentReaderAuthenticityCheck();

            json.optInt("Result");
            // The type is read once and applied to every list entry, so a single check never mixes
            // element classes.
            int type = json.optInt("Type");
            json.optInt("page_idx");

            check.type = type;

            JSONArray list = json.optJSONArray("List");

            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    DocumentReaderAuthenticityElement element = null;

                    // the element class depends on the authenticity type code
                    switch (type) {
                        // For example, a check with Type 16 turns each list entry into a UV fiber
                        // element, while Type 64 turns each entry into an OCR security text
                        // result.
                        case 1:
                        case 2:
                        case -2147483648:
                        case 8:
                        case 512:
                        case 4096:
                        case 8192:
                        case 65536:
                        case 8388608:
                            element = DocumentReaderSecurityFeatureCheck.fromJson(list.optJSONObject(i));
                            break;
                        case 16:
                            element = DocumentReaderUvFiberElement.fromJson(list.optJSONObject(i));
                            break;
                        case 4:
                        case 32:
                        case 32768:
                        case 131072:
                        case 524288:
                            element = DocumentReaderIdentResult.fromJson(list.optJSONObject(i));
                            break;
                        case 128:
                            element = DocumentReaderPhotoIdentResult.fromJson(list.optJSONObject(i));
                            break;
                        case 64:
                            element = DocumentReaderOCRSecurityTextResult.fromJson(list.optJSONObject(i));
                            break;
                    }

                    // An element is null when the type matched no case or when the list entry is
                    // not a JSON object, because every element parser returns null for null input.
                    // Such elements are skipped.
                    if (element != null) {
                        check.elements.add(element);
                    }
                }
            }
            return check;
        } else {
            return null;
        }
    }
}
