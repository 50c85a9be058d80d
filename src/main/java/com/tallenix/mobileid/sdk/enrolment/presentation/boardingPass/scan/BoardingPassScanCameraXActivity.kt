/*
 * The camera base class runs the preview and permission flow, while the presenter supplies the
 * image analyzer and decides what each camera, permission and result event means. onCreate
 * injects, sets the layout, hands the scan parameters to the presenter, binds and starts it, and
 * only then calls onScreenCreated. The camera starts only when the presenter asks through
 * showCamera. The preview and terms screens are started for a result and their answers go back to
 * the presenter; both finish paths set the result intent before finishing.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.scan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassParserItemError
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassValidationError
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.scan.BoardingPassScanParameters
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.di.ISDKComponent
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.customViews.BoardingPassCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.customViews.ICustomBoardingPass
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.model.BoardingPassSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.model.BoardingPassType
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.scan.view.DefaultErrorView
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.scan.view.DefaultLoadingView
import com.tallenix.mobileid.sdk.enrolment.presentation.common.camera.CameraXImageAnalyzer
import com.tallenix.mobileid.sdk.enrolment.presentation.common.camera.CameraXPreviewActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.common.getConnectionTypeFromContext
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.Transition
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.modules.SdkRoute
import com.tallenix.mobileid.sdk.enrolment.presentation.common.setViewToWindow
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.getView
import javax.inject.Inject

/**
 * Scans a boarding pass barcode with the back camera through the presenter's analyzer; the preview
 * shows it when asked, and the result goes back as BoardingPassSuccessData or a FeatureError.
 */
class BoardingPassScanCameraXActivity : CameraXPreviewActivity(CameraSelector.DEFAULT_BACK_CAMERA), IBoardingPassScanView {

    /**
     * Injected in onCreate; because it is lateinit, it must not be read before
     * ISDKComponent.inject runs.
     */
    @Inject
    lateinit var router: IRouter

    /**
     * Bound in onCreate and unbound in onDestroy; it also owns the image analyzer the base class
     * asks for.
     */
    @Inject
    lateinit var presenter: IBoardingPassScanPresenter

    /**
     * Both overlays stay null until injectCustomView; while they are null, showing or hiding them
     * does nothing.
     */
    private var loadingView: View? = null
    private var errorView: DefaultErrorView? = null

