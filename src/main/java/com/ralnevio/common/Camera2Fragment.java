/*
 * Runs a Camera2 preview inside the fragment. openCameraAndPreview starts two handler threads;
 * openCamera then picks the first back-facing camera when no id is set, chooses a preview size
 * matching the requested aspect ratio, and opens the device. Once the device opens, one capture
 * session feeds both the texture view and a YUV ImageReader from a single repeating request built
 * from the shared requestBuilder. Focus, zoom, exposure, torch and lock changes edit
 * requestBuilder and re-issue that request, while captureCallback reads every result according to
 * captureState. releaseCamera tears all of this down and resets the flags so the open sequence can
 * run again.
 */
package com.ralnevio.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.ImageReader.OnImageAvailableListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Range;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;
import android.view.TextureView;
import android.view.TextureView.SurfaceTextureListener;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralnevio.common.utils.Camera2Image;
import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.PictureResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Camera2Fragment extends RegCameraFragment {

    public TextureView textureView;
    public CameraManager cameraManager;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public Size previewSize;
    public Surface previewSurface;
    public CaptureRequest.Builder requestBuilder;
    public ImageReader imageReader;
    public CameraCharacteristics cameraCharacteristics;
    /**
     * Holds IDLE_STATE, FOCUS_STATE or PICTURE_STATE. captureCallback branches on it for every
     * result, and the image listener copies it into each frame task.
     */
    public int captureState;
    /**
     * The texture view's measured size, read after layout in onViewCreated and passed to
     * setupPreviewLayoutParams when the camera opens. Both stay 0 until that posted runnable has
     * run.
     */
    public int measuredWidth, measuredHeight;

    /**
     * Device state callbacks, session callbacks, capture results and image-available events all
     * run on this thread's looper.
     */
    public Handler cameraHandler;
    public HandlerThread cameraThread;

    /**
     * Runs FrameProcessingTask for each accepted frame. When this is null, the image listener
     * converts the frame but does not post it.
     */
    public Handler frameHandler;
    public HandlerThread frameThread;

    /**
     * Used only to log the time between consecutive images.
     */
    public long lastFrameTime;
    public Size[] supportedSizes;
    /**
     * Cleared when a frame is handed to the frame thread. While it is false, every new image is
     * closed and dropped. releaseCamera sets it back to true.
     */
    public boolean readyForFrame = true;

    /**
     * Keeps the last AF and AE metering regions and the crop region written into requestBuilder.
     */
    public final CameraSettings cameraSettings = new CameraSettings();

    /**
     * Values for captureState. The switch in captureCallback also has a case for 1, which has no
     * named constant.
     */
    private final static int IDLE_STATE = 0;
    private final static int FOCUS_STATE = 2;
    private final static int PICTURE_STATE = 3;

    /**
     * Counts consecutive capture results whose ISO equals lastIso. Once the count passes 3,
     * exposureStable is set. releaseCamera resets both fields to 0.
     */
    public int stableExposureCount = 0;
    public int lastIso;
    /**
     * Exposure time and frame duration in seconds (converted from nanoseconds) and ISO, refreshed
     * only by results that arrive while captureState is IDLE_STATE. They stay null until such a
     * result arrives.
     */
    public Float sensorExposureTime, sensorFrameDuration;
    public Integer sensorSensitivity;
    /**
     * Lets StateActionTask be posted only once per camera open. releaseCamera clears it.
     */
    public boolean firstFrameReceived = false;

    @Override
    public int getViewResourceId() {
        return R.layout.reg_fragment_camera2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once and needs an attached activity. openCamera and applyZoom both use it.
        cameraManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textureView = view.findViewById(R.id.texture);
        previewView = view.findViewById(R.id.previewParent);

        // Posting defers the read until after the view has been laid out. Reading the size right
        // away could give 0.
        textureView.post(new Runnable() {
            @Override
            public void run() {
                measuredHeight = textureView.getMeasuredHeight();
                measuredWidth = textureView.getMeasuredWidth();
            }
        });
    }

    @Override
    public void openCameraAndPreview() {
        // Each call creates new threads and handlers and overwrites the previous references.
        // releaseCamera quits them, so opening and releasing are expected to alternate.
        cameraThread = new HandlerThread("camera_background_thread", Thread.MAX_PRIORITY);
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());

        frameThread = new HandlerThread("frame_background_thread", Thread.MAX_PRIORITY);
        frameThread.start();
        frameHandler = new Handler(frameThread.getLooper());

        // If the surface already exists, for example when reopening after a release, the camera
        // opens right away. Otherwise onSurfaceTextureAvailable calls openCamera once the surface
        // is ready.
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    @Override
    public void releaseCamera() {
        // The repeating request is stopped before the session, device and reader are closed, so no
        // frame is still aimed at a surface that is going away. stopRepeating can throw if the
        // session is already closed, so the exception is caught and closing continues.
        if (captureSession != null) {
            try {
                captureSession.stopRepeating();
            } catch (Exception e) {
                e.printStackTrace();
            }
            captureSession.close();
            captureSession = null;
        }

        // The builder only exists after openCamera has created imageReader, so the reader surface
        // can be read here. The reader itself is closed further down.
        if (requestBuilder != null) {
            requestBuilder.removeTarget(previewSurface);
            requestBuilder.removeTarget(imageReader.getSurface());
            requestBuilder = null;
            previewSurface = null;
        }

        cameraCharacteristics = null;

        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }

        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }

        removePendingContinuousFocusReset();
        // Hides the preview until the next open.
        textureView.setVisibility(View.INVISIBLE);

        zoomActive = false;
        takingPicture = false;
        firstFrameReceived = false;
        readyForFrame = true;
        supportedSizes = null;

        // quitSafely still runs messages already due on the looper, so a frame task posted just
        // before release can finish afterward.
        if (cameraHandler != null) {
            cameraThread.quitSafely();
            cameraThread = null;
            cameraHandler = null;
        }

        if (frameHandler != null) {
            frameThread.quitSafely();
            frameThread = null;
            frameHandler = null;
        }
        stableExposureCount = 0;
        lastIso = 0;
    }

    /**
     * After the base class closes the camera, the background mask view is shown over the preview
     * area.
     */
    @Override
    public void closeCamera() {
        super.closeCamera();
        View parent = getView();
        if (parent != null) {
            View backgroundView = parent.findViewById(R.id.backgroundMaskView);
            if (backgroundView != null) {
                backgroundView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean isUpdateSettingsCompleted() {
        return true;
    }

    /**
     * The torch changes only when the camera has one, frames are enabled and a session is live.
     * The mode stays in requestBuilder, which is where isFlashLightOn reads it back.
     */
    @Override
    public void flashLight(boolean on) {
        if (checkIfTorchAvailable() && frameEnabled && requestBuilder != null && captureSession != null) {
            requestBuilder.set(CaptureRequest.FLASH_MODE, on ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
            startRepeatingRequest();
        }
    }

    /**
     * Turns auto-exposure off so the manual value takes effect. expTime is in nanoseconds, so
     * 10,000,000 is 10 ms. requestBuilder must already exist.
     */
    public void setExposureTime(long expTime) {
        requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);
        requestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, expTime);
        startRepeatingRequest();

    }

    /**
     * Also turns auto-exposure off, and it stays off in every later request built from
     * requestBuilder.
     */
    public void setIso(int iso) {
        requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);
        requestBuilder.set(CaptureRequest.SENSOR_SENSITIVITY, iso);
        startRepeatingRequest();
    }

    @Override
    public boolean isUpdateResolutionCompleted() {
        return true;
    }

    @Override
    public void continuousFocusReset() {
        cancelAutoFocus();
        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        startRepeatingRequest();
    }

    /**
     * Only surface availability is acted on. Returning false from onSurfaceTextureDestroyed leaves
     * releasing the SurfaceTexture to the caller under the TextureView contract.
     */
    public final SurfaceTextureListener surfaceTextureListener = new SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
            openCamera();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            return false;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };

    @SuppressLint("MissingPermission")
    public final void openCamera() {
        // Returns early if a device is already open or the fragment is detached. Without the
        // CAMERA permission it also returns silently, so the permission has to be granted before
        // this runs.
        if (cameraDevice != null || getContext() == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        try {
            CameraCharacteristics characteristics = null;
            // A cameraId of -1 means none is chosen yet: the first id whose lens faces back is
            // parsed into cameraId. A non-numeric id makes parseInt throw, and the outer catch
            // logs it, so the camera is left unopened.
            if (cameraId == -1) {
                String[] cameras = cameraManager.getCameraIdList();
                for (String cameraIdFor : cameras) {
                    characteristics = cameraManager.getCameraCharacteristics(cameraIdFor);
                    Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    if (facing == null) {
                        continue;
                    }
                    if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                        cameraId = Integer.parseInt(cameraIdFor);
                        break;
                    }
                }
            } else {
                characteristics = cameraManager.getCameraCharacteristics(String.valueOf(cameraId));
            }

            // The sensor orientation, in degrees, used later for JPEG_ORIENTATION in makePhoto.
            cameraOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // 1 for a front-facing lens, 0 otherwise
            cameraFacing = characteristics.get(CameraCharacteristics.LENS_FACING) != CameraMetadata.LENS_FACING_FRONT ? 0 : 1;
            RegulaLog.d("Hardware level (full == 1, legacy == 2, limited == 0): " + characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).intValue());
            // Sizes supported for SurfaceTexture output. The chosen one is used for the preview
            // buffer and the ImageReader alike.
            final StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            supportedSizes = map.getOutputSizes(SurfaceTexture.class);

            previewSize = chooseSize(supportedSizes, false);
            RegulaLog.d("Chosen size: " + previewSize.getWidth() + "*" + previewSize.getHeight());

            // The reader buffers up to 3 YUV_420_888 images at the preview size. The listener
            // closes each image promptly so the queue does not fill up.
            imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.YUV_420_888, 3);
            imageReader.setOnImageAvailableListener(imageListener, cameraHandler);

            // Reading the characteristics before opening sets the torch, autofocus and zoom flags
            // before onOpened. The cameraCharacteristics field is not set here; applyZoom fills
            // it, and tryAutoFocus depends on that.
            readCharacteristics(characteristics);
            cameraManager.openCamera(String.valueOf(cameraId), stateCallback, cameraHandler);
        } catch (Exception e) {
            RegulaLog.e(e);
        }
    }

    /**
     * Runs on cameraHandler. onOpened builds the session first, then posts to the main thread to
     * size the preview layout and notify cameraCallbacks. takingPicture is set to true before the
     * post, so the callback receives true.
     */
    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice device) {
            cameraDevice = device;
            createPreviewSession();
            takingPicture = true;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    setupPreviewLayoutParams(previewView, measuredWidth, measuredHeight, previewSize.getWidth(), previewSize.getHeight());
                    if (cameraCallbacks != null) {
                        cameraCallbacks.onCameraOpened(takingPicture);
                    }
                }
            });
        }

        // Clearing cameraDevice lets a later openCamera get past its guard against an already-open
        // device.
        @Override
        public void onDisconnected(CameraDevice device) {
            device.close();
            frameEnabled = false;
            takingPicture = false;
            cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice device, int i) {
            device.close();
            frameEnabled = false;
            takingPicture = false;
            cameraDevice = null;
        }
    };

    /**
     * Needs the texture view's SurfaceTexture, cameraDevice and imageReader to be set already. It
     * also runs again from updateFrameResolutionSize, which replaces requestBuilder and
     * previewSurface.
     */
    public final void createPreviewSession() {
        try {
            final SurfaceTexture texture = textureView.getSurfaceTexture();
            // Sizes the preview buffer to previewSize rather than to the view size.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());

            previewSurface = new Surface(texture);
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.addTarget(previewSurface);
            // Targeting both surfaces means every repeating frame goes to both the screen and the
            // reader.
            requestBuilder.addTarget(imageReader.getSurface());

            // For cameraId 2 on a device where isWP7Device is true, autofocus is not set up.
            // onConfigured instead turns AE off with ISO 120 and a 10,000,000 ns (10 ms) exposure
            // time.
            if (cameraId != 2 || !CameraUtil.isWP7Device()) {
                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            }

            // The session is configured with exactly the two surfaces the builder targets. A
            // request aimed at any other surface would be rejected.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // Guards against the device having been closed or disconnected between the
                    // request and this callback.
                    if (cameraDevice == null) {
                        return;
                    }

                    // captureSession is still unset at this point, so applyZoom only writes the
                    // crop region into requestBuilder. The first repeating request just below
                    // carries it.
                    applyZoom(getDefaultZoom());
                    captureSession = session;
                    startRepeatingRequest();

                    // setIso and setExposureTime each re-issue the repeating request, so the
                    // manual values take effect from the third request on.
                    if (cameraId == 2 && CameraUtil.isWP7Device()) {
                        setIso(120);
                        setExposureTime(10000000);
                    }
                    captureState = IDLE_STATE;
                    // Set only after the first repeating request is running. flashLight checks
                    // this flag.
                    frameEnabled = true;
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    frameEnabled = false;
                }
            }, cameraHandler);

        } catch (Exception e) {
            RegulaLog.e(e);
        }
    }

    /**
     * Builds a new request from the current requestBuilder and replaces the running repeating
     * request. Every setting change goes through here. It does nothing until the session is
     * configured, so builder edits made before then take effect with the first call in
     * onConfigured.
     */
    public final void startRepeatingRequest() {
        if (captureSession != null && requestBuilder != null) {
            try {
                captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, cameraHandler);
            } catch (CameraAccessException e) {
                RegulaLog.e(e);
            }
        }
    }

    /**
     * Runs on cameraHandler for every image the reader produces, including the still capture from
     * makePhoto.
     */
    public final OnImageAvailableListener imageListener = new OnImageAvailableListener() {

        @Override
        public void onImageAvailable(ImageReader imageReader) {
            RegulaLog.d("Received new image");

            long now = System.currentTimeMillis();
            RegulaLog.d("Performance: onImageAvailable duration between frame = " + (now - lastFrameTime));
            lastFrameTime = System.currentTimeMillis();

            // acquireNextImage returns null when no image is queued.
            Image image = imageReader.acquireNextImage();

            if (image == null) {
                RegulaLog.d("Image object is null");
                return;
            }

            if (!readyForFrame) {
                // the previous frame is still being processed, so this one is dropped
                RegulaLog.d("onImageAvailable is busy, skip Image frame");
                image.close();
                return;
            }

            // The first accepted frame after an open posts StateActionTask to the main thread.
            if (!firstFrameReceived) {
                firstFrameReceived = true;
                mainHandler.post(new StateActionTask(this));
            }

            // From here until readyForFrame is set back to true, every new image is dropped by the
            // check above.
            readyForFrame = false;
            // The frame is converted and the Image is closed at once, so its reader buffer is
            // freed before processing starts on the frame thread.
            Camera2Image yuvImage = Camera2Image.createFrameYV(image);
            image.close();

            long now2 = System.currentTimeMillis();

            RegulaLog.d(String.format("Performance: Getting camera frame to Camera2Image object: %1$d ms", now2 - now));

            // Copies captureState at arrival time, so the task sees the state of this frame even
            // if captureCallback changes it later.
            final int tempState = captureState;

            // A local copy is taken because releaseCamera may null the field between the check and
            // the post.
            Handler handler = frameHandler;
            if (handler != null) {
                handler.post(new FrameProcessingTask(this, yuvImage, tempState, now));
            }

        }
    };

    /**
     * The shutter notification goes to the main thread. The preview loop is then stopped and one
     * still-capture request is sent to the reader alone, with the sensor orientation as
     * JPEG_ORIENTATION. The result arrives through imageListener like a preview frame, with the
     * reader's format and size.
     */
    @Override
    public void makePhoto(ShutterCallback callback) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ((PictureResultListener) callback).onShutter();
                }
            });
        }

        if (cameraDevice != null && captureSession != null) {
            try {
                captureSession.stopRepeating();
                CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                builder.addTarget(imageReader.getSurface());
                builder.set(CaptureRequest.JPEG_ORIENTATION, getCameraOrientation());

                // When the still capture completes, captureState becomes PICTURE_STATE and the
                // repeating request is stopped again, so preview frames end after the picture.
                CameraCaptureSession.CaptureCallback autoCallback = new CameraCaptureSession.CaptureCallback() {
                    @Override
                    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                                                   TotalCaptureResult result) {
                        try {
                            captureState = PICTURE_STATE;
                            captureSession.stopRepeating();
                        } catch (CameraAccessException e) {
                            RegulaLog.e(e);
                        }
                    }
                };

                captureSession.capture(builder.build(), autoCallback, cameraHandler);

                // Resumes the repeating request right after the still capture is queued, so
                // preview frames keep flowing until that capture completes.
                startRepeatingRequest();
            } catch (CameraAccessException e) {
                RegulaLog.e(e);
            }
        }
    }

    /**
     * Frame and picture sizes both come from previewSize, because still captures use the same
     * reader.
     */
    @Override
    public int getFrameWidth() {
        return previewSize.getWidth();
    }

    @Override
    public int getFrameHeight() {
        return previewSize.getHeight();
    }

    @Override
    public int getPictureWidth() {
        return getFrameWidth();
    }

    @Override
    public int getPictureHeight() {
        return getFrameHeight();
    }

    /**
     * zoom is an index into zoomRatios, not a ratio. The request is re-issued only if applyZoom
     * accepted the index.
     */
    @Override
    public void setZoom(int zoom) {
        if (applyZoom(zoom)) {
            startRepeatingRequest();
        }
    }

    /**
     * Called from captureCallback on the camera thread. The result is delivered on the main
     * thread, and captureState goes back to IDLE_STATE so later results do not report the same
     * focus again.
     */
    public void internalAutoFocusCompleted(final boolean success) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                autoFocusCompleted(success);
            }
        });
        captureState = IDLE_STATE;
    }

    @Override
    public void tryAutoFocus(List<Area> areaList) {
        // Needs a live session, cameraCharacteristics filled by applyZoom, autofocus support and
        // at least one area. Otherwise nothing happens.
        if (requestBuilder != null && captureSession != null
                && cameraCharacteristics != null && autoFocusAvailable && areaList != null && areaList.size() != 0) {

            // In FOCUS_STATE, captureCallback watches the AF state and leaves focusMoving
            // unchanged.
            captureState = FOCUS_STATE;

            setupFocusFlags(false);

            // Areas are mapped against the current crop region set by applyZoom. Without one, the
            // active array is used, moved to the origin: an array of (8,8)-(4040,3040) becomes
            // (0,0)-(4032,3032).
            Rect sensorRect = requestBuilder != null ? requestBuilder.get(CaptureRequest.SCALER_CROP_REGION) : null;
            if (sensorRect == null) {
                sensorRect = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                sensorRect.right = sensorRect.right - sensorRect.left;
                sensorRect.left = 0;
                sensorRect.bottom = sensorRect.bottom - sensorRect.top;
                sensorRect.top = 0;
            }

            boolean afRegionUpdated = false;
            boolean aeRegionUpdated = false;

            // One metering rectangle is made per area, so the region count equals the size of
            // areaList. The same mapping is used for AE below.
            if (cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) > 0) {
                cameraSettings.afRegions = new MeteringRectangle[areaList.size()];
                int index = 0;
                for (Area area : areaList) {
                    cameraSettings.afRegions[index] = CameraUtil.convertAreaToMeteringRectangle(sensorRect, area);
                    index++;
                }
                afRegionUpdated = setMeteringAreasAfRegion(requestBuilder, cameraSettings.afRegions);
            } else {
                cameraSettings.afRegions = null;
            }

            final int max = cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
            if (max > 0) {
                cameraSettings.aeRegions = new MeteringRectangle[areaList.size()];
                int index = 0;
                for (Area area : areaList) {
                    cameraSettings.aeRegions[index] = CameraUtil.convertAreaToMeteringRectangle(sensorRect, area);
                    index++;
                }
                aeRegionUpdated = setMeteringAreasAeRegion(requestBuilder, cameraSettings.aeRegions);
            } else {
                cameraSettings.aeRegions = null;
            }

            // The new regions are pushed first, in their own repeating request.
            if (afRegionUpdated || aeRegionUpdated) {
                startRepeatingRequest();
            }

            // Switches the repeating request to AUTO AF with an idle trigger. A single request
            // then carries the START trigger, and the builder goes back to IDLE so later repeating
            // requests do not start focusing again.
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            startRepeatingRequest();

            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            captureOnce();
            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        }
    }

    /**
     * Writes regions only when the camera accepts at least one AF region. The return value tells
     * the caller whether a re-issue is needed.
     */
    private boolean setMeteringAreasAfRegion(CaptureRequest.Builder builder, MeteringRectangle[] regions) {
        if (regions != null && cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) > 0) {
            builder.set(CaptureRequest.CONTROL_AF_REGIONS, regions);
            return true;
        }
        return false;
    }

    private boolean setMeteringAreasAeRegion(final CaptureRequest.Builder builder, final MeteringRectangle[] regions) {
        if (regions != null && cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) > 0) {
            builder.set(CaptureRequest.CONTROL_AE_REGIONS, regions);
            return true;
        }
        return false;
    }

    /**
     * Sends one request built from the current builder. Its result reaches captureCallback the
     * same way repeating results do.
     */
    public final void captureOnce() {
        if (requestBuilder != null && captureSession != null) {
            try {
                captureSession.capture(requestBuilder.build(), captureCallback, cameraHandler);
            } catch (CameraAccessException e) {
                RegulaLog.e(e);
            }
        }
    }

    /**
     * Mutable holder for the regions most recently applied to requestBuilder.
     */
    public class CameraSettings {
        public MeteringRectangle[] afRegions;
        public MeteringRectangle[] aeRegions;
        public Rect cropRegion;

        public CameraSettings() {
        }
    }

    /**
     * Receives results from both repeating and single requests on cameraHandler.
     */
    public final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        // Starts at -1 so the first AF state counts as a change. It is updated at the end of each
        // result, so the FOCUS_STATE branch compares against the previous result.
        public int lastAfState = -1;

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);

            final Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
            final Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
            final Integer sensitivity = result.get(CaptureResult.SENSOR_SENSITIVITY);
            final Long exposure = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
            final Long frameDuration = result.get(CaptureResult.SENSOR_FRAME_DURATION);
            final Float aperture = result.get(CaptureResult.LENS_APERTURE);
            final StringBuilder log = new StringBuilder();
            if (sensitivity != null) {
                log.append("iso: ").append(sensitivity);
            }
            if (exposure != null) {
                log.append(" | exposure time: ").append(CameraUtil.getExposureTimeString(exposure));
            }
            if (afState != null) {
                log.append(" | af: ").append(afState);
            }
            if (aperture != null) {
                log.append(" | aperture: ").append(aperture);
            }
            RegulaLog.d(log.toString());

            // With ISO 100 on five results in a row: the first differs from lastIso 0 and resets
            // the count to 0, the next three raise it to 3, and the fifth makes it 4, which is
            // over 3, so exposure counts as stable. A missing ISO resets the count.
            if (sensitivity != null && sensitivity == lastIso) {
                stableExposureCount++;
                if (stableExposureCount > 3) {
                    // iso has stayed the same for more than 3 frames
                    exposureStable = true;
                    RegulaLog.d("exposure completed");
                }
                lastIso = sensitivity;
            } else {
                lastIso = sensitivity != null ? sensitivity : 0;
                stableExposureCount = 0;
                exposureStable = false;
            }

            // Outside FOCUS_STATE, focusMoving follows whether auto-exposure reports SEARCHING.
            if (captureState != FOCUS_STATE) {
                focusMoving = aeState != null && aeState == CaptureResult.CONTROL_AE_STATE_SEARCHING;
                if (focusMoving) {
                    RegulaLog.d("Camera is focusing");
                }
            }

            switch (captureState) {
                case PICTURE_STATE: {
                    break;
                }
                case 1: {
                    if (afState != null && (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED ||
                            afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) && aeState != null) {
                        aeState.intValue();
                    }
                    break;
                }
                // PASSIVE_SCAN is ignored. A missing AF state counts as success. A locked or
                // passive-focused state is reported only when it differs from the previous result:
                // FOCUSED_LOCKED and PASSIVE_FOCUSED count as success, NOT_FOCUSED_LOCKED as
                // failure.
                case FOCUS_STATE: {
                    if (afState == null || afState != CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN) {
                        if (afState == null) {
                            internalAutoFocusCompleted(true);
                        } else if (afState != lastAfState && (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED ||
                                afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED ||
                                afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED)) {
                            internalAutoFocusCompleted(afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED ||
                                    afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED);
                        }
                    }
                    break;
                }

                case IDLE_STATE: {
                    if (exposure != null) {
                        // Converts nanoseconds to seconds, so 33,333,333 ns becomes about 0.0333
                        // s.
                        sensorExposureTime = exposure / 1000000000f;
                    }
                    if (sensitivity != null) {
                        sensorSensitivity = sensitivity;
                    }
                    if (frameDuration != null) {
                        sensorFrameDuration = frameDuration / 1000000000f;
                        RegulaLog.d("mFrameDuration: " + sensorFrameDuration);
                    }
                }
            }

            if (afState != null && afState != lastAfState) {
                lastAfState = afState;
            }
        }
    };

    public final void readCharacteristics(CameraCharacteristics characteristics) {
        Boolean torchSupport = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // A missing flash key counts as no torch.
        torchAvailable = torchSupport != null ? torchSupport : false;

        Integer afSupport = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        autoFocusAvailable = afSupport != null && afSupport >= 1;

        // Builds geometric zoom steps stored as percentages. For a max of 4.0, n_steps is 40 and
        // scale_factor is about 1.0353, giving 100, 103, … up to 386, then 400: 41 entries, with
        // maxZoom as index 40. A max of 1.0 gives n_steps 0 and the list [100, 100].
        Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        zoomSupported = maxZoom > 0;
        if (zoomSupported) {
            final double zoom_ratio = maxZoom;
            final double ZOOM_MIN_STEP = 2;
            final int n_steps = (int) ((20 * Math.log(zoom_ratio + 1.0e-11)) / Math.log(ZOOM_MIN_STEP));
            final double scale_factor = Math.pow(zoom_ratio, 1.0 / (double) n_steps);
            RegulaLog.d("n_steps: " + n_steps);
            RegulaLog.d("scale_factor: " + scale_factor);

            zoomRatios = new ArrayList<>();
            zoomRatios.add(100);
            double zoom = 1.0;

            for (int i = 0; i < n_steps - 1; i++) {
                zoom *= scale_factor;
                zoomRatios.add((int) (100 * zoom));
            }
            zoomRatios.add((int) (100 * maxZoom));

            // maxZoom is the highest valid index into zoomRatios, not a ratio.
            this.maxZoom = zoomRatios.size() - 1;
        }

        Range<Integer> compensationRange = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        int minimum = compensationRange.getLower();
        int maximum = compensationRange.getUpper();
        float stepCoefficient = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP).floatValue();

        float[] suggestedFocalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        if (suggestedFocalLengths != null && suggestedFocalLengths.length > 0) {
            SizeF sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
            if (sensorSize != null) {
                float sensorWidth = (float) sensorSize.getWidth();
                float sensorHeight = (float) sensorSize.getHeight();
                float hAngle = (float) (2.0f * Math.atan(sensorWidth / (suggestedFocalLengths[0] * 2.0f)));
                float vAngle = (float) (2.0f * Math.atan(sensorHeight / (suggestedFocalLengths[0] * 2.0f)));
                final double hAngleDeg = Math.toDegrees(hAngle);
                final double vAngleDeg = Math.toDegrees(vAngle);
            }
            final float focalLength = suggestedFocalLengths[0];
        }
    }

    /**
     * Sizes must match the requested aspect ratio exactly in float, which still pairs sizes such
     * as 1920x1080 and 1280x720. An exact size match returns at once unless maxSize is true. Among
     * the matches, initialState 1 keeps the largest, 2 the smallest, 3 walks in list order and
     * returns the last size before one drops below the request, and 4 returns the size just before
     * the first one that covers the request. Any other value keeps the first match. With no match
     * at all, the first supported size is used.
     */
    public final Size chooseSize(Size[] supportedSizes, boolean maxSize) {
        RegulaLog.d("Getting best suitable size for video frames");
        float ratio = (float) requestedPreviewWidth / requestedPreviewHeight;
        Size result = null;

        ArrayList<Size> ratioSet = new ArrayList<>();
        RegulaLog.d("List of available sizes: ");
        for (Size aSize : supportedSizes) {
            RegulaLog.d(aSize.getWidth() + "*" + aSize.getHeight());
            float tr = (float) aSize.getWidth() / (float) aSize.getHeight();
            if (ratio == tr) {
                ratioSet.add(aSize);
                if (!maxSize && aSize.getWidth() == requestedPreviewWidth && aSize.getHeight() == requestedPreviewHeight) {
                    return aSize;
                }
            }
        }

        if (!ratioSet.isEmpty()) {
            Size prev = null;

            for (Size cur : ratioSet) {
                if (result != null) {
                    // the selection rule depends on the configured size strategy
                    switch (initialState) {
                        case 1:
                            if (cur.getHeight() >= result.getHeight() && cur.getWidth() >= result.getWidth()) {
                                result = cur;
                            }
                            break;
                        case 2:
                            if (cur.getHeight() <= result.getHeight() && cur.getWidth() <= result.getWidth()) {
                                result = cur;
                            }
                            break;
                        case 3:
                            if (cur.getWidth() < requestedPreviewWidth || cur.getHeight() < requestedPreviewHeight) {
                                return result;
                            }
                            result = cur;
                            break;
                        case 4:
                            if (cur.getWidth() >= requestedPreviewWidth && cur.getHeight() >= requestedPreviewHeight
                                    && prev.getWidth() <= requestedPreviewWidth && prev.getHeight() <= requestedPreviewHeight) {
                                return prev;
                            }
                            break;
                    }
                } else {
                    result = cur;
                }
                prev = cur;
            }
        }

        return result == null ? supportedSizes[0] : result;
    }

    @Override
    public int getFrameFormat() {
        return ImageFormat.NV21;
    }

    /**
     * Returns false without changing the request when there are no ratios, no builder or an index
     * out of range. A negative index is not checked and would make get throw.
     */
    public final boolean applyZoom(int newZoom) {
        if (zoomRatios.size() == 0) {
            RegulaLog.d("Zoom not supported");
            return false;
        }

        if (requestBuilder == null) {
            return false;
        }

        if (newZoom >= zoomRatios.size()) {
            RegulaLog.e("invalid zoom value" + newZoom);
            return false;
        }

        // Reloads the characteristics on each call. This is also the only place in this code where
        // the cameraCharacteristics field gets a value.
        try {
            cameraCharacteristics = cameraManager.getCameraCharacteristics(String.valueOf(cameraId));
        } catch (CameraAccessException e) {
            RegulaLog.e("Could not get camera characteristics: " + e.getMessage());
            return false;
        }

        float zoom = (float) zoomRatios.get(newZoom) / 100;
        int left, right, top, bottom;
        final Rect sensor_rect = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (sensor_rect == null) {
            return false;
        }
        // The crop is a centered rectangle whose size is the sensor size divided by the zoom. With
        // a 4000x3000 array and a ratio of 200 (zoom 2.0): the centre is (2000,1500), the half
        // extents are 1000 and 750, and the crop is (1000,750)-(3000,2250).
        int hwidth = sensor_rect.width() / 2;
        int hheight = sensor_rect.height() / 2;

        // half of the cropped area's width and height
        double zoomDivider = zoom * 2.0;
        int hiDx = (int) (sensor_rect.width() / zoomDivider);
        int hiDy = (int) (sensor_rect.height() / zoomDivider);
        left = hwidth - hiDx;
        right = hwidth + hiDx;
        top = hheight - hiDy;
        bottom = hheight + hiDy;

        RegulaLog.d("Zoom: " + zoom + " hwidth: " + hiDx + " hheight: " + hiDy +
                " sensor_rect left: " + sensor_rect.left + " sensor_rect top: " + sensor_rect.top +
                " sensor_rect right: " + sensor_rect.right + " sensor_rect bottom: " + sensor_rect.bottom +
                " left: " + left + " top: " + top + " right: " + right + " bottom: " + bottom);

        cameraSettings.cropRegion = new Rect(left, top, right, bottom);

        if (cameraSettings.cropRegion != null) {
            requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cameraSettings.cropRegion);
        }

        // Stores the index, not the ratio.
        this.currentZoom = newZoom;

        return true;
    }

    @Override
    public boolean isMaxPreviewSize() {
        return false;
    }

    @Override
    public boolean isFlashLightOn() {
        // Reads back the mode that flashLight wrote into the builder, so it reflects what was
        // requested rather than what the hardware reports.
        if (requestBuilder == null) {
            return false;
        }
        Integer flashValue = requestBuilder.get(CaptureRequest.FLASH_MODE);

        return flashValue != null && flashValue.equals(CaptureRequest.FLASH_MODE_TORCH);
    }

    @Override
    public Float getSensorExposureTime() {
        return sensorExposureTime;
    }

    @Override
    public Float getSensorFrameDuration() {
        return sensorFrameDuration;
    }

    @Override
    public Integer getSensorSensitivity() {
        return sensorSensitivity;
    }

    /**
     * Both locks apply to every later repeating request until changed.
     */
    @Override
    public void cameraConfigLocker(boolean autoWhiteBalanceLock, boolean exposureLock) {
        if (requestBuilder == null) {
            return;
        }
        requestBuilder.set(CaptureRequest.CONTROL_AWB_LOCK, autoWhiteBalanceLock);
        requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, exposureLock);
        startRepeatingRequest();
    }

    /**
     * The cancel trigger goes out in a single request, and the builder is reset to IDLE before the
     * repeating request is re-issued, so the cancel is not repeated on every frame.
     */
    @Override
    public void cancelAutoFocus() {
        if (requestBuilder == null) {
            return;
        }

        super.cancelAutoFocus();

        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
        captureOnce();

        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
        captureState = IDLE_STATE;

        startRepeatingRequest();

        setupFocusFlags(true);
    }

    /**
     * isMaxPreviewSize always returns false, so this only acts when true is passed. The size is
     * then chosen with maxSize set, which skips the exact-match shortcut. A new reader and session
     * replace the old ones on the same open device, and creating a session closes the previous
     * one.
     */
    @Override
    public void updateFrameResolutionSize(boolean updateToMaxPossibleSize) {
        if (updateToMaxPossibleSize != isMaxPreviewSize()) {
            Size size = chooseSize(supportedSizes, updateToMaxPossibleSize);
            previewSize = size;
            if (imageReader != null) {
                imageReader.close();
            }
            imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 3);
            imageReader.setOnImageAvailableListener(imageListener, cameraHandler);
            createPreviewSession();
        }
    }
}
