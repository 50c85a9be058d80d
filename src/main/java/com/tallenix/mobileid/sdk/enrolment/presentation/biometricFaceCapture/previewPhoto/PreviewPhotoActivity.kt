/*
 * Hosts the face photo preview screen and acts as the passive view for its presenter. On creation
 * it injects dependencies, binds itself and starts the presenter with the capture report from the
 * launching intent. The presenter then calls back to show the stored photo or a placeholder and to
 * attach the button listeners. Button taps go back to the presenter, which ends the screen through
 * finishWithSuccess or finishWithError; each sets an activity result before finishing. On destroy
 * it unbinds, so no late callback reaches a dead activity.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.previewPhoto

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.button.MaterialButton
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.BiometricFaceCaptureParameters
import com.tallenix.mobileid.sdk.enrolment.data.localisation.getLocalisationDelegate
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.FaceCaptureReport
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.di.ISDKComponent
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model.FaceCaptureSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.common.dp
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.Transition
import com.tallenix.mobileid.sdk.enrolment.presentation.common.showAlertDialog

import javax.inject.Inject

class PreviewPhotoActivity : AppCompatActivity(), IPreviewPhotoView {
    @Inject
    lateinit var router: IRouter

    @Inject
    lateinit var presenter: IPreviewPhotoPresenter

    private var previewDialog: AlertDialog? = null
    /**
     * Read once on first access; the !! throws if the launching intent lacks this extra, so the
     * screen cannot run without capture parameters.
     */
    private val params: BiometricFaceCaptureParameters by lazy {
        intent.getParcelableExtra<BiometricFaceCaptureParameters>(
            "com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_PHOTO_CAPTURE_PARAMS_EXTRA_EXTRA"
        )!!
    }

    override fun onDestroy() {
        // Dismissing the stored dialog first keeps it from outliving the activity window; unbind
        // then cancels the presenter's pending image read and detaches this view.
        previewDialog?.dismiss()
        presenter.unbind()
        previewDialog = null
        super.onDestroy()
    }

    /**
     * Routes all AppCompat delegate work through the localisation wrapper built around the default
     * delegate.
     */
    override fun getDelegate(): AppCompatDelegate =
        getLocalisationDelegate(this, super.getDelegate())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any use of router or presenter below, because both are
        // lateinit.
        ISDKComponent.instance.inject(this)
        router.animateTransition(this, Transition.ACTIVITY_ENTER)
        setContentView(R.layout.activity_preview_photo_sdk_enrolment)
        // setParams and bindView must run before startScreen, because the presenter reads params
        // and the view inside the coroutine that startScreen launches.
        presenter.setParams(params)

        presenter.bindView(this)
        presenter.startScreen(
            report = intent.getParcelableExtra<FaceCaptureReport>(
                "com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_PROCESS_RESULT_EXTRA_EXTRA"
            )!!
        )
    }

    /**
     * Does not call super, so back never closes the screen; it only shows an alert whose button
     * dismisses it, leaving continue or retake as the exits.
     */
    override fun onBackPressed() {
        previewDialog = showAlertDialog(
            R.string.face_capture_preview_alert_title_sdk_enrolment,
            R.string.face_capture_preview_alert_message_sdk_enrolment,
            R.string.ok_sdk_enrolment,
            { previewDialog?.dismiss() }
        )

    }

    override fun enableButtons() {
        // Listeners are attached only when the presenter calls this, so taps made before the photo
        // or placeholder is chosen do nothing.
        findViewById<MaterialButton>(R.id.btn_continue).setOnClickListener {
            presenter.onContinue()
        }
        findViewById<MaterialButton>(R.id.btn_retake).setOnClickListener {
            presenter.onRetry()
        }
    }

    override fun showDefaultPhoto(processReport: FaceCaptureReport) {
        val title = findViewById<AppCompatTextView>(R.id.tvTitle)
        title.setText(R.string.biometric_face_capture_no_preview_title_sdk_enrolment)
        val subtitle = findViewById<AppCompatTextView>(R.id.tvSubtitle)
        subtitle.setText(R.string.biometric_face_capture_no_preview_subtitle_sdk_enrolment)

        val retakeButton = findViewById<MaterialButton>(R.id.btn_retake)
        // With no preview only continue remains; retake stays hidden.
        retakeButton.visibility = View.GONE

        val ivPhoto = findViewById<ImageView>(R.id.img_face_capture_photo)
        // Clears the frame and padding that showPhoto applies, so the placeholder renders edge to
        // edge.
        ivPhoto.background = null
        ivPhoto.setPadding(0, 0, 0, 0)
        ivPhoto.setImageResource(R.drawable.ic_selfie_preview_default)
    }

    override fun showPhoto(photo: Bitmap, report: FaceCaptureReport) {
        val ivPhoto = findViewById<ImageView>(R.id.img_face_capture_photo)
        // A 4 dp inset on each side lets the background drawable show as a border around the
        // bitmap.
        val span = 4.dp()
        ivPhoto.setPadding(span, span, span, span)
        ivPhoto.setBackgroundResource(R.drawable.bg_face_capture_preview_image)
        ivPhoto.setImageBitmap(photo)
    }

    override fun finishWithSuccess(processReport: FaceCaptureReport) {
        Intent().also {
            it.putExtra(
                "com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_PROCESS_RESULT_EXTRA",
                FaceCaptureSuccessData(processReport)
            )
            // The report is wrapped in FaceCaptureSuccessData and returned under RESULT_OK.
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }

    override fun finishWithError(resultError: Int, featureError: FeatureError) {
        Intent().also {
            it.putExtra(
                "com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA",
                featureError
            )
            // The presenter's code becomes the activity result code itself, for example 200 after
            // a retake tap, and the FeatureError is attached as an extra.
            setResult(resultError, it)
        }
        finish()
    }

    companion object {
        const val DEFAULT_RESULT = Activity.RESULT_CANCELED
    }
}
