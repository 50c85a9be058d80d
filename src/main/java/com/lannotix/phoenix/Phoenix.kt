/*
 * Holds library-wide configuration as a singleton. It builds Coil image loaders and requests,
 * keeps optional callbacks and wires platform hooks. init assigns Android implementations to hook
 * variables from the ui package, so those hooks hold these implementations only after it runs. The
 * status-bar hook routes back into PhoenixTheme, and setAnalyticsHandler swaps the global
 * analytics handler.
 */
package com.lannotix.phoenix

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.androidHandleStatusBar
import com.lannotix.phoenix.ui.androidLoadDynamicColorScheme
import com.lannotix.phoenix.ui.androidSdkBuildCheck
import com.lannotix.phoenix.ui.toColorScheme

object Phoenix {

    /**
     * Returns the object itself, so Java callers can reach it through a static getInstance().
     */
    @JvmStatic
    val instance: Phoenix
        get() = this

    var exceptionListener: ((Throwable) -> Unit)? = null

    val viewHelperClickListenerEnabled = false

    val viewsClickListener: ((View) -> Unit)? = null

    /**
     * Each call builds a new loader. The two size arguments are fractions between 0 and 1 of
     * available memory and disk space, so 0.25 caps the memory cache at a quarter of the app's
     * available memory. Disk entries live under cacheDir/image_cache.
     */
    @JvmStatic
    fun getImageLoader(
        context: Context, memoryMaxSizePercent: Double,
        diskMaxSizePercent: Double,
        respectCacheHeaders: Boolean,
        addLastModifiedToFileCacheKey: Boolean,
        allowHardware: Boolean,
    ): ImageLoader {
        return ImageLoader.Builder(context)
            .components {
                // Registers SVG decoding so vector sources can load alongside bitmaps.
                add(SvgDecoder.Factory())
            }
            .memoryCache {
                MemoryCache.Builder(context)
                    .maxSizePercent(memoryMaxSizePercent)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(context.cacheDir.resolve("image_cache"))
                    .maxSizePercent(diskMaxSizePercent)
                    .build()
            }
            .respectCacheHeaders(respectCacheHeaders)
            .addLastModifiedToFileCacheKey(addLastModifiedToFileCacheKey)
            .allowHardware(allowHardware)
            .build()
    }

    @JvmStatic
    fun imageRequestBuilder(
        context: Context,
        url: String? = null,
        drawable: Drawable? = null,
        raw: ByteArray? = null,
        placeHolder: Int? = R.drawable.phoenix_placeholder_circle,
    ): ImageRequest.Builder {
        // Sources are applied in the order drawable, raw, then url, and each data() call replaces
        // the last, so url wins when several are given. Only a url also becomes the memory and
        // disk cache key. One placeholder resource serves as the placeholder, error and fallback
        // image, and null skips all three. The caller still sets a target and builds.
        return ImageRequest.Builder(context)
            .apply {
                drawable?.let {
                    data(it)
                }
                raw?.let {
                    data(it)
                }
                url?.let {
                    data(it)
                    memoryCacheKey(it)
                    diskCacheKey(it)
                }
                placeHolder?.let {
                    placeholder(it)
                    error(it)
                    fallback(it)
                }
                networkCachePolicy(CachePolicy.ENABLED)
                diskCachePolicy(CachePolicy.ENABLED)
                memoryCachePolicy(CachePolicy.ENABLED)
            }
    }

    //Initialize things here
    fun init() {
        // Returns true when the device runs at least the given API level, for example 33 against
        // 31.
        androidSdkBuildCheck = { sdkVersion -> Build.VERSION.SDK_INT >= sdkVersion }

        // Wallpaper-based colours need API 31 and read LocalContext.current, so this lambda must
        // run inside composition. Older devices get the registry colours.
        androidLoadDynamicColorScheme = { theme ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val context = LocalContext.current
                if (theme.isDarkMode) dynamicDarkColorScheme(context)
                else dynamicLightColorScheme(context)
            } else {
                ThemeRegistry.sys.colour.toColorScheme()
            }
        }

        // Calls PhoenixTheme with dynamicColor left at its default of false.
        androidHandleStatusBar = { appTheme, color, lightStatusBar, content ->
            PhoenixTheme(
                theme = appTheme,
                headerColor = color,
                lightStatusBar = lightStatusBar,
                content = content
            )
        }
    }

    fun setAnalyticsHandler(handler: (Event) -> Unit) {
        // Replaces any earlier handler, because only one is kept at a time.
        AnalyticsHandler.current = handler
    }
}
