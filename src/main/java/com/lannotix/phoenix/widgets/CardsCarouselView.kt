/*
 * A ConstraintLayout that shows a title, a subtitle and a horizontal RecyclerView of product
 * cards, filled in from a Model. Construction reads spacing attributes from XML and installs a
 * spacing decoration, the adapter and a horizontal layout manager. setData then hides empty
 * sections, styles the text and swaps that decoration for one built from the model's dp values.
 * setListener and setData both rely on the adapter created during construction, and Compose wraps
 * the view for Jetpack Compose.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.CardsCarouselViewAdapter
import com.lannotix.phoenix.adapters.CardsCarouselViewListener
import com.lannotix.phoenix.databinding.PhoenixViewCardsCarouselBinding
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setMargin
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.utils.SpacesItemDecoration

class CardsCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent true, so the layout's children become children of this view. It
     * is declared above init, so it is already set when setupView runs.
     */
    val binding: PhoenixViewCardsCarouselBinding =
        PhoenixViewCardsCarouselBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        tag = "CardsCarouselView"
        setupView(context, attrs)
    }

    private fun setupView(context: Context, attrs: AttributeSet?) {
        // Nullable so that the finally block recycles the array only if obtainStyledAttributes
        // returned one.
        var typedArray: TypedArray? = null

        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_CardsCarouselView, 0, 0
            )

            // getDimension returns pixels, or 0 when the attribute is absent. The horizontal value
            // fills the first two decoration arguments and the vertical value fills the last two.
            val verticalSpacing =
                typedArray.getDimension(R.styleable.phoenix_CardsCarouselView_verticalSpacing, 0f)
            val horizontalSpacing =
                typedArray.getDimension(
                    R.styleable.phoenix_CardsCarouselView_horizontalSpacing,
                    0f
                )
            // This decoration sits at index 0, where setData later removes it.
            binding.productCards.addItemDecoration(
                SpacesItemDecoration(
                    horizontalSpacing.toInt(),
                    horizontalSpacing.toInt(),
                    verticalSpacing.toInt(),
                    verticalSpacing.toInt()
                )
            )
            binding.productCards.apply {
                // setData and setListener cast the adapter to CardsCarouselViewAdapter, and this
                // assignment is what makes that cast hold.
                adapter = CardsCarouselViewAdapter()
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // When no exception listener is registered, the exception is dropped.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // Running in finally returns the TypedArray and refreshes the view even when setup
            // threw.
            typedArray?.recycle()
            refreshView()
        }
    }

    fun setData(model: Model) {
        with(binding) {
            // A null or empty title hides the title view. A non-empty one shows it and applies the
            // optional styling below.
            if (model.title == null || model.title.isEmpty()) {
                cardTitle.hide()
            } else {
                cardTitle.show()
                cardTitle.text = model.title
                // Color, size and typeface are applied only when non-null, so a later model that
                // leaves them null keeps the values set by an earlier call. textSize is assigned
                // through the TextView property, which treats the value as sp.
                model.titleTextColor?.let { cardTitle.setTextColor(it) }
                model.titleTextSize?.let { cardTitle.textSize = it }
                model.titleTypeFace?.let {
                    // titleTypeFace is a font resource id, resolved through
                    // ResourcesCompat.getFont.
                    cardTitle.typeface = ResourcesCompat.getFont(context, it)
                }
                // Margins are given in dp, with null meaning 0, and are truncated to whole pixels.
                // The first argument comes from the left margin and the second from the top
                // margin.
                cardTitle.setMargin(
                    convertDpToPixel(model.titleLeftMargin ?: 0f).toInt(),
                    convertDpToPixel(model.titleTopMargin ?: 0f).toInt()
                )
            }

            // Same handling as the title, except that the subtitle has no typeface option.
            if (model.subTitle == null || model.subTitle.isEmpty()) {
                cardSubTitle.hide()
            } else {
                cardSubTitle.show()
                cardSubTitle.text = model.subTitle
                model.subTitleTextColor?.let { cardSubTitle.setTextColor(it) }
                model.subTitleTextSize?.let { cardSubTitle.textSize = it }
                cardSubTitle.setMargin(
                    convertDpToPixel(model.subTitleLeftMargin ?: 0f).toInt(),
                    convertDpToPixel(model.subTitleTopMargin ?: 0f).toInt()
                )
            }

            // A null or empty list hides the whole carousel, but the adapter keeps whatever list
            // it was given before.
            if (model.productCardItemList == null || model.productCardItemList.isEmpty()) {
                cardCarouselLayout.hide()
            } else {
                cardCarouselLayout.show()
                with(binding.productCards) {
                    (adapter as CardsCarouselViewAdapter).setList(model.productCardItemList)
                    (adapter as CardsCarouselViewAdapter).setLayoutWidth(model.layoutWidth ?: 160)
                    (adapter as CardsCarouselViewAdapter).setLabelLayout(
                        LabelsView.ListOrientation.GRID,
                        model.labelHorizontalSpace,
                        model.labelVerticalSpace
                    )
                    // Replace the spacing decoration added during setup
                    if (itemDecorationCount > 0) {
                        // Each call removes one decoration and adds one, so the count stays at one
                        // and spacing never stacks across repeated setData calls. When the model
                        // leaves the spacing null, 8 dp replaces the spacing read from XML.
                        removeItemDecorationAt(0)
                    }
                    addItemDecoration(
                        SpacesItemDecoration(
                            convertDpToPixel(model.layoutHorizontalSpace ?: 8f).toInt(),
                            convertDpToPixel(model.layoutHorizontalSpace ?: 8f).toInt(),
                            convertDpToPixel(model.layoutVerticalSpace ?: 8f).toInt(),
                            convertDpToPixel(model.layoutVerticalSpace ?: 8f).toInt()
                        )
                    )
                    setMargin(
                        convertDpToPixel(model.productCardsLeftMargin ?: 0f).toInt(),
                        convertDpToPixel(model.productCardsTopMargin ?: 0f).toInt()
                    )

                    // Padding on all four sides comes from dp values, each defaulting to 0.
                    setPadding(
                        convertDpToPixel(model.productCardPaddingLeft ?: 0f).toInt(),
                        convertDpToPixel(model.productCardPaddingTop ?: 0f).toInt(),
                        convertDpToPixel(model.productCardPaddingRight ?: 0f).toInt(),
                        convertDpToPixel(model.productCardPaddingBottom ?: 0f).toInt()
                    )
                }
            }
        }
    }

    /**
     * Works before or after setData, because the adapter exists from construction on.
     */
    fun setListener(cardsCarouselViewListener: CardsCarouselViewListener) {
        (binding.productCards.adapter as CardsCarouselViewAdapter)
            .setListener(cardsCarouselViewListener)
    }

    companion object {

        /**
         * setData may run several times for the same view: from the factory and then from each
         * update. That is harmless because the decoration is replaced rather than added.
         */
        @Composable
        fun Compose(modifier: Modifier = Modifier, model: Model) =
            AndroidView(factory = { context ->
                CardsCarouselView(context).apply {
                    // AndroidView calls the factory once; later models reach setData through
                    // the update block when recomposing.
                    setData(model)
                }
            }, modifier = modifier, update = { view -> view.setData(model) })

    }

    /**
     * Every field is optional. Null hides the title, subtitle or list; leaves color, size and
     * typeface unchanged; and falls back to 0 for margins and padding, 8 dp for card spacing and
     * 160 for layoutWidth. Float margins, padding and spacings are in dp.
     */
    data class Model(
        val title: String? = null,
        val titleTextSize: Float? = null,
        val titleTextColor: Int? = null,
        val titleTopMargin: Float? = null,
        val titleLeftMargin: Float? = null,
        val subTitle: String? = null,
        val subTitleTextSize: Float? = null,
        val subTitleTextColor: Int? = null,
        val subTitleTopMargin: Float? = null,
        val subTitleLeftMargin: Float? = null,
        val productCardsTopMargin: Float? = null,
        val productCardsLeftMargin: Float? = null,
        val productCardItemList: java.util.ArrayList<ProductCardItem>? = null,
        val layoutWidth: Int? = null,
        val layoutHorizontalSpace: Float? = null,
        val layoutVerticalSpace: Float? = null,
        val labelHorizontalSpace: Float? = null,
        val labelVerticalSpace: Float? = null,
        val titleTypeFace: Int? = null,
        val productCardPaddingLeft: Float? = null,
        val productCardPaddingRight: Float? = null,
        val productCardPaddingTop: Float? = null,
        val productCardPaddingBottom: Float? = null
    )
}
