/*
 * Lambda-based subject API: get reports a Result holding the Subject, add, update and delete
 * report Unit, each failing with a SubjectError, and each operation has its own cancel method.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectError
import com.tallenix.mobileid.sdk.services.mobile.api.subject.models.Subject

interface ISubjectService {
	fun getAsync(id: String, callback: (Result<Subject, SubjectError>) -> Unit)
	fun addAsync(subject: Subject, callback: (Result<Unit, SubjectError>) -> Unit)
	fun updateAsync(subject: Subject, callback: (Result<Unit, SubjectError>) -> Unit)
	fun cancelAddSubjectRequest()
	fun cancelUpdateSubjectRequest()
	fun cancelDeleteSubjectRequest()
	fun cancelGetSubjectRequest()
	fun deleteAsync(id: String, callback: (Result<Unit, SubjectError>) -> Unit)
}
