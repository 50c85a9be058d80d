/*
 * Binds a two-field row. For each side it picks the value's text style from the model's validity,
 * using the error style when invalid and the normal field style otherwise, then sets header and
 * value text. The left side uses the first model and the right side the second.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.tallenix.mobileid.sdk.enrolment.R

@SuppressLint("ResourceType")
internal class DocumentDataDoubleViewHolder(itemView: View) : DocumentDataViewHolder(itemView) {

    override fun bind(item: DocumentDataRowItem) {
        // An item of another row type returns at once, leaving whatever the recycled holder showed
        // before.
        val doubleItem = item as? DocumentDataDoubleRowItem ?: return
        val models = doubleItem.models

        // The style is set in both branches because holders are reused: without the reset, a view
        // that once showed an invalid value would keep the error style for a valid one.
        if (!models.first.isValid) {
            TextViewCompat.setTextAppearance(
                itemView.findViewById(R.id.txt_form_data_double_row_value_left),
                R.style.Theme_Sdk_Enrolment_DocumentData_Form_Field_Error
            )
        } else {
            TextViewCompat.setTextAppearance(
                itemView.findViewById(R.id.txt_form_data_double_row_value_left),
                R.style.Theme_Sdk_Enrolment_Form_Field
            )
        }

        itemView.findViewById<TextView>(R.id.txt_form_data_double_row_header_left).text =
            models.first.header
        itemView.findViewById<TextView>(R.id.txt_form_data_double_row_value_left).text =
            models.first.value

        // The right side follows the same rule on its own, so one side can be styled as an error
        // while the other looks normal.
        if (!models.second.isValid) {
            TextViewCompat.setTextAppearance(
                itemView.findViewById(R.id.txt_form_data_double_row_value_right),
                R.style.Theme_Sdk_Enrolment_DocumentData_Form_Field_Error
            )
        } else {
            TextViewCompat.setTextAppearance(
                itemView.findViewById(R.id.txt_form_data_double_row_value_right),
                R.style.Theme_Sdk_Enrolment_Form_Field
            )
        }

        itemView.findViewById<TextView>(R.id.txt_form_data_double_row_header_right).text =
            models.second.header
        itemView.findViewById<TextView>(R.id.txt_form_data_double_row_value_right).text =
            models.second.value
    }
}
