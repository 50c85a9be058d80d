/*
 * Abstract camera fragment that keeps the shared camera state (zoom, preview size, focus, torch
 * and capture flags) and leaves device access to subclasses through abstract methods. The
 * lifecycle drives the camera: onResume opens it and onPause releases it. A capture runs
 * takePicture, then an optional centre autofocus with retries, then makePhoto, and finally
 * onPictureTaken, which hands the bitmap over and clears the flags. Each completed autofocus
 * schedules a delayed return to continuous focus, which a new autofocus or a release cancels.
 * Preview frames reach the host activity's CameraCallbacks through notifyWithFrame.
 */
package com.ralnevio.common;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.CameraZoomUtil;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.PictureResultListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * @hide
 */
public abstract class RegCameraFragment extends Fragment {

    /**
     * Delay in milliseconds (2000) between a completed autofocus and the call to
     * continuousFocusReset.
     */
    private static final int CONTINIOUS_FOCUS_RESET_TIME = 2 * 1000;

    public View previewView;
    public int zoom = 0;
    public int maxZoom = 0;
    public float zoomRatio = 1.0f;
    /**
     * Ratios per zoom step, scaled by 100: getZoomRatio turns an entry of 150 at index zoom into
     * 1.5.
     */
    public List<Integer> zoomRatios = new ArrayList<>();
    public boolean zoomSupported;
    public int previewWidth;
    public int previewHeight;
    public boolean fullScreenPreview;
    public boolean takingPicture;
    /**
     * In the code shown, this lock is taken only in onAttach.
     */
    public final Object cameraLock = new Object();
    /**
     * Defaults to 1920x1080; setPreviewSize overrides only positive values.
     */
    public int requestedPreviewWidth = 1920;
    public int requestedPreviewHeight = 1080;
    /**
     * releaseCameraAndPreview drops every pending callback and message on this handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable focusResetTask;
    public boolean fixedFps;
    public boolean exposureStable;
    public boolean focusMoving;
    public boolean torchAvailable;
    public boolean zoomActive;
    public int cameraOrientation;
    public int cameraFacing;
    public boolean frameEnabled;
    public boolean autoFocusAvailable;

    /**
     * Stays -1 until onCreate reads the "cameraID" argument or switchCamera sets an id.
     */
    public int cameraId = -1;

    public final int defaultFocusWeight = 1;

    public static class Area {
        public final Rect rect;
        public final int weight;

        public Area(Rect rect, int weight) {
            this.rect = rect;
            this.weight = weight;
        }
    }

    public interface AutoFocusCallback {
        void onAutoFocus(boolean success);
    }

    public interface ShutterCallback {
    }

