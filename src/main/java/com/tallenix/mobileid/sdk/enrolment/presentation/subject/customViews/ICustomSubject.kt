/*
 * Callback contract a host screen implements so it can be told which subject or boarding-pass
 * operation is in progress, and when loading ends.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.subject.customViews

interface ICustomSubject {
    interface LoadingView {
        fun onGettingSubject()
        fun onUpdatingSubject()
        fun onAddingSubject()
        fun onDeletingSubject()
        fun onAddingBoardingPass()
        fun onDeletingBoardingPass()
        fun onPreFeatureLoading()
        fun onPostFeatureLoading()
        fun hideLoading()
    }
}
