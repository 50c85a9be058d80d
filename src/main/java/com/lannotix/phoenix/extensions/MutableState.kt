package com.lannotix.phoenix.extensions

import androidx.compose.runtime.MutableState

/**
 * set a new value to a mutable state of type string if the new value [newString] is not null and not blank
 */
fun MutableState<String>.set(newString: String?) {
    // A null value, blank text or the text "null" leaves the current value untouched.
    if (newString?.isSet() == true) {
        value = newString
    }
}
