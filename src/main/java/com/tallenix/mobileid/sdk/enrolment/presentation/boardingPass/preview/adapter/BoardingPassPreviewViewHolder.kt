/*
 * Common parent of the three holders; the adapter binds every row through bind.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal sealed class BoardingPassPreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: BoardingPassPreviewRowItem)
}
