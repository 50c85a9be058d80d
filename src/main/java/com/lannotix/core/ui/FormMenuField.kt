/*
 * A form text field that acts as a tap-only menu: its edit text never takes focus, its end icon
 * appears only while it is enabled, and clicks reach the caller only while it is enabled. The init
 * reads fieldEnabled, applies the text colour and removes the icon when disabled, and setEnabled
 * switches the icon between endIconDrawable with custom mode and no icon at all.
 */
package com.lannotix.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lannotix.core.R
import com.lannotix.core.utils.getColorStateListCompat
import com.google.android.material.textfield.TextInputLayout

class FormMenuField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultStyle
) :
    FormTextField(context, attrs, defStyleAttr) {

    companion object {
        const val defaultStyle = 0
    }

    init {

        val a =
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.phoenix_TextField, defStyleAttr, 0
            )

        try {
            // The field is enabled when the attribute is absent.
            val enabled = a.getBoolean(R.styleable.phoenix_TextField_fieldEnabled, true)

            val editText = binding.editText
            val tl = binding.textInputLayout

            editText.setTextColor(
                context.getColorStateListCompat(R.color.form_text_field_text_color)
            )

            try {
                // Only the disabled case changes the icon here; an enabled field keeps whatever
                // end icon the layout configured.
                if (!enabled) {
                    editText.isEnabled = false
                    tl.endIconDrawable = null
                    tl.endIconMode = TextInputLayout.END_ICON_NONE
                }
                this.isFocusable = true
                this.isFocusableInTouchMode = true
                editText.isFocusable = false
                // Errors show without the trailing error icon.
                tl.errorIconDrawable = null
            } catch (e: Throwable) {
            }


        } catch (e: Throwable) {
        } finally {
            a.recycle()
        }
        refreshView()
    }

    /**
     * Returns false; init sets the text colour state list itself instead.
     */
    override fun canChangeTextColorDisabled(): Boolean {
        return false
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.editText.isFocusable = false
        val editText = binding.editText
        val tl = binding.textInputLayout
        if (enabled) {
            editText.isEnabled = true
            // Restores endIconDrawable with custom mode, undoing the removal made when the field
            // was disabled.
            tl.endIconDrawable = endIconDrawable
            tl.endIconMode = TextInputLayout.END_ICON_CUSTOM
        } else {
            editText.isEnabled = false
            tl.endIconDrawable = null
            tl.endIconMode = TextInputLayout.END_ICON_NONE
        }
    }



    /**
     * isEnabled is checked at click time, so a listener attached while the field was enabled does
     * not fire after the field is disabled.
     */
    fun setOnClickListenerOnEditText(l: View.OnClickListener){
        binding.editText.setOnClickListener { view ->
            if (isEnabled) l.onClick(view)
        }
    }
}
