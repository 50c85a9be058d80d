/*
 * Renders a product card inside a ConstraintLayout: an image, a title, optional text rows, a
 * rating, labels, an overlay, and favourite and share controls. A ProductDataItem goes through
 * setData, which shows, hides and fills each bound child view. At inflation the init block builds
 * a ProductDataItem from XML attributes and passes it through the same setData path. The companion
 * Compose function embeds the view in Jetpack Compose and calls setData again on each update, so
 * XML and Compose callers share one binding routine.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.FavouriteData
import com.lannotix.phoenix.components.FavouriteView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.databinding.PhoenixProductViewBinding
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.dp
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.extensions.sp
import com.lannotix.phoenix.models.LabelModel
import com.lannotix.phoenix.utils.getColor

class ProductView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated in init and attached to this view, so setData and the favView and shareView getters
     * can reach the child views as soon as construction finishes.
     */
    var binding: PhoenixProductViewBinding

    val favView: FavouriteView
        get() = binding.favView

    val shareView: AvatarView
        get() = binding.share

    /**
     * Binding is inflated before the attributes are read, because setData writes to the binding's
     * child views.
     */
    init {
        binding =
            PhoenixProductViewBinding.inflate(LayoutInflater.from(context), this, true)
        tag = "ProductView"

        // Declared outside the try block so the finally block can recycle it even when
        // obtainStyledAttributes or setData throws.
        var styledAttrs: TypedArray? = null
        try {
            styledAttrs = context.theme.obtainStyledAttributes(
                attrs, R.styleable.phoenix_ProductView, 0, 0
            )

            // Unset string attributes come back null, and setData hides the matching rows. Size
            // and radius fall back to 110 and 11, and the favourite and share flags default to
            // true when absent.
            val productDataItem = ProductDataItem(
                iconDrawable = styledAttrs.getDrawable(R.styleable.phoenix_ProductView_avatarDrawable),
                time = styledAttrs.getString(R.styleable.phoenix_ProductView_time),
                distance = styledAttrs.getString(R.styleable.phoenix_ProductView_distance),
                description = styledAttrs.getString(R.styleable.phoenix_ProductView_description),
                rating = styledAttrs.getString(R.styleable.phoenix_ProductView_rating),
                labelMessage = styledAttrs.getString(R.styleable.phoenix_ProductView_labelMessage),
                alertMessage = styledAttrs.getString(R.styleable.phoenix_ProductView_alertMessage),
                isFavVisible = styledAttrs.getBoolean(R.styleable.phoenix_ProductView_isFavVisible,true),
                isShareVisible = styledAttrs.getBoolean(R.styleable.phoenix_ProductView_isShareVisible,true),
                isFav = styledAttrs.getBoolean(R.styleable.phoenix_ProductView_isFav,true),
                overlayMessage = styledAttrs.getString(R.styleable.phoenix_ProductView_overlayMessage),
                mobileLink = styledAttrs.getString(R.styleable.phoenix_ProductView_redirectionUrl),
                data = Data(
                    image = styledAttrs.getString(R.styleable.phoenix_ProductView_avatarUrl),
                    name = styledAttrs.getString(R.styleable.phoenix_ProductView_title),
                ),
                imageWidth = styledAttrs.getInt(R.styleable.phoenix_ProductView_imageHeight, 110),
                imageHeight = styledAttrs.getInt(R.styleable.phoenix_ProductView_imageHeight, 110),
                imageRadius = styledAttrs.getInt(R.styleable.phoenix_ProductView_imageRadius, 11)
            )
            setData(productDataItem)
            PhoenixViewHelper.initView(this)
        } catch (exception: Exception) {
            // Errors during setup are handed to Phoenix.exceptionListener instead of crashing
            // inflation; if no listener is set, the exception is dropped.
            Phoenix.exceptionListener?.invoke(exception)
        } finally {
            // The TypedArray is recycled and refreshView runs whether setup succeeded or failed,
            // so the view is refreshed even after an error.
            styledAttrs?.recycle()
            refreshView(this)
        }
    }

    /**
     * A null or empty string hides the row and skips setText, so stale text is not shown. A null
     * view makes every call a no-op.
     */
    private fun setView(view: TextView?, data: String?) {
        if (data.isNullOrEmpty()) {
            view?.hide()
        } else {
            view?.show()
            view?.setText(data)
        }
    }

    /**
     * Null data is accepted: the title becomes empty and every optional row, control and label is
     * hidden. The icon falls back to the hotel placeholder at 110 by 110 with radius 11.
     */
    fun setData(data: ProductDataItem?) {
        // Any value other than REGULAR, including null data, selects the medium font.
        if (data?.fontType == ProductDataItem.FontTypes.REGULAR) {
            binding.title.typeface = ResourcesCompat.getFont(
                context,
                R.font.phoenix_dmsans_regular
            )
        } else {
            binding.title.typeface = ResourcesCompat.getFont(
                context,
                R.font.phoenix_dmsans_medium
            )
        }
        binding.title.setText(data?.data?.name ?: "")

        setView(binding.description, data?.description)
        setView(binding.alert, data?.alertMessage)
        setView(binding.time, data?.time)
        setView(binding.distance, data?.distance)
        // The star icon is shown or hidden together with the rating text, so it never appears
        // without a value.
        if (data?.rating.isNullOrEmpty()) {
            binding.rating.hide()
            binding.star.hide()
        } else {
            binding.rating.text = data?.rating
            binding.rating.show()
            binding.star.show()
        }

        // The overlay icon and text are toggled as a pair, keyed only on the overlay message.
        if (data?.overlayMessage.isNullOrEmpty()) {
            binding.iconOverlay.hide()
            binding.textOverlay.hide()
        } else {
            binding.iconOverlay.show()
            binding.textOverlay.show()
            binding.textOverlay.text = data?.overlayMessage
        }

        // The favourite control appears only when data is present and isFavVisible is true; its
        // state comes from isFav.
        if (data != null && data.isFavVisible) {
            binding.favView.show()
            binding.favView.setData(FavouriteData(data.isFav))
        } else binding.favView.hide()

        // Share is shown only when isShareVisible is true and mobileLink passes
        // URLUtil.isValidUrl; a malformed or missing link hides it even if the flag is true.
        if (data != null && data.isShareVisible && data.mobileLink != null && URLUtil.isValidUrl(data.mobileLink)) {
            binding.share.show()
        } else binding.share.hide()

        // Labels from data.labels take priority. Only when that list is null or empty does
        // labelMessage become a single blue label whose id and text are both the message.
        val list = data?.data?.labels
        if (list.isNullOrEmpty()) {
            val labelsText = data?.labelMessage
            if (labelsText.isNullOrEmpty()) binding.labels.hide() else {
                binding.labels.show()
                binding.labels.setList(
                    listOf(
                        LabelModel(
                            id = labelsText,
                            text = labelsText,
                            textSize = 13.sp().toFloat(),
                            labelStyle = LabelView.LabelStyle(
                                radius = 4.dp().toFloat(),
                                strokeWidth = 1.dp(),
                                strokeColor = getColor("#EDEDF6")
                            ),
                            colorCode = LabelView.ColorCode.BLUE
                        )
                    )
                )
            }
        } else {
            binding.labels.show()
            binding.labels.setList(list)
        }
        // These dp values size the avatar here and the overlay below, so the two stay the same
        // size; null fields fall back to 110.
        val imageHeight = data?.imageHeight ?: 110
        val imageWidth = data?.imageWidth ?: 110
        binding.icon.setAvatarSize(imageHeight, imageWidth, ImageView.ScaleType.CENTER_CROP)
        binding.icon.setImageCornerRadius(
            AvatarView.ImageShape.ROUNDED_RECTANGLE,
            data?.imageRadius?.toFloat() ?: 11f
        )
        // Dashes are stripped before matching, so a value such as "aa-food" becomes "aafood" and
        // selects the food placeholder; unmatched or null values use the hotel placeholder.
        val lineOfBusiness =
            data?.lineOfBusiness?.replace("-", "")
        var placeHolderType: Int = R.drawable.phoenix_placeholder_hotels
        when (lineOfBusiness) {
            ProductDataItem.LineOfBusiness.aafood.toString() -> placeHolderType =
                R.drawable.phoenix_ic_food_default
            ProductDataItem.LineOfBusiness.aahotel.toString() -> placeHolderType =
                R.drawable.phoenix_placeholder_hotels
            ProductDataItem.LineOfBusiness.galmero.toString() -> placeHolderType =
                R.drawable.phoenix_placeholder_galmero
            else -> placeHolderType = R.drawable.phoenix_placeholder_hotels
        }
        // Image source priority: a valid image URL is loaded with the placeholder, otherwise
        // iconDrawable, otherwise the placeholder drawable itself.
        val image = data?.data?.image
        if (image != null && URLUtil.isValidUrl(image)) {
            binding.icon.loadImage(
                image,
                placeHolderType,
                false
            )
        } else if (data?.iconDrawable != null) {
            binding.icon.setImageDrawable(data.iconDrawable)
        } else {
            binding.icon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    binding.icon.resources, placeHolderType, null
                )
            )
        }

        // The overlay is given the icon's size in pixels. For example, 110 dp becomes 330 px on a
        // screen with a density of 3.0, so the overlay covers the icon exactly.
        val widthInPx: Int = convertDpToPixel(binding.icon, imageWidth.toFloat()).toInt()
        val heightInPx: Int = convertDpToPixel(binding.icon, imageHeight.toFloat()).toInt()
        binding.iconOverlay.layoutParams =
            LayoutParams(
                widthInPx,
                heightInPx
            )
        // The rating container is hidden only when both the rating value and its text are null or
        // empty; either one alone keeps it visible.
        if (data?.data?.labelRating.isNullOrEmpty() && data?.data?.labelRatingText.isNullOrEmpty()) {
            binding.labelRatingView.hide()
        } else binding.labelRatingView.show()
        setView(binding.location, data?.data?.location)
        val ratingString = data?.data?.labelRatingText
        setView(binding.labelRatingText, ratingString)
        val rating = data?.data?.labelRating
        // When isSet reports a rating, it is shown as rating/max. The label and reviewSpace spacer
        // are toggled together.
        if (rating.isSet()) {
            binding.labelRating.show()
            binding.reviewSpace.show()
            val maxRatingValue = data?.data?.labelMaxRating
            // The maximum rating falls back to "5" when labelMaxRating is not set, so a rating of
            // 4.2 reads "4.2/5".
            var maxRating = if (maxRatingValue.isSet()) data?.data?.labelMaxRating else "5"
            var colorString = "$rating/$maxRating"
            var spannableString: SpannableString = SpannableString(colorString)
            // The colour span runs from the slash to the end, so in "4.2/5" only "/5" takes the
            // phoenix_color_D9DBE0 resource colour and the rating value keeps the default text
            // colour.
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.phoenix_color_D9DBE0)),
                spannableString.indexOf("/"),
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.labelRating.text = spannableString
        } else {
            binding.labelRating.hide()
            binding.reviewSpace.hide()
        }
    }

    /**
     * Mutable holder for everything setData can display; fontType defaults to MEDIUM, and the
     * visibility flags default to true.
     */
    data class ProductDataItem(
        var userId: String? = null,
        var productId: String? = null,
        var lineOfBusiness: String? = null,
        var lineOfBusinessItemId: String? = null,
        var webLink: String? = null,
        var mobileLink: String? = null,
        var iconDrawable: Drawable? = null,
        var placeHolderDrawable: Int? = null,
        var time: String? = null,
        var distance: String? = null,
        var rating: String? = null,
        var description: String? = null,
        var alertMessage: String? = null,
        var labelMessage: String? = null,
        var isFavVisible: Boolean = true,
        var isShareVisible: Boolean = true,
        var isFav: Boolean = true,
        val data: Data? = null,
        val overlayMessage: String? = null,
        val imageWidth: Int? = null,
        val imageHeight: Int? = null,
        val imageRadius: Int? = null,
        val fontType: FontTypes = FontTypes.MEDIUM,
        val recommendationType: String? = null
    ) {
        /**
         * Constant names are compared through toString against the dash-stripped lineOfBusiness,
         * so their exact spelling decides which placeholder is chosen.
         */
        enum class LineOfBusiness {
            aafood, aahotel, galmero
        }

        enum class FontTypes {
            MEDIUM, REGULAR
        }
    }

    /**
     * Nested content for the card: image URL, title, labels, location and rating parts, all
     * optional.
     */
    data class Data(
        val image: String? = null,
        var name: String? = null,
        var uuid: String? = null,
        val labels: List<LabelModel>? = null,
        val location: String? = null,
        val labelRating: String? = null,
        val labelRatingText: String? = null,
        val labelMaxRating: String? = null
    )

    companion object {
        /**
         * The view is built and bound with item in factory. update rebinds item and reattaches the
         * share and favourite click listeners on each recomposition.
         */
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            item: ProductDataItem = ProductDataItem(),
            onShareClick: () -> Unit = {},
            onFavClick: () -> Unit = {},
        ) {
            // The view is created and bound once in factory, and update binds it again with the
            // current item.
            AndroidView(factory = {
                ProductView(it).apply {
                    setData(item)
                }
            }, modifier = modifier, update = {
                it.setData(item)
                it.findViewById<AvatarView>(R.id.share).setOnClickListener {
                    onShareClick(
                    )
                }
                it.findViewById<FavouriteView>(R.id.fav_view).setOnClickListener {
                    onFavClick()
                }
            })
        }
    }
}
