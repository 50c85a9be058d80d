/*
 * Runnable that sends a Lua-supplied object through AutoTracker as a tracked event with type 100,
 * subtype 1 and an empty source; AutoTracker may add the device id to that object.
 */
package com.selnera;

import org.json.JSONObject;

class TrackPayloadTask implements Runnable {
    public final JSONObject payload;
    public final LuaEventRunner owner;

    public TrackPayloadTask(LuaEventRunner owner, JSONObject data) {
        this.owner = owner;
        this.payload = data;
    }

    @Override
    public void run() {
        AutoTracker.getInstance().track((byte) 100, (byte) 1, "", payload, null, null, owner.context);
    }
}
