/*
 * Holds on/off flags for data groups DG1 to DG16 and turns them into a JSON object whose keys are
 * "DG1" to "DG16". getInstance, getInstanceB and getInstanceC each create their own instance on
 * first call and then keep returning it. Each instance has its own flags, so a flag read through
 * one getter is separate from the others.
 */
package com.ralnevio.documentreader.api.params;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

public class DataGroups {

    /**
     * Backs getInstance and stays null until that method is first called, as do the two fields
     * below for their own getters.
     */
    private static DataGroups instance;
    private static DataGroups instanceB;
    private static DataGroups instanceC;

    /**
     * The private constructor leaves the three static getters as the only way to get an instance.
     */
    private DataGroups() {
    }

    public static DataGroups getInstanceB() {
        if (instanceB == null) {
            instanceB = new DataGroups();
        }
        return instanceB;
    }

    public static DataGroups getInstanceC() {
        if (instanceC == null) {
            instanceC = new DataGroups();
        }
        return instanceC;
    }

    public static DataGroups getInstance() {
        if (instance == null) {
            instance = new DataGroups();
        }
        return instance;
    }

    /**
     * All sixteen flags start true, so a fresh instance writes every key as true.
     */
    private boolean dg1Enabled = true;
    private boolean dg2Enabled = true;

    private boolean dg3Enabled = true;
    private boolean dg4Enabled = true;
    private boolean dg5Enabled = true;
    private boolean dg6Enabled = true;
    private boolean dg7Enabled = true;
    private boolean dg8Enabled = true;
    private boolean dg9Enabled = true;
    private boolean dg10Enabled = true;
    private boolean dg11Enabled = true;
    private boolean dg12Enabled = true;
    private boolean dg13Enabled = true;
    private boolean dg14Enabled = true;
    private boolean dg15Enabled = true;
    private boolean dg16Enabled = true;

    /**
     * Adds the flags in order DG1 to DG16 through the private getters. A default instance gives
     * {"DG1":true,"DG2":true,...,"DG16":true}.
     */
    public final String toJson() {
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("DG1", isDg1Enabled());
            jobj.put("DG2", isDg2Enabled());
            jobj.put("DG3", isDg3Enabled());
            jobj.put("DG4", isDg4Enabled());
            jobj.put("DG5", isDg5Enabled());
            jobj.put("DG6", isDg6Enabled());
            jobj.put("DG7", isDg7Enabled());
            jobj.put("DG8", isDg8Enabled());
            jobj.put("DG9", isDg9Enabled());
            jobj.put("DG10", isDg10Enabled());
            jobj.put("DG11", isDg11Enabled());
            jobj.put("DG12", isDg12Enabled());
            jobj.put("DG13", isDg13Enabled());
            jobj.put("DG14", isDg14Enabled());
            jobj.put("DG15", isDg15Enabled());
            jobj.put("DG16", isDg16Enabled());
            return jobj.toString();
        } catch (Exception e) {
            // Any exception while building the object ends in null, so callers must check for it
            // before using the string.
            RegulaLog.logError();
            return null;
        }
    }

    /**
     * These getters are private and are read only by toJson.
     */
    private boolean isDg1Enabled() {
        return dg1Enabled;
    }

    private boolean isDg2Enabled() {
        return dg2Enabled;
    }

    private boolean isDg3Enabled() {
        return dg3Enabled;
    }

    private boolean isDg4Enabled() {
        return dg4Enabled;
    }

    private boolean isDg5Enabled() {
        return dg5Enabled;
    }

    private boolean isDg6Enabled() {
        return dg6Enabled;
    }

    private boolean isDg7Enabled() {
        return dg7Enabled;
    }

    private boolean isDg8Enabled() {
        return dg8Enabled;
    }

    private boolean isDg9Enabled() {
        return dg9Enabled;
    }

    private boolean isDg10Enabled() {
        return dg10Enabled;
    }

    private boolean isDg11Enabled() {
        return dg11Enabled;
    }

    private boolean isDg12Enabled() {
        return dg12Enabled;
    }

    private boolean isDg13Enabled() {
        return dg13Enabled;
    }

    private boolean isDg14Enabled() {
        return dg14Enabled;
    }

    private boolean isDg15Enabled() {
        return dg15Enabled;
    }

    private boolean isDg16Enabled() {
        return dg16Enabled;
    }
}
