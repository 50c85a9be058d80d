/*
 * Receives the result of the script that goes back and only logs a debug message.
 */
package com.lannotix.core.ui.fregments;

import android.webkit.ValueCallback;

import timber.log.Timber;

public final class JsBackCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        Timber.d("Went back through js interface");
    }
}
