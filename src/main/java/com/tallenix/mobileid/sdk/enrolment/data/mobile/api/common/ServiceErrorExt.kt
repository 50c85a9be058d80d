/*
 * Copies each field of the services-layer ApiError one to one into this package's parcelable
 * ApiError.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common

import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError as ServiceError

internal fun ServiceError.toApiError(): ApiError {
    return ApiError(
        errors = errors,
        type = type,
        title = title,
        status = status,
        detail = detail,
        instance = instance,
    )
}
