/*
 * Supplies RecyclerViewPaginator with its state by reading the fragment's activity-scoped
 * transaction LiveData. More pages are reported only when the current value carries data with
 * isLoadMoreAvailable set to true, and loading is reported while that value's status is LOADING.
 */
package com.lannotix.wallet.fragment

import com.lannotix.core.helper.RecyclerViewPaginator
import com.lannotix.core.mvvm.Resource
import com.lannotix.wallet.data.TransactionData

/**
 * Paginator for the recent transaction list, driven by the wallet transaction state
 */
class WalletRecentTransactionScrollListener(
    private val fragment: WalletRecentTransactionFragment
) : RecyclerViewPaginator() {

    override fun isLoadMoreAvailable(): Boolean {
        with(fragment.walletViewModel.transactionLiveData.value) {
            if (this != null && data != null)
                return data?.isLoadMoreAvailable == true
        }
        return false
    }

    override fun isLoading(): Boolean {
        return fragment.walletViewModel.transactionLiveData.value?.status == Resource.Status.LOADING
    }

    override fun loadMore(page: Int) {
    }
}
