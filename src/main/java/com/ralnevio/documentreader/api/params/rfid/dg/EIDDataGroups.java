/*
 * Data group flags for the EID document type, with groups 15 to 21 added to the fourteen base
 * flags. fromJson gives the default set when the input is null, empty or cannot be parsed.
 * Otherwise it gives flags read from the parsed JSON, where any key that is absent becomes false.
 * toJsonObject and updateDGsFromJson run the base class's keys first and then add DG15 to DG21, so
 * one JSON object holds all twenty-one flags.
 */
package com.ralnevio.documentreader.api.params.rfid.dg;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The EIDDataGroup class.
 */
@SuppressWarnings("unused")
public class EIDDataGroups extends DataGroups {

    /**
     * A method for getting default settings for EIDDataGroups.
     *
     * @return The EIDDataGroups object with a default value set.
     */
    public static EIDDataGroups defaultSettingsInstance() {
        // Defaults: groups 1 to 12 and 17 to 21 are on, and groups 13 to 16 are set off
        // explicitly.
        EIDDataGroups dg = new EIDDataGroups();

        dg.setDG1(true);
        dg.setDG2(true);
        dg.setDG3(true);
        dg.setDG4(true);
        dg.setDG5(true);
        dg.setDG6(true);
        dg.setDG7(true);
        dg.setDG8(true);
        dg.setDG9(true);
        dg.setDG10(true);
        dg.setDG11(true);
        dg.setDG12(true);
        dg.setDG13(false);
        dg.setDG14(false);
        dg.setDG15(false);
        dg.setDG16(false);
        dg.setDG17(true);
        dg.setDG18(true);
        dg.setDG19(true);
        dg.setDG20(true);
        dg.setDG21(true);

        return dg;
    }

    /**
     * These extra flags are written under keys "DG15" to "DG21" in the same JSON object as the
     * base keys.
     */
    public boolean dg15;
    public boolean dg16;
    public boolean dg17;
    public boolean dg18;
    public boolean dg19;
    public boolean dg20;
    public boolean dg21;

    /**
     * A method for getting EIDDataGroups from JSON.
     *
     * @param json The json string with EIDDataGroups.
     * @return The EIDDataGroups object.
     */
    public static EIDDataGroups fromJson(String json) {
        // A null or empty string skips parsing and goes straight to the defaults.
        if (json != null && !json.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                return fromJson(jsonObject);
            } catch (Exception e) {
                // A parse error is logged and falls through to the default instance instead of
                // propagating.
                RegulaLog.d(e);
            }
        }
        return defaultSettingsInstance();
    }

    /**
     * A null object gives the defaults. A non-null object starts from all-false flags, so {} gives
     * every group off rather than the defaults.
     */
    public static EIDDataGroups fromJson(JSONObject json) {
        if (json == null)
            return defaultSettingsInstance();
        EIDDataGroups dg = new EIDDataGroups();
        dg.updateDGsFromJson(json);
        return dg;
    }


    @Override
    public String toJson() {
        JSONObject json = toJsonObject();
        return json != null ? json.toString() : null;
    }


    @Override
    public JSONObject toJsonObject() {
        JSONObject object = super.toJsonObject();
        // If the base conversion failed and returned null, a fresh object is used, so the result
        // still holds DG15 to DG21 and this method does not return null.
        if (object == null)
            object = new JSONObject();
        try {
            object.put("DG15", isDG15());
            object.put("DG16", isDG16());
            object.put("DG17", isDG17());
            object.put("DG18", isDG18());
            object.put("DG19", isDG19());
            object.put("DG20", isDG20());
            object.put("DG21", isDG21());
        } catch (JSONException e) {
            RegulaLog.d(e);
        }
        return object;
    }

    @Override
    public void updateDGsFromJson(JSONObject json) {
        if (json == null)
            return;
        // The base call sets DG1 to DG14 first. Keys absent from the JSON become false here as
        // well; for example, {"DG17":true} leaves only dg17 on.
        super.updateDGsFromJson(json);
        dg15 = json.optBoolean("DG15");
        dg16 = json.optBoolean("DG16");
        dg17 = json.optBoolean("DG17");
        dg18 = json.optBoolean("DG18");
        dg19 = json.optBoolean("DG19");
        dg20 = json.optBoolean("DG20");
        dg21 = json.optBoolean("DG21");
    }

    public boolean isDG15() {
        return dg15;
    }

    public boolean isDG16() {
        return dg16;
    }

    public boolean isDG17() {
        return dg17;
    }

    public boolean isDG18() {
        return dg18;
    }

    public boolean isDG19() {
        return dg19;
    }

    public boolean isDG20() {
        return dg20;
    }

    public boolean isDG21() {
        return dg21;
    }

    public void setDG15(boolean dg15) {
        this.dg15 = dg15;
    }

    public void setDG16(boolean dg16) {
        this.dg16 = dg16;
    }

    public void setDG17(boolean dg17) {
        this.dg17 = dg17;
    }

    public void setDG18(boolean dg18) {
        this.dg18 = dg18;
    }

    public void setDG19(boolean dg19) {
        this.dg19 = dg19;
    }

    public void setDG20(boolean dg20) {
        this.dg20 = dg20;
    }

    public void setDG21(boolean dg21) {
        this.dg21 = dg21;
    }
}
