/*
 * Declares a marker type with no members for the subject feature.
 */
package com.tallenix.mobileid.sdk.enrolment.data.subject

interface ISubjectFeature
