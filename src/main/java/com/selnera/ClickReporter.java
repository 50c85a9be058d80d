/*
 * Reports one click at the given coordinates: when run on an executor it checks the "ZDEN_Click"
 * switch for the owner's context and, if it is on, passes the coordinates as strings in a JSON
 * object to AutoTracker; any error is logged and dropped.
 */
package com.selnera;

import android.view.View;

import com.datavisor.vangogh.util.DVLog;

import org.json.JSONObject;

class ClickReporter implements Runnable {
    public final TouchTracker owner;
    public final short x;
    public final short y;

    public ClickReporter(TouchTracker owner, short x, short y) {
        this.owner = owner;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        try {
            short clickX = this.x;
            short clickY = this.y;
            // TouchTracker is a View, so its context serves both the config lookup and the
            // tracking call.
            View ownerView = this.owner;
            if (!ConfigManager.getInstance(ownerView.getContext()).isTimerEnabled("ZDEN_Click")) {
                ;
            } else {
                JSONObject event = new JSONObject();
                event.put("x", String.valueOf(clickX));
                event.put("y", String.valueOf(clickY));
                DVLog.trace("EVENTCODE_CLICK");
                AutoTracker.getInstance().track((byte) 16, (byte) 1, "", event, null, null, ownerView.getContext());
            }
        } catch (Throwable error) {
            DVLog.error(error);
        }

    }
}
