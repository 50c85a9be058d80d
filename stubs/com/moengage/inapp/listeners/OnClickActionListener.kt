// Stand-in for the MoEngage SDK (served by no registry here; the tree holds part of it): only the members that the
// app calls.
package com.moengage.inapp.listeners

import com.moengage.inapp.model.ClickData

fun interface OnClickActionListener {
    fun onClick(clickData: ClickData): Boolean
}
