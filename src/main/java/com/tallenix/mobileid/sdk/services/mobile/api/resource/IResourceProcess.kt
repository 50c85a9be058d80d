/*
 * Declares the internal contract for cancelling and asynchronously fetching document reader
 * resources.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.resource

internal interface IResourceProcess {
    fun cancelResourcesRequest()
    fun getDocumentReaderResourcesAsync(callback: IResourceResult)
}
