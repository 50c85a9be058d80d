package com.lannotix.payment.client.repositories

import com.lannotix.payment.models.Balance
import kotlinx.coroutines.flow.FlowCollector

class BriraZoBalanceFlowCollector(
    private val collector: FlowCollector<Balance?>,
    private val repository: PaymentClientRepository,
) : FlowCollector<Balance?> {

    /**
     * While BriraZo is linked, a null becomes an empty Balance(). Otherwise the value, null
     * included, passes through unchanged.
     */
    override suspend fun emit(value: Balance?) {
        collector
            .emit(
                if (repository.isBriraZoLinked() && value == null) Balance()
                else value
            )
    }
}
