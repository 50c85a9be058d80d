/*
 * Builds an in-app button from a widget's ButtonStyle. Text, size, colour state list and an
 * optional app font come first, then padding. After that the button is measured so that a style
 * minimum height can enlarge the percentage-based size. Layout params, margins, a state-list
 * background and gravity follow. A button whose style has a focused state is passed to the
 * constructor callback as the start focus view.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.utils.transformToPx
import com.moengage.inapp.internal.getUnspecifiedViewDimension
import com.moengage.inapp.internal.engine.getFontColorStateList
import com.moengage.inapp.internal.engine.getStateLisDrawable
import com.moengage.inapp.internal.engine.applyBackgroundToView
import com.moengage.inapp.internal.engine.setLayoutGravity
import com.moengage.inapp.internal.engine.viewAlignmentToGravity
import com.moengage.inapp.internal.engine.utils.getViewDimensionsFromPercentage
import com.moengage.inapp.internal.engine.utils.transformPadding
import com.moengage.inapp.internal.engine.utils.transformMargin
import com.moengage.inapp.internal.engine.utils.getPrimaryContainerStyle
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ButtonStyle

/**
 * updateStartFocusView receives the created button only when its style defines a focused state;
 * the caller decides what to do with it.
 */
internal class ButtonWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val updateStartFocusView: (View) -> Unit
) : BaseWidget(widgetBuilderMeta) {

    private val logTag = "InApp_8.8.1_ButtonWidget"

    fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: ViewDimension
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log { " $logTag create() : Will create button widget: $widget" }
        val button = Button(widgetBuilderMeta.context)
        // set text
        setTextContent(button, widget.component)
        // The component style must be a ButtonStyle; any other type makes this cast throw.
        val buttonStyle = widget.component.style as ButtonStyle
        widgetBuilderMeta.sdkInstance.logger.log { " $logTag create() : Style: $buttonStyle" }
        // set text size
        button.setTextSize(buttonStyle.font.size)
        // set text color
        button.setTextColor(getFontColorStateList(widgetBuilderMeta.sdkInstance, buttonStyle))

        val fontResource = widgetBuilderMeta.context.resources.getIdentifier(
            buttonStyle.font.name,
            "font",
            widgetBuilderMeta.context.packageName
        )
        // getIdentifier returns 0 when no font resource of that name exists in the app package, so
        // in that case the default typeface is kept.
        if (fontResource > 0) {
            button.typeface = ResourcesCompat.getFont(widgetBuilderMeta.context, fontResource)
        }
        // calculate widget dimension from percentage
        val campaignViewDimension = getViewDimensionsFromPercentage(
            widgetBuilderMeta.viewCreationMeta.deviceDimensions,
            widget.component.style
        )
        widgetBuilderMeta.sdkInstance.logger.log {
            " $logTag create() : Campaign Dimension: $campaignViewDimension"
        }
        // set padding to button
        val padding = transformPadding(
            buttonStyle.padding,
            widgetBuilderMeta.viewCreationMeta.deviceDimensions
        )
        widgetBuilderMeta.sdkInstance.logger.log {
            " $logTag create() : Padding: $padding"
        }
        button.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        // set dimension
        val buttonDimension = getUnspecifiedViewDimension(button)
        widgetBuilderMeta.sdkInstance.logger.log {
            " $logTag create() : Calculated Dimensions: $buttonDimension"
        }
        val minHeight = transformToPx(
            widgetBuilderMeta.context,
            buttonStyle.minHeight
        )
        widgetBuilderMeta.sdkInstance.logger.log {
            " $logTag create() : Minimum height for widget: $minHeight"
        }
        // Minimum height only ever raises the height. If minHeight converts to 120 and the
        // measured height is 100, the height becomes 120; otherwise the percentage-derived height
        // stays.
        if (minHeight > buttonDimension.height) {
            campaignViewDimension.height = minHeight
        }
        // For NON_INTRUSIVE templates the excluded width is taken off the campaign width, e.g. 600
        // minus 40 gives 560.
        if (widgetBuilderMeta.payload.templateType == "NON_INTRUSIVE") {
            campaignViewDimension.width -= toExclude.width
        }
        widgetBuilderMeta.sdkInstance.logger.log { " $logTag create() : Final Dimensions: $campaignViewDimension" }
        // Without a primary container display size the button gets the computed width; with one it
        // fills the parent width. The height is the computed height in both cases.
        val buttonLayoutParams: LinearLayout.LayoutParams =
            if (getPrimaryContainerStyle(widgetBuilderMeta.payload).displaySize == null) {
                LinearLayout.LayoutParams(campaignViewDimension.width, campaignViewDimension.height)
            } else {
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, campaignViewDimension.height)
            }
        setLayoutGravity(buttonLayoutParams, parentOrientation, buttonStyle)
        val margin = transformMargin(
            widgetBuilderMeta.viewCreationMeta.deviceDimensions,
            buttonStyle.margin
        )
        buttonLayoutParams.setMargins(margin.left, margin.top, margin.right, margin.bottom)
        button.layoutParams = buttonLayoutParams
        // set background shape
        applyBackgroundToView(
            button,
            getStateLisDrawable(
                widgetBuilderMeta.sdkInstance,
                widgetBuilderMeta.densityScale,
                buttonStyle
            )
        )
        // set text alignment
        val textAlignment = viewAlignmentToGravity(buttonStyle.textAlignment)
        // CENTER is OR-ed with the mapped alignment. Gravity.LEFT's bits contain
        // CENTER_HORIZONTAL's, so CENTER or LEFT yields vertically centred, left-aligned text.
        // When there is no mapping the text stays fully centred.
        val gravity =
            if (textAlignment == null) Gravity.CENTER else (Gravity.CENTER or textAlignment)
        button.gravity = gravity
        // mark as start focus view
        if (buttonStyle.focusedStateStyle != null)
            updateStartFocusView(button)
        return button
    }
}
