/*
 * Binds a row item by writing its text into the row's tv_label TextView.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tallenix.mobileid.sdk.enrolment.R

internal class CollectedDataViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: CollectedDataRowItem) {
        // The label is looked up again on every bind, with no cached reference.
        itemView.findViewById<TextView>(R.id.tv_label).text = item.text
    }
}
