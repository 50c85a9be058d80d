/*
 * Sends a GET request for document reader resources through the injected APIClient and reports
 * outcomes through one IResourceResult callback. A success body is parsed by parseResourceResponse
 * into a ResourcesResponse. A failure body is parsed by the same ResourcesParser and mapped by
 * handleResponseFailure. Certificate pinning and I/O exceptions thrown by the request call itself
 * become their own ResourceError types. Request and cancellation share one tag string, which is
 * their only link in this class.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.resource

import com.tallenix.http_client.APIClient
import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.core.Success
import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonParser
import com.tallenix.mobileid.sdk.services.mobile.api.resource.endpoints.GetResourcesEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.resource.errors.ResourceCertificatePinningError
import com.tallenix.mobileid.sdk.services.mobile.api.resource.errors.ResourceError
import com.tallenix.mobileid.sdk.services.mobile.api.resource.errors.ResourceUnexpectedError
import com.tallenix.mobileid.sdk.services.mobile.api.resource.errors.ResourceUnreachableError
import com.tallenix.mobileid.sdk.services.mobile.api.resource.errors.handleResponseFailure
import com.tallenix.mobileid.sdk.services.mobile.api.resource.json.parser.ResourcesParser
import com.tallenix.mobileid.sdk.services.mobile.api.resource.response.ResourcesResponse

import java.io.IOException

import javax.net.ssl.SSLPeerUnverifiedException

internal class ResourceProcess(
    val customClient: APIClient
) : IResourceProcess {

    /**
     * Created on first use and then reused by every request made through this instance.
     */
    private val regulaLicenseParser by lazy { ResourcesParser() }
    override fun cancelResourcesRequest() {
        // Must stay identical to the tag passed to request in getDocumentReaderResourcesAsync,
        // since that string is all that ties cancellation to the request here.
        customClient.cancel("com.tallenix.mobileid.sdk.services.RESOURCE_REQUEST")
    }

    override fun getDocumentReaderResourcesAsync(callback: IResourceResult) {
        val endpoint = GetResourcesEndpoint()
        val parser = regulaLicenseParser
        try {
            // Only exceptions thrown while request is being invoked reach the catch blocks below;
            // results delivered later arrive through the two lambdas.
            customClient.request(
                "com.tallenix.mobileid.sdk.services.RESOURCE_REQUEST",
                endpoint,
                { success ->
                    val result = parseResourceResponse(success.data, parser)
                    // Parsing problems are already folded into result as an Error, so the callback
                    // gets a value instead of an exception escaping from this lambda.
                    callback.onResourceResponse(result)
                },
                { failure ->
                    callback.onResourceResponse(Error(failure.error.handleResponseFailure((parser.parseErrorFromJson(failure.error)))))
                }
            )
        } catch (ex: SSLPeerUnverifiedException) {
            // SSLPeerUnverifiedException is a subclass of IOException, so this catch must stay
            // ahead of the IOException one or pinning failures would be reported as unreachable.
            callback.onResourceResponse(
                Error(
                    ResourceCertificatePinningError(
                        message = ex.message ?: ex.localizedMessage ?: ex.toString(),
                        exception = ex
                    )
                )
            )

        } catch (ex: IOException) {
            // The message falls back from message to localizedMessage to toString, so it is never
            // null.
            callback.onResourceResponse(
                Error(
                    ResourceUnreachableError(
                        ex.message ?: ex.localizedMessage ?: ex.toString(),
                        ex
                    )
                )
            )
        }
    }

    /**
     * Turns a raw success body into a Result without letting an Exception escape: a null body and
     * any parse or cast failure both become ResourceUnexpectedError.
     */
    private fun parseResourceResponse(data: String?, parser: JsonParser<*, *>): Result<ResourcesResponse, ResourceError> {
        return try {
            val response: Result<ResourcesResponse, ResourceError> = if (data != null) {
                // The star-projected parser returns an untyped value; if it is not a
                // ResourcesResponse, the ClassCastException lands in the catch below.
                val resourcesResponse = parser.fromJson(data) as ResourcesResponse
                Success(resourcesResponse)
            } else {
                // A null body is treated as unexpected rather than as an empty response.
                Error(ResourceUnexpectedError(
                    "Error parsing response",
                    RuntimeException("Trying to parse a response data that is null")
                ))
            }
            response
        } catch (ex: Exception) {
            Error(ResourceUnexpectedError(
                ex.message ?: ex.localizedMessage ?: ex.toString(),
                ex
            ))
        }
    }
}
