package com.lannotix.core.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Matcher
import java.util.regex.Pattern

class DecimalDigitsInputFilter(digitsBeforeZero: Int, digitsAfterZero: Int) : InputFilter {
    private val pattern: Pattern = Pattern.compile(
        "[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?"
    )

    override fun filter(
        source: CharSequence?,
        start: Int, end: Int,
        dest: Spanned?,
        dstart: Int, dend: Int,
    ): CharSequence? {
        // The text that would result from applying source to dest is matched; on a mismatch,
        // returning an empty string drops the input.
        val current = dest?.toString() ?: ""
        val result = current.substring(0, dstart) + (source?.subSequence(start, end) ?: "") + current.substring(dend)
        val matcher: Matcher = pattern.matcher(result)
        if (!matcher.matches()) return ""
        return null
    }
}
