/*
 * Lists the members-injection entry points of the SDK's Dagger graph: one inject overload for the
 * Enrolment object and one for each screen activity, grouped by feature. Each call fills that
 * object's @Inject members from the graph. The companion holds the built graph that callers reach
 * before calling inject.
 */
package com.tallenix.mobileid.sdk.enrolment.di

import com.tallenix.mobileid.sdk.enrolment.Enrolment
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.BiometricFaceCaptureActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture.FaceCaptureCameraXActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests.FaceCaptureFailedTestsActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.previewPhoto.PreviewPhotoActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.parse.BoardingPassParserActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.BoardingPassPreviewActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.scan.BoardingPassScanCameraXActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.common.webView.WebViewActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.FaceMatchActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.QuestionnaireActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.MrzScanActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.DocumentDataActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.rfidRead.RfidReadActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.SubjectActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions.TermsConditionsActivity

interface ISDKComponent {

    companion object {
        /**
         * Must be assigned before the first inject call, because reading it earlier throws
         * UninitializedPropertyAccessException. Reassigning it sends every later injection to the
         * new graph.
         */
        lateinit var instance: ISDKComponent
        const val DEFAULT_VALUE = 0
    }

    fun inject(enrolment: Enrolment)

    //region BiometricCapture
    fun inject(activity: BiometricFaceCaptureActivity)
    fun inject(activity: FaceCaptureCameraXActivity)
    fun inject(activity: FaceCaptureFailedTestsActivity)
    fun inject(activity: PreviewPhotoActivity)
    //endregion

    //region BoardingPass
    fun inject(activity: BoardingPassParserActivity)
    fun inject(activity: BoardingPassPreviewActivity)
    fun inject(activity: BoardingPassScanCameraXActivity)
    //endregion

    //region Common
    fun inject(activity: WebViewActivity)
    //endregion

    //region FaceMatch
    fun inject(activity: FaceMatchActivity)
    //endregion

    //region Questionnaire
    fun inject(activity: QuestionnaireActivity)
    //endregion

    //region ReadDocument
    fun inject(activity: MrzScanActivity)
    fun inject(activity: DocumentDataActivity)
    fun inject(activity: RfidReadActivity)
    //endregion

    //region Subject
    fun inject(activity: SubjectActivity)
    //endregion

    //region TermsConditions
    fun inject(activity: TermsConditionsActivity)
    //endregion
}
