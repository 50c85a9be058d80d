/*
 * Navigation and drawing helpers. One reloads the current navigation entry in place, one sets
 * inclusive popping, and one centres text on a canvas.
 */
package com.lannotix.phoenix.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.navigation.NavHostController
import androidx.navigation.PopUpToBuilder
import androidx.navigation.navOptions

/** The popUpTo options that remove the destination popped to as well. */
fun popUpInclusive(builder: PopUpToBuilder) {
    builder.inclusive = true
}

/**
 * Navigates to the current destination's id with the same arguments while popping that route
 * inclusively, so the entry is replaced by a fresh one. It does nothing when there is no entry or
 * the destination has no route.
 */
fun NavHostController.refreshCurrentDestination() {
    val entry = currentBackStackEntry ?: return
    entry.destination.route?.let {
        navigate(entry.destination.id, entry.arguments, navOptions {
            popUpTo(it) {
                inclusive = true
            }
        })
    }
}

fun DrawScope.drawCenteredText(text: String, textStyle: TextStyle, textMeasurer: TextMeasurer) {
    val textLayoutResult = textMeasurer.measure(text, textStyle)
    val textWidth = textLayoutResult.size.width
    val textHeight = textLayoutResult.size.height

    // For a 200×100 canvas and text measuring 80×20, x = 60 and y = 40. Text larger than the
    // canvas gets negative offsets and spills over evenly on both sides.
    val x = (size.width - textWidth) / 2
    val y = (size.height - textHeight) / 2

    drawText(textLayoutResult, topLeft = Offset(x, y))
}
