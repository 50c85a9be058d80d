/*
 * Turns the authorization reply into the SDK's start-up result. A successful reply stores its
 * key-value pairs as sdk.configuration. Then, depending on a check on DocumentReader, it either
 * posts success at once or decodes the license property and starts the document reader with
 * DocumentReaderInitListener, which delivers the final result. Every other outcome ends here with
 * an InitializeToken posted through InitializeCallbackRunnable on the main looper. These outcomes
 * are a refused reply, a missing license, an exception, or a failed web call.
 */
package aero.ies.passengeridentity.mobilesdk.api;

import aero.ies.passengeridentity.mobilesdk.log.Logger;
import aero.ies.passengeridentity.mobilesdk.model.AuthResponseToken;
import aero.ies.passengeridentity.mobilesdk.model.InitializeToken;
import aero.ies.passengeridentity.mobilesdk.model.MobileSDKConfiguration;
import aero.ies.passengeridentity.mobilesdk.model.enums.InitializeErrorCode;
import aero.ies.passengeridentity.mobilesdk.web.interfaces.IVolleyWebCallListener;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import com.ralnevio.documentreader.api.DocumentReader;

import java.util.Locale;

class AuthorizationListener implements IVolleyWebCallListener{

    final MobileSDK sdk;
    final Context context;

    AuthorizationListener(MobileSDK sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public final void onSuccess(Object result) {
        InitializeToken initializeToken;

        // The cast comes before the try, so a result of any other type throws ClassCastException
        // to the caller instead of becoming an InitializeToken.
        AuthResponseToken response = (AuthResponseToken) result;
        try {
            Logger.debug("Parsing 'AuthResponseToken' to 'InitializeToken'.", null);
            initializeToken = new InitializeToken();
            if (response.isSuccessful()) {
                initializeToken.initialized = true;
                initializeToken.message = null;
                initializeToken.errorCode = InitializeErrorCode.None;

                // The configuration is set only for a successful reply, and the license lookup
                // below reads it, so this must run first.
                sdk.configuration = MobileSDKConfiguration.fromKeyValuePairs(response.keyValuePairs);
            } else {
                initializeToken.initialized = false;
                initializeToken.message = response.message;
                // A null error code makes this enum switch throw NullPointerException, which the
                // outer catch reports as Other.
                switch (response.errorCode) {
                    case InactiveAccount:
                        initializeToken.errorCode = InitializeErrorCode.InactiveAccount;
                        break;
                    case MissingDeviceID:
                        initializeToken.errorCode = InitializeErrorCode.MissingDeviceID;
                        break;
                    case InvalidDeviceID:
                        initializeToken.errorCode = InitializeErrorCode.InvalidDeviceID;
                        break;
                    case ExpiredLicense:
                        initializeToken.errorCode = InitializeErrorCode.ExpiredLicense;
                        break;
                }
            }

            // The branch is chosen from the token just built, so a refused reply skips the
            // document reader and goes straight to the failure post at the bottom.
            if (initializeToken.isInitialized()) {
                Logger.info("Authorizing API credential successful.", null);
                // Authorized, now initialize the Document Reader
                if (!DocumentReader.ı().Ɩ()) {
                    try {
                        Logger.info("Initializing Document Reader.", null);

                        // Without the license property the reader cannot be started, so an
                        // InvalidLicense result is posted and the method returns early.
                        if (!sdk.configuration.properties.containsKey("RegulaLicense")) {
                            Logger.error("Document Reader license could not be found!", null);
                            InitializeToken token = new InitializeToken(false, InitializeErrorCode.InvalidLicense, "Document Reader license could not be found!");
                            Handler mainHandler = new Handler(context.getMainLooper());
                            mainHandler.post(new InitializeCallbackRunnable(sdk, token));
                            return;
                        } else {
                            // The property holds Base64 text, and flag 0 is Base64.DEFAULT.
                            // Malformed text makes decode throw IllegalArgumentException, which
                            // the catch below reports as Other.
                            byte[] rawCertificate = Base64.decode(sdk.configuration.properties.get("RegulaLicense"), 0);
                            // No result is posted on this path; DocumentReaderInitListener posts
                            // it when the reader calls back.
                            DocumentReader.ı().Ι(context, rawCertificate, new DocumentReaderInitListener(sdk, context));
                        }
                    } catch (Exception e) {
                        // Errors from decoding the license or starting the reader are caught here
                        // first and reported as Other with the exception's message.
                        InitializeToken token = new InitializeToken(false, InitializeErrorCode.Other, e.getMessage());

                        Logger.exception("Document Reader initialization failed",
                                String.format(Locale.getDefault(), "ErrorCode: %s, Error: %s",
                                        token.errorCode.name(), token.message), e);

                        Handler mainHandler = new Handler(context.getMainLooper());
                        mainHandler.post(new InitializeCallbackRunnable(sdk, token));
                    }
                } else {
                    Logger.info("Document Reader already initialized.", null);
                    InitializeToken token = new InitializeToken(true, InitializeErrorCode.None, null);
                    // Return result on the main UI thread
                    Handler mainHandler = new Handler(context.getMainLooper());
                    mainHandler.post(new InitializeCallbackRunnable(sdk, token));
                }
            } else {
                Logger.error("Authorizing API credential failed!",
                        String.format("ErrorCode: %s, Error: %s",
                                initializeToken.errorCode.name(), initializeToken.message));
                // Return result on the main UI thread
                Handler mainHandler = new Handler(context.getMainLooper());
                mainHandler.post(new InitializeCallbackRunnable(sdk, initializeToken));
            }
        } catch (Exception exception) {
            // This catches anything else thrown above, such as a failure inside fromKeyValuePairs,
            // and posts an Other result.
            Logger.exception("Error Initializing Mobile SDK.", null, exception);
            initializeToken = new InitializeToken();
            initializeToken.initialized = false;
            initializeToken.message = exception.getMessage();
            initializeToken.errorCode = InitializeErrorCode.Other;

            // Return result on the main UI thread
            Handler mainHandler = new Handler(context.getMainLooper());
            mainHandler.post(new InitializeCallbackRunnable(sdk, initializeToken));
        }
    }

    @Override
    public final void onComplete() {
        Logger.debug("Starting Mobile SDK Authorization", null);
    }

    @Override
    public final void onError(Exception e) {
        // A failed web call is reported as Other, while a failed identity server call in
        // AccessTokenListener is reported as InvalidCredentials.
        Logger.exception("Error Initializing Mobile SDK.", null, e);
        InitializeToken initializeToken = new InitializeToken();
        initializeToken.initialized = false;
        initializeToken.message = e.getMessage();
        initializeToken.errorCode = InitializeErrorCode.Other;

        // Return result on the main UI thread
        Handler mainHandler = new Handler(context.getMainLooper());
        mainHandler.post(new InitializeCallbackRunnable(sdk, initializeToken));
    }

}
