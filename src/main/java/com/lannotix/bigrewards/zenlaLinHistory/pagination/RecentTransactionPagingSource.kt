/*
 * Supplies Paging with point transactions from the repository, asking for 20 per page and starting
 * at page 0. Only the first page is decorated: it gets a withheld-points summary when the total is
 * non-null and non-zero, and a header in front when it has any entries. Paging stops when a
 * response returns anything other than exactly 20 transactions.
 */
package com.lannotix.bigrewards.zenlaLinHistory.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lannotix.bigrewards.zenlaLinHistory.data.PointTransactionModel
import com.lannotix.bigrewards.zenlaLinHistory.data.RecentTransactionsResponse
import com.lannotix.bigrewards.zenlaLinHistory.repository.PointTransactionRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class RecentTransactionPagingSource(
    private val repository: PointTransactionRepository
) : PagingSource<Int, PointTransactionModel>() {

    override fun getRefreshKey(state: PagingState<Int, PointTransactionModel>): Int? {
        // Every page here has a null prevKey, so the nextKey - 1 branch decides. For example, a
        // page whose nextKey is 3 refreshes from key 2.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PointTransactionModel> {

        return try {
            val page = params.key ?: 0

            val transactions = mutableListOf<PointTransactionModel>()

            val response = repository.getRecentTransaction(page, 20)

            if (page == 0) {
                response.totalWithHeldPoints?.let {
                    // A zero total drops only the summary. The transactions and the header still
                    // follow.
                    if (it == 0L) {
                        return@let
                    }
                    transactions.add(
                        PointTransactionModel.WithHeldPoints(
                            RecentTransactionsResponse(
                                totalWithHeldPoints = it,
                                pointWithHeldList = response.pointWithHeldList
                            )
                        )
                    )
                }
            }

            response.transactionList?.forEach {
                transactions.add(PointTransactionModel.RecentTransactionItem(it))
            }

            // Inserting at index 0 puts the header ahead of the summary. A first page with no
            // entries gets no header.
            if ((transactions.size > 0) && page == 0) {
                transactions.add(0, PointTransactionModel.HeaderItem(""))
            }

            LoadResult.Page(
                data = transactions,
                prevKey = null,
                nextKey = if (response.transactionList?.size == 20) page + 1 else null
            )

        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    init {
        val today = Date()
        val calendar = Calendar.getInstance()
        // This changes the default time zone for the whole process, not just this class.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        calendar.time = dateFormat.parse(dateFormat.format(today))
        calendar.add(Calendar.DAY_OF_YEAR, -365)
        dateFormat.format(Date(calendar.timeInMillis))
    }
}
