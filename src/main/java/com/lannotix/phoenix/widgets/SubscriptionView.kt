/*
 * Renders a subscription card as a ConstraintLayout whose inflated binding holds the title,
 * description, action title, background image, icon and action arrow, with a Compose wrapper for
 * use inside composables. Every route into the view ends in setData: the constructor builds a
 * Model from XML attributes, and the Compose helper passes its model on creation and on each
 * update. setData applies texts and colors, then styles the card border, and then picks one of two
 * layouts. In one, a white background shows an icon. In the other, the icon is hidden and a
 * background comes from an image URL or a title-based drawable.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixViewSubscriptionBinding
import com.lannotix.phoenix.extensions.gone
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setDrawableFromImageUrl
import com.lannotix.phoenix.extensions.setTextOrHide
import com.lannotix.phoenix.extensions.show

/**
 * Model fields not read from XML keep their defaults in the constructor, so an XML-declared view
 * always shows the action arrow with a null arrow URL and takes the non-icon background path.
 */
class SubscriptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    //region YOUR VIEW DATA MODEL CLASS
    /**
     * NOTE: THIS IS THE MODEL TO BIND SUBSCRIPTION VIEW WITH ALL PROPERTY
     */
    data class Model(
        val id: String? = null,
        val title: String? = null,
        val titleColor: Int? = null,
        var description: String? = null,

        val descriptionColor: Int? = null,
        var actionTitle: String? = null,
        val actionTitleColor: Int? = null,
        var bgImgURL: String? = null,
        val actionDeeplink: String? = null,
        val actionArrowUrl: String? = null,
        val cornerRadius: Float? = null,
        val elevation: Float? = null,
        val strokeWidth: Int? = null,
        val strokeColor: Int? = null,
        val shouldShowActionArrow: Boolean = true,
        val shouldShowIconBackground: Boolean = false,
        @DrawableRes val iconBackground: Int? = null
    )


    //endregion

    //region INITIALIZING PROPERTY

    val binding: PhoenixViewSubscriptionBinding = PhoenixViewSubscriptionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    //endregion

    //region YOUR VIEW CONSTRUCTORS

    init {
        /**
         * The tag is set to the class simple name, "SubscriptionView", before any attribute
         * parsing.
         */
        this.tag = this::class.java.simpleName
        var types: TypedArray? = null
        /**
         * Any exception while reading attributes or binding data goes to Phoenix.exceptionListener
         * when one is set, and is otherwise dropped, so construction continues.
         */
        try {
            types = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_SubscriptionView, 0, 0)

            val title = types.getString(R.styleable.phoenix_SubscriptionView_subscriptionTitle)
            // Unset color attributes fall back to the same defaults that setData uses when a Model
            // color is null.
            val titleColor = types.getColor(R.styleable.phoenix_SubscriptionView_subscriptionTitleColor, ContextCompat.getColor(context, R.color.phoenix_color_212124))

            val description = types.getString(R.styleable.phoenix_SubscriptionView_subscriptionDescription)
            val descriptionColor = types.getColor(R.styleable.phoenix_SubscriptionView_subscriptionDescriptionColor, ContextCompat.getColor(context, R.color.phoenix_color_212124))

            val actionTitle = types.getString(R.styleable.phoenix_SubscriptionView_subscriptionActionTitle)
            val actionTitleColor = types.getColor(R.styleable.phoenix_SubscriptionView_subscriptionActionTitleColor, ContextCompat.getColor(context, R.color.phoenix_color_4B4FA6))

            val bgImage = types.getString(R.styleable.phoenix_SubscriptionView_subscriptionBackgroundImg)

            setData(
                Model(
                    title = title,
                    titleColor = titleColor,
                    description = description,
                    descriptionColor = descriptionColor,
                    actionTitle = actionTitle,
                    actionTitleColor = actionTitleColor,
                    bgImgURL = bgImage
                )
            )

            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // The finally block recycles the TypedArray and refreshes the view, even when parsing
            // threw partway.
            types?.recycle()
            refreshView(this)
        }


    }

    //endregion

    //region YOUR VIEW HELPER FUNCTION
    private fun getBckgroundDrawable(title: String?): Int {
        // Matching is exact and case-sensitive: "Rewards+" gets the rewards drawable, while
        // "Super+", null and any other title all get the super-plus drawable.
        return when (title) {
            "Super+" -> {
                R.drawable.phoenix_subscription_super_plus_bg
            }
            "Rewards+" -> {
                R.drawable.phoenix_subscription_reward_plus_bg
            }
            else -> {
                R.drawable.phoenix_subscription_super_plus_bg
            }

        }
    }

    //endregion

    //region PUBLIC FUNCTION FOR VIEW DATA BINDING
    /**
     * YOU CAN ADD YOUR CUSTOM FUNCTION HERE
     * SCOPE OF PUBLIC FUNCTION IS LIMITED AND CAN'T BE EXTENDED
     */
    fun setData(subscriptionData: Model?) {

        // Each call here receives the model's value even when it is null.
        binding.subscriptionTitle.setTextOrHide(subscriptionData?.title)
        binding.subscriptionDescription.setTextOrHide(subscriptionData?.description)
        binding.subscriptionActionTitle.setTextOrHide(subscriptionData?.actionTitle)

        // A null model or color resets each text to its default color, so colors never carry over
        // from a previous bind.
        binding.subscriptionTitle.setTextColor(subscriptionData?.titleColor ?: ContextCompat.getColor(context, R.color.phoenix_color_212124))
        binding.subscriptionDescription.setTextColor(subscriptionData?.descriptionColor ?: ContextCompat.getColor(context, R.color.phoenix_color_212124))
        binding.subscriptionActionTitle.setTextColor(subscriptionData?.actionTitleColor ?: ContextCompat.getColor(context, R.color.phoenix_color_4B4FA6))

        // Border, radius and elevation are applied only when non-null, so binding a model that
        // leaves them null keeps whatever an earlier setData set.
        subscriptionData?.strokeWidth?.run { binding.subscriptionParent.strokeWidth = this }
        subscriptionData?.strokeColor?.run { binding.subscriptionParent.strokeColor = this }
        subscriptionData?.cornerRadius?.run { binding.subscriptionParent.radius = this }
        subscriptionData?.elevation?.run { binding.subscriptionParent.elevation = this }

        // A null model compares as false here, so setData(null) hides the icon and falls into the
        // non-icon branch.
        if (subscriptionData?.shouldShowIconBackground == true) {

            binding.subscriptionBg.setBackgroundColor(
                ResourcesCompat.getColor(resources, R.color.phoenix_white, null)
            )
            // The icon image is replaced only when iconBackground is non-null; otherwise the
            // previous drawable stays while the icon is made visible.
            subscriptionData.iconBackground?.let {
                binding.icon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        it,
                        null
                    )
                )
            }

            binding.icon.show()

        } else {
            binding.icon.gone()
            // Example: bgImgURL "  " is blank, so the else branch draws the title-based resource.
            // A non-blank URL goes to the extension with that same resource as its second
            // argument.
            if (!subscriptionData?.bgImgURL.isNullOrBlank())
                binding.subscriptionBg.setDrawableFromImageUrl(
                    subscriptionData?.bgImgURL ?: "", getBckgroundDrawable(subscriptionData?.title)
                )
            else {
                // For setData(null) the title is null, so this sets the super-plus drawable.
                binding.subscriptionBg.setBackgroundResource(getBckgroundDrawable(subscriptionData?.title))
                // Alpha is set only on the resource background, not on the URL-loaded one, and it
                // applies to the drawable object the view now holds.
                binding.subscriptionBg.background.alpha = 178
            }

        }


        // As with the icon flag, a null model fails this check, so the arrow is gone. An explicit
        // model uses the default true and shows it.
        if (subscriptionData?.shouldShowActionArrow == true) {
            binding.actionArrow.show()
            // The bundled chevron is passed along with actionArrowUrl, which may be null.
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.phoenix_ic_chevron_right_24px, null)
            binding.actionArrow.setAvatarImage(
                subscriptionData.actionArrowUrl,
                drawable
            )
        } else binding.actionArrow.gone()


    }
    //endregion

    companion object {

        //region YOUR COMPOSE FOR YOUR VIEW

        /**
         * Composable function to render `SubscriptionView` composable view
         *
         * @param modifier style and layout properties to apply on composable view
         * @param model UI data model object for `SubscriptionView`
         * [Model]
         */
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            model: Model? = Model()
        ) {
            // The factory lambda is remembered per model, so recompositions with an equal model
            // reuse the same lambda, and the model is applied through setData on create and update.
            val factory = remember(model) {
                { context: Context ->
                    SubscriptionView(context).apply {
                        setData(model)
                    }
                }
            }
            // The factory already calls setData once, and update then runs again with the current
            // model, so one model can be applied twice on first composition.
            AndroidView(factory, modifier = modifier, update = { it.setData(model) })
        }

        //endregion


    }
}
