package com.lannotix.core.utils.prefrences

import android.content.SharedPreferences
import androidx.core.content.edit

// Writes the value synchronously; only String, Int, Boolean, Float and Long are supported
private fun SharedPreferences.commit(key: String, value: Any?) {
    val editor = edit()
    when (value) {
        is String? -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        is Long -> editor.putLong(key, value)
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
    editor.commit()
}

// Writes the value asynchronously; only String, Int, Boolean, Float and Long are supported
private operator fun SharedPreferences.set(key: String, value: Any?) {
    when (value) {
        is String? -> edit { putString(key, value) }
        is Int -> edit { putInt(key, value) }
        is Boolean -> edit { putBoolean(key, value) }
        is Float -> edit { putFloat(key, value) }
        is Long -> edit { putLong(key, value) }
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
}
