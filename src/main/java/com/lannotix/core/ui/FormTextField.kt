package com.lannotix.core.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lannotix.core.R
import com.lannotix.core.databinding.LayoutMagicTextFieldBinding
import com.lannotix.core.utils.getColorStateListCompat

/**
 * This view is like a Edit Text view but with some custom behaviour
 * Like it has an end icon (a check mark by default) while the field is enabled.
 * If the field is disabled then the end icon is removed.
 */
open class FormTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Callback deciding whether the field may be edited.
     */
    var shouldAllowEdit: (() -> Boolean)? = null

    /**
     * End icon drawable, if the view is disabled the shown icon is forced to null.
     */
    var endIconDrawable: Drawable? = null

    internal val binding = LayoutMagicTextFieldBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.phoenix_TextField,
            defStyleAttr,
            0
        )
        val params = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FormTextField,
            defStyleAttr,
            0
        )
        // An error while applying the attributes skips the rest of this block, but both arrays are
        // still recycled below.
        try {
            // input layout this is the outer layer of edit text
            // it has all the mdc style
            val inputLayout = binding.textInputLayout
            inputLayout.hint = params.getString(R.styleable.FormTextField_editTextHint)
            inputLayout.endIconMode =
                typedArray.getInt(R.styleable.phoenix_TextField_fieldEndIconMode, 0)
            // A null tint keeps the drawable's own colours instead of tinting the end icon.
            inputLayout.setEndIconTintList(null)
            // A tick is the default when no end icon is given. The drawable is kept in
            // endIconDrawable so that setEnabled(true) can show it again after disabling has
            // cleared the shown icon.
            endIconDrawable = context.getDrawable(
                typedArray.getResourceId(
                    R.styleable.phoenix_TextField_endIconDrawable, R.drawable.ic_tick_dark_green
                )
            )
            inputLayout.endIconDrawable = endIconDrawable
            // edit text that is inside the mdc
            val inputEditText = binding.editText
            inputEditText.imeOptions =
                typedArray.getInteger(R.styleable.phoenix_TextField_imeOptions, EditorInfo.IME_ACTION_NEXT)
            inputEditText.inputType =
                typedArray.getInteger(R.styleable.phoenix_TextField_inputType, InputType.TYPE_NULL)
            inputEditText.maxLines =
                typedArray.getInt(R.styleable.phoenix_TextField_maxLines, 1)
            inputEditText.isFocusable = true
            // The inner field does not save or restore its own text with the view state, so the
            // owner has to set the text again after recreation.
            inputEditText.isSaveEnabled = false
            // set the custom error text color if given
            typedArray.getColorStateList(R.styleable.phoenix_TextField_customErrorColor)?.let {
                binding.customErrorView.setTextColor(it)
            }
            // Passing true applies the colour state list even when a subclass returns false from
            // canChangeTextColorDisabled.
            setEditTextColor(
                typedArray.getBoolean(
                    R.styleable.phoenix_TextField_changeTextColorDisabled,
                    false
                )
            )
            // disable this view by setting the isEnabled to false
            isEnabled = typedArray.getBoolean(R.styleable.phoenix_TextField_fieldEnabled, true)
            // if disabled then set the drawable to null
            if (!isEnabled) {
                binding.editText.isEnabled = false
                binding.editText.isFocusable = false
                binding.textInputLayout.endIconDrawable = null
            }
        } catch (e: Throwable) {
            // failures while applying the attributes are ignored
        }
        // when finish we have to recycle the data to not memory leak
        typedArray.recycle()
        params.recycle()
        refreshView()
    }

    private fun setEditTextColor(forceChangeColor: Boolean) {
        if (forceChangeColor || canChangeTextColorDisabled()) {
            binding.editText.setTextColor(
                context.getColorStateListCompat(R.color.form_text_field_text_color)
            )
        }
    }

    fun addTextChangedListener(textWatcher: TextWatcher) {
        binding.editText.addTextChangedListener(textWatcher)
    }

    /**
     * When this returns true the text color state list is applied,
     * giving the text a different color in Enabled and Disabled
     */
    open fun canChangeTextColorDisabled(): Boolean {
        return true
    }

    /**
     * This will force the layout to invalidate view and redraw
     */
    fun refreshView() {
        this.invalidate()
        this.requestLayout()
    }

    fun setBoxBackgroundColor(colorRes: Int) {
        binding.textInputLayout.setBoxBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * You can enable and disable this view.
     * Setting this to false will set the drawable to null, so you make sure to set a default [endIconDrawable]
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.apply {
            // force to disable the text and icon view
            if (enabled) {
                editText.isEnabled = true
                editText.isFocusable = true
                // Shows the stored icon again; if endIconDrawable was set to null, no icon
                // appears.
                this.textInputLayout.endIconDrawable = endIconDrawable
            } else {
                editText.isEnabled = false
                editText.isFocusable = false
                this.textInputLayout.endIconDrawable = null
            }
        }
    }

    fun setError(errorMessage: CharSequence?) {
        binding.textInputLayout.error = errorMessage
    }

    fun setFilter(inputFilter: InputFilter) {
        binding.apply {
            // Each call appends to the existing filters, so filters set earlier are kept. Adding
            // the same filter twice makes it run twice.
            if (editText.filters != null) {
                editText.filters = editText.filters + inputFilter
            } else {
                editText.filters = arrayOf(inputFilter)
            }
        }
    }

    fun setHint(hint: String) {
        binding.textInputLayout.hint = hint
    }

    fun setImeOptions(imeOptions: Int) {
        binding.editText.imeOptions = imeOptions
    }

    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        super.setOnFocusChangeListener(l)
        // The same listener goes to the inner edit text, so its view argument can be either this
        // layout or the edit text.
        binding.editText.onFocusChangeListener = l
    }

    fun setText(text: String) {
        binding.apply {
            editText.setText(text)
            // Moves the cursor to the end of the new text.
            editText.setSelection(text.length)
        }
    }

    /**
     * When no hint is set, this returns the text "null" rather than an empty string.
     */
    fun getHint() = binding.textInputLayout.hint.toString()

    fun getImeOptions() = binding.editText.imeOptions

    fun getText(): String = binding.editText.text.toString()
}
