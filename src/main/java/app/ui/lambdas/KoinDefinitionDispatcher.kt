/*
 * A single Function2 whose fixed kind picks one branch of invoke. Most branches cast p1 to a Koin
 * Scope, resolve dependencies from it and build one object: wallet caches, remote configs,
 * Retrofit services, view models, analytics helpers, or a settings, chat, orders, SSO, payment or
 * CNH client through its builder. A few branches instead read or change UI, list or URL objects
 * passed as p1 or p2. Each branch casts its arguments to the types it needs, so arguments of the
 * wrong type throw ClassCastException. Remote values, flags and secrets are read on every invoke,
 * not cached.
 */
package app.ui.lambdas

import android.app.Application
import android.provider.Settings
import androidx.compose.runtime.saveable.SaverScope
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lannotix.account.ui.Item
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.AppsFlyerManager
import com.lannotix.analytics.MoengageManager
import com.lannotix.analytics.SnowplowManger
import com.lannotix.avalon.client.AvalonClientDatabaseDriverFactory
import com.lannotix.avalon.client.AvalonClientManager
import com.lannotix.chat.client.ChatClientDatabaseDriverFactory
import com.lannotix.chat.client.ChatClientManager
import com.lannotix.chat.repository.FlightRepository
import com.lannotix.cnh.client.CnhClientDatabaseDriverFactory
import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.helper.CoreConstantHelper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.ui.NestedScrollViewState
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.lannotix.core.utils.Logs
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.isValidNumber
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.di.CnhClientHelper
import com.lannotix.di.SsoClientSdkEventListener
import com.lannotix.di.SsoClientSdkHelper
import com.lannotix.di.readStringOrAsset
import com.lannotix.gift.voucher.VoucherViewModel
import com.lannotix.inappfeedback.InAppFeedbackViewModel
import com.lannotix.inappfeedback.remote.InAppFeedbackRepository
import com.lannotix.inappfeedback.remote.InAppFeedbackService
import com.lannotix.inappfeedback.remote.InAppFeedbackStaticAPIService
import com.lannotix.mobile.GlobalApplication
import com.lannotix.payment.client.PaymentClientDatabaseDriverFactory
import com.lannotix.payment.client.PaymentClientManager
import com.lannotix.phoenix.ui.base.WheelPicker
import com.lannotix.postbooking.boardingPass.BoardingPassViewModel
import com.lannotix.settings.SettingsViewModel
import com.lannotix.settings.client.SettingsClientDatabaseDriverFactory
import com.lannotix.settings.client.SettingsClientManager
import com.lannotix.sso.client.PassKeyManager
import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientDatabaseDriverFactory
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.util.GlobalApplicationHelper
import com.lannotix.wallet.PaymentViewModel
import com.lannotix.wallet.walletContacts.WalletContactsCacheImpl
import com.lannotix.wallet.walletContacts.WalletRecentContactsCacheImpl
import com.lannotix.wallet.walletContacts.dao.RecentWalletContactsDao
import com.lannotix.wallet.walletContacts.dao.WalletContactsDao
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.quateza.kmp.core.Config
import io.quateza.kmp.core.CoreClient
import java.util.Locale
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.scope.get

/**
 * kind is set once at construction. Values 0 to 28 have their own branches, and any other value,
 * negative ones included, reaches the CNH client branch.
 */
