package com.lannotix.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.lannotix.core.R
import com.lannotix.core.glide.ScaleTransformation
import com.lannotix.core.ui.image.ImageListener
import com.lannotix.core.ui.image.RoundedCornersTransformation
import com.lannotix.phoenix.utils.TextDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.io.File

/**
 * To load images from a url, we are defaulting the placeholder drawable to be able to use to image loading indicator as place holders too
 *
 * @param uri the url to load
 * @param placeHolder the place holder to be used by Glide while loading an image
 * @param circleCrop true to circular crop the image, false no crop (default)
 * @param fitCenter fit the image to the center of the view
 * */
fun ImageView.loadImage(
    uri: String,
    @DrawableRes placeHolder: Int,
    circleCrop: Boolean,
    fitCenter: Boolean = false
) {

    // Glide ties the request to this view's context lifecycle; the placeholder also serves as the
    // loading indicator.
    val glideBuilder = Glide.with(context)
        .load(uri)
        .placeholder(placeHolder)

    if (circleCrop) {
        glideBuilder.circleCrop()
    }

    // In Glide each transformation call replaces the previous one, so with both flags fitCenter is
    // the one applied.
    if (fitCenter) {
        glideBuilder.fitCenter()
    }

    glideBuilder.into(this)
}

/**
 * To load images from a url, we are defaulting the placeholder drawable to be able to use to image loading indicator as place holders too
 *
 * @param uri the url to load
 * @param placeHolder the place holder to be used by Glide while loading an image
 * @param circleCrop true to circular crop the image, false to not
 * */


fun ImageView.loadImage(
    uri: String,
    placeHolder: Drawable?,
    circleCrop: Boolean
) {

    val glideBuilder = Glide.with(context)
        .load(uri)
        .placeholder(placeHolder)

    if (circleCrop) {
        glideBuilder.circleCrop()
    }

    glideBuilder.into(this)

}

/**
 * In glide centerCrop : scales the image uniformly so at least one axis fits within the target bounds and crops the extra
 * fitCenter : scaling the image uniformly (maintaining the image's aspect ratio)so that both dimensions (width and height) of the image will be equal to or less than the corresponding dimension of the view
 * */
fun loadImage(url: String?, imageView: ImageView, requestOptions : RequestOptions, imageListener: ImageListener?) {
    // Both callbacks return false, so Glide still sets the image or error drawable on the view
    // itself.
    Glide.with(imageView.context).load(url).apply(requestOptions).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            imageListener?.onFailure()
            return false
        }
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            imageListener?.onSuccess()
            return false
        }
    })
        .into(imageView)
}

fun loadImageView(url: String?, imageView: ImageView) {
    // No crop, placeholder, error drawable or fitCenter.
    val requestOptions = getRequestOption(false,null,null,false)
    loadImage(url, imageView, requestOptions, null)
}

fun ImageView.asyncLoadImagePreservingAspectRatio(
    file: File,
    @DrawableRes placeHolder: Int,
    maxWidth: Float,
    maxHeight: Float
) {
    // asBitmap lets the transformation work on a Bitmap; fallback covers a null model, error a
    // failed load, placeholder the wait.
    Glide.with(context)
        .asBitmap()
        .load(file)
        .fallback(placeHolder)
        .error(placeHolder)
        .placeholder(placeHolder)
        .transform(ScaleTransformation(maxWidth, maxHeight))
        .into(this)

}

fun ImageView.getInitialDrawable(context: Context,name: String,fontSize: Int?) {
    val circularDrawable = TextDrawable.Builder()
        .beginConfig()
        .fontSize(fontSize ?: 100)
        ?.textColor(context.getColorCompat(R.color.grayColor))
        ?.toUpperCase()
        ?.endConfig()
        ?.buildRound(name, context.getColorCompat(R.color.color_D9DBE0))
    this.setImageDrawable(circularDrawable?.current)
}

//Get custom glide request option with few request values to use
fun getRequestOption(
    centerCrop: Boolean,
    placeHolder: Int?,
    error: Int?,
    fitCenter: Boolean,
    circleCrop : Boolean? = null,
    placeHolderDrawable: TextDrawable? = null
): RequestOptions {
    val requestOption = RequestOptions()
    // In Glide a later transformation replaces an earlier one, so fitCenter below, when requested,
    // is what takes effect.
    if (centerCrop) {
        requestOption.centerCrop()
    }

    if (placeHolder != null) {
        requestOption.placeholder(placeHolder)
    }

    // Set after the resource id, so the drawable wins when both are given.
    if (placeHolderDrawable != null) {
        requestOption.placeholder(placeHolderDrawable)
    }

    if (error != null) {
        requestOption.error(error)
    }
    if (fitCenter) {
        requestOption.fitCenter()
    }

    // A true value turns circle crop on and replaces fitCenter.
    if(circleCrop == true) {
        requestOption.circleCrop()
    }
    return requestOption
}

