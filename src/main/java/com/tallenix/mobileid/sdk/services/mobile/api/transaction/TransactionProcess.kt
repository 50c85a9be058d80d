/*
 * Sends a transaction registration through the shared APIClient and turns every outcome into a
 * Result for an ITransactionResult. A RegisterTransactionEndpoint built from the request and the
 * formatter is issued under the LABEL tag. The success callback yields Success(Unit), and the
 * failure callback builds a ServiceTransactionError from the parsed error body. Exceptions thrown
 * while the request is being started become pinning or unreachable errors, and cancelling relies
 * on the same tag.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.transaction

import com.tallenix.http_client.APIClient
import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Success
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.endpoints.RegisterTransactionEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.TransactionCertificatePinningError
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.TransactionUnreachableError
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.handleResponseFailure
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.json.formatter.TransactionRequestFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.json.parser.TransactionRequestParser
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.requests.TransactionRequest
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException

internal class TransactionProcess(private val customClient: APIClient) : ITransactionProcess {
    /**
     * Created on the first registration and reused after that; the parser below is first built
     * only when a failure callback arrives.
     */
    private val transactionRequestFormatter by lazy { TransactionRequestFormatter() }
    private val transactionRequestParser by lazy { TransactionRequestParser() }

    companion object {
        const val LABEL = "com.tallenix.mobileid.sdk.services.TRANSACTION_REQUEST"
    }

    override fun registerTransactionAsync(
        request: TransactionRequest,
        callback: ITransactionResult
    ) {
        val endpoint = RegisterTransactionEndpoint(request, transactionRequestFormatter)
        // Only exceptions thrown synchronously by request are caught here; failures that arrive
        // later come through onFailure instead.
        try {
            customClient.request(
                tag = LABEL,
                endpoint = endpoint,
                onSuccess = {
                    callback.onTransactionResponse(Success(Unit))
                },
                onFailure = {
                    val serviceTransactionError =
                        it.error.handleResponseFailure(transactionRequestParser.parseErrorFromJson(it.error))

                    callback.onTransactionResponse(
                        Error(serviceTransactionError)
                    )
                }
            )
        } catch (error: SSLPeerUnverifiedException) {
            // SSLPeerUnverifiedException is a subclass of IOException, so this catch has to stay
            // before the IOException one, or pinning failures would be reported as unreachable.
            callback.onTransactionResponse(
                Error(
                    TransactionCertificatePinningError(
                        error.message ?: error.localizedMessage ?: error.toString(), error
                    )
                )
            )
        } catch (error: IOException) {
            // The text falls back from message to localizedMessage to toString(), so the error
            // always carries a non-null description.
            callback.onTransactionResponse(
                Error(
                    TransactionUnreachableError(
                        error.message ?: error.localizedMessage ?: error.toString(), error
                    )
                )
            )
        }
    }

    override fun cancelTransactionRequest() {
        // Cancels by tag, so it targets requests sent under LABEL rather than one particular call.
        customClient.cancel(LABEL)
    }
}
