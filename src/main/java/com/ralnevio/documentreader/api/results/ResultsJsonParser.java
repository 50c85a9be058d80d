/*
 * Converts the engine's per-page JSON result groups into SDK result objects and into one
 * aggregated verified-fields JSON. parseVerifiedFields builds one entry per compared field, with
 * one value per source that has text. applyExtendedInfo then enriches the values that match a
 * group's source, and buildFieldsResult wraps them with an overall status. The status merges go
 * through getFieldStatus, getOverallStatus and combineStatus. The other parse methods each pull
 * one named section from a group, often stamping the group's page_idx into it before passing it to
 * a fromJson factory. Caught failures are logged and reported as null rather than thrown.
 */
package com.ralnevio.documentreader.api.results;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.enums.LCID;
import com.ralnevio.documentreader.api.enums.eVisualFieldType;
import com.ralnevio.documentreader.api.results.authenticity.DocumentReaderAuthenticityCheck;
import com.ralnevio.documentreader.api.results.authenticity.DocumentReaderAuthenticityElement;
import com.ralnevio.documentreader.api.results.authenticity.DocumentReaderIdentResult;
import com.ralnevio.documentreader.api.results.authenticity.DocumentReaderPhotoIdentResult;
import com.ralnevio.documentreader.api.results.authenticity.DocumentReaderSecurityFeatureCheck;
import com.ralnevio.documentreader.api.results.rfid.RFIDSessionData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static helpers; every method works only on the JSON passed in.
 */
public final class ResultsJsonParser {

    /**
     * Returns null when the input is null, when ListVerifiedFields or its pFieldMaps is absent, or
     * when any exception occurs, so one malformed entry discards the whole array rather than
     * yielding a partial one.
     */
    public static JSONArray parseVerifiedFields(final JSONObject jsonResult) {
        JSONArray fieldsResult = null;
        if (jsonResult == null) return fieldsResult;

        try {
            if (jsonResult.has("ListVerifiedFields")) {
                JSONObject fieldsCheckList = jsonResult.getJSONObject("ListVerifiedFields");
                if (fieldsCheckList.has("pFieldMaps")) {
                    fieldsResult = new JSONArray();
                    // Each map carries a field type, an LCID, up to four source strings and a
                    // Matrix array that holds both per-source validities and pairwise comparison
                    // results.
                    JSONArray pFieldMaps = fieldsCheckList.getJSONArray("pFieldMaps");
                    for (int i = 0; i < pFieldMaps.length(); i++) {
                        JSONObject field = pFieldMaps.getJSONObject(i);
                        if (field != null) {
                            JSONObject fieldJson = new JSONObject();
                            int fieldType = field.optInt("wFieldType");
                            fieldJson.put("fieldType", fieldType);
                            // The translated names are produced at parse time from the
                            // DocumentReader singleton's context, so that instance must already be
                            // set up.
                            fieldJson.put("fieldName", eVisualFieldType.getTranslation(DocumentReader.getInstance().context, fieldType));
                            int lcid = field.optInt("wLCID");
                            fieldJson.put("lcid", lcid);
                            DocumentReader.getInstance();
                            fieldJson.put("lcidName", LCID.getTranslation(lcid));

                            JSONArray values = new JSONArray();
                            // getJSONArray throws when Matrix is missing, and the get calls below
                            // throw when it has fewer than ten entries; either case ends in the
                            // catch and a null result.
                            JSONArray matrix = field.getJSONArray("Matrix");

                            if (field.has("Field_MRZ")) {
                                JSONObject value = new JSONObject();
                                // The sourceType numbers written here (3, 17, 18, 102) are the
                                // same keys used inside the other sources' comparison objects, so
                                // each comparison key names the other source.
                                value.put("sourceType", 3);

                                String mrz = field.getString("Field_MRZ");
                                if (mrz == null || mrz.isEmpty()) mrz = "";
                                value.put("value", mrz);

                                // Matrix slot 0 holds the MRZ validity, while slots 5, 6 and 4
                                // hold the MRZ-versus-visual, MRZ-versus-barcode and
                                // MRZ-versus-RFID comparisons.
                                value.put("validity", matrix.get(0));
                                JSONObject comparison = new JSONObject();
                                comparison.put("17", matrix.get(5));
                                comparison.put("18", matrix.get(6));
                                comparison.put("102", matrix.get(4));
                                value.put("comparison", comparison);

                                values.put(value);
                            }

                            if (field.has("Field_Visual")) {
                                JSONObject value = new JSONObject();
                                value.put("sourceType", 17);

                                String visual = field.getString("Field_Visual");
                                if (visual == null || visual.isEmpty()) visual = "";
                                value.put("value", visual);

                                // Slot 2 holds the visual validity; slot 5 is shared with the MRZ
                                // entry because it is the same visual-to-MRZ comparison seen from
                                // the other side, and slots 8 and 7 pair visual with barcode and
                                // RFID.
                                value.put("validity", matrix.get(2));
                                JSONObject comparison = new JSONObject();
                                comparison.put("3", matrix.get(5));
                                comparison.put("18", matrix.get(8));
                                comparison.put("102", matrix.get(7));
                                value.put("comparison", comparison);

                                values.put(value);
                            }

                            if (field.has("Field_Barcode")) {
                                JSONObject value = new JSONObject();
                                value.put("sourceType", 18);

                                String barcode = field.getString("Field_Barcode");
                                if (barcode == null || barcode.isEmpty()) barcode = "";
                                value.put("value", barcode);

                                // Slot 3 holds the barcode validity, and slots 6, 8 and 9 are its
                                // comparisons with MRZ, visual and RFID.
                                value.put("validity", matrix.get(3));
                                JSONObject comparison = new JSONObject();
                                comparison.put("3", matrix.get(6));
                                comparison.put("17", matrix.get(8));
                                comparison.put("102", matrix.get(9));
                                value.put("comparison", comparison);

                                values.put(value);
                            }

                            if (field.has("Field_RFID")) {
                                JSONObject value = new JSONObject();
                                value.put("sourceType", 102);

                                String rfid = field.getString("Field_RFID");
                                if (rfid == null || rfid.isEmpty()) rfid = "";
                                value.put("value", rfid);

                                // Slot 1 holds the RFID validity; slots 4, 7 and 9 mirror the
                                // RFID-side comparisons already used by the other three sources.
                                value.put("validity", matrix.get(1));
                                JSONObject comparison = new JSONObject();
                                comparison.put("3", matrix.get(4));
                                comparison.put("17", matrix.get(7));
                                comparison.put("18", matrix.get(9));
                                value.put("comparison", comparison);

                                values.put(value);
                            }

                            fieldJson.put("values", values);

                            // Status is computed only after all source values are in place,
                            // because getFieldStatus reads the values array from fieldJson.
                            int status = getFieldStatus(fieldJson);
                            fieldJson.put("status", status);

                            fieldsResult.put(fieldJson);
                        }
                    }
                    return fieldsResult;
                }
            }
        } catch (Exception e) {
            RegulaLog.logError();
        }

        return null;
    }

