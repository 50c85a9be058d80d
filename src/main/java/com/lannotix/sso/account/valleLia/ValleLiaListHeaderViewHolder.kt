/*
 * Holds a list header view and adds nothing to RecyclerView.ViewHolder.
 */
package com.lannotix.sso.account.valleLia

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ValleLiaListHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
