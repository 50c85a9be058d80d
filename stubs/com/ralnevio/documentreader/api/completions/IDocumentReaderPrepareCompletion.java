/*
 * Stand-in for the document reader SDK's database download callback (see DocumentReader's
 * stand-in and README, Stand-ins), under the name the mobile ID SDK was built against.
 */
package com.ralnevio.documentreader.api.completions;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;

public interface IDocumentReaderPrepareCompletion {
    void onPrepareProgressChanged(int progress);

    void onPrepareCompleted(boolean success, DocumentReaderException error);
}
