/*
 * Binds the addListener attribute on an EditText by adding the given TextWatcher; watchers added
 * earlier stay attached.
 */
@file:JvmName("DialingCodeBindindingAdapter")

package com.lannotix.core.ui.countryCodeSearch

import android.text.TextWatcher
import android.widget.EditText
import androidx.databinding.BindingAdapter

@BindingAdapter("addListener")
fun setTextChangedListener(view: EditText, textWatcher: TextWatcher) {
    view.addTextChangedListener(textWatcher)
}
