/*
 * Supplies one value per call, picked by the selector fixed at construction. The values include
 * remote flag checks, remote config strings and lists, a dependency lookup, serializers, an HTTP
 * client and fresh state flows. Nothing is cached, so every invocation recomputes or re-creates
 * its value. Callers must cast the Any? result to the type their selector produces.
 */
package app.flags

import com.lannotix.cnh.models.Provider
import com.lannotix.cnh.models.SessionType
import com.lannotix.cnh.models.Status
import com.lannotix.cnh.models.Type
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.pages.EmailActivationState
import com.lannotix.sso.ui.pages.ForgetPasswordState
import com.lannotix.sso.ui.pages.LoginState
import com.lannotix.sso.ui.pages.PasskeyRegistrationState
import com.lannotix.sso.ui.pages.RequestOtpState
import com.lannotix.sso.ui.pages.SignupFormState
import com.lannotix.util.GlobalApplicationHelper
import com.brirazo.libs.BrirazoLiteManager
import java.util.ArrayList
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent

class FlagValueSupplier(val selector: Int):()->Any?{
    override fun invoke(): Any? {
            return when (selector) {
                0->{
                    CoreManager.isFlagEnabled("enable_sso_client_v3")
                }
                1->{
                    // Both the remote flag and device support are required, so the flag alone
                    // yields false.
                    CoreManager.isFlagEnabled("enable_passkey", 1) && GlobalApplicationHelper.isPasskeySupported
                }
                2->{
                    CoreManager.isFlagEnabled("enable_sso_client_v4", 1)
                }
                3->{
                    // Resolves the helper from the Koin container on every call, and Koin throws
                    // if no definition is registered.
                    KoinJavaComponent.get(IPreferenceHelper::class.java)
                }
                4-> {
                    CoreManager.isFlagEnabled("orders_kmp_flow", 1)
                }
                5->{
                    // Builds a new pattern each call that matches a single hyphen, slash or space,
                    // so splitting "12-34/56 78" gives four parts.
                    Pattern.compile("[-/ ]")
                }
                6->{
                    // Selectors 6 to 9 return the kotlinx serialization serializers of these model
                    // types.
                    Provider.serializer()
                }
                7->{
                    SessionType.serializer()
                }
                8->{
                    Status.serializer()
                }
                9->{
                    Type.serializer()
                }
                10->{
                    CoreManager.isFlagEnabled("cnh_client_enabled", 1)
                }
                11->{
                    // Clears the manager as a side effect and returns Unit rather than a value.
                    BrirazoLiteManager.clear()
                    Unit
                }
              12->{
                  CoreManager.isFlagEnabled("enable_brirazo_tnpl", -1)
                }
                13-> {
                    // Falls back to an empty list when the conversion yields null, so this branch
                    // never returns null.
                    CoreManager.getJsonArray("brirazo_widget_allowed_domain").asList<String>() ?:
                    ArrayList<String>()
                }
                // Builds a new client with default settings on every call.
                14-> OkHttpClient.Builder().build()
                15-> {
                    // Selectors 15 and 16 read the same remote string.
                    CoreManager.getString("biggie_wonderland_game_id")
                }
                16-> {
                    CoreManager.getString("biggie_wonderland_game_id")
                }
                17-> {
                    CoreManager.isFlagEnabled("enable_credolab_sdk", -1)
                }
                18-> {
                    // Selector 18 always throws, so any caller reaching it fails at once.
                    throw NullPointerException("LocalSsoStrings has not been initialized. Ensure that a value is provided before accessing it.")
                }
                19-> {
                    // Selectors 19 to 21 do nothing and return Unit.
                    Unit
                }
                20-> {
                    Unit
                }
                21-> {
                    Unit
                }
                22-> {
                    SsoNavigation.default()
                }
                23-> {
                    // Selectors 23 to 28 each create a new flow seeded with a default state, so
                    // every call returns an independent holder.
                    MutableStateFlow(LoginState())
                }
                24-> {
                    MutableStateFlow(RequestOtpState())
                }
                25-> {
                    MutableStateFlow(EmailActivationState())
                }
                26-> {
                    MutableStateFlow(PasskeyRegistrationState())
                }
                27-> {
                    MutableStateFlow(ForgetPasswordState())
                }
                28-> {
                    MutableStateFlow(SignupFormState())
                }
                else-> {
                    // Any unmatched selector, including a negative one, yields a flow holding
                    // null.
                    MutableStateFlow(null)
                }
            }
        }
    }
