/*
 * Runs the first step of SDK start-up once the identity server call finishes. On success it caches
 * the response in AppData, starts TokenService with the SDK's API key and secret, and sends an
 * authorization request whose reply goes to AuthorizationListener. On failure start-up ends here,
 * and a failed InitializeToken is posted through InitializeCallbackRunnable on the main looper.
 */
package aero.ies.passengeridentity.mobilesdk.api;

import aero.ies.passengeridentity.mobilesdk.log.Logger;
import aero.ies.passengeridentity.mobilesdk.model.AppData;
import aero.ies.passengeridentity.mobilesdk.model.IdentityServerResponse;
import aero.ies.passengeridentity.mobilesdk.model.InitializeToken;
import aero.ies.passengeridentity.mobilesdk.model.enums.InitializeErrorCode;
import aero.ies.passengeridentity.mobilesdk.oauth.TokenService;
import aero.ies.passengeridentity.mobilesdk.web.VolleyWebAPICallProvider;
import aero.ies.passengeridentity.mobilesdk.model.AuthRequestToken;
import aero.ies.passengeridentity.mobilesdk.util.DeviceDetailsUtil;
import aero.ies.passengeridentity.mobilesdk.web.interfaces.IVolleyWebCallListener;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.util.Locale;

/**
 * Class that implements IVolleyWebCallListener for getting an Access Token.
 */
public class AccessTokenListener implements IVolleyWebCallListener<IdentityServerResponse> {

    final MobileSDK sdk;
    final Context context;

    public AccessTokenListener(MobileSDK sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public final void onSuccess(IdentityServerResponse response) {
        Logger.debug("Caching identity server response", null);
        // Stored first, so it stays cached even if starting the service or the authorize call
        // throws.
        AppData.setIdentityServerResponse(response);

        // Start the token service with the API credentials
        Intent service = new Intent(context, TokenService.class);
        service.putExtra("APIKey", sdk.apiKey);
        service.putExtra("APISecret", sdk.apiSecret);
        context.startService(service);

        // The request carries the fixed label "release" and the device details, and its reply goes
        // to a new AuthorizationListener that shares this sdk and context.
        AuthRequestToken request = new AuthRequestToken("release", DeviceDetailsUtil.getDeviceDetails());
        VolleyWebAPICallProvider.authorize(context, "MobileSDK", request, new AuthorizationListener(sdk, context));
    }

    @Override
    public final void onComplete() {
        Logger.info("Getting Access Token...", null);
    }

    @Override
    public final void onError(Exception exception) {
        InitializeToken token = new InitializeToken();
        token.initialized = false;
        token.message = exception.getMessage();
        // Every failure here is reported as InvalidCredentials, whatever the exception was; the
        // message comes from the exception and may be null.
        token.errorCode = InitializeErrorCode.InvalidCredentials;

        Logger.exception("Error Initializing Mobile SDK!",
                String.format(Locale.getDefault(), "ErrorCode: %s, Error: %s",
                        token.errorCode.name(), token.message), exception);

        // Posting through a handler on the main looper makes the app's listener run on the UI
        // thread, even when this callback arrives on another thread.
        Handler mainHandler = new Handler(context.getMainLooper());
        mainHandler.post(new InitializeCallbackRunnable(sdk, token));
    }

}
