/*
 * Base reader configuration whose getters return no custom database, path, license-update flag or
 * blacklist unless a subclass overrides them; only delayedNNLoad can be changed.
 */
package com.ralnevio.documentreader.api.params;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public abstract class BaseDocReaderConfig {

    public boolean delayedNNLoad = false;

    /**
     * Final and null, so getCustomDb returns null unless it is overridden.
     */
    public final byte[] customDb = null;

    @Nullable
    public byte[] getCustomDb() {
        return customDb;
    }

    @Nullable
    public String getCustomDbPath() {
        return null;
    }

    @Nullable
    public Boolean isLicenseUpdate() {
        return null;
    }

    @Nullable
    public JSONObject getBlackList() {
        return null;
    }

    public boolean isDelayedNNLoad() {
        return this.delayedNNLoad;
    }

    public void setDelayedNNLoad(boolean delayedNNLoad) {
        this.delayedNNLoad = delayedNNLoad;
    }
}
