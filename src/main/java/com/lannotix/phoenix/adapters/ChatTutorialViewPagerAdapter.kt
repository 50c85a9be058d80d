/*
 * Feeds a paged carousel of CarouselsData entries. setList hands each list to an AsyncListDiffer,
 * which diffs it off the main thread and then updates the adapter, and getCount and onBindVH both
 * read the differ's current list. onCreateVH inflates one carousel item binding per page, and the
 * inner holder refills its image, caption and description on every bind. The image source is
 * chosen by URL suffix: ".json" loads as a Lottie drawable, ".gif" as an animated GIF with a
 * stroke, and anything else goes through loadImage, while a null URL shows the placeholder
 * drawable.
 */
package com.lannotix.phoenix.adapters

import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixItemCarouselsBinding
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.models.CarouselsData
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * placeHolderDrawable is shown for entries without an image URL, and as the Glide placeholder
 * while JSON and GIF images load.
 */
class ChatTutorialViewPagerAdapter(
    val placeHolderDrawable: Drawable?,
) :
    IndicatorViewPagerAdapter() {

    /**
     * The differ keeps the previously submitted list, so submitting the same list instance again
     * after changing it in place produces no update.
     */
    private val differ =
        AsyncListDiffer(
            this,
            DIFF_CALLBACK,
        )

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CarouselsData>() {
            override fun areItemsTheSame(oldItem: CarouselsData, newItem: CarouselsData): Boolean {
                // Entries with the same id count as the same page, so a changed caption keeps its
                // position and is rebound rather than removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CarouselsData,
                newItem: CarouselsData,
            ): Boolean {
                // Relies on CarouselsData's equals, so whatever it compares decides whether a page
                // with an unchanged id is rebound.
                return oldItem == newItem
            }
        }
    }

    /**
     * While a new submission is still being diffed, this is the size of the previous list.
     */
    override fun getCount(): Int = differ.currentList.size

    /**
     * The cast holds because onCreateVH always returns an InfiniteRecyclerViewHolder.
     */
    override fun onBindVH(holder: ViewHolder, position: Int) {
        (holder as InfiniteRecyclerViewHolder).bind(differ.currentList[position])
    }


    override fun onCreateVH(parent: ViewGroup, viewType: Int): ViewHolder {
        return InfiniteRecyclerViewHolder(
            PhoenixItemCarouselsBinding.inflate(
                LayoutInflater.from(
                    parent.context,
                ),
                parent,
                false,
            ),
        )
    }

    /**
     * The diff runs in the background, and the new list becomes current only when it finishes, so
     * getCount straight after this call can still return the old size.
     */
    fun setList(originalList: List<CarouselsData>) {
        differ.submitList(
            originalList,
        )
    }

    /**
     * Each bind resets every view it touches, because holders are reused across pages and would
     * otherwise keep the visibility, sizes or images of an earlier entry.
     */
    inner class InfiniteRecyclerViewHolder(private val binding: PhoenixItemCarouselsBinding) :
        ViewHolder(binding) {
        fun bind(
            carouselsData: CarouselsData,
        ) {
            // The shorter side of the display, so text sizes stay the same on rotation. For
            // example, 1080x2400 gives 1080.
            val shorterSide = Resources.getSystem().displayMetrics.run {
                Math.min(widthPixels, heightPixels)
            }

            with(binding) {
                // Clears the labels on every bind, so a reused page shows none.
                labels.setList(
                    emptyList(),
                )
                with(pagerImage) {
                    visibility = View.VISIBLE
                    // A null imageHeight becomes 0, which ConstraintLayout treats as a
                    // match-constraint size rather than a fixed pixel height.
                    updateLayoutParams<ConstraintLayout.LayoutParams> {
                        val paddingValue =
                            pagerImage.convertDpToPixel(4F)
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        this.height = carouselsData.imageHeight ?: 0
                        // scaleType and setPadding resolve to the ImageView through the outer with
                        // block, giving 4dp padding at the sides and 16dp at the top and bottom.
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        setPadding(
                            paddingValue.toInt(),
                            convertDpToPixel(16F).toInt(),
                            paddingValue.toInt(),
                            convertDpToPixel(16F).toInt()
                        )
                    }
                    // Clears any stroke left over from a GIF bind, since only the GIF branch sets
                    // one.
                    strokeWidth = 0F
                    // With no URL no request is made, so the placeholder is set directly instead
                    // of through Glide.
                    if (carouselsData.imageUrl == null) {
                        setImageDrawable(placeHolderDrawable)
                    }
                    carouselsData.imageUrl?.let { url ->
                        when {
                            // The suffix checks are case-sensitive, so a URL ending in ".JSON", or
                            // one with a query string after ".gif", falls through to loadImage.
                            url.endsWith(".json") -> {
                                Glide.with(itemView.context)
                                    .`as`(LottieDrawable::class.java)
                                    .load(url)
                                    .apply(RequestOptions.bitmapTransform(RoundedCorners(40))) // Apply rounded corners
                                    .placeholder(placeHolderDrawable)
                                    .into(this@with)
                            }
                            url.endsWith(".gif") -> {
                                // Only GIF pages get a stroke, 4 wide, in the phoenix_color_D9DBE0
                                // colour.
                                setAvatarStroke(4F)
                                setStrokeColorResource(R.color.phoenix_color_D9DBE0)
                                Glide.with(itemView.context)
                                    .asGif()
                                    .load(url)
                                    .placeholder(placeHolderDrawable)
                                    .listener(object : RequestListener<GifDrawable> {
                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<GifDrawable>,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            // Returning false leaves Glide's normal failure
                                            // handling on the target in place.
                                            return false
                                        }

                                        override fun onResourceReady(
                                            resource: GifDrawable,
                                            model: Any,
                                            target: Target<GifDrawable>?,
                                            dataSource: DataSource,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            // Resizes the view to the GIF's intrinsic pixel size,
                                            // replacing the MATCH_PARENT width and imageHeight set
                                            // above; returning false lets Glide still put the
                                            // drawable into the view.
                                            binding.pagerImage.layoutParams.height = resource?.intrinsicHeight ?: 0
                                            binding.pagerImage.layoutParams.width = resource?.intrinsicWidth ?: 0
                                            return false
                                        }
                                    })
                                    .into(this@with)
                            }
                            else -> {
                                // All other URLs go through the loadImage extension with the
                                // arguments 0 and false.
                                loadImage(url, 0, false)
                            }
                        }
                    }
                }
                with(pagerDescription) {
                    visibility = View.VISIBLE
                    setTypeface(Typeface.DEFAULT_BOLD)
                    // textSize is in sp, so a shorter side of 1080 gives 1080 / 55, about 19.6sp,
                    // for the caption.
                    textSize =
                        shorterSide.toFloat() / 55F
                    text = carouselsData.caption

                    updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // Sets a 16dp top margin between the caption and the image.
                        setMargins(0, convertDpToPixel(16F).toInt(), 0, 0)
                    }
                    setPadding(0, 0, 0, 0)
                }
                with(pagerLabel) {
                    visibility = View.VISIBLE
                    // A shorter side of 1080 gives 1080 / 70, about 15.4sp, for the description.
                    textSize =
                        shorterSide.toFloat() / 70F
                    maxLines = 2
                    // Descriptions longer than two lines are cut at the end with an ellipsis.
                    ellipsize = TextUtils.TruncateAt.END
                    text = carouselsData.description
                    setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.phoenix_color_4C4C50,
                        ),
                    )

                    updateLayoutParams<ConstraintLayout.LayoutParams> {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        // Sets margins of 16dp above and 8dp below, and the padding that follows
                        // adds another 16dp inside the bottom edge.
                        setMargins(
                            0,
                            convertDpToPixel(16F).toInt(),
                            0,
                            convertDpToPixel(8F).toInt(),
                        )
                    }
                    setPadding(
                        0,
                        0,
                        0,
                        convertDpToPixel(16F).toInt(),
                    )
                }
            }
        }
    }
}
