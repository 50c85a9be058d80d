/*
 * Fills the simple-row layout with one model's header and value, and shows or hides its separator
 * view.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.adapter

import android.view.View
import android.widget.TextView

import com.tallenix.mobileid.sdk.enrolment.R

internal class BoardingPassPreviewSimpleViewHolder(itemView: View) : BoardingPassPreviewViewHolder(itemView) {

    override fun bind(item: BoardingPassPreviewRowItem) {
        if (item is BoardingPassPreviewSimpleRowItem) {
            itemView.findViewById<TextView>(R.id.txt_form_data_simple_row_header).text = item.model.header
            itemView.findViewById<TextView>(R.id.txt_form_data_simple_row_value).text = item.model.value
            // A hidden separator uses INVISIBLE rather than GONE, so the view still takes up its
            // space in the layout.
            itemView.findViewById<View>(R.id.view_form_data_simple_separator).visibility = when (item.hasSeparator) {
                true -> View.VISIBLE
                false -> View.INVISIBLE
            }
        }
    }
}
