/*
 * Drives a face liveness capture screen through three stages. First it waits for a correctly
 * placed face, then it counts down, then it records video while a flashing pattern plays, and
 * finally it hands the outcome back to the caller. Face events arrive through the listener method
 * ı, which shows error or get-ready messages and moves the stage field forward or back. Subclasses
 * supply the layout and the start and stop of recording. Recording ends on a java.util.Timer
 * thread, so every view change is posted with runOnUiThread. The result intent carries a
 * FaceVerificationState ordinal under the key "FaceVerificationState", with RESULT_OK for both
 * completion and cancellation.
 */
package aero.ies.passengeridentity.mobilesdk.gui.activities;

import aero.ies.passengeridentity.mobilesdk.R;
import aero.ies.passengeridentity.mobilesdk.log.Logger;
import aero.ies.passengeridentity.mobilesdk.model.enums.FaceVerificationState;
import aero.ies.passengeridentity.mobilesdk.util.FileUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvetor.facekey.listeners.ILivenessListener;
import com.norvetor.facekey.listeners.eEvent;
import com.norvetor.facekey.liveness.LivenessView;
import com.norvetor.facekey.liveness.LivenessBlinkStarter;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * An activity with Liveness (shared) functionality only.
 */
@SuppressWarnings("Duplicates")
public abstract class BaseLivenessActivity extends BaseActivity implements ILivenessListener
{
    /* Constants */
    private final static int LIVENESS_DURATION = 2;

    /* Components */
    LivenessView livenessView;
    private LinearLayout messageLayout;
    private TextView messageView;
    private TextView patternMessageView;
    /**
     * Created and cancelled only inside runnables posted to the UI thread; null means no countdown
     * is pending.
     */
    private CountDownTimer countdownTimer;
    /**
     * Created when the countdown finishes; its single task fires once, 4 seconds later, and ends
     * the capture.
     */
    private Timer timer;

    /* States */
    private eStage stage = eStage.init;
    /**
     * Filled lazily by getVideoPath and then reused for the life of this instance.
     */
    private String videoPath;

    /**
     * Called when the activity is starting.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The four views looked up below must exist in the subclass layout; if liveness_view is
        // missing, the call on it two lines down throws.
        setContentView(getLayoutId());

        this.messageLayout = findViewById(R.id.llMessage);
        this.messageView = findViewById(R.id.message);
        this.patternMessageView = findViewById(R.id.pattern_message);
        this.livenessView = findViewById(R.id.liveness_view);
        this.livenessView.ι(this);

        Logger.info("Starting Liveness module.", "");
    }

    /**
     * Disposes the LivenessView Instance.
     */
    @Override
    public void onStop()
    {
        super.onStop();

        // The field Ι is released and then set to null, so a second onStop skips it.
        // FaceScanActivity's frame processor also checks it for null after this.
        if (this.livenessView != null && this.livenessView.Ι != null)
        {
            // Release the face detector
            this.livenessView.Ι.release();
            this.livenessView.Ι = null;
        }
    }

