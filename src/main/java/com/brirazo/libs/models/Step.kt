package com.brirazo.libs.models

import androidx.annotation.StringRes
import com.brirazo.libs.R

/**
 * The steps of the passcode screen, each with the message it shows: create and confirm a new
 * passcode, a confirmation that did not match, or the login passcode.
 */
enum class Step(@StringRes val messageId: Int) {
    Create(R.string.brirazo_passcode_screen_create),
    Confirm(R.string.brirazo_passcode_screen_confirm),
    WrongPassword(R.string.brirazo_passcode_screen_unmatch_password),
    Login(R.string.brirazo_passcode_screen_login),
}
