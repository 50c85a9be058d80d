package com.ralnevio.documentreader.api.params;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevio.common.utils.RegulaLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The Functionality class contains properties related to the camera settings  and behavior of some UI elements.
 */
public class Functionality {

    @NonNull
    public String btDeviceName;

    @Nullable
    public String cameraFrame;

    public boolean cameraTorchCheckDisabled;
    public boolean databaseAutoupdate;
    public int orientation;
    public boolean pictureOnBoundsReady;
    public boolean recordProcessingVideo;
    public int forcePagesCount;
    public boolean showCameraSwitchButton;
    public boolean showCaptureButton;
    public long showCaptureButtonDelayFromDetect;
    public long showCaptureButtonDelayFromStart;
    public boolean showChangeFrameButton;
    public boolean showCloseButton;
    public boolean showSkipNextPageButton;
    public boolean showTorchButton;
    public boolean skipFocusingFrames;
    public boolean startDocReaderForResult;
    /**
     * Seconds before RfidViewModel signals a timeout. Null by default; null or non-positive
     * disables it.
     */
    public Integer rfidTimeout;

    public boolean useAuthenticator;
    public boolean videoCaptureMotionControl;
    public int captureMode;
    public boolean displayMetaData;
    public int cameraWidth;
    public int cameraHeight;
    public boolean zoomEnabled;
    public float zoomFactor;
    public float exposure;
    public int cameraMode;
    public List<String> excludedCamera2Models;
    public boolean manualMultipageMode; //defines whether the next page of the document is captured manually

