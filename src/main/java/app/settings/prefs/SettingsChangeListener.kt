/*
 * Fires the callback once for each real change of a single key. Events for other keys are ignored,
 * and the new value is compared with prev, which is shared with whoever made the listener, before
 * being stored.
 */
package app.settings.prefs

import android.content.SharedPreferences
import app.action.DeferredAction
import com.russhwolf.settings.SharedPreferencesSettings
import kotlin.jvm.internal.Ref

class SettingsChangeListener(
    val key: String,
    val settings: SharedPreferencesSettings,
    val prev: Ref.ObjectRef<Any?>,
    val callback: DeferredAction,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == this.key) {
            val value = settings.delegate.getAll()[this.key]
            if (prev.element != value) {
                callback()
                // prev is updated only after the callback returns, so a callback that throws
                // leaves the old value in place and fires again on the next change.
                prev.element = value
            }
        }
    }
}
