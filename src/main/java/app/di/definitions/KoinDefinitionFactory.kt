/*
 * Maps each integer index to a Koin definition body, a lambda run with a Scope as receiver that
 * ignores its ParametersHolder and returns one new object. A body's dependencies are resolved by
 * calling get() on that scope, so they follow whatever that scope has registered. Several bodies
 * read CoreManager flags, ConstantHolder URLs or Firebase Remote Config while the body runs, and
 * the built object keeps those values. The network bodies pair a RemoteConfig.Builder with a base
 * URL and either build the config or pass it to RemoteServiceFactory for a Retrofit service of the
 * named interface.
 */
package app.di.definitions

import android.app.Application
import android.content.Context
import app.network.buildRemoteConfig
import com.lannotix.ClarityManager
import com.lannotix.chat.client.ChatClientManager
import com.lannotix.chat.manager.ChatManagerImpl
import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.Logs
import com.lannotix.core.utils.MetricsUtils
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.SecureCryptography
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.di.ApplicationSsoBridge
import com.lannotix.favourites.FavouritesApiService
import com.lannotix.favourites.FavouritesViewModel
import com.lannotix.favourites.model.FavouritesRepository
import com.lannotix.homepage.credolab.CredolabRepository
import com.lannotix.homepage.credolab.CredolabService
import com.lannotix.mobile.R
import com.lannotix.model.CreditCardListViewModel
import com.lannotix.model.CreditCardSharedViewModel
import com.lannotix.model.RequestCardDetailsViewModel
import com.lannotix.phoenix.client.PhoenixClientDatabaseDriverFactory
import com.lannotix.phoenix.client.PhoenixClientManager
import com.lannotix.phoenix.models.Resolution
import com.lannotix.push.FcmPushClickedTracker
import com.lannotix.push.RideNotificationHelper
import com.lannotix.sso.bigclick.BigClickApiService
import com.lannotix.sso.bigclick.repository.CreditCardListingRepository
import com.lannotix.sso.location.LocationApiServices
import com.lannotix.sso.location.LocationRepository
import com.lannotix.ui.signup.SignUpDetailViewModel
import com.lannotix.util.ChildMenuViewModel
import com.lannotix.util.GlobalApplicationHelper
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.quateza.kmp.core.Config
import io.quateza.kmp.core.Environment
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Indices 0 to 28 each have their own body. Every other index, including negatives and values
 * above 28, falls to the else branch and yields the CredolabRepository body.
 */
object KoinDefinitionFactory {
    /** The module dispatcher takes each body as KoinDefinitionFactory(index). */
    operator fun invoke(index: Int) = get(index)

