/*
 * Data binding adapters that push bound values onto a FormTextField's inner views and its padding.
 * Both error adapters add bottom padding from the dp_16 dimension while an error shows. setError
 * also sets all four paddings to zero when the message is null or blank, so a message of only
 * spaces counts as no error.
 */
@file:JvmName("FormTextFieldBindingAdapter")

package com.lannotix.core.ui.binding

import android.text.TextWatcher
import android.view.View
import androidx.databinding.BindingAdapter
import com.lannotix.core.R
import com.lannotix.core.ui.FormTextField
import com.google.android.material.textfield.TextInputLayout

@BindingAdapter(value = ["setError"])
fun setTextInputLayoutError(formTextField: FormTextField, errorMsg: String?) {
    formTextField.setError(errorMsg)
    if (!errorMsg.isNullOrBlank()) {
        formTextField.setPadding(0, 0, 0, formTextField.context.resources.getDimensionPixelSize(R.dimen.dp_16))
    } else {
        formTextField.setPadding(0, 0, 0, 0)
    }
}

@BindingAdapter(value = ["setEnableError"])
fun enableCustomErrorMessage(formTextField: FormTextField, message: String?, isEnabled: Boolean) {
    if (isEnabled) {
        formTextField.binding.customErrorView.text = message
        formTextField.binding.customErrorView.visibility = View.VISIBLE
        formTextField.setPadding(0, 0, 0, formTextField.context.resources.getDimensionPixelSize(R.dimen.dp_16))

    } else {
        // Only the custom error view is hidden here; the padding is left as it is.
        formTextField.binding.customErrorView.visibility = View.GONE
    }
}


@BindingAdapter("setHint")
fun setHint(formTextField: FormTextField, hint: String?) {
    // A null hint is shown as an empty string.
    formTextField.binding.textInputLayout.hint = hint ?: ""
}


@BindingAdapter("addListener")
fun setTextChangedListener(formTextField: FormTextField, textWatcher: TextWatcher) {
    formTextField.addTextChangedListener(textWatcher)
}

@BindingAdapter("enableField")
fun enableField(formTextField: FormTextField, text: String?) {
    // A null value leaves the field's current text unchanged.
    text?.let {
        formTextField.setText(it)
    }
}


@BindingAdapter(value = ["setShowIcon"])
fun showEndIcon(formTextField: FormTextField, showIcon: Boolean) {
    with(formTextField.binding) {
        // The custom end icon appears only when it is requested and the field is enabled.
        // Otherwise both the drawable and the mode are cleared, so a disabled field never shows
        // it.
        if (showIcon && formTextField.isEnabled) {
            textInputLayout.endIconDrawable = formTextField.endIconDrawable
            textInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        } else {
            textInputLayout.endIconDrawable = null
            textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        }
    }
}
