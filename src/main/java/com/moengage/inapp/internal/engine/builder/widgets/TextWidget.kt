/*
 * Builds a TextView from an in-app widget whose style is a TextStyle. It sets the content, font
 * size, color states and, when the app ships a font resource with the style's font name, that
 * typeface. Width comes from a percentage of the device dimensions minus toExclude, and height
 * always wraps the content. It then applies padding, margins, layout gravity, a background fill
 * and border, text gravity, visibility and a line limit. When the style has a focused state, the
 * finished view is handed to the updateStartFocusView callback given at construction.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.applyBackgroundToView
import com.moengage.inapp.internal.engine.getBorder
import com.moengage.inapp.internal.engine.getColor
import com.moengage.inapp.internal.engine.getFontColorStateList
import com.moengage.inapp.internal.engine.setLayoutGravity
import com.moengage.inapp.internal.engine.viewAlignmentToGravity
import com.moengage.inapp.internal.engine.utils.getViewDimensionsFromPercentage
import com.moengage.inapp.internal.engine.utils.transformMargin
import com.moengage.inapp.internal.engine.utils.transformPadding
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.enums.ViewType
import com.moengage.inapp.internal.model.style.TextStyle

/**
 * Builds Text view for the required type
 */
class TextWidget internal constructor(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val updateStartFocusView: (View) -> Unit,
) : BaseWidget(widgetBuilderMeta) {
    private val tag = "InApp_8.8.1_TextWidget"

    /**
     * Returns the fully styled TextView; toExclude's width is always subtracted here, whatever the
     * template type.
     */
    fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: ViewDimension,
    ): TextView {
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag create() : Will create text widget: $widget"
        }

        val textView = TextView(widgetBuilderMeta.context)

        // Text content is set first, before the cast below, through the shared BaseWidget helper.
        setTextContent(textView, widget.component)

        val style = widget.component.style as TextStyle

        // set text size
        textView.textSize = style.font.size

        // set text color
        textView.setTextColor(getFontColorStateList(widgetBuilderMeta.sdkInstance, style))

        // set font family
        val fontResource = widgetBuilderMeta.context.resources.getIdentifier(
            style.font.name,
            "font",
            widgetBuilderMeta.context.packageName,
        )
        // getIdentifier returns 0 when no font resource has that name, so the TextView keeps its
        // default typeface.
        if (fontResource > 0) {
            textView.typeface = ResourcesCompat.getFont(widgetBuilderMeta.context, fontResource)
        }

        val dimensions = getViewDimensionsFromPercentage(
            deviceDimensions = widgetBuilderMeta.viewCreationMeta.deviceDimensions,
            style = widget.component.style,
        )
        // E.g. a percentage width of 1000 with toExclude.width 200 gives 800.
        dimensions.width -= toExclude.width
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createTextView() : Campaign Dimension: $dimensions" }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createTextView() : toExclude: $toExclude" }
        // Any height derived from the percentage is discarded, so the view grows with its lines of
        // text.
        dimensions.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // apply padding
        val padding = transformPadding(style.padding, widgetBuilderMeta.viewCreationMeta.deviceDimensions)
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createTextView() : Padding: $padding" }
        textView.setPadding(padding.left, padding.top, padding.right, padding.bottom)

        widgetBuilderMeta.sdkInstance.logger.log { "$tag createTextView() : Final Dimensions: $dimensions" }
        val layoutParams = LinearLayout.LayoutParams(dimensions.width, dimensions.height)
        setLayoutGravity(layoutParams, parentOrientation, style)

        // apply margins
        val margin = transformMargin(widgetBuilderMeta.viewCreationMeta.deviceDimensions, style.margin)

        layoutParams.setMargins(margin.left, margin.top, margin.right, margin.bottom)
        textView.layoutParams = layoutParams

        // prepare background for the view
        val gradientDrawable = GradientDrawable()
        // A fill is applied only when both the background and its color are present; otherwise the
        // drawable carries just the optional border.
        style.background?.color?.let { colorString ->
            gradientDrawable.setColor(getColor(colorString))
        }

        style.border?.let { border ->
            getBorder(border, gradientDrawable, widgetBuilderMeta.densityScale)
        }

        applyBackgroundToView(textView, gradientDrawable)

        // handle text alignment to gravity
        val textAlignmentGravity = viewAlignmentToGravity(style.textAlignment)
        if (textAlignmentGravity != null) {
            // A mapped alignment is combined with CENTER rather than replacing it.
            textView.gravity = textAlignmentGravity or Gravity.CENTER
        } else if (widgetBuilderMeta.payload.templateType != "NON_INTRUSIVE" ||
            widget.viewType == ViewType.FEEDBACK_TEXT
        ) {
            // Without an alignment, text is centered except in non-intrusive templates, where only
            // FEEDBACK_TEXT widgets are centered and the rest keep the default gravity.
            textView.gravity = Gravity.CENTER
        }

        // setup view visibility
        textView.visibility = style.visibility.toViewVisibility()

        // setup maximum number of lines
        if (style.maxLines != -1) {
            // maxLines of -1 means no limit; any other value caps the lines and ends overflowing
            // text with an ellipsis.
            textView.maxLines = style.maxLines
            textView.ellipsize = TextUtils.TruncateAt.END
        }

        if (style.focusedStateStyle != null) {
            // Only views whose style defines a focused state are reported back through the
            // callback.
            updateStartFocusView(textView)
        }

        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : widget: $widget creation completed" }
        return textView
    }
}
