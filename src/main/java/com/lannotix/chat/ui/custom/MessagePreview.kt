/*
 * Base layout for chat media previews: subclasses supply the image view and optional placeholder
 * and post-load layouts, and this class sizes itself and switches which of them is visible. Each
 * loader fits the media into a square bound with computeFittedSize and writes the result into
 * layoutParams before starting the load. loadImage then resizes again to the bitmap once it
 * arrives. Because layoutParams and parent are used directly, the view must already sit in a
 * parent before a loader runs.
 */
package com.lannotix.chat.ui.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.chat.R
import com.lannotix.core.glide.ScaleTransformation
import com.lannotix.core.utils.asyncLoadImagePreservingAspectRatio
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.invisibile
import com.lannotix.core.utils.show
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

abstract class MessagePreview @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet,
    defStyle: Int
): ConstraintLayout(context, attributes, defStyle) {

    abstract val imageView: ImageView
    abstract val placeholderLayout: ViewGroup?
    abstract val postLoadLayout: ViewGroup?

    private fun getImageMaxDimension(): Float {
        // Returns 80% of the window width in pixels, so 1080 px gives 864f. API 30 and later read
        // the current window bounds; older versions read the default display's metrics.
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        return screenWidth * 0.8f
    }

    /**
     * A null previewInfo leaves only the placeholder showing. Otherwise first is the Glide model,
     * and second and third are the expected width and height, used to reserve space before the
     * download finishes.
     */
    open fun loadImage(previewInfo: Triple<String?, Float, Float>?) {
        if (previewInfo == null) {
            imageView.hide()
            placeholderLayout?.show()
            postLoadLayout?.hide()
            return
        }
        val maxDimension = getImageMaxDimension()
        val previewSize = computeFittedSize(
            previewInfo.second,
            previewInfo.third,
            maxDimension
        )

        // parent.requestLayout makes the container measure the new fitted size as well.
        layoutParams.width = previewSize.first.toInt()
        layoutParams.height = previewSize.second.toInt()
        requestLayout()
        invalidate()
        parent.requestLayout()

        placeholderLayout?.show()
        postLoadLayout?.invisibile()
        imageView.invisibile()
        Glide.with(imageView.context)
            .asBitmap()
            .load(previewInfo.first)
            .transform(ScaleTransformation(maxDimension, maxDimension))
            .listener(object : RequestListener<Bitmap> {
                // On failure the placeholder stays and the image is hidden. Returning false lets
                // Glide carry on with its own error handling for the target.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    placeholderLayout?.show()
                    postLoadLayout?.hide()
                    imageView.hide()
                    parent.requestLayout()
                    return false
                }

                // Replaces the fitted estimate with the size of the transformed bitmap. Returning
                // false lets Glide set it into imageView.
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    placeholderLayout?.hide()
                    postLoadLayout?.show()
                    imageView.show()
                    layoutParams.width = resource?.width ?: 0
                    layoutParams.height = resource?.height ?: 0
                    requestLayout()
                    invalidate()
                    parent.requestLayout()
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * inJustDecodeBounds reads only the header dimensions, so no pixels are allocated. If the file
     * cannot be decoded, both dimensions are -1, their ratio is 1, and the view becomes a
     * maxDimension square.
     */
    fun loadLocalImage(file: File, placeholder: Int) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, options)

        val maxDimension = getImageMaxDimension()
        val previewSize = computeFittedSize(
            options.outWidth.toFloat(),
            options.outHeight.toFloat(),
            maxDimension
        )

        layoutParams.width = previewSize.first.toInt()
        layoutParams.height = previewSize.second.toInt()
        requestLayout()
        invalidate()

        placeholderLayout?.hide()
        imageView.show()
        imageView.asyncLoadImagePreservingAspectRatio(
            file,
            placeholder,
            maxDimension,
            maxDimension
        )
        postLoadLayout?.show()
    }

    /**
     * Unlike loadImage, the bound comes from the caller, and the views switch to the loaded state
     * at once while a drawable placeholder covers the download.
     */
    fun loadStickers(previewInfo: Triple<String?, Float, Float>?, maxDimension: Float, type: String?) {
        if (previewInfo == null) {
            imageView.hide()
            placeholderLayout?.show()
            postLoadLayout?.hide()
            return
        }
        val previewSize = computeFittedSize(
            previewInfo.second,
            previewInfo.third,
            maxDimension
        )

        layoutParams.width = previewSize.first.toInt()
        layoutParams.height = previewSize.second.toInt()
        requestLayout()
        invalidate()
        parent.requestLayout()

        placeholderLayout?.hide()
        postLoadLayout?.show()
        imageView.show()
        // type is matched by substring and json is tested first. So application/json uses the
        // Lottie decoder, image/gif the GIF one, and anything else, including null, a bitmap.
        if (type != null && type.contains("json")) {
            Glide.with(imageView.context)
                .`as`(LottieDrawable::class.java)
                .load(previewInfo.first)
                .placeholder(R.drawable.ic_placeholder_image)
                .into(imageView)
        } else if (type != null && type.contains("gif")) {
            Glide.with(imageView.context)
                .asGif()
                .load(previewInfo.first)
                .placeholder(R.drawable.ic_placeholder_image)
                .into(imageView)
        } else {
            Glide.with(imageView.context)
                .asBitmap()
                .load(previewInfo.first)
                .placeholder(R.drawable.ic_placeholder_image)
                .into(imageView)
        }
    }

    /**
     * Listeners go to the inner views rather than this layout, so a tap on whichever one is
     * visible reaches them.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        imageView.setOnClickListener(listener)
        placeholderLayout?.setOnClickListener(listener)
        postLoadLayout?.setOnClickListener(listener)
    }

    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        imageView.setOnLongClickListener(listener)
        placeholderLayout?.setOnLongClickListener(listener)
        postLoadLayout?.setOnLongClickListener(listener)
    }

    companion object {
        /**
         * Fits width by height into a constraint-sized square while keeping the ratio: 1600 by 900
         * in 800 gives 800 by 450, and 900 by 1600 gives 450 by 800. A NaN ratio from 0 by 0 fails
         * both tests and yields the full square.
         */
        private fun computeFittedSize(width: Float, height: Float, constraint: Float): Pair<Float, Float> {
            val aspectRatio = width / height
            return if (aspectRatio > 1.0f) Pair(constraint, constraint / aspectRatio)
            else if (aspectRatio < 1.0f) Pair(constraint * aspectRatio, constraint)
            else Pair(constraint, constraint)
        }
    }
}
