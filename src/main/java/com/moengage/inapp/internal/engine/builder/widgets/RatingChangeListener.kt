/*
 * Handles rating changes on a custom rating bar. It finds the widget's rating-change action,
 * writes the chosen rating icon's description into that action's set-text content, and passes the
 * action to ActionHandler with the current activity. Each lookup that finds nothing logs and
 * returns early. Any throwable is caught and logged, so a failure never escapes the rating bar
 * callback.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.widget.RatingBar
import com.moengage.inapp.internal.ActionHandler
import com.moengage.inapp.internal.InAppModuleManager
import com.moengage.inapp.internal.engine.addContentToSetTextAction
import com.moengage.inapp.internal.engine.filterRatingChangeActionFromList
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.customrating.CustomRatingComponent

internal class RatingChangeListener(
    private val ratingWidget: RatingWidget,
    private val inAppWidget: InAppWidget
) : RatingBar.OnRatingBarChangeListener {

    /**
     * Runs for every change, including ones set from code, because fromUser is never checked.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, ratingValue: Float, fromUser: Boolean) {
        with(ratingWidget) {
            try {
                widgetBuilderMeta.sdkInstance.logger.log {
                    "setOnCustomRatingBarChangeListener(): rating: $ratingValue"
                }
                // filter rating action
                val ratingChangeAction = inAppWidget.actions.filterRatingChangeActionFromList()
                if (ratingChangeAction == null) {
                    return widgetBuilderMeta.sdkInstance.logger.log {
                        "setOnCustomRatingBarChangeListener(): rating change action not found"
                    }
                }

                // rating icon
                val ratingIcon =
                    (inAppWidget.component as CustomRatingComponent).ratingIcons[ratingValue.toInt()]
                // The rating is truncated by toInt, so 3.5 looks up icon key 3. A missing key
                // stops here, and a component that is not a CustomRatingComponent fails the cast
                // and lands in the catch below.
                if (ratingIcon == null) {
                    return widgetBuilderMeta.sdkInstance.logger.log(1) {
                        "setOnCustomRatingBarChangeListener(): no rating icon for rating: $ratingValue"
                    }
                }
                // The description is written into the action before the activity check, so the
                // action is changed even when no handler runs.
                ratingChangeAction.actions.addContentToSetTextAction(ratingIcon.description)

                // activity
                val currentActivity = InAppModuleManager.getActivity()
                if (currentActivity == null) {
                    return widgetBuilderMeta.sdkInstance.logger.log {
                        "setOnCustomRatingBarChangeListener(): activity not found"
                    }
                }

                // rating action handler
                ActionHandler(currentActivity, widgetBuilderMeta.sdkInstance)
                    .onActionPerformed(inAppView, ratingChangeAction, widgetBuilderMeta.payload)
            } catch (t: Throwable) {
                widgetBuilderMeta.sdkInstance.logger.log(1, t) {
                    "setOnCustomRatingBarChangeListener(): failed to handle rating change"
                }
            }
        }
    }
}
