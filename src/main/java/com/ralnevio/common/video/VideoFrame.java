/*
 * Holds one NV21 camera frame with its time, orientation, camera side, size and target color
 * format, and produces the bytes the encoder queues. getVideoData rotates the data by orientation,
 * then converts it to the layout named by colorFormat; both steps run again on every call.
 */
package com.ralnevio.common.video;

import android.graphics.ImageFormat;
import android.media.MediaCodecInfo;

import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.Yuv420Util;

public class VideoFrame {

    public byte[] videoData;

    public long presentationTime;

    public int orientation;

    public boolean frontCamera;

    public int height;

    public int width;

    public int colorFormat;

    public byte[] getVideoData() {
        byte[] localData = videoData;

        // Orientation 0 turns the frame 90 degrees, or 270 for the front camera, and 1 turns it
        // 180 degrees; other values leave it as it is.
        if (orientation == 0) {
            if (frontCamera) {
                localData = CameraUtil.rotateYUV420Degree270(localData, getWidth(), getHeight());
            } else {
                localData = CameraUtil.rotateYUV420Degree90(localData, getWidth(), getHeight());
            }
        } else if (orientation == 1) {
            localData = CameraUtil.rotateYUV420Degree180(localData, getWidth(), getHeight());
        }

        // NV21 uses 12 bits per pixel, so a 1280x720 frame needs 1280*720*12/8 = 1382400 bytes.
        byte[] localOutputData = new byte[width * height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8];

        // Semi-planar, flexible and packed-planar targets go through Nv21ToYuv420SP, and planar
        // goes through Nv21ToI420. Any other format returns the rotated NV21 bytes unconverted.
        switch (colorFormat) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                Yuv420Util.Nv21ToYuv420SP(localData, localOutputData, width, height);
                localData = localOutputData;
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                Yuv420Util.Nv21ToI420(localData, localOutputData, width, height);
                localData = localOutputData;
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible:
                Yuv420Util.Nv21ToYuv420SP(localData, localOutputData, width, height);
                localData = localOutputData;
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                Yuv420Util.Nv21ToYuv420SP(localData, localOutputData, width, height);
                localData = localOutputData;
                break;
        }

        return localData;
    }

    public VideoFrame() { }

    public VideoFrame(byte[] videoData,
                      long presentationTime,
                      int orientation,
                      boolean frontCamera,
                      int outputWidth,
                      int outputHeight,
                      int colorFormat) {
        this.videoData = videoData;
        this.presentationTime = presentationTime;
        this.orientation = orientation;
        this.frontCamera = frontCamera;

        this.width = outputWidth;
        this.height = outputHeight;
        this.colorFormat = colorFormat;
    }

    public void setData(byte[] data) {
        videoData = data;
    }

    public void setPresentationTime(Long presentationTime) {
        // A missing timestamp becomes 0, which makes VideoEncoder advance by a fixed 1/30 s.
        this.presentationTime = presentationTime != null ? presentationTime : 0x00;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setFrontCamera(boolean isFrontCamera) {
        frontCamera = isFrontCamera;
    }

    public int getHeight() {
        return height;
    }

    public long getPresentationTime() {
        return presentationTime;
    }

    public int getWidth() {
        return width;
    }

    public void setColorFormat(int colorFormat) {
        this.colorFormat = colorFormat;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
