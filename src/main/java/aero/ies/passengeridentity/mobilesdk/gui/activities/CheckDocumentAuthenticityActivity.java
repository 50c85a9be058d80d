/*
 * Runs one document authenticity check against the web API as a small state machine driven by
 * processState. onCreate starts in New. onResume calls processState, which in New shows the
 * progress view and sends a request built from the documents in AppData's token. The Volley
 * listener callbacks write the outcome into authenticityResult and the state field, then call
 * processState again, which finishes the activity on success or error. onStop cancels requests
 * tagged with the activity's name and rolls an unanswered Authenticating state back to New, so
 * coming back to the screen sends the request again.
 */
package aero.ies.passengeridentity.mobilesdk.gui.activities;

import aero.ies.passengeridentity.mobilesdk.R;
import aero.ies.passengeridentity.mobilesdk.log.Logger;
import aero.ies.passengeridentity.mobilesdk.model.AppData;
import aero.ies.passengeridentity.mobilesdk.model.CheckDocumentAuthenticityBaseDetails;
import aero.ies.passengeridentity.mobilesdk.model.CheckDocumentAuthenticityMrzDetails;
import aero.ies.passengeridentity.mobilesdk.model.CheckDocumentAuthenticityOcrDetails;
import aero.ies.passengeridentity.mobilesdk.model.CheckDocumentAuthenticityRequest;
import aero.ies.passengeridentity.mobilesdk.model.CheckDocumentAuthenticityResponse;
import aero.ies.passengeridentity.mobilesdk.model.CheckDocumentAuthenticityResult;
import aero.ies.passengeridentity.mobilesdk.model.CheckDocumentAuthenticityRfidDetails;
import aero.ies.passengeridentity.mobilesdk.model.CheckDocumentAuthenticityToken;
import aero.ies.passengeridentity.mobilesdk.model.MRZDetails;
import aero.ies.passengeridentity.mobilesdk.model.enums.CheckDocumentAuthenticityState;
import aero.ies.passengeridentity.mobilesdk.util.DeviceDetailsUtil;
import aero.ies.passengeridentity.mobilesdk.util.ImageConverter;
import aero.ies.passengeridentity.mobilesdk.web.VolleyRequestQueueProvider;
import aero.ies.passengeridentity.mobilesdk.web.VolleyWebAPICallProvider;
import aero.ies.passengeridentity.mobilesdk.web.interfaces.IVolleyWebCallListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.github.ybq.android.spinkit.SpinKitView;

public class CheckDocumentAuthenticityActivity extends BaseActivity
{
    /**
     * Holds the success flag and response of the last call. Both error paths clear the response to
     * null.
     */
    private CheckDocumentAuthenticityResult authenticityResult;
    /**
     * Written by the UI lifecycle methods and by the web callbacks; processState reads it to
     * choose the next step.
     */
    private CheckDocumentAuthenticityState state;

    private TextView progressMessageView;

    private SpinKitView progressView;

    private ImageView errorImage;

    private LinearLayout tryAgainContainer;

