package com.lannotix.etx

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.lannotix.callback.ImageListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/** Loads image url into this [ImageView]. */
fun ImageView.loadCircularImage(imageUrl: String, placeHolder: Int, isCircular: Boolean) {
    val builder = Glide.with(this.context)
            .load(imageUrl)
            .placeholder(placeHolder)
    // circleCrop is added only when isCircular is true. Otherwise Glide picks its transformation
    // from the view's scale type.
    if (isCircular) {
        builder.circleCrop().into(this)
    } else {
        builder.into(this)
    }
}

/** Loads drawable into this [ImageView]. */
fun ImageView.loadDrawable(drawable: Drawable?) {
    // placeholder(0) means no placeholder resource is shown while the drawable loads.
    Glide.with(context)
            .load(drawable)
            .placeholder(0)
            .into(this)
}

/** Loads image url into [imageView]. */
fun loadImage(imageUrl: String?, imageView: ImageView, listener: ImageListener) = loadImage(imageUrl, imageView, buildRequestOptions(null, null), listener)

/** Loads image url into [imageView]. */
fun loadImage(imageUrl: String?, imageView: ImageView) = loadImage(imageUrl, imageView, buildRequestOptions(null, null), null)

/** Loads image url into [imageView]. */
private fun loadImage(imageUrl: String?, imageView: ImageView, requestOptions: RequestOptions, imageListener: ImageListener?) {
    // These options are applied to this request only, so the options built by each public
    // overload apply to this load.
    Glide.with(imageView.context)
            .load(imageUrl)
            .apply(requestOptions)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    imageListener?.onImageError()
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    imageListener?.onImageReady()
                    return false
                }
            })
            .into(imageView)
}

/** Loads only the placeholder into this [ImageView]. */
fun ImageView.loadPlaceholder(placeholderResource: Int?) = loadImage(null, this, buildRequestOptions(placeholderResource, null), null)

/** Loads image url into [imageView]. */
fun loadImageWithPlaceholder(imageUrl: String?, imageView: ImageView, placeholderResource: Int?) = loadImage(imageUrl, imageView, buildRequestOptions(placeholderResource, null), null)

/** Loads image url into [imageView]. */
fun loadImageWithPlaceholder(imageUrl: String?, imageView: ImageView, placeholderResource: Int?, imageListener: ImageListener) = loadImage(imageUrl, imageView, buildRequestOptions(placeholderResource, null), imageListener)

/** Loads image url into [imageView]. */
fun loadImageWithSize(imageUrl: String?, imageView: ImageView, placeholderResource: Int?, errorResource: Int?) = loadImage(imageUrl, imageView, buildRequestOptions(placeholderResource, errorResource), null)

/**
 * centerCrop and dontAnimate are applied on every call. A null resource argument leaves that
 * option untouched.
 */
private fun buildRequestOptions(placeholderResource: Int?, errorResource: Int?): RequestOptions = RequestOptions().apply {
    centerCrop()
    placeholderResource?.apply { placeholder(this) }
    errorResource?.apply { error(this) }
    dontAnimate()
}
