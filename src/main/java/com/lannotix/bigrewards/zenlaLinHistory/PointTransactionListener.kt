/*
 * Callback through which a transaction item reports a details tap.
 */
package com.lannotix.bigrewards.zenlaLinHistory

import com.lannotix.bigrewards.zenlaLinHistory.data.RecentTransactionsResponse

interface PointTransactionListener {
    fun onViewDetailsClicked(data: RecentTransactionsResponse?)
}
