/*
 * Implements a one-argument function object whose behaviour is fixed by the constructor's arity
 * and chosen in invoke through a when. Most branches take a Koin Module and register bindings
 * whose bodies come from ModuleDefinitions, SsoKoinDefinitions or FeatureKoinDefinitions
 * instances, each built with its own index. Other branches build API path strings, add a request
 * header, configure Ktor JSON handling and client behaviour, narrow coroutine context elements,
 * check search query length, or bold regex matches. An instance holds no state besides arity, so
 * it can be reused for any number of calls, and an argument of the wrong type fails at its cast
 * with ClassCastException.
 */
package sso.request

import android.view.View
import com.lannotix.bigrewards.zenlaLinHistory.PointTransactionViewModel
import com.lannotix.bigrewards.zenlaLinHistory.repository.PointTransactionRepository
import com.lannotix.bigrewards.zenlaLinHistory.source.BigRewardsApiService
import com.lannotix.cache.api.dao.CachedHomeWidgetsOrderResponseDao
import com.lannotix.cache.db.AirAsiaDatabase
import com.lannotix.cache.keyvalue.KeyValueDao
import com.lannotix.cache.keyvalue.KeyValueRepository
import com.lannotix.chat.ChatThemesDao
import com.lannotix.chat.ChatWallpaperDao
import com.lannotix.chat.FontFamilyDao
import com.lannotix.chat.FontSizeDao
import com.lannotix.chat.contacts.dao.ContactsDao
import com.lannotix.chat.model.chat.emoji.EmojisDao
import com.lannotix.core.api.RemoteConfig
import com.lannotix.featurediscovery.FeatureDiscoveryRepository
import com.lannotix.featurediscovery.FeatureDiscoveryService
import com.lannotix.featurediscovery.FeatureDiscoveryViewModel
import com.lannotix.postbooking.boardingPass.db.BoardingPassDao
import com.lannotix.postbooking.upcomingOrders.OrdersDao
import com.lannotix.settings.SettingsDao
import com.lannotix.sso.SSOViewModel
import com.lannotix.sso.account.AccountDao
import com.lannotix.sso.account.delete.AccountDeletionRepository
import com.lannotix.sso.account.passkey.PasskeyViewModel
import com.lannotix.sso.bigclick.BigClickApiService
import com.lannotix.sso.bigclick.repository.CreditCardDao
import com.lannotix.sso.bigclick.repository.CreditCardListingRepository
import com.lannotix.sso.cms.ContentApiService
import com.lannotix.sso.emailCheckAPI.data.repository.EmailCheckRepository
import com.lannotix.sso.forgotpassword.ForgotPasswordErrorStateHelper
import com.lannotix.sso.login.LoginErrorStateHelper
import com.lannotix.sso.login.LoginRepository
import com.lannotix.sso.otp.OtpSharedViewModel
import com.lannotix.sso.otp.request.RequestOtpViewModel
import com.lannotix.sso.otp.verification.VerifyOtpViewModel
import com.lannotix.sso.pn.PushNotificationRepository
import com.lannotix.sso.remote.SSOSessionInterceptor
import com.lannotix.sso.remote.delete.DeleteAccountApiService
import com.lannotix.sso.remote.emailCheck.EmailCheckService
import com.lannotix.sso.remote.login.LoginApiService
import com.lannotix.sso.remote.session.SessionApiFetcher
import com.lannotix.sso.remote.session.SessionApiService
import com.lannotix.sso.remote.session.SessionRepository
import com.lannotix.sso.remote.session.SessionTokenManager
import com.lannotix.sso.solleBex.SolleBexApiRepository
import com.lannotix.sso.solleBex.SolleBexApiService
import com.lannotix.sso.solleBex.SolleBexViewModel
import com.lannotix.sso.solleBex.SolleBexViewModelV2
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.lannotix.sso.userInfo.UserInfoApiService
import com.lannotix.sso.userInfo.UserInfoViewModel
import com.lannotix.universalsearch.RecentSearchDao
import com.lannotix.universalsearch.SearchApiService
import com.lannotix.universalsearch.SearchRepository
import com.lannotix.universalsearch.UniversalSearchViewModel
import com.lannotix.teltezo.viewmodel.ActivatePassViewModel
import com.lannotix.teltezo.viewmodel.PlanListingViewModel
import com.lannotix.teltezo.viewmodel.TelteZoViewModel
import com.lannotix.wallet.WalletPageDao
import com.lannotix.wallet.walletContacts.dao.RecentWalletContactsDao
import com.lannotix.wallet.walletContacts.dao.WalletContactsDao
import com.squareup.moshi.Moshi
import app.koin.definitions.KoinDefinitionDispatcher as FeatureKoinDefinitions
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.HeadersBuilder
import io.ktor.serialization.kotlinx.json.json
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import app.di.ModuleDefinitions
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.sso.definitions.SsoKoinDefinitions

