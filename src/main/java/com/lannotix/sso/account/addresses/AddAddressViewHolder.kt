/*
 * Wraps a row view so a tap anywhere on it runs the supplied click listener.
 */
package com.lannotix.sso.account.addresses

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AddAddressViewHolder(view: View, onClickListener: View.OnClickListener): RecyclerView.ViewHolder(view) {
    init {
        view.setOnClickListener(onClickListener)
    }
}
