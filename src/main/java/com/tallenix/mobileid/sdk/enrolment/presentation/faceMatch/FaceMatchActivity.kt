/*
 * Hosts the biometric face match step: it reads the match parameters from the launching intent,
 * hands them to an injected presenter and then acts as that presenter's view. The presenter drives
 * the flow, while this activity renders loading and error overlays and forwards back, retry,
 * cancel and terms and conditions results to it. Custom loading and error views exist only after
 * the presenter calls injectCustomViews, so overlay calls made earlier show nothing. The caller
 * gets back either success data with RESULT_OK or a FeatureError with the result code the
 * presenter chose.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceMatch.BiometricMatchSDK
import com.tallenix.mobileid.sdk.enrolment.data.localisation.getLocalisationDelegate
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.di.ISDKComponent
import com.tallenix.mobileid.sdk.enrolment.presentation.common.getConnectionTypeFromContext
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.Transition
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.modules.SdkRoute
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.getView
import com.tallenix.mobileid.sdk.enrolment.presentation.common.setViewToWindow
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.customViews.ICustomBiometricFaceMatch.LoadingView
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.model.FaceMatchSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.views.DefaultErrorView

import javax.inject.Inject

class FaceMatchActivity : AppCompatActivity(), IFaceMatchView {

    @Inject
    lateinit var presenter: IFaceMatchPresenter

    @Inject
    lateinit var router: IRouter

    private var loadingView: LoadingView? = null
    private var errorView: DefaultErrorView? = null
    /**
     * Code of the last error shown; the cancel button reports it, and it stays -1 until
     * showErrorOverlay runs.
     */
    private var lastErrorCode = -1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 206, the one showTermsConditions uses, is handled; the presenter gets
        // true only when resultCode is 901, and any other code, including a cancelled screen,
        // gives false.
        if (requestCode == 206) {
            presenter.handleTermsConditionsResult(resultCode == 901)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because presenter and router are lateinit and are used on the
        // following lines.
        ISDKComponent.instance.inject(this)
        router.animateTransition(this, Transition.ACTIVITY_ENTER)

        setContentView(R.layout.activity_face_match_sdk_enrolment)

        // The extra is required: if it is missing, !! throws and the activity fails before the
        // presenter is bound.
        presenter.setBiometricFaceMatchParameters(
            intent.getParcelableExtra<BiometricMatchSDK>("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_MATCH_PARAMS_EXTRA_EXTRA")!!
        )
        // Parameters are set and the view is bound before startScreen, so the presenter already
        // has both when the screen starts.
        presenter.bindView(this)
        presenter.startScreen()
    }

    override fun getDelegate(): AppCompatDelegate =
        getLocalisationDelegate(this, super.getDelegate())

    override fun onDestroy() {
        // Stopping before unbinding mirrors the bind-then-start order in onCreate.
        presenter.stopScreen()
        presenter.unbind()
        loadingView = null

        super.onDestroy()
    }

    /**
     * super is not called, so back closes the activity only if the presenter chooses to finish it.
     */
    override fun onBackPressed() {
        presenter.onBack()
    }

    override fun showTermsConditions(config: EnrolmentConfig) {
        router.navigateForResult(this, SdkRoute.TermsConditions(config), 206)
    }

    override fun showFeatureLoading() {
        loadingView?.onPreparingFeature()
        setOverlayVisible(true)
    }

    override fun showPreFeatureLoading() {
        loadingView?.onPreFeatureLoading()
        setOverlayVisible(true)
    }

    override fun showPostFeatureLoading() {
        loadingView?.onPostFeatureLoading()
        setOverlayVisible(true)
    }

    override fun hideLoading() {
        loadingView?.hideLoading()
        setOverlayVisible(false)
    }

    /**
     * The presenter chooses the loading view class, while the error view is always
     * DefaultErrorView; cancel reports lastErrorCode with its message, and retry hands control
     * back to the presenter.
     */
    override fun injectCustomViews(loadingView: Class<out LoadingView>) {
        this.loadingView = getView(this, loadingView)

        this.errorView = getView(this, DefaultErrorView::class.java)
        errorView?.let {
            it.cancelButton.setOnClickListener {
                presenter.finishWithError(lastErrorCode, getErrorMessage(lastErrorCode))
            }
            it.retryButton.setOnClickListener { presenter.retry() }
        }
    }

    override fun showErrorOverlay(errorCode: Int) {
        lastErrorCode = errorCode

        // Example: code 502 gives the image-loading message, and when showErrorCode returns true
        // the text becomes that message followed by " (502)".
        var errorMessage = getErrorMessage(lastErrorCode)
        if (presenter.showErrorCode()) {
            errorMessage += " ($lastErrorCode)"
        }

        errorView?.onError(errorMessage)
        synchronized(this) {
            (errorView as? View)?.let { setViewToWindow(it, true) }
        }
    }

    override fun finishWithSuccess(faceMatchSuccessData: FaceMatchSuccessData) {
        val result = Intent()
        result.putExtra(
            "com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_MATCH_PROCESS_RESULT_EXTRA",
            faceMatchSuccessData
        )

        setResultAndFinish(result, RESULT_OK)
    }

    override fun finishWithError(resultCode: Int, featureError: FeatureError) {
        val result = Intent()
        result.putExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA", featureError)

        setResultAndFinish(result, resultCode)
    }

    override val connectionType: String get() = this.getConnectionTypeFromContext()

    /**
     * The exit animation is requested before finish, matching the enter animation requested in
     * onCreate.
     */
    private fun setResultAndFinish(result: Intent, resultCode: Int) {
        router.animateTransition(this, Transition.ACTIVITY_EXIT)
        setResult(resultCode, result)
        finish()
    }

    /**
     * Any code other than 501 to 504, including the initial -1, falls back to the generic message.
     */
    private fun getErrorMessage(errorCode: Int): String = when (errorCode) {
        503 -> getString(R.string.error_face_match_error_terms_and_conditions_rejected_sdk_enrolment)
        504 -> getString(R.string.error_face_match_error_transaction_failed_sdk_enrolment)
        501 -> getString(R.string.error_face_match_error_match_failed_sdk_enrolment)
        502 -> getString(R.string.error_face_match_error_loading_images_sdk_enrolment)
        else -> getString(R.string.error_face_match_error_generic_error_sdk_enrolment)
    }

    /**
     * A loading view that is not an Android View still gets its own callbacks but is never
     * attached to the window.
     */
    private fun setOverlayVisible(visible: Boolean) {
        (loadingView as? View)?.let { loadingView ->
            setViewToWindow(loadingView, visible)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
