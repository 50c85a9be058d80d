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
     * With (5, 2) this becomes "[0-9]{0,4}+", then an optional dot with at most one digit.
     */
    private val pattern: Pattern = Pattern.compile(
        "[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?"
    )

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        val matcher = pattern.matcher(dest)
        // An empty string drops the typed input, while null keeps it unchanged.
        if (!matcher.matches()) return ""
        return null
    }
}
