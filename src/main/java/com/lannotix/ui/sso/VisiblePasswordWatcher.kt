/*
 * Watches the password field's text and reveals the visibility toggle as soon as anything changes.
 */
package com.lannotix.ui.sso

import android.text.Editable
import android.text.TextWatcher
import com.lannotix.core.utils.show
import com.lannotix.mobile.databinding.FragmentNewLoginBinding

class VisiblePasswordWatcher(
    private val binding: FragmentNewLoginBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Called on every edit, including deletions; nothing in this watcher hides the toggle
        // again.
        binding.visiblePassword.show()
    }

    override fun afterTextChanged(s: Editable) {}
}
