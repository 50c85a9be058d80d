/*
 * Describes a POST to v4.0/transaction/register with no query parameters, whose body is the
 * request rendered to JSON by the given formatter.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.transaction.endpoints

import com.tallenix.http_client.constants.HTTPMethod
import com.tallenix.http_client.endpoints.APIEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.requests.TransactionRequest

internal class RegisterTransactionEndpoint(
    request: TransactionRequest,
    formatter: JsonFormatter<TransactionRequest>
) : APIEndpoint {

    override val method: HTTPMethod = HTTPMethod.POST

    override val pathParams: List<String> =
        listOf("v4.0", "transaction", "register")

    override val queryParams: List<Pair<String, String>> = emptyList()


    /**
     * Computed once in the constructor, so toJson runs then rather than on each read of body.
     */
    override val body: String = formatter.toJson(request).toString()

    companion object
}
