/*
 * Renders chat media: a full-width image or video-thumbnail box, looping GIFs, Lottie animations
 * and sticker images. For videos, AutoSizeImage first checks a process-wide LRU cache of
 * thumbnails keyed by URL. On a miss it decodes a frame on the IO dispatcher with
 * MediaMetadataRetriever and stores it. For images it fetches once with Coil only to measure the
 * aspect ratio, then shows the image with AsyncImage. LoadStickerComposable chooses between
 * Lottie, the Glide GIF view and a Coil image from its type string.
 */
package com.lannotix.chat.ui.compose

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.LruCache
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.helpers.AppHelpers
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.lannotix.chat.R
import com.lannotix.phoenix.models.DesignTokens
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shared by every AutoSizeImage in the process; since sizeOf is not overridden each bitmap counts
 * as one, so at most 50 thumbnails are kept and the least recently used is evicted first.
 */
val thumbnailCache = object : LruCache<String, Bitmap>(50) {}

@Composable
fun AutoSizeImage(
    imageUrl: String,
    rounded: Boolean = false,
    clickable: Boolean = false,
    showPlayIcon: Boolean = true
) {
    // Starts at 1 so the box is square until a measured ratio arrives; the video path never
    // changes it, so thumbnails always sit in a square box, cropped to fill it.
    var aspectRatio by remember { mutableFloatStateOf(1f) }
    var thumbnail by remember { mutableStateOf<Bitmap?>(null) }
    var loading by remember { mutableStateOf(true) }
    val context = LocalContext.current
    // Keyed on imageUrl only: a new URL cancels and restarts the load, while a change to clickable
    // alone does not rerun it.
    LaunchedEffect(imageUrl) {
        loading = true
        // clickable selects the video path, where the URL is read as a video source rather than an
        // image.
        if (clickable) {
            // Step 1: Try to get cached thumbnail
            val cachedThumbnail = getCachedThumbnail(imageUrl)
            if (cachedThumbnail != null) {
                thumbnail = cachedThumbnail
                loading = false
                // A cache hit returns early, so loading must be cleared here; the reset at the end
                // of the effect is skipped.
                return@LaunchedEffect
            }
            //  Extract a frame from the video
            val extractedFrame = getVideoFrame(imageUrl)
            // A null frame leaves thumbnail null and caches nothing, so the next run for this URL
            // tries to decode again, and the UI falls through to the AsyncImage branch.
            extractedFrame?.let {
                cacheThumbnail(imageUrl, it)
                thumbnail = it
            }
        } else {
            // Compute the aspect ratio from the loaded image
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .allowHardware(false)
                .diskCachePolicy(CachePolicy.ENABLED)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .build()

            val loader = coil.Coil.imageLoader(context)
            val result = loader.execute(request)

            if (result is SuccessResult) {
                val drawable = result.drawable
                // Width over height of the decoded drawable; for example 1200 by 800 gives 1.5, so
                // the box is two thirds as tall as it is wide. On a failed result the ratio stays
                // 1.
                aspectRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
            }
        }
        loading = false
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio)
            .clip(RoundedCornerShape(
                topStart = 8.dp,
                topEnd = 8.dp,
                bottomStart = if (rounded) 0.dp else 8.dp,
                bottomEnd = if (rounded) 0.dp else 8.dp
            )),
        contentAlignment = Alignment.Center
    ) {
        if (loading) {
            // **Show Circular Progress Indicator while Loading**
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                color = AppHelpers.getSecondaryColor(DesignTokens)
            )
        } else {
            // Both checks are needed: a clickable item whose frame could not be extracted falls
            // through to the image request below, using the video URL.
            if (clickable && thumbnail != null) {
                Image(
                    bitmap = thumbnail!!.asImageBitmap(),
                    contentDescription = "Video Thumbnail",
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                )
                // Play icon
                if (showPlayIcon) {
                    // Dims the whole thumbnail with 30% black before drawing the white play badge
                    // on top.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.3f)),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .size(50.dp)
                                .background(Color.White.copy(alpha = 0.8f), shape = CircleShape)
                                .padding(10.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter = painterResource(id = android.R.drawable.ic_media_play),
                                contentDescription = "Play Button",
                                modifier = Modifier.size(30.dp),
                                tint = Color.Black
                            )
                        }
                    }
                }
            } else {
                // **Show the image with Fit mode**
                val request = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .crossfade(true)
                    .placeholder(R.drawable.ic_placeholder_image)
                    .error(R.drawable.ic_placeholder_image)
                    .build()
                // Memory and disk caching are enabled in both this request and the measuring one
                // in the effect, so this load can be served from what the effect already fetched.
                // The placeholder also stands in on error.
                AsyncImage(
                    model = request,
                    contentDescription = "Loaded Image",
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Fit
                )


            }
        }
    }
}

