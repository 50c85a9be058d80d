/*
 * Wraps a private SharedPreferences file named by the constructor key, with string load and save
 * that lock on the instance.
 */
package com.tallenix.mobileid.sdk.enrolment.data.preferences

import android.content.Context
import android.content.SharedPreferences

internal abstract class Preferences(context: Context, key: String) {

    val sharedPreferences: SharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE)

    @Synchronized
    fun load(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    @Synchronized
    fun save(key: String, value: String?) {
        if (key.isNullOrEmpty()) throw IllegalArgumentException("Key is empty or null")

        // A null value removes the entry, so a later load returns null.
        if (value != null) {
            sharedPreferences.edit().putString(key, value).apply()
        } else {
            sharedPreferences.edit().remove(key).apply()
        }
    }
}
