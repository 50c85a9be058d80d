/*
 * Dispatches one argument to a behaviour chosen by the integer mode fixed at construction, so one
 * class can serve as many different function values. Each branch first casts the argument to the
 * type it expects, which throws ClassCastException when a caller passes the wrong type for that
 * mode. Some branches configure JSON builders or a date format, some register Koin definitions
 * backed by numbered DefinitionDispatcher instances, and the rest return a derived value, Unit, or
 * rethrow. Modes with no branch of their own, such as 14 to 16 and 26, fall through to integer
 * negation.
 */
package app.di.setup

import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import app.di.definitions2.DefinitionDispatcher
import com.lannotix.account.currency.CurrencyAPIService
import com.lannotix.account.currency.CurrencyPageDao
import com.lannotix.account.currency.CurrencyRepository
import com.lannotix.avalon.models.configureActionJsonPrettySerializer
import com.lannotix.avalon.models.configureActionJsonSerializer
import com.lannotix.cnh.models.ClientMessage
import com.lannotix.core.api.RemoteConfig
import com.lannotix.payment.client.models.configureBriraZoLinkRequestJson
import com.lannotix.payment.client.models.configureBriraZoLinkRequestJsonPretty
import com.lannotix.phoenix.models.ChipData
import com.lannotix.phoenix.pages.FilterPageView
import com.lannotix.postbooking.myorders.LandingPageFragmentV2
import com.lannotix.galmero.GalmeroViewModel
import com.lannotix.galmero.remote.GalmeroApiService
import com.lannotix.galmero.remote.GalmeroRepository
import com.lannotix.sso.menu.remote.menu.MenuApiService
import com.lannotix.sso.menu.remote.menu.MenuStaticApiService
import com.lannotix.sso.menu.remote.profile.MenuProfileApiService
import com.brirazo.libs.ui.screens.ShimmerItem
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.models.ClientException
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Single-argument function whose behaviour is selected by [mode].
 */
class ModuleLambdas(val mode: Int) : (Any) -> Any {
    /**
     * Returns the value of the chosen branch, and branches that only cast or change their argument
     * return Unit.
     */
    override fun invoke(argument: Any): Any {
        return when (mode) {
            0 -> {
                // Only the cast is checked here and nothing is registered on the module, so the
                // result is Unit.
                val module = argument as Module
                Unit
            }

            1 -> {
                // The result of the shared configurer is returned as it is, unlike branches that
                // end with Unit.
                configureBriraZoLinkRequestJson(argument as JsonBuilder)
            }

            2 -> {
                configureBriraZoLinkRequestJsonPretty(argument as JsonBuilder)
            }

            3 -> {
                val input = argument as ChipData
                // Keys a chip by its id rendered as text.
                input.id.toString()
            }

            4 -> {
                val input = argument as FilterPageView.RadioData
                // A null title becomes an empty string, so this mode always yields a String.
                input.title ?: ""
            }

            5 -> {
                // The argument is only type-checked and the bridge is only read; nothing is
                // invoked.
                argument as () -> Any?
                LandingPageFragmentV2.bridge
                Unit
            }

            6 -> {
                argument as String
                Unit
            }

            7 -> {
                val data = argument as DateTimeFormatBuilder.WithDate
                // Appends the day, month and four-digit year pattern to the builder in place, so
                // the builder carries the format after this call.
                data.byUnicodePattern("dd/MM/yyyy")
                Unit
            }

            8 -> {
                val module = argument as Module
                // Registers five singletons and two factories, each delegating to a
                // DefinitionDispatcher by index, 6 through 12 in order, so those indices must
                // match the services they build. The named qualifier lets this RemoteConfig be
                // resolved separately from an unqualified binding.
                module.single<RemoteConfig>(named("lifeRemoteConfig"), definition = DefinitionDispatcher(6) as Definition<RemoteConfig>)
                module.single<MenuStaticApiService>(definition = DefinitionDispatcher(7) as Definition<MenuStaticApiService>)
                module.single<CurrencyAPIService>(definition = DefinitionDispatcher(8) as Definition<CurrencyAPIService>)
                module.single<CurrencyPageDao>(definition = DefinitionDispatcher(9) as Definition<CurrencyPageDao>)
                module.single<CurrencyRepository>(definition = DefinitionDispatcher(10) as Definition<CurrencyRepository>)
                // Factories create a new instance on each resolution, unlike the singles above.
                module.factory<MenuProfileApiService>(definition = DefinitionDispatcher(11) as Definition<MenuProfileApiService>)
                module.factory<MenuApiService>(definition = DefinitionDispatcher(12) as Definition<MenuApiService>)
                Unit
            }

            9 -> {
                val boolean = argument as Boolean
                Unit
            }

            10 -> {
                val value = argument as TextFieldValue
                Unit
            }

            11 -> {
                val textLayoutResult = argument as TextLayoutResult
                Unit
            }

            12 -> {
                val textLayoutResult = argument as TextLayoutResult
                Unit
            }

            13 -> {
                val cause = argument as Exception
                // Rethrows the given exception unchanged, so this mode never returns normally.
                throw cause
            }

            17 -> {
                val from = argument as JsonBuilder
                // Lets decoding skip JSON fields that have no matching property instead of
                // failing.
                from.ignoreUnknownKeys = true
                Unit
            }

            18 -> {
                val clientMessage = argument as ClientMessage
                Unit
            }

            19 -> {
                val clientMessage = argument as ClientMessage
                Unit
            }

            20 -> {
                configureActionJsonSerializer(argument as JsonBuilder)
            }

            21 -> {
                configureActionJsonPrettySerializer(argument as JsonBuilder)
            }

            22 -> {
                val exception = argument as ClientException
                // Logs the client error under a fixed tag and does not rethrow it.
                Log.e("PaymentClientManager", exception)
                Unit
            }

            23 -> {
                val module = argument as Module
                // Uses dispatcher indices 14 to 16, which follow the ones used by mode 8.
                module.single<GalmeroApiService>(definition = DefinitionDispatcher(14) as Definition<GalmeroApiService>)
                module.single<GalmeroRepository>(definition = DefinitionDispatcher(15) as Definition<GalmeroRepository>)
                module.factory<GalmeroViewModel>(definition = DefinitionDispatcher(16) as Definition<GalmeroViewModel>)
                Unit
            }

            24 -> {
                val lazyListScope = argument as LazyListScope
                // Emits three placeholder list rows.
                lazyListScope.items(3) { ShimmerItem() }
                Unit
            }

            25 -> {
                val webView = argument as WebView
                Unit
            }

            27 -> {
                val routeId = argument as String
                Unit
            }

            28 -> {
                // Negation wraps on overflow: 5 gives -5, but Int.MIN_VALUE gives itself.
                val input = argument as Int
                -input
            }

            else -> {
                // Default for every unlisted mode; a non-Int argument throws ClassCastException.
                val input = argument as Int
                -input
            }

        }
    }
}
