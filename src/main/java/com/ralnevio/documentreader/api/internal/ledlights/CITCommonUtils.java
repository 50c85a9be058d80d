/*
 * Maps a requested camera kind ("back", "front" or "infrared") to a camera index. It scans every
 * camera the Camera API reports and classifies each one by its facing and sensor orientation. The
 * loop only records which kinds exist. The returned index is then worked out from those flags,
 * assuming the kinds are numbered in the order back, front, infrared.
 */
package com.ralnevio.documentreader.api.internal.ledlights;

import android.hardware.Camera;
import android.util.Log;

import helpers.MoshiAdapterHelper;

public abstract class CITCommonUtils {


    /*
     * aim: get the cameraID
     * @type: String  "back" "front" "infrared"
     * @return: int
     */
    public static int getCameraId(String type) {
        // -1 means not found and is returned whenever the requested kind is absent or the type
        // string is not one of the three handled values.
        int cameraId = -1;
        int cameraCount = Camera.getNumberOfCameras();
        boolean cameraBackIsExist = false;
        boolean cameraFrontIsExist = false;
        boolean cameraInfraredIsExist = false;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        MoshiAdapterHelper.logValue("numberOfCameras:", cameraCount, "vlog");
        for (int i = 0; i < cameraCount; i++) {
            Log.d("vlog", "cameraInfo.orientation：" + cameraInfo.orientation);
            Camera.getCameraInfo(i, cameraInfo);
            // Orientation tells apart cameras with the same facing: back at 270 counts as the back
            // camera, back at 90 as infrared, and front at 90 as front; back at 180 is only logged
            // and sets no flag.
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK && cameraInfo.orientation == 270) {
                cameraBackIsExist = true;
                MoshiAdapterHelper.logValue("backExist:", i, "vlog");
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && cameraInfo.orientation == 90) {
                cameraFrontIsExist = true;
                MoshiAdapterHelper.logValue("frontExist:", i, "vlog");
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK && cameraInfo.orientation == 90) {
                cameraInfraredIsExist = true;
                MoshiAdapterHelper.logValue("infraredExist:", i, "vlog");
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK && cameraInfo.orientation == 180) {
                MoshiAdapterHelper.logValue("irisExist:", i, "vlog");
            }
            Log.d("vlog", "facing:" + cameraInfo.facing);
            Log.d("vlog", "orientation:" + cameraInfo.orientation);
            Log.d("CITCommonUtils", "cameraInfo.facing = " + cameraInfo.facing + " cameraInfo.orientation = " + cameraInfo.orientation);
        }
        // The result is a position among the kinds present, not the loop index i: for example,
        // with back and infrared present but no front, "infrared" yields 1. A null type throws
        // NullPointerException here.
        if (type.equals("back")) {
            if (cameraBackIsExist) {
                cameraId = 0;
            }
        } else if (type.equals("front")) {
            if (cameraFrontIsExist) {
                if (cameraBackIsExist) {
                    cameraId = 1;
                } else {
                    cameraId = 0;
                }
            }
        } else if (type.equals("infrared")) {
            //There is the infrared camera.
            if (cameraInfraredIsExist) {
                if (cameraBackIsExist) {
                    if (cameraFrontIsExist) {
                        cameraId = 2;
                    } else {
                        cameraId = 1;
                    }
                } else {
                    // without a back camera the id depends only on the front camera
                    cameraId = cameraFrontIsExist ? 1 : 0;
                }
            } else {
                cameraId = -1;
            }
        }
        Log.d("CITCommonUtils", "getCameraId(), type = " + type + "  cameraId = " + cameraId);
        return cameraId;
    }
}