/** Bundles several small function bodies; [arity] selects the one [invoke] runs. */
@Suppress("UNCHECKED_CAST")
class KoinBlock(val arity: Int) : Function1<Any?, Any?> {
  /**
   * Reached only through arity 25. Each line binds one type to a definition built from a
   * ModuleDefinitions index. The indices are not in numeric order, and every binding stands on its
   * own. Koin runs a definition when its type is first requested, so the order of lines here does
   * not decide which binding can depend on which. single bindings create one instance per Koin
   * container and share it, while factory bindings run their definition again on every lookup.
   */
  private fun registerCacheDaos(module: Module) {
    module.single<AirAsiaDatabase>(definition = ModuleDefinitions(22) as Definition<AirAsiaDatabase>)
    module.factory<CachedHomeWidgetsOrderResponseDao>(definition = ModuleDefinitions(13) as Definition<CachedHomeWidgetsOrderResponseDao>)
    module.factory<KeyValueDao>(definition = ModuleDefinitions(14) as Definition<KeyValueDao>)
    module.single<AccountDao>(definition = ModuleDefinitions(15) as Definition<AccountDao>)
    module.factory<ContactsDao>(definition = ModuleDefinitions(16) as Definition<ContactsDao>)
    module.single<SettingsDao>(definition = ModuleDefinitions(17) as Definition<SettingsDao>)
    module.single<KeyValueRepository>(definition = ModuleDefinitions(18) as Definition<KeyValueRepository>)
    module.factory<RecentSearchDao>(definition = ModuleDefinitions(19) as Definition<RecentSearchDao>)
    module.factory<CreditCardDao>(definition = ModuleDefinitions(20) as Definition<CreditCardDao>)
    module.factory<OrdersDao>(definition = ModuleDefinitions(21) as Definition<OrdersDao>)
    module.factory<BoardingPassDao>(definition = ModuleDefinitions(23) as Definition<BoardingPassDao>)
    module.single<ChatWallpaperDao>(definition = ModuleDefinitions(24) as Definition<ChatWallpaperDao>)
    module.single<ChatThemesDao>(definition = ModuleDefinitions(25) as Definition<ChatThemesDao>)
    module.single<FontFamilyDao>(definition = ModuleDefinitions(26) as Definition<FontFamilyDao>)
    module.single<FontSizeDao>(definition = ModuleDefinitions(27) as Definition<FontSizeDao>)
    module.single<WalletPageDao>(definition = ModuleDefinitions(28) as Definition<WalletPageDao>)
    module.single<EmojisDao>(definition = ModuleDefinitions(29) as Definition<EmojisDao>)
    module.factory<WalletContactsDao>(definition = ModuleDefinitions(11) as Definition<WalletContactsDao>)
    module.factory<RecentWalletContactsDao>(definition = ModuleDefinitions(12) as Definition<RecentWalletContactsDao>)
  }

