/*
 * Turns the JSON string produced by the core into a map holding an integer under "action", an
 * optional DocumentReaderException under "error" and the parsed DocumentReaderResults under
 * "docReaderResults". parseCoreResults first validates the string. It then chooses the action from
 * processCommandRes, ProcessingFinished and lightType, and hands the parsed JSONObject to
 * parseRawResults. parseRawResults reads a few top-level values and walks ContainerList.List,
 * dispatching each entry on its result_type. Each entry is either merged into, appended to, or
 * written over one shared results object. Several branches write the entry's page_idx into a
 * nested object before delegating to a fromJson factory, so the input JSON is modified in place.
 */
package com.ralnevio.documentreader.api.internal.parser;

import android.annotation.SuppressLint;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.results.DocumentReaderBarcodeResult;
import com.ralnevio.documentreader.api.results.DocumentReaderComparison;
import com.ralnevio.documentreader.api.results.DocumentReaderDocumentType;
import com.ralnevio.documentreader.api.results.DocumentReaderGraphicResult;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.results.DocumentReaderResultsStatus;
import com.ralnevio.documentreader.api.results.DocumentReaderRfidOrigin;
import com.ralnevio.documentreader.api.results.DocumentReaderSymbol;
import com.ralnevio.documentreader.api.results.DocumentReaderTextField;
import com.ralnevio.documentreader.api.results.DocumentReaderTextResult;
import com.ralnevio.documentreader.api.results.DocumentReaderTextSource;
import com.ralnevio.documentreader.api.results.DocumentReaderValidity;
import com.ralnevio.documentreader.api.results.DocumentReaderValue;
import com.ralnevio.documentreader.api.results.ElementPosition;
import com.ralnevio.documentreader.api.results.ImageQualityGroup;
import com.ralnevio.documentreader.api.results.VDSNCData;
import com.ralnevio.documentreader.api.results.authenticity.DocumentReaderAuthenticityResult;
import com.ralnevio.documentreader.api.results.rfid.RFIDSessionData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract, with only static methods, so callers reach the parsers through the class name and
 * never need an instance.
 */
public abstract class DocReaderResultsJsonParser {

    /**
     * Looks up the position object whose key matches the result type: 85 selects DocumentPosition,
     * 62 selects BarcodePosition and 61 selects MrzPosition. It returns that object as an
     * ElementPosition carrying the entry's page_idx. It returns null when the key is absent or
     * when building the position throws.
     */
    public static ElementPosition parseElementPosition(final JSONObject json, final int resultType) {
        String positionImageName = "";
        switch(resultType) {
            case 85:
                positionImageName = "DocumentPosition";
                break;
            case 62:
                positionImageName = "BarcodePosition";
                break;
            case 61:
                positionImageName = "MrzPosition";
                break;
            default:
                break;
        }
        // If the key exists but holds something other than an object, optJSONObject gives null and
        // put throws; the catch logs this and the method falls through to null.
        if (json.has(positionImageName)) {
            try {
                final JSONObject data = json.optJSONObject(positionImageName);
                // page_idx sits on the container entry, not inside the position object, so it is
                // copied down before fromJson; a missing page_idx is written as 0.
                data.put("page_idx", json.optInt("page_idx"));
                return ElementPosition.fromJson(data);
            } catch (Exception e) {
                RegulaLog.d(e);
            }
        }
        return null;
    }

