/*
 * Fills the double-row layout: the pair's first model goes into the left header and value views,
 * and the second into the right ones.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.adapter

import android.view.View
import android.widget.TextView

import com.tallenix.mobileid.sdk.enrolment.R

internal class BoardingPassPreviewDoubleViewHolder(itemView: View) : BoardingPassPreviewViewHolder(itemView) {

    override fun bind(item: BoardingPassPreviewRowItem) {
        // Any other row item is skipped and the views are left unchanged; the adapter only creates
        // this holder for DOUBLE rows.
        if (item is BoardingPassPreviewDoubleRowItem) {
            val (leftHeader, rightHeader) = item.models
            itemView.findViewById<TextView>(R.id.txt_form_data_double_row_header_left).text = leftHeader.header
            itemView.findViewById<TextView>(R.id.txt_form_data_double_row_value_left).text = leftHeader.value
            itemView.findViewById<TextView>(R.id.txt_form_data_double_row_header_right).text = rightHeader.header
            itemView.findViewById<TextView>(R.id.txt_form_data_double_row_value_right).text = rightHeader.value
        }
    }
}
