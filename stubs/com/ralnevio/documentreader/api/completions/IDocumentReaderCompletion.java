/*
 * Stand-in for the document reader SDK's scan and chip reading callback (see DocumentReader's
 * stand-in and README, Stand-ins), under the name the mobile ID SDK was built against.
 */
package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

public interface IDocumentReaderCompletion {
    /** action: 0 complete, 3 cancelled, 4 error, 101 chip reading notification. */
    void onCompleted(int action, DocumentReaderResults results, DocumentReaderException error);
}
