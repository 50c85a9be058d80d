// Stand-in for the DataVisor automatic event collector (served by no registry here). Nothing is collected or
// sent: startAutoEvent answers the SDK's "not started" code.
package com.datavisor.zhengdao.face;

import android.content.Context;
import java.util.Map;

public class DVZDClient {
    public static final int RESULT_NOT_STARTED = -1;

    private static DVZDClient instance;
    private String customDomain;

    public static synchronized DVZDClient getInstance(Context context) {
        if (instance == null) instance = new DVZDClient();
        return instance;
    }

    public void setDVZDCustomDomain(String domain) {
        customDomain = domain;
    }

    public int startAutoEvent(String appId, Map<String, String> options) {
        return RESULT_NOT_STARTED;
    }
}
