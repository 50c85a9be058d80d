/*
 * Passes the test lists to the bound view and answers a repeat request by finishing the view with
 * result code 200 and no lists. Until bindView is called, every call does nothing.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests

import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.BiometricFaceCaptureCustomViews

internal class FaceCaptureFailedTestsPresenter(
        faceCaptureCustomViews: BiometricFaceCaptureCustomViews?) : IFaceCaptureFailedTestsPresenter {


    private var view: IFaceCaptureFailedTestsView? = null

    override fun setFailedTests(failedTests: ArrayList<String>?, performedTests: ArrayList<String>?) {
        view?.showFailedTests(failedTests, performedTests)
    }

    override fun bindView(view: IFaceCaptureFailedTestsView) {
        this.view = view
    }

    override fun onRepeat() {
        view?.finishWithError(200)
    }
}
