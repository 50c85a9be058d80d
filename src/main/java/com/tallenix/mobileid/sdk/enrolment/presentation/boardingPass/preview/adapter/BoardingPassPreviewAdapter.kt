/*
 * Shows boarding-pass preview rows in a RecyclerView, using one of three layouts per row.
 * getItemViewType turns each row's type into its enum ordinal. onCreateViewHolder maps that
 * ordinal back to a layout and holder, and onBindViewHolder hands the row to that holder's bind.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tallenix.mobileid.sdk.enrolment.R

internal class BoardingPassPreviewAdapter : RecyclerView.Adapter<BoardingPassPreviewViewHolder>() {

    private val items = ArrayList<BoardingPassPreviewRowItem>()

    /**
     * This and onCreateViewHolder both work with ordinals, so they stay in step even if the enum
     * is reordered.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardingPassPreviewViewHolder {
        return when (viewType) {
            BoardingPassPreviewRowType.DOUBLE.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_form_data_double_sdk_enrolment, parent, false)
                BoardingPassPreviewDoubleViewHolder(view)
            }

            BoardingPassPreviewRowType.HEADER.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_form_data_header_sdk_enrolment, parent, false)
                BoardingPassPreviewHeaderViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_form_data_simple_sdk_enrolment, parent, false)
                BoardingPassPreviewSimpleViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: BoardingPassPreviewViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Replaces the list rather than appending to it: after 5 rows, passing 3 leaves exactly 3, and
     * every row is rebound.
     */
    fun addAll(boardingPassRowItems: List<BoardingPassPreviewRowItem>) {
        items.clear()
        items.addAll(boardingPassRowItems)
        notifyDataSetChanged()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        items.clear()
    }
}
