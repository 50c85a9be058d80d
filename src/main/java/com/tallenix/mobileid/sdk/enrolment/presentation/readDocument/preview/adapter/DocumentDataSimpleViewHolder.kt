/*
 * Binds a one-field row: it styles the value text as an error or a normal field from the model's
 * validity, then sets the header and value text.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.tallenix.mobileid.sdk.enrolment.R

@SuppressLint("ResourceType")
internal class DocumentDataSimpleViewHolder(itemView: View) : DocumentDataViewHolder(itemView) {

    override fun bind(item: DocumentDataRowItem) {
        // An item that is not a simple row returns without binding, leaving the recycled view's
        // previous content in place.
        val simpleItem = item as? DocumentDataSimpleRowItem ?: return
        val model = simpleItem.model

        // Both branches set a style so a reused holder never keeps the error style from an earlier
        // invalid row.
        if (!model.isValid) {
            TextViewCompat.setTextAppearance(
                itemView.findViewById(R.id.txt_form_data_simple_row_value),
                R.style.Theme_Sdk_Enrolment_DocumentData_Form_Field_Error
            )

        } else {
            TextViewCompat.setTextAppearance(
                itemView.findViewById(R.id.txt_form_data_simple_row_value),
                R.style.Theme_Sdk_Enrolment_Form_Field
            )
        }

        itemView.findViewById<TextView>(R.id.txt_form_data_simple_row_header).text = model.header
        itemView.findViewById<TextView>(R.id.txt_form_data_simple_row_value).text = model.value
    }
}
