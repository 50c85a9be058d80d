/*
 * Callbacks a caller-supplied boarding pass loading view implements to follow loading phases.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.customViews

interface ICustomBoardingPass {

    interface LoadingView {

        fun onFeatureLoading()

        fun onPostFeatureLoading()

        fun hideLoading()
    }
}
