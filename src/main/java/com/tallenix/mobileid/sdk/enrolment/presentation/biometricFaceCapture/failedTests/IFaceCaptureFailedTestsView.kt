/*
 * View contract for the failed tests screen: show the test lists, or finish with a result code and
 * optional lists.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests

interface IFaceCaptureFailedTestsView {

    fun showFailedTests(failedTests: ArrayList<String>?, performedTests: ArrayList<String>?)

    fun finishWithError(resultCode: Int, failedTests: List<String>? = null, performedTests: List<String>? = null)
}
