/*
 * A constraint-layout widget showing a title, a description and an optional info icon, filled
 * either from XML attributes or from a VoucherHeader model. The constructor inflates the binding,
 * reads the styled attributes into a VoucherHeader and hands it to setData, which writes the child
 * views. The Compose wrapper hosts the view through AndroidView, applies the header at creation
 * and attaches the icon click callback on each update.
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
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.databinding.PhoenixViewVoucherHeaderBinding
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.models.VoucherHeader

/**
 * Voucher header view
 */
class VoucherHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Both getters are computed on access and expose child views directly, so edits made through
     * them are overwritten by the next setData call.
     */
    val infoIcon: AvatarView get() = binding.infoIcon
    val title: TextView get() = binding.voucherHeaderTitle

    /**
     * Declared before the init block so the binding exists when init calls setData, since Kotlin
     * runs initializers in declaration order.
     */
    private val binding: PhoenixViewVoucherHeaderBinding =
        PhoenixViewVoucherHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        tag = "VoucherHeaderView"
        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.phoenix_voucher_header_view, 0, 0
            )
            // A missing showVoucherInfoIcon attribute reads as true, so the icon is shown unless
            // XML turns it off.
            val voucherHeader = VoucherHeader(
                typedArray.getString(R.styleable.phoenix_voucher_header_view_voucherTitle),
                typedArray.getString(R.styleable.phoenix_voucher_header_view_voucherDescription),
                typedArray.getDrawable(R.styleable.phoenix_voucher_header_view_voucherInfoIcon),
                typedArray.getBoolean(R.styleable.phoenix_voucher_header_view_showVoucherInfoIcon, true)
            )
            setData(voucherHeader)
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // Failures while reading attributes go to the listener, if one is set, instead of
            // failing inflation.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // Recycling in finally releases the TypedArray even on failure; the null check covers
            // obtainStyledAttributes throwing before assignment.
            typedArray?.recycle()
            refreshView(this)
        }
    }

    /**
     * Set data
     *
     * @param voucherHeader view header properties
     */
    fun setData(voucherHeader: VoucherHeader) {
        with(binding) {
            voucherHeaderTitle.text = voucherHeader.title
            // A null titleTextSize falls back to 24f.
            voucherHeaderTitle.textSize = voucherHeader.titleTextSize ?: 24f
            voucherHeaderDesc.text = voucherHeader.description
            if (voucherHeader.showIcon) {
                infoIcon.show()
                infoIcon.setImageDrawable(voucherHeader.icon)
            } else {
                infoIcon.hide()
            }
        }
    }

    companion object {
        /**
         * Compose
         *
         * @param modifier Default Modifier, add modifiers to this view
         * @param header Data model to display the texts
         * @param onInfoIconClick Optional parameter, use this onClick parameter to get the callbacks from all the clicks on the information icon ([AvatarView])
         */
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            header: VoucherHeader = VoucherHeader(),
            onInfoIconClick: (AvatarView) -> Unit = {}
        ) {
            // The factory runs once, so setData only sees the first header; update only rebinds
            // the click listener.
            AndroidView(factory = { context ->
                VoucherHeaderView(context).also {
                    it.setData(header)
                }
            }, modifier = modifier, update = {
                val infoIcon = it.findViewById<AvatarView>(R.id.info_icon)
                infoIcon.setOnClickListener { onInfoIconClick(infoIcon) }
            })
        }
    }
}
