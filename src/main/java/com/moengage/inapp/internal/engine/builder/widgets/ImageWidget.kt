/*
 * Builds the image view for one in-app widget, loading either a GIF file or a static bitmap from
 * the widget's content URL for the current campaign. The `create` method first sizes the view from
 * style percentages of the device dimensions, then subtracts the excluded space. It then
 * recomputes the height from the image's own aspect ratio and loads the image into an `ImageView`.
 * Next it replaces the view's layout params with `FrameLayout` params that carry gravity, margins
 * and padding. GIFs whose primary container has a display size are handed, together with the
 * downloaded file, to `ImageNudgeBuilder`, which wraps them inside `primaryContainer`.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.inapp.internal.hasRequiredGlideClasses
import com.moengage.inapp.internal.loadGifOnMainThread
import com.moengage.inapp.internal.loadImage
import com.moengage.inapp.internal.engine.getScaledBitmap
import com.moengage.inapp.internal.engine.setLayoutGravity
import com.moengage.inapp.internal.engine.builder.nudges.ImageNudgeBuilder
import com.moengage.inapp.internal.engine.utils.getFullScreenViewDimension
import com.moengage.inapp.internal.engine.utils.getPrimaryContainerStyle
import com.moengage.inapp.internal.engine.utils.getViewDimensionsFromPercentage
import com.moengage.inapp.internal.engine.utils.transformMargin
import com.moengage.inapp.internal.engine.utils.transformPadding
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.ImageNotFoundException
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ImageStyle
import com.moengage.inapp.internal.repository.InAppFileManager
import java.io.File

/**
 * Creates the [ImageView] that is supported by
 * the SDK.
 *
 * @param widgetBuilderMeta The required builder meta for creating the view.
 * @param primaryContainer The primary container before the widgets in the list.
 */
