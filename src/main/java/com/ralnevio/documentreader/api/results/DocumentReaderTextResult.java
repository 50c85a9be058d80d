package com.ralnevio.documentreader.api.results;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Class with information about recognized text data.
 */
public class DocumentReaderTextResult {

    public final ArrayList<DocumentReaderTextField> fields = new ArrayList<>();

    public final ArrayList<DocumentReaderValue> values = new ArrayList<>(); //flat array of values

    /**
     * Sort fields by type
     * @param reverse - set true for sorting in reverse order
     */
    public void sortByFieldType(final boolean reverse) {
        // Sorts fields in place, ascending by fieldType, or descending when reverse is true.
        // Collections.sort is stable, so fields of equal type keep their relative order.
        Collections.sort(fields, new Comparator<DocumentReaderTextField>() {
            @Override
            public int compare(DocumentReaderTextField left, DocumentReaderTextField right) {
                if (reverse) {
                    return Integer.valueOf(right.fieldType).compareTo(left.fieldType);
                } else {
                    return Integer.valueOf(left.fieldType).compareTo(right.fieldType);
                }
            }
        });
    }
}
