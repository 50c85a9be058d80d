/*
 * Callback for subject add results, whose success carries only Unit.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject

interface ISubjectAddResult: IBaseSubjectResult<Unit>
