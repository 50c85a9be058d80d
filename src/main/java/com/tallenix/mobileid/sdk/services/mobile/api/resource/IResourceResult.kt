/*
 * Receives the outcome of one resource fetch as a single Result holding either a parsed
 * ResourcesResponse or a ResourceError.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.resource

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.resource.errors.ResourceError
import com.tallenix.mobileid.sdk.services.mobile.api.resource.response.ResourcesResponse

internal interface IResourceResult {

    fun onResourceResponse(result: Result<ResourcesResponse, ResourceError>)

}
