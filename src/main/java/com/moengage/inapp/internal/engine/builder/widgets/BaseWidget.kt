/*
 * Base for in-app widget builders: holds the shared builder metadata and sets a text view's
 * content from a component without forcing capitals.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.widget.TextView
import com.moengage.inapp.internal.model.InAppComponent
import com.moengage.inapp.internal.model.WidgetBuilderMeta

internal abstract class BaseWidget(internal val widgetBuilderMeta: WidgetBuilderMeta) {

    internal fun setTextContent(view: TextView, component: InAppComponent) {
        view.text = component.content
        view.isAllCaps = false
    }
}