    /**
     * Mutates the given array in place and returns the same reference. resultType is compared with
     * the sourceType values written by parseVerifiedFields, so only that source's values receive
     * page_idx, originalValue and boundRect.
     */
    public static JSONArray applyExtendedInfo(final JSONArray fields, final int resultType, final JSONObject jsonResult) {
        if (fields == null) return null;

        try {
            if (jsonResult.has("DocVisualExtendedInfo")) {
                JSONObject extendedInfo = jsonResult.getJSONObject("DocVisualExtendedInfo");

                if (extendedInfo.has("pArrayFields")) {
                    // The page index comes from the enclosing group, not from each extended field,
                    // so every value enriched in one call gets the same page.
                    int pageIdx = jsonResult.optInt("page_idx");
                    JSONArray pArrayFields = extendedInfo.getJSONArray("pArrayFields");
                    for (int i = 0; i < pArrayFields.length(); i++) {
                        JSONObject extendedField = pArrayFields.getJSONObject(i);
                        if (extendedField != null) {
                            // getInt throws when an extended field lacks wFieldType or wLCID. The
                            // catch then stops all further enrichment, but values updated so far
                            // keep their changes.
                            int efFieldType = extendedField.getInt("wFieldType");
                            int efLcid = extendedField.getInt("wLCID");

                            for (int j = 0; j < fields.length(); j++) {
                                JSONObject field = fields.getJSONObject(j);
                                if (field != null) {
                                    int fieldType = field.optInt("fieldType");
                                    int lcid = field.optInt("lcid");
                                    JSONArray values = field.getJSONArray("values");
                                    if (values != null) {
                                        for (int k = 0; k < values.length(); k++) {
                                            JSONObject resultField = values.getJSONObject(k);
                                            // A value matches only when type, LCID and source all
                                            // agree. For example, an extended field with type 25
                                            // and LCID 0 updates, within field 25/0, only the
                                            // value whose sourceType equals resultType.
                                            if (resultField != null && efFieldType == fieldType && efLcid == lcid &&
                                                    resultField.optInt("sourceType") == resultType) {
                                                resultField.put("page_idx", pageIdx);
                                                // opt yields null for a missing key, and org.json's
                                                // put with null removes the key, so a missing
                                                // Buf_Text or FieldRect clears any earlier value
                                                // instead of storing null.
                                                resultField.put("originalValue", extendedField.opt("Buf_Text"));
                                                resultField.put("boundRect", extendedField.opt("FieldRect"));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            RegulaLog.logError();
        }

        return fields;
    }

    /**
     * Wraps the fields under fields with an overall status. Returns null only for null input or a
     * JSON write failure.
     */
    public static JSONObject buildFieldsResult(final JSONArray fields) {
        if (fields == null) return null;

        try {
            int status = getOverallStatus(fields);
            JSONObject fieldsResult = new JSONObject();
            fieldsResult.put("status", status);
            fieldsResult.put("fields", fields);

            return fieldsResult;
        } catch (JSONException e) {
            RegulaLog.logError();
        }

        return null;
    }

    /**
     * Result types 61, 62 and 85 select the MRZ, barcode and document position sections. The
     * page_idx is written into the nested object inside jsonResult, so the caller's JSON is
     * modified too.
     */
    public static ElementPosition getElementPosition(final JSONObject jsonResult, final int resultType) {
        String positionKey = "";
        switch (resultType) {
            case 61: {
                // mrz
                positionKey = "MrzPosition";
                break;
            }
            case 62: {
                // barcode
                positionKey = "BarcodePosition";
                break;
            }
            case 85: {
                // document
                positionKey = "DocumentPosition";
                break;
            }
        }

        if (jsonResult.has(positionKey)) {
            try {
                JSONObject positionJson = jsonResult.optJSONObject(positionKey);
                positionJson.put("page_idx", jsonResult.optInt("page_idx"));
                return ElementPosition.fromJson(positionJson);
            } catch (Exception e1) {
                RegulaLog.logError();
            }
        }

        return null;
    }

    /**
     * Unlike the neighbouring parsers, this one does not copy page_idx into the section before
     * building the group.
     */
    public static ImageQualityGroup parseImageQualityGroup(final JSONObject jsonResult) {
        if (jsonResult.has("ImageQualityCheckList")) {
            try {
                return ImageQualityGroup.fromJson(jsonResult.optJSONObject("ImageQualityCheckList"));
            } catch (Exception e) {
                RegulaLog.logError();
            }
        }

        return null;
    }

    /**
     * The OneCandidate object inside jsonResult gains a page_idx key as a side effect before it is
     * parsed.
     */
    public static DocumentReaderDocumentType parseDocumentType(final JSONObject jsonResult) {
        if (jsonResult.has("OneCandidate")) {
            try {
                JSONObject docTypeJson = jsonResult.optJSONObject("OneCandidate");
                docTypeJson.put("page_idx", jsonResult.optInt("page_idx"));
                return DocumentReaderDocumentType.fromJson(docTypeJson);
            } catch (Exception e) {
                RegulaLog.logError();
            }
        }

        return null;
    }

    /**
     * Same pattern as parseDocumentType: stamp page_idx into DocBarCodeInfo, then delegate to
     * fromJson, giving null when the section is absent or parsing throws.
     */
    public static DocumentReaderBarcodeResult parseBarcodeResult(final JSONObject jsonResult) {
        if (jsonResult.has("DocBarCodeInfo")) {
            try {
                JSONObject barcodeJson = jsonResult.optJSONObject("DocBarCodeInfo");
                barcodeJson.put("page_idx", jsonResult.optInt("page_idx"));
                return DocumentReaderBarcodeResult.fromJson(barcodeJson);
            } catch (Exception e) {
                RegulaLog.logError();
            }
        }

        return null;
    }

    /**
     * Returns null when DocGraphicsInfo is absent, and also when any exception occurs, including a
     * missing pArrayFields or result_type; entries that fromJson turns into null are silently
     * skipped.
     */
    public static List<DocumentReaderGraphicField> parseGraphicFields(final JSONObject jsonResult) {
        if (jsonResult.has("DocGraphicsInfo")) {
            List<DocumentReaderGraphicField> graphicFields = new ArrayList<>();
            try {
                JSONObject graphicsInfo = jsonResult.getJSONObject("DocGraphicsInfo");
                JSONArray fields = graphicsInfo.getJSONArray("pArrayFields");

                for (int i = 0; i < fields.length(); i++) {
                    JSONObject fieldJson = fields.getJSONObject(i);
                    if (fieldJson != null) {
                        fieldJson.put("page_idx", jsonResult.optInt("page_idx"));
                        // Each graphic field takes its source type from the group's result_type,
                        // so all fields from one group share the same source.
                        fieldJson.put("sourceType", jsonResult.getInt("result_type"));
                        DocumentReaderGraphicField field = DocumentReaderGraphicField.fromJson(fieldJson);
                        if (field != null) graphicFields.add(field);
                    }
                }
            } catch (Exception e) {
                RegulaLog.logError();
                return null;
            }

            return graphicFields;
        }

        return null;
    }

    /**
     * All three of result_type, light and page_idx must be present integers or the method returns
     * null. The JSON is stored as a string snapshot, so later edits to the object are not
     * reflected.
     */
    public static DocumentReaderJsonResultGroup parseResultGroup(final JSONObject jsonResult) {
        try {
            int resultKey = jsonResult.getInt("result_type");
            int light = jsonResult.getInt("light");
            int pageIdx = jsonResult.getInt("page_idx");

            DocumentReaderJsonResultGroup jsonResultGroup = new DocumentReaderJsonResultGroup();
            jsonResultGroup.jsonResult = jsonResult.toString();
            jsonResultGroup.light = light;
            jsonResultGroup.pageIdx = pageIdx;
            jsonResultGroup.resultType = resultKey;
            return jsonResultGroup;
        } catch (Exception e) {
            RegulaLog.logError();
        }

        return null;
    }

    /**
     * Walks three nested objects; if any level is missing, getJSONObject throws and the method
     * logs and returns null.
     */
    public static RFIDSessionData parseRfidSessionData(final JSONObject jsonResult) {
        try {
            return RFIDSessionData.fromJson(jsonResult
                    .getJSONObject("TDocBinaryInfo")
                    .getJSONObject("RFID_BINARY_DATA")
                    .getJSONObject("RFID_Session_Data"));
        } catch (Exception e) {
            RegulaLog.logError();
        }

        return null;
    }

    /**
     * Each entry needs Type, Result and its own List, or the JSONException makes the whole method
     * return null. Exceptions other than JSONException are not caught here.
     */
    public static List<DocumentReaderAuthenticityCheck> parseAuthenticityChecks(final JSONObject jsonResult) {
        if (jsonResult.has("AuthenticityCheckList")) {
            List<DocumentReaderAuthenticityCheck> authenticityChecks = new ArrayList<>();
            try {
                JSONArray authChecks = jsonResult.getJSONObject("AuthenticityCheckList").getJSONArray("List");
                for (int i = 0; i < authChecks.length(); i++) {
                    DocumentReaderAuthenticityCheck authenticityCheck = new DocumentReaderAuthenticityCheck();
                    int type = authChecks.getJSONObject(i).getInt("Type");
                    int result = authChecks.getJSONObject(i).getInt("Result");
                    authenticityCheck.type = type;
                    authenticityCheck.result = result;
                    authenticityCheck.elements = new ArrayList<>();
                    // Every check gets the group's page index, even though the checks come from
                    // separate list entries.
                    authenticityCheck.pageIdx = jsonResult.optInt("page_idx");

                    JSONArray elementsJsonList = authChecks.getJSONObject(i).getJSONArray("List");
                    for (int j = 0; j < elementsJsonList.length(); j++) {
                        DocumentReaderAuthenticityElement authenticityElement = null;
                        // the element parser depends on the check type; unknown types are skipped
                        switch (type) {
                            case 1: {
                                authenticityElement = DocumentReaderSecurityFeatureCheck.fromJson(elementsJsonList.getJSONObject(j));
                                break;
                            }
                            case 4: {
                                authenticityElement = DocumentReaderIdentResult.fromJson(elementsJsonList.getJSONObject(j));
                                break;
                            }
                            case 128: {
                                authenticityElement = DocumentReaderPhotoIdentResult.fromJson(elementsJsonList.getJSONObject(j));
                                break;
                            }
                            // Type 32768 is parsed with the same element class as type 4.
                            case 32768: {
                                authenticityElement = DocumentReaderIdentResult.fromJson(elementsJsonList.getJSONObject(j));
                                break;
                            }
                        }

                        if (authenticityElement != null) {
                            authenticityCheck.elements.add(authenticityElement);
                        }
                    }
                    // A check is added even when none of its elements were parsed, so an unhandled
                    // type still yields a check with an empty element list.
                    authenticityChecks.add(authenticityCheck);
                }
            } catch (JSONException e) {
                RegulaLog.logError();
                return null;
            }

            return authenticityChecks;
        }

        return null;
    }

    /**
     * Returns a new array whose slot 0 holds the group with result type 15 and whose other slots
     * keep the input order of the remaining groups. Groups that parseResultGroup rejects are
     * dropped.
     */
    public static JSONArray sortResultGroups(final JSONArray groups) {
        JSONArray sortedGroups = new JSONArray();

        try {
            // the group with result type 15 is placed first
            JSONObject firstGroup = new JSONObject();
            // Reserves index 0 so later groups are appended from index 1 onward; if no type 15
            // group exists, the slot ends up holding an empty object.
            sortedGroups.put(0, 0);

            for (int i = 0; i < groups.length(); i++) {
                JSONObject currentResultGroup = groups.getJSONObject(i);
                if (currentResultGroup != null) {
                    DocumentReaderJsonResultGroup jsonResultGroup = parseResultGroup(currentResultGroup);
                    if (jsonResultGroup != null) {
                        if (jsonResultGroup.resultType == 15) {
                            // When several type 15 groups appear, only the last is kept; earlier
                            // ones are neither placed first nor appended.
                            firstGroup = currentResultGroup;
                        } else {
                            sortedGroups.put(currentResultGroup);
                        }
                    }
                }
            }

            sortedGroups.put(0, firstGroup);

        } catch (JSONException e) {
            RegulaLog.logError();
        }

        return sortedGroups;
    }

    /**
     * Starts at 2, drops to 1 when any field has status 1, and returns 0 at once on the first
     * field with 0. An empty array yields 2, and optInt reads a missing status as 0.
     */
    private static int getOverallStatus(final JSONArray fields) {
        int overallStatus = 2;

        if (fields != null) {
            try {
                for (int i = 0; i < fields.length(); i++) {
                    JSONObject field = fields.getJSONObject(i);
                    if (field != null) {
                        int fieldStatus = field.optInt("status");
                        if (overallStatus == 0 || fieldStatus == 0) {
                            overallStatus = 0;
                        } else if (overallStatus == 2 || overallStatus == 1) {
                            if (fieldStatus == 1) {
                                overallStatus = 1;
                            }
                        }

                        if (overallStatus == 0) {
                            return overallStatus;
                        }
                    }
                }
            } catch (JSONException e) {
                RegulaLog.logError();
            }
        }

        return overallStatus;
    }

    /**
     * Folds each value's validity and then its comparison results through combineStatus, starting
     * from 2. Values missing validity or comparison are ignored, so a field with no values stays
     * 2.
     */
    private static int getFieldStatus(final JSONObject field) {
        int fieldStatus = 2;

        try {
            JSONArray values = field.getJSONArray("values");
            for (int i = 0; i < values.length(); i++) {
                JSONObject value = values.getJSONObject(i);
                if (value != null && value.has("validity") && value.has("comparison")) {
                    int validity = value.optInt("validity");
                    JSONObject comparison = value.optJSONObject("comparison");

                    // Example: validity 1 with comparisons 1, 2 and 0 gives 2 then 1, stays 1
                    // through the next two, and reaches 0 on the last one.
                    fieldStatus = combineStatus(fieldStatus, validity);

                    if (fieldStatus == 0) {
                        return fieldStatus;
                    }

                    if (comparison != null) {
                        for (Iterator<String> it = comparison.keys(); it.hasNext(); ) {
                            String key = it.next();
                            int comparisonValue = comparison.optInt(key);
                            fieldStatus = combineStatus(fieldStatus, comparisonValue);

                            // The break leaves only the comparison loop; any next value's check at
                            // the early return then returns the 0, since combineStatus keeps 0.
                            if (fieldStatus == 0) break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            RegulaLog.logError();
        }

        return fieldStatus;
    }

    // Merges one check value into the running status; once 0 is reached it stays 0
    private static int combineStatus(final int currentStatus, final int newStatus) {
        // New values 0 and 4 force 0, new values 1 and 3 give 1, and any other value keeps the
        // current status; for example, current 2 with new 3 gives 1, and current 1 with new 2
        // stays 1.
        if (currentStatus == 0 || newStatus == 0 || newStatus == 4) {
            return 0;
        } else if (newStatus == 1 || newStatus == 3) {
            return 1;
        }

        return currentStatus;
    }

}
