/*
 * Pairs each in-flight command UUID with a latch that a blocked send call waits on and a response
 * object another thread fills before counting down. The transceiver creates both entries per call
 * and removes them when it returns.
 */
package com.ralnevio.documentreader.api;

import com.ralnevio.common.http.RequestResponseData;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

class SyncManager {
    public static SyncManager instance;
    /**
     * Map of latches identified by their command uuid
     */
    public HashMap<String, CountDownLatch> latches;

    /**
     * Map of responses identified by their command uuid
     */
    public HashMap<String, RequestResponseData> responses;

    /**
     * Creates the instance lazily with empty maps on first use; later calls return the same
     * object.
     */
    public static SyncManager getInstance() {
        if (instance == null) {
            instance = new SyncManager();
            instance.latches = new HashMap<>();
            instance.responses = new HashMap<>();
        }

        return instance;
    }

    public final CountDownLatch getLatch(String hashId) {
        return latches.get(hashId);
    }

    public final RequestResponseData getResponse(String hashId) {
        return responses.get(hashId);
    }

    public SyncManager() {}
}