    public interface PictureCallback {
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the fragment; it carries the focus reset task.
     */
    public final Handler focusHandler = new Handler();
    public CameraCallbacks cameraCallbacks;
    public PictureCallback pictureCallback;
    /**
     * Counts failed focus results during one capture; onPictureTaken resets it.
     */
    public int autoFocusAttempts = 0;
    public AutoFocusCallback autoFocusCallback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        synchronized (cameraLock) {
            // The host activity must implement CameraCallbacks, otherwise this cast throws
            // ClassCastException.
            cameraCallbacks = (CameraCallbacks) getActivity();
            takingPicture = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps these state fields across configuration changes such as
        // rotation.
        setRetainInstance(true);
        if (getArguments() != null) {
            cameraId = getArguments().getInt("cameraID");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getViewResourceId(), container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once this is null, notifyWithFrame stops delivering frames.
        cameraCallbacks = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCameraAndPreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        openCameraAndPreview();
    }

    /**
     * The pending callback is cast to PictureResultListener, so it must implement that interface.
     * Clearing takingPicture at the end lets the next capture start.
     */
    public void onPictureTaken(Bitmap bitmap) {
        if (pictureCallback != null) {
            ((PictureResultListener) pictureCallback).onPictureResult(bitmap);
        }
        pictureCallback = null;
        autoFocusAttempts = 0;
        takingPicture = false;
    }

    public abstract void updateFrameResolutionSize(boolean requestSize);

    public abstract boolean isMaxPreviewSize();

    public abstract void continuousFocusReset();

    public abstract void cameraConfigLocker(boolean exposureLock, boolean whiteBalanceLock);

    public abstract void releaseCamera();

    public abstract void openCameraAndPreview();

    public abstract Float getSensorExposureTime();

    public abstract Float getSensorFrameDuration();

    public abstract Integer getSensorSensitivity();

    public abstract int getViewResourceId();

    public abstract void setZoom(int zoom);

    public abstract void makePhoto(ShutterCallback shutterCallback);

    public abstract void tryAutoFocus(List<Area> focusWeights);

    public final boolean isFullScreenPreview() {
        return fullScreenPreview;
    }

    public abstract int getFrameWidth();

    public abstract int getFrameHeight();

    public abstract int getPictureWidth();

    public abstract int getPictureHeight();

    public abstract boolean isUpdateSettingsCompleted();

    public abstract boolean isUpdateResolutionCompleted();

    public boolean isExposureStable() {
        return exposureStable;
    }

    public boolean isFocusMoving() {
        return focusMoving;
    }

    public void setupFocusFlags(boolean success) {
        this.focusMoving = !success;
    }

    /**
     * Computes default camera zoom from the requested zoom ratio. Returns zero if zoom can`t be computed
     *
     * @return zoom to be set
     */
    public int getDefaultZoom() {
        // Ratios of 1 or below give 0; otherwise CameraZoomUtil maps the ratio to a zoom index, a
        // result of 1 or less or an empty ratio list gives 0, and the rest is clamped, e.g.
        // computed 12 with maxZoom 8 gives 8.
        if (zoomRatio <= 1)
            return 0;
        int computedZoom = CameraZoomUtil.getZoomFactor(this, zoomRatio);
        if (computedZoom <= 1 || zoomRatios == null || zoomRatios.size() == 0)
            return 0;
        return Math.min(computedZoom, getMaxZoom());
    }

    /**
     * Clamps to the range 1 to 10, so 0.5 becomes 1, 15 becomes 10 and 2.5 is kept; the new zoom
     * is applied immediately only while zoomActive.
     */
    public void setZoomRation(float ratio) {
        if (ratio >= 1) {
            zoomRatio = Math.min(ratio, 10);
        } else {
            zoomRatio = 1;
        }
        if (zoomActive)
            setZoom(getDefaultZoom());
    }

    /**
     * Starts auto focus and triggers callback after it's completion. If callback is specified, calls callback immediately after focus
     *
     * @param callback callback to be triggered after auto focus completion
     */
    public final void autoFocus(Point point, @Nullable AutoFocusCallback callback) {
        // Clearing the pending reset and the old callback first means an earlier request's
        // callback is never invoked for this focus.
        cancelAutoFocus();
        autoFocusCallback = callback;
        List<Area> areas = getFocusAreas(point);
        tryAutoFocus(areas);
    }

    public void autoFocusCompleted(boolean success) {
        // Focus is marked as not moving whatever the outcome, while success goes to the callback.
        setupFocusFlags(true);
        notifyAutoFocusCallback(success);
        focusResetTask = new Runnable() {
            @Override
            public void run() {
                RegulaLog.d("Reset continuous focus");
                // Cleared before the reset so removePendingContinuousFocusReset does not try to
                // remove a task that has already run.
                focusResetTask = null;
                continuousFocusReset();
            }
        };
        // Reset continuous focus after some time
        focusHandler.postDelayed(focusResetTask, CONTINIOUS_FOCUS_RESET_TIME);
    }

    public void notifyAutoFocusCallback(boolean success) {
        if (autoFocusCallback != null) {
            autoFocusCallback.onAutoFocus(success);
        }
        // The callback fires at most once per autofocus request.
        autoFocusCallback = null;
    }

    public void removePendingContinuousFocusReset() {
        if (focusResetTask != null) {
            focusHandler.removeCallbacks(focusResetTask);
            focusResetTask = null;
        }
    }

    public boolean isFacingCamera() {
        return getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Cancels current auto focus
     */
    public void cancelAutoFocus() {
        removePendingContinuousFocusReset();
        autoFocusCallback = null;
    }

    public List<Area> getFocusAreas(Point point) {
        // Passes the point, then preview height before width, the front-facing flag, and whether
        // this is a Camera2Fragment.
        return CameraUtil.getFocusAreas(point.x, point.y, getPreviewHeight(), getPreviewWidth(), isFacingCamera(), this instanceof Camera2Fragment);
    }

    public final void takePicture(ShutterCallback callback, PictureCallback pictureCallback) {
        // A call during a running capture is ignored, so it cannot replace that capture's
        // pictureCallback.
        if (takingPicture) {
            return;
        }
        this.pictureCallback = pictureCallback;
        takePicture(callback);
    }

    public void takePicture(final ShutterCallback callback) {
        if (takingPicture) {
            return;
        }
        // Set before focusing, which also makes notifyWithFrame drop preview frames for the whole
        // capture.
        takingPicture = true;
        if (autoFocusAvailable) {
            // Focuses at the preview centre, using half the height as x and half the width as y.
            autoFocus(new Point(getPreviewHeight() / 2, getPreviewWidth() / 2), new AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success) {
                    // Up to three focus attempts: failures one and two raise the counter to 1 and
                    // 2 and retry, and the third failure makes it 3, which exceeds 2, so the photo
                    // is taken unfocused.
                    if (success || ((++autoFocusAttempts) > 2))
                        makePhoto(callback);
                    else
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                takingPicture = false;
                                takePicture(callback);
                            }
                        });
                }
            });
            return;
        }
        makePhoto(callback);
    }

    public final ByteBuffer getByteBuffer(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    /**
     * Release camera and it`s preview
     * Releases:
     * Stops notify frames
     * Resets torch state to default
     * Closes camera
     * Resets fragment flags
     */
    public void closeCamera() {
        // Same as releaseCameraAndPreview.
        releaseCameraAndPreview();
    }

    public final void switchCamera(int id) {
        releaseCameraAndPreview();
        cameraId = id;
        openCameraAndPreview();
        // The focus and exposure flags are cleared only after the new camera has been opened.
        exposureStable = false;
        focusMoving = false;
    }

    public void releaseCameraAndPreview() {
        // Frame delivery is disabled and the torch is turned off before releaseCamera runs; the
        // pending focus reset is removed last.
        mainHandler.removeCallbacksAndMessages(null);
        frameEnabled = false;
        flashLight(false);
        releaseCamera();
        removePendingContinuousFocusReset();
    }

    /**
     * Sets requested width and height of preview and frames
     * Non-positive values are ignored
     */
    public final void setPreviewSize(int width, int height) {
        if (width > 0) {
            this.requestedPreviewWidth = width;
        }
        if (height > 0) {
            this.requestedPreviewHeight = height;
        }
    }

    public final int getZoom() {
        return zoom;
    }

    public final int getMaxZoom() {
        return maxZoom;
    }

    public final float getZoomRatio() {
        // With no ratio list the ratio is 1; otherwise the entry at the current zoom index is
        // divided by 100.
        if (getZoomRatios() == null || getZoomRatios().size() == 0)
            return 1;
        else
            return getZoomRatios().get(getZoom()) / 100.f;
    }

    public final int getCamId() {
        return cameraId;
    }

    public final int getCameraOrientation() {
        return cameraOrientation;
    }

    public final int getCameraFacing() {
        return cameraFacing;
    }

    public abstract boolean isFlashLightOn();

    public abstract void flashLight(boolean on);

    public final boolean checkIfTorchAvailable() {
        return torchAvailable;
    }

    public final boolean checkIsAutoFocusAvailable() {
        return autoFocusAvailable;
    }

    public final List<Integer> getZoomRatios() {
        return zoomRatios;
    }

    public final boolean isZoomSupported() {
        return zoomSupported;
    }

    public final int getPreviewWidth() {
        // Reads 0 until previewView is set, whatever previewWidth holds.
        return previewView == null ? 0 : previewWidth;
    }

    public final int getPreviewHeight() {
        return previewView == null ? 0 : previewHeight;
    }

    public ByteBuffer getFrameBuffer(int width, int height) {
        // Size is width * height * bitsPerPixel / 8; for a 12-bit format such as NV21 at 1920x1080
        // that is 3,110,400 bytes.
        final int bitsPerPixel = ImageFormat.getBitsPerPixel(getFrameFormat());
        return ByteBuffer.wrap(new byte[width * height * bitsPerPixel / Byte.SIZE]);
    }

    public void notifyWithFrame(byte[] frame) {
        // Frames are dropped when there are no callbacks, when frames are disabled, or while a
        // picture is being taken.
        if (cameraCallbacks != null && frameEnabled && !takingPicture)
            cameraCallbacks.onFrame(frame);
    }

    public abstract int getFrameFormat();

    /**
     * Note the parameter order: screenHeight comes before screenWidth. Example: a 1920x1080 screen
     * (ratio 1.78) with a 1440x1080 destination (ratio 1.33) differs by more than 0.1, so the
     * width becomes 1.33 * 1080 = 1440, which fits in 1920, giving 1440x1080.
     */
    public void setupPreviewLayoutParams(View preview, int screenHeight, int screenWidth, int dstWidth, int dstHeight) {
        final double screenRatio = (double) screenWidth / screenHeight;
        final double optRatio = (double) dstWidth / dstHeight;
        final double ratioDiff = Math.abs(screenRatio - optRatio);
        int resultWidth;
        int resultHeight;
        if (ratioDiff > 0.1) {
            double temp = optRatio * screenHeight;
            if (screenWidth >= temp) {
                resultWidth = (int) temp;
                resultHeight = screenHeight;
            } else {
                resultWidth = screenWidth;
                resultHeight = (int) (screenWidth / optRatio);
            }
        } else {
            resultWidth = screenWidth;
            resultHeight = screenHeight;
            // Ratios within 0.1 of each other fill the whole screen.
            fullScreenPreview = true;
        }

        ViewGroup.LayoutParams params = preview.getLayoutParams();
        // In portrait, width and height are swapped in both the layout params and the stored
        // preview size.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.width = resultHeight;
            previewWidth = resultHeight;
            params.height = resultWidth;
            previewHeight = resultWidth;
        } else {
            params.width = resultWidth;
            previewWidth = resultWidth;
            params.height = resultHeight;
            previewHeight = resultHeight;
        }
        preview.setLayoutParams(params);
    }

    /**
     * Set fixed fps usage mode
     */
    public void setFixedFps(boolean useFixedFps) {
        // Only stores the flag here.
        this.fixedFps = useFixedFps;
    }
}
