/*
 * Delivers one batch of sensor readings after a SensorSampler finishes, taking its settings from
 * the SensorCallback that scheduled it. The callback's type bits pick the outputs: bit 1 sends the
 * serialized array as a tracked event through AutoTracker, and bit 2 answers a Lua protocol
 * request identified by the uuid. Whatever happens, the sampler is finally dropped from the
 * FieldCollector's task list.
 */
package com.selnera;

import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class ArrayUploadTask implements Runnable {
    public final SensorCallback callback;
    public final JSONArray values;

    public ArrayUploadTask(SensorCallback callback, JSONArray values) {
        this.callback = callback;
        this.values = values;
    }

    @Override
    public void run() {
        final FieldCollector collector = callback.collector;
        SensorSampler sampler = callback.sampler;
        String strUuid = callback.uuid;
        int capability = callback.type;
        String strFieldName = callback.fieldName;
        try {
            // A null array skips the event, but the protocol reply below still goes out, as a 404.
            if((capability & 1) != 0 && values != null) { 
                JSONObject jsonExtra = new JSONObject();
                jsonExtra.put(strFieldName, values.toString());
                LogUtil.debug("strFieldName: " + strFieldName + "  jsonArray:  " + values.toString());
                AutoTracker.getInstance().track((byte) 100, (byte) 1, "", jsonExtra, null, null, callback.context);
            }
            // A reply needs both bit 2 and a non-empty uuid, so type 3 sends an event and a reply.
            if((capability & 2) != 0 && StringUtil.isNotEmpty(strUuid)){
                JSONObject jsonResp = new JSONObject();
                jsonResp.put("method", "put");
                jsonResp.put("uuid", strUuid);
                if(values != null) {
                    jsonResp.put("status", 200);
                    jsonResp.put("error", "OK");
                    JSONObject  jsonBody = new JSONObject();
                    jsonBody.put(strFieldName, values.toString());
                    jsonResp.put("body", jsonBody.toString());
                }else{
                    // A null array means the sampler produced nothing, so the reply carries 404
                    // and no body.
                    jsonResp.put("status", 404);
                    jsonResp.put("error", "Error " + strFieldName + " is empty");
                }
                LuaEventRunner.getInstance(callback.context).handleProtocolResult(jsonResp);
            }
        }catch (Throwable e) {
            LogUtil.error(e);
        } finally {
            // This runs even after an exception, so a finished sampler is always taken out of the
            // list FieldCollector added it to.
            collector.tasks.remove(sampler);
        }
    }
}
