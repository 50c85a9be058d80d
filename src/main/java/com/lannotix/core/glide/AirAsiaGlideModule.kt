/*
 * Configures Glide for the whole app. Network loads go through an OkHttp client with 60-second
 * connect and read timeouts. Lottie JSON and SVG streams get decoders and transcoders that turn
 * them into looping LottieDrawables or PictureDrawables. CoreManager's global interceptors join
 * that client only when the enable_intercept_glide flag is on. Each decoder claims any stream and
 * turns parse failures into IOException, which Glide reports as a failed load.
 */
package com.lannotix.core.glide

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.lannotix.core.CoreManager
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

@GlideModule
class AirAsiaGlideModule: AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val interceptorBuilders = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
        // The flag is read only here, when Glide registers its components, so changing it later
        // does not alter the client already built.
        if (CoreManager.isFlagEnabled("enable_intercept_glide")) {
            CoreManager.getGlobalInterceptors().forEach { globalInterceptor ->
                interceptorBuilders.addInterceptor(globalInterceptor)
            }
        }
        val urlLoaderFactory = OkHttpUrlLoader.Factory(interceptorBuilders.build())
        // register adds the transcoders, and append puts each decoder after the InputStream
        // decoders Glide already has.
        registry.replace(
            GlideUrl::class.java, InputStream::class.java,
            urlLoaderFactory
        )
            .register(LottieComposition::class.java, LottieDrawable::class.java, LottieDrawableTranscoder())
            .append(InputStream::class.java, LottieComposition::class.java, LottieDecoder())

            .replace(
                GlideUrl::class.java, InputStream::class.java,
                    urlLoaderFactory)
            .register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }

    companion object

    class LottieDecoder : ResourceDecoder<InputStream, LottieComposition> {
        override fun handles(source: InputStream, options: Options): Boolean {
            return true
        }

        override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<LottieComposition> {
            try {
                // Parses the whole stream synchronously with no cache key. A null result fails
                // requireNotNull and, like any other exception, is rethrown as IOException.
                val composition = requireNotNull(LottieCompositionFactory.fromJsonInputStreamSync(source, null).value)
                return SimpleResource(composition)
            } catch (e: Exception) {
                throw IOException("Cannot load lottie from stream", e)
            }
        }
    }

    class LottieDrawableTranscoder : ResourceTranscoder<LottieComposition, LottieDrawable> {
        override fun transcode(toTranscode: Resource<LottieComposition>, options: Options):
                Resource<LottieDrawable> {
            // Every transcode builds a new LottieDrawable, so targets sharing one cached
            // composition do not share playback state.
            val composition = toTranscode.get()
            val drawable = LottieDrawable()
            drawable.composition = composition

            // Always loop
            drawable.repeatCount = ValueAnimator.INFINITE

            return SimpleResource(drawable)
        }
    }

    class SvgDecoder : ResourceDecoder<InputStream, SVG> {
        override fun handles(source: InputStream, options: Options): Boolean {
            return true
        }

        override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
            try {
                // Only SVGParseException is converted; other exceptions from the parser pass
                // through unchanged.
                val svg = SVG.getFromInputStream(source)
                return SimpleResource(svg)
            } catch (e: SVGParseException) {
                throw IOException("Cannot load SVG from stream", e)
            }
        }
    }

    class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
        override fun transcode(toTranscode: Resource<SVG>, options: Options):
                Resource<PictureDrawable> {
            val svg = toTranscode.get()
            // Renders at the SVG document's own size; the requested width and height are not used
            // here.
            val drawable = PictureDrawable(svg.renderToPicture())
            return SimpleResource(drawable)
        }
    }
}
