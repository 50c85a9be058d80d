package com.lannotix.phoenix.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixViewFieldBinding

/**
 * Base of the text, date and menu field views: holds the phoenix_view_field binding that each
 * subclass inflates into itself, and the hint, error, end icon and enabled state shared by them.
 */
abstract class FieldBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class HintSize { SMALL, MEDIUM, LARGE }

    @set:JvmName("assignBinding")
    lateinit var binding: PhoenixViewFieldBinding

    /** Asked before a tap opens a picker or reaches a click listener; unset means allowed. */
    var shouldAllowEdit: (() -> Boolean)? = null

    /** The end icon that the layout gives, put back whenever the icon is shown again. */
    var endIconDrawable: Drawable? = null

    @set:JvmName("assignText")
    var text: String
        get() = binding.inputEditText.text.toString()
        set(value) {
            setText(value)
        }

    fun setBinding(binding: PhoenixViewFieldBinding) {
        this.binding = binding
    }

    fun initialiseFieldView(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_TextField, defStyleAttr, 0)
        try {
            endIconDrawable = binding.inputLayout.endIconDrawable
            binding.inputLayout.setHintTextAppearance(getTextApperance(HintSize.MEDIUM))
            isEnabled = typedArray.getBoolean(R.styleable.phoenix_TextField_fieldEnabled, true)
        } finally {
            typedArray.recycle()
        }
    }

    abstract fun updateSuggestions(array: Array<String>)

    /** Whether the text turns to the disabled colour while the field is disabled. */
    open fun canChangeTextColorDisabled(): Boolean = true

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.inputLayout.isEnabled = enabled
        binding.inputEditText.isEnabled = enabled
        if (canChangeTextColorDisabled()) {
            binding.inputEditText.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (enabled) R.color.phoenix_text_field_text_color else R.color.phoenix_color_75767A
                )
            )
        }
    }

    fun getTextApperance(hintSize: HintSize): Int = when (hintSize) {
        HintSize.SMALL -> R.style.phoenix_FieldView_TextFloatLabelSmallAppearance
        HintSize.MEDIUM -> R.style.phoenix_FieldView_TextFloatLabelMediumAppearance
        HintSize.LARGE -> R.style.phoenix_FieldView_TextFloatLabelLargeAppearance
    }

    fun setHint(hint: String?) {
        binding.inputLayout.hint = hint
    }

    fun setError(error: String?) {
        binding.inputLayout.error = error
    }

    fun enableError(enable: Boolean) {
        binding.inputLayout.isErrorEnabled = enable
    }

    fun showEndIcon(show: Boolean) {
        if (show) {
            binding.inputLayout.endIconDrawable = endIconDrawable
            binding.inputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        } else {
            binding.inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        }
    }

    fun setText(text: String) {
        binding.inputEditText.setText(text)
    }

    /** The text in the given colour; unless forced, only where the field may change its text colour. */
    fun setEditTextColor(forceChangeColor: Boolean, colorRes: Int) {
        if (forceChangeColor || canChangeTextColorDisabled()) {
            binding.inputEditText.setTextColor(ContextCompat.getColor(context, colorRes))
        }
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        binding.inputEditText.addTextChangedListener(watcher)
    }

    fun setTextInputBackgroundMode(mode: Int) {
        binding.inputLayout.boxBackgroundMode = mode
    }

    /** Stroke in the hint colour when focused, the plain stroke colour otherwise. */
    fun getDefaultBoxStrokeColorStateList(color: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()),
        intArrayOf(color, ContextCompat.getColor(context, R.color.phoenix_color_C5C9D0))
    )

    /** The hint in its colour, dimmed while disabled. */
    fun getDefaultHintTextColorStateList(color: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(ContextCompat.getColor(context, R.color.phoenix_color_75767A), color)
    )

    companion object {
        @JvmStatic
        fun setHint(view: FieldBase, hint: String?) {
            view.setHint(hint)
        }

        @JvmStatic
        fun setTextInputLayoutError(view: FieldBase, error: String?) {
            view.setError(error)
        }

        @JvmStatic
        fun showEndIcon(view: FieldBase, show: Boolean) {
            view.showEndIcon(show)
        }

        /** The error drawable while showError is set, the normal selector otherwise. */
        @JvmStatic
        fun setRadioButtonSelector(
            view: RadioButton,
            selector: Drawable?,
            errorDrawable: Drawable?,
            showError: Boolean
        ) {
            view.background = if (showError) errorDrawable else selector
        }
    }
}
