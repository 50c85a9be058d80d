package aero.ies.passengeridentity.mobilesdk.util;

import aero.ies.passengeridentity.mobilesdk.log.Logger;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

/**
 * This class contains some utility method for use with the device's camera
 */
public class CameraUtil {

    /**
     * Checks if the device supports the Camera2 API or not
     * @param context Any app context
     * @return true/false - does the device support Camera2
     */
    public synchronized static boolean isCamera2Supported(Context context) {

        // check if device is above Lollipop
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Below LOLLIPOP, the camera2 classes used by hasHardwareLevelSupport are not present,
            // so the check must stay behind this version test.
            return hasHardwareLevelSupport(context);
        }
        else {
            return false;
        }
    }

//region Private Methods
    /**
     * Checks if the camera device has hardware level support for the camera2 API
     * @param context Any application context
     * @return true/false - does the device has native level support for Camera2
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private synchronized static boolean hasHardwareLevelSupport(Context context) {

        boolean hasSupport = false;

        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

        try {

            for (String cameraId : manager.getCameraIdList()) {

                // we want to check the back camera
                if (Integer.parseInt(cameraId) == 0) {
                    CameraCharacteristics cameraInfo = manager.getCameraCharacteristics(cameraId);

                    // check the hardware level reported by the camera
                    int supportedLevel = cameraInfo.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                    // Any level other than LIMITED or LEGACY counts as supported, including FULL.
                    hasSupport = supportedLevel != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED
                            && supportedLevel != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
                    break;
                }
            }
        }
        catch (Exception e) {
            Logger.error("Exception checking Camera2 compatibility!", null, e);
        }

        // Stays false when no camera has id 0 or when any exception is caught.
        return hasSupport;
    }
//endregion
}
