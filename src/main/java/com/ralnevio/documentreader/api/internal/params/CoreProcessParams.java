/*
 * Assembles the single JSON string sent to the core engine for one processing request. It includes
 * image input settings, optional image strings wrapped as List[].ImageData.image, a database
 * auto-update flag, the process parameters, face metadata and the reader's tag. It reads and
 * briefly modifies the caller's ProcessParam, so the image fields are applied before getCoreJson
 * serializes it.
 */
package com.ralnevio.documentreader.api.internal.params;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.internal.utils.JsonUtil;
import com.ralnevio.documentreader.api.params.Functionality;
import com.ralnevio.documentreader.api.params.OnlineProcessingConfig;
import com.ralnevio.documentreader.api.params.ProcessParam;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CoreProcessParams {

    public static String getCoreProcessParams(ImageInputParam imageInputParam, ProcessParam processParam, Functionality functionality, String binaryImage) {
        // Single-image overload: a null image produces no List entry, and no online config is
        // passed.
        return getCoreProcessParams(imageInputParam, processParam, functionality, null, binaryImage != null ? new String[]{binaryImage} : null);
    }
    public static String getCoreProcessParams(ImageInputParam imageInputParam, ProcessParam processParam, Functionality functionality, OnlineProcessingConfig processingConfig, String[] binaryImages) {
        JSONObject jsonObject = new JSONObject();

        // need to save to restore after
        boolean saveFlagForRestore = processParam.doFlipYAxis;
        // The image's saveFlag replaces doFlipYAxis only for the getCoreJson call below, and the
        // saved value is written back before returning. uvTorchPresent is copied from enabledFlag
        // and stays on the caller's object.
        if (imageInputParam != null) {
            JsonUtil.safePutKeyValue(jsonObject, "imageInputParam", imageInputParam.toJson());
            JsonUtil.safePutKeyValue(jsonObject, "cameraType", imageInputParam.cameraType);

            processParam.uvTorchPresent = imageInputParam.enabledFlag;
            processParam.doFlipYAxis = imageInputParam.saveFlag;
        }

        // An empty array is treated like null, so the List key is left out.
        if (binaryImages != null && binaryImages.length > 0) {
            JSONArray array = new JSONArray();

            for (String bImage : binaryImages) {
                JSONObject data = new JSONObject();
                JSONObject imageData = new JSONObject();
                JsonUtil.safePutKeyValue(imageData, "image", bImage);
                JsonUtil.safePutObjectValue(data, "ImageData", imageData);
                array.put(data);
            }
            JsonUtil.safePutObjectValue(jsonObject, "List", array);
        }
        // functionality must not be null. The flag is sent as the string "true" rather than a JSON
        // boolean, and it is left out instead of being sent as false.
        if(functionality.isDatabaseAutoupdate()) {
            JsonUtil.safePutKeyValue(jsonObject, "dbAutoUpdate", String.valueOf(true));
        }

        JsonUtil.safePutKeyValue(jsonObject, "processParam", processParam.getCoreJson());

        if (processParam.faceMetaData != null && processParam.faceMetaData.length > 0) {
            final JSONArray arr = new JSONArray();

            for (FaceMetaData metaData : processParam.faceMetaData) {
                arr.put(metaData.toJsonObject());
            }

            // A JSONException here is only logged, and the rest of the request is still built and
            // returned.
            try {
                jsonObject.put("faceMetadata", arr);
            } catch (JSONException e) {
                RegulaLog.e(e);
            }
        }


        JsonUtil.safePutObjectValue(jsonObject, "tag", DocumentReader.Instance().tag);
        // restore
        processParam.doFlipYAxis = saveFlagForRestore;

        return jsonObject.toString();
    }
}
