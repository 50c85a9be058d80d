package com.ralnevio.documentreader.api.params.rfid.dg;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

/**
 * The EDLDataGroup class.
 */
@SuppressWarnings("unused")
public class EDLDataGroups extends DataGroups {

    /**
     * A method for getting default settings for EDLDataGroup.
     *
     * @return The EDLDataGroups object with a default value set.
     */
    public static EDLDataGroups defaultSettingsInstance() {
        // DG1 to DG6 and DG11 to DG14 are on. DG7 to DG10 keep the field default of false.
        EDLDataGroups dg = new EDLDataGroups();

        dg.setDG1(true);
        dg.setDG2(true);
        dg.setDG3(true);
        dg.setDG4(true);
        dg.setDG5(true);
        dg.setDG6(true);
        dg.setDG11(true);
        dg.setDG12(true);
        dg.setDG13(true);
        dg.setDG14(true);

        return dg;
    }

    /**
     * A method for getting EDLDataGroups from JSON.
     *
     * @param json The json string with EDLDataGroups.
     * @return The EDLDataGroups object.
     */
    public static EDLDataGroups fromJson(String json) {
        // Null, empty or unparsable text falls back to the default set, not to an all-false
        // instance.
        if (json != null && !json.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                return fromJson(jsonObject);
            } catch (Exception e) {
                RegulaLog.d(e);
            }
        }
        return defaultSettingsInstance();
    }

    @Override
    public void updateDGsFromJson(JSONObject json) {
        if (json == null)
            return;
        super.updateDGsFromJson(json);
    }

    /**
     * Any non-null object replaces the defaults, even an empty one, and each absent key becomes
     * false.
     */
    public static EDLDataGroups fromJson(JSONObject json) {
        if (json == null)
            return defaultSettingsInstance();
        EDLDataGroups dg = new EDLDataGroups();
        dg.updateDGsFromJson(json);
        return dg;
    }
}
