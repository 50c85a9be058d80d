/*
 * Holds the collection settings. Event switches and a block list live in the storage bridge's
 * global namespaces 1 and 2, while the timer and sensor collection arrays are kept as fields. The
 * constructor applies a built-in default config first and then, if present, the JSON saved under
 * "DVSPZDCONFIG1". applyConfig clears and rewrites each namespace, so every call is a full
 * replacement rather than a merge. toJson reports the timer flag and both arrays.
 */
package com.selnera;

import android.content.Context;

import com.datavisor.vangogh.bridge.storage;
import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.StringUtil;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigManager {
    /**
     * Replaced on every applyConfig; empty when the applied config has no timer_collect array.
     */
    public JSONArray timerCollect;
    public JSONArray sensorCollect;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile ConfigManager INSTANCE;
    public Context context = null;
    /**
     * The context only matters on the first call; later calls return the existing instance
     * whatever they pass.
     */
    public static ConfigManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (ConfigManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ConfigManager(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * A null context throws, and getInstance does not catch it.
     */
    public ConfigManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("DVZDConfigManager initialization error: mContext is null.");
        }
        this.context = context;

        timerCollect = new JSONArray();
        sensorCollect = new JSONArray();

        try {
            JSONObject storage_switch = new JSONObject();
            // isTimerEnabled reads these as numbers and treats any positive value as on, so
            // ZDEN_Timer starts off.
            storage_switch.put("man", 1);
            storage_switch.put("ZDEN_AppStart", 1);
            storage_switch.put("ZDEN_GoFront", 1);
            storage_switch.put("ZDEN_GoBack", 1);
            storage_switch.put("ZDEN_PageIn", 1);
            storage_switch.put("ZDEN_PageOut", 1);
            storage_switch.put("ZDEN_Screenshot", 1);
            storage_switch.put("ZDEN_NetChange", 1);
            storage_switch.put("ZDEN_BlueChange", 1);
            storage_switch.put("ZDEN_BatteryChange", 1);
            storage_switch.put("ZDEN_TouchMove", 0);
            storage_switch.put("ZDEN_Click", 0);
            storage_switch.put("ZDEN_Timer", 0);
            storage_switch.put("ZDEN_Typing", 1);
            storage_switch.put("ZDEN_BtnClick", 0);
            storage_switch.put("ZDEN_Scrolling", 0);
            storage_switch.put("ZDEN_Paste", 1);
            storage_switch.put("ZDEN_Focus", 1);
            storage_switch.put("ZDEN_Blur", 1);

            JSONObject storage_http = new JSONObject();
            storage_http.put("send", 10000);
            storage_http.put("conn", 30000);

            JSONObject storage_field_flush_config = new JSONObject();
            JSONArray storage_manblk = new JSONArray();
            JSONArray storage_timer_collect = new JSONArray();
            JSONArray storage_sensor_collect = new JSONArray();

            JSONObject storage_config = new JSONObject();
            storage_config.put("sw", storage_switch);
            storage_config.put("manblk", storage_manblk);
            storage_config.put("ht", storage_http);
            storage_config.put("timer_collect", storage_timer_collect);
            storage_config.put("sensor_collect", storage_sensor_collect);
            storage_config.put("web_socket_server_open", false);
            storage_config.put("flush_config", storage_field_flush_config);
            storage_config.put("etcv", 1);

            // Defaults go in first so the namespaces and arrays are filled even when no saved
            // config exists or it fails to parse.
            applyConfig(storage_config);
        } catch (Throwable e) {
            LogUtil.error(e);
        }

        try {
            // A saved config is applied second and overwrites every section; if it fails to parse,
            // the error is logged and the defaults stay.
            String strJSONConfig = PrefsStorage.getString2(this.context, "DVSPZDCONFIG1");
            if (StringUtil.isNotEmpty(strJSONConfig)) {
                JSONObject config = new JSONObject(strJSONConfig);
                applyConfig(config);
            }
        } catch (Throwable e) {
            LogUtil.error(e);
        }
    }

    /**
     * Each section is optional: a missing sw or manblk leaves its namespace empty after the clear,
     * and missing arrays become empty ones.
     */
    public final void applyConfig(JSONObject config) {
        try {
            storage.globalClear(1);
            JSONObject switches = config.optJSONObject("sw");
            if(switches != null){
                Iterator<String> iter = switches.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    // Values are stored as strings, and optInt turns a non-numeric switch into
                    // "0", e.g. {"ZDEN_Click":"yes"} is stored as "0".
                    storage.globalSet(key, "" + switches.optInt(key), 1);
                }
            }

            storage.globalClear(2);
            JSONArray manblks = config.optJSONArray("manblk");
            if(manblks != null){
                for (int i = 0; i < manblks.length(); i++) {
                    String key = manblks.optString(i);
                    // Namespace 2 is used as a set of names, each stored with the value "1".
                    storage.globalSet(key, "1", 2);
                }
            }

            JSONObject heartbeats = config.optJSONObject("ht");
            if(heartbeats != null){
                heartbeats.optInt("send", 10000);
                heartbeats.optInt("conn", 30000);
            }

            timerCollect = new JSONArray();
            JSONArray timerArray = config.optJSONArray("timer_collect");
            if(timerArray != null){ 
                // The config's own array object is kept, not copied, so later edits to it show
                // through here.
                timerCollect = timerArray;
            }

            sensorCollect = new JSONArray();
            JSONArray sensorArray = config.optJSONArray("sensor_collect");
            if(sensorArray != null){
                sensorCollect = sensorArray;
            }

            config.optInt("etcv", 1);
        }catch (Throwable e){
            LogUtil.error(e);
        }
    }

    /**
     * Returns true only when the key's namespace-1 value parses to a positive int; an empty key, a
     * missing value or any error gives false.
     */
    public synchronized boolean isTimerEnabled(String timerKey){
        try{
            if(StringUtil.isEmpty(timerKey)){
                return false;
            }
            String strTimerSecNum = storage.globalGet(timerKey, 1);
            if (!StringUtil.isEmpty(strTimerSecNum)) {
                int intTimerSecNum = 0;
                try{
                    // A non-number such as "abc" is logged and counted as 0, so the result is
                    // false.
                    intTimerSecNum = Integer.parseInt(strTimerSecNum);
                }catch (Throwable e) {
                    LogUtil.error(e);
                }
                return intTimerSecNum > 0;
            }
        }catch (Throwable e) {
        }
        return false;
    }
    /**
     * Returns null if building fails; ZDEN_Timer is reported as 1 or 0, the arrays as stored.
     */
    public synchronized JSONObject toJson(){
        try {
            int nTimerOpen = isTimerEnabled("ZDEN_Timer") ? 1 : 0;
            JSONObject json = new JSONObject();
            json.put("ZDEN_Timer", nTimerOpen);
            json.put("timer_collect", timerCollect);
            json.put("sensor_collect", sensorCollect);
            return json;
        }catch (Throwable e) {
        }

        return null;
    }
}
