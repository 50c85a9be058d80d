/*
 * Converts percentage values in in-app styles into pixel sizes against a reference dimension.
 * Widths and left or right spacing scale by the reference width, and heights and top or bottom
 * spacing scale by its height. The full-screen size is the device size minus the primary
 * container's margins and the status bar. The exclusion helper adds doubled border widths to an
 * existing exclusion.
 */
package com.moengage.inapp.internal.engine.utils

import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.model.InAppContainer
import com.moengage.inapp.internal.model.Margin
import com.moengage.inapp.internal.model.Padding
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.inapp.internal.model.style.InAppStyle

internal fun getFullScreenViewDimension(
    viewCreationMeta: ViewCreationMeta,
    primaryContainerStyle: InAppStyle
): ViewDimension {
    val containerSpacing = transformMargin(
        viewCreationMeta.deviceDimensions,
        primaryContainerStyle.margin
    )
    // Example: a 1080x1920 device with 5 percent margins on every side and a 60 px status bar
    // gives 1080-54-54=972 by 1920-96-96-60=1668.
    return ViewDimension(
        viewCreationMeta.deviceDimensions.width - containerSpacing.left - containerSpacing.right,
        viewCreationMeta.deviceDimensions.height - containerSpacing.top - containerSpacing.bottom - viewCreationMeta.statusBarHeight
    )
}

/**
 * Only height checks for the -2 marker; width is always scaled as a percentage.
 */
internal fun getViewDimensionsFromPercentage(
    viewDimension: ViewDimension,
    style: InAppStyle
) = ViewDimension(
    transformViewDimension(style.width, viewDimension.width),
    //if height is -2 will return -2 to set container height to wrap content
    if (style.height == -2.0) -2 else transformViewDimension(
        style.height,
        viewDimension.height
    )
)

internal fun transformMargin(viewDimension: ViewDimension, margin: Margin): Spacing {
    // The zero checks give the same 0 the formula would, without doing the multiplication.
    val left = if (margin.left == 0.0) 0 else transformViewDimension(
        margin.left,
        viewDimension.width
    )
    val right = if (margin.right == 0.0) 0 else transformViewDimension(
        margin.right,
        viewDimension.width
    )
    val top = if (margin.top == 0.0) 0 else transformViewDimension(
        margin.top,
        viewDimension.height
    )
    val bottom = if (margin.bottom == 0.0) 0 else transformViewDimension(
        margin.bottom,
        viewDimension.height
    )
    return Spacing(left = left, right = right, top = top, bottom = bottom)
}

internal fun transformPadding(padding: Padding, viewDimension: ViewDimension): Spacing {
    val left =
        if (padding.left == 0.0) 0 else transformViewDimension(padding.left, viewDimension.width)
    val right = if (padding.right == 0.0) 0 else transformViewDimension(
        padding.right,
        viewDimension.width
    )
    val top =
        if (padding.top == 0.0) 0 else transformViewDimension(padding.top, viewDimension.height)
    val bottom = if (padding.bottom == 0.0) 0 else transformViewDimension(
        padding.bottom,
        viewDimension.height
    )
    return Spacing(left = left, right = right, top = top, bottom = bottom)
}

/**
 * The result is truncated toward zero, so 33.3 percent of 1000 gives 333, and a negative
 * percentage gives negative pixels.
 */
internal fun transformViewDimension(dimension: Double, containerReference: Int) =
    (dimension * containerReference / 100).toInt()

// will calculate view dimensions to subtract for border width and margin of that view
internal fun getStyleDimensionsToExclude(
    container: InAppContainer,
    containerToExclude: ViewDimension,
    densityScale: Float
): ViewDimension {
    // A container whose style is not a ContainerStyle throws ClassCastException here.
    val containerStyle = container.style as ContainerStyle
    // A border counts only when both a background and a border are set. It is doubled for the two
    // opposite edges, and truncated before doubling, so width 1.5 at density 1.5 gives 2 times 2,
    // which is 4.
    val containerBorderWidth =
        if (containerStyle.background == null || containerStyle.border == null) {
            0
        } else {
            (containerStyle.border.width * densityScale).toInt() * 2
        }
    return ViewDimension(
        width = containerBorderWidth, height = containerBorderWidth
    ).also {
        // The caller's exclusion is added on top, so the returned size is the border plus the
        // outer exclusion.
        it.width += containerToExclude.width
        it.height += containerToExclude.height
    }
}
