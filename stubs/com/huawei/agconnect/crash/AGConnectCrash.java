// Stand-in for Huawei AGConnect Crash (served by no registry here): the crash-report service is not rebuilt;
// the members that the app calls keep what they are given in memory.
package com.huawei.agconnect.crash;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AGConnectCrash {
    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    private boolean collectionEnabled;
    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();
    private final Map<String, String> customKeys = new HashMap<>();

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public void enableCrashCollection(boolean enable) {
        collectionEnabled = enable;
    }

    public void log(String message) {
        if (collectionEnabled) logs.add(message);
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled && throwable != null) exceptions.add(throwable);
    }

    public void setCustomKey(String key, String value) {
        if (collectionEnabled) customKeys.put(key, value);
    }
}
