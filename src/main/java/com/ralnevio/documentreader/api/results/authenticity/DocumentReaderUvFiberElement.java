/*
 * UV fiber authenticity element, built by the check parser for type code 16. It holds a list of
 * fiber rectangles and four integer arrays for widths, lengths, areas and color values. fromJson
 * fills the rect list from "RectArray" and skips rects that the parser returns as null. It also
 * copies each of the "Width", "Length", "Area" and "ColorValues" JSON arrays, element by element,
 * into a new int array. The rect list is final and assigned in the constructor, so it is never
 * null.
 */
package com.ralnevio.documentreader.api.results.authenticity;

import com.ralnevio.documentreader.api.results.DocReaderFieldRect;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DocumentReaderUvFiberElement extends DocumentReaderAuthenticityElement {
    /** output parameter for display of detected fiber coordinate lists  */
    public final ArrayList<DocReaderFieldRect> rects;

    /**
     * Each of these arrays stays null until fromJson finds a non-empty JSON array under its key,
     * so callers need a null check before reading its length.
     */
    public int[] widths;
    public int[] lengths;
    public int[] areas;
    public int[] colorValues;

    public DocumentReaderUvFiberElement() {
        rects = new ArrayList<>();
    }

    public static DocumentReaderUvFiberElement fromJson(JSONObject json) {
        if (json != null) {
            DocumentReaderAuthenticityElement.fromJson(json);
            DocumentReaderUvFiberElement fiber = new DocumentReaderUvFiberElement();
            JSONArray rectArray = json.optJSONArray("RectArray");
            if (rectArray != null) {
                for (int i = 0; i < rectArray.length(); i++) {
                    DocReaderFieldRect rect = DocReaderFieldRect.fromJson(rectArray.optJSONObject(i));
                    if (rect != null) {
                        fiber.rects.add(rect);
                    }
                }
            }

            JSONArray widthsArray = json.optJSONArray("Width");
            // An empty JSON array is treated like a missing one: widths stays null instead of
            // becoming a zero-length array.
            if (widthsArray != null && widthsArray.length() > 0) {
                int[] widths = new int[widthsArray.length()];
                for (int i = 0; i < widthsArray.length(); i++) {
                    // optInt returns 0 for entries that are null or not numeric, and it truncates
                    // doubles. For example, [3, "x", 2.9] becomes {3, 0, 2}.
                    int value = widthsArray.optInt(i);
                    widths[i] = value;
                }

                fiber.widths = widths;
            }

            JSONArray lengthsArray = json.optJSONArray("Length");
            if (lengthsArray != null && lengthsArray.length() > 0) {
                int[] lengths = new int[lengthsArray.length()];
                for (int i = 0; i < lengthsArray.length(); i++) {
                    int value = lengthsArray.optInt(i);
                    lengths[i] = value;
                }

                fiber.lengths = lengths;
            }

            JSONArray areasArray = json.optJSONArray("Area");
            if (areasArray != null && areasArray.length() > 0) {
                int[] areas = new int[areasArray.length()];
                for (int i = 0; i < areasArray.length(); i++) {
                    int value = areasArray.optInt(i);
                    areas[i] = value;
                }

                fiber.areas = areas;
            }

            // Color values are copied the same way as the three arrays above, with the same rule
            // that an empty or missing JSON array leaves the field null.
            JSONArray colorValuesArray = json.optJSONArray("ColorValues");
            if (colorValuesArray != null && colorValuesArray.length() > 0) {
                int[] colorValues = new int[colorValuesArray.length()];
                for (int i = 0; i < colorValuesArray.length(); i++) {
                    int value = colorValuesArray.optInt(i);
                    colorValues[i] = value;
                }

                fiber.colorValues = colorValues;
            }

            json.optInt("ExpectedCount");
            json.optInt("RectCount");

            return fiber;
        } else {
            return null;
        }
    }
}
