/*
 * A card-style widget that inflates its layout into itself, reads XML attributes into a Model when
 * it is built, and draws that Model through setData. setData sets text, colours, images and card
 * size, then switches views on and off from the Model's flags. The steps run in a fixed order, so
 * later steps override earlier ones, such as the action image check after the rewards switch.
 * Click handling is separate: callers must call setListener with the same Model they passed to
 * setData. The Compose companion wraps the view with AndroidView and applies its Model once, when
 * the view is created.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.TilesAdapter
import com.lannotix.phoenix.databinding.PhoenixActionButtonViewBinding
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.gone
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.postDelayed
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setHeight
import com.lannotix.phoenix.extensions.setMargin
import com.lannotix.phoenix.extensions.setParentBottomConstrain
import com.lannotix.phoenix.extensions.setTextOrHide
import com.lannotix.phoenix.extensions.setWidth
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.extensions.visible
import com.lannotix.phoenix.models.TilesModel
import com.lannotix.phoenix.utils.increaseFontSizeForPath
import com.lannotix.phoenix.extensions.removeParentBottomConstrain

class ActionButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Kotlin runs property initialisers and init blocks in source order, so this binding is ready
     * before init calls setData; with attachToRoot true, the inflated children become children of
     * this layout.
     */
    private var binding: PhoenixActionButtonViewBinding =
        PhoenixActionButtonViewBinding.inflate(LayoutInflater.from(context), this, true)
    fun setData(model: Model) {
        with(binding) {
            title.text = model.title
            model.titleTextColor?.let {
                title.setTextColor(it)
            }
            model.descriptionTextColor?.let {
                description.setTextColor(it)
            }
            // The scaled span runs from the first "." to the end of the text, with factor 0.8f.
            // For "Pay 12.99" that is start 6, end 9; with no "." the start is -1, and a null
            // description passes an empty string with -1, -1. If the helper returns null, the
            // plain description is shown.
            description.text = increaseFontSizeForPath(model.description.orEmpty(), 0.8f, model.description?.indexOf(".") ?: -1, model.description?.length ?: -1)
                    ?: model.description
            bottomCornerImage.setAvatarImage(
                model.bottomCornerImageUrl,
                placeHolder = model.bottomCornerImagePlaceHolder
            )
            actionButtonIcon.setAvatarImage(
                model.actionButtonImageUrl,
                placeHolder = model.actionButtonImagePlaceHolder
            )
            arrowIcon.setAvatarImage(
                model.arrowIconUrl,
                placeHolder = model.arrowIconImagePlaceHolder
            )
            // mainViewCornerRadius is held in dp and converted to pixels here; init supplies it
            // already divided back into dp.
            mainCard.radius = mainCard.convertDpToPixel(model.mainViewCornerRadius)
            model.mainBackgroundColor?.let {
                mainCard.setCardBackgroundColor(it)
            }
            // isFullWidth is nullable: null takes the else branch here, like true, but takes the
            // else branch of the next when, like false, so a null card wraps its content yet shows
            // the arrow instead of tiles.
            when (model.isFullWidth) {
                false -> {
                    // Each collapsed size is applied only when set and is given in dp; an unset
                    // size keeps the card's current layout size.
                    model.mainCardCollapsedWidth?.let { width ->
                        mainCard.setWidth(mainCard.convertDpToPixel(width).toInt())
                    }
                    model.mainCardCollapsedHeight?.let { height ->
                        mainCard.setHeight(mainCard.convertDpToPixel(height).toInt())
                    }
                }
                else -> {
                    // A new ConstraintLayout.LayoutParams starts with no constraints or margins,
                    // so the card keeps none of those from the inflated layout.
                    val layoutParams = LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    mainCard.layoutParams = layoutParams
                }
            }
            when (model.isFullWidth) {
                true -> {
                    setActionWidgetTiles(model.actionButtons)
                }
                else -> {
                    actionWidgetTiles.hide()
                    arrowIcon.show()
                }
            }
            // Only an explicit false hides the title and description; null and true both show
            // them, and init always passes true.
            when (model.isRewardsWidget == false) {
                true -> {
                    title.hide()
                    description.hide()
                    actionButtonIcon.show()
                }
                else -> {
                    title.show()
                    description.show()
                    actionButtonIcon.hide()
                }
            }
            // This runs after the rewards switch, so any set action image hides the title and
            // shows the icon even on a rewards widget; the description keeps its visibility.
            if (model.actionButtonImageUrl.isSet()) {
                actionButtonIcon.loadImage(null, url = model.actionButtonImageUrl)
                title.gone()
                actionButtonIcon.visible()
            }
            // The discount is written only in the animated branch, 2500 ms later through a post on
            // this view; if setData runs again within that time, the earlier callback still writes
            // the older Model's discount.
            when (model.showAnimation) {
                true -> {
                    animatedCurrencyView.show()
                    currency.hide()
                    animatedCurrency.setTextOrHide(model.currency)
                    // the discount is shown only after a delay
                    this@ActionButtonView.postDelayed(2500L) {
                        discount.setTextOrHide(model.discount)
                    }
                }
                else -> {
                    animatedCurrencyView.hide()
                    currency.show()
                    currency.setTextOrHide(model.currency)
                }
            }
            loader.visible(model.loading)
            // The action icon gets one of three layouts. With currency "₹50" and no description,
            // it gets a 10sdp right margin, top alignment and no bottom constraint. With both
            // blank, it gets no margin, is centred and stretches to the parent bottom. Every other
            // case gets an 8sdp margin with top alignment.
            if (!model.currency.isNullOrBlank() && model.description.isNullOrBlank()) {
                actionButtonIcon.setMargin(right = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp))
                actionButtonIcon.scaleType = ImageView.ScaleType.FIT_START
                actionButtonIcon.removeParentBottomConstrain()
            } else if (model.currency.isNullOrBlank() && model.description.isNullOrBlank()){
                // if both description & currency are empty, cover full card vertical space
                actionButtonIcon.setMargin(right = 0)
                actionButtonIcon.scaleType = ImageView.ScaleType.FIT_CENTER
                actionButtonIcon.setParentBottomConstrain()
            } else {
                // default case
                actionButtonIcon.setMargin(right = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._8sdp))
                actionButtonIcon.scaleType = ImageView.ScaleType.FIT_START
                actionButtonIcon.removeParentBottomConstrain()
            }
        }
    }
    /**
     * Only called for full-width cards; it treats the tiles view's adapter as a TilesAdapter, and
     * the tiles and the arrow are always shown one at a time.
     */
    private fun setActionWidgetTiles(actionButtons: List<TilesModel>?) {
        with(binding) {
            if (actionButtons.isNullOrEmpty()) {
                actionWidgetTiles.visibility = View.GONE
                arrowIcon.show()
            } else {
                actionWidgetTiles.visibility = View.VISIBLE
                (actionWidgetTiles.adapter as TilesAdapter).setList(actionButtons)
                actionWidgetTiles.setLayout(0)
                arrowIcon.hide()
            }
        }
    }
    /**
     * The click lambdas capture this Model, so a later setData call with a different Model still
     * reports the one passed here; the card and the arrow send the same callback.
     */
    fun setListener(model: Model, listener: ActionButtonListener) {
        with(binding) {
            mainCard.setOnClickListener {
                listener.onActionButtonClicked(model)
            }
            arrowIcon.setOnClickListener {
                listener.onActionButtonClicked(model)
            }
            actionWidgetTiles.setListener(listener)
        }
    }
    /**
     * Colour fields are colour ints passed straight to setTextColor or setCardBackgroundColor,
     * sizes and radius are in dp, and null fields are skipped by setData or take its else
     * branches.
     */
    data class Model(
        val id: String? = null,
        val mainBackgroundColor: Int? = null,
        val mainCardCollapsedWidth: Float? = null,
        val mainCardCollapsedHeight: Float? = null,
        val mainViewCornerRadius: Float = 0f,
        val actionButtonImageUrl: String? = null,
        @DrawableRes val actionButtonImagePlaceHolder: Int? = null,
        val bottomCornerImageUrl: String? = null,
        @DrawableRes val bottomCornerImagePlaceHolder: Int? = null,
        val arrowIconUrl: String? = null,
        @DrawableRes val arrowIconImagePlaceHolder: Int? = null,
        val title: String? = null,
        val description: String? = null,
        val titleTextColor: Int? = null,
        val descriptionTextColor: Int? = null,
        val deeplink: String? = null,
        val isRewardsWidget: Boolean? = null,
        val isFullWidth: Boolean? = null,
        val actionButtons: List<TilesModel>? = null,
        @DrawableRes val arrowIcon: Int? = null,
        val loading: Boolean = false,
        val currency: String? = null,
        val discount: String? = null,
        val showAnimation: Boolean = false
    )

    /**
     * Builds a Model from the XML attributes and renders it. Any exception goes to
     * Phoenix.exceptionListener when one is set, and the finally block recycles the attributes and
     * calls refreshView even after a failure.
     */
    init {
        this.tag = "ActionButtonView"
        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_action_button_view,
                0, 0
            )

            val title = typedArray.getString(R.styleable.phoenix_action_button_view_title)
            val description = typedArray.getString(R.styleable.phoenix_action_button_view_description)
            val url = typedArray.getString(R.styleable.phoenix_action_button_view_url)
            // When an attribute is missing, these fallbacks give default title, description and
            // background colours from the library's colour resources.
            val titleColor = typedArray.getColor(R.styleable.phoenix_action_button_view_title_text_color,
                ContextCompat.getColor(context, R.color.phoenix_color_4C4C50))
            val descriptionColor = typedArray.getColor(R.styleable.phoenix_action_button_view_description_text_color,
                ContextCompat.getColor(context, R.color.phoenix_color_212124))
            val colorCode = typedArray.getColor(R.styleable.phoenix_action_button_view_color,
                ContextCompat.getColor(context, R.color.phoenix_white))
            val bottomCornerImageUrl = typedArray.getString(R.styleable.phoenix_action_button_view_bottom_corner_image_url)
            val arrowIconUrl = typedArray.getString(R.styleable.phoenix_action_button_view_arrow_icon_url)
            val deeplink = typedArray.getString(R.styleable.phoenix_action_button_view_deeplink_url)
            // getDimension returns pixels, so the value is divided by density to give dp. The
            // default is 8dp: at density 2 it reads 16px and stores 8.
            val cornerRadius = typedArray.getDimension(R.styleable.phoenix_action_button_view_cornerRadius, 8f * resources.displayMetrics.density) / resources.displayMetrics.density
            val currency = typedArray.getString(R.styleable.phoenix_action_button_view_currency)
            val discount = typedArray.getString(R.styleable.phoenix_action_button_view_discount)
            val showAnimation = typedArray.getBoolean(R.styleable.phoenix_action_button_view_showAnimation, false)
            val data = Model(
                title = title,
                bottomCornerImageUrl = bottomCornerImageUrl,
                arrowIconUrl = arrowIconUrl,
                mainBackgroundColor = colorCode,
                description = description,
                titleTextColor = titleColor,
                descriptionTextColor = descriptionColor,
                actionButtonImageUrl = url,
                deeplink = deeplink,
                mainViewCornerRadius = cornerRadius,
                currency = currency,
                discount = discount,
                isRewardsWidget = true,
                showAnimation = showAnimation
            )
            setData(data)
            PhoenixViewHelper.initView(this)
        } catch (iae: Exception) {
            Phoenix.exceptionListener?.invoke(iae)
        } finally {
            typedArray?.recycle()
            refreshView(this)
        }
    }

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier, model: Model = Model()
        ) {
            // AndroidView calls the factory only once, so setData runs just at creation and later
            // Model values are not applied by this function; no listener is attached here either.
            AndroidView(factory = { context -> ActionButtonView(context).apply { setData(model) } }, modifier = modifier)
        }
    }
}
