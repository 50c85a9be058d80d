/*
 * Stand-in for Google Tag Manager's DataLayer (play-services-tagmanager, served by no registry this build reaches):
 * keeps the pushed values merged into one model, as the real data layer does; no tag fires.
 */
package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

public class DataLayer {

    private final Map<String, Object> model = new HashMap<>();

    public synchronized void push(Map<String, Object> update) {
        model.putAll(update);
    }
}
