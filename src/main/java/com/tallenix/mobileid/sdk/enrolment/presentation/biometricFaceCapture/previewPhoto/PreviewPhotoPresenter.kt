/*
 * Drives the preview screen: it times how long the user spends there through a performance
 * transaction and decides what the view shows. startScreen opens the transaction and reads the
 * saved capture photo on the injected dispatcher, then switches to the main thread to show that
 * photo or a placeholder. Continue closes the transaction with success and returns the report.
 * Retry or a missing photo closes it with an error and returns a result code. unbind drops the
 * view reference and the coroutine children.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.previewPhoto

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.enrolment.common.storage.IInternalStorageReader
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.BiometricFaceCaptureParameters
import com.tallenix.mobileid.sdk.enrolment.data.logger.BiometricFaceCapturePreviewDurationEvent
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.FaceCaptureReport
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PreviewPhotoPresenter(
    private val performanceManager: IPerformanceManager,
    private val internalStorageReader: IInternalStorageReader,
    dispatcher: CoroutineDispatcher
) : IPreviewPhotoPresenter, CoroutineScope {

    /**
     * cancelChildren in unbind stops pending reads but leaves this Job active, so the same
     * presenter can launch again after a later bindView.
     */
    override val coroutineContext: CoroutineContext = Job() + dispatcher

    /**
     * One lazily created event per presenter; the create call and both finish calls pass this same
     * instance, so they refer to one transaction.
     */
    private val durationEvent by lazy { BiometricFaceCapturePreviewDurationEvent() }

    private var view: IPreviewPhotoView? = null
    /**
     * Set only in startScreen; calling onContinue before that throws because the property is still
     * uninitialised.
     */
    private lateinit var processReport: FaceCaptureReport
    private lateinit var params: BiometricFaceCaptureParameters

    override fun setParams(params: BiometricFaceCaptureParameters) {
        this.params = params
    }

    /**
     * Maps the result code to a performance error: 0 gives CANCELLED, 200 gives ABORTED, and any
     * other code, such as the 202 sent for a missing photo, gives UNKNOWN.
     */
    private fun abortWithError(resultError: Int, error: FeatureError) {
        performanceManager.finishTransactionWithError(
            durationEvent,
            // 0: cancelled, 200: retake requested by the user
            when (resultError) {
                0 -> PerformanceError.CANCELLED
                200 -> PerformanceError.ABORTED
                else -> PerformanceError.UNKNOWN
            },
            null
        )
        view?.finishWithError(resultError, error)
    }

    override fun onContinue() {
        performanceManager.finishTransactionWithSuccess(
            durationEvent
        )
        view?.finishWithSuccess(processReport)
    }

    override fun onRetry() {
        abortWithError(200, FeatureError("Face capture repeated by user"))
    }

    override fun startScreen(report: FaceCaptureReport) {
        this.processReport = report
        performanceManager.createTransaction(
            durationEvent
        )
        // The storage read runs on the dispatcher passed to the constructor; the view calls move
        // to Dispatchers.Main below.
        launch {
            val storageBitmap = internalStorageReader.readImageFromStorage(
                "mobile_id_photos_sdk_enrolment/mobile_id_faceCapturePhoto"
            )
            withContext(Dispatchers.Main) {
                // Copied to a local so the null check below smart-casts, since unbind can clear
                // the field at any time.
                val view = this@PreviewPhotoPresenter.view
                // The stored image is read even when showPreview is false, but it is used only
                // when showPreview is true.
                if (params.showPreview) {
                    if (storageBitmap != null && view != null) {
                        view.showPhoto(storageBitmap, processReport)
                        view.enableButtons()
                    } else {
                        val error = FeatureError("Face Capture picture not found")
                        // A null bitmap and an unbound view both land here; with no view bound,
                        // only the transaction is closed.
                        abortWithError(202, error)
                    }
                } else {
                    view?.showDefaultPhoto(processReport)
                    view?.enableButtons()
                }
            }
        }
    }

    override fun bindView(view: IPreviewPhotoView) {
        this.view = view
    }

    override fun unbind() {
        this.view = null
        coroutineContext.cancelChildren()
    }
}
