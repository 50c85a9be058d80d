/*
 * Builds the close button as a clickable ImageView. It uses the campaign's image from the
 * component content URL when one is set and loads; otherwise it falls back to the bundled close
 * drawable. That bitmap is scaled to a square of 24 times the density scale. It is then placed in
 * a square of 42 times the density scale, with padding of 6 times the density scale on each side.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.R
import com.moengage.inapp.internal.engine.getScaledBitmap
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.repository.InAppFileManager

internal class CloseButtonWidget(
    widgetBuilderMeta: WidgetBuilderMeta
) : BaseWidget(widgetBuilderMeta) {

    private val logTag = "InApp_8.8.1_CloseButtonWidget"

    /**
     * Will create close button image view
     */
    fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: ViewDimension
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag create() : Will create close button.$widget" }
        // Only non-null content triggers the file manager lookup; a null result from that lookup
        // also falls through to the bundled drawable.
        val fileManager = widget.component.content?.let {
            InAppFileManager(widgetBuilderMeta.context, widgetBuilderMeta.sdkInstance).getImageFromUrl(
                widgetBuilderMeta.context,
                widget.component.content!!,
                widgetBuilderMeta.payload.campaignId
            )
        }
        val originalBitmap = fileManager
            ?: BitmapFactory.decodeResource(
                widgetBuilderMeta.context.resources,
                R.drawable.moengage_inapp_close
            )
        // Sizes scale with density: at 2.0 the container is 84 px and the padding is 12 px on each
        // side. The image is 48 px, sitting inside 60 px of inner space.
        val closeSize = (42 * widgetBuilderMeta.densityScale).toInt()
        val containerSize = ViewDimension(closeSize, closeSize)

        val closeImage = (24 * widgetBuilderMeta.densityScale).toInt()
        val imageView = ImageView(widgetBuilderMeta.context)
        // If no bitmap could be decoded this stays null, and the image view is given no bitmap.
        val bitmap = originalBitmap?.let {
            widgetBuilderMeta.sdkInstance.logger.log { "$logTag create(): scaling close button." }
            originalBitmap.getScaledBitmap(ViewDimension(closeImage, closeImage))
        }
        imageView.setImageBitmap(bitmap)
        val closeImageLayoutParams =
            RelativeLayout.LayoutParams(containerSize.width, containerSize.height)
        val internalPadding = (6 * widgetBuilderMeta.densityScale).toInt()
        val closePadding = Spacing(
            internalPadding,
            internalPadding,
            internalPadding,
            internalPadding
        )
        imageView.setPadding(
            closePadding.left,
            closePadding.top,
            closePadding.right,
            closePadding.bottom
        )
        imageView.layoutParams = closeImageLayoutParams
        // Enable click to close button view
        imageView.isClickable = true
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag create() : widget: $widget creation completed" }
        return imageView
    }
}
