/*
 * Builds an interactive rating bar view from an in-app widget description. When the view type is
 * RATING, it makes a star bar from a RatingStyle, with the star count, optional half steps and a
 * tint. Any other view type gets a custom-icon bar with whole steps only. That bar's change
 * listener writes the chosen icon's identifier and the widget id onto the widget's action, then
 * records a click. Both paths then share the same steps: sizing, width reduction for non-intrusive
 * templates, gravity, margins and a border-only background.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.applyBackgroundToView
import com.moengage.inapp.internal.engine.getBorder
import com.moengage.inapp.internal.engine.getColor
import com.moengage.inapp.internal.engine.setLayoutGravity
import com.moengage.inapp.internal.engine.utils.getViewDimensionsFromPercentage
import com.moengage.inapp.internal.engine.utils.transformMargin
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.customrating.CustomRatingComponent
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.enums.RatingType
import com.moengage.inapp.internal.model.enums.ViewType
import com.moengage.inapp.internal.model.style.BaseRatingStyle
import com.moengage.inapp.internal.model.style.CustomRatingStyle
import com.moengage.inapp.internal.model.style.RatingStyle
import com.moengage.inapp.internal.widgets.ratingbar.BaseRatingBar
import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar
import com.moengage.inapp.internal.widgets.ratingbar.MoERatingBar

/**
 * Builds rating widget
 */
class RatingWidget internal constructor(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val viewType: ViewType,
    private val inAppView: View,
) : BaseWidget(widgetBuilderMeta) {

    private val tag = "InApp_8.8.1_RatingWidget"

    /**
     * Returns the configured rating bar as a View; parentOrientation feeds the layout gravity, and
     * toExclude is only subtracted for NON_INTRUSIVE templates.
     */
    fun create(widget: InAppWidget, parentOrientation: Orientation, toExclude: ViewDimension): View {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : Will create rating widget: $widget, viewType: $viewType" }

        val ratingBar: BaseRatingBar
        val style: BaseRatingStyle
        val dimensions: ViewDimension
        // Only RATING takes this branch; every other viewType expects the style to be a
        // CustomRatingStyle and the component a CustomRatingComponent, because the casts below are
        // unchecked outside any try.
        if (viewType == ViewType.RATING) {
            ratingBar = MoERatingBar(widgetBuilderMeta.context)

            style = widget.component.style as RatingStyle
            ratingBar.numStars = style.numberOfRatings
            // With half steps and 5 ratings the user can pick 0.5, 1.0, 1.5 and so on up to 5.0;
            // otherwise only whole values.
            if (style.isHalfStepAllowed) {
                ratingBar.stepSize = 0.5f
            } else {
                ratingBar.stepSize = 1.0f
            }

            (ratingBar as MoERatingBar).setColor(getColor(style.color))
            // Width is a percentage of the device dimensions, while height is realHeight
            // multiplied by densityScale and truncated, e.g. 40 × 2.75 gives 110.
            dimensions = ViewDimension(
                width = getViewDimensionsFromPercentage(
                    deviceDimensions = widgetBuilderMeta.viewCreationMeta.deviceDimensions,
                    style = style,
                ).width,
                height = (style.realHeight * widgetBuilderMeta.densityScale).toInt(),
            )
        } else {
            ratingBar = MoECustomRatingBar(widgetBuilderMeta.context, RatingType.STAR)
            style = widget.component.style as CustomRatingStyle
            ratingBar.numStars = style.numberOfRatings
            // Whole steps keep the rating an integer, so it can be used directly as the key into
            // ratingIcons in the listener below.
            ratingBar.stepSize = 1.0f

            (ratingBar as MoECustomRatingBar).setRatingIcons((widget.component as CustomRatingComponent).ratingIcons)
            dimensions = ViewDimension(
                width = getViewDimensionsFromPercentage(
                    deviceDimensions = widgetBuilderMeta.viewCreationMeta.deviceDimensions,
                    style = style,
                ).width,
                height = (style.realHeight * widgetBuilderMeta.densityScale).toInt(),
            )

            widgetBuilderMeta.sdkInstance.logger.log { "$tag setOnCustomRatingBarChangeListener() : " }
            // The listener runs on every rating change, whether or not it came from the user,
            // since fromUser is not checked.
            ratingBar.setOnRatingBarChangeListener(object : BaseRatingBar.OnRatingBarChangeListener {
                override fun onRatingChanged(baseRatingBar: BaseRatingBar?, rating: Float, fromUser: Boolean) {
                    try {
                        widgetBuilderMeta.sdkInstance.logger.log { "$tag setOnCustomRatingBarChangeListener() : onRatingChanged() : rating: $rating" }
                        val action = widget.action
                        if (action == null) {
                            widgetBuilderMeta.sdkInstance.logger.log { "$tag setOnCustomRatingBarChangeListener() onRatingChanged() : rating change action is null." }
                            return
                        }

                        // get clicked rating icon and set identifier
                        val ratingIcons = (widget.component as CustomRatingComponent).ratingIcons
                        // toInt truncates the float rating, e.g. 3.0 becomes 3, and that value
                        // selects the icon; no icon for it ends the handler without tracking.
                        val numStars = rating.toInt()
                        val ratingIcon = ratingIcons[numStars]
                        if (ratingIcon == null) {
                            widgetBuilderMeta.sdkInstance.logger.log { "$tag setOnCustomRatingBarChangeListener() : Couldn't find rating icon for rating $rating" }
                            return
                        }
                        // The identifier and widget id are written onto the action's filters
                        // before trackWidgetClicked, so they are already in place when the click
                        // is recorded.
                        action.filters.setIdentifier(ratingIcon.identifier)
                        action.filters.setId(widget.id)
                        // A view without a context stops here, after the filters were already
                        // updated but before the click is tracked.
                        if (inAppView.context == null) {
                            widgetBuilderMeta.sdkInstance.logger.log { "$tag addAction() : Activity is null, Returning" }
                            return
                        }
                        trackWidgetClicked(widget)
                    } catch (t: Throwable) {
                        widgetBuilderMeta.sdkInstance.logger.log(1, t) { " $tag setOnCustomRatingBarChangeListener() : " }
                    }
                }
            })
            widgetBuilderMeta.sdkInstance.logger.log { "$tag setOnCustomRatingBarChangeListener() : completed" }
        }

        // Both bar types are made to accept user input rather than only display a value.
        ratingBar.setIsIndicator(false)

        // Only non-intrusive templates lose the excluded width, e.g. a width of 900 with
        // toExclude.width 120 becomes 780; dimensions is a new local object, so nothing shared is
        // changed.
        if (widgetBuilderMeta.payload.templateType == "NON_INTRUSIVE") {
            dimensions.width -= toExclude.width
        }
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag create() : Campaign dimensions: $dimensions"
        }

        val layoutParams = LinearLayout.LayoutParams(dimensions.width, dimensions.height)
        setLayoutGravity(layoutParams, parentOrientation, style)
        val margin = transformMargin(widgetBuilderMeta.viewCreationMeta.deviceDimensions, style.margin)
        layoutParams.setMargins(margin.left, margin.top, margin.right, margin.bottom)

        ratingBar.layoutParams = layoutParams
        // This background only receives the border when one is set; unlike the text widget, no
        // fill color is applied.
        val backgroundDrawable = GradientDrawable()
        style.border?.let {
            getBorder(it, backgroundDrawable, widgetBuilderMeta.densityScale)
        }
        applyBackgroundToView(ratingBar, backgroundDrawable)

        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : widget: $widget creation completed" }
        return ratingBar
    }
}
