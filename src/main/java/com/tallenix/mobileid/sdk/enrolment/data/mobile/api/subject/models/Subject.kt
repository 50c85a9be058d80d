package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models

import android.content.Context
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass

/**
 * Subject (a.k.a. user) model, which includes all information about the user.
 *
 * @param id ID associated to the Subject/User.
 * @param document [Document] associated to the user.
 * @param validationStatus [ValidationStatus] associated.
 */
data class Subject(
    val id: String,
    val language: String,
    val document: Document,
    val biometrics: List<Biometric>,
    val validationStatus: ValidationStatus,
    val subjectToken: SubjectToken?,
    val boardingPass: BoardingPass?,
) {
    /**
     * Needs a Context only for the biometric conversion. A null subjectToken stays null, and
     * boardingPass is passed on as the same object.
     */
    fun toSubjectParcelable(context: Context) = SubjectParcelable(
        id = id,
        language = language,
        document = document.toDocumentParcelable(),
        biometrics = biometrics.map { it.toBiometricParcelable(context) },
        validationStatus = validationStatus.toValidationStatusParcelable(),
        subjectToken = subjectToken?.toSubjectTokenParcelable(),
        boardingPass = boardingPass,
    )
}
