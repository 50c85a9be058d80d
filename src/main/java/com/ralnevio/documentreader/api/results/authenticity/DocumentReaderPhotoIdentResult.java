/*
 * Photo ident authenticity element that holds two image lists, result images and source images.
 * They are filled from the "Images" arrays nested under "ResultImages" and "SourceImage"
 * respectively. Every entry of those arrays goes through DocumentReaderImageContainer.fromJson,
 * and non-null containers are appended in array order. The check parser builds this element only
 * for type code 128.
 */
package com.ralnevio.documentreader.api.results.authenticity;

import com.ralnevio.documentreader.api.results.DocReaderFieldRect;
import com.ralnevio.documentreader.api.results.DocumentReaderImageContainer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DocumentReaderPhotoIdentResult extends DocumentReaderAuthenticityElement {
    /** Result data array */
    public ArrayList<DocumentReaderImageContainer> resultImages;
    /** Source data array for data processing */
    public ArrayList<DocumentReaderImageContainer> sourceImages;

    /**
     * Both lists start empty and non-null, so an instance built directly can be iterated without
     * null checks.
     */
    public DocumentReaderPhotoIdentResult() {
        resultImages = new ArrayList<>();
        sourceImages = new ArrayList<>();
    }

    public static DocumentReaderPhotoIdentResult fromJson(JSONObject json) {
        if (json != null) {
            DocumentReaderAuthenticityElement.fromJson(json);
            DocumentReaderPhotoIdentResult result = new DocumentReaderPhotoIdentResult();

            json.optInt("Reserved1");
            json.optInt("Reserved2");
            json.optInt("Reserved3");
            json.optInt("LightIndex");
            json.optInt("Result");

            DocReaderFieldRect.fromJson(json.optJSONObject("Area"));

            // fromJson gives the lists fresh instances, so the result holds only images from this
            // JSON.
            result.resultImages = new ArrayList<>();

            if (json.has("ResultImages")) {
                // The images sit one level down, in an "Images" array inside the "ResultImages"
                // object. If that array is missing, the list stays empty.
                JSONArray resultImages = json.optJSONObject("ResultImages").optJSONArray("Images");
                if (resultImages != null) {
                    for (int i = 0; i < resultImages.length(); i++) {
                        // Containers that the parser returns as null are skipped, so the list can
                        // be shorter than the JSON array.
                        DocumentReaderImageContainer container = DocumentReaderImageContainer.fromJson(resultImages.optJSONObject(i));
                        if (container != null) {
                            result.resultImages.add(container);
                        }
                    }
                }
            }

            result.sourceImages = new ArrayList<>();

            if (json.has("SourceImage")) {
                // The source key is the singular "SourceImage", unlike "ResultImages", and it uses
                // the same nested "Images" array.
                JSONArray sourceImages = json.optJSONObject("SourceImage").optJSONArray("Images");
                if (sourceImages != null) {
                    for (int i = 0; i < sourceImages.length(); i++) {
                        DocumentReaderImageContainer container = DocumentReaderImageContainer.fromJson(sourceImages.optJSONObject(i));
                        if (container != null) {
                            result.sourceImages.add(container);
                        }
                    }
                }
            }

            return result;
        } else {
            return null;
        }
    }
}
