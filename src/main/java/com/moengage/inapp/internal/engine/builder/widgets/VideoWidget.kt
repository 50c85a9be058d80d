/*
 * Builds the video view for an in-app widget. It logs, then hands the widget, the parent
 * orientation and the space to exclude to VideoNudgeBuilder. The builder creates the view against
 * the primary container that this class holds.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.view.View
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.builder.nudges.VideoNudgeBuilder
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.Orientation
import java.io.IOException

internal class VideoWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val primaryContainer: RelativeLayout
) : BaseWidget(widgetBuilderMeta) {

    private val logTag = "InApp_8.8.1_VideoWidget"

    /**
     * Nothing is caught here, so the declared exceptions from VideoNudgeBuilder reach the caller
     * unchanged.
     */
    @Throws(CouldNotCreateViewException::class, VideoNotFoundException::class, IOException::class)
    fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: ViewDimension
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log {
            "$logTag create(): will create video view"
        }
        return VideoNudgeBuilder(widgetBuilderMeta, widget)
            .createView(parentOrientation, primaryContainer, toExclude)
    }
}
