package aero.ies.passengeridentity.mobilesdk.api;

import aero.ies.passengeridentity.mobilesdk.api.interfaces.InitializeCompletedListener;
import aero.ies.passengeridentity.mobilesdk.api.interfaces.ScanCompletedListener;
import aero.ies.passengeridentity.mobilesdk.gui.activities.StartActivity;
import aero.ies.passengeridentity.mobilesdk.log.Logger;
import aero.ies.passengeridentity.mobilesdk.log.interfaces.LoggerListener;
import aero.ies.passengeridentity.mobilesdk.log.model.enums.Severity;
import aero.ies.passengeridentity.mobilesdk.model.MobileSDKConfiguration;
import aero.ies.passengeridentity.mobilesdk.model.ScanConfiguration;
import aero.ies.passengeridentity.mobilesdk.model.ScanResult;
import aero.ies.passengeridentity.mobilesdk.model.ScanToken;
import aero.ies.passengeridentity.mobilesdk.model.enums.ScanErrorCode;

import android.content.Context;
import android.os.Handler;

import com.pixplicity.easyprefs.library.Prefs;
import com.ralnevio.documentreader.api.DocumentReader;

/**
 * Entry point of the SDK. scanDocument starts a scan only after initialized has been set to true,
 * which DocumentReaderInitListener does when initialization succeeds.
 */
@SuppressWarnings("unused")
public class MobileSDK {

    /**
     * Created on first getInstance call. Listeners, configuration and credentials live on this one
     * object, and the callback runnables read them from it.
     */
    private static MobileSDK instance;
    public InitializeCompletedListener initializeListener;
    /**
     * Filled by AuthorizationListener from the server's key-value pairs once authorization
     * succeeds, then handed to StartActivity for each scan.
     */
    MobileSDKConfiguration configuration;
    /**
     * Replaced on every scanDocument call. ScanCallbackRunnable reads it when it runs, so the
     * listener from the latest call gets the result.
     */
    ScanCompletedListener scanListener;

    /**
     * Read by AccessTokenListener and passed to TokenService as the "APIKey" and "APISecret"
     * extras.
     */
    public String apiKey;
    public String apiSecret;

    @SuppressWarnings("WeakerAccess")
    public boolean initialized = false;

    private MobileSDK() {
    }

    /**
     * Returns the shared MobileSDK instance, creating it on first use.
     *
     * @return The single instance of the MobileSDK.
     */
    @SuppressWarnings("unused")
    public static MobileSDK getInstance()
    {
        if (instance == null)
        {
            instance = new MobileSDK();
        }
        return instance;
    }

    /**
     * <h1>Static method to set how your logger will report logs.</h1>
     * <p>This allows you to perform your own operations when logs come from the MobileSDK.</p>
     * @param severity The severity for which your listener is triggered.
     * @param listener The listener instance you want to attach to the SDK logger
     */
    public static void setLoggerListener(Severity severity, LoggerListener listener)
    {
        Logger.setListener(severity, listener);
        Logger.info("Logger listener was set.", null);
    }

    /**
     * Initializes the shared preferences used by the MobileSDK.
     * @param context The Android App context. Its application context is used.
     */
    @SuppressWarnings("WeakerAccess")
    public static synchronized void initializePreferences(Context context)
    {
        Logger.debug("Initializing preferences.", null);
        // The application context is used, so the Prefs instance does not hold on to an Activity
        // passed in by the caller.
        new Prefs.Builder()
                .setContext(context.getApplicationContext())
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(context.getApplicationContext().getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
    }

    /**
     * This method starts the Document retrieval process and returns the results using {@link ScanCompletedListener}.
     *
     * @param context     Context of the caller
     * @param scanConfiguration Configuration for the document scan
     * @param listener    Listener that receives the scan result
     */
    @SuppressWarnings({"UnusedParameters", "WeakerAccess"})
    public final void scanDocument(Context context, ScanConfiguration scanConfiguration, ScanCompletedListener listener) {
        // Stored before the check so the not-initialized error can reach this listener through
        // ScanCallbackRunnable.
        scanListener = listener;
        if (!this.isInitialized()) {
            Logger.error("Mobile SDK is not initialized!", null);
            // Return result on the main UI thread
            ScanToken scanToken;
            scanToken = new ScanToken();
            // A result object is set even on failure, so the listener never gets a token with a
            // null result from this path.
            scanToken.result = new ScanResult((byte) 0);
            scanToken.errorCode = ScanErrorCode.MobileSDKNotInitialized;
            // Posting to the main looper runs the listener on the UI thread, and only after
            // scanDocument has returned.
            Handler mainHandler = new Handler(context.getMainLooper());
            mainHandler.post(new ScanCallbackRunnable(this, scanToken));
        } else {
            Logger.info("Scanning Document.", String.format("isReadRFID: %b, isScanMultiplePages: %b, " +
                    "PassengerReference: %s", scanConfiguration.isReadRfid(),
                    scanConfiguration.isAnalyzeDocument(), scanConfiguration.scanProfile));
            // isAnalyzeDocument selects multi-page mode, which the log above reports as
            // isScanMultiplePages.
            if (scanConfiguration.isAnalyzeDocument()) {
                Logger.debug("Setting multiple page scan mode", null);
                // Both fields are written on every call, so settings from an earlier scan never
                // carry over to the next one.
                DocumentReader.ı().ɩ().ɩ = "MrzAndLocate";
                DocumentReader.ı().ɩ().ǃ = true;
            } else {
                Logger.debug("Setting single page scan mode", null);
                DocumentReader.ı().ɩ().ɩ = "Mrz";
                DocumentReader.ı().ɩ().ǃ = false;
            }

            // The listener goes straight to StartActivity. scanListener is read only by
            // ScanCallbackRunnable.
            StartActivity.launch(context, configuration, scanConfiguration, listener);
        }
    }

    public final boolean isInitialized() {
        return this.initialized;
    }
}
