/*
 * Keeps one boolean flag for each of data groups 1 to 14 and converts the flags to and from a JSON
 * object keyed "DG1" to "DG14". Subclasses add more groups by overriding toJsonObject and
 * updateDGsFromJson, calling the base version first and then handling their extra keys. toJson
 * serialises whatever toJsonObject returns.
 */
package com.ralnevio.documentreader.api.params.rfid.dg;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

/**
 * The DataGroup class.
 */
@SuppressWarnings("unused")
public abstract class DataGroups {

    /**
     * Fields are public and also reachable through the getters and setters. A flag that is never
     * set is false.
     */
    public boolean dg1;
    public boolean dg2;
    public boolean dg3;
    public boolean dg4;
    public boolean dg5;
    public boolean dg6;
    public boolean dg7;
    public boolean dg8;
    public boolean dg9;
    public boolean dg10;
    public boolean dg11;
    public boolean dg12;
    public boolean dg13;
    public boolean dg14;

    /**
     * Returns null when toJsonObject returns null, which happens only when building the object
     * throws.
     */
    public String toJson() {
        JSONObject json = toJsonObject();
        return json != null ? json.toString() : null;
    }

    /**
     * Values come from the isDGn getters rather than the fields, so a subclass that overrides a
     * getter changes the JSON. On any exception the error is logged and null is returned instead
     * of a partial object.
     */
    public JSONObject toJsonObject() {
        try {
            JSONObject object = new JSONObject();
            object.put("DG1", isDG1());
            object.put("DG2", isDG2());
            object.put("DG3", isDG3());
            object.put("DG4", isDG4());
            object.put("DG5", isDG5());
            object.put("DG6", isDG6());
            object.put("DG7", isDG7());
            object.put("DG8", isDG8());
            object.put("DG9", isDG9());
            object.put("DG10", isDG10());
            object.put("DG11", isDG11());
            object.put("DG12", isDG12());
            object.put("DG13", isDG13());
            object.put("DG14", isDG14());
            return object;
        } catch (Exception e) {
            RegulaLog.d(e);
            return null;
        }
    }

    /**
     * A null argument leaves every flag unchanged.
     */
    public void updateDGsFromJson(JSONObject json) {
        if (json == null)
            return;
        // Every flag is overwritten, not only those present: optBoolean gives false for a missing
        // key. For example, {"DG2":true} leaves dg2 true and the other thirteen flags false.
        try {
            dg1 = json.optBoolean("DG1");
            dg2 = json.optBoolean("DG2");
            dg3 = json.optBoolean("DG3");
            dg4 = json.optBoolean("DG4");
            dg5 = json.optBoolean("DG5");
            dg6 = json.optBoolean("DG6");
            dg7 = json.optBoolean("DG7");
            dg8 = json.optBoolean("DG8");
            dg9 = json.optBoolean("DG9");
            dg10 = json.optBoolean("DG10");
            dg11 = json.optBoolean("DG11");
            dg12 = json.optBoolean("DG12");
            dg13 = json.optBoolean("DG13");
            dg14 = json.optBoolean("DG14");
        } catch (Exception e) {
            RegulaLog.d(e);
        }
    }

    public boolean isDG1() {
        return dg1;
    }

    public boolean isDG2() {
        return dg2;
    }

    public boolean isDG3() {
        return dg3;
    }

    public boolean isDG4() {
        return dg4;
    }

    public boolean isDG5() {
        return dg5;
    }

    public boolean isDG6() {
        return dg6;
    }

    public boolean isDG7() {
        return dg7;
    }

    public boolean isDG8() {
        return dg8;
    }

    public boolean isDG9() {
        return dg9;
    }

    public boolean isDG10() {
        return dg10;
    }

    public boolean isDG11() {
        return dg11;
    }

    public boolean isDG12() {
        return dg12;
    }

    public boolean isDG13() {
        return dg13;
    }

    public boolean isDG14() {
        return dg14;
    }

    public void setDG1(boolean dg1) {
        this.dg1 = dg1;
    }

    public void setDG2(boolean dg2) {
        this.dg2 = dg2;
    }

    public void setDG3(boolean dg3) {
        this.dg3 = dg3;
    }

    public void setDG4(boolean dg4) {
        this.dg4 = dg4;
    }

    public void setDG5(boolean dg5) {
        this.dg5 = dg5;
    }

    public void setDG6(boolean dg6) {
        this.dg6 = dg6;
    }

    public void setDG7(boolean dg7) {
        this.dg7 = dg7;
    }

    public void setDG8(boolean dg8) {
        this.dg8 = dg8;
    }

    public void setDG9(boolean dg9) {
        this.dg9 = dg9;
    }

    public void setDG10(boolean dg10) {
        this.dg10 = dg10;
    }

    public void setDG11(boolean dg11) {
        this.dg11 = dg11;
    }

    public void setDG12(boolean dg12) {
        this.dg12 = dg12;
    }

    public void setDG13(boolean dg13) {
        this.dg13 = dg13;
    }

    public void setDG14(boolean dg14) {
        this.dg14 = dg14;
    }
}