  /**
   * Dispatches on arity and has exactly one path per call. Module branches return Unit after
   * registering their bindings. Every arity without its own branch falls through to the
   * feature-discovery registration at the bottom: 19, 20, 24, any value above 28 and any negative
   * value. For example, KoinBlock(19)(module) registers the four feature-discovery bindings.
   */
  override operator fun invoke(arg: Any?): Any? {
    when (arity) {
      0 -> {
        // Arities 0 to 3 insert arg into a fixed path template, e.g. arity 2 with "u1" gives
        // "/um/v2/users/u1/favorite-members". Because of the non-null cast, a null arg throws
        // instead of putting the text "null" into the path.
        return "/auth/v2/authenticator/registration/options/${arg as String}"
      }
      1 -> {
        return "/auth/v2/authenticator/${arg as String}"
      }
      2 -> {
        return "/um/v2/users/${arg as String}/favorite-members"
      }
      3 -> {
        return "/um/v2/users/${arg as String}/shipping-address"
      }
      4 -> {
        // Arities 4 and 5 have identical bodies. Each appends this header to the builder in place
        // and returns Unit. append adds a value, so calling it twice on the same builder leaves
        // the header with two values.
        val headers: HeadersBuilder = arg as HeadersBuilder
        headers.append("X-BRIRAZO-EXTRA-AUTH-COMPATIBLE", "")
        return Unit
      }
      5 -> {
        val headers: HeadersBuilder = arg as HeadersBuilder
        headers.append("X-BRIRAZO-EXTRA-AUTH-COMPATIBLE", "")
        return Unit
      }
      6 -> {
        // Installs kotlinx JSON on Ktor content negotiation. ignoreUnknownKeys lets responses that
        // carry extra fields decode without error. isLenient accepts relaxed input such as
        // unquoted strings. encodeDefaults = false leaves out properties that still hold their
        // default values. prettyPrint adds indentation to encoded output.
        return (arg as ContentNegotiationConfig).json(Json {
          ignoreUnknownKeys = true
          isLenient = true
          encodeDefaults = false
          prettyPrint = true
        })
      }
      7 -> {
        // Applies the same four settings as arity 6, but to a JsonBuilder. That lets a Json { }
        // block passed this function match the content-negotiation setup.
        val builder: JsonBuilder = arg as JsonBuilder
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
        builder.encodeDefaults = false
        builder.prettyPrint = true
        return Unit
      }
      8 -> {
        // The hard cast requires a CoroutineContext.Element. The safe cast then returns the
        // element when it is a CoroutineDispatcher and null for any other element, such as a Job.
        // Arity 9 does the same for ExecutorCoroutineDispatcher.
        return (arg as CoroutineContext.Element) as? CoroutineDispatcher
      }
      9 -> {
        return (arg as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
      }
      10 -> {
        // A no-op that only satisfies the function type. Arity 23 behaves the same way.
        return Unit
      }
      11 -> {
        // Forwards the exception to the listener held on ClientException and returns Unit.
        // Whatever the listener does with it is decided there.
        ClientException.listener.invoke(arg as ClientException)
        return Unit
      }
      12 -> {
        (arg as HttpClientConfig<*>).expectSuccess = false
        return Unit
      }
      13 -> {
        // OTP view models
        val module = arg as Module
        // Registers the OTP view models as factories, so each injection gets its own instance.
        module.factory<VerifyOtpViewModel>(definition = SsoKoinDefinitions(24) as Definition<VerifyOtpViewModel>)
        module.factory<RequestOtpViewModel>(definition = SsoKoinDefinitions(25) as Definition<RequestOtpViewModel>)
        module.factory<OtpSharedViewModel>(definition = SsoKoinDefinitions(26) as Definition<OtpSharedViewModel>)
        return Unit
      }
      14 -> {
        // SSO services, repositories and view models
        val module = arg as Module
        // Registers the SSO stack. SessionRepository, SessionTokenManager, PhoneNumberUtil and
        // Moshi are singles, shared by every consumer in the container. All other bindings here
        // are factories. The SolleBex view models, SolleBexApiRepository and UserInfoApiService
        // take their definitions from ModuleDefinitions; the rest come from SsoKoinDefinitions.
        module.factory<SessionApiService>(definition = SsoKoinDefinitions(27) as Definition<SessionApiService>)
        module.factory<SessionApiFetcher>(definition = SsoKoinDefinitions(7) as Definition<SessionApiFetcher>)
        module.single<SessionRepository>(definition = SsoKoinDefinitions(15) as Definition<SessionRepository>)
        module.factory<LoginApiService>(definition = SsoKoinDefinitions(16) as Definition<LoginApiService>)
        module.factory<DeleteAccountApiService>(definition = SsoKoinDefinitions(17) as Definition<DeleteAccountApiService>)
        module.factory<LoginErrorStateHelper>(definition = SsoKoinDefinitions(18) as Definition<LoginErrorStateHelper>)
        module.factory<LoginRepository>(definition = SsoKoinDefinitions(19) as Definition<LoginRepository>)
        module.factory<AccountDeletionRepository>(definition = SsoKoinDefinitions(20) as Definition<AccountDeletionRepository>)
        module.single<SessionTokenManager>(definition = SsoKoinDefinitions(21) as Definition<SessionTokenManager>)
        module.factory<ForgotPasswordErrorStateHelper>(definition = SsoKoinDefinitions(22) as Definition<ForgotPasswordErrorStateHelper>)
        module.factory<SSOViewModel>(definition = SsoKoinDefinitions(28) as Definition<SSOViewModel>)
        module.factory<SolleBexApiService>(definition = SsoKoinDefinitions(29) as Definition<SolleBexApiService>)
        module.factory<SolleBexViewModel>(definition = ModuleDefinitions(0) as Definition<SolleBexViewModel>)
        module.factory<SolleBexViewModelV2>(definition = ModuleDefinitions(1) as Definition<SolleBexViewModelV2>)
        module.factory<SolleBexApiRepository>(definition = ModuleDefinitions(2) as Definition<SolleBexApiRepository>)
        module.factory<UserInfoApiService>(definition = ModuleDefinitions(3) as Definition<UserInfoApiService>)
        module.factory<ContentApiService>(definition = SsoKoinDefinitions(3) as Definition<ContentApiService>)
        module.factory<UserInfoApiRepository>(definition = SsoKoinDefinitions(4) as Definition<UserInfoApiRepository>)
        module.factory<SSOSessionInterceptor>(definition = SsoKoinDefinitions(5) as Definition<SSOSessionInterceptor>)
        module.factory<BigClickApiService>(definition = SsoKoinDefinitions(6) as Definition<BigClickApiService>)
        module.factory<CreditCardListingRepository>(definition = SsoKoinDefinitions(8) as Definition<CreditCardListingRepository>)
        module.factory<EmailCheckService>(definition = SsoKoinDefinitions(9) as Definition<EmailCheckService>)
        module.factory<EmailCheckRepository>(definition = SsoKoinDefinitions(10) as Definition<EmailCheckRepository>)
        module.single<PhoneNumberUtil>(definition = SsoKoinDefinitions(11) as Definition<PhoneNumberUtil>)
        module.single<Moshi>(definition = SsoKoinDefinitions(12) as Definition<Moshi>)
        module.factory<UserInfoViewModel>(definition = SsoKoinDefinitions(13) as Definition<UserInfoViewModel>)
        module.factory<PasskeyViewModel>(definition = SsoKoinDefinitions(14) as Definition<PasskeyViewModel>)
        return Unit
      }
      15 -> {
        val module = arg as Module
        // Registers only PushNotificationRepository, as a single.
        module.single<PushNotificationRepository>(definition = SsoKoinDefinitions(23) as Definition<PushNotificationRepository>)
        return Unit
      }
      16 -> {
        // Universal search
        val module = arg as Module
        // The search API service and repository are shared singles. The view model is a factory,
        // so each screen gets its own instance.
        module.single<SearchApiService>(definition = ModuleDefinitions(4) as Definition<SearchApiService>)
        module.single<SearchRepository>(definition = ModuleDefinitions(5) as Definition<SearchRepository>)
        module.factory<UniversalSearchViewModel>(definition = ModuleDefinitions(6) as Definition<UniversalSearchViewModel>)
        return Unit
      }
      17 -> {
        // Returns the view's id, which is View.NO_ID (-1) when none was set.
        return (arg as View).getId()
      }
      18 -> {
        // Points transaction history
        val module = arg as Module
        // This RemoteConfig carries the qualifier "bigRewardsConfig". The feature-discovery branch
        // binds a second RemoteConfig under a different name, and without distinct qualifiers the
        // two bindings would share one lookup key. Consumers must resolve RemoteConfig by name to
        // get this one.
        module.single<RemoteConfig>(named("bigRewardsConfig"), definition = ModuleDefinitions(7) as Definition<RemoteConfig>)
        module.single<PointTransactionRepository>(definition = ModuleDefinitions(8) as Definition<PointTransactionRepository>)
        module.single<BigRewardsApiService>(definition = ModuleDefinitions(9) as Definition<BigRewardsApiService>)
        module.factory<PointTransactionViewModel>(definition = ModuleDefinitions(10) as Definition<PointTransactionViewModel>)
        return Unit
      }
      21 -> {
        // Arities 21 and 22 return true only for a non-null query of at least three characters.
        // For example, "ab" gives false, "abc" gives true and null gives false.
        val query = arg as String?
        return query != null && query.length > 2
      }
      22 -> {
        val query = arg as String?
        return query != null && query.length > 2
      }
      23 -> {
        return Unit
      }
      25 -> {
        // Registers the cache database and DAO bindings listed in registerCacheDaos.
        registerCacheDaos(arg as Module)
        return Unit
      }
      26 -> {
        // Wraps the matched text in bold tags, e.g. a match on "pay" gives "<b>pay</b>". The match
        // is not escaped. This shape suits Regex.replace with a transform.
        return "<b>${(arg as MatchResult).value}</b>"
      }
      27 -> {
        // Unlimited deals
        val module = arg as Module
        // Registers the plan listing, pass activation and TelteZo view models as factories.
        module.factory<PlanListingViewModel>(definition = FeatureKoinDefinitions(0) as Definition<PlanListingViewModel>)
        module.factory<ActivatePassViewModel>(definition = FeatureKoinDefinitions(1) as Definition<ActivatePassViewModel>)
        module.factory<TelteZoViewModel>(definition = FeatureKoinDefinitions(2) as Definition<TelteZoViewModel>)
        return Unit
      }
      28 -> {
        // Identity: returns the argument unchanged, including null.
        return arg
      }
      else -> {
        // Feature discovery
        val module = arg as Module
        // Reached for every arity not matched above. This RemoteConfig is qualified
        // "featureDiscoveryRemoteConfig" so it stays apart from the "bigRewardsConfig" binding.
        // The service is a single, shared across the container, while the repository and view
        // model are created fresh on each lookup.
        module.single<RemoteConfig>(named("featureDiscoveryRemoteConfig"), definition = FeatureKoinDefinitions(4) as Definition<RemoteConfig>)
        module.single<FeatureDiscoveryService>(definition = FeatureKoinDefinitions(5) as Definition<FeatureDiscoveryService>)
        module.factory<FeatureDiscoveryRepository>(definition = FeatureKoinDefinitions(6) as Definition<FeatureDiscoveryRepository>)
        module.factory<FeatureDiscoveryViewModel>(definition = FeatureKoinDefinitions(7) as Definition<FeatureDiscoveryViewModel>)
        return Unit
      }
    }
  }
}
