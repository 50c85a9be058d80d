/*
 * Wraps a nullable Balance flow: each collect runs the source through a fresh
 * BriraZoBalanceFlowCollector, which checks the BriraZo link state for each emitted value.
 */
package com.lannotix.payment.client.repositories

import com.lannotix.payment.models.Balance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BriraZoBalanceFlow(
    private val source: Flow<Balance?>,
    private val repository: PaymentClientRepository,
) : Flow<Balance?> {

    override suspend fun collect(collector: FlowCollector<Balance?>) {
        source
            .collect(BriraZoBalanceFlowCollector(collector, repository))
    }
}
