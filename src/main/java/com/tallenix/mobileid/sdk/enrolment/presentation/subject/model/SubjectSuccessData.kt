/*
 * Result of a successful subject operation. Either field may be null.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.subject.model

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models.Subject

data class SubjectSuccessData(
    val subject: Subject?,
    val subjectId: String?
)
