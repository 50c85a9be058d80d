/*
 * Applies one fixed state change per kind to a single MutableState shared with its caller, usually
 * a flag set, cleared or flipped. Kind 8 instead reads the field text. Kinds 10 to 12 write to a
 * MutableState nested inside the outer one. Every kind except 8 returns Unit.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.account.EditSocialProfileViewModel
import com.brirazo.libs.BrirazoLiteManager

class StateUpdateAction(
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> state.value = 100f
            // Kinds 1, 2 and 6 flip the current Boolean in place.
            1 -> state.value = !(state.value as Boolean)
            2 -> state.value = !(state.value as Boolean)
            3 -> state.value = true
            4 -> state.value = true
            5 -> state.value = false
            6 -> state.value = !(state.value as Boolean)
            7 -> state.value = TextFieldValue("")
            // This is the only branch that returns a value other than Unit.
            8 -> return (state.value as TextFieldValue).text
            9 -> state.value = false
            // Here the outer state holds another MutableState, and only that inner one changes.
            10 -> (state.value as MutableState<Boolean?>).value = false
            11 -> (state.value as MutableState<Boolean>).value = true
            12 -> (state.value as MutableState<Boolean>).value = false
            13 -> {
                // When the bridge is null the event is skipped, but the state below is still set.
                BrirazoLiteManager.brirazoLiteSdkBridge?.sendAnalyticsEvent(
                    "tap",
                    "BriraZo Lite|Settings",
                    "Unlink Brirazo",
                    "Settings page"
                )
                state.value = true
            }
            // Kinds 14 to 17 and 19 to 23 all clear the flag.
            14 -> state.value = false
            15 -> state.value = false
            16 -> state.value = false
            17 -> state.value = false
            18 -> state.value = true
            19 -> state.value = false
            20 -> state.value = false
            21 -> state.value = false
            22 -> state.value = false
            23 -> state.value = false
            24 -> state.value = null
            25 -> state.value = null
            // Any kind above 26 selects Background.
            26 -> state.value = EditSocialProfileViewModel.ImageType.Avatar
            else -> state.value = EditSocialProfileViewModel.ImageType.Background
        }
        return Unit
    }
}
