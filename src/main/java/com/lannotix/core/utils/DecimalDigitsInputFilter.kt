package com.lannotix.core.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Matcher
import java.util.regex.Pattern

class DecimalDigitsInputFilter(digitsBeforeZero: Int, digitsAfterZero: Int) : InputFilter {
    private val pattern: Pattern = Pattern.compile(
        "[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?"
    )

    override fun filter(
        source: CharSequence?,
        start: Int, end: Int,
        dest: Spanned?,
        dstart: Int, dend: Int,
    ): CharSequence? {
        // Only the existing text in dest is matched, not the incoming source; on a mismatch,
        // returning an empty string drops the input.
        val matcher: Matcher = pattern.matcher(dest)
        if (!matcher.matches()) return ""
        return null
    }
}
