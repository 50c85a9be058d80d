/*
 * Generic callback that receives either a success value or a SubjectError for one subject request.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectError

interface IBaseSubjectResult<SUCCESS_TYPE> {
	fun onSubjectResponse(result: Result<SUCCESS_TYPE, SubjectError>)
}
