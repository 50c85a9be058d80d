/*
 * Binds CountryItem rows into ItemListView cells. Rows whose header flag is true become grey
 * section labels with the checkbox hidden and detached. Every other row gets a white background, a
 * checkbox pinned to the row's end, and a change listener that passes the country and its new
 * state to listener. Rows count as the same when their first line text matches, and as unchanged
 * when the items are equal. Recycled holders drop their checkbox listener so a reused cell cannot
 * report for its previous country.
 */
package com.lannotix.account.adapter

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.account.R
import com.lannotix.account.models.CountryItem
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.widgets.ItemListView

class VisitedCountryListAdapter :
    ListView.Adapter<CountryItem, RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before any non-header checkbox is toggled, because reading a lateinit
     * property earlier throws.
     */
    lateinit var listener: CountryListAdapterListener

    override fun areItemsTheSame(oldItem: CountryItem, newItem: CountryItem): Boolean {
        // Identity rests on the first line text alone, so two items whose item is null, or two
        // sharing a first line, count as the same row.
        return oldItem.item?.firstLine == newItem.item?.firstLine
    }

    override fun areContentsTheSame(oldItem: CountryItem, newItem: CountryItem): Boolean {
        return oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView = ItemListView(context = parent.context)
        layoutView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // The model is assigned first so that the styling in onBind is the last thing applied
            // to the view.
            holder.itemListView.model = getItem(position).item
            holder.onBind(getItem(position))
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ViewHolder) holder.unbind()
        super.onViewRecycled(holder)
    }

    inner class ViewHolder(
        val itemListView: ItemListView
    ) : RecyclerView.ViewHolder(itemListView) {

        fun onBind(country: CountryItem) {

            with(itemListView) {
                binding.apply {
                    firstLine.text = country.item?.firstLine ?: ""
                    firstLine.show()
                    checkBox.buttonTintList =
                        AppCompatResources.getColorStateList(
                            context,
                            R.color.account_checkbox_selector
                        )
                    if (country.header == true) {
                        root.setBackgroundColor(
                            root.resources.getColor(
                                com.lannotix.account.R.color.color_F8F8F8,
                                null
                            )
                        )
                        firstLine.setTextColor(
                            firstLine.resources.getColor(
                                com.lannotix.account.R.color.color_75767A,
                                null
                            )
                        )
                        // Clears any listener left from an earlier non-header binding of this
                        // reused cell, so header rows never call listener.
                        checkBox.setOnCheckedChangeListener(null)
                        checkBox.hide()
                    } else {
                        root.setBackgroundColor(
                            root.resources.getColor(com.lannotix.account.R.color.white, null)
                        )
                        firstLine.setTextColor(
                            firstLine.resources.getColor(
                                com.lannotix.account.R.color.color_212124,
                                null
                            )
                        )
                        // A null check counts as unchecked; the state is set before the new
                        // listener is attached, so restoring it is not reported through that
                        // listener.
                        checkBox.isChecked = country.check ?: false
                        val param = checkBox.layoutParams as ConstraintLayout.LayoutParams
                        // The checkbox moves to the row's end
                        param.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        // Clearing the start constraint leaves only the end constraint to position
                        // the checkbox.
                        param.startToStart = ConstraintLayout.LayoutParams.UNSET
                        checkBox.layoutParams = param
                        checkBox.setOnCheckedChangeListener { _, isChecked ->
                            listener.setOnItemCheckedChange(country, isChecked)
                        }
                        checkBox.show()
                    }
                }
            }
        }

        fun unbind() {
            itemListView.binding.checkBox.setOnCheckedChangeListener(null)
        }
    }
}
