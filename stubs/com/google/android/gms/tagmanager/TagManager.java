/*
 * Stand-in for Google Tag Manager's TagManager (play-services-tagmanager, served by no registry this build
 * reaches): the one data layer of the app, which the legacy screens push their events to.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;

public class TagManager {

    private static TagManager instance;

    private final DataLayer dataLayer = new DataLayer();

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }
}
