/*
 * Builds a ConstraintLayout that inflates an NFC tutorial layout and fills in its header, footer
 * and scan button text from XML attributes, using string resources as defaults for the header and
 * footer. The init block reads the styled attributes, packs them into ScreenTitles and passes them
 * to setData, then hands the view to PhoenixViewHelper. Any exception goes to Phoenix's exception
 * listener, and the finally block recycles the attributes and refreshes the view either way.
 * setData can be called again later to replace the texts, and Compose embeds the view in Jetpack
 * Compose.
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
import com.lannotix.phoenix.databinding.PhoenixViewNfcTutorialBinding
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setTextOrHide
import com.lannotix.phoenix.extensions.visible

class FacesNFCTutorialView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's children become children of this view and
     * are reached through this binding.
     */
    val binding: PhoenixViewNfcTutorialBinding

    init {
        tag = FacesNFCTutorialView::class.java.simpleName
        binding = PhoenixViewNfcTutorialBinding.inflate(LayoutInflater.from(context), this, true)

        var header: String?
        var footer: String?
        var scanButton: String?

        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_FacesNFCTutorialView, 0, 0)
            header = typedArray.getString(R.styleable.phoenix_FacesNFCTutorialView_header)
            footer = typedArray.getString(R.styleable.phoenix_FacesNFCTutorialView_footer)
            scanButton = typedArray.getString(R.styleable.phoenix_FacesNFCTutorialView_scanButtonText)

            // Only the header and footer get defaults, so a missing scanButtonText attribute stays
            // null and setData hides the button.
            if (header == null) header = context.getString(R.string.phoenix_nfc_header)
            if (footer == null) footer = context.getString(R.string.phoenix_nfc_footer)

            setData(
                ScreenTitles(header, footer, scanButton)
            )
            PhoenixViewHelper.instance.initView(this)
        } catch (e: Exception) {
            Phoenix.instance.exceptionListener?.invoke(e)
        } finally {
            // The null check covers the case where obtainStyledAttributes itself threw before the
            // array was assigned.
            typedArray?.recycle()
            refreshView(this@FacesNFCTutorialView)
        }
    }

    fun setData(titles: ScreenTitles) {
        binding.run {
            setTextOrHide(tvHeader, titles.header)
            setTextOrHide(tvFooter, titles.footer)

            // The button text is only overwritten when isSet passes, so a rejected value leaves
            // the previous text in place, while the visibility below is still driven by the same
            // check.
            titles.scanButtonText?.let {
                if (it.isSet()) {
                    binding.readChipButton.text = it
                }
            }
            readChipButton.visible(titles.scanButtonText.isSet())
        }
    }

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            model: ScreenTitles
        ) {
            // setData runs inside the factory, which AndroidView calls when it creates the view;
            // no update block is passed, so the model is applied at creation.
            AndroidView({ FacesNFCTutorialView(it).apply { setData(model) } }, modifier = modifier)
        }
    }

    /**
     * Every field defaults to null, and a null header or footer goes to setTextOrHide as it is.
     */
    data class ScreenTitles(
        val header: String? = null,
        val footer: String? = null,
        val scanButtonText: String? = null
    )
}
