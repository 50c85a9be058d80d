/*
 * Packs several unrelated callbacks into one function object, where type fixes the branch and how
 * the flag and the three untyped slots are read. The public constructors fill the slots in a
 * per-branch order. The navigation graph uses the controller, snackbar state and view model with
 * the chatroom-v6 flag. HTTP setup uses the configure block, user agent and engine configs. The
 * generic constructor serves the Facebook (type 2) and Google (other types) login results, where
 * flag marks a signup. A slot of the wrong type makes invoke throw ClassCastException.
 */
package chat.ui.callbacks

import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.setup.AppConfigBlock
import app.sso.callbacks.StringArgLambda
import com.lannotix.chat.ui.CommunityListingViewModel
import com.lannotix.chat.ui.chatPages
import com.lannotix.phoenix.components.ConfigLambda
import com.lannotix.phoenix.ui.AnalyticsHandler
import com.lannotix.phoenix.ui.Event
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.ClientKeyResponse
import com.lannotix.sso.ui.SsoViewModel
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Shared callback for the chat navigation graph, the HTTP client setup and the
 * Facebook and Google login results, selected by [type].
 */
class ChatRouteHandler private constructor(
    private val type: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?) -> Unit {

    constructor(
        snackbarHostState: SnackbarHostState,
        navController: NavHostController,
        viewModel: CommunityListingViewModel,
        isChatroomV6Enabled: Boolean,
    ) : this(0, isChatroomV6Enabled, navController, snackbarHostState, viewModel)

    constructor(
        flag: Boolean,
        first: Any?,
        second: Any?,
        third: String?,
        type: Int,
    ) : this(type, flag, first, second, third)

    constructor(
        flag: Boolean,
        engineConfigs: List<*>,
        userAgent: String,
        configure: (HttpClientConfig<OkHttpConfig>) -> Unit,
    ) : this(1, flag, configure, userAgent, engineConfigs)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val builder = p1 as NavGraphBuilder
                builder.chatPages(
                    first as NavHostController,
                    second as SnackbarHostState,
                    flag,
                    third as CommunityListingViewModel,
                )
            }
            1 -> {
                val config = p1 as HttpClientConfig<OkHttpConfig>
                // A new interceptor is built on each call at BODY level, which logs full request
                // and response bodies, and it is handed to the engine setup along with the engine
                // list.
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                val configure = first as (HttpClientConfig<OkHttpConfig>) -> Unit
                // The caller's block runs before UserAgent and ContentNegotiation are installed
                // and before the engine is configured.
                configure(config)
                config.install(UserAgent, StringArgLambda(second as String, 18))
                config.install(ContentNegotiation, AppConfigBlock(18))
                config.engine(ConfigLambda(third as List<*>, flag, interceptor))
            }
            2 -> {
                // The response is only type-checked; its contents are not used.
                p1 as ClientKeyResponse
                if (flag) {
                    // On signup the shared signUpMap is updated in place and sent whole with the
                    // event.
                    val signUpMap = SsoAnalytics.signUpMap
                    signUpMap["Facebook Signup Successful"] = "Y"
                    AnalyticsHandler.logBasicEvent(Event("", "aa_all_signup_actions", properties = signUpMap))
                }
                val source = if (flag) "signup-home" else "login"
                (first as SsoViewModel).getLoginViaFacebook(second as String?, third as String?, source)
            }
            else -> {
                p1 as ClientKeyResponse
                if (flag) {
                    val signUpMap = SsoAnalytics.signUpMap
                    signUpMap["Google Signup Successful"] = "Y"
                    AnalyticsHandler.logBasicEvent(Event("", "aa_all_signup_actions", properties = signUpMap))
                }
                // The first slot supplies the token pair; a null pair or an empty token ends the
                // branch with no login call.
                val authPair = (first as () -> Pair<String?, String?>?).invoke()
                var reason: String? = null
                val token = authPair?.first
                if (!token.isNullOrEmpty()) {
                    val idToken = authPair?.first
                    // A third slot of cancel_deletion overrides the pair's reason, so the pair (t,
                    // x) with cancel_deletion sends reason cancel_deletion.
                    if ((third as String?) == "cancel_deletion") {
                        reason = "cancel_deletion"
                    } else if (authPair != null) {
                        reason = authPair.second
                    }
                    val source = if (flag) "signup-home" else "login"
                    (second as SsoViewModel).getGoogleAuthToken(idToken, reason, source)
                }
            }
        }
    }
}
