/*
 * Public entry point for fetching resources, where callers pass a plain Kotlin function that
 * receives the parsed response or a ResourceError.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.resource

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.resource.errors.ResourceError
import com.tallenix.mobileid.sdk.services.mobile.api.resource.response.ResourcesResponse

interface IResourceService {
    fun cancelResourcesRequest()
    fun getDocumentReaderResourcesAsync(callback: (Result<ResourcesResponse, ResourceError>) -> Unit)
}