    /**
     * Show message with respect of the detected event from the FaceKey SDK.
     */
    @Override
    public final void ı(final eEvent event)
    {
        final String message;
        // Only these four events produce a message. Any other event, for example faceRightSize,
        // leaves message null and falls through to the countdown branch below.
        switch (event)
        {
            case noFace:
                message = getString(R.string.mobile_sdk_no_face_in_video);
                break;
            case tooManyFaces:
                message = getString(R.string.mobile_sdk_too_many_in_video);
                break;
            case faceTooClose:
                message = getString(R.string.mobile_sdk_face_too_large);
                break;
            case faceTooFar:
                message = getString(R.string.mobile_sdk_face_too_small);
                break;
            default:
                message = null;
                break;
        }

        // Error path: the message is shown in the error color. If a countdown is running, it is
        // cancelled and the stage drops back to init, so the face must be placed correctly again
        // before a new countdown starts. During recording the message is shown but the stage is
        // left alone, so recording continues.
        if (!TextUtils.isEmpty(message))
        {
            final TextView view = this.messageView;

            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    view.setTextColor(getApplicationContext().getResources().getColor(R.color.mobile_sdk_color_error));
                    view.setText(message);
                }
            });

            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    messageLayout.setVisibility(View.VISIBLE);
                }
            });

            if (this.stage == eStage.countdown)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (countdownTimer != null)
                        {
                            countdownTimer.cancel();
                            countdownTimer = null;
                        }
                    }
                });

                // The stage resets immediately, while the actual cancel runs later on the UI
                // thread.
                this.stage = eStage.init;
            }
        }
        else if (this.stage == eStage.init)
        {
            // Reached only from init on an event with no message; in countdown or recording such
            // events change nothing.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The countdown lasts LIVENESS_DURATION * 1000 = 2000 ms with 1000 ms ticks.
                    // onTick is empty, so only onFinish has an effect.
                    countdownTimer = new CountDownTimer(LIVENESS_DURATION * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    messageLayout.setVisibility(View.GONE);
                                    patternMessageView.setVisibility(View.VISIBLE);
                                }
                            });
                            Logger.debug("Capturing Liveness video. (Flashing colors)", "");
                            // Start the pattern.
                            runOnUiThread(new LivenessBlinkStarter(livenessView));

                            // The pattern starter is posted first; recording then starts in the
                            // subclass, which decides the target file.
                            startRecording();
                            timer = new Timer();
                            // The task runs on the Timer's background thread after
                            // LIVENESS_DURATION * 2 * 1000 = 4000 ms, so the video is about 4
                            // seconds long. stopRecording, setResult and finish are called from
                            // that thread; only the view changes are posted to the UI thread.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    stopRecording();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Stop the pattern.
                                            livenessView.ɹ.cancel();
                                            // ι may be null, so its background is reset to
                                            // transparent only when present.
                                            if (livenessView.ι != null)
                                            {
                                                livenessView.ι.setBackgroundColor(livenessView.getResources()
                                                        .getColor(android.R.color.transparent));
                                            }
                                            livenessView.setVisibility(View.INVISIBLE);
                                            patternMessageView.setVisibility(View.GONE);
                                            Logger.debug("Liveness video captured.", "");
                                        }
                                    });
                                    // The caller must decode this ordinal against the same order
                                    // of FaceVerificationState constants.
                                    FaceVerificationState faceVerificationState = FaceVerificationState.GettingVideoComplete;
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("FaceVerificationState", faceVerificationState.ordinal());
                                    setResult(Activity.RESULT_OK, returnIntent);
                                    finish();
                                }
                            }, LIVENESS_DURATION * 2 * 1000);
                            // From here on, back presses are ignored and later events can no
                            // longer cancel or restart the capture.
                            stage = eStage.recording;
                        }
                    }.start();
                }
            });

            // Shows the get-ready text in the success color. This runnable already runs on the UI
            // thread, so the inner runOnUiThread executes at once: the text is set before the
            // layout becomes visible.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    final TextView view = messageView;
                    final String s = getString(R.string.mobile_sdk_get_ready);
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            view.setTextColor(getApplicationContext().getResources().getColor(R.color.mobile_sdk_color_success));
                            view.setText(s);
                        }
                    });

                    messageLayout.setVisibility(View.VISIBLE);
                }
            });

            // The stage becomes countdown before the posted runnable creates the timer. A later
            // error posts its cancel behind that runnable, so the cancel finds the timer already
            // created.
            this.stage = eStage.countdown;
        }
    }

    /**
     * Gets the path of the video which will be generated.
     *
     * @return path of the video
     */
    final String getVideoPath()
    {
        // Computed once per instance. For example, an image directory of /data/x/images gives
        // /data/x/images/video.mp4. The directory is created first when missing.
        if (TextUtils.isEmpty(videoPath))
        {
            final StringBuilder filePathBuilder = new StringBuilder();

            final File imageDirectory = FileUtil.getImageDirectory(getApplicationContext());
            final String selectedImagePath = imageDirectory.getAbsolutePath() + "/";
            final File imageFile = new File(selectedImagePath);
            if (!imageFile.exists())
            {
                //noinspection ResultOfMethodCallIgnored
                imageFile.mkdirs();
            }
            // The file name is fixed, so every capture in this instance targets the same file.
            filePathBuilder.append(selectedImagePath).append("video.mp4");

            videoPath = filePathBuilder.toString();
        }
        return videoPath;
    }

    /**
     * Returns the layout resource ID of the Activity.
     *
     * @return layout resource ID
     */
    protected abstract int getLayoutId();

    /**
     * Starts recording video of the face.
     */
    protected abstract void startRecording();

    /**
     * Stops recording video of the face.
     */
    protected abstract void stopRecording();

    /**
     * Back press handler
     */
    @Override
    public void onBackPressed() {
        // Only in init does back return GettingVideoCancelled with RESULT_OK. In countdown and
        // recording the press is swallowed, since super.onBackPressed is never called.
        if (this.stage == eStage.init) {
            FaceVerificationState faceVerificationState = FaceVerificationState.GettingVideoCancelled;
            Intent returnIntent = new Intent();
            returnIntent.putExtra("FaceVerificationState", faceVerificationState.ordinal());
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }

    /**
     * Different stages of video capturing process.
     */
    enum eStage
    {
        /**
         * Waiting for a properly positioned face.
         */
        init,

        /**
         * Showing the message to get ready.
         */
        countdown,

        /**
         * Showing the pattern and recording video.
         */
        recording
    }

}
