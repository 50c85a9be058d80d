/*
 * View contract for the scan screen, adding showCamera, which the presenter calls each time a scan
 * attempt is armed.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.scan

import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.common.IBoardingPassView

interface IBoardingPassScanView : IBoardingPassView{
    fun showCamera()

}
