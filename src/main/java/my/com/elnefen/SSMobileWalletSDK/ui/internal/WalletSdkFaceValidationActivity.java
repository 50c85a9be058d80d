/*
 * Runs the SDK's face-validation screen, a guided selfie capture that steps the user through
 * front, left, right and smile poses before taking a picture. onCreate inflates the layout, binds
 * views, initializes the face scanner view with this activity as its delegate, applies the design,
 * and starts a background task that waits about a second before starting the camera source;
 * onResume starts a similar task that restarts the camera. The scanner reports each detected pose
 * through ssRealTimeSelfieCaptureDidDetectedFaceDirection, which advances the instruction text and
 * the progress ring by a quarter and, on a smile, captures the selfie once the last animation
 * ends. captureCompletedForSelfie sends the masked, rotated image to the face validation
 * controller, and faceNotValidated resets the ring and instruction.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal;

import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.microsoft.clarity.p3.d;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletCore.common.context.AppContextHolder;
import my.com.elnefen.SSMobileWalletCore.util.ImageUtil;
import my.com.elnefen.SSMobileWalletSDK.business.controller.FaceValidationController;
import my.com.elnefen.SSMobileWalletSDK.business.controller.SdkManager;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.overlay.OverlayAnimation;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.scanner.faceScanner.SSRealTimeSelfieCaptureView;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.scanner.faceScanner.SelfieCaptureDelegate;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.scanner.faceScanner.detection.FaceDirection;
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO;
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSFaceValidationDesignVO;

public class WalletSdkFaceValidationActivity extends SSCustomUIAppBaseActivity implements SelfieCaptureDelegate {

    /**
     * A separate drawable built from the design's gradient and used as the scroll layout
     * background.
     */
    private GradientDrawable backgroundDrawable;
    /**
     * Kept in fields so onPause can cancel whichever delay task is still waiting.
     */
    private DetectionTask startTask, restartTask;
    private FaceValidationController controller;
    private ScrollView scrollLayout;
    private TextView titleLabel, instructionLabel;
    private Button captureButton;
    private ProgressBar progressBar;
    private SSDesignVO designVo;
    private SSRealTimeSelfieCaptureView faceScanner;
    private ImageView partnerImage,creditImage;

    private String TAG = "FaceValidationActivity";

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only request code 2 is handled here; results for any other code are logged and passed on
        // to the superclass.
        if (requestCode != 0x00000002) {
            d.z("Got unexpected permission result: ", requestCode, TAG);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // A denial, or an empty result array, leads to nothing further: the camera source is not
        // created.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d("FaceTracker", "Camera permission granted - initialize the camera source");
            // we have permission, so create the camerasource
            faceScanner.createCameraSource();
            return;
        }
    }

    /**
     * Ends the screen through ActivityBridge without calling the controller; callers that must
     * report an outcome do so first.
     */
    private void disposeSession() {
        ActivityBridge.getInstance().finishFaceValidation();
    }

    private void loadConfig() {
        designVo = SdkManager.getInstance().getDesignVO();
        controller = SdkManager.getInstance().getFaceValidationController();
    }

    private void bindViews(){
        scrollLayout = (ScrollView) findViewById(R.id.main_layout_face_validation);
        captureButton = (Button) findViewById(R.id.btn_capture);

        faceScanner = (SSRealTimeSelfieCaptureView) this.findViewById(R.id.face_scanner);
        // Passes this activity as both context and delegate; it must run before any start, stop or
        // restart call on the scanner.
        faceScanner.initialize(this, this);

        titleLabel = (TextView) findViewById(R.id.txt_face_validation_title);
        instructionLabel = (TextView) findViewById(R.id.txt_face_instruction);
        progressBar = (ProgressBar) findViewById(R.id.indeterminateBar);
        partnerImage = (ImageView) findViewById(R.id.img_partner);
        creditImage = (ImageView) findViewById(R.id.img_credit_fasspay);
    }

    /**
     * Needs bindViews to have run first. A zero colour or size and a null font or drawable mean
     * "not set" and keep the layout's value.
     */
    private void applyDesign() {
        if (designVo != null) {
            if (designVo.getToolbar() != null) {
                setToolbarDesign(designVo.getToolbar());
            }

            if (designVo.getGradientDrawable() != null) {
                // Builds a new drawable from the design's constant state instead of reusing the
                // design object's instance; the cast assumes the design gradient is a
                // GradientDrawable.
                backgroundDrawable = (GradientDrawable) designVo.getGradientDrawable().getConstantState().newDrawable();

                scrollLayout.setBackground(backgroundDrawable);

            }

            if (designVo.getFaceValidation() != null) {
                SSFaceValidationDesignVO faceValidationDesignVo = designVo.getFaceValidation();

                if (faceValidationDesignVo.getTitleFont() != null) {
                    if (faceValidationDesignVo.getTitleFont().getColor() != 0) {
                        titleLabel.setTextColor(faceValidationDesignVo.getTitleFont().getColor());
                    }

                    if (faceValidationDesignVo.getTitleFont().getFontTypeFace() != null) {
                        titleLabel.setTypeface(faceValidationDesignVo.getTitleFont().getFontTypeFace());
                    }

                    if (faceValidationDesignVo.getTitleFont().getSize() != 0) {
                        // The one-argument setTextSize interprets the size in SP, the same unit
                        // the card scanner screen passes explicitly.
                        titleLabel.setTextSize(faceValidationDesignVo.getTitleFont().getSize());
                    }

                    if (faceValidationDesignVo.getTitleFont().getTextAlignmentType() != null) {
                        // Any alignment other than right or middle, including left, falls to the
                        // default: start-aligned with 30 px left and 87 px right padding, mirrored
                        // for right, and 80 px on both sides for middle.
                        switch (faceValidationDesignVo.getTitleFont().getTextAlignmentType()) {
                            default:
                                titleLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                titleLabel.setPadding(30, 0, 87, 0);
                                break;
                            case ComponentAlignmentTypeRight:
                                titleLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                                titleLabel.setPadding(87, 0, 30, 0);
                                break;
                            case ComponentAlignmentTypeMiddle:
                                titleLabel.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                titleLabel.setPadding(80, 0, 80, 0);
                                break;
                        }
                    }
                }

                // Existing colour filters on both ring drawables are cleared so the progress tint
                // is not overridden by a filter.
                if (faceValidationDesignVo.getRingColor() != 0) {
                    progressBar.getIndeterminateDrawable().clearColorFilter();
                    progressBar.getProgressDrawable().clearColorFilter();

                    progressBar.setProgressTintList(ColorStateList.valueOf(faceValidationDesignVo.getRingColor()));
                }

                if (faceValidationDesignVo.getInstructionFont() != null) {
                    if (faceValidationDesignVo.getInstructionFont().getColor() != 0) {
                        instructionLabel.setTextColor(faceValidationDesignVo.getInstructionFont().getColor());
                    }

                    if (faceValidationDesignVo.getInstructionFont().getFontTypeFace() != null) {
                        instructionLabel.setTypeface(faceValidationDesignVo.getInstructionFont().getFontTypeFace());
                    }

                    if (faceValidationDesignVo.getInstructionFont().getSize() != 0) {
                        instructionLabel.setTextSize(faceValidationDesignVo.getInstructionFont().getSize());
                    }
                }

                if (faceValidationDesignVo.getCaptureButton() != null) {
                    if (faceValidationDesignVo.getCaptureButton().getBackgroundDrawable() != null) {
                        captureButton.setBackground(faceValidationDesignVo.getCaptureButton().getBackgroundDrawable());
                    }
                }

                if (faceValidationDesignVo.getImagePartner() != null && faceValidationDesignVo.getImagePartner().getDrawable() != null) {
                    partnerImage.setVisibility(View.VISIBLE);
                    partnerImage.setPadding(0, 0, 10, 0);
                    partnerImage.setImageDrawable(faceValidationDesignVo.getImagePartner().getDrawable());

                }
            }
        }
    }

    /**
     * The capture button starts hidden and disabled; the smile branch of the direction callback
     * later re-enables it and sets its alpha.
     */
    private void startDetectionTask()
    {
        captureButton.setEnabled(false);
        captureButton.setVisibility(View.GONE);

        // After the background delay, onPostExecute runs on the UI thread and starts the camera
        // source; because onPause uses cancel(false), a task cancelled while waiting never reaches
        // onPostExecute.
        DetectionTask task = startTask = new DetectionTask(){
            @Override
            public void onPostExecute(String result)
            {
                faceScanner.startCameraSource();
            }
        };
        // The empty-string argument is ignored by doInBackground.
        task.execute("");

        if (!AppContextHolder.getInstance().isShowCreditLogo()){
            creditImage.setVisibility(View.GONE);
        }
    }

    /**
     * Does no real detection: doInBackground only sleeps off the UI thread, and callers put their
     * camera work in onPostExecute.
     */
    private static class DetectionTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... args)
        {
            // Five sleeps of 200 ms delay the result by about 1000 ms.
            int execFaceTime = 5;
            for (int i = 0; i < execFaceTime; i++)
            {
                try
                {
                    Thread.sleep(200);
                }
                catch (InterruptedException ex)
                {
                    // An interrupt is printed and the loop continues with the next sleep, so
                    // cancelling does not cut the delay short.
                    ex.printStackTrace();
                }
            }
            // Neither subclass reads this string.
            return "Face detector operation executed"; // returns the result string
        }
    }

    @Override
    public void btnCancelOnClicked(View v) {
        // The controller is told of the cancellation before the screen is closed.
        this.controller.cancelFaceValidation();
        this.disposeSession();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentViewWithAnimation(R.layout.ss_activity_wallet_sdk_face_scanner, false);

        this.bindViews();
        this.loadConfig();
        this.applyDesign();
        // Runs after bindViews because it reads captureButton, creditImage and faceScanner.
        this.startDetectionTask();
        SdkManager.getInstance().setCurrentActivity(this);
        ActivityBridge.getInstance().addActivity(this);
    }

    @Override
    public void captureCompletedForSelfie(Bitmap imageData) {

        // Stops the camera before the image is processed, so no further frames or direction
        // callbacks arrive during submission.
        faceScanner.stopCameraSource();

        // ImageUtil applies the mask and rotation using the scanner view's geometry before the
        // result goes to submitSelfie.
        Bitmap imgMaskRotated = ImageUtil.getMaskedRotatedImage(imageData, this.faceScanner);

        this.controller.submitSelfie(imgMaskRotated);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // The camera source is released after the superclass has been destroyed.
        faceScanner.releaseCameraSource();
    }

    @Override
    public void onPause() {
        super.onPause();

        // cancel(false) does not interrupt the sleeping thread; it only prevents onPostExecute, so
        // a paused screen does not start or restart the camera later.
        if (startTask != null) {
            startTask.cancel(false);
        }
        if (restartTask != null) {
            restartTask.cancel(false);
        }
        faceScanner.stopCameraSource();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Replaces restartTask on every resume, so onPause always cancels the latest restart
        // delay.
        DetectionTask task = restartTask = new DetectionTask() {
            @Override
            public void onPostExecute(String result) {
                faceScanner.restartCameraSource();
            }

        };

        task.execute("");
    }

    @Override
    public void ssRealTimeSelfieCaptureDidDetectedFaceDirection(SSRealTimeSelfieCaptureView realTimeSelfieCaptureView, final FaceDirection faceDirection) {
        // Switches to the UI thread because every branch changes views and starts animations.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Animation a;

                // Each pose advances the ring by one quarter over 1000 ms: front fills 0 to 25 and
                // asks for left, left fills 25 to 50 and asks for right, right fills 50 to 75 and
                // asks for a smile.
                if (faceDirection == FaceDirection.didDetectedFrontFace) {
                    instructionLabel.setText(R.string.SSMOBILEWALLETSDK_FACE_VALIDATION_INSTRUCTION_LEFT);

                    a = new OverlayAnimation(progressBar, 0, 25);
                }
                else if (faceDirection == FaceDirection.didDetectedLeftFace) {
                    instructionLabel.setText(R.string.SSMOBILEWALLETSDK_FACE_VALIDATION_INSTRUCTION_RIGHT);

                    a = new OverlayAnimation(progressBar, 25, 50);
                }
                else if (faceDirection == FaceDirection.didDetectedRightFace) {
                    instructionLabel.setText(R.string.SSMOBILEWALLETSDK_FACE_VALIDATION_INSTRUCTION_SMILE);

                    a = new OverlayAnimation(progressBar, 50, 75);
                }
                else if (faceDirection == FaceDirection.didDetectedSmileFace) {
                    // The smile step builds its own animation so it can attach a listener; the
                    // capture button's alpha and enabled state change, but its visibility does
                    // not.
                    captureButton.setAlpha(1);
                    captureButton.setEnabled(true);

                    a = new OverlayAnimation(progressBar, 75, 100);
                    a.setDuration(1000);
                    progressBar.startAnimation(a);



                    a.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The selfie is taken only when the final 75-to-100 fill ends, which
                            // leads to captureCompletedForSelfie.
                            faceScanner.captureSelfie();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    // Returns early because this branch has already started its animation.
                    return;
                }
                else {
                    // Any other direction leaves the instruction text and ring unchanged.
                    return;
                }
                a.setDuration(1000);
                progressBar.startAnimation(a);
            }

        });
    }

    @Override
    public void  faceNotValidated(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Animation a;

                // A 0-to-0 animation over one second resets the ring to empty.
                a = new OverlayAnimation(progressBar, 0, 0);
                a.setDuration(1000);
                progressBar.startAnimation(a);

                instructionLabel.setText(R.string.SSMOBILEWALLETSDK_FACE_VALIDATION_INSTRUCTION_FRONT);

                // The capture button is dimmed and disabled until the next smile is detected.
                captureButton.setAlpha(0.5f);
                captureButton.setEnabled(false);

            }
        });

    }
}