    override val connectionType: String
        get() = getConnectionTypeFromContext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ISDKComponent.instance.inject(this)
        router.animateTransition(this, Transition.ACTIVITY_ENTER)
        // The layout is set before onScreenCreated, since getPreviewView looks the preview view up
        // in it.
        setContentView(R.layout.activity_boarding_pass_scan_sdk_enrolment)
        // A launch without the scan parameters extra fails here with a NullPointerException from
        // !!.
        presenter.setBoardingPassScanParameters(
            intent.getParcelableExtra<BoardingPassScanParameters>("com.tallenix.mobileid.sdk.enrolment.BOARDING_PASS_SCAN_PARAMS_EXTRA_EXTRA")!!
        )
        presenter.bindView(this)
        presenter.startScreen()
        // Called last, once the layout exists and the presenter is bound and started, so
        // getPreviewView and getImageAnalyzer can answer from here on.
        onScreenCreated()
    }

    /**
     * Null when the current layout has no view with this id.
     */
    override fun getPreviewView(): PreviewView? = findViewById(R.id.boarding_pass_preview_view)

    /**
     * The analyzer comes from the presenter, so the presenter must be injected before the base
     * class asks for it.
     */
    override fun getImageAnalyzer(): CameraXImageAnalyzer<*> = presenter.imageAnalyzer

    /**
     * Permission outcomes and setup failures are only forwarded, and the presenter picks the next
     * step.
     */
    override fun cameraPermissionsGranted() = presenter.onCameraPermissionGranted()

    override fun cameraPermissionsNotGranted() = presenter.onCameraPermissionDenied()

    override fun onCameraSetupFailed(error: Exception) = presenter.onCameraSetupFailed(error)

    /**
     * The camera is started here only, when the presenter calls showCamera.
     */
    override fun showCamera() = startCamera()

    override fun onDestroy() {
        // stopScreen runs before unbind, and both run before super tears the activity and camera
        // base down.
        presenter.stopScreen()
        presenter.unbind()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back is not passed to super, so the screen closes only through the presenter.
        presenter.onBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // On RESULT_OK the preview's boarding pass extra goes on; otherwise the result code
            // and the error extra do. With no result intent, both read as null.
            REQUEST_CODE_PREVIEW -> if (resultCode == Activity.RESULT_OK)
                presenter.onBoardingPassReceivedFromPreview(data?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.BOARDING_PASS_EXTRA"))
            else
                presenter.onBoardingPassPreviewError(resultCode, data?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA"))
            // The presenter gets true only for result code 901; every other code, RESULT_CANCELED
            // included, gives false.
            REQUEST_CODE_TERMS -> presenter.handleTermsConditionsResult(resultCode == 901)
        }
    }

    override fun injectCustomView(customViews: BoardingPassCustomViews?) {
        // The integrator's loading view class is used when customViews names one, else
        // DefaultLoadingView; the error view is always DefaultErrorView.
        loadingView = getView<View?>(this, customViews?.loadingView ?: DefaultLoadingView::class.java)
        errorView = getView<DefaultErrorView?>(this, DefaultErrorView::class.java)?.apply {
            // Close ends the feature through the presenter's error path, and restart asks the
            // presenter to retry.
            getCloseButton().setOnClickListener { presenter.finishWithError() }
            getRestartButton().setOnClickListener { presenter.onRetry() }
        }
    }

    override fun showErrorOverlay(errorCode: Int, errorDescription: Int) {
        // Loading is hidden first so the error overlay never shows alongside it; errorDescription
        // is a string resource id shown as the only entry.
        hideLoading()
        errorView?.let {
            it.submitErrorList(listOf(getString(errorDescription)))
            setViewToWindow(it, true)
        }
    }

    override fun previewBoardingPass(boardingPass: BoardingPass) {
        // SCAN tells the preview which feature opened it; the answer comes back under
        // REQUEST_CODE_PREVIEW.
        router.navigateForResult(this, SdkRoute.BoardingPassPreview(boardingPass, BoardingPassType.SCAN), REQUEST_CODE_PREVIEW)
    }

    override fun finishWithSuccess(boardingPass: BoardingPassSuccessData) {
        // Same extra key as the preview's boarding pass, so callers read one key for both.
        setResult(Activity.RESULT_OK, Intent().putExtra("com.tallenix.mobileid.sdk.enrolment.BOARDING_PASS_EXTRA", boardingPass))
        router.animateTransition(this, Transition.ACTIVITY_EXIT)
        finish()
    }

    override fun finishWithError(
        resultCode: Int,
        error: FeatureError,
        failedField: BoardingPassParserItemError?,
        failedFields: BoardingPassValidationError?
    ) {
        // Only the FeatureError is returned; failedField and failedFields do not reach the caller.
        setResult(resultCode, Intent().putExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA", error))
        router.animateTransition(this, Transition.ACTIVITY_EXIT)
        finish()
    }

    override fun showTermsConditions(config: EnrolmentConfig) {
        router.navigateForResult(this, SdkRoute.TermsConditions(config), REQUEST_CODE_TERMS)
    }

    override fun showPreFeatureLoading() = showLoading()

    override fun showFeatureLoading() {
        // Only a view that implements ICustomBoardingPass.LoadingView hears which phase is
        // loading.
        showLoading()
        (loadingView as? ICustomBoardingPass.LoadingView)?.onFeatureLoading()
    }

    override fun showPostFeatureLoading() {
        showLoading()
        (loadingView as? ICustomBoardingPass.LoadingView)?.onPostFeatureLoading()
    }

    override fun hideLoading() {
        // A custom loading view is told to stop before it leaves the window.
        loadingView?.let {
            (it as? ICustomBoardingPass.LoadingView)?.hideLoading()
            setViewToWindow(it, false)
        }
    }

    private fun showLoading() {
        loadingView?.let { setViewToWindow(it, true) }
    }

    companion object {
        /**
         * Separate codes keep the preview's answer apart from the terms screen's; any other
         * request code is ignored.
         */
        private const val REQUEST_CODE_PREVIEW = 207
        private const val REQUEST_CODE_TERMS = 206
    }
}
