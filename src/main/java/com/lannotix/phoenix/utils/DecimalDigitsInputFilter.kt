package com.lannotix.phoenix.utils

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

/**
 * This class is used to restrict the decimal point value, for e.g. 9999.9
 */
class DecimalDigitsInputFilter(
    digitsBeforeZero: Int,
    digitsAfterZero: Int
) : InputFilter {

    /**
     * With (5, 2) this becomes "[0-9]{0,5}+", then an optional dot with at most two digits.
     */
    private val pattern: Pattern = Pattern.compile(
        "[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?"
    )

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // The text that would result from applying source to dest is matched.
        val current = dest?.toString() ?: ""
        val result = current.substring(0, dstart) + (source?.subSequence(start, end) ?: "") + current.substring(dend)
        val matcher = pattern.matcher(result)
        // An empty string drops the typed input, while null keeps it unchanged.
        if (!matcher.matches()) return ""
        return null
    }
}