fun ImageView.loadImageFromBitmap(
    bitmap: Bitmap?,
    @DrawableRes placeHolder: Int,
    circleCrop: Boolean,
    fitCenter: Boolean = false
) {

    val glideBuilder = Glide.with(context)
        .load(bitmap)
        .placeholder(placeHolder)

    if (circleCrop) {
        glideBuilder.circleCrop()
    }

    if (fitCenter) {
        glideBuilder.fitCenter()
    }

    glideBuilder.into(this)
}

fun ImageView.loadImageFromDrawable(drawable: Drawable?, @DrawableRes placeHolder: Int, circleCrop: Boolean) {
    // The drawable goes through Glide, so placeholder and circle crop apply to it as to a url.
    Glide.with(context)
        .load(drawable)
        .placeholder(placeHolder)
        .apply {
            if (circleCrop) {
                circleCrop()
            }
        }
        .into(this)
}

fun ImageView.loadImageGif(url: String) {
    Glide.with(context)
        .asGif()
        .load(url)
        .into(this)
}

/**
 * Rounded corners and the border come from one bitmap transformation.
 */
fun ImageView.loadImageRoundCornerWithBorder(context: Context, url: String, @DrawableRes placeHolder: Int,
                                             borderColor: String) {
    Glide.with(context)
        .load(url)
        .placeholder(placeHolder)
        .apply(
            RequestOptions.bitmapTransform(
                RoundedCornersTransformation(context, 8, 4, borderColor, 1)
            )
        ).into(this)
}

/**
 * to load images from a url, we are defaulting the placeholder drawable to be
 * able to use to image loading indicator as place holders too
 */
fun ImageView.loadImageWithTextPlaceHolder(
    name: String?,
    imageUrl: String?,
    placeHolder: Drawable?,
    textColor: Int,
    backgroundColor: Int,
    bold: Boolean = false,
    textSize: Int? = null
) {
    // The dimension resource is read in pixels, not sp.
    val fontSize = textSize ?: resources.getDimensionPixelSize(R.dimen.sp_16)
    var textDrawablePlaceholder = placeHolder
    // A null or blank name keeps the given placeholder; otherwise only the first character is
    // drawn.
    if (!name.isNullOrBlank()) {
        val textDrawable = TextDrawable.Builder()
            .beginConfig()
            .fontSize(fontSize)
            ?.textColor(textColor)
            ?.toUpperCase()
            // bold is set on the builder before endConfig, so the built drawable uses it.
            if (bold) {
                textDrawable?.bold()
            }
        textDrawablePlaceholder = textDrawable?.endConfig()?.buildRound(
            name[0].toString(),
            backgroundColor
        )
    }

    // A null url starts no load; the view shows the placeholder instead.
    if (imageUrl != null)
        this.loadImageWithoutCacheWithDrawablePlaceholder(
            imageUrl,
            textDrawablePlaceholder,
            true
        )
    else {
        Glide.with(context).clear(this)
        setImageDrawable(textDrawablePlaceholder)
    }
}

/**
 * This method will used to load the Image without storing it in the Cache for the transient images which will be updated frequently
 * @param uri : Image url
 * @param placeHolder : Temporary place holder used to display while loading image from the url
 * @param circleCrop : True if image to be view as ciricular image
 * */
fun ImageView.loadImageWithoutCache(uri: String, @DrawableRes placeHolder: Int, circleCrop: Boolean) {
    // Skips both disk and memory cache, so every call fetches the url again.
    val glideBuilder = Glide.with(context)
        .load(uri)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .placeholder(placeHolder)

    if (circleCrop)
        glideBuilder.circleCrop()

    glideBuilder.into(this)
}

/**
 * This method will used to load the Image without storing it in the Cache for the transient images which will be updated frequently
 * @param uri : Image url
 * @param placeHolder : Temporary place holder used to display while loading image from the url
 * @param circleCrop : True if image to be view as ciricular image
 * */
fun ImageView.loadImageWithoutCacheWithDrawablePlaceholder(uri: String, placeHolder: Drawable?, circleCrop: Boolean) {
    // Same as loadImageWithoutCache, but takes a Drawable placeholder such as a TextDrawable.
    val glideBuilder = Glide.with(context)
        .load(uri)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .placeholder(placeHolder)

    if (circleCrop)
        glideBuilder.circleCrop()

    glideBuilder.into(this)
}

fun loadImageView(url: String?, imageView: ImageView, placeHolder: Int) {
    loadImage(url, imageView, getRequestOption(false, placeHolder, null, false), null)
}

fun String?.loadImageView(imageView: ImageView, placeHolder: Int? = null, failureCallback: ImageListener? = null) {
    loadImage(this, imageView, getRequestOption(false, placeHolder, null, false), failureCallback)
}
