/*
 * Callback through which the process layer returns either Unit on success or a
 * ServiceTransactionError.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.transaction

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.ServiceTransactionError

internal interface ITransactionResult {
    fun onTransactionResponse(result: Result<Unit, ServiceTransactionError>)
}
