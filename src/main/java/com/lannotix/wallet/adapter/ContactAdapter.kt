/*
 * Shows a contact list made of contact rows and separator rows, and filters it by a search query.
 * The full list is stored through getOriginalList, while the shown list is held by an
 * AsyncListDiffer and replaced through submitList. The Filter from getFilter narrows the stored
 * list and posts whether the unfiltered view is active to the view model. getOriginalList must be
 * called before filtering, because a null stored list yields null results, which publishResults
 * ignores. Each ContactData's type picks its row layout.
 */
package com.lannotix.wallet.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.loadImageWithTextPlaceHolder
import com.lannotix.data.wallet.ContactData
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletViewModel
import com.lannotix.wallet.data.ContactModel
import com.lannotix.wallet.databinding.WalletLayoutContactSeperatorBinding
import com.lannotix.wallet.databinding.WalletLayoutWalletContactsBinding
import com.lannotix.wallet.fragment.ContactFragment

class ContactAdapter(private val onContactItemClickedListener: ContactFragment.OnContactItemClickedListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Rows are matched by phone, so two entries with the same phone (including both null)
         * count as one item; a name or type change then redraws it in place.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ContactData>() {
            override fun areItemsTheSame(oldItem: ContactData, newItem: ContactData)
                    : Boolean = oldItem.phone == newItem.phone

            override fun areContentsTheSame(oldItem: ContactData, newItem: ContactData): Boolean =
                oldItem.phone == newItem.phone && oldItem.name == newItem.name
                        && oldItem.type == newItem.type

        }

        @JvmStatic
        fun loadImageWithColoredTextPlaceHolder(
            imageView: ImageView,
            imageUrl: String? = "",
            name: String? = null,
            placeHolder: Drawable? = null,
            textColor: Int? = null,
            backgroundColor: Int? = null,
            bold: Boolean = false,
            fontSize: Int? = null
        ) {
            val tc = textColor
                ?: ContextCompat.getColor(imageView.context, R.color.white)
            val bc = backgroundColor
                ?: ContextCompat.getColor(imageView.context, R.color.black)
            imageView.loadImageWithTextPlaceHolder(
                placeHolderText = name,
                url = imageUrl ?: "",
                placeHolder = placeHolder,
                textColor = tc,
                backgroundColor = bc,
                isBoldText = bold,
                textFontSize = fontSize
            )
        }


    }

    /**
     * The unfiltered list used as the filter source; it can only be set through getOriginalList.
     */
    var orgList: MutableList<ContactData>? = null
        private set


    /**
     * Computes list diffs off the main thread and dispatches the resulting change notifications to
     * this adapter.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    fun getFilter(walletViewModel: WalletViewModel): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter's worker thread, which is why the LiveData is updated with
             * postValue rather than setValue.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filteredList: MutableList<ContactData>? = if (charString
                        .isEmpty()
                ) {
                    walletViewModel.contactVisibleLiveData.apply {
                        // copy keeps the other ContactModel fields and changes only isVisible;
                        // with no value yet, a fresh model is created.
                        this.postValue(this.value?.copy(isVisible = true) ?: ContactModel(isVisible = true))
                    }
                    orgList
                } else {
                    walletViewModel.contactVisibleLiveData.apply {
                        this.postValue(this.value?.copy(isVisible = false) ?: ContactModel(isVisible = false))
                    }
                    // Matches names case-insensitively and phones by substring, e.g. query "ali"
                    // keeps "Alice" and "012" keeps phone "0123456".
                    val filterList: MutableList<ContactData>? = orgList?.filter {
                        it.name?.lowercase()?.contains(charString.lowercase()) == true ||
                                (it.phone?.contains(charString,false) == true)
                    }?.toMutableList()
                    filterList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            /**
             * Runs on the main thread; null values, from a null orgList, leave the shown list
             * untouched.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                filterResults.values?.let {
                    submitList(it as MutableList<ContactData>)
                }
            }
        }
    }



    override fun getItemCount(): Int = differ.currentList.size



    override fun getItemViewType(position: Int): Int {
        // This raw type is passed to onCreateViewHolder, where only 1 is treated specially.
        return differ.currentList[position].type
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull skips binding when the position lies outside the differ's current list.
        val data = differ.currentList.getOrNull(position)?: return

        if (holder is SeperatorViewHolder){
            holder.bind(data)
        }else if (holder is ContactsViewHolder){
            holder.bind(data, onContactItemClickedListener)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Type 1 inflates a separator; every other value, not just 0, inflates a contact row.
        if (viewType == 1){
           val binding = DataBindingUtil.inflate<WalletLayoutContactSeperatorBinding>(
                LayoutInflater.from(parent.context),
                R.layout.wallet_layout_contact_seperator, parent, false
            )
            return SeperatorViewHolder(
                binding
            )
        }else{
            val binding = DataBindingUtil.inflate<WalletLayoutWalletContactsBinding>(
                LayoutInflater.from(parent.context),
                R.layout.wallet_layout_wallet_contacts, parent, false
            )
            return ContactsViewHolder(
               binding
            )
        }

    }

    class ContactsViewHolder(val binding: WalletLayoutWalletContactsBinding):
        RecyclerView.ViewHolder(binding.root) {

            companion object{
                const val viewType = 0
            }

        /**
         * Listeners are reattached on every bind so a recycled row reports the item it currently
         * shows.
         */
        fun bind(
            contactsItem: ContactData,
            onContactItemClickedListener: ContactFragment.OnContactItemClickedListener
        ) {
            binding.contact = contactsItem
            binding.root.setOnClickListener {
                onContactItemClickedListener.onRowClicked(contactsItem)
            }
            binding.actionButton.setOnClickListener {
                onContactItemClickedListener.onActionButtonClicked(contactsItem)
            }

        }

    }

    class SeperatorViewHolder(val binding: WalletLayoutContactSeperatorBinding):
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            contactsItem: ContactData
        ) {
            // A separator shows the item's name as its label.
            binding.value = contactsItem.name
        }

    }

    /**
     * AsyncListDiffer ignores a submission of the same list instance it already holds.
     */
    fun submitList(list: MutableList<ContactData>) {
        differ.submitList(list)
    }

    /**
     * Keeps a reference to the caller's list without copying it and does not display it; the
     * caller also needs submitList.
     */
    fun getOriginalList(list: MutableList<ContactData>) {
        orgList = list
    }


}
