package com.lannotix.phoenix.widgets

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Linear layout manager that forces every child to the given card width.
 */
class CardSizeLayoutManager(orientation: Int, private val cardWidth: Int, context: Context) : LinearLayoutManager(context, orientation, false) {
  override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
    // Each child gets the fixed card width. Returning true accepts any params unchanged otherwise.
    lp.width = cardWidth
    return true
  }
}
