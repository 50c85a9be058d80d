package com.ralnevio.documentreader.api.results;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Class with information about a field value.
 */
public class DocumentReaderValue {

    /** Field value */
    public String value;

    /** Field raw value */
    public String rawValue;

    /** Value type */
    public int valueType = -1;

    /**
     * Final list that starts empty for every value and is filled in place.
     */
    public final ArrayList<DocumentReaderTextSource> elements = new ArrayList<>();//array of page class alternatives

    public DocumentReaderValue() {
        new HashMap<>();
    }
}
