/*
 * Builds the root view for an HTML nudge campaign, sized from the nudge style and anchored to one
 * corner. createPrimaryContainer converts the style's width and height against the device
 * dimensions and sets FrameLayout params. It then attaches the web view for the campaign's HTML
 * assets and fills in the margins and gravity on that same params object. setContainerMargin
 * delegates to transformMarginForInAppPosition. That method adds the status bar and navigation bar
 * heights to the style margin, depending on the corner and the screen orientation. Any position
 * other than the four corners raises CouldNotCreateViewException, which setContainerMargin catches
 * and logs.
 */
package com.moengage.inapp.internal.engine

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.inapp.internal.InAppModuleManager
import com.moengage.inapp.internal.engine.utils.transformMargin
import com.moengage.inapp.internal.engine.utils.transformViewDimension
import com.moengage.inapp.internal.exceptions.ActivityInstanceNotFoundException
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.model.HtmlNudgeCampaignPayload
import com.moengage.inapp.internal.model.Margin
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.repository.InAppFileManager
import com.moengage.inapp.model.enums.InAppPosition

internal class HtmlNudgeViewEngine(
    context: Context,
    sdkInstance: SdkInstance,
    nudgePayload: HtmlNudgeCampaignPayload,
    viewCreationMeta: ViewCreationMeta
) : HtmlViewEngine(context, sdkInstance, nudgePayload, viewCreationMeta) {

    private val tag = "InApp_8.8.1_HtmlNudgeViewEngine"

    /**
     * The payload is kept as the narrower HtmlNudgeCampaignPayload type so the nudge-only style,
     * position and containerId are reachable. The base class receives the same object as payload.
     */
    private val nudgePayload: HtmlNudgeCampaignPayload = nudgePayload

    @Throws(ActivityInstanceNotFoundException::class, CouldNotCreateViewException::class)
    override fun createPrimaryContainer(): View {
        sdkInstance.logger.log { "$tag createPrimaryContainer(): $viewCreationMeta" }
        val container =
            RelativeLayout(InAppModuleManager.currentActivity).apply {
                id = nudgePayload.containerId
                // Width is transformed against the device width and height against the device
                // height, and both results go straight into the layout params.
                val dimensions = ViewDimension(
                    width = transformViewDimension(
                        nudgePayload.htmlNudgeStyle.width,
                        viewCreationMeta.deviceDimensions.width
                    ),
                    height = transformViewDimension(
                        nudgePayload.htmlNudgeStyle.height,
                        viewCreationMeta.deviceDimensions.height
                    )
                )
                sdkInstance.logger.log {
                    "${this@HtmlNudgeViewEngine.tag} createPrimaryContainer(): Height: ${dimensions.height} " +
                        "- Width: ${dimensions.width}"
                }
                // FrameLayout params are used here because they expose gravity, which the corner
                // anchoring below needs.
                val params = FrameLayout.LayoutParams(
                    dimensions.width,
                    dimensions.height
                )
                layoutParams = params
                createWebView(
                    this,
                    InAppFileManager(
                        this@HtmlNudgeViewEngine.context,
                        sdkInstance
                    ).getHtmlAssetsPath(payload.campaignId)
                )
                // Margins and gravity are written to params after it was assigned as layoutParams.
                // This still takes effect because the view holds this same params instance.
                setContainerMargin(sdkInstance, params)
                params.gravity =
                    getLayoutGravityFromPositionForHtmlNudge(sdkInstance, nudgePayload.position)
            }
        return container
    }

    /**
     * Any Throwable from the transformation, including an unsupported position, is caught and
     * logged. In that case the params keep their default zero margins and the container is still
     * returned.
     */
    private fun setContainerMargin(sdkInstance: SdkInstance, layoutParams: FrameLayout.LayoutParams) {
        try {
            sdkInstance.logger.log { "$tag setContainerMargin(): ViewCreationMeta : $viewCreationMeta" }
            val spacing = transformMarginForInAppPosition(
                nudgePayload.htmlNudgeStyle.margin,
                nudgePayload.position
            )
            sdkInstance.logger.log { "$tag setContainerMargin(): Transformed Margin Spacing : $spacing" }
            layoutParams.setMargins(spacing.left, spacing.top, spacing.right, spacing.bottom)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag setContainerMargin(): " }
        }
    }

    /**
     * Unlike setContainerMargin, this method lets CouldNotCreateViewException reach its caller.
     */
    @Throws(CouldNotCreateViewException::class)
    fun transformMarginForInAppPosition(
        margin: Margin,
        position: InAppPosition
    ): Spacing {
        val spacing = transformMargin(viewCreationMeta.deviceDimensions, margin)
        sdkInstance.logger.log {
            "$tag transformMarginForInAppPosition() : Position: $position, Margin: $margin"
        }
        sdkInstance.logger.log {
            "$tag transformMarginForInAppPosition() : widgetBuilderMeta.viewCreationMeta: " +
                "$viewCreationMeta"
        }
        // Exactly one of these two values carries navigationBarHeight, chosen by orientation. With
        // a 48-pixel bar, landscape gives right 48 and bottom 0, while portrait gives right 0 and
        // bottom 48.
        val navHeightRight =
            if (CoreUtils.isLandscapeMode(context)) viewCreationMeta.navigationBarHeight else 0
        val navHeightBottom =
            if (CoreUtils.isLandscapeMode(context)) 0 else viewCreationMeta.navigationBarHeight
        return when (position) {
            // Top-left adds the status bar height to the top and the landscape navigation height
            // to the left, leaving the bottom unchanged in both orientations. For example, a top
            // margin of 10 with a 24-pixel status bar becomes 34.
            InAppPosition.TOP_LEFT -> {
                Spacing(
                    spacing.left + navHeightRight,
                    spacing.right,
                    spacing.top + viewCreationMeta.statusBarHeight,
                    spacing.bottom
                )
            }
            // Top-right adds the status bar height to the top margin; bottom corners get no status
            // bar offset. Portrait, bottom margin 16, nav
            // bar 48: bottom becomes 64 and right is unchanged. In landscape the right margin
            // grows instead.
            InAppPosition.TOP_RIGHT -> {
                Spacing(
                    spacing.left,
                    spacing.right + navHeightRight,
                    spacing.top + viewCreationMeta.statusBarHeight,
                    spacing.bottom + navHeightBottom
                )
            }
            // Both bottom corners share one branch and keep the transformed top margin. In
            // landscape, a right margin of 8 with a 48-pixel navigation bar becomes 56, and the
            // bottom margin stays as transformed.
            InAppPosition.BOTTOM_RIGHT,
            InAppPosition.BOTTOM_LEFT -> {
                Spacing(
                    spacing.left,
                    spacing.right + navHeightRight,
                    spacing.top,
                    spacing.bottom + navHeightBottom
                )
            }
            else -> {
                // This is reached for any other InAppPosition value. When called through
                // setContainerMargin, the exception is logged and no margin is set.
                throw CouldNotCreateViewException("Unsupported InApp position: $position")
            }
        }
    }
}
