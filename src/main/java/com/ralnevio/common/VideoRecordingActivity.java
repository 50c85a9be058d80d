/*
 * Abstract activity that feeds camera frames from cameraFragment into a VideoEncoder while
 * recording is on. setupVideoEncoderSettings sets the output size from the fragment's frame size
 * and tells the encoder whether the phone is horizontal. addFrameToEncoder sends each frame with
 * the milliseconds since the previous one, and a "finishActivity" broadcast completes encoding
 * with encodeResult. Each encoder method does nothing while videoEncoder is null.
 */
package com.ralnevio.common;

import android.content.Intent;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.common.video.VideoEncoder;

/**
 * @hide
 */
public abstract class VideoRecordingActivity extends CommonBaseActivity {

    public VideoEncoder videoEncoder;
    public int encodeResult = 0;

    public RegCameraFragment cameraFragment;

    public long lastFrameTime = 0;

    public int displayRotation = -1;
    public boolean recording = false;

    public void setupVideoEncoderSettings() {
        if (videoEncoder == null)
            return;
        // Reset so that the first frame after setup is sent with a delay of 0.
        lastFrameTime = 0;
        videoEncoder.setOutputSize(cameraFragment.getFrameWidth(), cameraFragment.getFrameHeight());
        // Horizontal means a sensor orientation of 90 or 270 together with a display rotation of
        // 0.
        videoEncoder.setPhoneHorizontal((cameraFragment.getCameraOrientation() == 90 || cameraFragment.getCameraOrientation() == 270) && displayRotation == 0);
    }

    public void addFrameToEncoder(byte[] bytes) {
        if (videoEncoder == null)
            return;
        // A displayRotation of -1 means the rotation is not yet known, and frames are dropped
        // until it is set.
        if (recording && displayRotation != -1) {
            long frameDelay = 0;
            // The first frame gets a delay of 0; frames arriving 33 ms apart afterwards pass 33.
            if (lastFrameTime > 0) {
                frameDelay = System.currentTimeMillis() - lastFrameTime;
                RegulaLog.d("Performance: Time between video frames " + frameDelay);
            }
            lastFrameTime = System.currentTimeMillis();
            // A facing of 1 is Camera.CameraInfo.CAMERA_FACING_FRONT.
            videoEncoder.addFrame(bytes, frameDelay, displayRotation, cameraFragment.getCameraFacing() == 1);
        }
    }

    public void completeVideoEncoder() {
        RegulaLog.d("Complete video encode");
        if (videoEncoder != null)
            videoEncoder.finishEncode(encodeResult);
    }

    @Override
    public void performBroadcast(Intent intent) {
        String action = intent.getAction();
        if (action == null || action.isEmpty())
            return;
        // Encoding is completed before the base class handles the same broadcast.
        if (action.equals("finishActivity"))
            completeVideoEncoder();
        super.performBroadcast(intent);
    }
}
