/*
 * Callback for subject update results, whose success carries only Unit.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject

interface ISubjectUpdateResult : IBaseSubjectResult<Unit>
