/*
 * Empty interface that declares no members for implementers.
 */
package com.tallenix.mobileid.sdk.enrolment.data.subject.subjectBuilder

interface ISubjectBuilder {

}
