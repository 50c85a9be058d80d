/*
 * Writes a header row's title into the header layout's single text view.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.adapter

import android.view.View
import android.widget.TextView

import com.tallenix.mobileid.sdk.enrolment.R

internal class BoardingPassPreviewHeaderViewHolder(itemView: View) : BoardingPassPreviewViewHolder(itemView) {

    override fun bind(item: BoardingPassPreviewRowItem) {
        // Items of any other kind are skipped, and the text view is left unchanged.
        if (item is BoardingPassPreviewHeaderRowItem) {
            val title = item.title
            itemView.findViewById<TextView>(R.id.txt_form_data_header).text = title
        }
    }
}
