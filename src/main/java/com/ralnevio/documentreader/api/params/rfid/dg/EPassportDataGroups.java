/*
 * Data group flags for the e-passport document type, with groups 15 and 16 added to the fourteen
 * base flags. fromJson gives the default set for a null, empty or unparseable input. For a parsed
 * object it gives the flags read from it, and a missing key becomes false. toJsonObject and
 * updateDGsFromJson extend the base class's handling with the keys "DG15" and "DG16".
 */
package com.ralnevio.documentreader.api.params.rfid.dg;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The EPassportDataGroup class.
 */
@SuppressWarnings("unused")
public class EPassportDataGroups extends DataGroups {

    /**
     * A method for getting default settings for EPassportDataGroups.
     *
     * @return The EPassportDataGroups object with a default value set.
     */
    public static EPassportDataGroups defaultSettingsInstance() {
        // Defaults turn on groups 1, 2, 5, 7, 11, 12, 13, 14 and 15. Every other group, including
        // 16, stays at the field default of false.
        EPassportDataGroups dg = new EPassportDataGroups();
        dg.setDG1(true);
        dg.setDG2(true);
        dg.setDG5(true);
        dg.setDG7(true);
        dg.setDG11(true);
        dg.setDG12(true);
        dg.setDG13(true);
        dg.setDG14(true);
        dg.setDG15(true);
        return dg;
    }

    /**
     * A method for getting EPassportDataGroup from JSON.
     *
     * @param json The json string with EPassportDataGroup.
     * @return The EPassportDataGroup object.
     */
    public static EPassportDataGroups fromJson(String json) {
        // Null or empty input returns the defaults without parsing.
        if (json != null && !json.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                return fromJson(jsonObject);
            } catch (Exception e) {
                // A string that is not valid JSON is logged and the defaults are returned.
                RegulaLog.d(e);
            }
        }
        return defaultSettingsInstance();
    }

    /**
     * Unlike the string overload, a non-null object is read as it is, so keys it lacks come out
     * false instead of taking their default value.
     */
    public static EPassportDataGroups fromJson(JSONObject json) {
        if (json == null)
            return defaultSettingsInstance();
        EPassportDataGroups dg = new EPassportDataGroups();
        dg.updateDGsFromJson(json);
        return dg;
    }

    /**
     * Serialised under "DG15" and "DG16" next to the base keys.
     */
    public boolean dg15;
    public boolean dg16;

    @Override
    public String toJson() {
        JSONObject json = toJsonObject();
        return json != null ? json.toString() : null;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject object = super.toJsonObject();
        // A failed base conversion is replaced by an empty object, so the result still carries
        // DG15 and DG16 and is never null.
        if (object == null)
            object = new JSONObject();
        try {
            object.put("DG15", isDG15());
            object.put("DG16", isDG16());
        } catch (JSONException e) {
            RegulaLog.d(e);
        }
        return object;
    }

    @Override
    public void updateDGsFromJson(JSONObject json) {
        if (json == null)
            return;
        // The base flags are read first, then DG15 and DG16; a missing key turns its flag off.
        super.updateDGsFromJson(json);
        dg15 = json.optBoolean("DG15");
        dg16 = json.optBoolean("DG16");
    }

    public boolean isDG15() {
        return dg15;
    }

    public boolean isDG16() {
        return dg16;
    }

    /**
     * dg16 can be changed only through its public field or updateDGsFromJson.
     */
    public void setDG15(boolean dg15) {
        this.dg15 = dg15;
    }
}
