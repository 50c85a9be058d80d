/*
 * Loads images into views with Glide from strings, resource ids, bitmaps, drawables and SVG URLs.
 * Each loader builds a request, optionally adds a placeholder, circle crop or cache signature,
 * then calls into on the view. The overloads that take an ImageListener report success or failure
 * through it and still let Glide display the result. setDrawableFromImageUrl differs from the
 * rest: it decodes a bitmap and sets it as the view background instead of the image content.
 */
package com.lannotix.phoenix.extensions

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey

fun ImageView.loadImage(
        uri: String,
        placeHolder: Int,
        circleCrop: Boolean,
        signature: String? = null
) {
    val glide = Glide.with(context)
            .load(uri)
            .placeholder(placeHolder)

    when {
        // Both options are chained on one builder. The ObjectKey made from the signature becomes
        // part of the cache key, so a changed signature string forces a fresh load instead of
        // reusing a cached image.
        circleCrop && signature != null -> glide.circleCrop().signature(ObjectKey(signature))
        circleCrop -> glide.circleCrop()
        signature != null -> glide.signature(ObjectKey(signature))
        else -> glide
    }.into(this)
}

fun ImageView.loadImage(
        id: Int?,
        url: String?,
        placeHolder: Int? = null,
        circleCrop: Boolean = false
) {
    // The url wins when both are non-null; the id is loaded only when the url is null.
    val glide = if (url != null) Glide.with(context).load(url) else Glide.with(context).load(id)

    placeHolder?.let {
        glide.placeholder(it)
    }

    when {
        circleCrop -> glide.circleCrop()
        else -> glide
    }.into(this)
}

fun ImageView.loadImage(
        uri: Int,
        placeHolder: Int,
        circleCrop: Boolean
) {
    val glide = Glide.with(context)
            .load(uri)
            .placeholder(placeHolder)

    (if (circleCrop)
        glide.circleCrop()
    else
        glide).into(this)
}

fun ImageView.loadImage(
        uri: String?,
        placeHolder: Drawable?,
        circleCrop: Boolean,
        imageListener: ImageListener?
) {
    val glide = Glide.with(context)
            .load(uri)
            .placeholder(placeHolder)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                ): Boolean {
                    imageListener?.onSuccess()
                    // Returning false lets Glide carry on and set the drawable on the view;
                    // returning true would mean the listener had handled it.
                    return false
                }

                override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                ): Boolean {
                    imageListener?.onFailure()
                    // Returning false keeps Glide's default failure handling, so the target still
                    // gets its failure callback.
                    return false
                }
            })


    (if (circleCrop)
        glide.circleCrop()
    else
        glide).into(this)
}

/**
 * Follows the same listener flow as the string overload above, but the source is a bitmap and
 * there is no circle crop.
 */
fun ImageView.loadImageFromBitmap(
        bitmap: Bitmap?,
        placeHolder: Drawable?,
        imageListener: ImageListener?
) {
    Glide.with(context)
            .load(bitmap)
            .placeholder(placeHolder)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                ): Boolean {
                    imageListener?.onSuccess()
                    return false
                }

                override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                ): Boolean {
                    imageListener?.onFailure()
                    return false
                }
            })
            .into(this)
}

fun ImageView.loadImageFromDrawable(
        drawable: Drawable?,
        placeHolder: Int? = null,
        circleCrop: Boolean
) {
    // The let branch adds the placeholder. With a null placeholder, the elvis falls back to a
    // plain load of the drawable.
    val glide = placeHolder?.let { placeHolderEmulation ->
        Glide.with(context)
                .load(drawable)
                .placeholder(placeHolderEmulation)
    } ?: Glide.with(context).load(drawable)
    (if (circleCrop)
        glide.circleCrop()
    else
        glide).into(this)
}

/**
 * Asks Glide for a PictureDrawable instead of the default drawable, so this works only if Glide
 * has a decoder that turns the URL's data into a PictureDrawable.
 */
fun ImageView.loadSvgUrl(placeHolder: Int, svgURL: String) {
    Glide.with(context)
            .`as`(PictureDrawable::class.java)
            .placeholder(placeHolder)
            .load(svgURL)
            .into(this)
}

/**
 * Uses the same placeholder for the loading, error and null-model states. A custom target is
 * needed because the bitmap becomes the background of any View rather than ImageView content.
 */
fun View.setDrawableFromImageUrl(imageUrl: String, placeHolder: Int) {
    Glide.with(context)
            .asBitmap()
            .placeholder(placeHolder)
            .error(placeHolder)
            .fallback(placeHolder)
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Wraps the bitmap with the view's resources so the drawable takes the display
                    // density.
                    this@setDrawableFromImageUrl.background = BitmapDrawable(context.resources, resource)
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    // Shows the placeholder as the background while the request runs.
                    this@setDrawableFromImageUrl.background = placeholder
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // On failure Glide passes the error drawable, which here is the same
                    // placeholder.
                    this@setDrawableFromImageUrl.background = errorDrawable
                }

                // Left empty, so clearing the request does not reset the background.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
}
