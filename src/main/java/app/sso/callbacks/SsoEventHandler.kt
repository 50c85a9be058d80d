/*
 * Implements many small callbacks in one Function1 whose branch is fixed by id at construction.
 * Each branch casts input to the type it expects, so passing another type throws
 * ClassCastException. Branches return Unit, true, a password result or a new SsoViewModel, so
 * callers must cast the Any result. Any id without its own branch, negatives included, builds a
 * new SsoViewModel.
 */
package app.sso.callbacks

import androidx.compose.ui.focus.FocusState
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.lannotix.phoenix.ui.components.PasswordValidationResult
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern

// One callback class shared by several SSO pages; id selects the behaviour.
class SsoEventHandler(
    val id: Int,
) : Function1<Any?, Any> {
    /**
     * The opt-in is needed for byUnicodePattern in ids 24 and 25.
     */
    @OptIn(FormatStringsInDatetimeFormats::class)
    override fun invoke(input: Any?): Any {
        return when (id) {
            // Id 0 ignores its input and does nothing.
            0 -> {
                Unit
            }
            
            1 -> {
                input as NavOptionsBuilder
                // Avoids a second copy of the destination at the top of the back stack and
                // restores state saved for it earlier.
                input.launchSingleTop = true
                input.restoreState = true
                Unit
            }
            
            2 -> {
                // Every call builds a fresh SsoViewModel, so two calls never share one instance.
                SsoViewModel()
            }
            
            3 -> {
                input as FocusState
                SsoAnalytics.apply {
                    // Tracking fires only when the focus state reports focused; a blur event is
                    // ignored.
                    if(input.isFocused) trackOtpFirstNameClick()
                }
                Unit
            }
            
            4 -> {
                input as FocusState
                SsoAnalytics.apply {
                    if(input.isFocused) trackOtpLastNameClick()
                }
                Unit
            }
            
            5 -> {
                // Ids 5, 16 and 20 return true for any input.
                true
            }
            
            6 -> {
                SsoViewModel()
            }
            
            7 -> {
                input as String
                (input.length in 1..16).let {
                    // Only length is judged: empty text gives false, 16 characters give true and
                    // 17 give false. The other two results are always true.
                    PasswordValidationResult(it, true, true)
                }
            }
            
            8 -> {
                input as String
                (input.length in 1..16).let {
                    PasswordValidationResult(it, true, true)
                }
            }
            
            9 -> {
                SsoViewModel()
            }
            
            10 -> {
                input as FocusState
                SsoAnalytics.apply {
                    if(input.isFocused) trackSignupFirstNameClick()
                }
                Unit
            }
            
            11 -> {
                input as FocusState
                SsoAnalytics.apply {
                    if(input.isFocused) trackSignupLastNameClick()
                }
                Unit
            }
            
            12 -> {
                input as NavOptionsBuilder
                // inclusive also removes the Login entry itself from the back stack.
                input.popUpTo(SsoPages.Login.route){
                    inclusive = true
                }
                Unit
            }
            
            13 -> {
                input as PopUpToBuilder
                // Sets inclusive on a PopUpToBuilder given as input, with the same effect as the
                // block in id 12.
                input.inclusive = true
                Unit
            }
            
            14 -> {
                input as FocusState
                SsoAnalytics.apply {
                    if(input.isFocused) trackSignupDobClick()
                }
                Unit
            }
            
            15 -> {
                input as FocusState
                SsoAnalytics.apply {
                    if(input.isFocused) trackSignupMobileClick()
                }
                Unit
            }
            
            16 -> {
                true
            }
            
            17 -> {
                SsoViewModel()
            }
            
            18 -> {
                SsoViewModel()
            }
            
            19 -> {
                SsoViewModel()
            }
            
            20 -> {
                true
            }
            
            21 -> {
                SsoViewModel()
            }
            
            22 -> {
                SsoViewModel()
            }
            
            23 -> {
                SsoViewModel()
            }
            
            24 -> {
                input as DateTimeFormatBuilder.WithDate
                // The format is a two-digit day, then a two-digit month, then a four-digit year,
                // joined by slashes; id 25 builds the same format.
                input.byUnicodePattern("dd/MM/yyyy")
                Unit
            }
            
            25 -> {
                input as DateTimeFormatBuilder.WithDate
                input.byUnicodePattern("dd/MM/yyyy")
                Unit
            }
            
            26 -> {
                SsoViewModel()
            }
            
            27 -> {
                SsoViewModel()
            }
            
            28 -> {
                input as FocusState
                SsoAnalytics.apply {
                    if(input.isFocused) trackForgetPasswordEmailClick()
                }
                Unit
            }
            
            else -> {
                // Reached for any id above 28 or below 0.
                SsoViewModel()
            }
        }
    }
}
