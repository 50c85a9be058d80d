/*
 * Holds the fixed list header row; it binds no data.
 */
package com.lannotix.sso.account.addresses

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AddressListHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
