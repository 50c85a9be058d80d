package io.quateza.android

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

/**
 * A context whose string resources are read through the remote strings (Quateza): a text
 * received for a string replaces the bundled one, wherever the context's resources are asked.
 */
class RemoteContextThemeWrapper(base: Context) : ContextWrapper(base) {

    private val remoteResources: Resources by lazy { RemoteResources(base.resources) }

    override fun getResources(): Resources = remoteResources

    @Suppress("DEPRECATION")
    private class RemoteResources(private val bundled: Resources) :
        Resources(bundled.assets, bundled.displayMetrics, bundled.configuration) {

        override fun getText(id: Int): CharSequence =
            Quateza.remoteString(bundled.getResourceEntryName(id)) ?: bundled.getText(id)
    }
}
