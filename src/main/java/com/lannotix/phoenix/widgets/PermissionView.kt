/*
 * Shows one permission entry, made of an icon and a line of terms text, filled from XML
 * attributes, from a PermissionData model, or inside Compose. The constructor inflates the
 * binding, then reads the title, drawable, url and size attributes. It routes them through the
 * same setters that setData uses, so the XML and code paths fill the views the same way. Compose
 * wraps a new instance in AndroidView and applies the data once, when the factory creates the
 * view.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.URLUtil
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.adapters.PermissionData
import com.lannotix.phoenix.databinding.PhoenixViewPermissionBinding
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setPercentWidth

class PermissionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block, so the layout is inflated and attached to this view before
     * the setters called from init touch its child views.
     */
    val binding: PhoenixViewPermissionBinding =
        PhoenixViewPermissionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Any exception while reading attributes goes to the global listener if one is set; the
     * finally block still recycles the array and refreshes the view.
     */
    init {
        tag = "PermissionView"
        var styledAttributes: TypedArray? = null
        try {
            styledAttributes = context.theme.obtainStyledAttributes(
                attrs, com.lannotix.phoenix.R.styleable.phoenix_PermissionView, 0, 0
            )
            styledAttributes.getString(com.lannotix.phoenix.R.styleable.phoenix_PermissionView_title)
                ?.let { setTermsDescription(it) }
            setIcon(
                styledAttributes.getDrawable(com.lannotix.phoenix.R.styleable.phoenix_PermissionView_drawable),
                styledAttributes.getString(com.lannotix.phoenix.R.styleable.phoenix_PermissionView_url)
            )
            // Without the attribute the value passed on is 10f.
            setIconPercentage(
                styledAttributes.getFloat(com.lannotix.phoenix.R.styleable.phoenix_PermissionView_avatarSizePercent, 10f)
            )
            PhoenixViewHelper.initView(this)
        } catch (ex: Exception) {
            Phoenix.exceptionListener?.invoke(ex)
        } finally {
            styledAttributes?.recycle()
            refreshView()
        }
    }

    /**
     * A non-empty url that passes URLUtil.isValidUrl is loaded through loadImage and the drawable
     * is ignored; otherwise a non-null drawable is shown, and with neither the current image
     * stays.
     */
    fun setIcon(drawableRightDrawable: Drawable?, url: String?) {
        binding.ivProfile.apply {
            if (!url.isNullOrEmpty() && URLUtil.isValidUrl(url)) {
                loadImage(url, com.lannotix.phoenix.R.drawable.phoenix_ic_logo, false)
            } else drawableRightDrawable?.let { setImageDrawable(it) }
        }
    }

    /**
     * A null percentage leaves the current width untouched.
     */
    fun setIconPercentage(iconPercentage: Float?) {
        iconPercentage ?: return
        binding.ivProfile.setPercentWidth(iconPercentage)
    }

    fun setTermsDescription(title: String) {
        binding.tvTermsDescription.text = title
    }

    /**
     * A null termsText keeps the current text, and a null termsIcon passes two nulls to setIcon,
     * which then changes nothing.
     */
    fun setData(model: PermissionData) {
        setIcon(model.termsIcon?.drawableIcon, model.termsIcon?.urlIcon)
        model.termsText?.let { setTermsDescription(it) }
    }

    companion object {
        @Composable
        fun Compose(modifier: Modifier = Modifier, data: PermissionData = PermissionData()) {
            AndroidView(
                modifier = modifier,
                factory = {
                    PermissionView(it).apply {
                        // AndroidView runs the factory only when it creates the view, so data
                        // passed on later recompositions is not applied.
                        setData(data)
                    }
                })
        }
    }
}
