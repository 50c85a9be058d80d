/*
 * Shows a HeaderRowItem's string in the header layout's single text view.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.adapter

import android.view.View
import android.widget.TextView

import com.tallenix.mobileid.sdk.enrolment.R

internal class HeaderViewHolder(itemView: View) : ResumeViewHolder(itemView) {
    override fun bind(item: ResumeRowItem) {
        // Items of other types leave the view unchanged.
        if (item is HeaderRowItem) {
            itemView.findViewById<TextView>(R.id.txt_form_data_header).setText(item.model)
        }
    }
}
