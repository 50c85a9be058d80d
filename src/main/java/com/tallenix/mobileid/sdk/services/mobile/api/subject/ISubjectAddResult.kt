package com.tallenix.mobileid.sdk.services.mobile.api.subject

/**
 * Success carries no data; only the Result variant matters.
 */
internal interface ISubjectAddResult: IBaseSubjectResult<Unit>
