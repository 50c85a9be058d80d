/*
 * Callback for subject delete results, whose success carries only Unit.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject

interface ISubjectDeleteResult : IBaseSubjectResult<Unit>
