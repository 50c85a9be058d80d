/*
 * Shows a Google Wallet button as a FrameLayout that inflates one of two layouts, primary or
 * condensed, chosen by the buttonType XML attribute or by calling a setter later. Each setter
 * clears the children before inflating, so the frame holds one layout at a time and binding tracks
 * it. During construction, errors go to the shared Phoenix exception listener and the view is
 * refreshed either way.
 */
package com.lannotix.phoenix.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.viewbinding.ViewBinding
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixViewGoogleWalletButtonBinding
import com.lannotix.phoenix.databinding.PhoenixViewGoogleWalletCondensedButtonBinding
import com.lannotix.phoenix.extensions.refreshView

class GoogleWalletButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context,
    attrs
) {

    private var binding: ViewBinding? = null

    init {
        tag = "GoogleWalletButtonView"
        var arr: TypedArray? = null

        try {
            arr = context.theme
                .obtainStyledAttributes(
                    attrs,
                    R.styleable.phoenix_GoogleWalletButton,
                    0,
                    0
                )

            // A missing attribute reads as -1 and falls back to PRIMARY; any other value is used
            // as an ordinal, so 1 selects CONDENSED.
            when (arr.getInt(R.styleable.phoenix_GoogleWalletButton_buttonType, -1)
                .let { if (it >= 0) STYLE.values()[it] else STYLE.PRIMARY }) {
                STYLE.PRIMARY -> setPrimaryButton()
                STYLE.CONDENSED -> setCondensedButton()
            }
            // Passes taps on the inflated root to this frame, so click listeners set on
            // GoogleWalletButtonView itself fire.
            binding?.root?.setOnClickListener {
                this@GoogleWalletButtonView.callOnClick()
            }

            PhoenixViewHelper.initView(view = this)
        } catch (e: Exception) {
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // Recycling in finally releases the TypedArray even when inflation throws; arr stays
            // null if obtaining it failed.
            arr?.recycle()

            refreshView(boundView = this)
        }
    }

    fun getBinding(): ViewBinding? = binding

    fun setBinding(binding: ViewBinding?) {
        this.binding = binding
    }

    fun setCondensedButton() {
        // Clearing first keeps only one inflated layout inside the frame.
        removeAllViews()
        binding = PhoenixViewGoogleWalletCondensedButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setPrimaryButton() {
        removeAllViews()
        binding = PhoenixViewGoogleWalletButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    enum class STYLE {
        PRIMARY,
        CONDENSED,
    }

    companion object {
        @Composable
        fun Compose(modifier: Modifier = Modifier, style: STYLE = STYLE.PRIMARY) {
            // The factory builds the view without attributes, so init first inflates the primary
            // layout, which the style branch then replaces.
            AndroidView(
                factory = { context: Context ->
                    val gwbv = GoogleWalletButtonView(context)
                    when (style) {
                        STYLE.CONDENSED -> {
                            gwbv.setCondensedButton()
                        }
                        else -> {
                            gwbv.setPrimaryButton()
                        }
                    }
                    gwbv
                },
                modifier = modifier
            )
        }
    }
}
