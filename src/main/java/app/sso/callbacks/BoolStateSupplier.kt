package app.sso.callbacks

import androidx.compose.runtime.mutableStateOf

// Supplies either a state holding [value] (kind 0) or [value] itself.
class BoolStateSupplier(val value: Boolean, val kind: Int) : Function0<Any> {
    /**
     * Kind 0 makes a fresh state on every call; other kinds return the boolean.
     */
    override fun invoke(): Any = when (kind) {
        0 -> mutableStateOf(value)
        else -> value
    }
}
