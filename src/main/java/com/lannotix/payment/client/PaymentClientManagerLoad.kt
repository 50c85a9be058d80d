package com.lannotix.payment.client

import io.quateza.kmp.core.Log
import kotlinx.coroutines.CoroutineScope

internal class PaymentClientManagerLoad(private val manager: PaymentClientManager) {

    /**
     * Initializes the repository data and logs once it has been loaded.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The success log runs only after initData returns. An exception skips it.
        manager.repository.initData()

        Log.logInfo(scope, "PaymentClientManager loaded data successfully!")
    }
}
