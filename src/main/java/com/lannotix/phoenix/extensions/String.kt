/*
 * String helpers that parse hex colors with a fallback, test for meaningful text or a valid JSON
 * object, and read a numeric string as pixels.
 */
package com.lannotix.phoenix.extensions

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue

import com.lannotix.phoenix.Phoenix

import org.json.JSONObject

/**
 * will convert string value to [Int] value in form of rgb
 */
fun String?.getColorValue(defaultColor: Int = Color.BLACK): Int{
    // Accepts six or eight hex digits with an optional leading hash; for example, ff0000 becomes
    // #ff0000 before parsing.
    val colorPattern = "^#?([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$".toRegex()
    return if(this.isSet() && colorPattern.matches(this!!)){
        try {
            Color.parseColor(if (this!!.startsWith("#")) this else "#$this")
        }catch (e: IllegalArgumentException){
            // Parse errors go to the library's exception listener, if one is set, and then the
            // default color is returned.
            Phoenix.exceptionListener?.invoke(e)
            defaultColor
        }
    }else defaultColor
}

fun String?.isSet(): Boolean{
    val trimmed = this?.trim { it <= ' ' }
    // Blank text, whitespace-only text and the literal word null in any case all count as not set;
    // for example, " NULL " gives false.
    return this != null && trimmed != null && trimmed.isNotEmpty() && !"null".equals(trimmed, true)
}

/**
 * function checks if a string is a valid Json
 */
fun String?.isValidJson(): Boolean {
    try {
        if (this == null)
            return false
        // Only an object literal passes; a JSON array string fails this check.
        JSONObject(this)
    } catch (e: Exception) {
        return false
    }
    return true
}

fun String.px(): Float {
    return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            this.toFloat(),
            Resources.getSystem().displayMetrics
    )
}
