/*
 * Binds a fixed in-memory list of points items into one row layout that serves two modes. The type
 * string, chosen once per adapter, decides which half of the row is used. "expired" shows the
 * expiry section; any other value shows the withheld section. Within each mode, every field is
 * hidden when its value is null or blank and shown otherwise, so recycled rows never keep stale
 * visibility.
 */
package com.lannotix.bigrewards.zenlaLinHistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.bigrewards.zenlaLinHistory.R
import com.lannotix.bigrewards.zenlaLinHistory.data.PointsItem
import com.lannotix.bigrewards.zenlaLinHistory.databinding.ItemListTransactionsBinding
import com.lannotix.core.utils.getDateFormatterWithSuffix
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show

class TransactionsListAdapter(
    private val type: String,
    val mList: List<PointsItem>
) : RecyclerView.Adapter<TransactionsListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemListTransactionsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Binds the item at position; the list is never changed here, so positions stay valid for
         * the adapter's lifetime.
         */
        with(mList[position]) {
            with(holder.binding) {
                // Only the exact string "expired" selects this mode; the comparison is
                // case-sensitive.
                if (type == "expired") {
                    expiredLayout.show()
                    withheldPointsLayout.hide()
                    // The expiry date is parsed with the same 14-digit pattern and formatted
                    // through the shared suffix helper.
                    if (expirationDate.isNullOrBlank()) {
                        dateTv.hide()
                    } else {
                        dateTv.show()
                        dateTv.text =
                            dateTv.context.resources.getString(R.string.expires_on,
                                expirationDate.getDateFormatterWithSuffix("yyyyMMddHHmmss"))
                    }
                    // Visibility depends on transactionType, but the text shown is description.
                    if (transactionType.isNullOrBlank())
                        tvTransactionType.hide() else {
                        tvTransactionType.show()
                        tvTransactionType.text = description
                    }
                    if (points == null) {
                        tvPts.hide()
                    } else {
                        tvPts.show()
                        // Uses the same points_expired string in both modes, filled with the raw
                        // points value.
                        tvPts.text =
                            tvPts.context.resources.getString(
                                R.string.points_expired,
                                points.toString()
                            )
                    }
                } else {
                    expiredLayout.hide()
                    withheldPointsLayout.show()
                    if (points == null) {
                        tvPoints.hide()
                    } else {
                        tvPoints.show()
                        tvPoints.text =
                            tvPoints.context.resources.getString(
                                R.string.points_expired,
                                points.toString()
                            )
                    }
                    // Merchant info appears only in the withheld mode.
                    if (merchantInfo.isNullOrBlank()) {
                        tvMerchantInfo.hide()
                    } else {
                        tvMerchantInfo.show()
                        tvMerchantInfo.text = merchantInfo.toString()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemListTransactionsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The row count is always the size of the list passed to the constructor.
     */
    override fun getItemCount(): Int = mList.size
}
