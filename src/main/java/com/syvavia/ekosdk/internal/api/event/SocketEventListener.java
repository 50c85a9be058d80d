/*
 * Base for socket event handlers: the emitter's call is routed to onEvent with the subclass's
 * event name. The base onEvent logs the event, adding the arguments only off the main thread.
 */
package com.syvavia.ekosdk.internal.api.event;

import com.syvavia.ekosdk.internal.util.Threads;

import io.socket.emitter.Emitter;

import java.util.Arrays;

import timber.log.Timber;

public abstract class SocketEventListener implements Emitter.Listener {

    protected void onEvent(String event, Object... args) {
        boolean isMainThread = Threads.isUiThread();
        String logMessage = String.format("onEvent(main thread: %s): %s", isMainThread, event);

        if (isMainThread) {
            Timber.ɩ(logMessage);
        } else {
            Timber.ι("%s args: %s", logMessage, Arrays.deepToString(args));
        }
    }

    @Override
    public final void call(Object... args) {
        onEvent(getEvent(), args);
    }

    public abstract String getEvent();
}
