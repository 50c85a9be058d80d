/*
 * Hosts one face-capture flow as a passive view. On creation it injects its router and presenter,
 * hands the presenter the parameters it was launched with, binds itself and starts the screen. The
 * presenter then drives it through the view methods, which open child screens for capture, photo
 * preview, failed tests and terms under request codes 202, 203, 204 and 206. Results from those
 * screens come back through onActivityResult, which unpacks the extras and forwards them to the
 * matching presenter callback. The flow ends when the presenter calls finishWithSuccess or
 * finishWithError, which set this activity's result and close it.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.BiometricFaceCaptureParameters
import com.tallenix.mobileid.sdk.enrolment.data.localisation.getLocalisationDelegate
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.FaceCaptureReport
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.di.ISDKComponent
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.BiometricFaceCaptureCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.ICustomBiometricFaceCapture.LoadingView
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model.FaceCaptureSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.view.DefaultErrorView
import com.tallenix.mobileid.sdk.enrolment.presentation.common.getConnectionTypeFromContext
import com.tallenix.mobileid.sdk.enrolment.presentation.common.setViewToWindow
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.Transition
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.modules.SdkRoute
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.getView
import javax.inject.Inject

class BiometricFaceCaptureActivity :
        AppCompatActivity(), IBiometricFaceCaptureView {

    /**
     * Null until injectCustomViews runs; every use goes through a safe call, so loading calls made
     * before then do nothing.
     */
    private var loadingView: LoadingView? = null
    /**
     * Null until injectCustomViews runs; without it, showErrorOverlay builds a message but shows
     * nothing.
     */
    private var errorView: DefaultErrorView? = null

    /**
     * Both are lateinit and set by the injection in onCreate; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var router: IRouter
    @Inject
    lateinit var presenter: IBiometricFaceCapturePresenter

    /**
     * Read from the launch intent on first access and cached after that. The !! throws
     * NullPointerException if the activity was started without this extra, so whoever launches it
     * must always supply the parameters.
     */
    private val lazyParams = lazy {
        intent.getParcelableExtra<BiometricFaceCaptureParameters>("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_PHOTO_CAPTURE_PARAMS_EXTRA_EXTRA")!!
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the router and presenter are touched below.
        ISDKComponent.instance.inject(this)

        // Enter transition
        router.animateTransition(this, Transition.ACTIVITY_ENTER)

        setContentView(R.layout.activity_biometric_photo_capture_sdk_enrolment)

        // The parameters are handed over before bindView and startScreen, so the presenter holds
        // them when the screen starts. This first access also fixes lazyParams for later route
        // building.
        presenter.setBiometricFaceCaptureParameters(params = lazyParams.value)
        presenter.bindView(view = this)
        presenter.startScreen()
    }

    override fun onDestroy() {
        // Pairs with bindView in onCreate and runs before the loading view reference is dropped.
        presenter.unbind()
        loadingView = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each request code matches one navigateForResult call below: 202 capture, 203 preview,
        // 204 failed tests, 206 terms. Any other code is ignored. When data is null, every extra
        // read here becomes a null argument.
        when (requestCode) {
            202 -> {
                // RESULT_OK forwards the captured file name, which is null if the extra is
                // missing. Any other result code goes to the error callback together with the code
                // and any error extra.
                if (resultCode == Activity.RESULT_OK)
                    presenter.onFaceCaptureSuccess(
                            data?.getStringExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_FILENAME_EXTRA")
                    )
                else
                    presenter.onFaceCaptureError(
                            resultCode,
                            data?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA")
                    )
            }
            203 -> {
                if (resultCode == Activity.RESULT_OK)
                    presenter.onProcessReportReceived(
                            data?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_PROCESS_RESULT_EXTRA")
                    )
                else
                    presenter.onFaceCapturePreviewError(
                            resultCode,
                             data?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA")
                    )
            }
            204 -> {
                // Only result code 200 (repeat capture) and 204 (test lists returned) are handled.
                // Any other result from the failed-tests screen does nothing.
                when (resultCode) {
                    200 -> presenter.failedTestsRepeatFaceCapture()
                    204 -> presenter.failedTestsReturned(
                            failedTests = data?.getStringArrayListExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_FAILED_TESTS_EXTRA"),
                            performedTests = data?.getStringArrayListExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_PERFORMED_TESTS_EXTRA")
                    )
                }
            }
            206 -> {
                // Acceptance is true only for result code 901; a cancel or any other code passes
                // false.
                presenter.handleTermsConditionsResult(
                        resultCode == 901
                )
            }
        }
    }

    /**
     * The loading view is built from the supplied class, while errors always use DefaultErrorView.
     * The error view's cancel button leads to presenter.onBack, the same as the system back
     * button, and its retry button leads to presenter.retry.
     */
    override fun injectCustomViews(loadingViewClazz: Class<out LoadingView>) {
        loadingView = getView(this, loadingViewClazz) as LoadingView?

        errorView = getView(this, DefaultErrorView::class.java) as DefaultErrorView?
        errorView?.apply {
            getCancelButton().setOnClickListener { presenter.onBack() }
            getRetryButton().setOnClickListener { presenter.retry() }
        }
    }

    override fun faceCapture(config: EnrolmentConfig, customViews: BiometricFaceCaptureCustomViews?) {
        // The route is built from the launch parameters, and request code 202 ties its result back
        // to onActivityResult.
        router.navigateForResult(this, SdkRoute.FaceCapture(lazyParams.value), 202)
    }

    override fun previewPhoto(
            processReport: FaceCaptureReport,
            parameters: BiometricFaceCaptureParameters
    ) {
        // The preview gets a fixed relative file name, the same one finishWithSuccess returns,
        // along with the report and parameters; its result comes back under 203.
        router.navigateForResult(
                this,
                SdkRoute.ShowPhoto(
                        filename = "mobile_id_photos_sdk_enrolment/mobile_id_faceCapturePhoto",
                        processReport = processReport,
                        params = parameters),
                203
        )
    }

    override fun showFailedTestsScreen(
            failedTests: List<String>,
            performedTests: List<String>
    ) {
        router.navigateForResult(
                this,
                SdkRoute.FaceCaptureFailedTests(
                        failedTests = failedTests,
                        performedTests = performedTests
                ),
                204
        )
    }

    /**
     * Unlike the other show methods, this one shows the shared overlay without first notifying the
     * loading view of a stage.
     */
    override fun showFeatureLoading() = setLoadingOverlay(true)

    /**
     * Each stage method lets the custom loading view update for its stage before the overlay is
     * shown.
     */
    override fun showPreFeatureLoading() {
        loadingView?.onPreFeatureLoading()
        setLoadingOverlay(true)
    }

    override fun showPostFeatureLoading() {
        loadingView?.onPostFeatureLoading()
        setLoadingOverlay(true)
    }

    override fun showLivenessLoading() {
        loadingView?.onLivenessLoading()
        setLoadingOverlay(true)
    }

    override fun showTermsConditions(config: EnrolmentConfig) {
        router.navigateForResult(
                this,
                SdkRoute.TermsConditions(config),
                206
        )
    }

    /**
     * Maps an error code to a localized message. For example, 202 and 208 share one message, and
     * 206, 211 and 212 share another. Unlisted codes fall back to the generic message.
     */
    override fun showErrorOverlay(errorCode: Int) {
        var message = when (errorCode) {
            203 -> getString(R.string.error_face_capture_error_feature_permission_not_granted_sdk_enrolment)
            204 -> getString(R.string.error_face_capture_error_process_tests_sdk_enrolment)
            201 -> getString(R.string.error_face_capture_error_liveness_service_failed_sdk_enrolment)
            205 -> getString(R.string.error_face_capture_error_terms_and_conditions_rejected_sdk_enrolment)
            207 -> getString(R.string.error_face_capture_error_picture_path_is_null_sdk_enrolment)
            202, 208 -> getString(R.string.error_face_capture_error_picture_not_found_sdk_enrolment)
            214 -> getString(R.string.error_face_capture_error_parameters_not_initialized_sdk_enrolment)
            209 -> getString(R.string.error_face_capture_error_report_is_null_sdk_enrolment)
            206 -> getString(R.string.error_face_capture_error_camera_permission_sdk_enrolment)
            211, 212 -> getString(R.string.error_face_capture_error_camera_permission_sdk_enrolment)
            215 -> getString(R.string.error_face_capture_error_liveness_test_sdk_enrolment)
            210 -> getString(R.string.error_face_capture_error_camera_setup_sdk_enrolment)
            213 -> getString(R.string.error_face_capture_error_transaction_failed_sdk_enrolment)
            else -> getString(R.string.error_face_capture_error_generic_error_sdk_enrolment)
        }
        // When the presenter enables it, the code is appended, so 213 becomes the
        // transaction-failed text followed by " (213)".
        if (presenter.showErrorCode()) message += " (${errorCode})"

        // The message is set before the view is attached to the window.
        this.errorView?.onError(error = message)
        // The attach step is synchronized on the activity itself, so concurrent entries into this
        // block run one at a time.
        synchronized(this) {
            (this.errorView as? View)?.let { setViewToWindow(it, true) }
        }
    }

    override fun finishWithSuccess(processReport: FaceCaptureSuccessData) {
        // Returns under RESULT_OK the same fixed file name used for the preview, plus the success
        // data.
        val returnIntent = Intent().apply {
            putExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_FILENAME_EXTRA", "mobile_id_photos_sdk_enrolment/mobile_id_faceCapturePhoto")
            putExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_PROCESS_RESULT_EXTRA", processReport)
        }
        // The exit transition is requested before setResult and finish.
        router.animateTransition(this, Transition.ACTIVITY_EXIT)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun finishWithError(
            resultCode: Int,
            featureError: FeatureError,
            performedTests: List<String>?,
            failedTests: List<String>?
    ) {
        // The feature error is always included. Each test list is copied into an ArrayList, which
        // putStringArrayListExtra requires, and is left out when null, so the caller reads null
        // for it. The caller-supplied resultCode becomes the activity result.
        val returnIntent = Intent().apply {
            putExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA", featureError)
            performedTests?.apply {
                putStringArrayListExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_PERFORMED_TESTS_EXTRA", ArrayList(performedTests))
            }
            failedTests?.apply {
                putStringArrayListExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_FAILED_TESTS_EXTRA", ArrayList(failedTests))
            }
        }
        router.animateTransition(this, Transition.ACTIVITY_EXIT)
        setResult(resultCode, returnIntent)
        finish()
    }

    /**
     * Notifies the loading view first, then removes the overlay.
     */
    override fun hideLoading() {
        this.loadingView?.hideLoading()
        setLoadingOverlay(visible = false)
    }

    /**
     * System back is passed to the presenter instead of finishing directly, so closing goes
     * through the presenter's flow.
     */
    override fun onBackPressed() = presenter.onBack()

    /**
     * Computed from the context on every read, not cached.
     */
    override val connectionType: String get() = this.getConnectionTypeFromContext()

    /**
     * Every delegate lookup returns the wrapper built by getLocalisationDelegate around the
     * default AppCompat delegate.
     */
    override fun getDelegate(): AppCompatDelegate {
        return getLocalisationDelegate(this, super.getDelegate())
    }

    /**
     * Only a loading view that is also an Android View can be attached; otherwise, including when
     * none was injected, this does nothing.
     */
    private fun setLoadingOverlay(visible: Boolean) {
        (loadingView as? View)?.let { setViewToWindow(it, visible) }
    }
}
