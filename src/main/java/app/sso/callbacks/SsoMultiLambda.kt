/*
 * A single callback whose behaviour depends on kind. Most kinds ignore the argument and return a
 * new SsoViewModel. A few cast the argument to a navigation options builder, a date format builder
 * or a focus state, then configure it or react to it. The casts use as, so passing the wrong
 * argument type for a kind throws ClassCastException. Kinds that configure a builder or track
 * focus return Unit.
 */
package app.sso.callbacks

import androidx.compose.ui.focus.FocusState
import androidx.navigation.NavOptionsBuilder
import com.lannotix.phoenix.ui.components.PasswordValidationResult
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.ui.SsoViewModel
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.byUnicodePattern

class SsoMultiLambda(
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> SsoViewModel()
            1 -> SsoViewModel()
            2 -> SsoViewModel()
            3 -> SsoViewModel()
            4 -> SsoViewModel()
            5 -> {
                // Single-top stops a second copy of a destination from being stacked when it is
                // already on top. restoreState brings back state that was saved when that
                // destination was popped.
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                builder.restoreState = true
            }
            6 -> SsoViewModel()
            7 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
            }
            8 -> SsoViewModel()
            9 -> SsoViewModel()
            10 -> SsoViewModel()
            11 -> SsoViewModel()
            12 -> {
                val pattern = p1 as DateTimeFormatBuilder.WithDate
                // Kinds 12, 14, 26 and 27 share this slash-separated pattern of two-digit day,
                // two-digit month and four-digit year. Kind 28 uses the same fields with no
                // separators.
                pattern.byUnicodePattern("dd/MM/yyyy")
            }
            13 -> SsoViewModel()
            14 -> {
                val pattern = p1 as DateTimeFormatBuilder.WithDate
                pattern.byUnicodePattern("dd/MM/yyyy")
            }
            15 -> SsoViewModel()
            16 -> SsoViewModel()
            17 -> {
                val focusState = p1 as FocusState
                // Only gaining focus is tracked; losing focus does nothing.
                if (focusState.isFocused) {
                    SsoAnalytics.trackForgetPasswordEmailClick()
                }
            }
            18 -> SsoViewModel()
            19 -> SsoViewModel()
            20 -> {
                // Returns a fixed result with every check passed, whatever the argument is.
                PasswordValidationResult(hasLength = true, hasLetter = true, hasNumberOrSymbol = true)
            }
            21 -> SsoViewModel()
            22 -> SsoViewModel()
            23 -> SsoViewModel()
            24 -> SsoViewModel()
            25 -> SsoViewModel()
            26 -> {
                val pattern = p1 as DateTimeFormatBuilder.WithDate
                pattern.byUnicodePattern("dd/MM/yyyy")
            }
            27 -> {
                val pattern = p1 as DateTimeFormatBuilder.WithDate
                pattern.byUnicodePattern("dd/MM/yyyy")
            }
            28 -> {
                val pattern = p1 as DateTimeFormatBuilder.WithDate
                pattern.byUnicodePattern("ddMMyyyy")
            }
            else -> SsoViewModel()
        }
    }
}
