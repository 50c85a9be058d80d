/*
 * Stand-in for the document reader SDK's recognition results (see DocumentReader's stand-in and
 * README, Stand-ins), with the members the passenger-identity SDK reads. No reader runs here, so no
 * results hold a document: every field and image is absent.
 */
package com.ralnevio.documentreader.api.results;

import android.graphics.Bitmap;

public final class DocumentReaderResults {
    /** The chip's data. */
    public Object ȷ;
    /** The recognition status; 0 when nothing was read. */
    public int ı;

    /** A text field's value by field type and language. */
    public String ı(int fieldType, int lcid) {
        return null;
    }

    /** A graphic field's image by field type, source and page. */
    public Bitmap Ι(int fieldType, int source, int page) {
        return null;
    }
}
