/*
 * RecyclerView adapter for the rows of document data, each row showing either one field or two
 * fields side by side. The row type's ordinal serves as the view type, and onCreateViewHolder maps
 * it back to a layout and a matching holder.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tallenix.mobileid.sdk.enrolment.R

internal class DocumentDataAdapter(private val context: Context) :
    RecyclerView.Adapter<DocumentDataViewHolder>() {

    private val items: MutableList<DocumentDataRowItem> = mutableListOf()

    /**
     * Replaces the whole list rather than appending, then asks for a full refresh, since no
     * per-item change is tracked.
     */
    fun addAll(documentDataRowItems: List<DocumentDataRowItem>) {
        items.clear()
        items.addAll(documentDataRowItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * SIMPLE gives 0 and DOUBLE gives 1; onCreateViewHolder compares against the same ordinal, so
     * the two stay in step.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Empties the list when detached, so reattaching shows no rows until addAll is called
        // again.
        items.clear()
    }

    override fun onBindViewHolder(holder: DocumentDataViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentDataViewHolder {
        val inflater = LayoutInflater.from(context)

        // Any view type other than DOUBLE's ordinal falls through to the simple layout. Inflating
        // with attachToRoot false leaves attaching the row view to the RecyclerView.
        return if (DocumentDataRowType.DOUBLE.ordinal == viewType) {
            val view = inflater.inflate(
                R.layout.view_holder_form_data_double_sdk_enrolment,
                parent,
                false
            )
            DocumentDataDoubleViewHolder(view)
        } else {
            val view = inflater.inflate(
                R.layout.view_holder_form_data_simple_sdk_enrolment,
                parent,
                false
            )
            DocumentDataSimpleViewHolder(view)
        }
    }
}