    /** Returns the Koin definition body registered under the given index. */
    fun get(index: Int): (Scope.(ParametersHolder) -> Any?) = when (index) {
        0 -> { _ ->
            RideNotificationHelper(
                get<Application>(),
                get(),
                get(),
            )
        }

        // The "pd" string and both dark-mode flags are read once, when this body runs, so later
        // Remote Config or flag changes do not reach a builder that already exists. The &&
        // short-circuits, so isSystemOnDarkMode is called only when
        // "theme_system_dark_mode_enabled" is on.
        1 -> { _ ->
            PhoenixClientManager.Builder(
                Resolution(get<Context>()),
                PhoenixClientDatabaseDriverFactory(get()),
            )
                .withConfig(get())
                .withCustomPd(FirebaseRemoteConfig.getInstance().getString("pd"))
                .withSystemDarkMode(CoreManager.isFlagEnabled("theme_dark_mode_enabled", 1L))
                .withSystemOnDarkMode(
                    CoreManager.isFlagEnabled("theme_system_dark_mode_enabled") &&
                        GlobalApplicationHelper.isSystemOnDarkMode(
                            get(),
                        ),
                )
        }

        // Resolves a PhoenixClientManager.Builder from the scope and builds it. This body
        // therefore needs a Builder to be resolvable, such as the one body 1 returns.
        2 -> { _ ->
            get<PhoenixClientManager.Builder>().build()
        }

        3 -> { _ ->
            LocationRepository(
                get(),
            )
        }

        4 -> { _ ->
            HttpLoggingInterceptor().apply {
                // BODY logs full requests and responses only in debug builds. Otherwise NONE turns
                // the interceptor's logging off.
                this.level = if (CoreManager.isDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            }
        }

        5 -> { _ ->
            CTFcmMessageHandler()
        }

        6 -> { _ ->
            MetricsUtils(androidContext())
        }

        7 -> { _ ->
            ClarityManager()
        }

        8 -> { _ ->
            ChildMenuViewModel()
        }

        9 -> { _ ->
            PreferenceHelper(get())
        }

        10 -> { _ ->
            FcmPushClickedTracker(
                get(),
            )
        }

        // Builds the config with debugging tied to CoreManager.isDebug() and ConstantHolder's SSO
        // base URL, then returns the RemoteConfig itself rather than a Retrofit service.
        11 -> { _ ->
            RemoteConfig.Builder()
                .enableDebugging(isEnabled = CoreManager.isDebug())
                .baseUrl(baseUrl = ConstantHolder.getSSOBaseURL())
                .build()
        }

        12 -> { _ ->
            SecureCryptography()
        }

        13 -> { _ ->
            ChuckerInterceptor(androidContext())
        }

        // The explicit type arguments pin which registered PreferenceHelper and ChatClientManager
        // are passed, in constructor order.
        14 -> { _ ->
            ChatManagerImpl(
                get<PreferenceHelper>(),
                get<ChatClientManager>(),
            )
        }

        // Hands the resolving Scope itself to the bridge, not an object resolved from it.
        15 -> { _ ->
            ApplicationSsoBridge(this)
        }

        // The client name comes from the app_name string resource. The second argument is the
        // fixed string passed to the builder.
        16 -> { _ ->
            Config.Builder(
                androidApplication().getString(R.string.app_name),
                "12.44.1",
            ).apply {
                // HTTP logging in this config follows Logs.httpLogsEnabled, separate from the
                // debug check body 4 uses.
                shouldLogHttpRequests(Logs.httpLogsEnabled)
                // Any non-production build gets STAGING. There is no third environment choice
                // here.
                withEnvironment(
                    if (CoreManager.isProduction()) {
                        Environment.PRODUCTION
                    } else {
                        Environment.STAGING
                    },
                )
                // Whatever CoreManager.getGlobalInterceptors() returns at this moment is attached
                // to the config.
                withInterceptors(CoreManager.getGlobalInterceptors())
            }.build()
        }

        // Builds a config for the user-location base URL and turns it into a LocationApiServices
        // Retrofit service. Bodies 19, 25 and 28 follow the same pattern for their own interfaces.
        17 -> { _ ->
            RemoteConfig.Builder()
                .baseUrl(baseUrl = ConstantHolder.getUserLocation())
                .buildRemoteConfig()
                .let { RemoteServiceFactory.getRetrofitService(it, LocationApiServices::class.java) }
        }

        // Same shape as body 11, but pointed at ConstantHolder's session URL.
        18 -> { _ ->
            RemoteConfig.Builder()
                .enableDebugging(isEnabled = CoreManager.isDebug())
                .baseUrl(baseUrl = ConstantHolder.getBigExchangeSessionUrl())
                .build()
        }

        19 -> { _ ->
            RemoteConfig.Builder()
                .baseUrl(baseUrl = ConstantHolder.getCreditCardApiBaseUrl())
                .buildRemoteConfig()
                .let { RemoteServiceFactory.getRetrofitService(it, BigClickApiService::class.java) }
        }

        20 -> { _ ->
            CreditCardListingRepository(
                get(),
            )
        }

        21 -> { _ ->
            RequestCardDetailsViewModel(
                get(),
            )
        }

        22 -> { _ ->
            CreditCardListViewModel()
        }

        23 -> { _ ->
            CreditCardSharedViewModel()
        }

        // The five arguments are resolved by the constructor's parameter types, in order.
        24 -> { _ ->
            SignUpDetailViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }

        25 -> { _ ->
            RemoteConfig.Builder()
                .baseUrl(baseUrl = ConstantHolder.getFavouritesListAPI())
                .buildRemoteConfig()
                .let { RemoteServiceFactory.getRetrofitService(it, FavouritesApiService::class.java) }
        }

        26 -> { _ ->
            FavouritesRepository()
        }

        27 -> { _ ->
            FavouritesViewModel()
        }

        // The base URL is chosen by CoreManager.isProduction(): production uses
        // SecretsHolder.productionUrl and any other build uses stagingUrl. orEmpty() turns a null
        // value into an empty string before it reaches baseUrl.
        28 -> { _ ->
            RemoteConfig.Builder()
                .baseUrl(
                    baseUrl = if (CoreManager.isProduction()) {
                        SecretsHolder.productionUrl.orEmpty()
                    } else {
                        SecretsHolder.stagingUrl.orEmpty()
                    },
                )
                .buildRemoteConfig()
                .let { RemoteServiceFactory.getRetrofitService(it, CredolabService::class.java) }
        }

        else -> { _ ->
            CredolabRepository()
        }
    }
}
