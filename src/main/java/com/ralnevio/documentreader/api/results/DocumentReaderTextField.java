package com.ralnevio.documentreader.api.results;

import java.util.ArrayList;

/**
 * Class with information about a field.
 */
public class DocumentReaderTextField {
    public int fieldType = 0;

    public int fieldIndex = 0;

    /**
     * Final list: callers fill or clear it in place, and the reference is never replaced.
     */
    public final ArrayList<DocumentReaderValue> values = new ArrayList<>();

    /** List of possible values without majority of voting */
    public final ArrayList<DocumentReaderValue> alternatives = new ArrayList<>();

    public final ArrayList<DocumentReaderTextSource> sources = new ArrayList<>();

    public int validityStatus = 0;
}
