/*
 * Answers a request for one named field. It first asks DeviceInfoCollector2 for a ready value and
 * reports it at once; otherwise it maps a few names to a sensor type and starts a SensorSampler
 * whose results arrive later through SensorCallback and ArrayUploadTask. The request's type bits
 * choose the outputs: bit 1 sends a tracked event, and bit 2 sends a reply to LuaEventRunner for
 * the request's uuid. Running samplers stay in tasks until ArrayUploadTask removes them.
 */
package com.selnera;

import android.content.Context;

import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.StringUtil;

import java.util.LinkedList;

import org.json.JSONObject;

public class FieldCollector {
    public static final FieldCollector INSTANCE = new FieldCollector();
    /**
     * Samplers in progress; added here and removed by ArrayUploadTask once a sampler reports.
     */
    public LinkedList tasks = new LinkedList();

    public static FieldCollector getInstance(){
        return INSTANCE;
    }

    /**
     * Null params or an empty field_name return without any reply, even when a uuid is given.
     */
    public void collectField(JSONObject jsonParams, Context context) {
        try {
            if (jsonParams == null) return;
            String strFieldName = jsonParams.optString("field_name", "");
            boolean isEmptyFieldName = StringUtil.isEmpty(strFieldName);
            if (isEmptyFieldName) {
                return;
            }
            String colValue = DeviceInfoCollector2.getCollectorValue(strFieldName, context);
            // A direct value wins: the sensor path below is used only when the collector returns
            // nothing.
            if (StringUtil.isNotEmpty(colValue)) {
                int capability = jsonParams.optInt("type", 0);
                JSONObject jsonExtra;
                if ((capability & 1) != 0) { 
                    jsonExtra = new JSONObject();
                    jsonExtra.put(strFieldName, colValue);
                    AutoTracker.getInstance().track((byte) 100, (byte) 1, "", jsonExtra, null, null, context);
                }
                // A reply needs both bit 2 and a non-empty uuid; with type 3 both the event and
                // the reply are sent.
                if ((capability & 2) != 0) { 
                    String strUuid = jsonParams.optString("uuid", "");
                    if (StringUtil.isNotEmpty(strUuid)) {
                        JSONObject jsonResp = new JSONObject();
                        jsonResp.put("method", "put");
                        jsonResp.put("uuid", strUuid);
                        jsonResp.put("status", 200);
                        jsonResp.put("error", "OK");
                        JSONObject jsonBody = new JSONObject();
                        jsonBody.put(strFieldName, colValue);
                        jsonResp.put("body", jsonBody.toString());
                        LuaEventRunner.getInstance(context).handleProtocolResult(jsonResp);
                    }
                }
                return;
            }

            int capability = jsonParams.optInt("type", 0);
            // Type 0 asks for no output, so no sampler is started and no reply is sent.
            if (capability == 0) {
                return;
            }
            String strUuid = jsonParams.optString("uuid", "");
            int nSensorType = 0;
            if (strFieldName.equals("d604")) {
                nSensorType = 1;
            } else if (strFieldName.equals("d606")) {
                nSensorType = 5;
            } else if (strFieldName.equals("d607")) {
                nSensorType = 8;
            } else if (strFieldName.equals("d608")) {
                nSensorType = 3;
            } else if (strFieldName.equals("d609")) {
                nSensorType = 6;
            } else if (strFieldName.equals("d610") && 
                    DeviceInfoProvider.hasPermission(context, "android.permission.ACTIVITY_RECOGNITION")) {
                // Reached only when the activity recognition permission is granted; without it
                // d610 falls through to the not-available reply.
                nSensorType = 19; // Sensor.TYPE_STEP_COUNTER
            }

            // Unknown names end here, with a 404 reply when bit 2 and a uuid are present and
            // silently otherwise.
            if (nSensorType == 0) {
                if((capability & 2) != 0 && StringUtil.isNotEmpty(strUuid)){
                    JSONObject jsonResp = new JSONObject();
                    jsonResp.put("method", "put");
                    jsonResp.put("uuid", strUuid);
                    jsonResp.put("status", 404); 
                    jsonResp.put("error", "Error " + strFieldName + " is not available");
                    LuaEventRunner.getInstance(context).handleProtocolResult(jsonResp);
                }
                LogUtil.debug("nSensorType =0");
                return;
            }

            // duration defaults to 1 and is passed to the sampler as its interval.
            int nInterval = jsonParams.optInt("duration", 1) ;
            SensorSampler sensorSampler = new SensorSampler(context, nSensorType, nInterval);
            // The sampler is listed before start, so the entry is already there when
            // ArrayUploadTask later removes it.
            tasks.add(sensorSampler);
            // The callback carries the type bits, name, uuid and the sampler itself, which
            // ArrayUploadTask needs to reply and clean up.
            sensorSampler.start(new SensorCallback(this, capability, strFieldName, context, strUuid, sensorSampler));
        }catch (Throwable e){
            LogUtil.error(e);
        }

    }
}
