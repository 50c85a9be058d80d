/*
 * Displays one step as a header, a description and an avatar image, configured either from XML
 * attributes or from a Model. The layout is inflated into the view itself, and init builds a Model
 * from the styled attributes and routes it through setData, the same path used by code and by the
 * Compose wrapper. setData applies each optional styling field only when it is non-null, so
 * earlier values stay in place otherwise, and it always resolves an avatar image.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.databinding.PhoenixViewStepBinding
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setTextOrHide

class StepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before init so the binding already exists when init calls setData.
     */
    val binding: PhoenixViewStepBinding =
        PhoenixViewStepBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        tag = "StepView"
        var styledAttrs: TypedArray? = null
        try {
            styledAttrs =
                context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_StepView, 0, 0)
            // The Model's id is the view's own id, and a missing image resource attribute gives
            // -1, which setData treats as no resource.
            setData(
                Model(
                    id = id,
                    title = styledAttrs.getString(R.styleable.phoenix_StepView_todoHeader),
                    description = styledAttrs.getString(R.styleable.phoenix_StepView_todoDescription),
                    imageUrl = styledAttrs.getString(R.styleable.phoenix_StepView_todoImageUrl),
                    imageResId = styledAttrs.getResourceId(
                        R.styleable.phoenix_StepView_todoImageRes,
                        -1
                    ),
                )
            )
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            Phoenix.exceptionListener?.let { it(e) }
        } finally {
            styledAttrs?.recycle()
            refreshView(this)
        }
    }

    data class Model(
        val id: Int,
        val title: String? = null,
        val description: String? = null,
        val imageUrl: String? = null,
        val imageResId: Int = -1,
        val descriptionColor: Int? = null,
        val descriptionSizeDp: Float? = null,
        val imageSizeDp: Int? = null,
        val imageShape: AvatarView.ImageShape? = null,
        val deeplink: String? = null,
        val itemId: String? = null,
        val descriptionPaddingStartDp: Int? = null
    )

    fun setData(item: Model?) {
        setTextOrHide(binding.headerTitle, item?.title)
        setTextOrHide(binding.subHeading, item?.description)
        item?.descriptionColor?.let { binding.subHeading.setTextColor(it) }
        item?.descriptionSizeDp?.let {
            binding.subHeading.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }
        /**
         * Converts dp to pixels and truncates, so 8 at density 2.0 gives 16; only the start
         * padding changes.
         */
        item?.descriptionPaddingStartDp
            ?.let {
                val startPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    it.toFloat(),
                    resources.displayMetrics
                ).toInt()
                binding.subHeading.setPaddingRelative(
                    startPx,
                    binding.subHeading.paddingTop,
                    binding.subHeading.paddingEnd,
                    binding.subHeading.paddingBottom
                )
            }
        /**
         * The single size is used for both width and height, with centre-crop scaling.
         */
        item?.imageSizeDp
            ?.let { binding.avatar.setAvatarSize(it, it, ImageView.ScaleType.CENTER_CROP) }

        val imageRes = item?.imageResId ?: -1
        /**
         * A missing or malformed URL becomes null, so only a well-formed URL is passed on to the
         * avatar.
         */
        val imageUrl = if (URLUtil.isValidUrl(item?.imageUrl)) item?.imageUrl else null
        /**
         * Only positive ids count as real resources, so the -1 default and 0 both fall back to the
         * rounded-top shape.
         */
        val resDrawable = if (imageRes > 0)
        {
            ResourcesCompat.getDrawable(resources, imageRes, null)
        } else {
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.phoenix_shape_rounded_top_corners,
                null
            )
        }
        /**
         * The shape defaults to a circle when the model or its shape is null.
         */
        binding.avatar.setAvatarImage(imageUrl, resDrawable, item?.imageShape ?: AvatarView.ImageShape.CIRCLE)
    }

    companion object {
        @Composable
        fun Compose(modifier: Modifier = Modifier, model: Model? = Model(id = 0)) {
            // The model is applied once, inside the factory that creates the view; the default
            // Model(id = 0) carries no text and no image.
            AndroidView(
                factory = { context ->
                    val view = StepView(context)
                    view.setData(model)
                    view
                },
                modifier = modifier
            )
        }
    }
}
