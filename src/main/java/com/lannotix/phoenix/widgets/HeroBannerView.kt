/*
 * A banner layout that inflates a bound set of title, description, image, secondary title,
 * secondary description and icon views, then fills them from a Model. On construction it reads XML
 * attributes into a Model and passes it through setData. Code and the Compose wrapper use setData
 * in the same way. Click handling is separate: setListener must be called with a Model carrying
 * redirection URLs, because setData installs no listeners and XML supplies no URLs.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.databinding.PhoenixViewHeroBannerBinding
import com.lannotix.phoenix.extensions.refreshView

class HeroBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the binding is
     * inflated and attached before init calls setData.
     */
    private var binding: PhoenixViewHeroBannerBinding =
        PhoenixViewHeroBannerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        tag = HeroBannerView::class.java.simpleName
        var array: TypedArray? = null
        try {
            // Missing string attributes come back null, and TextView shows null text as empty.
            array = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_hero_banner_view, 0, 0)
            array.apply {
                // An absent colour attribute falls back to phoenix_white, so a model built here
                // always carries colours. In a code-built model a null colour leaves the view's
                // current colour unchanged.
                val defaultColor =
                    ContextCompat.getColor(context, R.color.phoenix_white)
                // No attribute feeds imageHeight, imagePlaceHolder or the redirection URLs, so
                // they keep their Model defaults. A missing corner radius becomes 0f rather than
                // null.
                val model = Model(
                    title = getString(R.styleable.phoenix_hero_banner_view_title),
                    description = getString(R.styleable.phoenix_hero_banner_view_description),
                    titleTextColor = getColor(
                        R.styleable.phoenix_hero_banner_view_title_text_color,
                        defaultColor
                    ),
                    descriptionTextColor = getColor(
                        R.styleable.phoenix_hero_banner_view_description_text_color,
                        defaultColor
                    ),
                    image = getString(R.styleable.phoenix_hero_banner_view_url),
                    imageCornerRadius = getDimension(R.styleable.phoenix_hero_banner_view_cornerRadius, 0f),
                    title2 = getString(R.styleable.phoenix_hero_banner_view_title_2),
                    title2TextColor = getColor(
                        R.styleable.phoenix_hero_banner_view_title_2_text_color,
                        defaultColor
                    ),
                    description2 = getString(R.styleable.phoenix_hero_banner_view_description_2),
                    description2TextColor = getColor(
                        R.styleable.phoenix_hero_banner_view_description_2_text_color,
                        defaultColor
                    ),
                    description2Icon = getString(R.styleable.phoenix_hero_banner_view_arrow_drawable)
                )
                setData(model)
            }
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // An exception while reading or binding goes to the global listener if one is set, and
            // is otherwise swallowed. The view still exists, holding whatever setData applied
            // before the failure.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // If obtainStyledAttributes throws, array stays null, hence the safe call; the finally
            // block runs on both paths.
            array?.recycle()
            refreshView(this)
        }
    }

    /**
     * Text is overwritten on every call, even with null. Colours and image height are applied only
     * when non-null, so earlier values persist. For example, a second call with titleTextColor
     * null keeps the first call's colour.
     */
    fun setData(model: Model) {
        binding.title.apply {
            text = model.title
            model.titleTextColor?.let {
                setTextColor(it)
            }
        }
        binding.description.apply {
            text = model.description
            model.descriptionTextColor?.let {
                setTextColor(it)
            }
        }
        binding.image.apply {
            // imageScaleType is used only together with imageHeight. With imageHeight null the
            // scale type is ignored and the avatar keeps its current size.
            model.imageHeight?.let {
                setAvatarHeight(it, model.imageScaleType)
            }

            setAvatarImage(
                model.image,
                placeHolder = model.imagePlaceHolder
            )

            setImageStyle(model.imageShape, model.imageCornerRadius)
        }

        binding.title2.apply {
            text = model.title2

            model.title2TextColor?.let {
                setTextColor(it)
            }
        }

        binding.description2.apply {
            text = model.description2
            model.description2TextColor?.let {
                setTextColor(it)
            }
        }

        binding.description2Icon.apply {
            setAvatarImage(model.description2Icon)
        }
    }

    /**
     * Each handler captures this model, not the one last passed to setData, so new URLs need
     * another call. A click with a null URL does nothing. The description2 text and its icon share
     * description2RedirectionUrl.
     */
    fun setListener(model: Model, listener: HeroBannerListener) {
        binding.title2.setOnClickListener {
            model.title2RedirectionUrl?.let { url ->
                listener.onItemClicked(url)
            }
        }

        binding.description2.setOnClickListener {
            model.description2RedirectionUrl?.let { url ->
                listener.onItemClicked(url)
            }
        }

        binding.description2Icon.setOnClickListener {
            model.description2RedirectionUrl?.let { url ->
                listener.onItemClicked(url)
            }
        }
    }

    /**
     * All fields are optional. Colours are ARGB ints, and imagePlaceHolder is a drawable resource
     * id.
     */
    data class Model(
        val title: String? = null,
        val description: String? = null,
        @ColorInt val titleTextColor: Int? = null,
        @ColorInt val descriptionTextColor: Int? = null,
        val title2: String? = null,
        val title2RedirectionUrl: String? = null,
        val description2: String? = null,
        val description2RedirectionUrl: String? = null,
        @ColorInt val title2TextColor: Int? = null,
        @ColorInt val description2TextColor: Int? = null,
        val image: String? = null,
        val imageHeight: Int? = null,
        val imageScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY,
        val imageCornerRadius: Float? = null,
        val imageShape: AvatarView.ImageShape = AvatarView.ImageShape.RECTANGLE,
        val description2Icon: String? = null,
        @DrawableRes val imagePlaceHolder: Int? = null,
    )

    companion object {
        /**
         * Compose function to wrap view implementation with AndroidView
         */
        @Composable
        fun Compose(modifier: Modifier = Modifier, model: Model) {
            // The factory runs once per view creation; the update block rebinds the model on recomposition.
            AndroidView(
                factory = { context ->
                    HeroBannerView(context).apply {
                        // Setting data in the factory gives the new view its content at once. This
                        // wrapper never calls setListener, so the banner it creates has no click
                        // handlers.
                        setData(model)
                    }
                },
                update = { it.setData(model) },
                modifier = modifier
            )
        }
    }
}
