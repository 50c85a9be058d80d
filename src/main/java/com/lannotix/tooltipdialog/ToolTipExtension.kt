/*
 * Configures a ToolTipDialog to show the notification text with no image or title. The dialog is
 * attached to a target view that is added as a peek-through view, and its pointer aims at the
 * view's top-right corner with the tooltip placed below.
 */
package com.lannotix.tooltipdialog

import android.content.Context
import android.view.View
import com.lannotix.mobile.R

fun ToolTipDialog.showHomepageToolTip(context: Context, targetView: View): ToolTipDialog {
    val locationXY = intArrayOf(0, 0)
    targetView.getLocationOnScreen(locationXY)
    val maxPointXBasedOnPadding = locationXY.getOrNull(0) ?: 0
    val maxPointYBasedOnPadding = locationXY.getOrNull(1) ?: 0
    // Screen x of the view's right edge: for example, a left edge at 100 and a width of 50 give
    // 150.
    val maxPointX = maxPointXBasedOnPadding + targetView.width
    hideImage()
    hideTitle()
    content(context.getString(R.string.tooltip_notification))
    target(targetView)
    addPeekThroughView(targetView)
    show()
    pointTo(
        maxPointX, maxPointYBasedOnPadding, ToolTipDialog.Position.BELOW,
        targetView.height + 40, targetView.width
    )
    return this
}
