/*
 * Scan presenter contract on top of IBoardingPassPresenter: it adds a setter for scan parameters,
 * the CameraX barcode analyzer exposed to the view, and the camera permission and setup callbacks
 * that the view reports back.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.scan

import com.tallenix.mobileid.sdk.enrolment.common.mlkit.handlers.IBarcodeImageAnalyzer
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.scan.BoardingPassScanParameters
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.common.IBoardingPassPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.camera.CameraXImageAnalyzer

interface IBoardingPassScanPresenter: IBoardingPassPresenter {
    //scan
    fun setBoardingPassScanParameters(params: BoardingPassScanParameters)

    //camera
    val imageAnalyzer: CameraXImageAnalyzer<IBarcodeImageAnalyzer>
    fun onCameraPermissionGranted()
    fun onCameraPermissionDenied()
    fun onCameraSetupFailed(error: Exception)
}
