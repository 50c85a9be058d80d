/*
 * Drives a camera scanning screen. Preview frames from a camera fragment become ImageData in
 * onFrame and createImageData, go to DocumentReader through recognizeImage, and come back through
 * onCompleted, which updates status text and the detection frame and starts the next queued frame.
 * Action 1 goes to handleResults, either directly or after a full picture is taken through
 * processPicture, and handleResults either starts the next page or finishes the activity. In
 * couple-pages mode a BLE wrapper gates the frames, and four images go to recognizeSerialImages.
 * The pending frame and the pause flags are shared with sensor, orientation, handler and animation
 * callbacks, mostly under the static lock.
 */
package com.ralnevio.documentreader.api;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralnevio.common.CameraCallbacks;
import com.ralnevio.common.CameraFragment;
import com.ralnevio.common.RegCameraFragment;
import com.ralnevio.common.http.RequestResponseData;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.ble.BLEWrapper;
import com.ralnevio.documentreader.api.ble.BleWrapperCallback;
import com.ralnevio.documentreader.api.ble.callback.BleManagerCallback;
import com.ralnevio.documentreader.api.params.ImageInputParam;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.results.DocumentReaderScenario;
import com.ralnevio.documentreader.api.results.DocumentReaderScenarioFull;
import com.ralnevio.documentreader.api.utils.Common;
import com.ralnevio.documentreader.api.utils.DrawRectangleView;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Activity for capturing images using the camera.
 * It shows the camera preview, draws the frame of document detection and the status messages,
 * and passes the camera frames to DocumentReader for recognition.
 */