    /**
     * Fields not set here keep Java defaults of false, 0 or null, so rfidTimeout starts null and
     * forcePagesCount 0.
     */
    public Functionality() {
        this.btDeviceName = "Regula 0000";
        this.showCloseButton = true;
        this.showSkipNextPageButton = true;
        this.showCaptureButton = false;
        this.showTorchButton = true;
        this.skipFocusingFrames = true;
        this.displayMetaData = false;

        this.showCaptureButtonDelayFromDetect = 5;
        this.showCaptureButtonDelayFromStart = 10;

        this.captureMode = 0;
        this.zoomFactor = 1.f;

        this.cameraMode = 1;
        // Each instance gets its own list, but the editor copies this reference, so original and
        // edited end up sharing one list.
        this.excludedCamera2Models = new ArrayList<>();
        this.cameraWidth = 1920;
        this.cameraHeight = 1080;
        this.exposure = 0.f;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    /**
     * Begins editing process of functionality settings
     * @return Instance of editor
     */
    public FunctionalityEditor edit() {
        return new FunctionalityEditor(this);
    }

    /**
     * Online processing configuration; none is set here
     */
    @Nullable
    public OnlineProcessingConfig getOnlineProcessingConfiguration() {
        return null;
    }

    /**
     * Defines forced number of pages to be captured during session
     */
    public Integer getForcePagesCount() {
        // Boxes the int field, so this never returns null.
        return forcePagesCount;
    }

    /**
     * Returns the name of Bluetooth / BLE reader for connecting via SDK.
     * @return the name of the device for connecting via SDK.
     */
    @NonNull
    public String getBtDeviceName() {
        return btDeviceName;
    }

    /**
     * Returns the camera frame configuration defining the frame aspect ratio
     * @return The camera frame configuration defining aspect ratio
     */
    @Nullable
    public String getCameraFrame() {
        return cameraFrame;
    }

    /**
     * Defines whether database should be automatically updated
     */
    public boolean isDatabaseAutoupdate() {
        return databaseAutoupdate;
    }

    /**
     * Defines what page orientation SDK should expect during the capture session
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * Defines whether document position checking turned off and the picture should be taken immediately when document recognized (except Dual page spreads)
     */
    public boolean isPictureOnBoundsReady() {
        return pictureOnBoundsReady;
    }

    /**
     * Defines whether video processing recording turned on
     */
    public boolean doRecordProcessingVideo() {
        return recordProcessingVideo;
    }

    /**
     * Defines whether the button to switch between front and rear cameras is visible
     */
    public boolean isShowCameraSwitchButton() {
        return showCameraSwitchButton;
    }

    /**
     * Defines whether the button to capture an image is shown in the UI
     */
    public boolean isShowCaptureButton() {
        return showCaptureButton;
    }

    /**
     * Returns duration of allowed detecting document time
     */
    public long getShowCaptureButtonDelayFromDetect() {
        return showCaptureButtonDelayFromDetect;
    }

    /**
     * Returns duration of allowed scanning time
     */
    public long getShowCaptureButtonDelayFromStart() {
        return showCaptureButtonDelayFromStart;
    }

    /**
     * Defines whether the button to switch between different frame shapes is visible
     */
    public boolean isShowChangeFrameButton() {
        return showChangeFrameButton;
    }

    /**
     * Defines whether the button to close the scanner is visible
     */
    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    /**
     * Defines whether the button to switch to the next page is visible
     */
    public boolean isShowSkipNextPageButton() {
        return showSkipNextPageButton;
    }

    /**
     * Defines whether the button to control the camera flashlight is visible
     */
    public boolean isShowTorchButton() {
        return showTorchButton;
    }

    /**
     * Defines whether the document should be always recognized (disables the check for actual focusing and undistorted image)
     */
    public boolean isSkipFocusingFrames() {
        return skipFocusingFrames;
    }

    /**
     * Returns whether the component is launched with a startActivityForResult() method or not
     */
    public boolean getStartDocReaderForResult() {
        return startDocReaderForResult;
    }

    public boolean isUseAuthenticator() {
        return useAuthenticator;
    }

    public boolean isVideoCaptureMotionControl() {
        return videoCaptureMotionControl;
    }

    public boolean isDisplayMetaData() {
        return displayMetaData;
    }

    public int getCameraWidth() {
        return cameraWidth;
    }

    public int getCameraHeight() {
        return cameraHeight;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public float getZoomFactor() {
        return zoomFactor;
    }

    @Nullable
    public Integer getRfidTimeout() {
        return rfidTimeout;
    }

    public float getExposure() {
        return exposure;
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public List<String> getExcludedCamera2Models() {
        return this.excludedCamera2Models;
    }

    public boolean isCameraTorchCheckDisabled() {
        return cameraTorchCheckDisabled;
    }

    public boolean isManualMultipageMode() {
        return this.manualMultipageMode;
    }

    /**
     * True only when the optional BLE module class can be loaded.
     */
    public boolean isBTDeviceApiPresent() {
        try {
            Class.forName("com.ralnevio.btdevice.RegulaBleManager");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Changes go to a separate copy, edited; the original changes only when apply() copies them
     * back. Setters return the editor for chaining.
     */
    public static class FunctionalityEditor {

        public final Functionality original;
        public final Functionality edited;

        public FunctionalityEditor(@NonNull Functionality original) {
            this.original = original;
            // Starts from constructor defaults, then every field is overwritten from original.
            this.edited = new Functionality();

            copyFields(this.edited, original);
        }

        /**
         * Used in both directions: original to edited in the constructor, edited to original in
         * apply(). Arguments are (target, source). A field missing here is silently dropped by the
         * editor.
         */
        public static void copyFields(Functionality edited, Functionality original) {
            edited.showChangeFrameButton = original.isShowChangeFrameButton();
            edited.btDeviceName = original.getBtDeviceName();
            edited.cameraFrame = original.getCameraFrame();
            edited.databaseAutoupdate = original.isDatabaseAutoupdate();
            edited.orientation = original.getOrientation();
            edited.pictureOnBoundsReady = original.isPictureOnBoundsReady();
            edited.showCameraSwitchButton = original.isShowCameraSwitchButton();
            edited.showCaptureButton = original.isShowCaptureButton();
            edited.showCaptureButtonDelayFromDetect = original.getShowCaptureButtonDelayFromDetect();
            edited.showCaptureButtonDelayFromStart = original.getShowCaptureButtonDelayFromStart();
            edited.showCloseButton = original.isShowCloseButton();
            edited.showSkipNextPageButton = original.isShowSkipNextPageButton();
            edited.showTorchButton = original.isShowTorchButton();
            edited.skipFocusingFrames = original.isSkipFocusingFrames();
            edited.startDocReaderForResult = original.getStartDocReaderForResult();
            // useAuthenticator is copied only when the BLE module is present. Otherwise the thrown
            // exception is caught and logged, the target keeps its value, and copying continues.
            try {
                boolean useAuthenticator = original.isUseAuthenticator();
                try {
                    Class.forName("com.ralnevio.btdevice.RegulaBleManager");
                    edited.useAuthenticator = useAuthenticator;
                } catch (ClassNotFoundException e) {
                    throw new NullPointerException("BTDevice API is absent. You should include BTDevice API to your project for working with Mobile Authenticator functionality in your project.");
                }
            } catch (Exception e) {
                RegulaLog.e(e);
            }
            edited.videoCaptureMotionControl = original.isVideoCaptureMotionControl();
            edited.captureMode = original.getCaptureMode();
            edited.displayMetaData = original.isDisplayMetaData();
            edited.cameraWidth = original.getCameraWidth();
            edited.cameraHeight = original.getCameraHeight();
            edited.zoomEnabled = original.isZoomEnabled();
            edited.zoomFactor = original.getZoomFactor();
            // A null source leaves the target's timeout as it was, so apply() cannot clear it back
            // to null.
            if (original.getRfidTimeout() != null)
                edited.rfidTimeout = original.getRfidTimeout();
            edited.exposure = original.getExposure();
            edited.cameraMode = original.getCameraMode();
            // The list is shared, not copied.
            edited.excludedCamera2Models = original.getExcludedCamera2Models();
            edited.cameraTorchCheckDisabled = original.isCameraTorchCheckDisabled();
            edited.recordProcessingVideo = original.doRecordProcessingVideo();
            edited.manualMultipageMode = original.isManualMultipageMode();
            // The result is discarded and is always null here.
            original.getOnlineProcessingConfiguration();
            // Only a positive page count is copied; zero or negative leaves the target's value, so
            // apply() cannot reset it to 0. getForcePagesCount never returns null, so the null
            // check always passes.
            if (original.getForcePagesCount() != null && original.getForcePagesCount() > 0) {
                edited.forcePagesCount = original.getForcePagesCount();
            }
        }

        /**
         * Saves changes to Functionality
         */
        public void apply() {
            // Copies every field from edited, so changes made on original after edit() are
            // overwritten.
            copyFields(original, edited);
        }

        /**
         * Defines whether the button to switch between front and rear cameras is visible
         * @param showCameraSwitchButton button state
         * @return Instance of editor
         */
        public FunctionalityEditor setShowCameraSwitchButton(boolean showCameraSwitchButton) {
            edited.showCameraSwitchButton = showCameraSwitchButton;

            return this;
        }

        /**
         * Defines whether the button to close the scanner is visible
         * @param showCloseButton button state
         * @return Instance of editor
         */
        public FunctionalityEditor setShowCloseButton(boolean showCloseButton) {
            edited.showCloseButton = showCloseButton;

            return this;
        }

        /**
         * Defines whether the button to control the camera flashlight is visible
         * @param showTorchButton button state
         * @return Instance of editor
         */
        public FunctionalityEditor setShowTorchButton(boolean showTorchButton) {
            edited.showTorchButton = showTorchButton;

            return this;
        }

        /**
         * Defines whether the button to capture an image is shown in the UI
         * @param showCaptureButton button's visible state
         * @return Instance of the editor
         */
        public FunctionalityEditor setShowCaptureButton(boolean showCaptureButton) {
            edited.showCaptureButton = showCaptureButton;

            return this;
        }

        /**
         * Camera frame orientation (portrait or landscape).
         * @param orientation – frame orientation
         * @return Instance of the editor
         */
        public FunctionalityEditor setOrientation(int orientation) {
            edited.orientation = orientation;

            return this;
        }

        /**
         * Set UI frame configuration how it will display on the camera dialog
         *
         * @param cameraFrame – frame configuration string
         * @return Instance of the editor
         */
        public FunctionalityEditor setCameraFrame(String cameraFrame) {
            edited.cameraFrame = cameraFrame;

            return this;
        }
    }

}
