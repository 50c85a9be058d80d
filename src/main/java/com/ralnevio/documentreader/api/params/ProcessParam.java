/*
 * Holds the settings for a document-processing run and turns them into the JSON text that the
 * processing core and the RFID path consume. The constructor derives the date pattern and the
 * measurement system from the default locale, and it switches global logging off. toJSONObject
 * maps the fields to JSON keys. getCoreJson post-processes that object: it converts timeouts to
 * whole milliseconds, removes the capture-button key, and adds manualCrop and multipageProcessing
 * from reader state. getRfidCoreJson reparses the getCoreJson output and adds doLex.
 */
package com.ralnevio.documentreader.api.params;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.internal.core.CoreScenarioUtil;
import com.ralnevio.documentreader.api.internal.params.FaceMetaData;
import com.ralnevio.documentreader.api.internal.utils.JsonUtil;
import com.ralnevio.documentreader.api.results.ElementPosition;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Basic object which is used to store parameters.
 */
public class ProcessParam {
    public String dateFormat;
    public FaceMetaData[] faceMetaData;
    /**
     * Nullable Boolean: null means the caller never set it, and it is passed through to JsonUtil
     * unchanged.
     */
    public Boolean uvTorchPresent;

    @SuppressWarnings("SpellCheckingInspection")
    public String sessionLogFolder;
    public Double timeout;
    public Double timeoutFromFirstDetect;
    public Double timeoutFromFirstDocType;
    public ElementPosition docPosition;

    /**
     * Fixed once from the default locale when the object is built, so a later locale change does
     * not update it.
     */
    public final Integer measureSystem;
    public final ImageQA imageQa;
    public Boolean multipageProcessing;

    /**
     * Defaults to true and is written out as-is under "doFlipYAxis".
     */
    public Boolean doFlipYAxis = true;
    public String scenario = "";

    public ProcessParam() {
        // Writes a static flag, so building any ProcessParam turns RegulaLog output off for the
        // whole process.
        RegulaLog.logEnabled = false;

        // The localized short date pattern is upper-cased, so a pattern such as "dd.MM.yy" becomes
        // "DD.MM.YY". This relies on getDateInstance returning a SimpleDateFormat.
        dateFormat = ((java.text.SimpleDateFormat) java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, java.util.Locale.getDefault())).toLocalizedPattern().toUpperCase();

        String countryCode = java.util.Locale.getDefault().getCountry();

        // 1 for countries using imperial units, 0 otherwise
        measureSystem = ("US".equals(countryCode) || "LR".equals(countryCode) || "MM".equals(countryCode)) ?
                1 : 0;