public class CaptureActivity2 extends BTDeviceActivity implements CameraCallbacks, SensorEventListener,
        DocumentReader.DocumentReaderCompletion {
    /**
     * FrameLayout that holds camera preview
     */
    private FrameLayout cameraUi;
    /**
     * Custom view that draws frame of document
     */
    private DrawRectangleView overlayFrameView;
    /**
     * Custom view that draws focus square
     */
    private DrawRectangleView overlayFocusView;
    /**
     * Layout that holds buttons
     */
    private RelativeLayout buttonsLayout;
    /**
     * Torch status for left side of the screen
     */
    private LinearLayout torchStatusLeft;
    /**
     * Torch status for right side of the screen
     */
    private LinearLayout torchStatusRight;
    /**
     * Torch on/off button
     */
    private ImageButton lightButton;
    /**
     * Exit button
     */
    private ImageButton exitBtn;
    /**
     * Capture button
     */
    ImageButton captureBtn;
    /**
     * Button for skipping current page in multipage processing mode
     */
    private ImageButton skipPageBtn;
    /**
     * Button for switching between the scenario frame and the maximal frame
     */
    private ImageButton changeFrameBtn;
    /**
     * Button for changing camera when more than one camera present
     */
    private ImageButton swapCameraButton;
    /**
     * Custom view for displaying flip origin animation frame
     */
    private ImageView flipOutAnimation;
    /**
     * Custom view for displaying flip destination animation frame
     */
    private ImageView flipInAnimation;
    /**
     * ImageView for displaying assist animation
     */
    private ImageView assistAnimationIv;
    /**
     * Status that shows on right side when BLE device connected
     */
    private ImageView bleStateRightIv;
    /**
     * Battery status on the right side when BLE device connected
     */
    private ImageView batteryRightIv;
    /**
     * Status that shows on left side when BLE device connected
     */
    private ImageView bleStateLeftIv;
    /**
     * Battery status on the left side when BLE device connected
     */
    private ImageView batteryLeftIv;
    /**
     * Main status textview used in portrait mode
     */
    private TextView mainStatusPortTv;
    /**
     * Main status textview used in counter-clockwise landscape mode
     */
    private TextView mainStatusCounterTv;
    /**
     * Main status textview used in clockwise landscape mode
     */
    private TextView mainStatusClockTv;
    /**
     * Current status textview used in portrait mode
     */
    private TextView currentStatusPortTv;
    /**
     * Current status textview used in counter-clockwise landscape mode
     */
    private TextView currentStatusCounterTv;
    /**
     * Current status textview used in clockwise landscape mode
     */
    private TextView currentStatusClockTv;
    /**
     * Current active status textview
     */
    private TextView activeStatusView;
    /**
     * Floating status textview used in portrait mode
     */
    private TextView floatingStatusTv;
    /**
     * Floating status textview used in clockwise landscape mode
     */
    private TextView floatingLandscapeClockTv;
    /**
     * Floating status textview used in counter-clockwise landscape mode
     */
    private TextView floatingLandscapeCounterTv;
    /**
     * Floating current status textview used in portrait mode
     */
    private TextView floatingCurrentPortTv;
    /**
     * Floating current status textview used in clockwise landscape mode
     */
    private TextView floatingCurrentClockTv;
    /**
     * Floating current status textview used in counter-clockwise landscape mode
     */
    private TextView floatingCurrentCounterTv;
    /**
     * RelativeLayout that holds status views
     */
    private RelativeLayout topTextGroup;
    /**
     * RelativeLayout that holds status texts on the left side
     */
    private RelativeLayout leftTextGroup;
    /**
     * RelativeLayout that holds status texts on the right side
     */
    private RelativeLayout rightTextGroup;
    /**
     * ProgressBar that is shown while processing
     */
    private ProgressBar loadingPb;
    /**
     * Layout that holds camera preview, frame and buttons
     */
    private RelativeLayout cameraPreviewHolder;
    /**
     * Orientation listener that handles rotating of the activity
     */
    private OrientationEventListener orientationListener;
    /**
     * Flag, set if current scenario works with couple pages through the BLE device
     */
    private boolean couplePagesMode;
    /**
     * Current scenario set to this activity
     */
    private DocumentReaderScenarioFull currentScenario;
    /**
     * Current frame mode: "none", "id1" or "max"
     */
    private String frameMode;
    /**
     * Currently active rotation: 0, 90 or -90 degrees
     */
    private int rotation;
    /**
     * Frame orientation of the current scenario
     */
    private int scenarioOrientation;
    /**
     * Frame mode of the current scenario
     */
    private String defaultFrameMode;
    /**
     * 1 if a document was found in the last processed frame, otherwise 0
     */
    private int documentFoundState;
    /**
     * Last action received from processing
     */
    private int processingState = 0;
    /**
     * Images saved in memory for processing together with uv and white
     */
    private ImageData whiteImage = null;
    /**
     * Stored by processCoupleImages with sensor mode 128 and page index 0. uvImageSecond uses the
     * same mode with page index 1, and whiteImage uses mode 6 with page index 1.
     */
    private ImageData uvImageFirst = null;
    private ImageData uvImageSecond = null;
    /**
     * Newest preview frame kept while a recognition is running; a newer frame simply replaces it,
     * so at most one frame waits. onCompleted with action 0 recognizes it and clears it, and
     * onPause, onResume, onDismiss and resetCaptureState drop it.
     */
    private ImageData lastFrame = null;
    /**
     * Frame most recently handed to recognizeImage; in the couple-pages flow it becomes the first
     * of the four images passed to recognizeSerialImages.
     */
    private ImageData currentFrame = null;
    /**
     * Flags that indicates awaiting of ultraviolet or white frames
     */
    private boolean awaitingFirstUv = false;
    private boolean awaitingSecondUv = false;
    private boolean awaitingWhite = false;
    /**
     * Flag that indicates that frame processing is in progress
     */
    private boolean recognitionInProgress = true;
    /**
     * Flag that is set to true if device is ready to receive and process new image
     */
    private boolean readyForFrame = true;
    /**
     * Flag that indicates that UV processing is on.
     */
    private boolean uvProcessing = false;
    /**
     * Flag that indicates that processing went to next page, in order to ignore messages not for processing
     */
    private boolean pageTurnPaused;
    /**
     * Flag that indicates whether assist animation was shown.
     */
    private boolean assistAnimationShown;
    /**
     * Flag that indicates whether assist animation is playing
     */
    private boolean animationPaused;
    /**
     * Flag that indicates whether device is moving
     */
    private boolean deviceMoving;
    /**
     * Flag that indicates whether the initial frame delay has passed
     */
    private boolean frameDelayPassed;
    /**
     * Flag that is set when the scenario is "Capture"
     */
    private boolean captureMode = false;
    /**
     * Flags that are set when the integrator supplied the main or current status text
     */
    private boolean mainStatusTextSet;
    /**
     * While true, showStatus stops replacing the current status text but still makes the active
     * view visible and schedules its hiding.
     */
    private boolean currentStatusTextSet;
    /**
     * Last custom drawable applied to the frame
     */
    private int lastCustomDrawableId = -1;
    /**
     * Number of frames that is skipped at the start of capture activity
     */
    private int skippedFrames = 0;
    /**
     * Last values of the motion sensor
     */
    private float lastX, lastY, lastZ;
    /**
     * Time of last sensor response
     */
    private long lastSensorTime = 0L;
    /**
     * Camera fragment
     */
    private RegCameraFragment cameraFragment;
    /**
     * Flag that is set when a photo was requested
     */
    private boolean captureRequested;
    /**
     * Current sensor manager
     */
    private SensorManager sensorManager;
    /**
     * Motion sensor reference
     */
    private Sensor motionSensor;
    /**
     * Light sensor reference
     */
    private Sensor lightSensor;
    /**
     * Flag that indicates whether torch is on or off
     */
    private boolean torchOn;
    /**
     * Current camera id that is being used
     */
    private int cameraId;
    /**
     * Current camera count on device
     */
    private int cameraCount;

    /**
     * Static, so it is shared by every instance of this activity; the orientation listener, the
     * sensor callback, delayed handler runnables and recognition callbacks take it before changing
     * the frame queue and pause flags.
     */
    private static final Object lock = new Object();

    /**
     * Basic implementation of {@link BleWrapperCallback}
     */
    private BleManagerCallback bleCallback = new BleWrapperCallback() {
    };

    /**
     * Binds every view, builds the orientation listener and attaches the camera fragment once.
     * When the rules are ready, it also starts the BLE wrapper and turns on couple-pages mode if
     * the active scenario asks for it.
     */
    @Override
    @SuppressWarnings("ConstantConditions")
    public void onCreate(Bundle savedInstanceState) {
        // Used only to log how long onCreate took before BLE setup begins.
        long start = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra defaults to true, so a missing extra never blocks. When it is false,
            // result 3 is sent with the permission message; finish() does not leave this method,
            // so the rest of the setup still executes.
            boolean permissionGranted = intent.getBooleanExtra("PermissionGranted", true);
            if (!permissionGranted) {
                DocumentReader.getInstance().sendResult(3, getString(R.string.strApplicationDoNotHavePermission));
                finish();
            }
        }

        setContentView(R.layout.reg_activity_capture);
        cameraUi = (FrameLayout) findViewById(R.id.cameraUi);
        overlayFrameView = (DrawRectangleView) findViewById(R.id.overlayFrameView);
        overlayFocusView = (DrawRectangleView) findViewById(R.id.overlayFocusView);
        buttonsLayout = (RelativeLayout) findViewById(R.id.buttonsLayout);
        torchStatusLeft = (LinearLayout) findViewById(R.id.torchStatusLeftLl);
        torchStatusRight = (LinearLayout) findViewById(R.id.torchStatusRightLl);
        lightButton = (ImageButton) findViewById(R.id.lightBtn);
        exitBtn = (ImageButton) findViewById(R.id.exitBtn);
        captureBtn = (ImageButton) findViewById(R.id.captureBtn);
        skipPageBtn = (ImageButton) findViewById(R.id.skipPageBtn);
        changeFrameBtn = (ImageButton) findViewById(R.id.changeFrameBtn);
        swapCameraButton = (ImageButton) findViewById(R.id.swapCameraBtn);
        flipInAnimation = (ImageView) findViewById(R.id.flipInAnimation);
        flipOutAnimation = (ImageView) findViewById(R.id.flipOutAnimation);
        assistAnimationIv = (ImageView) findViewById(R.id.assistAnimationIv);
        bleStateRightIv = (ImageView) findViewById(R.id.bleStateRightIv);
        batteryRightIv = (ImageView) findViewById(R.id.batteryRightIv);
        bleStateLeftIv = (ImageView) findViewById(R.id.bleStateLeftIv);
        batteryLeftIv = (ImageView) findViewById(R.id.batteryLeftIv);
        mainStatusPortTv = (TextView) findViewById(R.id.mainStatusPortTv);
        mainStatusCounterTv = (TextView) findViewById(R.id.mainStatusCounterTv);
        mainStatusClockTv = (TextView) findViewById(R.id.mainStatusClockTv);
        currentStatusPortTv = (TextView) findViewById(R.id.currentStatusPortTv);
        currentStatusCounterTv = (TextView) findViewById(R.id.currentStatusCounterTv);
        currentStatusClockTv = (TextView) findViewById(R.id.currentStatusClockTv);
        // Starts on the portrait current-status view; rotateViews switches this to the view that
        // matches the rotation and the floating setting.
        activeStatusView = currentStatusPortTv;
        floatingStatusTv = (TextView) findViewById(R.id.floatingStatusTv);
        floatingLandscapeClockTv = (TextView) findViewById(R.id.floatingStatusLandscapeClockTv);
        floatingLandscapeCounterTv = (TextView) findViewById(R.id.floatingStatusLandscapeCounterTv);
        floatingCurrentPortTv = (TextView) findViewById(R.id.floatingCurrentStatusPortTv);
        floatingCurrentClockTv = (TextView) findViewById(R.id.floatingCurrentStatusClockTv);
        floatingCurrentCounterTv = (TextView) findViewById(R.id.floatingCurrentStatusCounterTv);
        topTextGroup = (RelativeLayout) findViewById(R.id.topTextViewGroup);
        leftTextGroup = (RelativeLayout) findViewById(R.id.leftTextViewGroup);
        rightTextGroup = (RelativeLayout) findViewById(R.id.rightTextViewGroup);
        loadingPb = (ProgressBar) findViewById(R.id.loadingPb);
        cameraPreviewHolder = (RelativeLayout) findViewById(R.id.cameraPreviewHolder);

        // Maps the device angle to one of three screen rotations (0, 90 or -90) using
        // scenarioOrientation, or rules.orientationMode when the scenario gives 0. Worked case
        // with both at 0: angle 10 gives 0, angle 90 keeps the default -90, angle 280 gives 90.
        // With mode 1, every branch that picks a value gives 0.
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int angle) {
                CaptureActivity2 activity = CaptureActivity2.this;
                synchronized (lock) {
                    // -90 is the fallback; only the 45..135 branch can leave it in place, and only
                    // when the orientation value is 2 (or, when the rules decide, 0 or 2).
                    int newRotation = -90;
                    if ((angle > 315 && angle <= 360) || (angle >= 0 && angle <= 45)) {
                        if (activity.scenarioOrientation != 0) {
                            newRotation = activity.scenarioOrientation == 2 ? 90 : 0;
                        } else {
                            int mode = DocumentReader.getInstance().getRules().orientationMode;
                            newRotation = mode == 2 ? 90 : 0;
                        }
                    } else if (angle > 45 && angle <= 135) {
                        if (activity.scenarioOrientation != 0) {
                            if (activity.scenarioOrientation != 2) {
                                newRotation = 0;
                            }
                        } else {
                            int mode = DocumentReader.getInstance().getRules().orientationMode;
                            if (mode != 0 && mode != 2) {
                                newRotation = 0;
                            }
                        }
                    } else if (angle > 135 && angle <= 225) {
                        if (activity.scenarioOrientation != 0) {
                            newRotation = activity.scenarioOrientation == 2 ? 90 : 0;
                        } else {
                            int mode = DocumentReader.getInstance().getRules().orientationMode;
                            newRotation = mode == 2 ? 90 : 0;
                        }
                    } else if (angle <= 255 || angle > 315) {
                        newRotation = activity.rotation;
                    } else {
                        // Remaining range 256..315: with scenarioOrientation 0, orientationMode 0
                        // or 2 yields 90, any other mode yields 0.
                        if (activity.scenarioOrientation != 0) {
                            newRotation = activity.scenarioOrientation == 2 ? 90 : 0;
                        } else {
                            int mode = DocumentReader.getInstance().getRules().orientationMode;
                            newRotation = (mode == 0 || mode == 2) ? 90 : 0;
                        }
                    }

                    // Views are rotated and the frame is recomputed only on an actual change, not
                    // on every orientation tick.
                    if (newRotation != activity.rotation) {
                        activity.rotation = newRotation;
                        activity.rotateViews(newRotation);
                        activity.updateFrame(newRotation);
                    }
                }
            }
        };

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The fragment is looked up by tag first, so a recreated activity reuses the fragment the
        // FragmentManager restored instead of stacking a second preview.
        FragmentManager fm = getSupportFragmentManager();
        cameraFragment = (RegCameraFragment) fm.findFragmentByTag("cameraFragmentTag");
        // The cameraID extra defaults to -1 and is handed to the fragment unchanged; the swap
        // button later counts up from it.
        cameraId = getIntent().getIntExtra("cameraID", -1);
        cameraCount = Camera.getNumberOfCameras();
        if (cameraFragment == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                cameraFragment = new CameraFragment();
            else cameraFragment = new CameraFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("cameraID", cameraId);
            cameraFragment.setArguments(bundle);
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.cameraUi, cameraFragment, "cameraFragmentTag")
                    .commit();
            // Sensor mode and readiness are pushed only to a newly created fragment; a restored
            // fragment keeps what it already had.
            applyCameraSettings();
        }
        if (DocumentReader.getInstance().getCustomization().frameColor != null && !DocumentReader.getInstance().getCustomization().frameColor.isEmpty()) {
            overlayFrameView.setDrawingColor(Color.parseColor(DocumentReader.getInstance().getCustomization().frameColor));
        } else {
            overlayFrameView.setDrawingColor(Color.WHITE);
        }
        // The tag records the frame color state: 0 for the default color, 1 for the found color, 2
        // when frameMode is "none". updateTexts reads it to decide whether to redraw.
        overlayFrameView.setTag(0);

        long startBTInit = System.currentTimeMillis();
        RegulaLog.d("OnCreate finished, ms: " + (startBTInit - start));
        // The wrapper is always created, but it is started and given the callback only when the
        // rules report ready; otherwise onCreate ends here.
        bleWrapper = new BLEWrapper(getApplicationContext());
        if (!DocumentReader.getInstance().getRules().isReady()) {
            return;
        }
        bleWrapper.start();
        bleWrapper.callbacks.add(bleCallback);
        // The first scenario whose name matches the active scenario and that has couplePages set
        // turns on couple-pages mode. The torch status panels are brought to the front so the
        // camera preview does not cover them.
        for (DocumentReaderScenario scenario : DocumentReader.getInstance().scenarios) {
            if (scenario.name.equals(DocumentReader.getInstance().getParams().scenario) && scenario.couplePages) {
                couplePagesMode = true;
                torchStatusLeft.bringToFront();
                torchStatusRight.bringToFront();
                showCouplePages();
                break;
            }
        }
    }

    /**
     * Runs once camera permission is known and turns the rules and scenario into UI. It sets
     * button visibility, frameMode and defaultFrameMode, scenarioOrientation and the starting
     * rotation, then draws the frame and rotates the views.
     */
    @Override
    @SuppressWarnings("ConstantConditions")
    public final void onCameraPermissionResult(boolean hasPermission) {
        // An empty scenario ends the activity without sending any result.
        if(DocumentReader.getInstance().getParams().scenario.isEmpty()){
            finish();
            return;
        }
        if (!hasPermission) {
            DocumentReader.getInstance().sendResult(3, getString(R.string.strApplicationDoNotHavePermission));
            finish();
            return;
        }
        if (!DocumentReader.getInstance().getRules().hasExitButton()) {
            exitBtn.setVisibility(View.GONE);
        }
        if (cameraFragment.hasFlash()) {
            if (DocumentReader.getInstance().getRules().hasFlashButton()) {
                lightButton.setVisibility(View.VISIBLE);
            } else {
                lightButton.setVisibility(View.GONE);
            }
        } else {
            lightButton.setVisibility(View.GONE);
        }
        if (captureMode) {
            captureBtn.setVisibility(View.VISIBLE);
        } else if (DocumentReader.getInstance().getRules().hasCaptureTimer()) {
            // captureTimeout is in seconds; for example, 5 reveals the capture button 5000 ms
            // later. In capture mode the button shows at once, and with no timer it stays hidden.
            long timer = DocumentReader.getInstance().getRules().captureTimeout;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (captureBtn != null) {
                        captureBtn.setVisibility(View.VISIBLE);
                    }
                }
            }, timer * 1000L);
        } else {
            captureBtn.setVisibility(View.GONE);
        }
        if (DocumentReader.getInstance().getRules().hasSwapCameraButton() && cameraCount > 1) {
            swapCameraButton.setVisibility(View.VISIBLE);
        } else {
            swapCameraButton.setVisibility(View.GONE);
        }
        if (!DocumentReader.getInstance().getParams().scenario.isEmpty()) {
            currentScenario = DocumentReader.getInstance().getScenario(DocumentReader.getInstance().getParams().scenario);
            if (currentScenario != null) {
                // A scenario with both frame ratios at 0 uses the whole preview ("max"); any
                // non-zero ratio selects the document-shaped "id1" frame. The change-frame button
                // is offered only for "id1".
                if (currentScenario.frameKWHLandscape == 0 && currentScenario.frameKWHPortrait == 0) {
                    frameMode = "max";
                    defaultFrameMode = "max";
                } else {
                    frameMode = "id1";
                    defaultFrameMode = "id1";
                }
                if (!frameMode.equals("max") && DocumentReader.getInstance().getRules().hasChangeFrameButton()) {
                    changeFrameBtn.setVisibility(View.VISIBLE);
                }
                scenarioOrientation = currentScenario.frameOrientation;
            } else {
                frameMode = "max";
            }

        }
        // A frameModeSetting rule overrides the scenario choice only when it is exactly "id1",
        // "max" or "none"; any other string is ignored. defaultFrameMode is left untouched, so the
        // change-frame button still returns to the scenario mode.
        if (DocumentReader.getInstance().getRules().frameModeSetting != null) {
            switch (DocumentReader.getInstance().getRules().frameModeSetting) {
                case "id1":
                case "max":
                case "none":
                    frameMode = DocumentReader.getInstance().getRules().frameModeSetting;
                    break;
                default:
                    break;
            }
        }
        if (frameMode != null) {
            // The icon shows the action the next tap will take: expand when the frame is not
            // "max", collapse when it is.
            if (!frameMode.equals("max")) {
                changeFrameBtn.setImageDrawable(getResources().getDrawable(R.drawable.reg_expand_frame));
            } else {
                changeFrameBtn.setImageDrawable(getResources().getDrawable(R.drawable.reg_collapse_frame));
            }
        } else {
            changeFrameBtn.setVisibility(View.GONE);
        }
        // The orientation rule is checked before the scenario value, and rotation 0 is tested
        // before 90. If neither asks for 0 or 90, the existing rotation value is kept.
        if (DocumentReader.getInstance().getRules().orientationMode == 1 || scenarioOrientation == 1) {
            rotation = 0;
        } else if (DocumentReader.getInstance().getRules().orientationMode == 2 || scenarioOrientation == 2) {
            rotation = 90;
        }
        // The frame is sized for the rotation before the status views are rotated; both read the
        // same rotation value.
        updateFrame(rotation);
        rotateViews(rotation);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onResume() {
        // Re-attaches click listeners, registers sensors and reopens the frame queue on each
        // resume. In capture mode, onFrame and onSensorChanged return at once, so only the capture
        // button produces a recognition.
        super.onResume();

        captureMode = DocumentReader.getInstance().getParams().scenario.equals("Capture");
        if (captureMode) {
            // Timeout -1 means resetStatusRunnable is not scheduled, so this prompt stays until
            // another main status replaces it.
            showStatus(true, getString(R.string.strPlaceDocumentInFrame), -1);
        }

        orientationListener.enable();
        updateTexts();
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DocumentReader.getInstance().sendResult(2, null);
                finish();
            }
        });

        lightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The torch state is flipped locally and pushed to the fragment; the icon follows
                // the new value.
                torchOn = !torchOn;
                cameraFragment.setFlash(torchOn);
                if (torchOn) {
                    lightButton.setImageResource(R.drawable.reg_flash_on);
                } else {
                    lightButton.setImageResource(R.drawable.reg_flash_off);
                }
            }
        });
        captureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buttons and sensors are disabled before the picture is requested, so rotation
                // and motion state stay fixed while the shot is processed. captureRequested makes
                // handleResults skip the multi-page branch and finish.
                disableButtonsAndSensors();
                captureRequested = true;
                cameraFragment.takePicture(new RegCameraFragment.ShutterCallback() {
                    @Override
                    public void onShutter() {
                        showShutterEffect();
                    }
                }, new RegCameraFragment.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data) {
                        String scenario = DocumentReader.getInstance().getParams().scenario;
                        // A non-null fallbackScenario is used instead of the active scenario for
                        // the manual shot; processPicture restores the active scenario when
                        // recognition completes.
                        if (DocumentReader.getInstance().getParams().fallbackScenario != null) {
                            scenario = DocumentReader.getInstance().getParams().fallbackScenario;
                        }
                        processPicture(data, scenario);
                    }
                });
            }
        });
        skipPageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DocumentReader.getInstance().sendResult(1, null);
                finish();
            }
        });
        overlayFocusView.setFadeAfter(1000);
        overlayFocusView.setStrokeWidth(4);
        // A tap is handled on finger-up and only when it lands strictly inside the clipping
        // rectangle of the detection frame. The square turns yellow while focusing, then green or
        // red depending on the autofocus result. The listener always returns true, consuming every
        // touch on this view.
        overlayFocusView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    final int x = (int) event.getX();
                    final int y = (int) event.getY();
                    final int focusSize = (int) getResources().getDimension(R.dimen.reg_auto_focus_square_size);

                    if (cameraFragment.isAutoFocusSupported()) {
                        if (overlayFrameView.getClippingRect() != null && y > overlayFrameView.getClippingRect().top
                                && y < overlayFrameView.getClippingRect().bottom
                                && x > overlayFrameView.getClippingRect().left
                                && x < overlayFrameView.getClippingRect().right) {
                            overlayFocusView.setDrawingColor(Color.YELLOW);
                            overlayFocusView.applyFrame(x, y, focusSize, focusSize, false);
                            cameraFragment.autoFocus(new RegCameraFragment.AutoFocusCallback() {
                                @Override
                                public void onAutoFocus(boolean success) {
                                    if (success) {
                                        overlayFocusView.setDrawingColor(getResources().getColor(R.color.reg_green_ok));
                                        overlayFocusView.applyFrame(x, y, focusSize, focusSize, true);
                                    } else {
                                        overlayFocusView.setDrawingColor(getResources().getColor(R.color.reg_red_fail));
                                        overlayFocusView.applyFrame(x, y, focusSize, focusSize, true);
                                    }
                                }
                            });
                        }
                    }
                }
                return true;
            }
        });
        changeFrameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between "max" and defaultFrameMode. If frameMode started as "none" from
                // the rules, the first tap goes to "max" and the second goes to defaultFrameMode,
                // so "none" is not restored.
                if (!frameMode.equals("max")) {
                    frameMode = "max";
                    changeFrameBtn.setImageDrawable(getResources().getDrawable(R.drawable.reg_collapse_frame));
                } else {
                    frameMode = defaultFrameMode;
                    changeFrameBtn.setImageDrawable(getResources().getDrawable(R.drawable.reg_expand_frame));
                }
                updateFrame(rotation);
            }
        });
        swapCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old fragment is removed and a new one added in two transactions, with state
                // loss allowed so a tap near a state save does not throw.
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(cameraFragment).commitAllowingStateLoss();
                cameraFragment = null;

                CameraFragment newFragment = new CameraFragment();
                Bundle bundle = new Bundle();
                // Camera ids wrap around: with 2 cameras, id 1 becomes 2 and then wraps to 0. The
                // starting -1 from the intent becomes 0.
                cameraId++;
                if (cameraId >= cameraCount) {
                    cameraId = 0;
                }
                bundle.putInt("cameraID", cameraId);
                newFragment.setArguments(bundle);
                fm = getSupportFragmentManager();
                transaction = fm.beginTransaction();
                transaction.add(R.id.cameraUi, newFragment, "cameraFragmentTag").commitAllowingStateLoss();
                cameraFragment = newFragment;
                applyCameraSettings();
                lightButton.setImageResource(R.drawable.reg_flash_off);
            }
        });
        // The light sensor is registered whenever the device has one. The linear acceleration
        // sensor is looked up only when the rules enable motion detection.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (DocumentReader.getInstance().getRules().hasMotionSensor())
                motionSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
            if (motionSensor != null) {
                sensorManager.registerListener(this, motionSensor, SensorManager.SENSOR_DELAY_UI);
            }
            if (lightSensor != null) {
                sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        // While a dialog is showing, readyForFrame keeps the false value set in onPause, so frames
        // stay blocked until onDismiss reopens the queue.
        if (dialogFragment != null && dialogFragment.isVisible()) {
            return;
        }
        // Any frame queued before the pause is dropped so that a stale image is not recognized
        // after resume.
        synchronized (lock) {
            lastFrame = null;
            readyForFrame = true;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
        // Orientation updates and both sensors are stopped so that no rotation or motion changes
        // arrive while paused.
        orientationListener.disable();
        if (motionSensor != null) {
            sensorManager.unregisterListener(this, motionSensor);
        }
        if (lightSensor != null) {
            sensorManager.unregisterListener(this, lightSensor);
        }
        // Closing readyForFrame makes onFrame store frames without starting recognition until
        // onResume reopens it.
        synchronized (lock) {
            lastFrame = null;
            readyForFrame = false;
        }
        // The torch is switched off on every pause and the icon is reset to match.
        cameraFragment.setFlash(false);
        torchOn = false;
        lightButton.setImageResource(R.drawable.reg_flash_off);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // releaseResources is provided by the base class; it is called after super.onDestroy().
        releaseResources();

    }

    /**
     * No handling is done for completed HTTP requests on this screen.
     */
    @Override
    public final void onRequestCompleted(RequestResponseData request, String response) {

    }

    /**
     * Entry point for preview frames. Each frame passes a series of gates (capture mode, warm-up,
     * completion, motion, page turn, animation, BLE state) before it is queued or recognized.
     * Which of the two collection paths runs depends on processingState.
     */
    @Override
    public final void onFrame(byte[] data) {
        if (captureMode) return;
        RegulaLog.d("Frame arrived from Fragment");
        // The first three frames are skipped: frame 0 shows the looking prompt, draws the frame
        // and asks for autofocus, and frames 1 and 2 only count. The fourth frame is the first to
        // be processed.
        if (skippedFrames < 3) {
            RegulaLog.d("Skipping frame " + skippedFrames + " of 3");
            if (skippedFrames == 0) {
                // In couple-pages mode the looking prompt appears only once the BLE device reports
                // ready.
                if (!couplePagesMode || bleWrapper.isReady())
                    showStatus(true, getString(R.string.strLookingDocument), 1000);
                updateFrame(rotation);
                cameraFragment.autoFocus(null);
            }
            synchronized (lock) {
                skippedFrames += 1;
            }
            return;
        }
        if (processingState == 1) {
            RegulaLog.d("onFrame: Preview frame when completed already, ignoring");
            return;
        }
        // Motion blocks frames only while recognitionInProgress is true. startUvWhiteProcess
        // clears that flag, so movement does not stop collection of the extra images.
        if (deviceMoving && recognitionInProgress) {
            RegulaLog.d("onFrame: Device is moving, ignoring");
            return;
        }
        if (pageTurnPaused) {
            RegulaLog.d("onFrame: Page turn pause, ignoring");
            return;
        }
        if (animationPaused) {
            RegulaLog.d("onFrame: Animation pause, ignoring");
            return;
        }
        // In couple-pages mode frames wait while the BLE device is searching or in state 0 or 1. A
        // lost connection in processingState 6 ends the activity with result 3.
        if (couplePagesMode) {
            if (bleWrapper == null) {
                return;
            } else if (bleWrapper.getState() == BLEWrapper.STATE_SEARCHING) {
                RegulaLog.d("Searching BLE device, pausing");
                return;
            } else if (bleWrapper.getState() == 1
                    || bleWrapper.getState() == 0) {
                RegulaLog.d("BLE device is connecting, pausing");
                if (processingState == 6 && bleWrapper.isLost()) {
                    DocumentReader.getInstance().sendResult(3, "BLE device is not connected or lost connection");
                    this.finish();
                }
                return;
            } else if (processingState == 6 && bleWrapper.getState() == 2
                    && !bleWrapper.isUvPhase() && !bleWrapper.isWhitePhase()
                    && (uvImageFirst == null || uvImageSecond == null)) {
                uvImageFirst = null;
                uvImageSecond = null;
                whiteImage = null;
                startUvWhiteProcess();
                return;
            }
        }
        if (cameraFragment.isCameraOpened() && cameraFragment.isPreviewStarted()) {
            // State 6 collects the extra images. The serial recognition of four images starts only
            // once processCoupleImages reports all three present and the queue is open.
            if (processingState == 6) {
                if (processCoupleImages(data) && readyForFrame) {
                    recognizeSerialImages(currentFrame, uvImageFirst, uvImageSecond, whiteImage);
                    recognitionInProgress = true;
                }
            } else if (processingState == 0) {
                ImageData frame = createImageData(data, 6, 0);
                synchronized (lock) {
                    lastFrame = frame;
                    RegulaLog.d("onFrame: last frame saved to memory");
                }
                if (readyForFrame) {
                    RegulaLog.d("onFrame: starting frame processing from camera");
                    recognizeImage(frame);
                    lastFrame = null;
                }
            }
        }
    }

    /**
     * Reports the flag that onFrame also uses to decide whether device motion blocks frames.
     */
    @Override
    public final boolean isRecognitionInProgress() {
        return recognitionInProgress;
    }

    /**
     * Estimates motion from linear acceleration and sets deviceMoving, which onFrame reads. Only
     * linear acceleration events are handled, so light sensor readings are ignored.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (captureMode) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            long curTime = System.currentTimeMillis();
            long previousTime = lastSensorTime;
            // Samples less than 30 ms after the last evaluated one do not update the baseline;
            // they only clear deviceMoving. The first sample after start sees a huge interval
            // because lastSensorTime is 0, so its speed comes out near zero.
            if ((curTime - previousTime) > 30) {
                lastSensorTime = curTime;
                // The change in the sum of the three axes is divided by the elapsed milliseconds
                // and multiplied by 10000. For example, a change of 0.5 over 40 ms gives 125,
                // which is still, while 0.8 over 40 ms gives 200, which is above 150 and counts as
                // moving.
                float speed = Math.abs(x + y + z - lastX - lastY - lastZ) / (curTime - previousTime) * 10000;
                if (speed > 150) {
                    synchronized (lock) {
                        deviceMoving = true;
                    }
                    showStatus(false, getString(R.string.strKeepDeviceStill), 1000);
                } else {
                    synchronized (lock) {
                        deviceMoving = false;
                    }
                }
                lastX = x;
                lastY = y;
                lastZ = z;
            } else {
                synchronized (lock) {
                    deviceMoving = false;
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls see the new extras; the values onCreate already
        // read are not reloaded.
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onCompleted(int action, DocumentReaderResults results, String error) {
        RegulaLog.d("onFrameProcessingCompleted: action, " + action + ", error: " + error);

        // After a serial recognition in state 6 the three stored images are discarded, so the next
        // series collects fresh ones.
        if (processingState == 6) {
            uvImageFirst = null;
            uvImageSecond = null;
            whiteImage = null;
        }
        synchronized (lock) {
            processingState = action;
        }
        int documentFound = 0;
        if (action == 1) {
            // With auto-capture, a non-empty nextScenario becomes the active scenario and is
            // consumed once, and processingState goes back to 0. A full picture is then taken, and
            // processPicture's own completion calls handleResults. For that reason this path
            // returns without calling handleResults.
            if (DocumentReader.getInstance().getRules().hasAutoCapture()) {
                if (DocumentReader.getInstance().nextScenario != null && !DocumentReader.getInstance().nextScenario.isEmpty()) {
                    DocumentReader.getInstance().getParams().scenario = DocumentReader.getInstance().nextScenario;
                    DocumentReader.getInstance().nextScenario = null;
                    processingState = 0;
                }
                disableButtonsAndSensors();
                captureRequested = true;
                cameraFragment.takePicture(new RegCameraFragment.ShutterCallback() {
                    @Override
                    public void onShutter() {
                        showShutterEffect();
                    }
                }, new RegCameraFragment.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data) {
                        processPicture(data, DocumentReader.getInstance().getParams().scenario);
                    }
                });
                return;
            }
            handleResults(results);
            return;
        }
        // Frame info from action 0 or 6 results is passed to the fragment; action 6 also starts
        // the extra image series.
        if ((action == 0 || action == 6) && results != null) {
            if (cameraFragment != null) {
                cameraFragment.updateFrameInfo(results.frameInfo);
            }
            if (action == 6) {
                startUvWhiteProcess();
            }
        }
        if (results != null) {

            boolean holdStraight = false;

            if (results.documentInfo != null && results.visualData != null &&
                    results.visualData.items.size() > 0) {
                showStatus(true, getString(R.string.strProcessingDocument), 1000);
            }

            if (results.documentInfo != null) {
                RegulaLog.d("Document tilt angle:" + results.documentInfo.tiltAngle);
                RegulaLog.d("Document occupied area:" + results.documentInfo.occupiedArea);
                // A tilt above 5 or an occupied area below 50 shows a positioning hint and
                // suppresses the focus and glare handling below. documentFound is still set, so
                // the frame turns to the found color even for a tilted document.
                if (results.documentInfo.tiltAngle > 5) {
                    showStatus(false, getString(R.string.strHoldDocumentStraight), 1000);
                    holdStraight = true;
                } else if (results.documentInfo.occupiedArea < 50) {
                    showStatus(false, getString(R.string.strDocumentTooSmall), 1000);
                    holdStraight = true;
                }
                documentFound = 1;
            }

            if (!holdStraight) {
                // Status index 1 equal to 0 triggers focusing, on the document region when one is
                // known. Otherwise status index 0 equal to 0 shows the glare hint. If neither
                // status is 0, nothing is shown.
                if (results.getStatus(1) == 0) {
                    if (results.documentInfo != null) {
                        cameraFragment.focusOnRegion(results.documentInfo.region.x, results.documentInfo.region.y, results.documentInfo.width, results.documentInfo.height);
                    } else {
                        cameraFragment.autoFocus(null);
                    }
                } else if (results.getStatus(0) == 0) {
                    showStatus(false, getString(R.string.strGlaresOnDocument), 1000);
                }
            }
        }

        // The frame is redrawn only when the found state flips, not on every result.
        if (documentFound != documentFoundState) {
            synchronized (lock) {
                documentFoundState = documentFound;
            }
            updateFrame(rotation);
        }
        // A custom drawable changed by the integrator during scanning is picked up here, because
        // updateFrame passes it to the overlay.
        if (DocumentReader.getInstance().getCustomization().customDrawable != lastCustomDrawableId) {
            synchronized (lock) {
                lastCustomDrawableId = DocumentReader.getInstance().getCustomization().customDrawable;
            }
            updateFrame(rotation);
        }

        // Every action except 0 is forwarded; action 0 is forwarded only when the result contains
        // document info.
        if (action != 0 || (results != null && results.documentInfo != null)) {
            DocumentReader.getInstance().sendResult(action, error);
        }
        synchronized (lock) {
            ImageData pendingFrame = lastFrame;
            // On action 0 the queued frame is recognized at once. A null lastFrame makes
            // recognizeImage reopen the queue. Any other action just reopens the queue for the
            // next onFrame.
            if (action == 0) {
                RegulaLog.d("onCompleted: starting to process frame from memory");
                recognizeImage(pendingFrame);
                lastFrame = null;
            } else {
                RegulaLog.d("onCompleted: finished with status " + action);
                readyForFrame = true;
            }
        }
    }

    /**
     * Locks the screen for a photo shot. The capture, light, exit and swap buttons are disabled,
     * and orientation and sensor callbacks are stopped so rotation and deviceMoving stay fixed.
     * The skip-page and change-frame buttons stay enabled.
     */
    private void disableButtonsAndSensors() {
        captureBtn.setEnabled(false);
        lightButton.setEnabled(false);
        exitBtn.setEnabled(false);
        swapCameraButton.setEnabled(false);

        synchronized (lock) {
            if (orientationListener != null) {
                orientationListener.disable();
            }
            if (motionSensor != null) {
                sensorManager.unregisterListener(this, motionSensor);
            }
            if (lightSensor != null) {
                sensorManager.unregisterListener(this, lightSensor);
            }
        }
    }

    /**
     * Checks whether results should be sent to integrators application or there are more pages to scan
     */
    final void handleResults(DocumentReaderResults results) {
        if (results != null) {
            boolean noMultiPage = false;
            if (!DocumentReader.getInstance().getParams().scenario.isEmpty()) {
                DocumentReaderScenarioFull scenario = DocumentReader.getInstance().getScenario(DocumentReader.getInstance().getParams().scenario);
                if (scenario != null) {
                    noMultiPage = (scenario.multiPageOff == 1);
                }
            }
            // The next page is requested only when the scenario does not set multiPageOff to 1, no
            // photo was requested, multiPage is on and pagesLeft is non-zero.
            if (!noMultiPage && !captureRequested && DocumentReader.getInstance().getParams().multiPage &&
                    (results.pagesLeft != 0)) {
                RegulaLog.d("Visual Processing finished: More pages available for document");
                DocumentReader.getInstance().sendResult(8, null);
                DocumentReader.getInstance().nextPage();

                synchronized (lock) {
                    // The status is shown before pageTurnPaused is set, because showStatus returns
                    // early once the pause is on. It stays visible for three half-flip durations.
                    showStatus(false, getString(R.string.strPresentNextPage),
                            getResources().getInteger(R.integer.reg_card_flip_time_half) * 3);
                    pageTurnPaused = true;
                }
                // The pause lasts until the flip animation ends, or, without the animation, for
                // the same three half-flip durations as the status.
                if (DocumentReader.getInstance().getCustomization().hasFlipAnimation()) {
                    playFlipAnimation();
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (lock) {
                                pageTurnPaused = false;
                            }
                        }
                    }, getResources().getInteger(R.integer.reg_card_flip_time_half) * 3);
                }
                if (DocumentReader.getInstance().getRules().hasSkipPageButton()) {
                    skipPageBtn.setVisibility(View.VISIBLE);
                }
                // Found state and processingState return to 0 so the next page starts with a
                // default-colored frame and frames flow into the state-0 path again.
                synchronized (lock) {
                    documentFoundState = 0;
                    processingState = 0;
                }
                updateFrame(rotation);
                readyForFrame = true;
                return;
            }
        }
        RegulaLog.d("Processing finished: sending broadcast");
        DocumentReader.getInstance().sendResult(1, null);
        RegulaLog.d("Processing finished: closing CaptureActivity");
        finish();
    }

    /**
     * Rotates views according to current rotation: 0, 90 or -90.
     *
     * @param newRotation angle of rotation: 90 and -90 corresponds to horizontal orientation of device
     */
    private void rotateViews(int newRotation) {
        // When the main status is disabled the chosen view becomes INVISIBLE rather than GONE, so
        // it keeps its layout space.
        int state = DocumentReader.getInstance().getCustomization().isMainStatusVisible() ? View.VISIBLE : View.INVISIBLE;
        mainStatusClockTv.setVisibility(View.GONE);
        currentStatusClockTv.setVisibility(View.GONE);
        mainStatusCounterTv.setVisibility(View.GONE);
        currentStatusCounterTv.setVisibility(View.GONE);

        mainStatusPortTv.setVisibility(View.INVISIBLE);
        currentStatusPortTv.setVisibility(View.GONE);

        floatingCurrentPortTv.setVisibility(View.GONE);
        floatingCurrentCounterTv.setVisibility(View.GONE);
        floatingCurrentClockTv.setVisibility(View.GONE);

        floatingStatusTv.setVisibility(View.GONE);
        floatingLandscapeClockTv.setVisibility(View.GONE);
        floatingLandscapeCounterTv.setVisibility(View.GONE);
        // Without a current scenario every status view stays hidden and the frame ratio is not
        // changed.
        if (currentScenario != null) {
            switch (newRotation) {
                case -90: {
                    // A positive floatingStatusRatio selects the floating views; the same choice
                    // is made for the current status with floatingCurrentRatio.
                    if (DocumentReader.getInstance().getCustomization().floatingStatusRatio > 0) {
                        floatingLandscapeCounterTv.setVisibility(state);
                    } else {
                        mainStatusCounterTv.setVisibility(state);
                    }
                    if (DocumentReader.getInstance().getCustomization().floatingCurrentRatio > 0) {
                        activeStatusView = floatingCurrentCounterTv;
                    } else {
                        activeStatusView = currentStatusCounterTv;
                    }

                    overlayFrameView.setDocFrameRatio(currentScenario.frameKWHLandscape);
                    // In couple-pages mode, only the torch panel on the side that matches the
                    // rotation is shown.
                    if (couplePagesMode) {
                        torchStatusLeft.setVisibility(View.VISIBLE);
                        torchStatusRight.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
                case 90: {
                    if (DocumentReader.getInstance().getCustomization().floatingStatusRatio > 0) {
                        floatingLandscapeClockTv.setVisibility(state);
                    } else {
                        mainStatusClockTv.setVisibility(state);
                    }
                    if (DocumentReader.getInstance().getCustomization().floatingCurrentRatio > 0) {
                        activeStatusView = floatingCurrentClockTv;
                    } else {
                        activeStatusView = currentStatusClockTv;
                    }

                    overlayFrameView.setDocFrameRatio(currentScenario.frameKWHLandscape);
                    if (couplePagesMode) {
                        torchStatusLeft.setVisibility(View.INVISIBLE);
                        torchStatusRight.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                default: {
                    if (DocumentReader.getInstance().getCustomization().floatingStatusRatio > 0) {
                        floatingStatusTv.setVisibility(state);
                    } else {
                        mainStatusPortTv.setVisibility(state);
                    }
                    if (DocumentReader.getInstance().getCustomization().floatingCurrentRatio > 0) {
                        activeStatusView = floatingCurrentPortTv;
                    } else {
                        activeStatusView = currentStatusPortTv;
                    }
                    overlayFrameView.setDocFrameRatio(currentScenario.frameKWHPortrait);

                    break;
                }
            }
        }
        // Margins are set after layout so the measured overlay size is known. Each margin is half
        // the measured dimension times the ratio; for example, width 1080 with ratio 0.5 gives a
        // 270 px margin.
        overlayFrameView.post(new Runnable() {
            @Override
            public void run() {
                double floatingWidthRatio = overlayFrameView.getMeasuredWidth() / 2.0 *
                        DocumentReader.getInstance().getCustomization().floatingStatusRatio;
                double floatingHeightRatio = overlayFrameView.getMeasuredHeight() / 2.0 *
                        DocumentReader.getInstance().getCustomization().floatingStatusRatio;
                double floatingCurrentWidthRatio = overlayFrameView.getMeasuredWidth() / 2.0 *
                        DocumentReader.getInstance().getCustomization().floatingCurrentRatio;
                double floatingCurrentHeightRatio = overlayFrameView.getMeasuredHeight() / 2.0 *
                        DocumentReader.getInstance().getCustomization().floatingCurrentRatio;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) floatingLandscapeClockTv.getLayoutParams();
                params.rightMargin = (int) floatingWidthRatio;
                floatingLandscapeClockTv.setLayoutParams(params);
                params = (RelativeLayout.LayoutParams) floatingCurrentClockTv.getLayoutParams();
                params.rightMargin = (int) floatingCurrentWidthRatio;
                floatingCurrentClockTv.setLayoutParams(params);
                params = (RelativeLayout.LayoutParams) floatingLandscapeCounterTv.getLayoutParams();
                params.leftMargin = (int) floatingWidthRatio;
                floatingLandscapeCounterTv.setLayoutParams(params);
                params = (RelativeLayout.LayoutParams) floatingCurrentCounterTv.getLayoutParams();
                params.leftMargin = (int) floatingCurrentWidthRatio;
                floatingCurrentCounterTv.setLayoutParams(params);
                params = (RelativeLayout.LayoutParams) floatingStatusTv.getLayoutParams();
                params.topMargin = (int) floatingHeightRatio;
                floatingStatusTv.setLayoutParams(params);
                params = (RelativeLayout.LayoutParams) floatingCurrentPortTv.getLayoutParams();
                params.topMargin = (int) floatingCurrentHeightRatio;
                floatingCurrentPortTv.setLayoutParams(params);


            }
        });
        // A running assist animation is stopped and hidden when the screen rotates.
        // animationPaused itself is not cleared here.
        if (animationPaused) {
            assistAnimationIv.clearAnimation();
            assistAnimationIv.setVisibility(View.GONE);
        }
        flipInAnimation.setRotation(newRotation);
        flipOutAnimation.setRotation(newRotation);
        skipPageBtn.setRotation(newRotation);
        swapCameraButton.setRotation(newRotation);
    }

    /**
     * Updates color, size and position of the frame for the current frame mode
     * ("none", "id1" or "max").
     *
     * @param rotation angle of rotation: 90 and -90 corresponds to horizontal orientation of device
     */
    private void updateFrame(int rotation) {
        if (frameMode == null) return;
        if (!frameMode.equals("none")) {
            // A found document switches to the found color (green by default) and schedules
            // colorResetRunnable one second later. Any earlier reset is cancelled first, so only
            // the latest one runs.
            if (documentFoundState == 1) {
                if (DocumentReader.getInstance().getCustomization().foundFrameColor != null &&
                        !DocumentReader.getInstance().getCustomization().foundFrameColor.isEmpty()) {
                    overlayFrameView.setDrawingColor(Color.parseColor(DocumentReader.getInstance().getCustomization().foundFrameColor));
                } else {
                    overlayFrameView.setDrawingColor(Color.GREEN);
                }
                overlayFrameView.setTag(1);
                handler.removeCallbacks(colorResetRunnable);
                handler.postDelayed(colorResetRunnable, 1000);
                // With a capture timer, the first found document schedules the capture button to
                // appear captureDelay seconds later; for example, 3 gives 3000 ms.
                if (captureBtn.getVisibility() != View.VISIBLE &&
                        DocumentReader.getInstance().getRules().hasCaptureTimer()) {
                    long timer = DocumentReader.getInstance().getRules().captureDelay;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (captureBtn != null) {
                                captureBtn.setVisibility(View.VISIBLE);
                            }
                        }
                    }, timer * 1000);
                }
            } else {
                if (((int) overlayFrameView.getTag()) != 0) {
                    overlayFrameView.setTag(0);
                }
            }
            if (DocumentReader.getInstance().getCustomization().strokeWidth <= 0) {
                overlayFrameView.setStrokeWidth((int) getResources().getDimension(R.dimen.reg_crop_frame_thickness));
            } else {
                // The custom stroke width is in dp; for example, 3 dp on a screen with density 2.0
                // gives 6 px.
                float pixelStroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DocumentReader.getInstance().getCustomization().strokeWidth, getResources().getDisplayMetrics());
                overlayFrameView.setStrokeWidth((int) pixelStroke);
            }
            overlayFrameView.setShapeType(DocumentReader.getInstance().getCustomization().shapeType);
            overlayFrameView.setCameraFrameLineLength(DocumentReader.getInstance().getCustomization().cameraFrameLineLength);
            if (DocumentReader.getInstance().getCustomization().hasBackgroundAlpha()) {
                // backgroundAlpha is a 0..1 fraction turned into an 8-bit alpha; for example, 0.5
                // gives 127 after truncation.
                int hex = (int) (DocumentReader.getInstance().getCustomization().backgroundAlpha * 255);
                topTextGroup.setBackgroundColor(Color.argb(hex, 0, 0, 0));
                buttonsLayout.setBackgroundColor(Color.argb(hex, 0, 0, 0));
                overlayFrameView.setAlpha(DocumentReader.getInstance().getCustomization().backgroundAlpha);
            } else {
                topTextGroup.setBackgroundColor(Color.TRANSPARENT);
                rightTextGroup.setBackgroundColor(Color.TRANSPARENT);
                leftTextGroup.setBackgroundColor(Color.TRANSPARENT);
                buttonsLayout.setBackgroundColor(Color.TRANSPARENT);
                overlayFrameView.setAlpha(0f);
            }
        } else {
            overlayFrameView.setDrawingColor(Color.TRANSPARENT);
            overlayFrameView.setTag(2);
        }

        DocumentReader.getInstance().checkLicense();
        overlayFrameView.setShowLogo(LicenseResult.getResultLicense().isValid());
        overlayFrameView.setCustomDrawable(DocumentReader.getInstance().getCustomization().customDrawable);
        overlayFrameView.setFrameSize(cameraFragment.getPreviewWidth(), cameraFragment.getPreviewHeight());
        // When the preview holder is taller than the preview, half of the spare height minus the
        // bar height is passed to the overlay as an offset, clamped at 0. For example, holder
        // 2000, preview 1600 and buttons 150 give offsetY 200 − 150 = 50.
        if (cameraPreviewHolder.getHeight() - cameraFragment.getPreviewHeight() > 0) {
            int offsetY = (cameraPreviewHolder.getHeight() - cameraFragment.getPreviewHeight()) / 2 - buttonsLayout.getHeight();
            offsetY = offsetY > 0 ? offsetY : 0;

            int offsetX = (cameraPreviewHolder.getHeight() - cameraFragment.getPreviewHeight()) / 2 - topTextGroup.getHeight();
            offsetX = offsetX > 0 ? offsetX : 0;

            overlayFrameView.setFrameMode(frameMode, offsetX, offsetY, rotation);
        } else {
            overlayFrameView.setFrameMode(frameMode, 0, 0, rotation);
        }


        // On the first call the rest is postponed by one second; the delayed run sets
        // frameDelayPassed and calls this method again. The assist animation therefore starts at
        // least one second after the first frame is drawn.
        if (!frameDelayPassed) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        frameDelayPassed = true;
                        updateFrame(CaptureActivity2.this.rotation);
                    }
                }
            }, 1000);
            return;
        }
        // The assist animation plays once per activity. animationPaused makes onFrame drop frames
        // until the animation's fade-out ends.
        if (!assistAnimationShown && DocumentReader.getInstance().getCustomization().hasAssistAnimation()) {
            assistAnimationShown = true;
            animationPaused = true;
            playAssistAnimation(rotation);
        }
    }

    /**
     * Plays the assist animation over the frame
     *
     * @param animationRotation angle of rotation of the animation
     */
    private void playAssistAnimation(final int animationRotation) {
        if (pageTurnPaused) return;
        assistAnimationIv.setRotation(animationRotation);
        if (DocumentReader.getInstance().getCustomization().assistDrawable != -1) {
            assistAnimationIv.setImageResource(DocumentReader.getInstance().getCustomization().assistDrawable);
        }


        assistAnimationIv.post(new Runnable() {
            @Override
            public void run() {
                assistAnimationIv.clearAnimation();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) assistAnimationIv.getLayoutParams();
                if (overlayFrameView.getClippingRect() != null) {
                    if (animationRotation == 0) {
                        params.height = overlayFrameView.getClippingRect().height() / 2;
                        params.width = overlayFrameView.getClippingRect().width() / 2;
                    } else {
                        params.height = overlayFrameView.getClippingRect().width() / 2;
                        params.width = overlayFrameView.getClippingRect().height() / 2;
                    }
                }

                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                assistAnimationIv.setLayoutParams(params);

                PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.8f);
                PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.8f);

                PropertyValuesHolder pvhTrans;
                // At 90 the image slides down from two heights above, at -90 up from twice its
                // bottom coordinate, and in portrait in from two widths to the left. Each slide
                // ends at its resting position.
                switch (animationRotation) {
                    case 90:
                        pvhTrans = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -2 * assistAnimationIv.getHeight(), 0);
                        break;
                    case -90:
                        pvhTrans = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, assistAnimationIv.getBottom() * 2, 0);
                        break;
                    default:
                        pvhTrans = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -2 * assistAnimationIv.getWidth(), 0);
                        break;
                }

                ObjectAnimator translateAnim = ObjectAnimator.ofPropertyValuesHolder(assistAnimationIv, pvhTrans);
                ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(assistAnimationIv, pvhX, pvhY);
                ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(assistAnimationIv, View.ALPHA, 0f);
                translateAnim.setDuration(getResources().getInteger(R.integer.reg_scale_anim_time));
                scaleAnim.setDuration(getResources().getInteger(R.integer.reg_scale_anim_time));
                fadeOutAnim.setDuration(getResources().getInteger(R.integer.reg_scale_anim_time));
                fadeOutAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Clearing the pause only at the end of the fade lets onFrame accept
                        // frames again once the whole sequence has played.
                        animationPaused = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

                final AnimatorSet animations = new AnimatorSet();
                animations.playSequentially(translateAnim, scaleAnim, fadeOutAnim);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        assistAnimationIv.setVisibility(View.VISIBLE);
                        animations.start();
                    }
                }, getResources().getInteger(R.integer.reg_scale_anim_time) / 2);

            }
        });
    }

    /**
     * Plays the page-turn animation: the flip-out image fades in over one half-flip duration, then
     * the flip-out and flip-in animator sets start together. pageTurnPaused, which blocks frames
     * and status updates, is cleared when the flip-in set ends.
     */
    private void playFlipAnimation() {
        assistAnimationIv.clearAnimation();
        assistAnimationIv.animate().alpha(0f).setDuration(300);
        synchronized (lock) {
            pageTurnPaused = true;
        }
        if (DocumentReader.getInstance().getCustomization().flipOutDrawable != -1) {
            flipOutAnimation.setImageResource(DocumentReader.getInstance().getCustomization().flipOutDrawable);
        }
        if (DocumentReader.getInstance().getCustomization().flipInDrawable != -1) {
            flipInAnimation.setImageResource(DocumentReader.getInstance().getCustomization().flipInDrawable);
        }
        AnimatorSet flipOutSet;
        AnimatorSet flipInSet;
        // Portrait and landscape use separate animator resources.
        if (rotation == 0) {
            flipOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.reg_flip_out);
            flipInSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.reg_flip_in);
        } else {
            flipOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.reg_flip_out_land);
            flipInSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.reg_flip_in_land);
        }
        flipInSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                synchronized (lock) {
                    pageTurnPaused = false;
                }
                flipInAnimation.animate().alpha(0f).setDuration(getResources().getInteger(R.integer.reg_card_flip_time_half)).start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Camera distance scales with screen density so the 3D flip looks the same on different
        // screens.
        float scale = getResources().getDisplayMetrics().density *
                getResources().getInteger(R.integer.reg_camera_distance);
        flipOutAnimation.setCameraDistance(scale);
        flipInAnimation.setCameraDistance(scale);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flipOutAnimation.getLayoutParams();
        // In portrait the flip images take the overlay height and 90% of its width; in landscape
        // they take the overlay size with width and height swapped.
        if (rotation == 0) {
            params.height = overlayFrameView.getMeasuredHeight();
            params.width = (int) (overlayFrameView.getMeasuredWidth() * 0.9);
        } else {
            params.height = overlayFrameView.getMeasuredWidth();
            params.width = overlayFrameView.getMeasuredHeight();
        }

        flipOutAnimation.setLayoutParams(params);
        flipInAnimation.setLayoutParams(params);

        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setFillAfter(true);
        animation.setDuration(getResources().getInteger(R.integer.reg_card_flip_time_half));
        final AnimatorSet finalFlipOutSet = flipOutSet;
        final AnimatorSet finalFlipInSet = flipInSet;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finalFlipOutSet.setTarget(flipOutAnimation);
                finalFlipInSet.setTarget(flipInAnimation);
                finalFlipOutSet.start();
                finalFlipInSet.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        flipOutAnimation.setVisibility(View.VISIBLE);

        flipOutAnimation.startAnimation(animation);
    }

    /**
     * Displays main and current status message on the screen
     *
     * @param mainStatus if msg is main status text
     * @param msg        text of the message
     * @param timeout    time of message display in ms
     */
    @SuppressWarnings("SameParameterValue")
    private void showStatus(boolean mainStatus, String msg, int timeout) {
        if (pageTurnPaused) return;
        if (mainStatus) {
            if (!mainStatusTextSet && DocumentReader.getInstance().getCustomization().isMainStatusVisible()) {
                mainStatusPortTv.setText(msg);
                mainStatusClockTv.setText(msg);
                mainStatusCounterTv.setText(msg);

                floatingStatusTv.setText(msg);
                floatingLandscapeClockTv.setText(msg);
                floatingLandscapeCounterTv.setText(msg);
                // Only the newest timeout counts, because the pending reset or hide is removed
                // before a new one is posted; -1 leaves the message shown.
                if (timeout != -1) {
                    handler.removeCallbacks(resetStatusRunnable);
                    handler.postDelayed(resetStatusRunnable, timeout);
                }
            }
        } else if (DocumentReader.getInstance().getCustomization().isCurrentStatusVisible()) {
            if (!currentStatusTextSet) {
                activeStatusView.setText(msg);
            }
            activeStatusView.setVisibility(View.VISIBLE);
            if (timeout != -1) {
                handler.removeCallbacks(hideStatusRunnable);
                handler.postDelayed(hideStatusRunnable, timeout);
            }
        }
    }

    /**
     * Builds recognition parameters for a frame. The three sensor values are marked -1, and the
     * rotation combines the screen rotation with the camera mounting angle.
     */
    private ImageInputParam createImageInputParam(int width, int height, int mode) {
        ImageInputParam param = new ImageInputParam(width, height, mode);
        param.sensorSensitivity = -1;
        param.frameDuration = -1;
        param.exposureTime = -1;
        // For a front camera the angles are added modulo 360; for example, rotation -90 with
        // orientation 270 gives 180. For a back camera they are subtracted without wrapping; for
        // example, 0 with 90 gives -90.
        if (cameraFragment.getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            param.rotation = ((rotation + cameraFragment.getCameraOrientation()) % 360);
        } else {
            param.rotation = (rotation - cameraFragment.getCameraOrientation());
        }
        return param;
    }

    /**
     * Hides current status message
     */
    private final Runnable hideStatusRunnable = new Runnable() {
        @Override
        public void run() {
            activeStatusView.setVisibility(View.GONE);
        }
    };
    /**
     * Fills status message to default values
     */
    private final Runnable resetStatusRunnable = new Runnable() {
        @Override
        public void run() {
            // Only the main-status views are reset; the current-status views are hidden separately
            // by hideStatusRunnable.
            mainStatusPortTv.setText(getText(R.string.strLookingDocument));
            mainStatusClockTv.setText(getText(R.string.strLookingDocument));
            mainStatusCounterTv.setText(getText(R.string.strLookingDocument));
            floatingStatusTv.setText(getText(R.string.strLookingDocument));
            floatingLandscapeClockTv.setText(getText(R.string.strLookingDocument));
            floatingLandscapeCounterTv.setText(getText(R.string.strLookingDocument));
        }
    };
    /**
     * Resets frame color back to default
     */
    private final Runnable colorResetRunnable = new Runnable() {
        @Override
        public void run() {
            if (DocumentReader.getInstance().getCustomization().frameColor != null &&
                    !DocumentReader.getInstance().getCustomization().frameColor.isEmpty()) {
                overlayFrameView.setDrawingColor(Color.parseColor(DocumentReader.getInstance().getCustomization().frameColor));
            } else {
                overlayFrameView.setDrawingColor(Color.WHITE);
            }
            overlayFrameView.setTag(0);
            // While documentFoundState is still 1, the updateFrame call right after the reset
            // reapplies the found color and posts this runnable again. The default color therefore
            // returns only after a reset that runs once the found state is back to 0.
            updateFrame(rotation);
        }
    };

    /**
     * Reapplies customization that were set to CaptureActivity by integrator
     *
     * {@inheritDoc}
     */
    @Override
    public final void updateTexts() {
        if (DocumentReader.getInstance().getCustomization().mainStatusText != null) {
            // On first use, a pending reset to the default text is cancelled so it cannot
            // overwrite the custom text. Clearing the custom text to null lets showStatus write
            // messages again.
            if (!mainStatusTextSet) {
                handler.removeCallbacks(resetStatusRunnable);
                mainStatusTextSet = true;
            }
            mainStatusPortTv.setText(DocumentReader.getInstance().getCustomization().mainStatusText);
            mainStatusClockTv.setText(DocumentReader.getInstance().getCustomization().mainStatusText);
            mainStatusCounterTv.setText(DocumentReader.getInstance().getCustomization().mainStatusText);

            floatingStatusTv.setText(DocumentReader.getInstance().getCustomization().mainStatusText);
            floatingLandscapeClockTv.setText(DocumentReader.getInstance().getCustomization().mainStatusText);
            floatingLandscapeCounterTv.setText(DocumentReader.getInstance().getCustomization().mainStatusText);
        } else {
            mainStatusTextSet = false;
        }
        if (DocumentReader.getInstance().getCustomization().currentStatusText != null) {
            if (!currentStatusTextSet) {
                handler.removeCallbacks(hideStatusRunnable);
                currentStatusTextSet = true;
            }
            // The custom current text is written to the active view and to all six current-status
            // views, so a later rotation still shows it.
            activeStatusView.setText(DocumentReader.getInstance().getCustomization().currentStatusText);

            currentStatusClockTv.setText(DocumentReader.getInstance().getCustomization().currentStatusText);
            currentStatusCounterTv.setText(DocumentReader.getInstance().getCustomization().currentStatusText);

            currentStatusPortTv.setText(DocumentReader.getInstance().getCustomization().currentStatusText);

            floatingCurrentPortTv.setText(DocumentReader.getInstance().getCustomization().currentStatusText);
            floatingCurrentClockTv.setText(DocumentReader.getInstance().getCustomization().currentStatusText);
            floatingCurrentCounterTv.setText(DocumentReader.getInstance().getCustomization().currentStatusText);
        } else {
            currentStatusTextSet = false;
        }

        if (DocumentReader.getInstance().getCustomization().mainStatusColor != null &&
                !DocumentReader.getInstance().getCustomization().mainStatusColor.isEmpty()) {
            // A color string that Color.parseColor rejects is logged, and the existing colors stay
            // in place.
            try {
                int color = Color.parseColor(DocumentReader.getInstance().getCustomization().mainStatusColor);
                mainStatusPortTv.setTextColor(color);
                mainStatusCounterTv.setTextColor(color);
                mainStatusClockTv.setTextColor(color);

                floatingStatusTv.setTextColor(color);
                floatingLandscapeClockTv.setTextColor(color);
                floatingLandscapeCounterTv.setTextColor(color);
            } catch (Exception e) {
                RegulaLog.printStackTrace();
            }
        }
        if (DocumentReader.getInstance().getCustomization().mainTypeface != null) {
            mainStatusPortTv.setTypeface(DocumentReader.getInstance().getCustomization().mainTypeface);
            mainStatusCounterTv.setTypeface(DocumentReader.getInstance().getCustomization().mainTypeface);
            mainStatusClockTv.setTypeface(DocumentReader.getInstance().getCustomization().mainTypeface);

            floatingStatusTv.setTypeface(DocumentReader.getInstance().getCustomization().mainTypeface);
            floatingLandscapeClockTv.setTypeface(DocumentReader.getInstance().getCustomization().mainTypeface);
            floatingLandscapeCounterTv.setTypeface(DocumentReader.getInstance().getCustomization().mainTypeface);
        }
        if (DocumentReader.getInstance().getCustomization().mainTextSize > 0) {
            mainStatusPortTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, DocumentReader.getInstance().getCustomization().mainTextSize);
            mainStatusCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, DocumentReader.getInstance().getCustomization().mainTextSize);
            mainStatusClockTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, DocumentReader.getInstance().getCustomization().mainTextSize);

            floatingStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, DocumentReader.getInstance().getCustomization().mainTextSize);
            floatingLandscapeCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, DocumentReader.getInstance().getCustomization().mainTextSize);
            floatingLandscapeClockTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, DocumentReader.getInstance().getCustomization().mainTextSize);
        }

        if (DocumentReader.getInstance().getCustomization().currentStatusColor != null && !DocumentReader.getInstance().getCustomization().currentStatusColor.isEmpty()) {
            try {
                int color = Color.parseColor(DocumentReader.getInstance().getCustomization().currentStatusColor);
                currentStatusClockTv.setTextColor(color);
                currentStatusCounterTv.setTextColor(color);
                currentStatusPortTv.setTextColor(color);

                floatingCurrentPortTv.setTextColor(color);
                floatingCurrentClockTv.setTextColor(color);
                floatingCurrentCounterTv.setTextColor(color);
            } catch (Exception e) {
                RegulaLog.printStackTrace();
            }
        }
        if (DocumentReader.getInstance().getCustomization().currentTypeface != null) {
            currentStatusClockTv.setTypeface(DocumentReader.getInstance().getCustomization().currentTypeface);
            currentStatusCounterTv.setTypeface(DocumentReader.getInstance().getCustomization().currentTypeface);
            currentStatusPortTv.setTypeface(DocumentReader.getInstance().getCustomization().currentTypeface);

            floatingCurrentPortTv.setTypeface(DocumentReader.getInstance().getCustomization().currentTypeface);
            floatingCurrentClockTv.setTypeface(DocumentReader.getInstance().getCustomization().currentTypeface);
            floatingCurrentCounterTv.setTypeface(DocumentReader.getInstance().getCustomization().currentTypeface);
        }
        if (DocumentReader.getInstance().getCustomization().currentTextSize > 0) {
            currentStatusPortTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, DocumentReader.getInstance().getCustomization().currentTextSize);
            currentStatusCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, DocumentReader.getInstance().getCustomization().currentTextSize);
            currentStatusClockTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, DocumentReader.getInstance().getCustomization().currentTextSize);

            floatingCurrentPortTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, DocumentReader.getInstance().getCustomization().currentTextSize);
            floatingCurrentClockTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, DocumentReader.getInstance().getCustomization().currentTextSize);
            floatingCurrentCounterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, DocumentReader.getInstance().getCustomization().currentTextSize);
        }

        // The bottom bar is hidden only when none of the four button rules is set; the swap and
        // skip-page buttons are not considered.
        if (!DocumentReader.getInstance().getRules().hasExitButton() &&
                !DocumentReader.getInstance().getRules().hasChangeFrameButton() &&
                !DocumentReader.getInstance().getRules().hasCaptureTimer() && !DocumentReader.getInstance().getRules().hasFlashButton()) {
            buttonsLayout.setVisibility(View.GONE);
        }

        // The main status background, or failing that the default background, tints the
        // backgrounds of the six current-status views. SRC mode replaces their pixels with the
        // solid color.
        String mainBackgroundColor = null;
        if (DocumentReader.getInstance().getCustomization().mainStatusBackground != null &&
                !DocumentReader.getInstance().getCustomization().mainStatusBackground.isEmpty()) {
            mainBackgroundColor = DocumentReader.getInstance().getCustomization().mainStatusBackground;
        } else if (DocumentReader.getInstance().getCustomization().defaultBackground != null &&
                !DocumentReader.getInstance().getCustomization().defaultBackground.isEmpty()) {
            mainBackgroundColor = DocumentReader.getInstance().getCustomization().defaultBackground;
        }
        if (mainBackgroundColor != null) {
            try {
                int parsedBackground = Color.parseColor(mainBackgroundColor);
                currentStatusClockTv.getBackground().setColorFilter(parsedBackground, PorterDuff.Mode.SRC);
                currentStatusCounterTv.getBackground().setColorFilter(parsedBackground, PorterDuff.Mode.SRC);
                currentStatusPortTv.getBackground().setColorFilter(parsedBackground, PorterDuff.Mode.SRC);

                floatingCurrentPortTv.getBackground().setColorFilter(parsedBackground, PorterDuff.Mode.SRC);
                floatingCurrentClockTv.getBackground().setColorFilter(parsedBackground, PorterDuff.Mode.SRC);
                floatingCurrentCounterTv.getBackground().setColorFilter(parsedBackground, PorterDuff.Mode.SRC);
            } catch (Exception e) {
                RegulaLog.printStackTrace();
            }
        }

        String skipPageBackground = null;
        if (DocumentReader.getInstance().getCustomization().skipPageBackground != null &&
                !DocumentReader.getInstance().getCustomization().skipPageBackground.isEmpty()) {
            skipPageBackground = DocumentReader.getInstance().getCustomization().skipPageBackground;
        } else if (DocumentReader.getInstance().getCustomization().defaultBackground != null &&
                !DocumentReader.getInstance().getCustomization().defaultBackground.isEmpty()) {
            skipPageBackground = DocumentReader.getInstance().getCustomization().defaultBackground;
        }
        if (skipPageBackground != null) {
            try {
                int parsedBackground = Color.parseColor(skipPageBackground);
                skipPageBtn.getBackground().setColorFilter(parsedBackground, PorterDuff.Mode.SRC);
            } catch (Exception e) {
                RegulaLog.printStackTrace();
            }
        }
        String progressColor = null;
        if (DocumentReader.getInstance().getCustomization().progressColor != null &&
                !DocumentReader.getInstance().getCustomization().progressColor.isEmpty()) {
            progressColor = DocumentReader.getInstance().getCustomization().progressColor;
        } else if (DocumentReader.getInstance().getCustomization().defaultBackground != null &&
                !DocumentReader.getInstance().getCustomization().defaultBackground.isEmpty()) {
            progressColor = DocumentReader.getInstance().getCustomization().defaultBackground;
        }
        // The progress bar falls back to the reg_purple color resource when neither progressColor
        // nor defaultBackground is given.
        try {
            int parsedBackground = getResources().getColor(R.color.reg_purple);
            if(progressColor != null) parsedBackground = Color.parseColor(progressColor);
            loadingPb.getIndeterminateDrawable().setColorFilter(parsedBackground, PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {
            RegulaLog.printStackTrace();
        }
        // A MATRIX scale type is applied only together with a matrix; without one, the plain scale
        // type is set as given.
        if (DocumentReader.getInstance().getCustomization().mainScaleType != null) {
            if (DocumentReader.getInstance().getCustomization().mainScaleType == ImageView.ScaleType.MATRIX &&
                    DocumentReader.getInstance().getCustomization().mainMatrix != null) {
                assistAnimationIv.setScaleType(ImageView.ScaleType.MATRIX);
                assistAnimationIv.setImageMatrix(DocumentReader.getInstance().getCustomization().mainMatrix);
            } else {
                assistAnimationIv.setScaleType(DocumentReader.getInstance().getCustomization().mainScaleType);
            }
        }
        if (DocumentReader.getInstance().getCustomization().flipOutScaleType != null) {
            if (DocumentReader.getInstance().getCustomization().flipOutScaleType == ImageView.ScaleType.MATRIX &&
                    DocumentReader.getInstance().getCustomization().flipOutMatrix != null) {
                flipOutAnimation.setScaleType(ImageView.ScaleType.MATRIX);
                flipOutAnimation.setImageMatrix(DocumentReader.getInstance().getCustomization().flipOutMatrix);
            } else {
                flipOutAnimation.setScaleType(DocumentReader.getInstance().getCustomization().flipOutScaleType);
            }
        }
        if (DocumentReader.getInstance().getCustomization().flipInScaleType != null) {
            if (DocumentReader.getInstance().getCustomization().flipInScaleType == ImageView.ScaleType.MATRIX &&
                    DocumentReader.getInstance().getCustomization().flipInMatrix != null) {
                flipInAnimation.setScaleType(ImageView.ScaleType.MATRIX);
                flipInAnimation.setImageMatrix(DocumentReader.getInstance().getCustomization().flipInMatrix);
            } else {
                flipInAnimation.setScaleType(DocumentReader.getInstance().getCustomization().flipInScaleType);
            }
            if (DocumentReader.getInstance().getCustomization().assistDrawable != -1) {
                assistAnimationIv.setImageResource(DocumentReader.getInstance().getCustomization().assistDrawable);
            }
        }
        // Visibility is recomputed with the same rules as rotateViews so that a change in
        // visibility settings takes effect without a rotation.
        if (!DocumentReader.getInstance().getCustomization().isMainStatusVisible()) {
            mainStatusPortTv.setVisibility(View.INVISIBLE);
            mainStatusClockTv.setVisibility(View.GONE);
            mainStatusCounterTv.setVisibility(View.GONE);
            floatingStatusTv.setVisibility(View.GONE);
            floatingLandscapeClockTv.setVisibility(View.GONE);
            floatingLandscapeCounterTv.setVisibility(View.GONE);
        } else {
            switch (rotation) {
                case -90: {
                    if (DocumentReader.getInstance().getCustomization().floatingStatusRatio > 0) {
                        floatingLandscapeCounterTv.setVisibility(View.VISIBLE);
                    } else {
                        mainStatusCounterTv.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case 90: {
                    if (DocumentReader.getInstance().getCustomization().floatingStatusRatio > 0) {
                        floatingLandscapeClockTv.setVisibility(View.VISIBLE);
                    } else {
                        mainStatusClockTv.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                default: {
                    if (DocumentReader.getInstance().getCustomization().floatingStatusRatio > 0) {
                        floatingStatusTv.setVisibility(View.VISIBLE);
                    } else {
                        mainStatusPortTv.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }
        // When the current status is disabled, a pending hide is dropped.
        if (!DocumentReader.getInstance().getCustomization().isCurrentStatusVisible()) {
            handler.removeCallbacks(hideStatusRunnable);
        }
        // The frame is redrawn only if a color is configured for the state the tag currently
        // records: 1 for found, 0 for default.
        if (DocumentReader.getInstance().getCustomization().foundFrameColor != null &&
                !DocumentReader.getInstance().getCustomization().foundFrameColor.isEmpty() &&
                ((Integer) overlayFrameView.getTag()) == 1) {
            updateFrame(rotation);
        } else if (DocumentReader.getInstance().getCustomization().frameColor != null &&
                !DocumentReader.getInstance().getCustomization().frameColor.isEmpty() &&
                ((Integer) overlayFrameView.getTag()) == 0) {
            updateFrame(rotation);
        }
    }

    /**
     * Begins collecting the extra images: camera settings are locked and recognitionInProgress is
     * cleared, so device motion no longer blocks frames in onFrame. The BLE phase is then reset.
     */
    private void startUvWhiteProcess() {
        RegulaLog.d("startUVWhiteImageProcess");
        if (cameraFragment != null) {
            cameraFragment.lockCameraSettings();
            uvProcessing = true;
        }
        recognitionInProgress = false;
        bleWrapper.resetPhase();
    }

    /**
     * Stores the incoming frame into the first missing slot for the current BLE phase. During the
     * UV phase the first image is taken first, which also unlocks camera settings, then the
     * second. Outside that phase the white image is taken. Returns true once all three slots are
     * filled.
     */
    private boolean processCoupleImages(final byte[] data) {
        if (bleWrapper.isUvPhase()) {
            if (awaitingFirstUv && uvImageFirst == null) {
                RegulaLog.d("processFindingCoupleImages: Stored UV Image with pageIndex: 0");
                uvImageFirst = createImageData(data, 128, 0);
                RegulaLog.d("Unlock camera settings");
                cameraFragment.unlockCameraSettings();
                uvProcessing = false;
            } else if (awaitingSecondUv && uvImageSecond == null) {
                RegulaLog.d("processFindingCoupleImages: Stored UV Image with pageIndex: 1");
                uvImageSecond = createImageData(data, 128, 1);
                whiteImage = null;
            }
        } else if (awaitingWhite && whiteImage == null) {
            RegulaLog.d("processFindingCoupleImages: Stored White with pageIndex: 1");
            whiteImage = createImageData(data, 6, 1);
        }
        return uvImageFirst != null && uvImageSecond != null && whiteImage != null;
    }

    /**
     * Expects exactly four images in the order the current frame, first UV, second UV, white;
     * fewer would run past the end of the array. Each image is copied into a CoreImageData, and
     * then one RecognitionTask is started for all four.
     */
    private void recognizeSerialImages(ImageData... imageData) {
        RegulaLog.d("recognizeSerialImages: starting recognizing serial images");
        CoreImageData[] data = new CoreImageData[4];
        for (int i = 0; i < 4; i++) {
            CoreImageData imageData1 = new CoreImageData();
            imageData1.bytes = imageData[i].getBytes();
            imageData1.height = imageData[i].param.height;
            imageData1.width = imageData[i].param.width;
            imageData1.pageIndex = imageData[i].pageIndex;
            imageData1.sensorMode = imageData[i].param.sensorMode;
            data[i] = imageData1;
        }
        // A closed queue drops the series without changing state; otherwise the queue is closed
        // until onCompleted reopens it.
        if (!readyForFrame) {
            return;
        }
        readyForFrame = false;
        // The camera unlock and the progress bar are posted to the handler, while the checks below
        // run immediately.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraFragment != null) {
                    cameraFragment.unlockCameraSettings();
                    uvProcessing = false;
                }
                loadingPb.setVisibility(View.VISIBLE);
            }
        });

        showStatus(true, getString(R.string.strProcessingDocument), 1000);
        // The parameters of the current frame, the first image, are used for the whole series.
        ImageInputParam param = imageData[0].param;
        param.enabled = canRecognize();
        DocumentReader reader = DocumentReader.getInstance();

        // An uninitialized reader or an unknown scenario is reported through onCompleted with
        // action 3, which forwards the error and reopens the queue.
        if (!reader.initialized) {
            RegulaLog.d("Recognize frame failed: DocumentReader not init");
            onCompleted(3, null, "DocumentReader not init");
            return;
        }

        if (!DocumentReader.getInstance().getParams().scenario.isEmpty() && reader.getScenario(DocumentReader.getInstance().getParams().scenario) == null) {
            RegulaLog.d("Not supported scenario!");
            onCompleted(3, reader.errorMessage, "This scenario is not supported");
            return;
        }

        // While an earlier task is still running, the series is dropped and readyForFrame stays
        // false.
        if (DocumentReader.currentTask != null && DocumentReader.currentTask.getStatus() != AsyncTask.Status.FINISHED) {
            RegulaLog.d("Skip video frame");
            return;
        }
        DocumentReader.currentTask = new RecognitionTask(data, param, this).execute();
    }

    /**
     * Starts recognition of one frame, or reopens the queue when the frame or its bytes are null.
     * The frame becomes currentFrame and the queue closes until onCompleted.
     */
    private void recognizeImage(ImageData imageData) {
        RegulaLog.d("recognizeImageProcessing");
        if (imageData == null || imageData.getBytes() == null) {
            readyForFrame = true;
            return;
        }
        readyForFrame = false;
        currentFrame = imageData;
        final ImageInputParam param = imageData.param;
        param.enabled = canRecognize();
        // Full-resolution frames are decoded to a bitmap and recognized as such. If that call
        // returns true in state 0, preview frame callbacks are switched off. Other frames go
        // through as raw bytes.
        if (param.resolutionType == 1) {
            Bitmap bitmap = Common.decodeSampledBitmap(imageData.getBytes(), cameraFragment.getPictureWidth(), cameraFragment.getPictureHeight());
            if (bitmap == null) {
                return;
            }
            if (DocumentReader.getInstance().recognizeBitmap(bitmap, param, this) && processingState == 0) {
                cameraFragment.setFrameCallbackEnabled(false);
            }
        } else {
            DocumentReader.getInstance().recognizeBytes(imageData.getBytes(), param, this);
        }
    }

    /**
     * Builds an ImageData with its own copy of the bytes, parameters sized from either the decoded
     * picture or the preview frame, and a crop rectangle mapped from the overlay. Returns null if
     * a full-resolution picture cannot be decoded.
     */
    private ImageData createImageData(byte[] data, int sensorMode, int pageIndex) {
        ImageInputParam param;
        if (cameraFragment.isFullResolution()) {
            Bitmap bitmap = Common.decodeSampledBitmap(data, cameraFragment.getPictureWidth(), cameraFragment.getPictureHeight());
            if (bitmap == null) {
                return null;
            }
            // Decoded full-resolution pictures use format 254 and the bitmap's own size; preview
            // frames use the fragment's frame size and format.
            param = createImageInputParam(bitmap.getWidth(), bitmap.getHeight(), 254);
        } else {
            param = createImageInputParam(cameraFragment.getFrameWidth(), cameraFragment.getFrameHeight(), cameraFragment.getFrameFormat());
        }
        param.sensorMode = sensorMode;
        param.resolutionType = cameraFragment.isFullResolution() ? 1 : 0;
        // canRecognize is true only in couple-pages mode with a ready BLE device, so enabled is
        // false for plain scanning.
        param.enabled = canRecognize();
        if (!frameMode.equals("none")) {
            Rect cropRect = overlayFrameView.getClippingRect();
            Rect relativeRect;
            if (cameraFragment.getCameraOrientation() == 270) {
                relativeRect = Common.getRelativeRect(cropRect, overlayFrameView, cameraUi, true);
            } else {
                relativeRect = Common.getRelativeRect(cropRect, overlayFrameView, cameraUi, false);
            }

            // The camera buffer is rotated relative to the screen, so the screen's top and bottom
            // map onto the frame's left and right, and the screen's left and right map onto its
            // top and bottom. For example, frame 1280×720 on a 1080×1920 view gives both scales as
            // 2/3, and screen top 300 becomes frameLeft 200.
            float scaleX = cameraFragment.getFrameHeight() / (float) cameraUi.getWidth();
            float scaleY = cameraFragment.getFrameWidth() / (float) cameraUi.getHeight();

            param.frameLeft = (int) (relativeRect.top * scaleY);
            param.frameRight = (int) (relativeRect.bottom * scaleY);
            param.frameTop = (int) (relativeRect.left * scaleX);
            param.frameBottom = (int) (relativeRect.right * scaleX);
        }
        ImageData imageData;
        imageData = new ImageData();
        imageData.bytes = Arrays.copyOf(data, data.length);
        imageData.param = param;
        imageData.pageIndex = pageIndex;
        return imageData;
    }

    /**
     * True only when couple-pages mode is on and the BLE wrapper exists and reports ready.
     */
    private boolean canRecognize() {
        return bleWrapper != null && bleWrapper.isReady() && couplePagesMode;
    }

    /**
     * Drops the pending frame and closes the queue before the base class resets its own capture
     * state.
     */
    @Override
    protected final void resetCaptureState() {
        synchronized (lock) {
            lastFrame = null;
            readyForFrame = false;
        }
        super.resetCaptureState();
    }

    /**
     * When a dialog closes while the BLE device is searching or in state 1 or 2, the frame queue
     * reopens and scanning continues. In any other state result 2 is sent and the activity
     * finishes.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (bleWrapper.getState() == BLEWrapper.STATE_SEARCHING || bleWrapper.getState() == 1 ||
                bleWrapper.getState() == 2) {
            synchronized (lock) {
                lastFrame = null;
                readyForFrame = true;
            }
        } else {
            DocumentReader.getInstance().sendResult(2, null);
            this.finish();
        }
    }

    /**
     * Does nothing without a fragment; otherwise it pushes the rule's sensor mode and readiness to
     * the current camera fragment, which matters after a camera swap creates a new fragment.
     */
    protected final void applyCameraSettings() {
        if(cameraFragment == null) return;
        cameraFragment.setSensorMode(DocumentReader.getInstance().getRules().getSensorMode());
        cameraFragment.setReady(DocumentReader.getInstance().getRules().isReady());
    }

    /**
     * Shows the progress and flashes the focus view when the shutter fires
     */
    private void showShutterEffect() {
        // Timeout -1 keeps the photo-processing text until another main status replaces it; the
        // focus view flashes white and fades out over 250 ms.
        showStatus(true, getString(R.string.strPhotoProcessing), -1);
        loadingPb.setVisibility(View.VISIBLE);
        overlayFocusView.setBackgroundColor(Color.WHITE);
        overlayFocusView.animate().alpha(0f).setDuration(250).start();
    }

    /**
     * Crops the taken picture to the frame and starts its recognition with the given scenario
     */
    private void processPicture(byte[] data, String scenario) {
        Bitmap bitmap = Common.decodeSampledBitmap(data, cameraFragment.getPictureWidth(), cameraFragment.getPictureHeight());
        // A null bitmap leaves param null; the crop is skipped and the null check below reports
        // the error.
        ImageInputParam param = bitmap != null ? createImageInputParam(bitmap.getWidth(), bitmap.getHeight(), 254) : null;

        if (bitmap != null && !frameMode.equals("none")) {
            Rect cropRect = overlayFrameView.getClippingRect();
            Rect relativeRect;
            if (cameraFragment.getCameraOrientation() == 270) {
                relativeRect = Common.getRelativeRect(cropRect, overlayFrameView, cameraUi, true);
            } else {
                relativeRect = Common.getRelativeRect(cropRect, overlayFrameView, cameraUi, false);
            }

            // Same axis swap as createImageData, but scaled to the decoded picture; for example, a
            // 4000×3000 picture on a 1080×1920 view gives scaleX 3000/1080 ≈ 2.78.
            float scaleX = bitmap.getHeight() / (float) cameraUi.getWidth();
            float scaleY = bitmap.getWidth() / (float) cameraUi.getHeight();

            param.frameLeft = (int) (relativeRect.top * scaleY);
            param.frameRight = (int) (relativeRect.bottom * scaleY);
            param.frameTop = (int) (relativeRect.left * scaleX);
            param.frameBottom = (int) (relativeRect.right * scaleX);
        }

        // The active scenario is switched for the duration of the recognition; the completion puts
        // the previous value back before anything else runs.
        final String previousScenario = DocumentReader.getInstance().getParams().scenario;
        DocumentReader.getInstance().getParams().scenario = scenario;
        DocumentReader reader = DocumentReader.getInstance();
        DocumentReader.DocumentReaderCompletion completion = new DocumentReader.DocumentReaderCompletion() {
            @Override
            public void onCompleted(int action, DocumentReaderResults results, String error) {
                DocumentReader.getInstance().getParams().scenario = previousScenario;
                if (action == 1) {
                    handleResults(results);
                } else if (action == 3) {
                    DocumentReader.getInstance().sendResult(3, error);
                    finish();
                }
            }
        };
        if (!reader.initialized) {
            RegulaLog.d("Recognize image failed: DocumentReader not init");
            completion.onCompleted(3, null, "DocumentReader not init");
            return;
        }
        if (bitmap == null) {
            completion.onCompleted(3, null, "Frame passed in is null");
            return;
        }
        if (!DocumentReader.getInstance().getParams().scenario.isEmpty() && reader.getScenario(DocumentReader.getInstance().getParams().scenario) == null) {
            RegulaLog.d("Not supported scenario!");
            completion.onCompleted(3, reader.errorMessage, "This scenario is not supported");
            return;
        }
        try {
            // A running task is not cancelled: get() blocks until it finishes, and its "action"
            // value becomes currentState, which the check below may then reject.
            if (DocumentReader.currentTask != null && DocumentReader.currentTask.getStatus() != AsyncTask.Status.FINISHED) {
                reader.currentState = ((Integer) DocumentReader.currentTask.get().get("action")).intValue();
                DocumentReader.currentTask = null;
                RegulaLog.d("Recognition task cancelled to give priority for image processing");
            }
            RegulaLog.d("Current state: " + reader.currentState);
            // A new task starts only when no unfinished task remains and currentState is not 1, 2
            // or 3. Otherwise nothing runs and the completion reports an error.
            if ((DocumentReader.currentTask == null || DocumentReader.currentTask.getStatus() == AsyncTask.Status.FINISHED)
                    && reader.currentState != 1 && reader.currentState != 2 && reader.currentState != 3) {
                reader.prepareRecognition();
                // The pixels are converted to ARGB_8888 so the buffer holds four bytes per pixel;
                // for example, 1000×600 needs 2,400,000 bytes.
                if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                }
                ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
                bitmap.copyPixelsToBuffer(buffer);
                // The pixels were copied into the buffer, so the bitmap is recycled before the
                // task starts.
                bitmap.recycle();
                RegulaLog.d("Starting bitmap processing, bitmap size: " + param.width + "*" + param.height);
                reader.processingStartTime = System.currentTimeMillis();
                DocumentReader.currentTask = new RecognitionTask(buffer.array(), param, 12104, completion).execute();
            } else {
                completion.onCompleted(3, null, "Reader is not ready for image processing");
            }
        } catch (OutOfMemoryError e) {
            RegulaLog.d(e.getMessage());
            completion.onCompleted(3, null, "Image too big, causing OutOfMemory error");
        } catch (Exception e) {
            RegulaLog.printStackTrace();
            completion.onCompleted(3, null, e.getMessage());
        }
    }
}
