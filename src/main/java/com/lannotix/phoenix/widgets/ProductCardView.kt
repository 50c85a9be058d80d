/*
 * Shows a product card in a ConstraintLayout, filling its image, labels, title, rating, price and
 * social rows from a ProductCardItem. When the view is inflated from XML, init reads the styled
 * attributes into a ProductCardItem and passes it to setData, which code can also call directly.
 * setData first sets the image and shows or hides widget groups by lob. Later steps check those
 * groups' isVisible, so the order of its steps matters. When an original price is present,
 * playAnimation grows a strike line over the old price, then shrinks and moves the price block and
 * plays confetti. The item's isAnimationAlreadyPlayed flag keeps this from running twice.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.URLUtil
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getBooleanOrThrow
import androidx.core.view.isVisible
import androidx.core.view.marginStart
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.ProductCardsViewListener
import com.lannotix.phoenix.components.ChipView
import com.lannotix.phoenix.components.FavouriteData
import com.lannotix.phoenix.components.FavouriteView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.databinding.PhoenixViewProductCardBinding
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.dp
import com.lannotix.phoenix.extensions.gone
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.px
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setMargin
import com.lannotix.phoenix.extensions.setWidth
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.extensions.sp
import com.lannotix.phoenix.extensions.visible
import com.lannotix.phoenix.extensions.getDrawableCompat
import com.lannotix.phoenix.models.LabelModel
import com.lannotix.phoenix.utils.calcWidthSize

class ProductCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this as the parent and attached at once, so every child view exists before
     * init reads attributes and calls setData.
     */
    private val binding: PhoenixViewProductCardBinding =
        PhoenixViewProductCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Any exception in attribute parsing or setData is passed to Phoenix.exceptionListener, if one
     * is set, and not rethrown. In that case the card keeps whatever state it reached before the
     * failure.
     */
    init {
        tag = "ProductCardView"
        // Held outside the try so that finally can recycle the TypedArray even when a later step
        // throws.
        var a: TypedArray? = null
        try {
            val typeArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_product_card, 0, 0)
            a = typeArray
            // With no productLob attribute, getInt returns -1 and the card stays food.
            var productCardType = ProductCardType.food

            var typeIndex =
                typeArray.getInt(R.styleable.phoenix_product_card_productLob, -1)

            if (typeIndex >= 0)
                // Maps by ordinal in the order declared in ProductCardType. For example, 0 gives
                // hotel and 2 gives shop. An index past the last constant (8) throws; the catch
                // reports it and setData is skipped.
                productCardType = ProductCardType.values()[typeIndex]

            // getBooleanOrThrow throws when the attribute is absent, so a missing isFav becomes
            // null. setData then hides the favourite view instead of showing it as unliked.
            val isFav = try {
                typeArray.getBooleanOrThrow(R.styleable.phoenix_product_card_isFav)
            } catch (e: Exception) {
                null
            }
            // Same absent-to-null handling. Only a true value makes setData start the price
            // animation right away.
            val shouldPlayAnimation = try {
                typeArray.getBooleanOrThrow(R.styleable.phoenix_product_card_shouldPlayAnimation)
            } catch (e: Exception) {
                null
            }
            val productImage: String? =
                typeArray.getString(R.styleable.phoenix_product_card_productImage)
            val tags: String? = typeArray.getString(R.styleable.phoenix_product_card_tags)
            val productTitle: String? =
                typeArray.getString(R.styleable.phoenix_product_card_productTitle)
            val productSubTitle: String? =
                typeArray.getString(R.styleable.phoenix_product_card_productSubTitle)
            val productLocation: String? =
                typeArray.getString(R.styleable.phoenix_product_card_productLocation)
            val productMaxRating: String? =
                typeArray.getString(R.styleable.phoenix_product_card_productMaxRating)
            val productRating: String? =
                typeArray.getString(R.styleable.phoenix_product_card_productRating)
            val productDistance: String? =
                typeArray.getString(R.styleable.phoenix_product_card_productDistance)
            val productEstimatedTime: String? =
                typeArray.getString(R.styleable.phoenix_product_card_productEstimatedTime)
            val productDiscount: String? =
                typeArray.getString(R.styleable.phoenix_product_card_productDiscount)
            val productReviewCount: String? =
                typeArray.getString(R.styleable.phoenix_product_card_productReviewCount)
            val productReviewText: String? =
                typeArray.getString(R.styleable.phoenix_product_card_productReviewText)
            val productPrice: String? =
                typeArray.getString(R.styleable.phoenix_product_card_productPrice)
            val productPriceText: String? =
                typeArray.getString(R.styleable.phoenix_product_card_productPriceText)
            val productOriginalPrice: String? =
                typeArray.getString(R.styleable.phoenix_product_card_productOriginalPrice)
            val productPriceTextDetail: String? =
                typeArray.getString(R.styleable.phoenix_product_card_productPriceTextDetail)
            // getInt with a default never returns null, so an absent attribute gives 1000
            // (milliseconds of strike-line animation) and not null.
            val strikeLineTime: Int? =
                typeArray.getInt(R.styleable.phoenix_product_card_strikeLineTime, 1000)
            // Color used to repaint the strike line once it has finished growing.
            val strikeLineColor: Int = typeArray.getColor(
                R.styleable.phoenix_product_card_strikeLineColor,
                ContextCompat.getColor(context, R.color.phoenix_color_4C4C50)
            )
            val data: ProductCardItem?
            data = ProductCardItem(
                lob = productCardType,
                isFavourite = isFav,
                productImage = productImage,
                tags = tags,
                productTitle = productTitle,
                productSubTitle = productSubTitle,
                productLocation = productLocation,
                productMaxRating = productMaxRating,
                productRating = productRating,
                productDistance = productDistance,
                productEstimatedTime = productEstimatedTime,
                productDiscount = productDiscount,
                productReviewCount = productReviewCount,
                productReviewText = productReviewText,
                productPrice = productPrice,
                productPriceText = productPriceText,
                productOriginalPrice = productOriginalPrice,
                productPriceTextDetail = productPriceTextDetail,
                strikeLineTime = strikeLineTime,
                strikeLineColor = strikeLineColor,
                shouldPlayAnimation = shouldPlayAnimation,
            )
            // setData must run before initView and refreshView so they see the filled and
            // visibility-adjusted children.
            setData(data)
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // Reports the failure, but construction still completes; the finally block runs either
            // way.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            if (a != null) {
                // A TypedArray must be recycled once. Doing it here also covers the case where
                // obtainStyledAttributes succeeded but a later step threw.
                a.recycle()
            }
            // Runs even after a failure, so the view is refreshed in whatever state it reached.
            refreshView()
        }
    }

    /**
     * Turns a color string into an ARGB int, or returns null when it is null, empty or not
     * parseable. Color.parseColor throws IllegalArgumentException for bad input, and that is
     * caught here, so callers can pass the result straight into nullable LabelModel color fields.
     */
    private fun getColorValue(color: String?): Int? {
        return try {
            if (color.isNullOrEmpty()) {
                null
            } else {
                Color.parseColor(color)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Picks a per-lob default drawable. It is used both as the loading placeholder for remote
     * images and as the final fallback when no image is given. grocer, xpress and a null item or
     * lob get the rounded-top shape.
     */
    private fun getPlaceHolderProductCardImage(item: ProductCardItem?): Int {
        return when (item?.lob) {
            ProductCardType.food -> R.drawable.phoenix_ic_food_default
            ProductCardType.flight -> R.drawable.phoenix_ic_flight_default
            ProductCardType.hotel -> R.drawable.phoenix_ic_hotel_default
            ProductCardType.snap -> R.drawable.phoenix_ic_snap_default
            ProductCardType.shop -> R.drawable.phoenix_ic_shop_default
            ProductCardType.ancillary -> R.drawable.phoenix_ic_ancillary_default
            ProductCardType.comic -> R.drawable.phoenix_ic_comic_default
            else -> R.drawable.phoenix_shape_rounded_top_corners
        }
    }

    /**
     * Image source priority: first a valid URL in productImage (loaded with the lob placeholder),
     * then productImageDrawable, then the placeholder itself. A non-null string that URLUtil
     * rejects falls through to the drawable branch just like null.
     */
    private fun setOrderItemImage(item: ProductCardItem?) {
        val orderImageView = binding.topImage
        if (item?.productImage != null && URLUtil.isValidUrl(item.productImage)) {
            orderImageView.loadImage(
                item.productImage, getPlaceHolderProductCardImage(item), false
            )
        } else {
            if (item?.productImageDrawable != null) {
                orderImageView.setImageDrawable(item.productImageDrawable)
            } else {
                orderImageView.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        orderImageView.resources,
                        getPlaceHolderProductCardImage(item),
                        null
                    )
                )
            }
        }
        // Corner radius is applied only when both the radius and the shape are set; either one
        // alone is ignored.
        item?.imageCornerRadius?.toFloat()?.let {
            item.imageShape?.let { imageShape ->
                orderImageView.setImageCornerRadius(
                    imageShape, it
                )
            }
        }
        item?.overlayResId?.let {
            // Only positive resource ids set a foreground. With 0 or a negative id, any earlier
            // foreground on a reused card stays in place.
            if (it > 0)
                orderImageView.foreground = orderImageView.getDrawableCompat(it)
        }
    }

    /**
     * Sets which widget groups each lob starts with. setData later tests isVisible on these
     * groups, so a group hidden here is never filled, whatever data the item carries.
     */
    private fun setOrderVisibleWidgets(item: ProductCardItem?) {
        val binding = binding
        when (item?.lob) {
            ProductCardType.food -> {
                binding.timeDistanceRatingView.show()
                binding.discount.show()

                // food shows time/distance/rating and discount, and hides every price group, so
                // price fields in the item are ignored for food cards.
                binding.priceTextView.hide()
                binding.originalPriceView.hide()
                binding.labelRatingView.hide()
                binding.priceTextDetail.hide()
                binding.animatedPriceView.hide()
            }

            // flight, hotel and snap do not touch animatedPriceView, so on a reused card it keeps
            // its earlier state until setData's strike-line step hides it.
            ProductCardType.flight -> {
                binding.priceTextView.show()
                binding.originalPriceView.show()
                binding.labelRatingView.show()

                binding.timeDistanceRatingView.hide()
                binding.discount.hide()

                binding.priceTextDetail.show()
            }

            ProductCardType.hotel -> {
                binding.priceTextView.show()
                binding.originalPriceView.show()
                binding.labelRatingView.show()

                binding.timeDistanceRatingView.hide()
                binding.discount.hide()
                binding.priceTextDetail.show()
            }

            ProductCardType.snap -> {
                binding.priceTextView.show()
                binding.originalPriceView.show()
                binding.labelRatingView.show()

                binding.timeDistanceRatingView.hide()
                binding.discount.hide()
                binding.priceTextDetail.show()
            }

            ProductCardType.shop -> {
                binding.priceTextView.show()
                binding.originalPriceView.show()
                binding.labelRatingView.show()

                binding.timeDistanceRatingView.hide()
                binding.discount.hide()
                binding.priceTextDetail.show()
                binding.animatedPriceView.hide()
            }

            // ancillary shows the price groups but hides rating and price detail. setData also
            // skips its tags, subtitle and location.
            ProductCardType.ancillary -> {
                binding.priceTextView.show()
                binding.originalPriceView.show()
                binding.labelRatingView.hide()
                binding.timeDistanceRatingView.hide()
                binding.discount.hide()
                binding.priceTextDetail.hide()
            }

            // comic hides every price, rating and discount group. Its card shows only image,
            // title, tags, subtitle and location content.
            ProductCardType.comic -> {
                binding.timeDistanceRatingView.hide()
                binding.labelRatingView.hide()
                binding.priceTextView.hide()
                binding.discount.hide()
                binding.originalPriceView.hide()
                binding.animatedPriceView.hide()
                binding.priceTextDetail.hide()
            }

            // grocer and xpress use the same setup as food, except that priceTextDetail stays
            // shown.
            ProductCardType.grocer -> {
                binding.timeDistanceRatingView.show()
                binding.discount.show()
                binding.priceTextView.hide()
                binding.originalPriceView.hide()
                binding.labelRatingView.hide()
                binding.priceTextDetail.show()
                binding.animatedPriceView.hide()
            }

            ProductCardType.xpress -> {
                binding.timeDistanceRatingView.show()
                binding.discount.show()
                binding.priceTextView.hide()
                binding.originalPriceView.hide()
                binding.labelRatingView.hide()
                binding.priceTextDetail.show()
                binding.animatedPriceView.hide()
            }

            else -> {
                binding.timeDistanceRatingView.show()
                binding.discount.show()

                binding.priceTextView.hide()
                binding.originalPriceView.hide()
                binding.animatedPriceView.hide()
                binding.labelRatingView.hide()
                binding.priceTextDetail.show()
            }
        }
    }

    /**
     * Bound child views made public so callers can attach listeners or update them without going
     * through setData.
     */
    val favView: FavouriteView
        get() = binding.favView
    val moreInfoView: ChipView
        get() = binding.moreInfo

    /**
     * Runs at most once per item. It is skipped when the item is flagged as played or when
     * priceTextView is not visible. This means a lob whose price group was hidden never animates,
     * and a second call on the same item does nothing.
     */
    fun playAnimation(productCardItem: ProductCardItem, listener: ProductCardsViewListener? = null) {
        val binding = binding
        if (productCardItem.isAnimationAlreadyPlayed != true && binding.priceTextView.isVisible) {
            // Set before anything else, so a repeated or re-entrant call for the same item is
            // ignored even while the animation is still running.
            productCardItem.isAnimationAlreadyPlayed = true
            if (listener != null) {
                // The listener gets a key built from the enum name and the title, for example
                // "hotel_Sea View".
                listener.onAnimationTrigger("${productCardItem.lob}_${productCardItem.productTitle}")
            }
            // Swaps the static price row for the animated price block. The original price, static
            // price and detail rows are removed so only animatedPriceView holds the price.
            binding.price.text = productCardItem.productPrice
            binding.animatedPriceView.show()
            binding.originalPriceView.gone()
            binding.priceTextView.gone()
            binding.priceTextDetail.gone()
            // The animated detail row and the spacing view are used only when detail text exists.
            if (!productCardItem.productPriceTextDetail.isNullOrEmpty()) {
                binding.tvAnimatedPriceTextDetails.text = productCardItem.productPriceTextDetail
                binding.tvAnimatedPriceTextDetails.setPadding(0, 0, 0, 55)
                binding.animationSpace.visible()
            } else {
                binding.animationSpace.hide()
            }
            // Non-flight and non-ancillary lobs animate the clAnimatedPrice set of views; flight
            // and ancillary use the parallel clAnimatedFlightPrice set below.
            if (productCardItem.lob != ProductCardType.flight && productCardItem.lob != ProductCardType.ancillary) {
                binding.tvAnimatedPriceText.show()
                binding.tvAnimatedPrice.text = productCardItem.productOriginalPrice
                binding.tvAnimatedDiscountPrice.text = productCardItem.productPrice
                binding.tvAnimatedPriceTextDetails.text = productCardItem.productPriceTextDetail
                // Target scaleX for the strike line, computed by calcWidthSize from the original
                // price text and 16.px(). Without an original price the target is 0, so the line
                // does not grow.
                val strikeLineWidth = productCardItem.productOriginalPrice?.let {
                    calcWidthSize(it, 16.px())
                }
                // pivotX 0 makes the scale grow from the left edge, so the line sweeps left to
                // right across the old price.
                binding.strikeLine.pivotX = 0f
                // ViewPropertyAnimator starts on its own. The duration is strikeLineTime or 1000
                // ms. animatePriceChange runs only when the sweep ends, so the price shrink and
                // confetti always follow the strike.
                binding.strikeLine.animate().scaleX(strikeLineWidth?.toFloat() ?: 0f).setDuration(
                    productCardItem.strikeLineTime?.toLong() ?: 1000L
                ).withEndAction { animatePriceChange(binding, productCardItem) }

                // These texts are set at once, while the strike line is still animating; their
                // alpha changes later, in the confetti step.
                binding.tvAnimatedDiscountText.text = productCardItem.productDiscount
                binding.tvAnimatedPriceText.text = productCardItem.productPriceText

            } else {
                // Flight and ancillary path. The price caption goes in tvFlightAnimatedPriceText,
                // and the main discount text is removed so only the flight discount text remains.
                binding.tvFlightAnimatedPriceText.show()
                binding.tvFlightAnimatedPriceText.text = productCardItem.productPriceText ?: ""
                binding.clAnimatedFlightPrice.show()
                binding.tvAnimatedDiscountText.gone()
                binding.tvAnimatedFlightPrice.text = productCardItem.productOriginalPrice
                binding.tvAnimatedFlightDiscountPrice.text = productCardItem.productPrice
                binding.tvAnimatedPriceTextDetails.text = productCardItem.productPriceTextDetail
                binding.tvAnimatedFlightDiscountText.text = productCardItem.productDiscount
                val strikeLineWidth = productCardItem.productOriginalPrice?.let {
                    calcWidthSize(it, 16.px())
                }
                // Same left-anchored sweep as the non-flight path, but on tvAnimatedStrikeLine,
                // with a Long default of 1000.
                binding.tvAnimatedStrikeLine.pivotX = 0f
                binding.tvAnimatedStrikeLine.animate().scaleX(strikeLineWidth?.toFloat() ?: 0f).setDuration(
                    productCardItem.strikeLineTime?.toLong() ?: 1000
                ).withEndAction {
                    // After the sweep, the old price is recolored, the strike line takes
                    // strikeLineColor, and the detail text drops by the old price's text size.
                    binding.tvAnimatedFlightPrice.setTextColor(Color.parseColor("#75767A"))
                    productCardItem.strikeLineColor?.let {
                        binding.tvAnimatedStrikeLine.setBackgroundColor(it.toInt())
                    }
                    binding.tvAnimatedPriceTextDetails.animate()
                        .translationY(binding.tvAnimatedFlightPrice.textSize).setDuration(500)
                    // Shrinks the flight price block to 90% and moves it down by the caption
                    // height plus 4dp. It moves left by the caption width, twice its right padding
                    // and the root's start padding. For example, 60 + 2×8 + 16 gives a
                    // translationX of -92 px. Confetti plays when this move ends.
                    binding.clAnimatedFlightPrice.animate().scaleX(.9f).scaleY(.9f).translationY(
                        binding.tvFlightAnimatedPriceText.height.toFloat() + 4.dp()
                    ).translationX(
                        (-1) * (binding.tvFlightAnimatedPriceText.width + 2 * binding.tvFlightAnimatedPriceText.paddingRight + binding.root.paddingStart)
                            .toFloat()
                    ).setDuration(500).withEndAction { playConfettiFlight(binding) }
                }
            }
        }
        // Called right away, not when the animations end, so the layout picks up the new
        // visibility before the animations run.
        refreshView()
    }

    /**
     * Fills every section from the item; a null item hides most optional parts. Image and group
     * visibility are set first because each later section checks the isVisible state those two
     * calls produce. The item can be changed here: isAnimationAlreadyPlayed may be set to true.
     */
    fun setData(productCardItem: ProductCardItem?) {
        setOrderItemImage(productCardItem)
        setOrderVisibleWidgets(productCardItem)

        val binding = binding
        /// Default Favourite View Data
        if (productCardItem?.isFavourite != null) {
            binding.favView.show()
            // The favourite view is shown only when isFavourite is non-null; null hides it, it
            // does not mean unliked.
            binding.favView.setData(FavouriteData((productCardItem.isFavourite ?: true)))
        } else {
            binding.favView.hide()
        }

        /// Default Labels View Data
        if (productCardItem?.labels?.isNotEmpty() == true) {
            binding.productTag.show()
            // An explicit labels list wins over the tags string; tags are used only when labels is
            // null or empty.
            productCardItem.let {
                it.labels?.let { labelData -> binding.productTag.setList(labelData) }
            }
        } else {
            /// Default Tags Data
            if (!productCardItem?.tags.isNullOrBlank() && productCardItem?.lob != ProductCardType.ancillary) {
                binding.productTag.show()
                binding.productTag.setList(
                    listOf(
                        LabelModel(
                            text = productCardItem?.tags,
                            color = getColorValue("#4B4FA6"),
                            textSize = 13.sp().toFloat(),
                            backgroundColor = getColorValue("#EDEDF6"),
                            labelStyle = LabelView.LabelStyle(
                                radius = 5.dp().toFloat(),
                                strokeWidth = 1.dp(),
                                strokeColor = getColorValue("#EDEDF6")
                            ),
                            colorCode = LabelView.ColorCode.CUSTOM,
                            id = productCardItem?.tags
                        )
                    )
                )
            } else {
                // The label list is cleared before hiding so a reused card shows no stale chips.
                // The title margin is reset with setMargin's defaults.
                binding.productTag.setList(emptyList())
                binding.title.setMargin()
                binding.productTag.hide()
            }
        }

        /// Default Title Data
        if (productCardItem?.productTitle != null) {
            binding.title.show()
            binding.title.text = productCardItem.productTitle
        } else {
            binding.title.hide()
        }

        // productTitleTopMargin is taken in dp. For example, 8 becomes 8 × density pixels. It is
        // applied after the margin reset above, so it wins over that reset.
        productCardItem?.productTitleTopMargin?.let {
            binding.title.setMargin(top = convertDpToPixel(it.toFloat()).toInt())
        }
        productCardItem?.productTitleTextSize?.let {
            binding.title.textSize = it.toFloat()
        }
        productCardItem?.productTitleTypeFace?.let {
            // productTitleTypeFace is used as a font resource id for ResourcesCompat.getFont.
            binding.title.typeface = ResourcesCompat.getFont(context, it.toInt())
        }

        /// Default Subtitle Data
        if (productCardItem?.productSubTitle != null && productCardItem.lob != ProductCardType.ancillary) {
            binding.subTitle.show()
            binding.subTitle.text = productCardItem.productSubTitle
        } else {
            binding.subTitle.hide()
        }

        /// Default Location Data
        if (productCardItem?.productLocation != null && productCardItem.lob != ProductCardType.ancillary) {
            binding.location.show()

            // comic cards get a heart as the start drawable. A positive likeImageResId set next
            // replaces it, because it is applied second.
            if (productCardItem.lob == ProductCardType.comic) {
                binding.location.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.phoenix_ic_heart_icon, 0, 0, 0
                )
            }

            if (productCardItem.likeImageResId > 0) {
                binding.location.setCompoundDrawablesWithIntrinsicBounds(productCardItem.likeImageResId, 0, 0, 0)
            }
            binding.location.text = productCardItem.productLocation
        } else {
            binding.location.hide()
        }

        /// Default Rating Data
        if (binding.labelRatingView.isVisible) {
            if (productCardItem?.productRating == null || productCardItem.productMaxRating == null) {
                binding.labelRating.hide()
                binding.reviewSpace.hide()
            } else {
                binding.labelRating.show()
                binding.reviewSpace.show()
                binding.labelRating.text = "${productCardItem.productRating}/${productCardItem.productMaxRating}"
            }

            // Both review count and text are needed, for example "(120 reviews)". If either is
            // missing, the reviews view is hidden and setMaxElementsWrap(1) is called on the
            // rating group.
            if (productCardItem?.productReviewCount == null || productCardItem.productReviewText == null) {
                binding.labelRatingView.setMaxElementsWrap(1)
                binding.reviews.hide()
            } else {
                binding.reviews.show()
                binding.reviews.text =
                    "(${productCardItem.productReviewCount} ${productCardItem.productReviewText})"
            }
        }

        /// Default Price Data

        if (binding.priceTextView.isVisible && productCardItem?.productPrice != null) {
            binding.price.text = productCardItem.productPrice
            if (productCardItem.lob == ProductCardType.flight || productCardItem.lob == ProductCardType.ancillary) {
                binding.flightPriceTxt.show()
                binding.flightPriceTxt.text = productCardItem.productPriceText ?: ""
                binding.priceTxt.hide()
            } else {
                binding.priceTxt.show()
                binding.priceTxt.text = productCardItem.productPriceText ?: ""
                binding.flightPriceTxt.hide()
            }
        } else {
            binding.priceTextView.hide()
        }

        /// Default Strike Line Data
        if (binding.originalPriceView.isVisible && productCardItem?.productOriginalPrice.isSet()) {
            // Not yet animated: the static row shows the original price as the starting state. If
            // shouldPlayAnimation is true, the animation starts now. priceTextView was just shown,
            // which satisfies playAnimation's visibility check.
            if (productCardItem?.isAnimationAlreadyPlayed != true) {
                binding.price.text = productCardItem?.productOriginalPrice
                binding.animatedPriceView.hide()
                binding.originalPriceView.hide()
                binding.priceTextView.show()
                binding.priceTextDetail.visible()
                binding.priceTextDetail.text = productCardItem?.productPriceTextDetail
                if (productCardItem?.shouldPlayAnimation == true) playAnimation(productCardItem, null)
            } else {
                binding.animatedPriceView.hide()
                binding.originalPriceView.show()
                binding.originalPrice.show()
                binding.originalPrice.text = productCardItem.productOriginalPrice
                // Already animated: shows the final state with no motion. The OR adds
                // strike-through and keeps the existing paint flags.
                binding.originalPrice.paintFlags =
                    binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                if (productCardItem.productDiscount.isSet()) {
                    binding.availableOffer.show()
                    binding.availableOffer.text = productCardItem.productDiscount
                } else {
                    binding.availableOffer.hide()
                }
            }
        } else {
            // With no original price to strike, the item is marked as played, so later
            // playAnimation calls on it do nothing.
            productCardItem?.isAnimationAlreadyPlayed = true
            binding.animatedPriceView.hide()
            binding.originalPrice.hide()
        }

        // Hidden when the detail text is null, even if the strike-line step had just made it
        // visible.
        if (binding.priceTextDetail.isVisible && productCardItem?.productPriceTextDetail != null) {
            binding.priceTextDetail.text = productCardItem.productPriceTextDetail
        } else {
            binding.priceTextDetail.hide()
        }

        // Rating, time and distance are each shown only when their own field is non-null; the
        // group itself stays as setOrderVisibleWidgets left it.
        if (binding.timeDistanceRatingView.isVisible) {
            if (productCardItem?.productRating != null) {
                binding.rating.show()
                binding.rating.text = productCardItem.productRating
            } else {
                binding.rating.hide()
            }

            if (productCardItem?.productEstimatedTime != null) {
                binding.time.show()
                binding.time.text = productCardItem.productEstimatedTime
            } else {
                binding.time.hide()
            }

            if (productCardItem?.productDistance != null) {
                binding.distance.show()
                binding.distance.text = productCardItem.productDistance
            } else {
                binding.distance.hide()
            }
        }

        if (binding.discount.isVisible && productCardItem?.productDiscount != null) {
            binding.discount.show()
            binding.discount.text = productCardItem.productDiscount
        } else {
            binding.discount.hide()
        }

        // The divider view is shown unless an image title exists without a product title. For
        // example, an image title with no product title hides it.
        binding.view.visible(
            !productCardItem?.imageTitle.isSet() || productCardItem?.productTitle.isSet()
        )
        // The row holding the image title and more-info chip appears when either of them has
        // content.
        binding.titleMoreInfo.visible(
            productCardItem?.imageTitle.isSet() || productCardItem?.moreInfoData != null
        )
        binding.imageTitle.visible(productCardItem?.imageTitle.isSet())
        binding.imageTitle.text = productCardItem?.imageTitle
        binding.imageDescription.visible(productCardItem?.imageDescription.isSet())
        binding.imageDescription.text = productCardItem?.imageDescription

        // The likes/views container appears when either count is set; each count is then toggled
        // separately.
        binding.likesViews.visible(productCardItem?.viewsCount.isSet() || productCardItem?.likeCount.isSet())
        binding.likesCount.visible(productCardItem?.likeCount.isSet())
        binding.likesCount.text = productCardItem?.likeCount
        binding.viewsCount.visible(productCardItem?.viewsCount.isSet())
        binding.viewsCount.text = productCardItem?.viewsCount

        binding.moreInfo.visible(productCardItem?.moreInfoData != null)
        productCardItem?.moreInfoData?.let {
            binding.moreInfo.setData(it)
        }

        // Visibility depends only on the list being non-null, so an empty list keeps the container
        // visible with no labels. Null is bound as an empty list to clear old labels.
        binding.imageLabels.visible(productCardItem?.imageLabels != null)
        val labels = productCardItem?.imageLabels ?: listOf()
        binding.imageLabels.setList(labels)

        if (productCardItem?.alertMessage != null) {
            binding.alertMessage.show()
            binding.alertMessage.text = productCardItem.alertMessage
        } else {
            binding.alertMessage.hide()
        }
        // Called at the end so the layout reflects every visibility change made above.
        refreshView()
    }

    /**
     * Sends the same orientation and spacing to both label lists, so product tags and image labels
     * always share one layout.
     */
    fun setLabelLayout(
        orientation: LabelsView.ListOrientation,
        horizontalSpace: Float? = null,
        verticalSpace: Float? = null
    ) {
        binding.productTag.setLabelLayout(orientation, horizontalSpace, verticalSpace)
        binding.imageLabels.setLabelLayout(orientation, horizontalSpace, verticalSpace)
    }

    fun setLayoutWidth(width: Int) {
        // The width is given in dp and converted to pixels. For example, 160 becomes 160 ×
        // density.
        binding.productCardView.setWidth(convertDpToPixel(width.toFloat()).toInt())
    }

    /**
     * Second stage of the non-flight animation, run when the strike line finishes. It recolors and
     * restyles, moves the detail text down by the old price's text size, then shrinks the price
     * block to 90%. The block moves down by the old price height plus 3dp and left by its start
     * margin, for example 24 px gives -24. Confetti plays when that ends.
     */
    private fun animatePriceChange(binding: PhoenixViewProductCardBinding, item: ProductCardItem) {
        binding.tvAnimatedPrice.setTextColor(Color.parseColor("#75767A"))
        item.strikeLineColor?.let {
            binding.strikeLine.setBackgroundColor(it.toInt())
        }
        binding.tvAnimatedPriceTextDetails.animate().translationY(binding.tvAnimatedPrice.textSize).setDuration(500)
        binding.clAnimatedPrice.animate().scaleX(0.9f).scaleY(0.9f).translationY(
            binding.tvAnimatedPrice.height.toFloat() + 3.dp()
        ).translationX(
            (-1) * (binding.tvAnimatedPrice.marginStart).toFloat()
        ).setDuration(500).withEndAction { playConfettiPrice(binding) }
    }

    companion object {

        @Composable
        fun Compose(
            modifier: Modifier = Modifier, item: ProductCardItem? = ProductCardItem()
        ) {
            // setData(item) runs only in the factory, and no update block is passed. A
            // recomposition with a different item therefore leaves the view showing the data it
            // was created with.
            AndroidView(factory = { ctx ->
                ProductCardView(ctx).apply {
                    setData(item)
                }
            }, modifier = modifier)
        }

        /**
         * Last stage of the non-flight animation. The discount price fades in while rising 5px,
         * the discount text becomes fully opaque, and the raw confetti resource is loaded into
         * lottiePrice and played.
         */
        private fun playConfettiPrice(binding: PhoenixViewProductCardBinding) {
            // Confetti
            binding.tvAnimatedDiscountPrice.animate().translationY(-5f).alpha(1f).setDuration(500)
            binding.tvAnimatedDiscountText.alpha = 1f
            binding.lottiePrice.setAnimation(R.raw.phoenix_confetti)
            binding.lottiePrice.playAnimation()
        }

        /**
         * Flight counterpart of playConfettiPrice; it works on the flight discount views and
         * lottieFlightPrice.
         */
        private fun playConfettiFlight(binding: PhoenixViewProductCardBinding) {
            // Confetti
            binding.tvAnimatedFlightDiscountPrice.animate().translationY(-5f).alpha(1f).setDuration(500)
            binding.tvAnimatedFlightDiscountText.alpha = 1f
            binding.lottieFlightPrice.setAnimation(R.raw.phoenix_confetti)
            binding.lottieFlightPrice.playAnimation()
        }
    }

    /**
     * The declaration order is the ordinal that the productLob attribute maps to in init.
     * Reordering or inserting constants changes which type existing XML values select.
     */
    enum class ProductCardType {
        hotel, food, shop, grocer, xpress, snap, flight, ancillary, comic
    }
}
