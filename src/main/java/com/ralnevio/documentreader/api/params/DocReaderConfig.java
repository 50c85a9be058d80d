/*
 * Adds a required license byte array, which getLicense returns as stored.
 */
package com.ralnevio.documentreader.api.params;

import androidx.annotation.NonNull;

public class DocReaderConfig extends BaseDocReaderConfig {

    public final byte[] license;

    public DocReaderConfig(@NonNull byte[] license) {
        this.license = license;
    }

    @NonNull
    public byte[] getLicense() {
        return license;
    }
}
