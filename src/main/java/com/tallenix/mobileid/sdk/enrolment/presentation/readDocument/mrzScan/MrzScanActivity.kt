/*
 * Runs the MRZ scanning screen as a passive view: onCreate injects a router and presenter, passes
 * the presenter the reader parameters from the launching intent, binds itself and starts the
 * screen, and from then on the presenter drives it through overlay, navigation and finish calls.
 * The terms, RFID-read and data-preview screens are opened through the router for a result, and
 * onActivityResult hands each result back to the presenter by request code. Loading and error
 * overlays are built in injectCustomViews and attached to the window, and most access to them is
 * synchronized on the activity because onDestroy clears them. The screen ends by setting a result
 * intent that carries either a success payload or a FeatureError.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.ralnevio.documentreader.api.DocumentReader
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion
import com.ralnevio.documentreader.api.params.Functionality
import com.ralnevio.documentreader.api.params.ParamsCustomization
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderParameters
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentData
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentReaderReport
import com.tallenix.mobileid.sdk.enrolment.data.localisation.getLocalisationDelegate
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.di.ISDKComponent
import com.tallenix.mobileid.sdk.enrolment.presentation.common.getConnectionTypeFromContext
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.Transition
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.modules.SdkRoute
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.getView
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.IFeature
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews.DocumentReaderCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews.ICustomDocumentReader
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.models.ReadDocumentSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.view.DefaultErrorView
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.view.DefaultLoadingView
import com.tallenix.mobileid.sdk.enrolment.presentation.common.setViewToWindow

import java.lang.ref.WeakReference
import javax.inject.Inject

class MrzScanActivity : AppCompatActivity(), IMrzScanView, IFeature.View,  AppLifecycleTracker.IAppLifecycleTracker {

    @Inject
    lateinit var router: IRouter

    @Inject
    lateinit var presenter: IMrzScanPresenter

    /**
     * Stays null until injectCustomViews runs and becomes null again in onDestroy; every use goes
     * through ?. so overlay calls outside that window do nothing.
     */
    private var loadingView: ICustomDocumentReader.LoadingView? = null
    private var errorView: DefaultErrorView? = null

    /**
     * Holds -1 until showErrorOverlay records the code of the latest error overlay.
     */
    private var lastErrorCode = -1

    /**
     * Lazy, so the tracker is created on first use, whether that is the registration in
     * startDocumentReader or the cleanup in onDestroy; it holds the activity only through a
     * WeakReference.
     */
    private val appLifecycleTracker by lazy {
        AppLifecycleTracker(WeakReference(this))
    }

    override val connectionType: String get() = getConnectionTypeFromContext()

    /**
     * Wraps the default delegate in the localisation delegate, so this screen's strings and
     * configuration go through it.
     */
    override fun getDelegate(): AppCompatDelegate {
        return getLocalisationDelegate(this, super.getDelegate())
    }

    /**
     * Maps a presenter error code to a string resource; any code not listed, for example 999,
     * falls back to the generic error_mrz message.
     */
    private fun getErrorMessage(errorCode: Int): String {
        val messageId = when (errorCode) {
            101 -> R.string.error_mrz_no_result_sdk_enrolment
            115 -> R.string.error_mrz_timeout_error_sdk_enrolment
            103 -> R.string.error_mrz_not_ready_error_sdk_enrolment
            102 -> R.string.error_regula_error_sdk_enrolment
            106 -> R.string.error_resources_error_sdk_enrolment
            107 -> R.string.error_no_csca_cert_error_sdk_enrolment
            108 -> R.string.error_csca_cert_not_found_error_sdk_enrolment
            109 -> R.string.error_csca_cert_invalid_error_sdk_enrolment
            104 -> R.string.error_rfid_not_ready_error_sdk_enrolment
            113 -> R.string.error_config_not_found_error_sdk_enrolment
            111 -> R.string.error_failed_register_transaction_error_sdk_enrolment
            114 -> R.string.error_terms_and_conditions_not_accepted_error_sdk_enrolment
            112 -> R.string.error_permission_not_granted_error_sdk_enrolment
            105 -> R.string.error_regula_init_error_sdk_enrolment
            116 -> R.string.error_regula_database_download_error_sdk_enrolment
            117 -> R.string.error_result_from_rfid_null_error_sdk_enrolment
            118 -> R.string.error_result_from_preview_null_error_sdk_enrolment
            110 -> R.string.error_license_not_found_error_sdk_enrolment
            else -> R.string.error_mrz_sdk_enrolment
        }

        return getString(messageId)
    }

    /**
     * Attaches or detaches the loading view only if it is also an Android View; a loading view
     * that implements only the interface is never shown.
     */
    private fun setLoadingViewVisible(isVisible: Boolean) {
        synchronized(this) {
            (loadingView as? View)?.let {
                setViewToWindow(view = it, show = isVisible)
            }
        }
    }

    /**
     * The view is told to stop loading before it is detached from the window.
     */
    override fun hideLoading() {
        loadingView?.hideLoading()
        setLoadingViewVisible(isVisible = false)
    }

    /**
     * Uses the supplied loading view class when there is one; if no class is given, or getView
     * returns null for it, the default loading view is used instead. The error view is always the
     * default one.
     */
    override fun injectCustomViews(documentReaderCustomViews: DocumentReaderCustomViews?) {
        synchronized(this) {
            val loadingViewClass = documentReaderCustomViews?.loadingView
            loadingView = (loadingViewClass?.let { getView(this, it) as ICustomDocumentReader.LoadingView? }
                ?: getView(this, DefaultLoadingView::class.java) as ICustomDocumentReader.LoadingView?)

            errorView = getView(this, DefaultErrorView::class.java) as DefaultErrorView?
            errorView?.cancelButton?.setOnClickListener {
                presenter.onBackPressed()
            }
            errorView?.retryButton?.setOnClickListener {
                presenter.retry()
            }
        }
    }

    /**
     * For the RFID and preview screens, RESULT_OK passes the report extra to the presenter, and
     * any other result code goes to the error handler with the FeatureError extra, which may be
     * null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_SDK_READ_RFID_BY_DOCUMENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.onRfidSuccess(data?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_REPORT_EXTRA"))
                } else {
                    presenter.onRfidError(
                        error = resultCode,
                        featureError = data?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA")
                    )
                }
            }
            REQUEST_CODE_SDK_SHOW_DOCUMENT_DATA -> {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.onPreviewSuccess(data?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_REPORT_EXTRA"))
                } else {
                    presenter.onPreviewError(
                        error = resultCode,
                        featureError = data?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA")
                    )
                }
            }
            // Any other result, including a cancelled terms screen, counts as not accepted.
            REQUEST_CODE_SDK_TERMS_CONDITIONS -> {
                // 901 is the result code for accepted terms and conditions
                presenter.handleTermsConditionsResult(hasAccepted = resultCode == 901)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Called by appLifecycleTracker once it has been registered in startDocumentReader.
     */
    override fun onAppPaused() {
        presenter.onAppPaused()
    }

    override fun onAppResumed() {
        presenter.onAppResumed()
    }

    /**
     * super is not called, so back never finishes the activity by itself; the presenter chooses
     * whether to retry, exit or ignore it.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first because router and presenter are lateinit and the next lines
        // use them.
        ISDKComponent.instance.inject(this)

        router.animateTransition(context = this, transition = Transition.ACTIVITY_ENTER)

        setContentView(R.layout.activity_mrz_scan_sdk_enrolment)
        // The parameters extra is required: if it is missing, !! throws. It is set before bindView
        // and startScreen so the presenter has the parameters when the screen starts.
        presenter.setDocumentReaderParameters(
            documentReaderParameters = intent.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_PARAMS_EXTRA_EXTRA")!!
        )
        presenter.bindView(view = this)
        presenter.startScreen()
    }

    override fun onDestroy() {
        // The callbacks are unregistered before the tracker is destroyed, so the application no
        // longer calls into it.
        unregisterLifecycle()
        appLifecycleTracker.destroy()

        // The timeout is disposed before the presenter stops and unbinds, so the timeout does not
        // fire against a view that is going away.
        presenter.disposeTimeoutHandler()
        presenter.stopScreen()
        presenter.unbind()

        // The overlays are cleared under the same lock the overlay methods use, so a concurrent
        // call either finishes first or finds them null.
        synchronized(this) {
            errorView = null
            loadingView = null
        }

        super.onDestroy()
    }

    /**
     * Reuses the pre-feature hook with the resource-loading subtitle; it does not change the
     * view's visibility.
     */
    override fun onPreparingResources() {
        synchronized(this) {
            loadingView?.onPreFeatureLoading(message = getString(R.string.document_reader_loading_overlay_subtitle_sdk_enrolment))
        }
    }

    /**
     * Stops the scanner that startDocumentReader opened.
     */
    override fun onTimeoutReached() {
        DocumentReader.Instance().stopScanner(this)
    }

    /**
     * The preview screen's result comes back in onActivityResult under
     * REQUEST_CODE_SDK_SHOW_DOCUMENT_DATA.
     */
    override fun previewData(documentReaderParams: DocumentReaderParameters, data: DocumentReaderReport) {
        router.navigateForResult(
            activity = this,
            route = SdkRoute.ShowDocumentData(
                params = documentReaderParams,
                report = data
            ),
            requestCode = REQUEST_CODE_SDK_SHOW_DOCUMENT_DATA
        )
    }

    /**
     * The RFID screen's result comes back under REQUEST_CODE_SDK_READ_RFID_BY_DOCUMENT; config is
     * not passed to the route.
     */
    override fun rfidRead(config: EnrolmentConfig, documentReaderParams: DocumentReaderParameters, data: DocumentData) {
        router.navigateForResult(
            activity = this,
            route = SdkRoute.RfidRead(
                params = documentReaderParams,
                data = data
            ),
            requestCode = REQUEST_CODE_SDK_READ_RFID_BY_DOCUMENT
        )
    }

    override fun showErrorOverlay(errorCode: Int) {
        lastErrorCode = errorCode

        // The code is appended only when the presenter asks for it, e.g. 115 becomes the timeout
        // message followed by " (115)".
        val errorMessage = getErrorMessage(errorCode).let {
            if (presenter.showErrorCode()) {
                "$it ($errorCode)"
            } else {
                it
            }
        }
        // The message is set before the view is attached, outside the lock.
        errorView?.onError(errorMessage)
        synchronized(this) {
            (errorView as? View)?.let {
                setViewToWindow(view = it, show = true)
            }
        }
    }

    /**
     * Only makes the loading view visible; its content is left as the last pre- or post-feature
     * call set it.
     */
    override fun showFeatureLoading() {
        setLoadingViewVisible(isVisible = true)
    }

    override fun showPostFeatureLoading() {
        synchronized(this) {
            loadingView?.onPostFeatureLoading()
        }
        setLoadingViewVisible(isVisible = true)
    }

    override fun showPreFeatureLoading() {
        synchronized(this) {
            loadingView?.onPreFeatureLoading(
                getString(R.string.document_reader_initializing_overlay_message_sdk_enrolment)
            )
        }
        setLoadingViewVisible(isVisible = true)
    }

    override fun showTermsConditions(config: EnrolmentConfig) {
        router.navigateForResult(
            activity = this,
            route = SdkRoute.TermsConditions(config = config),
            requestCode = REQUEST_CODE_SDK_TERMS_CONDITIONS
        )
    }

    override fun startDocumentReader(completionScanMrz: IDocumentReaderCompletion) {
        // The tracker is registered only here, so pause and resume reach the presenter only after
        // scanning has been started.
        application.registerActivityLifecycleCallbacks(appLifecycleTracker)

        // Each setter is applied on its own with apply() before the scanner is shown; only the
        // close button is left visible.
        val functionalityEditor: Functionality.FunctionalityEditor = DocumentReader.Instance().functionality().edit()
        functionalityEditor
            .setShowCameraSwitchButton(false).apply()
        functionalityEditor
            .setShowCaptureButton(false).apply()
        functionalityEditor
            .setShowTorchButton(false).apply()
        functionalityEditor
            .setShowCloseButton(true).apply()

        // The status and result-status backgrounds use #00FFFFFF, which has a zero alpha, so the
        // text is drawn without a visible background.
        val customizationEditor: ParamsCustomization.CustomizationEditor = DocumentReader.Instance().customization().edit()
        customizationEditor
            .setCameraFrameOffsetWidth(25).apply()
        customizationEditor
            .setCameraFrameDefaultColor("#000000").apply()
        customizationEditor
            .setCameraFrameActiveColor("#8ED888").apply()
        customizationEditor
            .setCameraFrameShapeType(1).apply()
        customizationEditor
            .setCameraFrameBorderWidth(8).apply()
        customizationEditor
            .setCameraFrameLineLength(40).apply()
        customizationEditor
            .setCameraFrameCornerRadius(0f).apply()
        customizationEditor
            .setCameraFrameLineCap(Paint.Cap.ROUND).apply()
        customizationEditor
            .setShowBackgroundMask(true).apply()
        customizationEditor
            .setBackgroundMaskAlpha(0.5f).apply()
        customizationEditor
            .setStatusTextFont(Typeface.DEFAULT_BOLD).apply()
        customizationEditor
            .setStatusTextSize(22).apply()
        customizationEditor
            .setStatusTextColor("#FFFFFF").apply()
        customizationEditor
            .setStatusBackgroundColor("#00FFFFFF").apply()
        customizationEditor
            .setStatusPositionMultiplier(0.2f).apply()
        customizationEditor
            .setResultStatusTextFont(Typeface.DEFAULT).apply()
        customizationEditor
            .setResultStatusTextSize(16).apply()
        customizationEditor
            .setResultStatusTextColor("#FFFFFF").apply()
        customizationEditor
            .setResultStatusBackgroundColor("#00FFFFFF").apply()
        customizationEditor
            .setResultStatusPositionMultiplier(0.3f).apply()
        customizationEditor
            .setToolbarSize(0f).apply()

        // The scanner reports its outcome to the completion supplied by the presenter, not to this
        // activity.
        DocumentReader.Instance().showScanner(
            this,
            completionScanMrz
        )
    }

    /**
     * onDestroy also calls this, even when startDocumentReader never registered the tracker.
     */
    override fun unregisterLifecycle() {
        application.unregisterActivityLifecycleCallbacks(appLifecycleTracker)
    }

    /**
     * Forwards download progress to the loading view without changing its visibility.
     */
    override fun updateProgress(progress: Int) {
        synchronized(this) {
            loadingView?.onDownloadProgressChanged(progress)
        }
    }

    /**
     * The caller chooses the result code. The FeatureError goes under the same extra key that
     * onActivityResult reads from child screens.
     */
    override fun finishWithError(resultCode: Int, featureError: FeatureError) {
        val resultIntent = Intent().apply {
            putExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA", featureError)
        }

        router.animateTransition(context = this, transition = Transition.ACTIVITY_EXIT)
        setResult(resultCode, resultIntent)

        finish()
    }

    /**
     * Returns RESULT_OK with the success data under the report extra key that onActivityResult
     * also reads for child screens.
     */
    override fun finishWithSuccess(data: ReadDocumentSuccessData) {
        val resultIntent = Intent().apply {
            putExtra("com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_REPORT_EXTRA", data)
        }

        router.animateTransition(context = this, transition = Transition.ACTIVITY_EXIT)
        setResult(Activity.RESULT_OK, resultIntent)

        finish()
    }

    companion object {
        private const val DEFAULT_CODE = 0

        /**
         * Request codes work out to 206, 200 and 201; onActivityResult matches on these values to
         * tell the child screens apart.
         */
        private const val REQUEST_CODE_SDK_TERMS_CONDITIONS = DEFAULT_CODE + 206
        private const val REQUEST_CODE_SDK_READ_RFID_BY_DOCUMENT = DEFAULT_CODE + 200
        private const val REQUEST_CODE_SDK_SHOW_DOCUMENT_DATA = DEFAULT_CODE + 201
    }
}
