/*
 * Shows a top-up screen as one RecyclerView list in which each TopUpMethod row becomes a header,
 * amount text, amount button grid, amount input, method title, message or selectable method row,
 * chosen from the row's id. Rows enter through submitList, which the observed LiveData feeds, and
 * an AsyncListDiffer diffs each new list against the one on screen. User actions return through
 * the three listener interfaces this adapter implements: amount buttons and method choices post a
 * copied TopUpModel into the view model's topUpLiveData, and hyperlink clicks go to the optional
 * listener. getItemViewType and onCreateViewHolder must keep the same view type numbers.
 */
package com.lannotix.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletViewModel
import com.lannotix.wallet.data.TopUpMethod
import com.lannotix.wallet.data.TopUpModel
import com.lannotix.wallet.databinding.WalletItemTopUpButtonsGridViewBinding
import com.lannotix.wallet.databinding.WalletLayoutInputAmountTextFieldBinding
import com.lannotix.wallet.databinding.WalletLayoutTopUpAmountTextviewBinding
import com.lannotix.wallet.databinding.WalletLayoutTopUpHeaderBinding
import com.lannotix.wallet.databinding.WalletLayoutTopUpMessageBinding
import com.lannotix.wallet.databinding.WalletLayoutTopUpMethodTextBinding
import com.lannotix.wallet.databinding.WalletLayoutTopUpMethodsBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TopUpMethodsAdapter(
    topUpErrorLiveData: MutableLiveData<Resource<TopUpModel>>,
    private val walletViewModel: WalletViewModel,
    private val lo: LifecycleOwner,
    private val listener: TopUpMethodsAdapterListener?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TopUpMethodsViewHolder.OnActiveTopUpItemSelected,
    TopUpMessageViewHolder.TopUpMessageViewHolderInterface, TopUpButtonsAdapter.OnTopUpBtnClickListener,
    KoinComponent {

    private val analytics: AnalyticsWrapper by inject()

    companion object {
        // Rows are matched by id, so a method whose selection changes stays the same row, and
        // areContentsTheSame then decides through equals whether it must be bound again rather
        // than removed and inserted.
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TopUpMethod>() {
            override fun areItemsTheSame(oldItem: TopUpMethod, newItem: TopUpMethod): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: TopUpMethod, newItem: TopUpMethod): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Diffs each submitted list off the main thread and sends the resulting inserts, moves and
     * changes to this adapter; its currentList is the list used for the count, the view types and
     * binding.
     */
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    init {
        // The rows follow the top-up model's list.
        topUpErrorLiveData.observe(lo) { resource -> resource?.data?.list?.let { submitList(it) } }
    }


    override fun getItemCount(): Int = differ.currentList.size


    // Maps the item id to the view type handled in onCreateViewHolder
    override fun getItemViewType(position: Int): Int {
        // Ids -6 to -1 mark the fixed rows, and every other id, including 0 and 5 which
        // TopUpMethodsViewHolder labels specially, is a method row. For example id -3 gives type
        // 2, the button grid, and id 12 gives type 5.
        return when (differ.currentList[position].id) {
            -5 -> 0 // header
            -4 -> 1 // amount text
            -3 -> 2 // top-up buttons grid
            -2 -> 3 // amount input field
            -1 -> 4 // top-up method title
            -6 -> 6 // message
            else -> {
                5 // top-up method
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder class is created for exactly one view type in onCreateViewHolder, so the
        // branch taken follows from getItemViewType for the same position.
        when (holder) {
            is TitleViewHolder -> {
                holder.bind(differ.currentList[position])
            }
            is AmountTextViewViewHolder ->{
                holder.bind(differ.currentList[position])
            }
            is TopUpButtonsGridViewHolder -> {
                holder.bind(differ.currentList[position])
            }
            is TopUpAmountInputTextFieldViewHolder -> {
                holder.bind(differ.currentList[position], lo)
            }
            is TopUpMethodTextViewHolder -> {
                holder.bind(differ.currentList[position])
            }
            is TopUpMethodsViewHolder -> {
                holder.bind(differ.currentList[position])
            }
            is TopUpMessageViewHolder -> {
                holder.bind(differ.currentList[position])
            }
        }
    }

    /**
     * Called by the button grid with the pressed button's input; it keeps the rest of the current
     * model and replaces only the amount, or posts a default TopUpModel when there is no current
     * data. postValue delivers on the main thread, so observers see the change later, not before
     * this returns.
     */
    override fun onClickTopUpBtn(btnInput: String) {
        val currentResource = walletViewModel.topUpLiveData.value
        val currentModel = currentResource?.data?.copy(
            amount = btnInput
        ) ?: TopUpModel()
        walletViewModel.topUpLiveData.postValue(currentResource.toSuccess(currentModel))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<WalletLayoutTopUpHeaderBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.wallet_layout_top_up_header,
                    parent,
                    false
                )
                TitleViewHolder(binding, parent, walletViewModel)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<WalletLayoutTopUpAmountTextviewBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.wallet_layout_top_up_amount_textview,
                    parent,
                    false
                )
                AmountTextViewViewHolder(binding)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<WalletItemTopUpButtonsGridViewBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.wallet_item_top_up_buttons_grid_view,
                    parent,
                    false
                )
                // The adapter is passed as the grid's click listener, so grid taps land in
                // onClickTopUpBtn.
                TopUpButtonsGridViewHolder(binding,parent, this)
            }
            3 -> {
                val binding = DataBindingUtil.inflate<WalletLayoutInputAmountTextFieldBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.wallet_layout_input_amount_text_field,
                    parent,
                    false
                )
                TopUpAmountInputTextFieldViewHolder(binding, walletViewModel)
            }

            4 -> {
                val binding = DataBindingUtil.inflate<WalletLayoutTopUpMethodTextBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.wallet_layout_top_up_method_text,
                    parent,
                    false
                )
                TopUpMethodTextViewHolder(binding)
            }
            5 -> {
                val binding = DataBindingUtil.inflate<WalletLayoutTopUpMethodsBinding>(
                    LayoutInflater.from(parent.context), R.layout.wallet_layout_top_up_methods, parent, false
                )
                // The adapter is the selection listener, so a tapped method row ends in
                // onMethodSelected; the message holder below likewise reports links to
                // onHyperLinkClicked.
                TopUpMethodsViewHolder(binding, this)
            }
            6 -> {
                val binding = DataBindingUtil.inflate<WalletLayoutTopUpMessageBinding>(
                    LayoutInflater.from(parent.context), R.layout.wallet_layout_top_up_message, parent, false
                )
                TopUpMessageViewHolder(binding, this)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    interface TopUpMethodsAdapterListener{
        fun route(url: String)
    }

    override fun onHyperLinkClicked(url: String) {
        // With no listener the link click is dropped.
        listener?.route(url)
    }

    override fun onMethodSelected(item: TopUpMethod) {
        // Each item is copied before its selected flag changes, so the objects in the shown list
        // stay as they were and the differ can see the difference between old and new rows when
        // the list comes back.
        val newList = differ.currentList.map { it.copy() }.toMutableList()

        // Only items whose id equals the chosen item's id end up selected and all others are
        // cleared, so a duplicated id would leave several rows selected.
        newList.map {
            it.selected = it.id == item.id
        }
        // The new list is not submitted here; the rows change only when a list next reaches
        // submitList.
        val currentResource = walletViewModel.topUpLiveData.value
        val currentModel = currentResource?.data?.copy(
            list = newList,
            selectedTopUpMethod = item
        ) ?: TopUpModel()
        walletViewModel.topUpLiveData.postValue(currentResource.toSuccess(currentModel))
    }

    fun submitList(listItems: List<TopUpMethod>) {
        // Only lists with more than five items get a default selection; shorter lists are shown as
        // given.
        if (listItems.isNotEmpty() && listItems.size > 5) {
            if (!listItems.any { it.selected }) {
                // Example: eight rows with none selected, so the sixth row (index 5) is marked
                // selected in the caller's own object and its name is sent to analytics before the
                // list is shown.
                listItems[5].selected = true

                analytics.trackPocketTopupSelectedMethod(
                    listItems[5].name.toString()
                )
            }else {
                // A list that already has a selection is shown unchanged and nothing is tracked.
                differ.submitList(listItems)
                return
            }
        }

        differ.submitList(listItems)
    }

}
