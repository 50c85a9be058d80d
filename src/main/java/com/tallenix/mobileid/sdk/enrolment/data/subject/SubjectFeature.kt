/*
 * Internal implementation of the subject marker type, built from a router.
 */
package com.tallenix.mobileid.sdk.enrolment.data.subject

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter

internal class SubjectFeature(router: IRouter) : ISubjectFeature
