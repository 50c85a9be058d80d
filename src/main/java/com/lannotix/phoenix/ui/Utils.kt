/*
 * Holds a global switch that adds a recomposition highlighter to modifiers, and builds Coil image
 * requests with caching on every layer. Both can be used directly, in any order.
 */
package com.lannotix.phoenix.ui

import android.content.Context
import androidx.compose.ui.Modifier
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import com.lannotix.phoenix.ui.preview.drawRecomposeHighlighter
import org.jetbrains.compose.resources.DrawableResource

object Utils {

    var recomposeHighlighterEnabled: Boolean = false
    var recomposeHighlighterDelay: Long= 300

    /**
     * The flag is read on each access, so toggling it affects only modifiers obtained afterwards.
     */
    val newModifier: Modifier
        get() =
            if (recomposeHighlighterEnabled) {
                 Modifier.drawRecomposeHighlighter()
            } else {
                Modifier
            }

    fun imageRequestBuilder(
        context: Context,
        url: String? = null,
        drawableRes: DrawableResource? = null,
        raw: ByteArray? = null
    ): ImageRequest.Builder {
        // The data call runs for each source that is not null, in the order drawable, raw, url;
        // each later call replaces the earlier one, so a url wins when several are given.
        val builder = ImageRequest.Builder(context).apply {
            drawableRes?.let {
                data(it)
            }
            raw?.let {
                data(it)
            }
            url?.let {
                data(it)
                // The URL serves as both cache keys so repeated requests for it hit the memory and
                // disk caches; drawable and raw data keep Coil's default keys.
                memoryCacheKey(it)
                diskCacheKey(it)
            }
            networkCachePolicy(CachePolicy.ENABLED)
            diskCachePolicy(CachePolicy.ENABLED)
            memoryCachePolicy(CachePolicy.ENABLED)
        }
        return builder
    }
}