@Composable
fun GlideGifImage(url: String, contentDescription: String?, modifier: Modifier = Modifier) {
    // A semantics description is set only when one is given; null leaves the view without one.
    val glideModifier = modifier.semantics {
        contentDescription?.let { this.contentDescription = it }
    }

    AndroidView(
        factory = { ctx ->
            ImageView(ctx).apply {
                // The Glide load runs inside factory, which is invoked when the ImageView is
                // created; with no update block, a later url for the same view is not loaded.
                Glide.with(ctx)
                    .asGif()
                    .load(url)
                    .listener(GlideGifRequestListener())
                    .into(this)
            }
        },
        modifier = glideModifier
    )

}

@Composable
fun LoadStickerComposable(triple: Triple<String, Float, Float>?, type:String) {
    val modifier = Modifier
        .size(130.dp, 130.dp)
        .clip(RoundedCornerShape(8.dp))
    // A null triple or an empty first element renders nothing; only the first element, the URL, is
    // read.
    triple?.let {
        if (it.first.isNotEmpty()) {
            // type is matched case-insensitively: json goes to Lottie, gif goes to Glide, and
            // anything else is loaded as a Coil image.
            if (type.equals("json", ignoreCase = true)) {
                // 👉 Handle Lottie
                LottieAnimationComposable(animationUrl = it.first)
            } else if (type.equals("gif", ignoreCase = true)) {
                // Uses its own 130dp size with 12dp corners instead of the shared 8dp modifier.
                GlideGifImage(
                    url = it.first,
                    contentDescription = "Bam GIF",
                    modifier = Modifier.size(130.dp).clip(RoundedCornerShape(12.dp))
                )

            } else {
                // 👉 Handle Image
                AsyncImage(
                    model = it.first,
                    contentDescription = "Chat Sticker",
                    modifier = modifier,
                    placeholder = painterResource(R.drawable.ic_placeholder_image),
                    error = painterResource(R.drawable.ic_placeholder_image),
                    contentScale = ContentScale.Fit
                )

            }
        }


    }
}

@Composable
fun LottieAnimationComposable(animationUrl: String) {

    // The composition state stays null until the URL is downloaded and parsed, and LottieAnimation
    // draws nothing until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Url(animationUrl) // Loads from URL
    )
    LottieAnimation(
        composition = composition
    )
}

fun cacheThumbnail(videoUrl: String, thumbnail: Bitmap) {
    thumbnailCache.put(videoUrl, thumbnail)
}

fun getCachedThumbnail(videoUrl: String): Bitmap? {
    return thumbnailCache.get(videoUrl)
}

suspend fun getVideoFrame(videoUrl: String): Bitmap? {
    // Decoding runs on the IO dispatcher so the network read and frame decode stay off the
    // caller's thread; any exception is printed and turned into null.
    return withContext(Dispatchers.IO) {
        try {
            val retriever = MediaMetadataRetriever()
            try {
                // The header-map overload is the one that accepts http and https URLs as well as
                // local paths; the empty map sends no extra headers.
                retriever.setDataSource(videoUrl, HashMap())
                // The time is in microseconds, so this asks for the frame nearest one second in.
                // OPTION_CLOSEST may return a non-key frame, and the call yields null if no frame
                // is found.
                retriever.getFrameAtTime(1_000_000L, MediaMetadataRetriever.OPTION_CLOSEST)
            } finally {
                // Released in finally so the native retriever is freed whether decoding succeeds
                // or throws.
                retriever.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
