/*
 * Receives the document reader's start-up completion, the last step of SDK start-up. It applies a
 * fixed set of reader settings first. On success it marks the sdk initialized, which scanDocument
 * requires before it scans, and posts a successful InitializeToken. On failure it posts an
 * InvalidLicense token carrying the reader's error text. Both results reach the app through
 * InitializeCallbackRunnable on the main looper.
 */
package aero.ies.passengeridentity.mobilesdk.api;

import aero.ies.passengeridentity.mobilesdk.log.Logger;
import aero.ies.passengeridentity.mobilesdk.model.InitializeToken;
import aero.ies.passengeridentity.mobilesdk.model.enums.InitializeErrorCode;

import android.content.Context;
import android.os.Handler;

import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.ParamsCustomization;

import java.util.Locale;

class DocumentReaderInitListener implements DocumentReader.DocumentReaderInitCompletion {

    final MobileSDK sdk;
    final Context context;

    DocumentReaderInitListener(MobileSDK sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public final void ı(boolean success, String error) {
        // These settings are applied before success is checked, so they are set on both outcomes.
        DocumentReader.ı().ι().ɨ = true;
        ParamsCustomization.і();
        DocumentReader.ı().ι().ȷ = true;
        ParamsCustomization.і();
        DocumentReader.ı().Ι().ı = true;
        DocumentReader.ı().Ι().ɩ = true;
        DocumentReader.ı().Ι().ǃ = 0;

        if (success) {
            Logger.info("Document Reader initialization successful.", null);
            sdk.initialized = true;
            // This is the same value scanDocument sets for single-page mode, so it stays in effect
            // until a scan sets another mode.
            DocumentReader.ı().ɩ().ɩ = "Mrz";

            InitializeToken token = new InitializeToken(true, InitializeErrorCode.None, null);
            // Return result on the main UI thread
            Handler mainHandler = new Handler(context.getMainLooper());
            mainHandler.post(new InitializeCallbackRunnable(sdk, token));
        } else {
            Logger.error("Document Reader initialization failed! Invalid license!",
                    String.format(Locale.getDefault(), "Error: %s", error));
            // Every reader failure is reported as InvalidLicense, whatever the error text says.
            InitializeToken token = new InitializeToken(false, InitializeErrorCode.InvalidLicense, error);
            // Return result on the main UI thread
            Handler mainHandler = new Handler(context.getMainLooper());
            mainHandler.post(new InitializeCallbackRunnable(sdk, token));
        }
    }

}
