/*
 * Shows a list of error description strings in a RecyclerView, one inflated row per string with
 * the string set on the row's text view. addAll replaces the whole list and redraws every row, and
 * detaching from a RecyclerView empties the list without notifying, so a caller must call addAll
 * again after reattaching to see any rows.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.common.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tallenix.mobileid.sdk.enrolment.R

class FailedTestsAdapter : RecyclerView.Adapter<FailedTestsAdapter.ViewHolder>() {

    private val errorItems: MutableList<String> = mutableListOf()

    /**
     * Replaces rather than appends, so passing an empty list leaves no rows.
     */
    fun addAll(items: List<String>) {
        errorItems.clear()
        errorItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = errorItems.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        errorItems.clear()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.tvErrorDescription.text = errorItems[position]
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_invalid_document_parameter_sdk_enrolment, viewGroup, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvErrorDescription: TextView = view.findViewById(R.id.tv_invalid_parameter_description)
    }
}
