/*
 * Fills an ImageInputParam from a camera frame: its sizes, sensor readings, a rotation in degrees
 * and a compression ratio. It also maps a rectangle from camera-bitmap pixels to image-bitmap
 * pixels. Both methods are static and share no state.
 */
package com.ralnevio.documentreader.api.internal.utils;

import android.graphics.Rect;

import com.ralnevio.common.RegCameraFragment;
import com.ralnevio.common.enums.LayoutOrientation;
import com.ralnevio.documentreader.api.internal.params.ImageInputParam;

public abstract class ImageInputParamHelper {
    public static ImageInputParam getParams(RegCameraFragment camera, int bitmapWidth, int bitmapHeight, int cameraOrientation, int deviceRotation, int compressRatio) {
        ImageInputParam imageInputParam = new ImageInputParam(bitmapWidth, bitmapHeight, cameraOrientation);
        Integer iso = camera.getSensorSensitivity();
        Float frameDuration = camera.getSensorFrameDuration();
        Float exposure = camera.getSensorExposureTime();

        // Sensor readings the camera does not report are stored as -1.
        imageInputParam.k = iso != null ? iso : -1;
        imageInputParam.j = frameDuration != null ? frameDuration : -1.0;
        imageInputParam.i = exposure != null ? exposure : -1.0;
        int cameraFacing = camera.getCameraFacing();
        // For facing value 1, the rotation is device degrees minus sensor orientation; otherwise
        // it is the negated sum. Java's % keeps the sign, so -90 % 360 stays -90.
        if (cameraFacing == 1) {

            imageInputParam.h = (LayoutOrientation.getDegreeValue(deviceRotation) - camera.getCameraOrientation()) % 360;
        } else {
            imageInputParam.h = -camera.getCameraOrientation() - LayoutOrientation.getDegreeValue(deviceRotation);
        }

        imageInputParam.l = compressRatio;

        // Only three values are remapped to an equal angle: -270 to 90, 270 to -90 and -180 to 0.
        // For example, orientation 270 with device rotation 0 in the second branch gives -270,
        // which is stored as 90.
        if(imageInputParam.h == -270) {
            imageInputParam.h = 90;
        } else if(imageInputParam.h == 270) {
            imageInputParam.h = -90;
        } else if(imageInputParam.h == -180) {
            imageInputParam.h = 0;
        }

        return imageInputParam;
    }

    /**
     * Image height comes before width in the parameters. Each edge scales by the image-to-camera
     * size on its axis, so camera width 1000 and image width 500 map left 200 to 100. Results are
     * truncated, top and left are clamped at 0, bottom at a and right at b.
     */
    public static void setFrameSizeBaseOnCameraRect(ImageInputParam param, Rect cameraRect, int imageBitmapHeight, int imageBitmapWidth, int cameraBitmapWidth, int cameraBitmapHeight) {
        float widthCoef = (float)imageBitmapWidth / (float)cameraBitmapWidth;
        float heightCoef = (float)imageBitmapHeight / (float)cameraBitmapHeight;

        param.g = (int)(cameraRect.top * heightCoef);
        param.e = (int)(cameraRect.bottom * heightCoef);
        param.d = (int)(cameraRect.left * widthCoef);
        param.f = (int)(cameraRect.right * widthCoef);

        if (param.g < 0)
            param.g = 0;
        if (param.e > param.a)
            param.e = param.a;
        if (param.d < 0)
            param.d = 0;
        if (param.f > param.b)
            param.f = param.b;
    }
}
