/*
 * Declares the readiness check, process-parameter access and new-session start that a reader
 * offers.
 */
package com.ralnevio.documentreader.api;

import com.ralnevio.documentreader.api.params.ProcessParam;

interface IDocumentReader {
    boolean isReady();
    ProcessParam processParams();
    void startNewSession();
}
