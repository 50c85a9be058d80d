/*
 * Presenter contract for the subject screen, covering start, stop, back navigation and retry.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.subject

import com.tallenix.mobileid.sdk.enrolment.presentation.feature.IFeature

interface ISubjectPresenter : IFeature.Presenter<ISubjectView> {
    fun onBack()
    fun retry()
    fun startScreen()
    fun stopScreen()
}
