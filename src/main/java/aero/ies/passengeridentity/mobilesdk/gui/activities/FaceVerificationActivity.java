/*
 * Runs the face check step of passenger identity verification as a state machine held in the state
 * field. Each lifecycle callback, button tap and network callback sets state and then calls
 * advanceState. The flow launches a camera capture activity, reads the capture outcome in
 * onActivityResult, and sends the stored portrait and the recorded video.mp4 to the verification
 * service through Volley. It writes success and an error code into the shared AppData result and
 * then finishes the activity. A spinner with a message is shown while work is pending. A results
 * view of four rows (portrait, video, aliveness, face match) fades in one row after another.
 */
package aero.ies.passengeridentity.mobilesdk.gui.activities;

import aero.ies.passengeridentity.mobilesdk.R;
import aero.ies.passengeridentity.mobilesdk.log.Logger;
import aero.ies.passengeridentity.mobilesdk.model.AppData;
import aero.ies.passengeridentity.mobilesdk.model.FaceVerificationResponse;
import aero.ies.passengeridentity.mobilesdk.model.FaceVerificationResult;
import aero.ies.passengeridentity.mobilesdk.model.enums.FaceVerificationErrorCode;
import aero.ies.passengeridentity.mobilesdk.model.enums.FaceVerificationState;
import aero.ies.passengeridentity.mobilesdk.util.CameraUtil;
import aero.ies.passengeridentity.mobilesdk.util.FileUtil;
import aero.ies.passengeridentity.mobilesdk.web.VolleyRequestQueueProvider;
import aero.ies.passengeridentity.mobilesdk.web.VolleyWebAPICallProvider;
import aero.ies.passengeridentity.mobilesdk.web.interfaces.IVolleyWebCallListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.Locale;

/**
 * State is kept in fields rather than passed between methods, because control returns here from
 * separate activities, from the Volley callbacks and from onResume in an order this class does not
 * control.
 */
public class FaceVerificationActivity extends BaseActivity
{
    /**
     * Holds the current state.
     */
    FaceVerificationState state;

    /**
     * Parent of the four result rows; it is hidden while progress is shown and made visible only
     * when results are displayed.
     */
    private LinearLayout resultsLayout;

    /**
     * One row per verification stage, in the order they are checked and animated: portrait, video,
     * aliveness, face match.
     */
    private RelativeLayout portraitResultLayout;
    private RelativeLayout videoResultLayout;
    private RelativeLayout alivenessResultLayout;
    private RelativeLayout faceMatchResultLayout;

    /**
     * Status icon of each row; it is set to success or error, or made INVISIBLE for stages that
     * were never reached.
     */
    private ImageView portraitResultImage;
    private ImageView videoResultImage;
    private ImageView alivenessResultImage;
    private ImageView faceMatchResultImage;

    /**
     * Each stage has a label, greyed out when the stage was not reached, and a details line that
     * is shown only for the stage that failed.
     */
    private TextView portraitResultText;
    private TextView portraitResultDetails;
    private TextView videoResultText;
    private TextView videoResultDetails;
    private TextView alivenessResultText;
    private TextView alivenessResultDetails;
    private TextView faceMatchResultText;
    private TextView faceMatchResultDetails;
    /**
     * Generic error line, made visible only for error codes that showResult does not map to a
     * specific stage.
     */
    private TextView otherErrorText;

    /**
     * Progress spinner and its message; showState toggles them against the results view.
     */
    private SpinKitView progressView;
    private TextView progressMessage;

