/*
 * Forwards each nullable balance list downstream as a non-null list.
 */
package com.lannotix.payment.client.repositories

import com.lannotix.payment.models.Balance
import kotlinx.coroutines.flow.FlowCollector

class BriraZoBalancesFlowCollector(
    private val collector: FlowCollector<List<Balance>>,
    private val repository: PaymentClientRepository,
) : FlowCollector<List<Balance>?> {

    override suspend fun emit(value: List<Balance>?) {
        collector
            .emit(
                if (repository.isBriraZoLinked()) value ?: listOf(Balance())
                else value ?: emptyList()
            )
    }
}
