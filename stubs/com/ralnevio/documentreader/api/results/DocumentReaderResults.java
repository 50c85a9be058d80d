/*
 * Stand-in for the document reader SDK's recognition results (see DocumentReader's stand-in and
 * README, Stand-ins), with the members the passenger-identity SDK and the mobile ID SDK read. No
 * reader runs here, so no results hold a document: every field and image is absent.
 */
package com.ralnevio.documentreader.api.results;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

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

    // The members the mobile ID SDK reads.

    public DocumentReaderTextResult textResult;
    public DocumentReaderGraphicResult graphicResult;
    public List<DocumentReaderDocumentType> documentType = new ArrayList<>();
    /** The page holding the chip; 0 when there is none. */
    public int chipPage;
    /** The chip reading result; 0 when nothing was read. */
    public int g;
    /** The chip reading notification. */
    public DocumentReaderNotification p;
    /** The processing status. */
    public DocumentReaderResultsStatus u = new DocumentReaderResultsStatus();

    /** A text field's value by field type, language and source. */
    public String getTextFieldValueByType(int fieldType, int lcid, int source) {
        return null;
    }

    /** A text field's validity by field type; 0 when not checked. */
    public int getTextFieldStatusByType(int fieldType) {
        return 0;
    }

    /** A graphic field's image by field type and source. */
    public Bitmap getGraphicFieldImageByType(int fieldType, int source) {
        return null;
    }
}
