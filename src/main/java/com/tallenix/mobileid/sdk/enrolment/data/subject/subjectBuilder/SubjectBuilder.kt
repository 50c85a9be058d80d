/*
 * Holds an EnrolmentConfig privately and implements the member-less ISubjectBuilder.
 */
package com.tallenix.mobileid.sdk.enrolment.data.subject.subjectBuilder

import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig

class SubjectBuilder(private val enrolmentConfig: EnrolmentConfig) :
    ISubjectBuilder {
}