class KoinDefinitionDispatcher(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // p1 is ignored and p2 must be an Item.
            0 -> (p2 as Item).id
            // callbacks that ignore their arguments
            1 -> Unit
            2 -> Unit
            3 -> Unit
            // A new cache is built on each invoke around the DAO resolved from the scope.
            4 -> WalletContactsCacheImpl((p1 as Scope).get<WalletContactsDao>())

            5 -> WalletRecentContactsCacheImpl((p1 as Scope).get<RecentWalletContactsDao>())

            // Builds exactly what kind 4 builds.
            6 -> WalletContactsCacheImpl((p1 as Scope).get<WalletContactsDao>())

            // Builds exactly what kind 5 builds.
            7 -> WalletRecentContactsCacheImpl((p1 as Scope).get<RecentWalletContactsDao>())

            8 -> {
                (p1 as URLBuilder).protocol = URLProtocol.WS
                Unit
            }
            // Both arguments are required, and the offset comes entirely from
            // WheelPicker.SnapOffsets.
            9 -> WheelPicker.SnapOffsets.snapOffset(
                p1 as dev.chrisbanes.snapper.SnapperLayoutInfo,
                p2 as dev.chrisbanes.snapper.SnapperLayoutItemInfo
            )
            10 -> {
                val state = p2 as NestedScrollViewState
                // p1 is ignored, and the list always has two entries in the order offset then
                // maxOffset, so code that reads it back must keep that order.
                listOf(state.offset, state.maxOffset)
            }
            // Debug logging here follows CoreManager.isDebug(), while kind 12 follows
            // Logs.httpLogsEnabled.
            11 -> RemoteConfig.Builder().enableDebugging(CoreManager.isDebug())
                .baseUrl(ConstantHolder.getInAppFeedbackStaticBaseUrl()).build()
            12 -> RemoteConfig.Builder().enableDebugging(Logs.httpLogsEnabled)
                .baseUrl(ConstantHolder.getContentAPIBaseURL()).build()
            // The RemoteConfig comes from the definition registered under this exact qualifier.
            // Koin throws at resolution if no such definition exists.
            13 -> RemoteServiceFactory.getRetrofitService(
                (p1 as Scope).get<RemoteConfig>(named("inAppFeedbackStaticRemoteConfig")),
                InAppFeedbackStaticAPIService::class.java
            )

            // The qualifier must match its registration character for character, or resolution
            // fails.
            14 -> RemoteServiceFactory.getRetrofitService(
                (p1 as Scope).get<RemoteConfig>(named("sendFeebackRemoteConfig")),
                InAppFeedbackService::class.java
            )

            15 -> InAppFeedbackRepository()
            16 -> InAppFeedbackViewModel()
            17 -> VoucherViewModel((p1 as Scope).get<FlightRepository>())
            18 -> {
                val scope = p1 as Scope
                // The SnowplowManger comes from the same scope, which kind 19 can supply.
                AnalyticsWrapper(scope.androidContext(), scope.get<SnowplowManger>())
            }
            19 -> SnowplowManger((p1 as Scope).androidContext())
            20 -> AppsFlyerManager()
            21 -> MoengageManager()
            // Attaches a binding to the holder's existing view instead of inflating a new layout.
            22 -> DataBindingUtil.bind<ViewDataBinding>((p1 as KotlinEpoxyHolder).view)

            23 -> {
                val scope = p1 as Scope
                // the SSO client is resolved first; its login state is not used here
                scope.get<SsoClientManager>(SsoClientManager::class.java).isLoggedIn()
                // A missing settings JWT token becomes an empty string. The version code is
                // narrowed with toInt. The country code is lowercased with Locale.US, so the
                // result does not depend on the device locale.
                val preferenceHelper: IPreferenceHelper = scope.get()
                SettingsClientManager.Builder(
                    ConstantHolder.getGetSettingsJWTToken() ?: "",
                    CoreManager.appVersionName,
                    CoreManager.getAppVersionCode(scope.androidApplication()).toInt(),
                    preferenceHelper.languageOrDefault,
                    CoreConstantHelper.getGeoCountryCode(preferenceHelper).lowercase(Locale.US),
                    SettingsClientDatabaseDriverFactory(scope.androidApplication())
                ).apply {
                    withConfig(scope.get<Config>())
                    // Reads the whole bundled get_settings.json as defaults. use closes the
                    // reader, and a missing asset throws while the client is being built.
                    withDefaultSettings(scope.androidApplication().assets.open("get_settings.json").bufferedReader().use { it.readText() })
                    withEnabledV2(true)
                    // Real-time updates are on only outside production.
                    withRealTimeUpdates(!CoreManager.isProduction())
                }.build()
            }

            24 -> {
                val scope = p1 as Scope
                SettingsViewModel(scope.get<Application>(), scope.get<SettingsClientManager>())
            }
            25 -> {
                val scope = p1 as Scope
                ChatClientManager.Builder(ChatClientDatabaseDriverFactory(scope.androidApplication())).apply {
                    withConfig(scope.get<Config>())
                }.build()
            }

            26 -> {
                val scope = p1 as Scope
                val preferenceHelper: IPreferenceHelper = scope.get()
                // When ordersKMPFlowEnabled is true, filters come from the "orders_filters_v6_v2"
                // key with the v6 asset as fallback. Otherwise they come from "orders_filters"
                // with its own default asset.
                AvalonClientManager.Builder(
                    AvalonClientDatabaseDriverFactory(scope.androidApplication()),
                    if (GlobalApplicationHelper.ordersKMPFlowEnabled) readStringOrAsset(scope, "orders_filters_v6_v2", "default_orders_filters_v6.json") else readStringOrAsset(scope, "orders_filters", "default_orders_filters.json"),
                    CoreManager.bridge.getString("orders_v2_status_mapping_v6").ifEmpty {
                        // The bundled mapping asset is read only when the bridge string is empty.
                        scope.androidApplication().assets.open("default_mmb_order_status_mapping_v6.json").bufferedReader().use { it.readText() }
                    },
                ).apply {
                    withConfig(scope.get<Config>())
                    withLocal(preferenceHelper.languageOrDefault.lowercase())
                    withStationTypeAOnly(true)
                    // The limit is passed only if it is a valid positive number. For example, "12"
                    // is passed, while "0" or "abc" become null.
                    withPastOrdersResultsUpTo1YearFilterLimit(
                        CoreManager.bridge.getString("orders_v2_past_orders_limit_upto_1_year_filter")
                            .takeIf { it.isValidNumber() && it.toInt() > 0 })
                    // Uses the same check but falls back to "6". For example, "-3" becomes "6".
                    withPastOrdersResultsDefaultFilterLimit(
                        CoreManager.bridge.getString("orders_v2_past_orders_limit_default_filter")
                            .takeIf { it.isValidNumber() && it.toInt() > 0 } ?: "6"
                    )
                    withChannelHashSnap(SecretsHolder.snapChannelHash)
                    withChannelHashFlight(SecretsHolder.flightChannelHash)
                    withHotelApiSecret(ConstantHolder.getHotelAPISecretKey())
                    // When isSet rejects the stored currency, "MYR" is used.
                    withCurrency(preferenceHelper.userCurrency.takeIf { it.isSet() } ?: "MYR")

                    withItineraryJwtToken(ConstantHolder.getJWTTokenItinerary())
                    // The builder takes this boolean as a string, "true" or "false".
                    withGoogleWalletEnabled(BoardingPassViewModel.googleWalletAvailable.toString())

                    // The remote array is used when asList gives a non-null list. Otherwise the
                    // fixed list of 17 baggage codes applies.
                    withValidBaggageSSRList(CoreManager.getJsonArray("valid_baggage_ssr_list").asList()
                        ?: listOf(
                            "PBAA", "PBAB", "PBAC", "PBAD", "PBAF", "PBLA", "PBLB", "PBLC", "PBLD", "PBLF", "EXB", "GBAG",
                            "PBPA", "PBPB", "EXBP", "PBAO", "PBLO"
                        ))

                    // Defaults to true when the key is absent and is passed as a string.
                    withContactLessEnabled("${CoreManager.getBoolean("android_contactless_enabled", true)}")
                    // Null secrets become empty strings for both check-in values.
                    withCheckInUrlChannelHas(SecretsHolder.checkInUrlChannelHash ?: "")
                    withCheckInJwtValidationSource(SecretsHolder.checkInJwtValidationSource ?: "")
                    withIsFacesCheckInPointToReg(preferenceHelper.isFacesCheckInPointToReg)
                }.build()
            }

            27 -> {
                val scope = p1 as Scope
                // The recaptcha site key falls back to an empty string when unset. The recaptcha
                // manager and the passkey manager are both built from the application.
                SsoClientManager.Builder(
                    "https://mobile.travel.example",
                    databaseDriverFactory = SsoClientDatabaseDriverFactory(scope.androidApplication()),
                    recaptchaManager = RecaptchaManager(
                        scope.androidApplication(),
                        siteKey = ConstantHolder.getRecaptchaKey() ?: "",
                    ),
                    passkeyManager = PassKeyManager(scope.androidApplication())
                ).withConfig(scope.get<Config>())
                    .withEventListener(SsoClientSdkEventListener(scope))
                    .withHelper(SsoClientSdkHelper(scope))
                    .withGaClientId(GlobalApplication.defaultTracker.get("&cid") ?: "")
                    .withDeviceId(
                        Settings.Secure.getString(
                            scope.androidApplication().contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                    )
                    .build()
            }

            28 -> {
                val scope = p1 as Scope
                // The CoreClient is built from the Application resolved from the scope, and the
                // database driver from androidApplication.
                PaymentClientManager.Builder(
                    coreClient = CoreClient(scope.get<Application>()),
                    PaymentClientDatabaseDriverFactory(scope.androidApplication()),
                ).apply {
                    withConfig(scope.get<Config>())
                    withApproveBriraZoDelay(10)
                    withCheckBriraZoAppInstalled(false)
                    // Outside production the second value is always used. In production the first
                    // value is used unless "brirazo_fingerprint_debug" is on, in which case
                    // production uses the same value as non-production.
                    val pair = if (CoreManager.isProduction()) {
                        "com.tpaay.brirazo" to if (!CoreManager.isFlagEnabled("brirazo_fingerprint_debug")) "11:FD:3E:05:86:50:44:29:58:82:00:55:35:00:5C:FD:2B:0D:E8:78:C2:54:6F:C4:50:07:63:C3:E4:A5:C3:39"
                        else "BE:12:D3:B1:2E:C3:12:8F:6A:13:33:9B:09:5C:80:D2:F9:87:51:48:EA:EA:45:67:5E:D0:F9:EF:90:DA:C9:3B"
                    } else "com.tpaay.brirazo.mobile" to "BE:12:D3:B1:2E:C3:12:8F:6A:13:33:9B:09:5C:80:D2:F9:87:51:48:EA:EA:45:67:5E:D0:F9:EF:90:DA:C9:3B"
                    // Only the production check picks the package name. For example, production
                    // with the flag off gives the production package and the first value,
                    // production with the flag on gives the production package and the second
                    // value, and non-production gives the mobile package and the second value.
                    withBriraZoAppInfo(pair.first, pair.second)
                    // Follows PaymentViewModel.enableBriraZoTNPL as read at build time.
                    isBriraZoBalancesEnabled(PaymentViewModel.enableBriraZoTNPL)
                }.build()
            }

            else -> {
                // Every kind other than 0 to 28 builds the CNH client here.
                val scope = p1 as Scope
                CnhClientManager.Builder(
                    CnhClientDatabaseDriverFactory(scope.androidApplication()),
                ).apply {
                    withConfig(scope.get<Config>())

                    // Socket connection follows the "cnh_socket_enabled" flag.
                    withSocketConnectionEnabled(CoreManager.isFlagEnabled("cnh_socket_enabled", 1L))

                    allowIdle()

                    val pingInterval = CoreManager.getInt("cnh_ping_interval", 15000)
                    // The interval defaults to 15000 when remote config has no value.
                    withPingInterval(pingInterval)

                    val attempts = CoreManager.getInt("cnh_reconnect_attempts", 20)
                    // Defaults to 20 reconnect attempts.
                    withReconnectAttempts(attempts)

                    // a delay of 0 keeps the client's default
                    val delay = CoreManager.getInt("cnh_reconnect_delay", 0)
                    if (delay != 0) withReconnectDelay(delay)

                    // Lifecycle events follow the "cnh_life_cycle_events_enabled" flag.
                    enableLifeCycleEvents(CoreManager.isFlagEnabled("cnh_life_cycle_events_enabled", 1L))
                    // Background idle defaults to 60.
                    withAppBackgroundIdle(CoreManager.getInt("cnh_background_idle", 60))

                    withShowNotification(GlobalApplicationHelper.cnhShowNotificationEnabled)

                    // The default 86400 * 7 is 604800 seconds, which is seven days.
                    val tokenExpInSeconds = CoreManager.getInt("cnh_pn_token_exp", 86400 * 7)
                    withPushNotificationTokenExp(tokenExpInSeconds)

                    // The token version defaults to 1.
                    val tokenVersion = CoreManager.getInt("cnh_pn_token_version", 1)
                    withPushNotificationTokenVersion(tokenVersion)

                    // The helper gets the same scope, so it can resolve further dependencies
                    // later.
                    withHelper(CnhClientHelper(scope))
                }.build()
            }
        }
    }

}
