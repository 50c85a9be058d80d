/*
 * Shows a display-only verification form: disabled name and identification fields, a heading, body
 * text and two buttons. Its text comes from XML attributes during construction, from later setData
 * calls, or from the Compose wrapper. Each setData call overwrites all eight values and shows any
 * null as an empty string. Button clicks reach a PositiveNegativeButtonListener only after
 * setListener has been called.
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
import com.lannotix.phoenix.databinding.PhoenixWalletInfoVerificationViewBinding
import com.lannotix.phoenix.extensions.refreshView

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * in code with only a Context or inflated from XML with attributes.
 */
class WalletInfoVerificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated and attached to this view here; because this property is declared
     * above init, binding is ready before setData runs.
     */
    private val binding = PhoenixWalletInfoVerificationViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // It is declared outside try so that finally can recycle it even when a later step throws.
        var typedArray: TypedArray? = null
        tag = "WalletInfoVerificationView"
        try {
            // When attrs is null, as with code construction, any attribute left unset yields null
            // from getString, which setData shows as empty text.
            typedArray =
                context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.phoenix_WalletVerification,
                    0,
                    0
                )
            val fullName =
                typedArray.getString(R.styleable.phoenix_WalletVerification_fullName)
            val identificationNo =
                typedArray.getString(R.styleable.phoenix_WalletVerification_identificationNo)
            val fullNameTitle =
                typedArray.getString(R.styleable.phoenix_WalletVerification_fullNameTitle)
            val identificationNoTitle =
                typedArray.getString(R.styleable.phoenix_WalletVerification_identificationNoTitle)
            val checkNowText =
                typedArray.getString(R.styleable.phoenix_WalletVerification_checkNow)
            val activateText =
                typedArray.getString(R.styleable.phoenix_WalletVerification_activate)
            val finalCheckText = typedArray.getString(R.styleable.phoenix_WalletVerification_finalCheckText)
            val finalCheckHeading = typedArray.getString(R.styleable.phoenix_WalletVerification_finalCheckHeading)

            val pocketAccountData = WalletVerificationData(
                fullName, identificationNo,
                fullNameTitle, identificationNoTitle,
                finalCheckHeading, finalCheckText, checkNowText, activateText
            )
            setData(pocketAccountData)
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // An exception goes to Phoenix.exceptionListener when one is set and is otherwise
            // dropped, so construction still completes.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // The typed array is recycled and refreshView runs on both the success and the failure
            // paths.
            typedArray?.recycle()
            this.refreshView()
        }
    }

    fun setData(
        pocketData: WalletVerificationData
    ) {
        binding.nameView.text = pocketData.fullName ?: ""
        binding.nameView.setHint(pocketData.fullNameTitle ?: "")
        binding.nameView.setEditTextColor(true, R.color.phoenix_color_212124)
        // Both fields are disabled, so the values can be read but not edited.
        binding.nameView.isEnabled = false

        binding.identificationView.text = pocketData.identificationNo ?: ""
        binding.identificationView.setHint(pocketData.identificationNoTitle ?: "")
        binding.identificationView.setEditTextColor(true, R.color.phoenix_color_212124)
        binding.identificationView.isEnabled = false

        binding.finalCheckHeading.text = pocketData.finalCheckHeading ?: ""
        binding.finalCheckText.text = pocketData.finalCheckText ?: ""
        // The reject button shows checkNowText and the accept button shows activateText.
        binding.rejectButton.text = pocketData.checkNowText ?: ""
        binding.acceptButton.text = pocketData.activateText ?: ""
    }

    /**
     * Each call replaces both click listeners, so only the most recently set listener receives
     * clicks.
     */
    fun setListener(listener: PositiveNegativeButtonListener) {
        binding.rejectButton.setOnClickListener {
            listener.onNegativeClick()
        }
        binding.acceptButton.setOnClickListener {
            listener.onPositiveClick()
        }
    }
    companion object{
        /**
         * The default data has every field null, so the view renders with all its text empty.
         */
        @Composable
        fun Compose(modifier: Modifier = Modifier, data: WalletVerificationData = WalletVerificationData()) {
            AndroidView(
                factory = { context ->
                    WalletInfoVerificationView(context).apply {
                        // Data is applied here when the view is first created, and again in
                        // the update block on recomposition.
                        setData(data)
                    }
                },
                update = { view -> view.setData(data) },
                modifier = modifier
            )
        }
    }

}
