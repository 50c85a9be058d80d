/*
 * Handles focus changes on a focusable in-app widget view, taking context, SDK instance and
 * payload from the owning WidgetBuilder's meta. On gaining focus it installs a key listener on the
 * view, and on both gain and loss it updates the text size.
 */
package com.moengage.inapp.internal.engine.builder

import android.view.View
import com.moengage.inapp.internal.engine.setOnKeyListener
import com.moengage.inapp.internal.engine.updateTextSizeOnFocusChange
import com.moengage.inapp.internal.model.InAppWidget

internal class WidgetFocusListener(
    private val widgetBuilder: WidgetBuilder,
    private val inAppView: View,
    private val inAppWidget: InAppWidget
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Any Throwable is caught and logged at level 1, so a failure never escapes the focus
        // callback.
        try {
            widgetBuilder.widgetBuilderMeta.sdkInstance.logger.log { "${widgetBuilder.tag} onFocusChange() : hasFocus: $hasFocus" }
            if (hasFocus) {
                setOnKeyListener(
                    widgetBuilder.widgetBuilderMeta.context,
                    widgetBuilder.widgetBuilderMeta.sdkInstance,
                    view,
                    inAppView,
                    widgetBuilder.widgetBuilderMeta.payload
                )
            }

            // Runs for both gaining and losing focus, with hasFocus passed through.
            updateTextSizeOnFocusChange(
                widgetBuilder.widgetBuilderMeta.sdkInstance,
                view,
                inAppWidget,
                hasFocus
            )
        } catch (exception: Throwable) {
            widgetBuilder.widgetBuilderMeta.sdkInstance.logger.log(1, exception) { "${widgetBuilder.tag} onFocusChange() :" }
        }
    }
}
