/*
 * Turns a nullable list-of-balances flow into a non-null one; each collect routes the source
 * through a new BriraZoBalancesFlowCollector, which replaces null values.
 */
package com.lannotix.payment.client.repositories

import com.lannotix.payment.models.Balance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BriraZoBalancesFlow(
    private val source: Flow<List<Balance>?>,
    private val repository: PaymentClientRepository,
) : Flow<List<Balance>> {

    override suspend fun collect(collector: FlowCollector<List<Balance>>) {
        source
            .collect(BriraZoBalancesFlowCollector(collector, repository))
    }
}
