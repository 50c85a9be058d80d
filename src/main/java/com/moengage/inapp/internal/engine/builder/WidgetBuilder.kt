/*
 * Turns one InAppWidget into an Android View by picking a widget class for its view type. It then
 * applies settings shared by every type: a derived view id, clickability, focus navigation,
 * focusability, actions and a focus listener. Each build call creates a fresh widget object from
 * the shared WidgetBuilderMeta plus what that type needs. Images and video get the primary
 * container, ratings get the in-app root view, and buttons and text get the focus callback.
 * WidgetFocusListener later reads this builder's meta and tag when focus changes.
 */
package com.moengage.inapp.internal.engine.builder

import android.view.View
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.addAction
import com.moengage.inapp.internal.engine.addNextFocusToTheView
import com.moengage.inapp.internal.engine.builder.widgets.ButtonWidget
import com.moengage.inapp.internal.engine.builder.widgets.CloseButtonWidget
import com.moengage.inapp.internal.engine.builder.widgets.ImageWidget
import com.moengage.inapp.internal.engine.builder.widgets.RatingWidget
import com.moengage.inapp.internal.engine.builder.widgets.TextWidget
import com.moengage.inapp.internal.engine.builder.widgets.VideoWidget
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.ImageNotFoundException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.enums.ViewType
import java.io.IOException

internal class WidgetBuilder(internal val widgetBuilderMeta: WidgetBuilderMeta) {

    internal val tag = "InApp_8.8.1_WidgetBuilder"

    @Throws(
        ImageNotFoundException::class,
        CouldNotCreateViewException::class,
        VideoNotFoundException::class,
        IOException::class
    )
    /**
     * Builds and configures the view for one widget. Exceptions from the widget classes, such as a
     * missing image or video, reach the caller unchanged.
     */
    fun build(
        widget: InAppWidget,
        parentOrientation: Orientation,
        primaryContainer: RelativeLayout, // Primary relative container
        toExclude: ViewDimension,
        inAppView: View,
        updateStartFocusView: (View) -> Unit
    ): View {

        widgetBuilderMeta.sdkInstance.logger.log { "$tag createWidget() : Creating widget:$widget" }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createWidget() : toExclude: $toExclude" }

        // Used as an expression with no else branch, so the when must cover every ViewType.
        val view = when (widget.viewType) {
            ViewType.BUTTON -> {
                ButtonWidget(widgetBuilderMeta, updateStartFocusView).create(
                    widget,
                    parentOrientation,
                    toExclude
                )
            }

            // Dividers are built by the same TextWidget as text.
            ViewType.DIVIDER, ViewType.TEXT -> {
                TextWidget(widgetBuilderMeta, updateStartFocusView).create(widget, parentOrientation, toExclude)
            }

            ViewType.IMAGE -> {
                ImageWidget(widgetBuilderMeta, primaryContainer).create(widget, parentOrientation, toExclude)
            }

            // RATING and CUSTOM_RATING both use RatingWidget and differ only in the ViewType
            // passed to it.
            ViewType.RATING -> {
                RatingWidget(widgetBuilderMeta, ViewType.RATING, inAppView).create(
                    widget,
                    parentOrientation,
                    toExclude
                )
            }

            ViewType.CLOSE_BUTTON -> {
                CloseButtonWidget(widgetBuilderMeta).create(widget, parentOrientation, toExclude)
            }

            ViewType.VIDEO -> {
                VideoWidget(widgetBuilderMeta, primaryContainer).create(widget, parentOrientation, toExclude)
            }

            ViewType.CUSTOM_RATING -> {
                RatingWidget(widgetBuilderMeta, ViewType.CUSTOM_RATING, inAppView).create(
                    widget,
                    parentOrientation,
                    toExclude
                )
            }
        }
        // The view id is the widget id offset by 30000, e.g. widget id 7 gives view id 30007.
        view.id = widget.id + 30000
        view.isClickable = true

        // Focus navigation is wired before focusability is set from the component style. One flag
        // drives both normal and touch-mode focus.
        addNextFocusToTheView(widgetBuilderMeta.sdkInstance, view, widget.nextFocusNavigation)
        val focusable = widget.component.style.isFocusable
        view.isFocusable = focusable
        view.isFocusableInTouchMode = focusable

        widgetBuilderMeta.sdkInstance.logger.log { "$tag addActionToWidget() : adding action to inAppWidget:$widget" }
        // Actions are attached to every view, focusable or not, along with the in-app root view
        // and payload.
        addAction(widgetBuilderMeta.sdkInstance, view, widget.actions, inAppView, widgetBuilderMeta.payload)
        // Only focusable views get the listener, because it only acts on focus gains and losses.
        if (view.isFocusable) {
            widgetBuilderMeta.sdkInstance.logger.log { "$tag addActionToWidget() : adding focus change listener" }
            view.onFocusChangeListener = WidgetFocusListener(this, inAppView, widget)
        }
        return view
    }
}
