/*
 * Shows a list of text rows in a RecyclerView: addAll replaces the adapter's own item list and
 * redraws, onCreateViewHolder inflates the row layout, and onBindViewHolder passes the item at
 * each position to a CollectedDataViewHolder. Items are kept only while the adapter is attached,
 * because detaching clears them.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallenix.mobileid.sdk.enrolment.R

internal class CollectedDataAdapter(val context: Context) :
    RecyclerView.Adapter<CollectedDataViewHolder>() {
    private val items = arrayListOf<CollectedDataRowItem>()

    fun addAll(items: List<CollectedDataRowItem>) {
        // Clearing first makes each call a full replacement, so calling it twice with the same
        // list shows that list once.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = this.items.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        this.items.clear()
    }

    override fun onBindViewHolder(holder: CollectedDataViewHolder, position: Int) {
        holder.bind(this.items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectedDataViewHolder {
        val inflater = LayoutInflater.from(this.context)
        val view = inflater.inflate(
            R.layout.view_holder_collected_data_sdk_enrolment,
            parent,
            false
        )

        return CollectedDataViewHolder(view)
    }
}
