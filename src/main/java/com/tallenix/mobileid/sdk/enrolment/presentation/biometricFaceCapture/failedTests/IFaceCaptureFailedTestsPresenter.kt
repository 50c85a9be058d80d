/*
 * Presenter contract for the failed tests screen: bind a view, pass it the test lists and handle a
 * repeat request.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests

interface IFaceCaptureFailedTestsPresenter {

    fun setFailedTests(failedTests: ArrayList<String>?, performedTests: ArrayList<String>?)

    fun bindView(view: IFaceCaptureFailedTestsView)

    fun onRepeat()
}
