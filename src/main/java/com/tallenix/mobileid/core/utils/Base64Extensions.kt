/*
 * Encodes a byte array as single-line Base64 text, with no wrapped line breaks.
 */
package com.tallenix.mobileid.core.utils

import android.util.Base64

fun ByteArray.toBase64String() = Base64.encodeToString(this, Base64.NO_WRAP)
