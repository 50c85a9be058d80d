/*
 * Runs a single document scan with the Mobile SDK and reports the result to the host through
 * ScanHelper.listener. onCreate either starts the scan at once, if the SDK is already initialized,
 * or first initializes it and authenticates. The initialize listener then continues to startScan
 * on success or finishes on failure. Scan completion is dispatched by error code: on success the
 * token goes to ScanDocumentViewModel, and a later non-null scanDetails value drives
 * finishWithResult. The view model's scanState is mirrored into a single progress TextView.
 */
package com.lannotix.scandocument.ui

import aero.ies.passengeridentity.mobilesdk.api.AccessTokenListener
import aero.ies.passengeridentity.mobilesdk.api.InitializeCallbackRunnable
import aero.ies.passengeridentity.mobilesdk.api.MobileSDK
import aero.ies.passengeridentity.mobilesdk.api.interfaces.InitializeCompletedListener
import aero.ies.passengeridentity.mobilesdk.api.interfaces.ScanCompletedListener
import aero.ies.passengeridentity.mobilesdk.log.Logger
import aero.ies.passengeridentity.mobilesdk.log.interfaces.LoggerListener
import aero.ies.passengeridentity.mobilesdk.log.model.enums.Severity
import aero.ies.passengeridentity.mobilesdk.model.AppData
import aero.ies.passengeridentity.mobilesdk.model.InitializeConfiguration
import aero.ies.passengeridentity.mobilesdk.model.InitializeToken
import aero.ies.passengeridentity.mobilesdk.model.ScanConfiguration
import aero.ies.passengeridentity.mobilesdk.model.ScanToken
import aero.ies.passengeridentity.mobilesdk.model.enums.InitializeErrorCode
import aero.ies.passengeridentity.mobilesdk.model.enums.ScanErrorCode
import aero.ies.passengeridentity.mobilesdk.web.VolleyWebAPICallProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.lannotix.scandocument.R
import com.lannotix.scandocument.util.ScanDetails
import com.lannotix.scandocument.util.ScanHelper
import com.lannotix.scandocument.util.ScanState
import com.lannotix.scandocument.viewmodel.ScanDocumentViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class ScanDocumentActivity : AppCompatActivity() {

    companion object {

        /**
         * Builds an explicit intent for this activity with no extras; the caller starts it, and
         * results come back through ScanHelper.listener rather than an activity result.
         */
        fun createIntent(context: Context?): Intent {
            val intent = Intent(context, ScanDocumentActivity::class.java)
            return intent

        }
    }

    /**
     * Assigned in onCreate before any observer or SDK callback can run; the scan success branch
     * reads it.
     */
    private lateinit var viewModel: ScanDocumentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_document)

        // ViewModelProvider keyed on this activity returns the same instance across configuration
        // changes, so scan processing state survives a rotation.
        viewModel = ViewModelProvider(this)[ScanDocumentViewModel::class.java]

        // Observing with this activity as lifecycle owner delivers updates only while it is
        // started and removes the observer on destroy.
        viewModel.scanState.observe(this) { state ->
            onScanStateChanged(state)
        }

        // Null values are ignored; the first non-null ScanDetails logs the result and ends the
        // activity through finishWithResult.
        viewModel.scanDetails.observe(this) {
            it?.let {
                Timber.i("Scan Results: $it")
                finishWithResult(it)
            }
        }

        // Initialize the library
        val sdk = MobileSDK.getInstance()
        // When the SDK is already initialized, setup is skipped and the else branch starts the
        // scan straight away.
        if (!sdk.isInitialized) {
            if (!MobileSDK.getInstance().isInitialized) {

                try {

                    // The progress text shows the initializing message before any configuration or
                    // network work begins.
                    showState(ScanState.INTIALIZE)

                    val identityUrl = "https://identity.ies.aero/connect/token"
                    val apiUrl = "https://mobilesdk.ies.aero/api"
                    val username = "YOUR_USERNAME" // please use your user name here
                    val password = "YOUR_PASSWORD" // please use your password here

                    val configuration = InitializeConfiguration(
                        apiUrl,
                        identityUrl,
                        username,
                        password
                    )

                    val sdk = MobileSDK.getInstance()

                    // On success this continues to startScan; on failure it shows the token's
                    // message and finishes through abortScan.
                    val listener: InitializeCompletedListener =
                        object : InitializeCompletedListener {
                            override fun onInitializeCompleted(initializeToken: InitializeToken) {
                                if (initializeToken.isInitialized) {
                                    onSdkInitialized()
                                } else {
                                    Toast.makeText(
                                        this@ScanDocumentActivity,
                                        initializeToken.message,
                                        Toast.LENGTH_LONG
                                    ).show()

                                    // Scan Failed, abort
                                    abortScan()
                                }
                            }
                        }

                    Logger.info(
                        "Initializing Mobile SDK.",
                        String.format(
                            "Identity Url: %s, API Url: %s, apiKey: %s",
                            configuration.userName,
                            configuration.serverUrl,
                            configuration.licenseKey
                        )
                    )

                    // The listener is stored on the SDK before the already-initialized check and
                    // before authentication, so it is in place whichever path reports completion.
                    sdk.initializeListener = listener

                    // Check that MSDK is not already initialized
                    if (sdk.initialized) {
                        val token = InitializeToken(
                            true,
                            InitializeErrorCode.AlreadyInitialized,
                            null
                        )

                        // Posting to the main looper defers the runnable until after onCreate has
                        // returned, instead of running it inside this call.
                        val mainHandler =
                            Handler(getMainLooper())
                        val runnable = InitializeCallbackRunnable(
                            sdk,
                            token
                        )
                        mainHandler.post(runnable)

                        Logger.warning(
                            "Mobile SDK is already initialized.",
                            String.format(
                                "Identity Url: %s, API Url: %s, apiKey: %s",
                                configuration.userName,
                                configuration.serverUrl,
                                configuration.licenseKey
                            )
                        )

                        // Returns before preferences, AppData, API credentials or authentication
                        // are touched, so the already-initialized path changes none of that state.
                        return
                    }

                    //initialize preferences
                    MobileSDK.initializePreferences(this)

                    AppData.setApiUrl(configuration.serverUrl)
                    AppData.setIdentityUrl(configuration.userName)

                    // authenticateApiCredentials below reads the key and secret back from the SDK,
                    // so these assignments must come first.
                    sdk.apiKey = configuration.licenseKey
                    sdk.apiSecret = configuration.password

                    // Then authenticate and retrieve access token

                    val program = "MobileSDK"
                    val context = this

                    // Authentication is asynchronous; onCreate returns right after this call, and
                    // the progress text stays on the initializing message until the scan starts.
                    VolleyWebAPICallProvider.authenticateApiCredentials(
                        context,
                        program, sdk.apiKey, sdk.apiSecret,
                        AccessTokenListener(sdk, context)
                    )

                } catch (e: Exception) {
                    // An exception thrown anywhere in the setup above is logged, and the activity
                    // finishes without notifying the host.
                    Timber.i("ICTS SDK Intialization ${e.message}")
                    val listener = ScanHelper.listener
                    finish()
                }
            }
        } else {
            startScan()
        }
    }

    private fun onSdkInitialized() {
        startScan()
    }

    /**
     * Also reached straight from onCreate when the SDK was already initialized; it shows the
     * scanning message, registers the logger, and hands control to the SDK's scan UI.
     */
    private fun startScan() {
        showState(ScanState.SCAN)
        // Setup the logger listener so we can receive the Mobile SDK logger messages
        val listener: LoggerListener = ScanLoggerListener
        MobileSDK.getInstance()
        // Registered on every scan start, at Information severity, so ScanLoggerListener receives
        // the SDK messages at that level.
        MobileSDK.setLoggerListener(Severity.Information, listener)

        // Set the configuration parameters for the scan
        val passengerReference = "PassengerReference"
        // Every scan uses the same fixed passenger reference string.
        val configuration = ScanConfiguration(passengerReference)

        MobileSDK.getInstance()
            .scanDocument(this, configuration, object : ScanCompletedListener {
                override fun onScanCompleted(token: ScanToken) {
                    // A null error code makes the callback return without any action, so the
                    // activity stays open on the current progress message.
                    when (token.errorCode ?: return) {

                        // Failed
                        ScanErrorCode.MobileSDKNotInitialized ->
                            // Show failure message
                            Toast.makeText(
                                this@ScanDocumentActivity, getString(R.string.mobile_sdk_not_initialized),
                                Toast.LENGTH_LONG
                            ).show()

                        // Cancellation shows a toast and finishes without calling onScanned, so
                        // the host gets no result.
                        ScanErrorCode.Cancelled -> {
                            // Show failure message
                            Toast.makeText(
                                this@ScanDocumentActivity, getString(R.string.scan_cancelled),
                                Toast.LENGTH_LONG
                            ).show()

                            val listener = ScanHelper.listener

                            closeActivity()
                        }

                        // Failed
                        ScanErrorCode.Other -> {
                            // Scan Failed, abort
                            abortScan()
                        }

                        // None is handled as a failure here, the same way as Other.
                        ScanErrorCode.None -> {
                            // Scan Failed, abort
                            abortScan()
                        }

                        // Failed
                        ScanErrorCode.UnrecognizedDocument ->
                            // Show failure message
                            Toast.makeText(
                                this@ScanDocumentActivity, getString(R.string.unrecognized_document),
                                Toast.LENGTH_LONG
                            ).show()

                        // Success
                        ScanErrorCode.Success -> {
                            // Processing is shown before the coroutine starts so the progress text
                            // changes while onScanSuccess runs; the activity finishes only if
                            // scanDetails later emits a non-null value.
                            viewModel.scanState.value = ScanState.PROCESSING

                            // viewModelScope is cancelled only when the view model is cleared, so
                            // processing continues across activity recreation.
                            viewModel.viewModelScope.launch {
                                viewModel.onScanSuccess(token)
                            }
                        }
                    }
                }
            })
    }

    private fun onScanStateChanged(state: ScanState) {
        showState(state)
    }

    /**
     * Ends the activity after an initialization or scan failure; onScanned is not called on this
     * path.
     */
    private fun abortScan() {
        val listener = ScanHelper.listener
        finish()
    }

    /**
     * If no listener is registered, the result is dropped but the activity still finishes.
     */
    private fun finishWithResult(scanDetails: ScanDetails) {
        // Retrieve the listener
        val listener = ScanHelper.listener

        // Inform host of the result
        listener?.onScanned(scanDetails)

        // Finish activity
        finish()
    }

    /**
     * Finishes without notifying the host.
     */
    private fun closeActivity() {
        // Just close activity
        finish()
    }

    /**
     * Each of the three handled states writes its own message to the same progress TextView, so
     * the last state shown wins.
     */
    private fun showState(state: ScanState) {
        when (state) {
            ScanState.INTIALIZE -> {
                findViewById<TextView>(R.id.textViewProgress).text =
                    getString(R.string.initialising_sdk)
            }
            ScanState.SCAN -> {
                findViewById<TextView>(R.id.textViewProgress).text =
                    getString(R.string.performing_scan)
            }
            ScanState.PROCESSING -> {
                findViewById<TextView>(R.id.textViewProgress).text =
                    getString(R.string.scan_processing)
            }
        }
    }

}
