/*
 * Runnable that passes a Lua-supplied request to FieldCollector.collectField with the runner's
 * context, on whatever executor runs it.
 */
package com.selnera;

import org.json.JSONObject;

class CollectFieldTask implements Runnable {
    public final JSONObject payload;
    public final LuaEventRunner owner;

    public CollectFieldTask(LuaEventRunner owner, JSONObject data) {
        this.owner = owner;
        this.payload = data;
    }

    @Override
    public void run() {
        FieldCollector.getInstance().collectField(payload, owner.context);
    }
}
