/*
 * Callback for subject get results, whose success carries the fetched Subject.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject

import com.tallenix.mobileid.sdk.services.mobile.api.subject.models.Subject

interface ISubjectGetResult : IBaseSubjectResult<Subject>
