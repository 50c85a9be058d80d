/*
 * Fallback provider that reports the literal id "empty" and declares itself unsupported; a
 * callback that throws is logged rather than propagated.
 */
package com.selnera;

import com.datavisor.vangogh.util.LogUtil;

public class EmptyOaidProvider implements OaidProvider {
    @Override
    public void request(IdCallback callback) {
        if (callback != null) {
            try {
                callback.onIdReceived("empty");
            } catch (Throwable t) {
                LogUtil.logError(t);
            }
        }
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
