package com.tallenix.mobileid.sdk.services.mobile.api.subject

/**
 * Unit success: a deletion reports only whether it succeeded.
 */
internal interface ISubjectDeleteResult : IBaseSubjectResult<Unit>
