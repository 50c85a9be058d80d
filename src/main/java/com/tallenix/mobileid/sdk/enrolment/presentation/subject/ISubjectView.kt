/*
 * Contract that the subject presenter drives. It reads the request inputs: the action, subject id,
 * subject, boarding pass and whether to show errors. It hands over the loading view class and
 * signals which subject or boarding-pass operation is running. It ends the screen with either a
 * success result or an error result, and it can show an error overlay for a numeric code.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.subject

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models.Subject
import com.tallenix.mobileid.sdk.enrolment.data.subject.SubjectAction
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.IFeature
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.customViews.ICustomSubject

interface ISubjectView : IFeature.View {

    val subjectAction: SubjectAction?
    val subjectId: String?
    val subject: Subject?
    val showErrors : Boolean
    val boardingPass: BoardingPass?

    fun injectCustomViews(loadingView: Class<out ICustomSubject.LoadingView>)

    fun onGettingSubject()

    fun onAddingSubject()

    fun onUpdatingSubject()

    fun onDeletingSubject()

    fun onAddingBoardingPass()

    fun onDeletingBoardingPass()

    fun finishWithSuccess(subject: Subject? = null, subjectId: String? = null)

    fun finishWithError(resultCode: Int, featureError: FeatureError)

    fun showErrorOverlay(errorCode : Int)
}