    /**
     * Every return path puts an "action" integer into the map; "error" is set only on the three
     * early failure paths, and "docReaderResults" only when parsing reaches the end. Example:
     * {"ProcessingFinished":1} yields action 0 together with a results object.
     */
    @SuppressLint({"SwitchIntDef"})
    public static Map<String, Object> parseCoreResults(final String resultStr){
        RegulaLog.d("Start parse core results");

        Map<String, Object> result = new HashMap<>();

        // Null or empty input reports action 0, the same code as a finished process, so callers
        // must check "error" to tell the two cases apart.
        if(resultStr == null || resultStr.isEmpty()){
            result.put("error", new DocumentReaderException("No result"));
            result.put("action", 0);
            RegulaLog.d("Result is null or empty");
            return result;
        }

        JSONObject json = null;
        try {
            // A malformed string throws JSONException, which is reported as action 4 with the
            // exception wrapped as the error; nothing is parsed.
            json = new JSONObject(resultStr);
        }
        catch (JSONException e)
        {
            RegulaLog.d(e);
            result.put("action", 4);
            result.put("error", new DocumentReaderException(e));
            RegulaLog.e("Error during convert raw results to json: " + e.getMessage());
            return result;
        }

        // A missing processCommandRes reads as 0, so only an explicit 5 stops here, with action 4
        // and no results in the map.
        int processCommandRes = json.optInt("processCommandRes");

        if(processCommandRes == 5) {
            result.put("error", new DocumentReaderException("Something went wrong with online license processing"));
            result.put("action", 4);
            RegulaLog.e("Bad license from core response");
            return result;
        }

        // ProcessingFinished 1 maps to action 0 and 2 maps to action 6; any other value, including
        // a missing key read as 0, falls through to the light-type checks.
        int processingFinished = json.optInt("ProcessingFinished");
        int action;
        if (processingFinished == 1) {
            action = 0;
        } else if (processingFinished == 2) {
            action = 6;
        } else {
            // The light types reported by the core decide the next action
            boolean isReadingAvailable = false;
            boolean isPhotoAvailable = false;
            boolean isAllLights = false;
            // lightType is optional; without it all three flags stay false and the action depends
            // on ProcessingFinished alone.
            JSONArray lightTypes = json.optJSONArray("lightType");
            if (lightTypes != null) {
                for (int i = 0; i < lightTypes.length(); i++) {
                    int lt = lightTypes.optInt(i);
                    if (lt == 128) {
                        // For light 128 the flag is not simply set to true; it copies the enabled
                        // setting from the DocumentReader singleton's processParams, and unboxing
                        // that Boolean throws if it is null.
                        isReadingAvailable = DocumentReader.Instance().processParams().enabled.booleanValue();
                    } else if (lt == 6) {
                        isPhotoAvailable = true;
                    } else if (lt == 67108870){
                        // 67108870 overrides every other light: the loop stops as soon as it is
                        // seen, and isAllLights is tested first below.
                        isAllLights = true;
                        break;
                    }
                }
            }

            // Precedence: all lights gives 5, then reading plus photo gives 102, then
            // ProcessingFinished 0 gives 1, otherwise 4. Example: ProcessingFinished 0 with
            // lightType [6] gives 1, ProcessingFinished 3 with [6] gives 4, and [128,6] with
            // reading enabled gives 102.
            if (isAllLights) {
                action = 5;
            } else if(isReadingAvailable && isPhotoAvailable){
                action = 102;
            } else if(processingFinished == 0) {
                action = 1;
            }else {
                action = 4;
            }
        }

        // The full raw JSON is logged only when the action is not 0, so a normal finished read
        // does not dump the whole response.
        if (action != 0) {
            RegulaLog.d("Result json: " + resultStr);
        }

        // Results are parsed for every action that reaches this point, including 1, 4, 5, 6 and
        // 102, not only for finished processing.
        DocumentReaderResults results = parseRawResults(json);

        result.put("action", action);
        result.put("docReaderResults", results);
        RegulaLog.d("Finished parsing core results");

        return result;
    }

