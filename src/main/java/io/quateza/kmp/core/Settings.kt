/*
 * Wraps a key-value settings delegate so that putString, remove and putExpirableString each bump a
 * counter flow, and getStringFlow reads its key again on every bump. Only those overridden writes
 * bump it; typed puts such as putInt go straight to the delegate and notify no one. The set and
 * get operators pick the typed call from the value's runtime class or the reified type.
 */
package io.quateza.kmp.core

import android.content.Context
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import com.russhwolf.settings.Settings as KeyValueSettings
import com.russhwolf.settings.SharedPreferencesSettings

/**
 * The KMP clients' key-value store, over the app's shared preferences. Expirable strings carry
 * their expiry time under a companion key and read as the default once it has passed.
 */
class Settings(private val delegate: KeyValueSettings) : KeyValueSettings by delegate {

    /**
     * Counts writes; its number is never read, it only makes getStringFlow's map run again, once
     * on collection and then after changes, which a StateFlow may merge when they come quickly.
     */
    private val changes = MutableStateFlow(0)

    fun getExpirableString(key: String, defaultValue: String? = null): String? {
        val expiresAt = delegate.getLongOrNull(expiryKey(key))
        // A missing expiry counts as expired, so a string written by plain putString reads as the
        // default here; an expiry equal to now also reads as the default.
        if (expiresAt == null || expiresAt <= System.currentTimeMillis()) return defaultValue
        return delegate.getStringOrNull(key) ?: defaultValue
    }

    fun putExpirableString(key: String, value: String, expiresIn: Duration) {
        delegate.putString(key, value)
        // The expiry is absolute: with expiresIn of 5 minutes at now = 1000, 301000 is stored.
        delegate.putLong(expiryKey(key), System.currentTimeMillis() + expiresIn.inWholeMilliseconds)
        changes.value++
    }

    override fun putString(key: String, value: String) {
        delegate.putString(key, value)
        changes.value++
    }

    override fun remove(key: String) {
        delegate.remove(key)
        changes.value++
    }

    /** The value under [key], again each time it is written. */
    fun getStringFlow(key: String, defaultValue: String): Flow<String> =
        changes.map { delegate.getString(key, defaultValue) }

    /**
     * The expiry of "token" lives under "token.expires_at".
     */
    private fun expiryKey(key: String) = "$key.expires_at"

    companion object {
        private const val NAME = "quateza_kmp_settings"
        private var instance: Settings? = null

        /** The one store of the process; CoreClient gives it the application context. */
        fun get(): Settings = instance ?: synchronized(this) {
            // Checked again inside the lock so that two first callers build only one store;
            // CoreClient.context must be set by then, or the lateinit read throws.
            instance ?: Settings(
                SharedPreferencesSettings(CoreClient.context.getSharedPreferences(NAME, Context.MODE_PRIVATE))
            ).also { instance = it }
        }
    }
}

operator fun Settings.set(key: String, value: Any?) {
    when (value) {
        // Null removes the key rather than storing anything.
        null -> remove(key)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        is Boolean -> putBoolean(key, value)
        else -> throw IllegalArgumentException("Invalid type for setting $key: $value")
    }
}

inline operator fun <reified T : Any> Settings.get(key: String): T? = when (T::class) {
    // The reified class picks the typed getter: get<Int>("n") calls getIntOrNull("n"); any other
    // type throws IllegalArgumentException.
    String::class -> getStringOrNull(key) as T?
    Int::class -> getIntOrNull(key) as T?
    Long::class -> getLongOrNull(key) as T?
    Float::class -> getFloatOrNull(key) as T?
    Double::class -> getDoubleOrNull(key) as T?
    Boolean::class -> getBooleanOrNull(key) as T?
    else -> throw IllegalArgumentException("Invalid type for setting $key")
}