    /**
     * Handles creation of this activity.
     *
     * @param savedInstanceState saved instance state
     */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_sdk_activity_check_document_authenticity);

        this.progressMessageView = findViewById(R.id.tvProgressMessage);
        this.progressView = findViewById(R.id.skProgress);
        this.errorImage = findViewById(R.id.ivError);
        this.tryAgainContainer = findViewById(R.id.llTryAgainContainer);

        this.authenticityResult = new CheckDocumentAuthenticityResult();
        // Each new instance starts from New, so its first onResume sends a request.
        this.state = CheckDocumentAuthenticityState.New;
    }

    /**
     * Processes the current state, or responses to call when we return to this activity.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        // Runs on every return to the screen. New sends a request, Authenticating only redraws the
        // progress view, and the two final states finish again.
        processState();
    }

    /**
     * Cancels all requests when leaving this activity / closing it.
     */
    @Override
    public void onStop()
    {
        super.onStop();

        VolleyRequestQueueProvider provider = VolleyRequestQueueProvider.getInstance();
        Context applicationContext = getApplicationContext();
        // Creates the shared queue if none exists yet, so cancelAll below cannot run on null when
        // no request was ever queued.
        if (provider.requestQueue == null)
        {
            provider.requestQueue = Volley.newRequestQueue(applicationContext.getApplicationContext());
        }
        // The tag must match the string passed to checkDocumentAuthenticity in
        // sendAuthenticationRequest, or the request is not cancelled.
        provider.requestQueue.cancelAll("CheckDocumentAuthenticityActivity");
        // A cancelled request never calls back, so Authenticating is reset to New and the next
        // onResume sends the request again.
        if (this.state == CheckDocumentAuthenticityState.Authenticating)
        {
            this.state = CheckDocumentAuthenticityState.New;
        }
    }

    /**
     * Initializes and sends authentication request to web server.
     */
    private void sendAuthenticationRequest()
    {
        try
        {
            // AppData.getToken() is dereferenced here and again while building the request, so a
            // token must already be stored.
            Logger.info("Calling Check Document Authenticity API", String.format("Passenger Reference: %s", AppData.getToken().passengerReference));
            final CheckDocumentAuthenticityRequest checkDocumentAuthenticityRequest = buildCheckDocumentAuthenticityRequest();

            // API call
            VolleyWebAPICallProvider.checkDocumentAuthenticity(this, "CheckDocumentAuthenticityActivity",
                    checkDocumentAuthenticityRequest, new IVolleyWebCallListener() {
                        // The cast assumes the provider delivers a
                        // CheckDocumentAuthenticityResponse for this call.
                        @Override
                        public void onSuccess(Object response) {
                            final CheckDocumentAuthenticityResponse checkDocumentAuthenticityResponse = (CheckDocumentAuthenticityResponse) response;
                            authenticityResult.successful = true;
                            authenticityResult.response = checkDocumentAuthenticityResponse;
                            state = CheckDocumentAuthenticityState.AuthenticationComplete;
                            processState();
                        }

                        // Setting Authenticating here is what lets onStop recognise a request
                        // still waiting for an answer and roll it back.
                        @Override
                        public void onComplete() {
                            state = CheckDocumentAuthenticityState.Authenticating;
                            showAuthenticatingView();
                        }

                        // Errors go through processState, which logs and finishes the activity.
                        @Override
                        public void onError(Exception error) {
                            Logger.error("Error checking document authenticity!", null, error);
                            authenticityResult.successful = false;
                            authenticityResult.response = null;
                            state = CheckDocumentAuthenticityState.AuthenticationError;
                            processState();
                        }
                    }
            );
        }
        catch (Exception ex)
        {
            // Failures while building or queueing the request are handled the same way as an error
            // response.
            Logger.error("Error checking document authenticity!", null, ex);
            this.authenticityResult.successful = false;
            this.authenticityResult.response = null;
            this.state = CheckDocumentAuthenticityState.AuthenticationError;
            processState();
        }
    }

    /**
     * Performs the next step, depending on the state.
     */
    private void processState()
    {
        try
        {
            // New sends the request; Authenticating only redisplays progress, so a duplicate
            // request is not sent while one is waiting.
            switch (this.state)
            {
                case New:
                    showAuthenticatingView();
                    Logger.info("Authenticating document.", null);
                    sendAuthenticationRequest();
                    break;

                case Authenticating:
                    showAuthenticatingView();
                    Logger.info("Authenticating.", null);
                    break;

                // Both end states finish the activity, and no retry happens from here.
                case AuthenticationError:
                    Logger.info("Error checking document authenticity.", null);
                    this.state = CheckDocumentAuthenticityState.AuthenticationError;

                    finish();
                    break;

                case AuthenticationComplete:
                    Logger.info("Authenticating document complete.", null);
                    this.state = CheckDocumentAuthenticityState.AuthenticationComplete;

                    finish();
                    break;

                default:
                    break;
            }
        }
        catch (Exception ex)
        {
            // Any exception resets the state to New, so the next onResume starts over and sends
            // the request again.
            Logger.error("Error performing the next step!", ex.getMessage(), ex);
            this.state = CheckDocumentAuthenticityState.New;
        }
    }

    /**
     * Shows the authenticating view.
     */
    private void showAuthenticatingView()
    {
        // Also hides the error image and the try-again container left by an earlier failure.
        this.progressView.setVisibility(View.VISIBLE);
        this.errorImage.setVisibility(View.GONE);
        this.progressMessageView.setText(R.string.mobile_sdk_authenticating_document);
        this.tryAgainContainer.setVisibility(View.GONE);
    }

    /**
     * Copies the base details from the given MRZ details into the request details.
     */
    private static void copyBaseDetails(CheckDocumentAuthenticityBaseDetails checkDocumentAuthenticityBaseDetails, MRZDetails mrzDetails)
    {
        // Nothing to copy without source details
        if (mrzDetails == null)
        {
            return;
        }

        Logger.info("Setting base details in document.", null);

        // Copies twelve shared fields. firstName is not among them, and the caller sets it only
        // for the MRZ part.
        checkDocumentAuthenticityBaseDetails.documentNumber = mrzDetails.documentNumber;
        checkDocumentAuthenticityBaseDetails.issuingCountry = mrzDetails.issuingCountry;
        checkDocumentAuthenticityBaseDetails.optionalData = mrzDetails.optionalData;
        checkDocumentAuthenticityBaseDetails.personalNumber = mrzDetails.personalNumber;
        checkDocumentAuthenticityBaseDetails.documentType = mrzDetails.documentType;
        checkDocumentAuthenticityBaseDetails.nationality = mrzDetails.nationality;
        checkDocumentAuthenticityBaseDetails.documentCode = mrzDetails.documentCode;
        checkDocumentAuthenticityBaseDetails.mrzLine = mrzDetails.mrzLine;
        checkDocumentAuthenticityBaseDetails.expiryDate = mrzDetails.expiryDate;
        checkDocumentAuthenticityBaseDetails.gender = mrzDetails.gender;
        checkDocumentAuthenticityBaseDetails.dateOfBirth = mrzDetails.dateOfBirth;
        checkDocumentAuthenticityBaseDetails.surname = mrzDetails.surname;
    }

    /**
     * Builds a check document authenticate request from the documents in the token.
     *
     * @return java model populated with the data, ready to be used in the web service request, or null without documents
     */
    private CheckDocumentAuthenticityRequest buildCheckDocumentAuthenticityRequest()
    {
        final CheckDocumentAuthenticityToken token = AppData.getToken();
        // With no documents in the token, no request is built and null is returned.
        if (token.documents == null)
        {
            return null;
        }

        Logger.info("Building document authenticity check request.", null);

        final CheckDocumentAuthenticityRequest request = new CheckDocumentAuthenticityRequest();
        // Device id and passenger reference are set whenever documents exist, even if all three
        // parts below are absent.
        request.deviceId = DeviceDetailsUtil.getDeviceId();
        request.passengerReference = token.passengerReference;

        // Each of the three parts is optional; an absent part leaves the matching request field
        // unset.
        if (token.documents.mrzDetails != null)
        {
            final CheckDocumentAuthenticityMrzDetails mrzDetails = new CheckDocumentAuthenticityMrzDetails();
            mrzDetails.firstName = token.documents.mrzDetails.firstName;
            copyBaseDetails(mrzDetails, token.documents.mrzDetails);
            request.mrzDetails = mrzDetails;
        }

        if (token.documents.ocrDetails != null)
        {
            final CheckDocumentAuthenticityOcrDetails ocrDetails = new CheckDocumentAuthenticityOcrDetails();
            ocrDetails.rawData = token.documents.ocrDetails.rawData;
            if (token.documents.ocrDetails.image != null)
            {
                // Images are converted to bytes with ImageConverter.toBytes; a missing image
                // leaves the field unset.
                ocrDetails.image = ImageConverter.toBytes(token.documents.ocrDetails.image);
            }
            // The OCR and RFID sources are passed where copyBaseDetails expects an MRZDetails.
            copyBaseDetails(ocrDetails, token.documents.ocrDetails);
            request.ocrDetails = ocrDetails;
        }

        if (token.documents.rfidDetails != null)
        {
            final CheckDocumentAuthenticityRfidDetails checkDocumentAuthenticityRfidDetails = new CheckDocumentAuthenticityRfidDetails();

            if (token.documents.rfidDetails.image != null)
            {
                checkDocumentAuthenticityRfidDetails.image = ImageConverter.toBytes(token.documents.rfidDetails.image);
            }
            copyBaseDetails(checkDocumentAuthenticityRfidDetails, token.documents.rfidDetails);
            request.rfidDetails = checkDocumentAuthenticityRfidDetails;
        }

        return request;
    }
}
