/*
 * Renders a paged list of points-history models in three row kinds: withheld-points notices,
 * signed transaction rows and headers. Each row's layout resource id is its view type, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder all agree on the same ids. Shared date
 * and number formatters turn raw transaction strings into locale-aware text. The comparator lets
 * PagingDataAdapter tell moved rows apart from changed ones. Taps on withheld details are
 * forwarded to the optional listener.
 */
package com.lannotix.bigrewards.zenlaLinHistory.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.bigrewards.zenlaLinHistory.PointTransactionListener
import com.lannotix.bigrewards.zenlaLinHistory.R
import com.lannotix.bigrewards.zenlaLinHistory.data.PointTransactionModel
import com.lannotix.bigrewards.zenlaLinHistory.databinding.HeaderLayoutBinding
import com.lannotix.bigrewards.zenlaLinHistory.databinding.TransactionRowBinding
import com.lannotix.bigrewards.zenlaLinHistory.databinding.WithheldPointsLayoutBinding
import com.lannotix.core.utils.setClickableString
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * This adapter is designed to represents items of different view types into a recycler view.
 */

class RecentTransactionAdapter(val listener: PointTransactionListener?) :
    PagingDataAdapter<PointTransactionModel, RecyclerView.ViewHolder>(ModelComparator) {

    /**
     * Uses the first locale of the system configuration, or the default locale if there is none,
     * so dates display in the device's medium style.
     */
    private val dateFormat : DateFormat =  DateFormat.getDateInstance(
        DateFormat.MEDIUM,
        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
            ?: Locale.getDefault()
    )
    /**
     * Parses the compact 14-digit year-month-day-hour-minute-second form that transaction dates
     * arrive in, using the default locale.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyyMMddHHmmss")
    /**
     * Uses the same locale choice as dateFormat, so grouping separators match the displayed dates.
     */
    private val numberFormat = NumberFormat.getInstance(
        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
            ?: Locale.getDefault()
    )

    companion object {
        private val ModelComparator = object : DiffUtil.ItemCallback<PointTransactionModel>() {

            override fun areItemsTheSame(
                oldItem: PointTransactionModel,
                newItem: PointTransactionModel
            ): Boolean {
                // Transaction rows match by transaction id, so two rows whose transaction is null
                // also count as the same item.
                val isTransactionIdSame = oldItem is PointTransactionModel.RecentTransactionItem
                        && newItem is PointTransactionModel.RecentTransactionItem
                        && oldItem.transaction?.transactionId == newItem.transaction?.transactionId
                // Header rows match by their text.
                val isHeaderTheSame = oldItem is PointTransactionModel.HeaderItem
                        && newItem is PointTransactionModel.HeaderItem
                        && oldItem.text == newItem.text
                // Any other pairing returns false, including two WithHeldPoints items, so DiffUtil
                // treats such items as replaced rather than updated.
                return isTransactionIdSame || isHeaderTheSame
            }

            // Decides, through the models' own equals, whether an item that matched by identity
            // needs to be rebound.
            override fun areContentsTheSame(
                oldItem: PointTransactionModel,
                newItem: PointTransactionModel
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * A null item, as returned for a placeholder, or any other subtype reaches else and throws.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is PointTransactionModel.RecentTransactionItem -> R.layout.transaction_row
        is PointTransactionModel.HeaderItem -> R.layout.header_layout
        is PointTransactionModel.WithHeldPoints -> R.layout.withheld_points_layout
        else -> throw UnsupportedOperationException("Unknown view")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Withheld rows are handled first. Every other type, headers included, goes to the else
        // branch, where the safe cast proceeds only for transaction rows, so header holders keep
        // their inflated content.
        if (getItemViewType(position) == R.layout.withheld_points_layout) {

            (getItem(position) as? PointTransactionModel.WithHeldPoints)?.let { withHeld ->
                (holder as WithheldPointsLayoutViewHolder).run {
                    // If either the withheld data or its total is null, nothing is bound.
                    withHeld.withheldData?.let { withHeldData ->
                        withHeldData.totalWithHeldPoints?.let { value ->
                            withheldPointsLayoutBinding.textView.run {
                                // The total is converted with toLong before it is formatted into
                                // the message.
                                text = context.resources.getString(
                                    R.string.points_withheld_message,
                                    value.toLong().toString()
                                )
                                // The view-details tap passes this item's withheld data to the
                                // listener; with a null listener the tap does nothing.
                                setClickableString(
                                    context.getString(R.string.view_details),
                                    R.color.grayColor,
                                    bold = true
                                ) { listener?.onViewDetailsClicked(withHeld.withheldData) }
                            }
                        }
                    }
                }
            }
        } else {

            (getItem(position) as? PointTransactionModel.RecentTransactionItem)?.let { upcomingTransactionItem ->
                (holder as RecentTransactionViewHolder).run {
                    upcomingTransactionItem.transaction?.let { transaction ->
                        itemBinding.tvPoints.text = ""
                        // Positive points get a plus sign and one colour, negative points get
                        // their own minus sign and another colour. For example, 1500 becomes
                        // "+1,500 " plus the pts string in a locale that groups by commas. Zero
                        // matches neither branch, so the text stays empty and the colour is left
                        // as it was.
                        transaction.points?.toInt()?.let { point ->
                            numberFormat.apply {
                                when {
                                    point > 0 -> {
                                        itemBinding.tvPoints.text = StringBuilder("+")
                                            .append(format(point)).append(" ")
                                            .append(itemBinding.tvPoints.context.getString(R.string.pts))
                                        itemBinding.tvPoints.setTextColor(
                                            ContextCompat.getColor(
                                                itemView.context,
                                                R.color.color_067E41
                                            )
                                        )
                                    }
                                    point < 0 -> {
                                        itemBinding.tvPoints.text = StringBuilder()
                                            .append(format(point)).append(" ")
                                            .append(itemBinding.tvPoints.context.getString(R.string.pts))
                                        itemBinding.tvPoints.setTextColor(
                                            ContextCompat.getColor(
                                                itemView.context,
                                                R.color.color_DC3224
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // If the raw date cannot be parsed, the catch shows it unchanged instead
                        // of failing the bind.
                        try {
                            val date = dateTimeFormat.parse(transaction.transactionDate)
                            itemBinding.tvDate.text = dateFormat.format(date)
                        } catch (e: Exception) {
                            itemBinding.tvDate.text = transaction.transactionDate
                        }
                        itemBinding.tvDescription.text = transaction.description
                        // Each tap flips the selected state, so a second tap restores the previous
                        // one.
                        itemBinding.tvDescription.setOnClickListener {
                            itemBinding.tvDescription.isSelected = !itemBinding.tvDescription.isSelected
                        }
                    }
                }
            }
        }
    }

    /**
     * View binding for creating ViewHolder
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the layout id produced by getItemViewType; any id other than the two listed
        // produces a header holder.
        return when (viewType) {
            R.layout.withheld_points_layout ->
                WithheldPointsLayoutViewHolder(
                    WithheldPointsLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            R.layout.transaction_row -> {
                RecentTransactionViewHolder(
                    TransactionRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                HeaderLayoutViewHolder(
                    HeaderLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    // View holder corresponding to the each item type
    class HeaderLayoutViewHolder(binding: HeaderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    class WithheldPointsLayoutViewHolder(val withheldPointsLayoutBinding: WithheldPointsLayoutBinding) :
        RecyclerView.ViewHolder(withheldPointsLayoutBinding.root)

    class RecentTransactionViewHolder(val itemBinding: TransactionRowBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
