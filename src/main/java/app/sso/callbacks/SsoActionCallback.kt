/*
 * A no-argument click handler for SSO screens with three untyped slots that each variant casts to
 * its own types. Depending on the variant, it finishes a login, opens signup or Apple login behind
 * an isIDPExist check, or recomputes national ID expiry flags in SolleBexViewModelV2. The two
 * secondary constructors build variants 1 and 2 but put the navigation target and the login-state
 * flag in different slots. createdAtStart carries a boolean whose meaning depends on the variant.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.solleBex.SolleBexViewModelV2
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.pages.LoginState
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Click callback shared by several SSO screens; [variant] selects the action that runs.
 */
class SsoActionCallback(
    private val variant: Int,
    private val param1: Any?,
    private val param2: Any?,
    private val param3: Any?,
    private val createdAtStart: Boolean,
) : () -> Unit {

    // Signup click: opens the signup form or asks to log in first
    constructor(
        isIDPExist: Boolean,
        navController: NavHostController,
        dropDownSelection: MutableState<Boolean>,
        onNavigateToLoginState: MutableState<Boolean>,
    ) : this(
        variant = 1,
        param1 = dropDownSelection,
        param2 = navController,
        param3 = onNavigateToLoginState,
        createdAtStart = isIDPExist
    )

    // Apple login click
    constructor(
        isIDPExist: Boolean,
        navigation: SsoNavigation,
        dropDownSelection: MutableState<Boolean>,
        onNavigateToLoginState: MutableState<Boolean>,
    ) : this(
        variant = 2,
        param1 = dropDownSelection,
        param2 = onNavigateToLoginState,
        param3 = navigation,
        createdAtStart = isIDPExist
    )

    override fun invoke() {
        when (variant) {
            0 -> {
                (param1 as MutableState<Boolean>).value = false
                val loginState = param2 as State<LoginState>
                val user = loginState.value.user
                if (user != null) {
                    SsoAnalytics.trackLoginSuccessfully(
                        SsoClientManager.getInstance().userId,
                        user.bigMemberId,
                        loginState.value.loginMethod?.name,
                        createdAtStart
                    )
                    (param3 as SsoNavigation).onLoginSuccess.invoke(user)
                }
            }

            1 -> {
                // When isIDPExist was true and the dropdown is not selected, the login-state flag
                // is raised instead of navigating. In every other case signup is tracked and the
                // signup form opens.
                if (createdAtStart && !(param1 as MutableState<Boolean>).value) {
                    (param3 as MutableState<Boolean>).value = true
                } else {
                    SsoAnalytics.trackSignupClick()
                    (param2 as NavHostController).navigate(SsoPages.SignupForm.route)
                }
            }

            2 -> {
                // Same gate as variant 1, but here param2 holds the login-state flag and param3
                // the navigation; a null onAppleClicked does nothing.
                if (createdAtStart && !(param1 as MutableState<Boolean>).value) {
                    (param2 as MutableState<Boolean>).value = true
                } else {
                    (param3 as SsoNavigation).onAppleClicked?.invoke()
                }
            }

            else -> {
                // Recomputes the national ID expiry flags from the entered expiry date
                val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                val dateText = param1 as String?
                var date: Date? = null
                if (dateText != null) {
                    // Text that does not match dd/MM/yyyy makes parse throw ParseException; null
                    // text leaves date null.
                    date = format.parse(dateText)
                }
                // A date counts as past only if it parsed, lies before now and differs from the
                // text in param2, and expired further requires createdAtStart. Example: 01/01/2000
                // with createdAtStart true and a different param2 gives isICExpired true and
                // isICExpiring false.
                val isPast = date != null && date.before(Date()) && dateText != (param2 as String?)
                val isExpired = dateText != null && isPast && createdAtStart
                val viewModel = param3 as SolleBexViewModelV2
                val screenInfoState = viewModel.screenInfoState
                screenInfoState.tryEmit(
                    screenInfoState.value.copy(
                        isICExpiring = if (!isExpired) {
                            // When not expired, expiring is computed from the current time and the
                            // parsed date, which may be null.
                            viewModel.isNationalIDExpiring(Calendar.getInstance().time, date)
                        } else {
                            false
                        },
                        isICExpired = isExpired
                    )
                )
            }
        }
    }
}
