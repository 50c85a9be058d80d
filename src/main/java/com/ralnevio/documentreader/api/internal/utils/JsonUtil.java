/*
 * Helpers for writing into an org.json JSONObject. Each skips the write when the object or value
 * is null, the flag is false or the array is empty. JSON errors are logged instead of thrown, so
 * callers never see them.
 */
package com.ralnevio.documentreader.api.internal.utils;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtil {
    /**
     * A value starting with "{" is parsed and stored as a nested object, such as {"a":1}. If
     * parsing fails, the error is logged and the key stays unset. Other strings are stored as
     * text.
     */
    public static void safePutKeyValue(final JSONObject json, final String key, final String value) {
        if(json != null && key != null && value != null) {
            try {
                if(value.startsWith("{")) {
                    json.put(key, new JSONObject(value));
                } else {
                    json.put(key, value);
                }
            } catch (Exception e) {
                RegulaLog.d(e);
            }
        }
    }

    /**
     * Only true is written; false leaves the key absent rather than storing false.
     */
    public static void safePutBooleanValue(final JSONObject json, final String key, final boolean value) {
        if(json != null && value) {
            try {
                json.put(key, true);
            } catch (JSONException e) {
                RegulaLog.e(e);
            }
        }
    }

    /**
     * Elements are added as given and in order; a null or empty array writes nothing.
     */
    public static void safePutObjectArrayValue(final JSONObject json, final String objName, final Object[] value) {
        if(json != null && value != null && value.length > 0) {
            JSONArray scenarios = new JSONArray();

            for(Object scenario : value) {
                scenarios.put(scenario);
            }

            try {
                json.put(objName, scenarios);
            } catch (JSONException e) {
                RegulaLog.e(e);
            }
        }
    }

    /**
     * Each int is added as a number element; a null or empty array writes nothing.
     */
    public static void safePutIntegerArrayValue(final JSONObject json, final String objName, final int[] value) {
        if(json != null && value != null && value.length > 0) {
            JSONArray array = new JSONArray();

            for(int valueItem : value) {
                array.put(valueItem);
            }

            try {
                json.put(objName, array);
            } catch (JSONException e) {
                RegulaLog.e(e);
            }
        }
    }

    /**
     * A null value writes nothing, so any existing entry under the key is kept.
     */
    public static void safePutObjectValue(JSONObject json, String key, Object value) {
        if(json != null && value != null){
            try {
                json.put(key, value);
            } catch (JSONException e) {
                RegulaLog.e(e);
            }
        }
    }
}
