/*
 * Common base for the document data holders, letting the adapter bind any row item without knowing
 * which layout the holder inflated.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal abstract class DocumentDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: DocumentDataRowItem)

}