internal class ImageWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val primaryContainer: RelativeLayout
) :
    BaseWidget(widgetBuilderMeta) {

    /**
     * Prefix put in front of every log message written by this widget.
     */
    private val tag = "InApp_8.8.1_ImageWidget"

    @Suppress("LongMethod", "ComplexMethod", "NestedBlockDepth")
    @Throws(CouldNotCreateViewException::class, ImageNotFoundException::class)
    override fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: ViewDimension
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : Will create image widget: $widget" }
        // This check runs before the GIF and bitmap paths split, so static images also fail here
        // when Glide is missing.
        if (!hasRequiredGlideClasses()) {
            widgetBuilderMeta.sdkInstance.logger.log(1) {
                "$tag create() : Image is of gif type, Glide dependency is missing"
            }
            throw UnsupportedOperationException("Library support not found: Image and GIF require Glide library.")
        }

        // A null content leaves `isGif` false, which sends the widget down the bitmap path.
        val isGif = widget.component.content != null && CoreUtils.isGif(widget.component.content)
        val primaryContainerStyle = getPrimaryContainerStyle(widgetBuilderMeta.payload)
        // Only a GIF inside a primary container that declares a display size is resizable. That
        // flag later picks centered gravity and the nudge-builder wrapper.
        val isResizable = isGif && primaryContainerStyle.displaySize != null
        val imageStyle = widget.component.style as ImageStyle

        widgetBuilderMeta.sdkInstance.logger.log { "$tag getImageDimensions() : " }
        // Resizable fullscreen GIFs take the full-screen dimension, and other resizable GIFs take
        // the primary container's percentages. Every other image takes its own style's percentages
        // of the device dimensions.
        val campaignDimension = if (isResizable) {
            if (primaryContainerStyle.displaySize == DisplaySize.FULLSCREEN) {
                val fullScreenDimension = getFullScreenViewDimension(
                    widgetBuilderMeta.viewCreationMeta,
                    primaryContainerStyle
                )
                widgetBuilderMeta.sdkInstance.logger.log {
                    "$tag getImageDimensions(): fullscreen Dimensions: $fullScreenDimension"
                }
                fullScreenDimension
            } else {
                getViewDimensionsFromPercentage(
                    widgetBuilderMeta.viewCreationMeta.deviceDimensions,
                    primaryContainerStyle
                )
            }
        } else {
            getViewDimensionsFromPercentage(
                widgetBuilderMeta.viewCreationMeta.deviceDimensions,
                imageStyle
            )
        }
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag getImageDimensions(): campaign Dimensions:$campaignDimension"
        }

        // The space to exclude is taken off both axes. For example, 1000x800 minus 40x0 gives
        // 960x800. Only the width survives, because each load path overwrites the height from the
        // image's aspect ratio.
        val desiredDimension = ViewDimension(
            campaignDimension.width - toExclude.width,
            campaignDimension.height - toExclude.height
        )

        val containerView = ImageView(widgetBuilderMeta.context)
        // Declared outside the GIF branch so that the downloaded file can be passed to
        // `ImageNudgeBuilder` at the end.
        var gifFile: File? = null

        if (isGif) {
            val border = imageStyle.border
            widgetBuilderMeta.sdkInstance.logger.log { "$tag loadGif() : will load gif in ImageView." }
            if (widget.component.content != null) {
                val inAppFileManager = InAppFileManager(
                    widgetBuilderMeta.context,
                    widgetBuilderMeta.sdkInstance
                )
                gifFile = inAppFileManager.getGifFromUrl(
                    widget.component.content,
                    widgetBuilderMeta.payload.campaignId
                )
                // A null result or a path with no file on disk both count as a failed download.
                if (gifFile == null || !gifFile.exists()) throw ImageNotFoundException("Gif Download failure")
                widgetBuilderMeta.sdkInstance.logger.log {
                    "$tag loadGif() : Real dimensions: ViewDimension(width:${imageStyle.realWidth.toInt()}, " +
                        "height: ${imageStyle.realHeight.toInt()}"
                }
                // Scales the height by the real size from the style, with the multiplication done
                // before the division. For example, a real size of 600x300 at width 960 gives
                // 300*960/600 = 480. The result is truncated by `toInt()`.
                desiredDimension.height =
                    (imageStyle.realHeight * desiredDimension.width / imageStyle.realWidth).toInt()
                widgetBuilderMeta.sdkInstance.logger.log { "$tag loadGif() : Final Dimensions: $desiredDimension" }

                // set the image dimensions and scale type
                if (isResizable) {
                    // Resizable GIFs get centered `FrameLayout` params and `FIT_XY` scaling; the
                    // others get `LinearLayout` params and `FIT_CENTER` scaling. Only the width
                    // and height of these params matter afterwards, because the params are rebuilt
                    // after loading.
                    val container = FrameLayout.LayoutParams(
                        desiredDimension.width,
                        desiredDimension.height
                    )
                    container.gravity = Gravity.CENTER
                    containerView.layoutParams = container
                    containerView.scaleType = ImageView.ScaleType.FIT_XY
                } else {
                    containerView.layoutParams =
                        LinearLayout.LayoutParams(desiredDimension.width, desiredDimension.height)
                    containerView.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                // load image
                loadGifOnMainThread(
                    widgetBuilderMeta.sdkInstance, widgetBuilderMeta.context, containerView,
                    gifFile, border, widgetBuilderMeta.densityScale
                )
                widgetBuilderMeta.sdkInstance.logger.log { "$tag loadGif() : completed" }
            }
        } else {
            // Unlike the GIF path, the aspect ratio here comes from the decoded bitmap, not from
            // the style's real dimensions.
            val border = imageStyle.border
            widgetBuilderMeta.sdkInstance.logger.log { "$tag loadBitmap() : will load bitmap in ImageView." }
            if (widget.component.content != null) {
                val inAppFileManager = InAppFileManager(
                    widgetBuilderMeta.context,
                    widgetBuilderMeta.sdkInstance
                )
                // A null bitmap from the file manager ends creation with `ImageNotFoundException`.
                val bitmap = inAppFileManager.getImageFromUrl(
                    widgetBuilderMeta.context,
                    widget.component.content,
                    widgetBuilderMeta.payload.campaignId
                ) ?: throw ImageNotFoundException("Image download failure")
                val imageDimension = ViewDimension(bitmap.width, bitmap.height)

                widgetBuilderMeta.sdkInstance.logger.log { "$tag loadBitmap() : Image dimensions: $imageDimension" }

                // Integer arithmetic with the multiplication first. For example, a 400x300 bitmap
                // at width 960 gives 300*960/400 = 720. Any remainder is dropped.
                desiredDimension.height =
                    imageDimension.height * desiredDimension.width / imageDimension.width
                widgetBuilderMeta.sdkInstance.logger.log { "$tag loadBitmap() : Final dimensions: $desiredDimension" }
                // set the image dimensions and scale type
                containerView.layoutParams =
                    LinearLayout.LayoutParams(desiredDimension.width, desiredDimension.height)

                // load image
                val scaledBitmap = getScaledBitmap(bitmap, desiredDimension)
                // The bitmap is first scaled to the final width and height, so the view shows it
                // at exactly the layout size.
                loadImage(
                    widgetBuilderMeta.context,
                    widgetBuilderMeta.sdkInstance,
                    containerView,
                    scaledBitmap,
                    border,
                    widgetBuilderMeta.densityScale,
                    false
                )
                widgetBuilderMeta.sdkInstance.logger.log { "$tag loadBitmap() : completed" }
            }
        }

        // Fresh `FrameLayout` params copy the width and height set in the load step. The earlier
        // params type is replaced so that gravity and margins can be applied.
        val layoutParams = FrameLayout.LayoutParams(
            containerView.layoutParams.width,
            containerView.layoutParams.height
        )

        // Resizable GIFs are always centered. Other images take their gravity from the parent
        // orientation and the image style.
        if (isResizable) {
            layoutParams.gravity = Gravity.CENTER
        } else {
            setLayoutGravity(layoutParams, parentOrientation, imageStyle)
        }

        // Margins are resolved against the device dimensions before being set in left, top, right,
        // bottom order.
        val imageSpacing = transformMargin(
            widgetBuilderMeta.viewCreationMeta.deviceDimensions, imageStyle.margin
        )
        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : Image marginSpacing: $imageSpacing" }
        layoutParams.setMargins(
            imageSpacing.left,
            imageSpacing.top,
            imageSpacing.right,
            imageSpacing.bottom
        )
        // Setting the params again is required because `layoutParams` were rebuilt above and are
        // not yet attached to the view.
        containerView.layoutParams = layoutParams

        // Padding is resolved against the same device dimensions. `transformPadding` takes its
        // arguments in the opposite order from `transformMargin`.
        val imagePadding = transformPadding(
            imageStyle.padding, widgetBuilderMeta.viewCreationMeta.deviceDimensions
        )

        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : Image Padding: $imagePadding" }
        containerView.setPadding(
            imagePadding.left,
            imagePadding.top,
            imagePadding.right,
            imagePadding.bottom
        )

        // For a resizable GIF the caller receives the wrapper view built by `ImageNudgeBuilder`,
        // not `containerView`. That builder gets the same parent orientation and excluded space
        // used for sizing here.
        return if (isResizable) {
            widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : resizeable gif, creating container" }
            val containerBuilder =
                ImageNudgeBuilder(widgetBuilderMeta, containerView, gifFile, imageStyle)
            containerBuilder.createView(parentOrientation, primaryContainer, toExclude)
        } else {
            widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : widget: $widget creation completed" }
            containerView
        }
    }
}