    /**
     * Builds a DocumentReaderResults object from the root JSON, which must be non-null because its
     * first optInt call would otherwise throw. When ContainerList or its List array is missing,
     * the object comes back with only the top-level fields set.
     */
    public static DocumentReaderResults parseRawResults(JSONObject json) {
        RegulaLog.d("Start parse raw results");
        // Start time for the elapsed-milliseconds log line at the end.
        long timestamp = System.currentTimeMillis();
        final DocumentReaderResults results = new DocumentReaderResults();

        RegulaLog.d("Process: Completed from JSON = " + json.optInt("ProcessingFinished"));

        // resultCode is assigned only when ppmIn is present, so an absent key keeps whatever value
        // DocumentReaderResults was initialised with.
        if (json.has("ppmIn")) {
            results.resultCode = json.optInt("ppmIn", 0);
        }
        json.optInt("hologramTiltType", 0);
        results.defaultPage = json.optInt("ChipPage", 0);
        json.optInt("elapsedTime", 0);
        json.optInt("elapsedTimeRFID", 0);
        // Keys and fields do not share names here: morePagesAvailable fills selectedPage and
        // resultRfid fills pageCountStart. hasNotifications is true only when resolutionType is
        // exactly 1.
        results.selectedPage = json.optInt("morePagesAvailable");
        results.pageCountStart = json.optInt("resultRfid");
        results.hasNotifications = json.optInt("resolutionType") == 1;
        final JSONObject containerList = json.optJSONObject("ContainerList");
        if (containerList == null) {
            RegulaLog.e("ContainerList is null");
            return results;
        }

        // Each element of List is one result container; the loop treats them independently, and
        // their order matters only where a later entry overwrites an earlier one.
        final JSONArray barcodeArray = containerList.optJSONArray("List");
        if (barcodeArray == null) {
            RegulaLog.e("ContainerList doesn't have any List element");
            return results;
        }

        RegulaLog.d("Process: Iterating Container List, count: " + barcodeArray.length());

        for (int i = 0; i < barcodeArray.length(); i++) {
            final JSONObject resultJSON = barcodeArray.optJSONObject(i);
            // Null or empty entries are skipped silently, without logging.
            if (resultJSON == null || resultJSON.length() == 0) {
                continue;
            }

            // fromJson reads only result_type; each case below reads its data from resultJSON
            // itself.
            DocReaderResultItem res = DocReaderResultItem.fromJson(resultJSON);
            if (res == null) {
                continue;
            }

            // Graphics, authenticity and barcode entries are merged into one shared object.
            // Quality, document-candidate and position entries are appended to lists. Text, status
            // and RFID-session entries replace the previous value, so with several pages the last
            // entry of those types decides the result.
            switch (res.resultType) {
                case 37: {
                    ArrayList fieldList;
                    if (resultJSON.has("Images")) {
                        final JSONObject graphicResultItem = resultJSON.optJSONObject("Images");
                        if (graphicResultItem != null) {
                            final JSONArray graphicFieldValues = graphicResultItem.optJSONArray("fieldList");
                            if (graphicFieldValues != null) {
                                for (int k = 0; k < graphicFieldValues.length(); k++) {
                                    final JSONObject value = graphicFieldValues.optJSONObject(k);
                                    if (value != null) {
                                        try {
                                            // A graphic field gets the container's page_idx only
                                            // when it has none of its own, so an index already on
                                            // the field takes priority.
                                            if (!value.has("page_idx")) {
                                                value.put("page_idx", resultJSON.optInt("page_idx"));
                                            }
                                        } catch (JSONException e) {
                                            RegulaLog.e(e);
                                        }
                                    }
                                }
                            }

                            // The whole Images object is parsed after the page indices are
                            // written, so the fields it returns already carry them.
                            final DocumentReaderGraphicResult graphicResult = DocumentReaderGraphicResult.fromJson(graphicResultItem);
                            fieldList = graphicResult != null ? graphicResult.fields : null;
                        } else {
                            fieldList = null;
                        }
                    } else {
                        fieldList = null;
                    }

                    if (fieldList != null) {
                        // The first graphics entry creates the shared result; later entries append
                        // their fields to it, so fields from every page end up in one list.
                        if (results.graphicResult == null) {
                            results.graphicResult = new DocumentReaderGraphicResult();
                        }
                        results.graphicResult.fields.addAll(fieldList);
                    }
                    break;
                }
                case 30: {
                    ImageQualityGroup group;
                    try {
                        // Whether writing page_idx or fromJson fails, group becomes null and is
                        // still appended, so imageQualityGroups keeps one element for each type-30
                        // entry.
                        final JSONObject qualityItem = resultJSON.optJSONObject("ImageQualityCheckList");
                        if (qualityItem != null && !qualityItem.has("page_idx")) {
                            qualityItem.put("page_idx", resultJSON.optInt("page_idx"));
                        }
                        group = ImageQualityGroup.fromJson(qualityItem);
                    } catch (Exception e) {
                        RegulaLog.d(e);
                        group = null;
                    }
                    results.imageQualityGroups.add(group);
                    break;
                }
                case 20: {
                    // The authenticity result is created on the first type-20 entry even when that
                    // entry has no check list, so its presence alone does not mean any checks were
                    // parsed.
                    if (results.authenticityResult == null) {
                        results.authenticityResult = new DocumentReaderAuthenticityResult();
                    }

                    final JSONObject authenticityItem = resultJSON.optJSONObject("AuthenticityCheckList");

                    if (authenticityItem != null && !authenticityItem.has("page_idx")) {
                        try {
                            authenticityItem.put("page_idx", resultJSON.optInt("page_idx"));
                        } catch (JSONException e) {
                            RegulaLog.e(e);
                        }
                    }

                    final DocumentReaderAuthenticityResult parsedAuth = DocumentReaderAuthenticityResult.fromJson(authenticityItem);

                    if (parsedAuth != null) {
                        // Checks from every type-20 entry are added to the single shared list, in
                        // container order.
                        results.authenticityResult.checks.addAll(parsedAuth.checks);
                    }
                    break;
                }
                case 5: {
                    final JSONObject docBarcode = resultJSON.optJSONObject("DocBarCodeInfo");
                    if (docBarcode != null && !docBarcode.has("page_idx")) {
                        try {
                            docBarcode.put("page_idx", resultJSON.optInt("page_idx"));
                        } catch (Exception e) {
                            RegulaLog.d(e);
                        }
                    }

                    final DocumentReaderBarcodeResult documentBarcodeResult = DocumentReaderBarcodeResult.fromJson(docBarcode);
                    // The first barcode entry becomes the shared result as it is, even if that is
                    // null. While it stays null, the next entry takes its place; once it is set,
                    // later entries only add their fields.
                    if (results.barcodeResult == null) {
                        results.barcodeResult = documentBarcodeResult;
                    } else if (documentBarcodeResult != null) {
                        results.barcodeResult.fields.addAll(documentBarcodeResult.fields);
                    }
                    break;
                }
                case 36: {
                    // Stays null unless the entry has a Text object, and is assigned below either
                    // way.
                    DocumentReaderTextResult textResult = null;

                    if (resultJSON.has("Text")) {
                        final JSONObject textObj = resultJSON.optJSONObject("Text");
                        if (textObj != null) {
                            textResult = new DocumentReaderTextResult();

                            textObj.optInt("status", 2);
                            textObj.optInt("comparisonStatus", 2);
                            textObj.optInt("validityStatus", 2);

                            final JSONArray availableSources = textObj.optJSONArray("availableSourceList");
                            // values gets one text source for each object in availableSourceList;
                            // entries that are not objects are skipped.
                            if (availableSources != null) {
                                for (int j = 0; j < availableSources.length(); j++) {
                                    final JSONObject source = availableSources.optJSONObject(j);
                                    if (source != null) {
                                        final DocumentReaderTextSource textSource = new DocumentReaderTextSource();
                                        source.optInt("containerType");
                                        source.optString("source");
                                        source.optInt("validityStatus");
                                        textResult.values.add(textSource);
                                    }
                                }
                            }

                            final JSONArray availableSourceListArray = textObj.optJSONArray("availableSourceList");
                            // Maps each source name to its containerType so comparison and
                            // validity entries, which name their source, can be looked up; a
                            // repeated name keeps the last containerType.
                            Map<String, Integer> sourcesMap = new HashMap<>();
                            if (availableSourceListArray != null) {
                                for (int j = 0; j < availableSourceListArray.length(); j++) {
                                    final JSONObject sourceObj = availableSourceListArray.optJSONObject(j);
                                    String sourceName = sourceObj.optString("source");
                                    Integer sourceType = sourceObj.optInt("containerType");
                                    sourcesMap.put(sourceName, sourceType);
                                }
                            }

                            final JSONArray fieldList = textObj.optJSONArray("fieldList");
                            if (fieldList != null) {
                                for (int n = 0; n < fieldList.length(); n++) {
                                    final JSONObject fieldObj = fieldList.optJSONObject(n);

                                    DocumentReaderTextField field = null;
                                    if (fieldObj != null) {
                                        field = new DocumentReaderTextField();
                                        // validityStatus is filled from the field's status key,
                                        // defaulting to 0; lcid also defaults to 0 when absent.
                                        field.fieldType = fieldObj.optInt("fieldType");
                                        field.lcid = fieldObj.optInt("lcid", 0);
                                        field.validityStatus = fieldObj.optInt("status", 0);
                                        fieldObj.optInt("comparisonStatus", 2);
                                        fieldObj.optInt("validityStatus", 2);
                                        fieldObj.optString("value");

                                        final JSONArray alternativesArray = fieldObj.optJSONArray("comparisonList");
                                        if (alternativesArray != null) {
                                            for (int k = 0; k < alternativesArray.length(); k++) {
                                                final JSONObject alternativesObj = alternativesArray.optJSONObject(k);
                                                if (alternativesObj != null) {
                                                    final DocumentReaderComparison comparison = new DocumentReaderComparison();

                                                    String sourceLeftPageIndex = alternativesObj.optString("sourceRight");
                                                    String sourceRightPageIndex = alternativesObj.optString("sourceLeft");
                                                    alternativesObj.optInt("status");

                                                    // A source name missing from sourcesMap gives null,
                                                    // which the checks below skip instead of unboxing.
                                                    Integer containerTypeLeft = sourcesMap.get(sourceLeftPageIndex);
                                                    Integer containerTypeRight = sourcesMap.get(sourceRightPageIndex);
                                                    if (containerTypeLeft != null) {
                                                        containerTypeLeft.intValue();
                                                    }
                                                    if (containerTypeRight != null) {
                                                        containerTypeRight.intValue();
                                                    }

                                                    // One comparison is added per object in
                                                    // comparisonList, whether or not its sources were
                                                    // found in sourcesMap.
                                                    field.alternatives.add(comparison);
                                                }
                                            }
                                        }

                                        final JSONArray validityListArray = fieldObj.optJSONArray("validityList");
                                        if (validityListArray != null) {
                                            for (int k = 0; k < validityListArray.length(); k++) {
                                                final JSONObject validityObj = validityListArray.optJSONObject(k);
                                                if (validityObj != null) {
                                                    final DocumentReaderValidity validity = new DocumentReaderValidity();

                                                    String sourcePageIndex = validityObj.optString("source");
                                                    validityObj.optInt("status");

                                                    Integer sourceType = sourcesMap.get(sourcePageIndex);
                                                    if (sourceType != null) {
                                                        sourceType.intValue();
                                                    }

                                                    // Likewise, one validity entry is added per object
                                                    // in validityList, regardless of whether its source
                                                    // was found.
                                                    field.sources.add(validity);
                                                }
                                            }

                                        }

                                        final JSONArray valueListArray = fieldObj.optJSONArray("valueList");
                                        if (valueListArray != null) {
                                            for (int k = 0; k < valueListArray.length(); k++) {
                                                DocumentReaderValue value = null;
                                                final JSONObject tmp3 = valueListArray.optJSONObject(k);
                                                if (tmp3 != null) {
                                                    value = new DocumentReaderValue();
                                                    value.rawValue = tmp3.optString("originalValue");
                                                    // sourceType comes from the value's own
                                                    // containerType, not from sourcesMap.
                                                    value.sourceType = tmp3.optInt("containerType");
                                                    tmp3.optInt("originalValidity");
                                                    // Every ^ in value becomes a newline, so "A^B"
                                                    // becomes "A" and "B" on two lines, while rawValue
                                                    // keeps originalValue as read.
                                                    value.value = tmp3.optString("value").replace("^", "\n");
                                                    tmp3.optInt("pageIndex");
                                                    tmp3.optInt("probability");

                                                    final JSONObject rfidOriginObj = tmp3.optJSONObject("rfidOrigin");

                                                    if (rfidOriginObj != null) {
                                                        new DocumentReaderRfidOrigin();
                                                        rfidOriginObj.optInt("dg");
                                                        rfidOriginObj.optInt("dgTag");
                                                        rfidOriginObj.optInt("entryView");
                                                        rfidOriginObj.optInt("tagEntry");
                                                    }

                                                    RectParser.parseRect(tmp3.optJSONObject("fieldRect"));

                                                    final JSONArray symbolsArray = tmp3.optJSONArray("originalSymbols");
                                                    if (symbolsArray != null) {
                                                        for (int m = 0; m < symbolsArray.length(); m++) {
                                                            final JSONObject symbolObj = symbolsArray.optJSONObject(m);
                                                            if (symbolObj != null) {
                                                                final DocumentReaderSymbol symbol = new DocumentReaderSymbol();
                                                                symbolObj.optInt("code");
                                                                symbolObj.optInt("probability");
                                                                RectParser.parseRect(symbolObj.optJSONObject("rect"));
                                                                // Each object in originalSymbols adds one symbol to
                                                                // the value's elements; other entries are skipped.
                                                                value.elements.add(symbol);
                                                            }
                                                        }
                                                    }
                                                    // A value is appended only for an object entry, so
                                                    // entries in valueList that are not objects leave no
                                                    // gap.
                                                    field.values.add(value);
                                                }
                                            }
                                        }
                                    }
                                    // A fieldList entry that is not an object yields no field.
                                    if (field != null) {
                                        textResult.fields.add(field);
                                    }
                                }
                            }
                        }
                    }
                    // Assigned even when null, so a later type-36 entry without Text clears an
                    // earlier text result.
                    results.textResult = textResult;
                    break;
                }
                case 9: {
                    DocumentReaderDocumentType documentType;
                    try {
                        final JSONObject oneCandidate = resultJSON.optJSONObject("OneCandidate");
                        // OneCandidate gets the container's page_idx unless it already has one;
                        // the parsed type, or null when anything throws, is appended to
                        // rfidFields.
                        if (oneCandidate != null && !oneCandidate.has("page_idx")) {
                            oneCandidate.put("page_idx", resultJSON.optInt("page_idx"));
                        }
                        documentType = DocumentReaderDocumentType.fromJson(oneCandidate);
                    } catch (Exception e) {
                        RegulaLog.d(e);
                        documentType = null;
                    }
                    results.rfidFields.add(documentType);
                    break;
                }
                case 33: {
                    // Status is parsed even when missing, in which case fromJson gets null, and
                    // whatever it returns replaces any earlier status.
                    results.status = resultJSON.optJSONObject("Status") == null 
                            ? DocumentReaderResultsStatus.fromJson(null) 
                            : DocumentReaderResultsStatus.fromJson(resultJSON.optJSONObject("Status"));
                    break;
                }
                case 104: {
                    JSONObject tdocBinaryInfo = resultJSON.optJSONObject("TDocBinaryInfo");
                    if (tdocBinaryInfo != null) {
                        final JSONObject rfidBinaryData = tdocBinaryInfo.optJSONObject("RFID_BINARY_DATA");
                        if (rfidBinaryData != null) {
                            // Session data takes precedence: dftVDS_NC is looked at only when
                            // RFID_Session_Data is absent.
                            if (rfidBinaryData.has("RFID_Session_Data")) {
                                RFIDSessionData rfidSessionData = null;
                                if (rfidBinaryData.has("RFID_Session_Data")) {
                                    final JSONObject tmp = rfidBinaryData.optJSONObject("RFID_Session_Data");
                                    if (tmp != null) {
                                        try {
                                            // The sibling RFID_Session_Data_Status object is
                                            // copied into the session object so that
                                            // RFIDSessionData.fromJson sees both; with org.json,
                                            // putting a null value removes the key instead.
                                            tmp.put("RFID_Session_Data_Status", rfidBinaryData.optJSONObject("RFID_Session_Data_Status"));
                                            rfidSessionData = RFIDSessionData.fromJson(tmp);
                                        } catch (Exception e) {
                                            RegulaLog.d(e);
                                        }
                                    }
                                }
                                // Assigned even when parsing failed, so a failed session entry
                                // clears session data set by an earlier type-104 entry.
                                results.rfidSessionData = rfidSessionData;
                            } else if (rfidBinaryData.has("dftVDS_NC")) {
                                VDSNCData.fromJson(rfidBinaryData.optJSONObject("dftVDS_NC"));
                            }
                        }
                    }
                    break;
                }
                case 62:
                    // Position entries are appended even when parseElementPosition returns null,
                    // so each list keeps one element per matching container.
                    results.barcodeFields.add(parseElementPosition(resultJSON, 62));
                    break;
                case 61:
                    results.mrzPositions.add(parseElementPosition(resultJSON, 61));
                    break;
                case 85:
                    results.documentTypes.add(parseElementPosition(resultJSON, 85));
                    break;
                default:
                    break;
            }
        }

        if (results.textResult != null) {
            // Sorting runs once after the loop, on whichever text result the last type-36 entry
            // left in place.
            results.textResult.sortByFieldType(false);
        }

        RegulaLog.d("Finished parsing raw results in " + (System.currentTimeMillis() - timestamp) + " ms");
        return results;
    }
}