        // Always created here, so toJSONObject can call imageQa.toJsonObject() without a null
        // check.
        imageQa = new ImageQA();
    }

    public String getCoreJson() {
        final JSONObject json = toJSONObject();
        // The key is removed so it never reaches the core JSON, whatever toJSONObject put there.
        if (json.has("captureButtonScenario")) {
            json.remove("captureButtonScenario");
        }
        // Replaces the raw value that toJSONObject wrote with whole milliseconds: 2.5 becomes 2500
        // and 0.0004 becomes 0. Per Java's cast rules, values above the int range clamp to
        // Integer.MAX_VALUE. Null or negative timeouts are left out.
        if (timeout != null && timeout >= 0) {
            try {
                json.put("timeout", (int) (timeout * 1000));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            if (timeoutFromFirstDetect != null && timeoutFromFirstDetect >= 0)
                json.put("timeoutFromFirstDetect", (int) (timeoutFromFirstDetect * 1000));
            if (timeoutFromFirstDocType != null && timeoutFromFirstDocType >= 0)
                json.put("timeoutFromFirstDocType", (int) (timeoutFromFirstDocType * 1000));
        } catch (JSONException e) {
            RegulaLog.e(e);
        }

        // Any manualCrop from toJSONObject is dropped first, so the key appears only when the
        // condition below adds it.
        json.remove("manualCrop");
        // Manual crop is requested only when the caller gave no docPosition.
        if (docPosition == null && isManualCropAvailable()) {
            JsonUtil.safePutBooleanValue(json, "manualCrop", true);
        }

        // Reads the DocumentReader singleton, so the same object can give different JSON depending
        // on reader state. An explicit true from the caller is kept; null or false is forced to
        // true in manual multipage mode.
        if ((multipageProcessing == null || !multipageProcessing) && DocumentReader.Instance().functionality().isManualMultipageMode()) {
            JsonUtil.safePutBooleanValue(json, "multipageProcessing", true);
        }

        return json.toString();
    }

    public String getRfidCoreJson() {
        // Builds on the full core JSON, so every getCoreJson adjustment also applies to the RFID
        // parameters.
        String paramsStr = this.getCoreJson();

        try {
            JSONObject params = new JSONObject(paramsStr);
            JsonUtil.safePutObjectValue(params, "debugSaveRFIDSession", null);
            JsonUtil.safePutObjectValue(params, "doLex", true);

            return params.toString();
        } catch (JSONException e) {
            RegulaLog.e(e);
        }

        // Reached only when the core string fails to parse; callers then get an empty string
        // instead of JSON.
        return "";
    }

    public boolean isManualCropAvailable() {
        // The scenario lookup is called, but its result is not used, and the method returns false.
        CoreScenarioUtil.getDefaultScenario();
        return false;
    }

    /**
     * Creates json object from params variables
     *
     * @return json object from params variables
     */
    public JSONObject toJSONObject() {
        final JSONObject json = new JSONObject();

        JsonUtil.safePutObjectValue(json, "scenario", this.scenario);
        JsonUtil.safePutObjectValue(json, "uvTorchPresent", uvTorchPresent);
        JsonUtil.safePutObjectValue(json, "log", null);
        JsonUtil.safePutObjectValue(json, "debugSaveImages", null);
        JsonUtil.safePutObjectValue(json, "debugSaveLogs", null);
        JsonUtil.safePutObjectValue(json, "dateFormat", this.dateFormat);
        JsonUtil.safePutObjectValue(json, "debugSaveCroppedImages", null);
        JsonUtil.safePutObjectValue(json, "sessionLogFolder", this.sessionLogFolder);
        JsonUtil.safePutIntegerArrayValue(json, "documentIdList", null);
        JsonUtil.safePutObjectArrayValue(json, "doBarcodes", null);
        JsonUtil.safePutIntegerArrayValue(json, "fieldTypesFilter", null);
        JsonUtil.safePutObjectValue(json, "disableFocusingCheck", null);
        JsonUtil.safePutObjectValue(json, "captureButtonScenario", null);
        JsonUtil.safePutObjectValue(json, "returnUncroppedImage", null);
        JsonUtil.safePutObjectValue(json, "returnCroppedBarcode", null);
        JsonUtil.safePutObjectValue(json, "customParams", null);
        JsonUtil.safePutObjectValue(json, "debugSaveRFIDSession", null);
        JsonUtil.safePutObjectValue(json, "doublePageSpread", null);
        JsonUtil.safePutObjectValue(json, "barcodeParserType", null);
        JsonUtil.safePutObjectValue(json, "manualCrop", null);
        JsonUtil.safePutObjectValue(json, "multipageProcessing", multipageProcessing);
        JsonUtil.safePutObjectValue(json, "integralImage", null);
        JsonUtil.safePutObjectValue(json, "checkHologram", null);
        JsonUtil.safePutObjectValue(json, "checkRequiredTextFields", null);
        JsonUtil.safePutObjectValue(json, "depersonalizeLog", null);

        // Timeouts are stored unscaled here; getCoreJson later overwrites them with millisecond
        // integers.
        if (timeout != null && timeout >= 0)
            JsonUtil.safePutObjectValue(json, "timeout", timeout);

        if (timeoutFromFirstDetect != null && timeoutFromFirstDetect >= 0)
            JsonUtil.safePutObjectValue(json, "timeoutFromFirstDetect", timeoutFromFirstDetect);

        if (timeoutFromFirstDocType != null && timeoutFromFirstDocType >= 0)
            JsonUtil.safePutObjectValue(json, "timeoutFromFirstDocType", timeoutFromFirstDocType);

        JsonUtil.safePutIntegerArrayValue(json, "resultTypeOutput", null);
        JsonUtil.safePutObjectValue(json, "generateDoublePageSpreadImage", null);
        JsonUtil.safePutObjectValue(json, "imageDpiOutMax", null);
        JsonUtil.safePutObjectValue(json, "imageOutputMaxHeight", null);
        JsonUtil.safePutObjectValue(json, "imageOutputMaxWidth", null);
        JsonUtil.safePutObjectValue(json, "alreadyCropped", null);
        JsonUtil.safePutObjectValue(json, "forceDocID", null);
        JsonUtil.safePutObjectValue(json, "matchTextFieldMask", null);
        JsonUtil.safePutObjectValue(json, "fastDocDetect", null);
        JsonUtil.safePutObjectValue(json, "updateOCRValidityByGlare", null);
        JsonUtil.safePutObjectValue(json, "imageQa", imageQa.toJsonObject());
        JsonUtil.safePutObjectValue(json, "forceDocFormat", null);
        JsonUtil.safePutObjectValue(json, "noGraphics", null);
        JsonUtil.safePutObjectValue(json, "documentAreaMin", null);
        JsonUtil.safePutObjectValue(json, "multiDocOnImage", null);
        JsonUtil.safePutObjectValue(json, "shiftExpiryDate", null);
        JsonUtil.safePutObjectValue(json, "minimalHolderAge", null);
        JsonUtil.safePutObjectArrayValue(json, "mrzFormatsFilter", null);
        JsonUtil.safePutObjectValue(json, "forceReadMrzBeforeLocate", null);
        JsonUtil.safePutObjectValue(json, "parseBarcodes", null);
        JsonUtil.safePutObjectValue(json, "returnPackageForReprocess", null);
        JsonUtil.safePutObjectValue(json, "measureSystem", this.measureSystem);
        // docPosition is optional; without it the key is absent, and getCoreJson may then request
        // manualCrop.
        if (docPosition != null) {
            JsonUtil.safePutObjectValue(json, "docPosition", docPosition.toJsonObject());
        }
        JsonUtil.safePutObjectValue(json, "disablePerforationOCR", null);
        JsonUtil.safePutObjectValue(json, "respectImageQuality", null);
        JsonUtil.safePutObjectValue(json, "splitNames", null);
        JsonUtil.safePutObjectValue(json, "processAuth", null);
        JsonUtil.safePutObjectValue(json, "convertCase", null);
        JsonUtil.safePutObjectValue(json, "doFlipYAxis", doFlipYAxis);

        return json;
    }

    public String getScenario() {
        // Maps a null scenario, which setScenario allows, to an empty string, so callers get a
        // non-null value.
        if (scenario == null) {
            return "";
        }

        return scenario;
    }

    public Boolean isLogEnable() {
        // Always returns null, whatever the object holds.
        return null;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }
}
