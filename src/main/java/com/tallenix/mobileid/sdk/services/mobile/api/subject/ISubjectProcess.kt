/*
 * Callback-interface API for asynchronous subject add, update, get and delete, each operation
 * having its own cancel method for its pending request.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject

import com.tallenix.mobileid.sdk.services.mobile.api.subject.models.Subject

interface ISubjectProcess {
	fun addAsync(request: Subject, callback: ISubjectAddResult)
	fun updateAsync(request: Subject, callback: ISubjectUpdateResult)
	fun getSubjectAsync(id: String, callback: ISubjectGetResult)
	fun cancelGetSubjectRequest()
	fun cancelAddSubjectRequest()
	fun cancelUpdateSubjectRequest()
	fun cancelDeleteSubjectRequest()
	fun deleteAsync(id: String, callback: ISubjectDeleteResult)
}