    /**
     * Holds the retry and cancel buttons and is shown only with the results view.
     */
    private LinearLayout tryAgainContainer;
    private Button retryButton;
    private Button cancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mobile_sdk_activity_face_verification);

        otherErrorText = (TextView) this.findViewById(R.id.tvOtherError);
        progressMessage = (TextView) findViewById(R.id.tvProgressMessage);
        progressView = (SpinKitView) findViewById(R.id.skProgress);

        resultsLayout = (LinearLayout) findViewById(R.id.llResults);

        portraitResultLayout = (RelativeLayout) findViewById(R.id.rlPortraitResult);
        videoResultLayout = (RelativeLayout) findViewById(R.id.rlVideoResult);
        alivenessResultLayout = (RelativeLayout) findViewById(R.id.rlAlivenessResult);
        faceMatchResultLayout = (RelativeLayout) findViewById(R.id.rlFaceMatchResult);

        portraitResultImage = (ImageView) findViewById(R.id.ivPortraitResult);
        videoResultImage = (ImageView) findViewById(R.id.ivVideoResult);
        alivenessResultImage = (ImageView) findViewById(R.id.ivAlivenessResult);
        faceMatchResultImage = (ImageView) findViewById(R.id.ivFaceMatchResult);

        portraitResultText = (TextView) findViewById(R.id.tvPortraitResult);
        portraitResultDetails = (TextView) findViewById(R.id.tvPortraitResultDetails);
        videoResultText = (TextView) findViewById(R.id.tvVideoResult);
        videoResultDetails = (TextView) findViewById(R.id.tvVideoResultDetails);
        alivenessResultText = (TextView) findViewById(R.id.tvAlivenessResult);
        alivenessResultDetails = (TextView) findViewById(R.id.tvAlivenessResultDetails);
        faceMatchResultText = (TextView) findViewById(R.id.tvFaceMatchResult);
        faceMatchResultDetails = (TextView) findViewById(R.id.tvFaceMatchResultDetails);

        tryAgainContainer = (LinearLayout) findViewById(R.id.llTryAgainContainer);
        cancelButton = (Button) findViewById(R.id.btnCancel);
        retryButton = (Button) findViewById(R.id.btnRetry);

        // Cancel button action.
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Logger.warn("Cancelling identity verification!", null);
                // Removes the recorded clip that verifyIdentity reads, then marks the run as
                // cancelled.
                FileUtil.deleteFile(FaceVerificationActivity.this, "video.mp4");
                if (AppData.getResult() == null)
                    new FaceVerificationResult().errorCode = FaceVerificationErrorCode.Cancelled;
                else
                    AppData.getResult().errorCode = FaceVerificationErrorCode.Cancelled;
                // Finishes the activity whatever the current state is, so a pending request is
                // then cancelled by onStop.
                finish();
            }
        });

        // Retry button action.
        retryButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Logger.info("Retrying identity verification.", null);
                // Resets to New so that advanceState shows the wait message and launches a new
                // capture from the start.
                state = FaceVerificationState.New;
                advanceState();
            }
        });

        // Only the initial state is set here; the first onResume that follows calls advanceState,
        // which starts the capture.
        state = FaceVerificationState.New;
    }

    @Override
    public void onResume() // Called whenever the activity comes from background or first start.
    {
        super.onResume();
        // Android delivers onActivityResult before onResume, so after a capture returns,
        // advanceState can run twice. The waiting states (GettingVideo, VerifyingFace,
        // VerifyingFaceComplete) only log, which keeps a repeated call from launching anything
        // twice.
        advanceState(); // Advance state anyway, in case it is not called from the on activity result callback (e.g. coming from background).
    }

    @Override
    public void onStop()
    {
        super.onStop();
        VolleyRequestQueueProvider provider = VolleyRequestQueueProvider.getInstance();
        Context applicationContext = getApplicationContext();
        // The queue is created on demand when the provider has none yet, so the cancelAll call
        // below always has a queue to work on.
        if (provider.requestQueue == null)
            provider.requestQueue = Volley.newRequestQueue(applicationContext.getApplicationContext());
        // Cancels in-flight requests by the same tag string that verifyIdentity passes to the web
        // call provider; if the two strings differ, the request survives the stop.
        provider.requestQueue.cancelAll("FaceVerificationActivity");
        // Rewinds an interrupted verification so that the next onResume calls advanceState, which
        // sends the request again from the video file still on disk.
        if (state == FaceVerificationState.VerifyingFace)
            state = FaceVerificationState.GettingVideoComplete;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            // The capture activities are expected to reply with this request code; other codes
            // skip straight to advanceState with the current state.
            case 1: // Facekey video capture.

                state = FaceVerificationState.GettingVideoCancelled; // Assume cancelled by default.

                // The state is taken only when the result is RESULT_OK, the intent is non-null and
                // the extra is present; a back press or a missing extra leaves it as
                // GettingVideoCancelled. The extra is an enum ordinal, so it depends on
                // FaceVerificationState keeping the same constant order in both activities. For
                // example, an extra equal to GettingVideoComplete.ordinal() resumes the flow at
                // verification.
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("FaceVerificationState"))
                     state = FaceVerificationState.values()[data.getIntExtra("FaceVerificationState", FaceVerificationState.GettingVideoCancelled.ordinal())];

                break;
        }

        // Runs for every request code, so the current state is acted on even when the result came
        // from another launch.
        advanceState();
    }

    /**
     * Called to start the video capture.
     */
    private void startVideoCapture()
    {
        // Set state before starting the capture.
        state = FaceVerificationState.GettingVideo;

        // CameraUtil decides which capture implementation runs; both are started with this
        // activity as caller, and their outcome returns through onActivityResult.
        if (CameraUtil.isCamera2Supported(this)) // Use camera2 if it is available.
        {
            Logger.debug("Starting camera2 video capture.", null);
            FaceScanActivityCamera2.start(this);
        }
        else // Else, revert to camera.
        {
            Logger.debug("Starting camera video capture.", null);
            FaceScanActivity.start(this);
        }
    }

    /**
     * Verifies the identity of the passenger.
     */
    private void verifyIdentity()
    {
        // Any exception raised while the request is being built is handled by the catch below,
        // with the same outcome as a network error. This covers compressing the portrait to JPEG
        // and reading video.mp4.
        try
        {
            // Reads passenger data from the shared AppData, which must be filled in before this
            // activity starts.
            Logger.debug("Calling Identity Verification API", String.format("Passenger Reference: %s", AppData.getData().passengerReference));

            // Sends the portrait bytes, the video bytes and the passenger reference, tagged with
            // the activity name for cancellation in onStop. The listener callbacks set state and
            // drive advanceState, except onComplete, which only updates the progress display.
            VolleyWebAPICallProvider.verifyIdentity(this, "FaceVerificationActivity", FileUtil.bitmapToBytes(AppData.getData().portrait, Bitmap.CompressFormat.JPEG), FileUtil.readFileBytes(this, "video.mp4"), AppData.getData().passengerReference, new IVolleyWebCallListener()
            {
                @Override
                public void onSuccess(Object result)
                {
                    // The cast assumes this web call always hands a FaceVerificationResponse to
                    // onSuccess.
                    FaceVerificationResponse response = (FaceVerificationResponse) result;

                    // On a positive match the server's error code is stored with success set to
                    // true. The state jumps to AllCompleted, and advanceState then finishes the
                    // activity.
                    if (response.isVerified()) // If identity verified.
                    {
                        Logger.info("Identity verification successful.", null);

                        AppData.getResult().success = true; // Set result.
                        AppData.getResult().errorCode = response.errorCode; // Set result.
                        state = FaceVerificationState.AllCompleted;
                        advanceState();
                    }
                    else // Identity document not verified.
                    {
                        // Logs the failure code and message along with the threshold and
                        // confidence values, formatted in the default locale.
                        Logger.info("Identity verification failed.", String.format(Locale.getDefault(), "ErrorCode: %s, Error: %s, MatchScore: %f, LivenessScore: %f", response.errorCode.name(), response.message, response.threshold, response.confidence));

                        AppData.getResult().success = false; // Set result.
                        AppData.getResult().errorCode = response.errorCode; // Set result.
                        // A negative answer keeps the server's error code (for example NotAlive)
                        // in the result; advanceState then finishes the activity without switching
                        // to the results view.
                        state = FaceVerificationState.VerifyingFaceError;
                        advanceState();
                    }
                }

                @Override
                public void onError(Exception e)
                {
                    // Transport or parsing failures carry no server error code, so they are
                    // reported as Other.
                    Logger.error("Error verifying identity!", null, e);

                    AppData.getResult().success = false; // Set result.
                    AppData.getResult().errorCode = FaceVerificationErrorCode.Other; // Set result.
                    state = FaceVerificationState.VerifyingFaceError;
                    advanceState();
                }

                @Override
                public void onComplete()
                {
                    // Marks verification as in progress and shows the processing message. While
                    // this state holds, onResume only logs, and onStop rewinds it to
                    // GettingVideoComplete.
                    state = FaceVerificationState.VerifyingFace;
                    showState(true, getString(R.string.mobile_sdk_face_verification_processing), FaceVerificationErrorCode.None);
                }
            });
        }
        catch (Exception e)
        {
            // Synchronous failure before any request was queued; for example, a missing video.mp4
            // or portrait ends up here.
            Logger.error("Error verifying identity!", null, e);

            AppData.getResult().success = false; // Set result.
            AppData.getResult().errorCode = FaceVerificationErrorCode.Other; // Set result.
            state = FaceVerificationState.VerifyingFaceError;
            advanceState();
        }
    }

    /**
     * Advances the state of this activity.
     */
    final void advanceState()
    {
        // Each case either waits (logs only), starts the next step, or records the outcome and
        // finishes. States that finish set AllCompleted first, so a later call, such as from
        // onResume, lands in the AllCompleted branch again.
        try
        {
            switch (state)
            {
                case New:

                    // Set view to show progress indicator and processing text to indicate the application is preparing to launch the video capture.
                    // The video capture needs to be launched from here as this can be called when coming back to foreground.
                    showState(true, getString(R.string.mobile_sdk_please_wait), FaceVerificationErrorCode.None);

                    // Setting GettingVideo inside startVideoCapture before launching stops the
                    // resume that follows from starting a second capture.
                    Logger.debug("Starting video capture.", null);
                    startVideoCapture();

                    break;

                // Capture is still running; nothing to do until onActivityResult supplies the
                // outcome.
                case GettingVideo:
                    Logger.debug("Capturing video.", null);
                    break;
                // Reached from a successful capture result, or after onStop rewound an interrupted
                // verification.
                case GettingVideoComplete:
                    Logger.debug("Video capture complete.", null);
                    verifyIdentity(); // Verify identity.
                    break;
                // The user left the capture without a result; the run is recorded as Cancelled and
                // the activity closes.
                case GettingVideoCancelled:
                    Logger.debug("Video capture cancelled.", null);
                    state = FaceVerificationState.AllCompleted;
                    AppData.getResult().errorCode = FaceVerificationErrorCode.Cancelled; // Set result.
                    AppData.getResult();
                    finish();
                    break;
                // A request is in flight; its listener will move the state on.
                case VerifyingFace:
                    Logger.debug("Verifying identity.", null);
                    break;
                case VerifyingFaceComplete:
                    Logger.debug("Verifying identity complete.", null);
                    break;
                // Nothing in this class assigns this state directly; it can arrive only as the
                // ordinal in the capture result extra.
                case VerifyingFaceCancelled:
                    Logger.debug("Verifying identity cancelled.", null);
                    state = FaceVerificationState.AllCompleted;
                    AppData.getResult().errorCode = FaceVerificationErrorCode.Cancelled; // Set result.
                    AppData.getResult();
                    finish();
                    break;
                // The error code was already written by verifyIdentity, so only the state is
                // closed out here.
                case VerifyingFaceError:
                    Logger.debug("Verifying identity error.", null);
                    state = FaceVerificationState.AllCompleted;
                    AppData.getResult();
                    finish();
                    break;
                // Terminal state; both the success path and the finishing branches end here.
                case AllCompleted:
                    Logger.debug("Verifying identity all complete.", null);
                    state = FaceVerificationState.AllCompleted;
                    AppData.getResult();
                    finish();
                    break;
            }
        }
        catch (Exception e)
        {
            // Any exception from a step resets to New and shows the results view with Other. Since
            // Other is neither NoFace nor TooManyFaces, the retry button is visible and restarts
            // the flow.
            Logger.error("Error performing the next step!", null, e);

            // Something unexpected happened. Retry the process.
            state = FaceVerificationState.New;
            showState(false, null, FaceVerificationErrorCode.Other);
        }
    }

    /**
     * Shows the current state to the user.
     *
     * @param showProgress Whether to show progress view controls or the results.
     * @param progressMessageText The progress message text to display.
     * @param errorCode The error code to show details for.
     */
    private void showState(boolean showProgress, String progressMessageText, FaceVerificationErrorCode errorCode)
    {
        // Show progress.
        if (showProgress)
        {
            // Progress mode shows the spinner and message and hides both the results view and the
            // buttons, so the user cannot retry or cancel while work is pending.
            progressView.setVisibility(View.VISIBLE);
            progressMessage.setVisibility(View.VISIBLE);
            progressMessage.setText(progressMessageText);

            tryAgainContainer.setVisibility(View.GONE);

            resultsLayout.setVisibility(View.GONE);
        }
        else // Else, show results.
        {
            progressView.setVisibility(View.GONE);
            progressMessage.setVisibility(View.GONE);

            // Only NoFace and TooManyFaces hide retry; every other code, including Other, leaves
            // it visible.
            if (errorCode == FaceVerificationErrorCode.NoFace || errorCode == FaceVerificationErrorCode.TooManyFaces)
                retryButton.setVisibility(View.GONE); // Hide retry button if it can't work.
            else
                retryButton.setVisibility(View.VISIBLE); // Else, if there's another chance, show retry button.
            tryAgainContainer.setVisibility(View.VISIBLE);

            // Fills in the rows and leaves each one INVISIBLE before the parent layout becomes
            // visible, so no row appears before its fade-in.
            showResults(errorCode);

            resultsLayout.setVisibility(View.VISIBLE);
            // Starts the chained fade-in after the parent is visible.
            animateResults(); // Animate only if we have something to show!
        }
    }

    /**
     * Shows the result of the error code.
     */
    private void showResult(FaceVerificationErrorCode errorCode)
    {
        // Determine the default text color to use.
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's text color so that labels greyed by an earlier call can be
        // restored. If the attribute points to a resource, that color is loaded; otherwise
        // typedValue.data already holds the color value.
        getTheme().resolveAttribute(android.R.attr.textColor, typedValue, true); // This should determine the Theme used.
        int textColor = typedValue.resourceId != 0 ? getResources().getColor(typedValue.resourceId) : typedValue.data;

        // Reset everything to Success from the beginning as initial state.
        portraitResultImage.setImageResource(R.drawable.mobile_sdk_ic_success_128dp);
        // Every row is first reset to a visible success icon with normal text color and hidden
        // details, so values left by a previous result do not carry over.
        portraitResultImage.setVisibility(View.VISIBLE);
        portraitResultText.setTextColor(textColor); // Reset color.
        portraitResultDetails.setVisibility(View.GONE);

        videoResultImage.setImageResource(R.drawable.mobile_sdk_ic_success_128dp);
        videoResultImage.setVisibility(View.VISIBLE);
        videoResultText.setTextColor(textColor); // Reset color.
        videoResultDetails.setVisibility(View.GONE);

        alivenessResultImage.setImageResource(R.drawable.mobile_sdk_ic_success_128dp);
        alivenessResultImage.setVisibility(View.VISIBLE);
        alivenessResultText.setTextColor(textColor); // Reset color.
        alivenessResultDetails.setVisibility(View.GONE);

        faceMatchResultImage.setImageResource(R.drawable.mobile_sdk_ic_success_128dp);
        faceMatchResultImage.setVisibility(View.VISIBLE);
        faceMatchResultText.setTextColor(textColor); // Reset color.
        faceMatchResultDetails.setVisibility(View.GONE);

        // Override what needs to be overridden according to the FaceVerificationErrorCode.
        switch (errorCode)
        {
            // No error, so all four rows keep the success icon set above.
            case None:
                break;
            // The portrait stage failed, so it gets the error icon and message. The three later
            // stages are made INVISIBLE (keeping their space) and greyed, as they were not
            // evaluated.
            case NoFace:
            case TooManyFaces:

                // Set portrait result image to Failed and show details.
                portraitResultImage.setImageResource(R.drawable.mobile_sdk_ic_error_128dp);
                portraitResultDetails.setText(getErrorMessage(errorCode));
                portraitResultDetails.setVisibility(View.VISIBLE);

                // Hide the rest images.
                videoResultImage.setVisibility(View.INVISIBLE);
                videoResultText.setTextColor(getResources().getColor(R.color.mobile_sdk_color_disabled_text_color));
                alivenessResultImage.setVisibility(View.INVISIBLE);
                alivenessResultText.setTextColor(getResources().getColor(R.color.mobile_sdk_color_disabled_text_color));
                faceMatchResultImage.setVisibility(View.INVISIBLE);
                faceMatchResultText.setTextColor(getResources().getColor(R.color.mobile_sdk_color_disabled_text_color));

                break;
            // Failure at the second stage: the portrait row stays as a success, the video row
            // shows the error, and aliveness and face match are greyed.
            case NotConsistent:

                // Set video result image to Failed and show details.
                videoResultImage.setImageResource(R.drawable.mobile_sdk_ic_error_128dp);
                videoResultDetails.setText(getErrorMessage(errorCode));
                videoResultDetails.setVisibility(View.VISIBLE);

                // Hide the rest images.
                alivenessResultImage.setVisibility(View.INVISIBLE);
                alivenessResultText.setTextColor(getResources().getColor(R.color.mobile_sdk_color_disabled_text_color));
                faceMatchResultImage.setVisibility(View.INVISIBLE);
                faceMatchResultText.setTextColor(getResources().getColor(R.color.mobile_sdk_color_disabled_text_color));

                break;
            // For example, NotAlive leaves portrait and video as successes, marks aliveness as
            // failed with its message, and greys only the face match row.
            case NotAlive:

                // Set aliveness result image to Failed and show details.
                alivenessResultImage.setImageResource(R.drawable.mobile_sdk_ic_error_128dp);
                alivenessResultDetails.setText(getErrorMessage(errorCode));
                alivenessResultDetails.setVisibility(View.VISIBLE);

                // Hide the rest images.
                faceMatchResultImage.setVisibility(View.INVISIBLE);
                faceMatchResultText.setTextColor(getResources().getColor(R.color.mobile_sdk_color_disabled_text_color));

                break;
            // Failure at the last stage: the first three rows stay as successes and only face
            // match shows the error and details.
            case NoMatch:

                // Set face match result image to Failed and show details.
                faceMatchResultImage.setImageResource(R.drawable.mobile_sdk_ic_error_128dp);
                faceMatchResultDetails.setText(getErrorMessage(errorCode));
                faceMatchResultDetails.setVisibility(View.VISIBLE);

                break;

            // Codes with no stage of their own, such as Other, Timeout or Cancelled, grey out all
            // four rows and show only the generic error line.
            default:

                otherErrorText.setVisibility(View.VISIBLE);

                // Hide everything and show a generic error message.
                portraitResultImage.setVisibility(View.INVISIBLE);
                portraitResultText.setTextColor(getResources().getColor(R.color.mobile_sdk_color_disabled_text_color));

                videoResultImage.setVisibility(View.INVISIBLE);
                videoResultText.setTextColor(getResources().getColor(R.color.mobile_sdk_color_disabled_text_color));

                alivenessResultImage.setVisibility(View.INVISIBLE);
                alivenessResultText.setTextColor(getResources().getColor(R.color.mobile_sdk_color_disabled_text_color));

                faceMatchResultImage.setVisibility(View.INVISIBLE);
                faceMatchResultText.setTextColor(getResources().getColor(R.color.mobile_sdk_color_disabled_text_color));

                break;
        }
    }

    /**
     * Maps each stage failure code to its localized message and returns a generic error string for
     * any other code.
     */
    private String getErrorMessage(FaceVerificationErrorCode errorCode)
    {
        switch (errorCode)
        {
            case NoFace:
                return getString(R.string.mobile_sdk_err_facekey_no_face);
            case TooManyFaces:
                return getString(R.string.mobile_sdk_err_facekey_too_many_faces);
            case NotConsistent:
                return getString(R.string.mobile_sdk_err_facekey_not_consistent);
            case NotAlive:
                return getString(R.string.mobile_sdk_err_facekey_not_alive);
            case NoMatch:
                return getString(R.string.mobile_sdk_err_facekey_no_match);
            case Timeout:
                return getString(R.string.mobile_sdk_err_facekey_timeout);

            default:
                return getString(R.string.mobile_sdk_err);
        }
    }

    /**
     * Shows the result of the error code.
     */
    private void showResults(FaceVerificationErrorCode errorCode)
    {
        // showResult sets the icons and text before the rows are hidden, so each row is already
        // correct when it fades in.
        showResult(errorCode); // Show the results images before the animation.

        // Show nothing before animations take place.
        portraitResultLayout.setVisibility(View.INVISIBLE);
        videoResultLayout.setVisibility(View.INVISIBLE);
        alivenessResultLayout.setVisibility(View.INVISIBLE);
        faceMatchResultLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Animates the results view.
     */
    private void animateResults()
    {
        // Four separate Animation instances are loaded from the same fade-in resource, because
        // each one carries its own listener that starts the next row.
        Animation portraitResultAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.mobile_sdk_anim_face_ver_result_fade_in);
        final Animation videoResultAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.mobile_sdk_anim_face_ver_result_fade_in);
        final Animation alivenessResultAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.mobile_sdk_anim_face_ver_result_fade_in);
        final Animation faceMatchResultAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.mobile_sdk_anim_face_ver_result_fade_in);

        // Set show animations.
        portraitResultAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(final Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(final Animation animation)
            {
                // The row was left INVISIBLE by showResults; making it VISIBLE when its fade ends
                // keeps it on screen, and the next row's animation then starts.
                portraitResultLayout.setVisibility(View.VISIBLE);
                videoResultLayout.startAnimation(videoResultAnimation);
            }

            @Override
            public void onAnimationRepeat(final Animation animation)
            {
            }
        });

        videoResultAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(final Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(final Animation animation)
            {
                // The second link in the chain keeps the video row shown and starts the aliveness
                // row.
                videoResultLayout.setVisibility(View.VISIBLE);
                alivenessResultLayout.startAnimation(alivenessResultAnimation);
            }

            @Override
            public void onAnimationRepeat(final Animation animation)
            {
            }
        });

        alivenessResultAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(final Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(final Animation animation)
            {
                // The third link keeps the aliveness row shown and starts the face match row.
                alivenessResultLayout.setVisibility(View.VISIBLE);
                faceMatchResultLayout.startAnimation(faceMatchResultAnimation);
            }

            @Override
            public void onAnimationRepeat(final Animation animation)
            {
            }
        });

        faceMatchResultAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(final Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(final Animation animation)
            {
                // The last link in the chain only keeps the face match row visible; no further
                // animation follows.
                faceMatchResultLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(final Animation animation)
            {
            }
        });

        // Start portraitResultAnimation and in animation listener's onAnimationEnd the videoResultAnimation will be started
        // and so forth until faceMatchResultAnimation finishes to complete the sequence.
        portraitResultLayout.startAnimation(portraitResultAnimation);
    }
}
