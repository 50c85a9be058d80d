/*
 * Wraps the given view as a row holder with no binding of its own.
 */
package com.lannotix.chat.ui.viewholder.messages

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
