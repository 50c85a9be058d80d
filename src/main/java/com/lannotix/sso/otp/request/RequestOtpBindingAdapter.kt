package com.lannotix.sso.otp.request

import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** Abstract class for request OTP binding adapters. */
abstract class RequestOtpBindingAdapter {

    companion object {
        @BindingAdapter(value = ["textWatcher"])
        @JvmStatic
        fun setTextChangedListener(view: TextInputEditText, textWatcher: TextWatcher) {
            // Each binding call adds another watcher, and earlier watchers stay attached.
            view.addTextChangedListener(textWatcher)
        }

        /**
         * Set the error string to text input layout component.
         *
         * @param isError Whether the error should be shown.
         * @param errorMsg The error message.
         */
        @BindingAdapter(value = ["textInputLayoutIsError", "textInputLayoutErrorText"])
        @JvmStatic
        fun setTextInputLayoutError(view: TextInputLayout, isError: Boolean, errorMsg: String) {
            if (isError) {
                view.error = errorMsg
            } else {
                // The error display is switched off as well as the message being cleared. When
                // isError is true, errorMsg is shown even if it is empty.
                view.isErrorEnabled = false
                view.error = null
            }
        }
    }
}
