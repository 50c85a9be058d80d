/*
 * Builds a FieldBase field whose edit text never takes focus, so taps reach a click listener
 * instead of starting typing. The constructor inflates the binding and reads the fieldEnabled
 * attribute. It then applies the text colour, the disabled state and the focus rules, and
 * setEnabled applies the enabled and icon rules again later. Suggestions passed to
 * updateSuggestions are only stored in the read-only suggestions array.
 */
package com.lannotix.phoenix.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.lannotix.phoenix.R
import com.lannotix.phoenix.base.FieldBase
import com.lannotix.phoenix.databinding.PhoenixViewFieldBinding
import com.lannotix.phoenix.extensions.getColorStateListCompat
import com.lannotix.phoenix.extensions.refreshView
import com.google.android.material.textfield.TextInputLayout

class MenuFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FieldBase(context, attrs, defStyleAttr) {
    companion object {
        @Composable
        fun Compose(modifier: Modifier = Modifier) {
            AndroidView(
                factory = { context ->
                    MenuFieldView(context)
                },
                modifier = modifier,
            )
        }
    }

    var suggestions: Array<String> = arrayOf()
        private set

    init {
        val binding = PhoenixViewFieldBinding.inflate(LayoutInflater.from(context), this, true)
        // setBinding runs before initialiseFieldView and before every later use of this.binding,
        // which reads the binding stored here.
        this.setBinding(binding)
        this.initialiseFieldView(attrs, defStyleAttr)

        val themedAttrs: TypedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_TextField,
                defStyleAttr,
                0
            )

        // If reading the attribute or setting the text colour throws, getOrNull yields null and
        // the whole disabled-state and focus setup below is skipped.
        kotlin.runCatching {
            val fieldEnabled: Boolean? = themedAttrs.getBoolean(
                R.styleable.phoenix_TextField_fieldEnabled,
                true,
            )

            this.binding.inputEditText.setTextColor(
                this.context.getColorStateListCompat(
                    R.color.phoenix_text_field_text_color
                )
            )
            // The block's result is the attribute value, which defaults to true when unset.
            fieldEnabled
        }.getOrNull()?.let { fieldEnabled ->
            val editText = this.binding.inputEditText
            val inputLayout = this.binding.inputLayout

            runCatching {
                // When the field is disabled, block editing and hide the end icon
                if (!fieldEnabled) {
                    editText.isEnabled = false
                    inputLayout.endIconDrawable = null
                    inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                }

                // The view itself takes focus; the edit text does not
                this.isFocusable = true
                this.isFocusableInTouchMode = true
                editText.isFocusable = false

                // force remove error icon
                inputLayout.errorIconDrawable = null
            }
        }

        // Recycled once the attribute has been read and before refreshView runs.
        themedAttrs.recycle()

        this.refreshView()
    }

    override fun canChangeTextColorDisabled(): Boolean {
        return false
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        val editText = this.binding.inputEditText
        val inputLayout = this.binding.inputLayout

        // This is set on every call, so changing the enabled state never makes the edit text
        // focusable again.
        editText.isFocusable = false

        if (enabled) {
            editText.isEnabled = true
            // Enabling restores the drawable held in endIconDrawable as a custom end icon.
            // Disabling clears it, the same way the constructor does.
            inputLayout.endIconDrawable = this.endIconDrawable
            inputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        } else {
            editText.isEnabled = false
            inputLayout.endIconDrawable = null
            inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        }
    }

    override fun updateSuggestions(array: Array<String>) {
        // The array is stored as given, not copied.
        suggestions = array
    }

    fun setOnClickListenerOnEditText(l: OnClickListener) {
        this.binding.inputEditText.setOnClickListener {
            // Focus the field, then forward the click unless editing is disallowed
            this.requestFocus()
            // Focus is requested on every tap. The click is forwarded when there is no
            // shouldAllowEdit callback, or when the callback returns true.
            if ((this.shouldAllowEdit == null) || this.shouldAllowEdit!!.invoke()) {
                l.onClick(it)
            }
        }
    }
}
