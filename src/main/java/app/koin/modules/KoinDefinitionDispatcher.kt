/*
 * Implements many small single-argument callbacks in one class, where the constructor's integer
 * picks which body runs on each call. The bodies fall into four groups: kotlinx-datetime format
 * builders, Koin module bodies that register singletons and factories, helpers for content-type
 * pairs and key-value text, and callbacks that pass a fixed string to a supplied function. Date
 * formats reuse each other by creating new instances with ids 5 and 3 and casting them to builder
 * lambdas, so those ids must keep their current bodies. An instance holds no state besides id, so
 * one instance can be called any number of times.
 */
package app.koin.modules

import android.content.SharedPreferences
import androidx.navigation.PopUpToBuilder
import com.lannotix.ClarityManager
import com.lannotix.avalon.client.AvalonClientManager
import com.lannotix.chat.client.ChatClientManager
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.manager.ChatManagerImpl
import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.MetricsUtils
import com.lannotix.core.utils.SecureCryptography
import com.lannotix.core.utils.SsoBridge
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.favourites.FavouritesApiService
import com.lannotix.favourites.FavouritesViewModel
import com.lannotix.favourites.model.FavouritesRepository
import com.lannotix.homepage.credolab.CredolabRepository
import com.lannotix.homepage.credolab.CredolabService
import com.lannotix.homepage.credolab.CredolabViewModel
import com.lannotix.model.CreditCardListViewModel
import com.lannotix.model.CreditCardSharedViewModel
import com.lannotix.model.RequestCardDetailsViewModel
import com.lannotix.payment.client.PaymentClientManager
import com.lannotix.phoenix.client.PhoenixClientManager
import com.lannotix.postbooking.checkin.AddOnsViewModel
import com.lannotix.postbooking.checkin.CheckInApiService
import com.lannotix.postbooking.checkin.CheckInRepository
import com.lannotix.push.FcmPushClickedTracker
import com.lannotix.push.RideNotificationHelper
import com.lannotix.settings.SettingsViewModel
import com.lannotix.settings.client.SettingsClientManager
import com.lannotix.sso.bigclick.BigClickApiService
import com.lannotix.sso.bigclick.repository.CreditCardListingRepository
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.location.LocationApiServices
import com.lannotix.sso.location.LocationRepository
import com.lannotix.ui.signup.SignUpDetailViewModel
import com.lannotix.util.ChildMenuViewModel
import com.brirazo.libs.BriraZoOTPViewModel
import com.brirazo.libs.ui.viewmodel.BrirazoViewModel
import com.brirazo.libs.ui.viewmodel.DashBoardViewModel
import com.brirazo.libs.ui.viewmodel.LoginViewModel
import com.brirazo.libs.ui.viewmodel.PassCodeViewModel
import com.brirazo.libs.ui.viewmodel.RecoveryCodeViewModel
import com.brirazo.libs.ui.viewmodel.ReviewViewModel
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import app.di.definitions.KoinDefinitionFactory
import app.di.definitions.KoinDefinitionLambda
import app.dispatch4.LambdaDispatcher
import io.ktor.client.HttpClientConfig
import io.ktor.http.ContentType
import io.ktor.util.toLowerCasePreservingASCIIRules
import io.quateza.kmp.core.Config
import io.quateza.kmp.core.models.ClientException
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import app.ui.lambdas.KoinDefinitionDispatcher as ClickHandlerLambda
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind

// Shared Function1 for date formats, Koin module setup and small callbacks; `id` selects the body.
@Suppress("USELESS_CAST", "UNUSED_EXPRESSION", "UNCHECKED_CAST")
class KoinDefinitionDispatcher(val id: Int) : (Any?) -> Any? {
  /**
   * Callers pass the receiver or argument as p1, and each branch casts it to the type it expects,
   * so a wrong argument for an id fails with ClassCastException. Branches 17 to 19 return a real
   * value; every other branch returns Unit.
   */
  override fun invoke(p1: Any?): Any? {
    // Dispatch is on id alone. Ids 0 to 28 have their own branch, and any other id, including
    // negative ones, falls to the final else branch.
    return when (id) {
      // Builds a LocalDateTime format from branch 5 on each call and embeds it, so the result
      // prints only the time part, for example 21:05 prints as "9:05 pm".
      0 -> {
        (p1 as DateTimeFormatBuilder.WithDateTime).dateTime(
          LocalDateTime.Format(KoinDefinitionDispatcher(5) as (DateTimeFormatBuilder.WithDateTime.() -> Unit))
        )
        Unit
      }
      // Same wrapping as branch 0 but with branch 3, so a date-time is printed only as day,
      // abbreviated month and year.
      1 -> {
        (p1 as DateTimeFormatBuilder.WithDateTime).dateTime(
          LocalDateTime.Format(KoinDefinitionDispatcher(3) as (DateTimeFormatBuilder.WithDateTime.() -> Unit))
        )
        Unit
      }
      // Produces "weekday day month year" with English abbreviations. char(' ') and chars(" ")
      // both emit one literal space, so the output has single spaces throughout.
      2 -> {
        (p1 as DateTimeFormatBuilder.WithDate).dayOfWeek(DayOfWeekNames.ENGLISH_ABBREVIATED)
        (p1 as DateTimeFormatBuilder.WithDate).char(' ')
        (p1 as DateTimeFormatBuilder.WithDate).dayOfMonth()
        (p1 as DateTimeFormatBuilder.WithDate).char(' ')
        (p1 as DateTimeFormatBuilder.WithDate).monthName(MonthNames.ENGLISH_ABBREVIATED)
        (p1 as DateTimeFormatBuilder.WithDate).chars(" ")
        (p1 as DateTimeFormatBuilder.WithDate).year()
        Unit
      }
      // Pattern is dd MMM yyyy. dayOfMonth() uses the default zero padding, so day 7 prints as
      // "07".
      3 -> {
        (p1 as DateTimeFormatBuilder.WithDateTime).dayOfMonth()
        (p1 as DateTimeFormatBuilder.WithDateTime).char(' ')
        (p1 as DateTimeFormatBuilder.WithDateTime).monthName(MonthNames.ENGLISH_ABBREVIATED)
        (p1 as DateTimeFormatBuilder.WithDateTime).chars(" ")
        (p1 as DateTimeFormatBuilder.WithDateTime).year()
        Unit
      }
      // Embeds a LocalDate format built from LambdaDispatcher(26). The date layout therefore
      // depends entirely on that lambda.
      4 -> {
        (p1 as DateTimeFormatBuilder.WithDate).date(
          LocalDate.Format(LambdaDispatcher(26) as (DateTimeFormatBuilder.WithDate.() -> Unit))
        )
        Unit
      }
      // Padding.NONE drops the leading zero from the 12-hour value, while minute() keeps its
      // default two-digit padding, so 09:05 prints as "9:05 am".
      5 -> {
        (p1 as DateTimeFormatBuilder.WithDateTime).amPmHour(Padding.NONE)
        (p1 as DateTimeFormatBuilder.WithDateTime).char(':')
        (p1 as DateTimeFormatBuilder.WithDateTime).minute()
        (p1 as DateTimeFormatBuilder.WithDateTime).char(' ')
        (p1 as DateTimeFormatBuilder.WithDateTime).amPmMarker("am", "pm")
        Unit
      }
      // In Koin, single keeps one shared instance per container and factory builds a new one on
      // every lookup. PhoenixClientManager.Builder is a factory so each request gets a fresh
      // builder, while PhoenixClientManager itself is shared.
      6 -> {
        (p1 as Module).single(definition = ClickHandlerLambda(28) as Definition<PaymentClientManager>)
        (p1 as Module).single(definition = ClickHandlerLambda(29) as Definition<CnhClientManager>)
        (p1 as Module).single(definition = KoinDefinitionFactory(0) as Definition<RideNotificationHelper>)
        (p1 as Module).factory(definition = KoinDefinitionFactory(1) as Definition<PhoenixClientManager.Builder>)
        (p1 as Module).single(definition = KoinDefinitionFactory(2) as Definition<PhoenixClientManager>)
        (p1 as Module).single(definition = ClickHandlerLambda(23) as Definition<SettingsClientManager>)
        (p1 as Module).factory(definition = ClickHandlerLambda(24) as Definition<SettingsViewModel>)
        (p1 as Module).single(definition = ClickHandlerLambda(25) as Definition<ChatClientManager>)
        Unit
      }
      7 -> {
        // Forwards the failed client call's exception to CrashlyticsHolder and returns nothing to
        // the caller.
        CrashlyticsHolder.logException(p1 as ClientException)
        Unit
      }
      8 -> {
        (p1 as Module).single(definition = ClickHandlerLambda(27) as Definition<SsoClientManager>)
        Unit
      }
      9 -> {
        (p1 as Module).single(definition = ClickHandlerLambda(26) as Definition<AvalonClientManager>)
        Unit
      }
      // Core module body. bind adds a second lookup type, so asking for IPreferenceHelper or
      // ChatManager returns the same singleton as PreferenceHelper or ChatManagerImpl.
      // SecureCryptography, HttpLoggingInterceptor, MetricsUtils and ChildMenuViewModel are
      // factories and are never shared.
      10 -> {
        (p1 as Module).single(definition = KoinDefinitionLambda(1) as Definition<SharedPreferences>)
        (p1 as Module).single(definition = KoinDefinitionFactory(9) as Definition<PreferenceHelper>)
          .bind(IPreferenceHelper::class)
        (p1 as Module).single(definition = KoinDefinitionFactory(10) as Definition<FcmPushClickedTracker>)
        (p1 as Module).single(definition = KoinDefinitionFactory(11) as Definition<RemoteConfig>)
        (p1 as Module).factory(definition = KoinDefinitionFactory(12) as Definition<SecureCryptography>)
        (p1 as Module).single(definition = KoinDefinitionFactory(13) as Definition<ChuckerInterceptor>)
        (p1 as Module).single(definition = KoinDefinitionFactory(14) as Definition<ChatManagerImpl>)
          .bind(ChatManager::class)
        (p1 as Module).single(definition = KoinDefinitionFactory(15) as Definition<SsoBridge>)
        (p1 as Module).single(definition = KoinDefinitionFactory(16) as Definition<Config>)
        (p1 as Module).single(definition = KoinDefinitionFactory(17) as Definition<LocationApiServices>)
        (p1 as Module).single(definition = KoinDefinitionFactory(3) as Definition<LocationRepository>)
        (p1 as Module).factory(definition = KoinDefinitionFactory(4) as Definition<HttpLoggingInterceptor>)
        (p1 as Module).single(definition = KoinDefinitionFactory(5) as Definition<CTFcmMessageHandler>)
        (p1 as Module).factory(definition = KoinDefinitionFactory(6) as Definition<MetricsUtils>)
        (p1 as Module).single(definition = KoinDefinitionFactory(7) as Definition<ClarityManager>)
        (p1 as Module).factory(definition = KoinDefinitionFactory(8) as Definition<ChildMenuViewModel>)
        Unit
      }
      // The named qualifier lets this RemoteConfig exist next to the unqualified one from branch
      // 10. Lookups must pass the same qualifier to get this instance.
      11 -> {
        (p1 as Module).single(
          qualifier = named("bigExchangeRemoteConfig"),
          definition = KoinDefinitionFactory(18) as Definition<RemoteConfig>
        )
        Unit
      }
      // Every definition here is a factory, so each injection creates new service, repository and
      // view-model objects.
      12 -> {
        (p1 as Module).factory(definition = KoinDefinitionFactory(19) as Definition<BigClickApiService>)
        (p1 as Module).factory(definition = KoinDefinitionFactory(20) as Definition<CreditCardListingRepository>)
        (p1 as Module).factory(definition = KoinDefinitionFactory(21) as Definition<RequestCardDetailsViewModel>)
        (p1 as Module).factory(definition = KoinDefinitionFactory(22) as Definition<CreditCardListViewModel>)
        (p1 as Module).factory(definition = KoinDefinitionFactory(23) as Definition<CreditCardSharedViewModel>)
        Unit
      }
      13 -> {
        (p1 as Module).factory(definition = KoinDefinitionFactory(24) as Definition<SignUpDetailViewModel>)
        Unit
      }
      14 -> {
        (p1 as Module).single(definition = KoinDefinitionFactory(25) as Definition<FavouritesApiService>)
        (p1 as Module).factory(definition = KoinDefinitionFactory(26) as Definition<FavouritesRepository>)
        (p1 as Module).factory(definition = KoinDefinitionFactory(27) as Definition<FavouritesViewModel>)
        Unit
      }
      15 -> {
        (p1 as Module).single(definition = KoinDefinitionFactory(28) as Definition<CredolabService>)
        (p1 as Module).factory(definition = KoinDefinitionFactory(29) as Definition<CredolabRepository>)
        (p1 as Module).factory(definition = KoinDefinitionLambda(0) as Definition<CredolabViewModel>)
        Unit
      }
      // With saveState set, destinations popped by popUpTo keep their saved state, so a later
      // navigation that restores state can bring them back.
      16 -> {
        (p1 as PopUpToBuilder).saveState = true
        Unit
      }
      17 -> {
        // Swaps the pair so the content type comes first. For example ("json", null) becomes
        // (null, "json").
        val (name, contentType) = p1 as Pair<String, ContentType?>
        contentType to name
      }
      // Parses a line shaped as "extension,mime". For example " .PNG,image/png " trims to
      // ".PNG,image/png", splits at the first comma, drops the leading dot and lowercases ASCII,
      // giving "png" paired with image/png.
      18 -> {
        (p1 as String).trim().toString().let {
          when (it.isEmpty()) {
            // A blank or whitespace-only line gives null instead of a pair.
            true -> null
            else -> {
              // indexOf returns -1 when there is no comma, and then substring(0, -1) throws. Only
              // the first comma splits the line, so any later commas stay in the MIME part.
              val index = it.indexOf(',')
              val substring = it.substring(0, index)
              val substring2 = it.substring(index + 1)
              substring.removePrefix(".").toLowerCasePreservingASCIIRules() to ContentType.parse(substring2)
            }
          }
        }
      }
      // Renders one query-style item. ("a", null) becomes "a", and ("a", 1) becomes "a=1". The
      // value goes through string interpolation, so its toString() decides the text.
      19 -> {
        (p1 as Pair<String, Any?>).let { (key, value) ->
          if (value == null) key
          else "$key=$value"
        }
      }
      20 -> {
        // This line only checks the argument type: a non-HttpClientConfig throws, and otherwise
        // the config is left unchanged.
        p1 as HttpClientConfig<*>
        Unit
      }
      21 -> {
        // Same behaviour as branch 20: a type check with no configuration applied.
        p1 as HttpClientConfig<*>
        Unit
      }
      // The API service and the repository are shared singletons, while AddOnsViewModel is created
      // anew for each lookup.
      22 -> {
        (p1 as Module).single(definition = KoinDefinitionLambda(2) as Definition<CheckInApiService>)
        (p1 as Module).single(definition = KoinDefinitionLambda(3) as Definition<CheckInRepository>)
        (p1 as Module).factory(definition = KoinDefinitionLambda(4) as Definition<AddOnsViewModel>)
        Unit
      }
      // Every view model in this module is a factory, so no two screens share one instance.
      23 -> {
        (p1 as Module).factory(definition = KoinDefinitionLambda(5) as Definition<PassCodeViewModel>)
        (p1 as Module).factory(definition = KoinDefinitionLambda(6) as Definition<BriraZoOTPViewModel>)
        (p1 as Module).factory(definition = KoinDefinitionLambda(7) as Definition<ReviewViewModel>)
        (p1 as Module).factory(definition = KoinDefinitionLambda(8) as Definition<LoginViewModel>)
        (p1 as Module).factory(definition = KoinDefinitionLambda(9) as Definition<BrirazoViewModel>)
        (p1 as Module).factory(definition = KoinDefinitionLambda(10) as Definition<DashBoardViewModel>)
        (p1 as Module).factory(definition = KoinDefinitionLambda(11) as Definition<RecoveryCodeViewModel>)
        Unit
      }
      // Branches 24 to 28 and else pass a fixed key to the supplied function and discard its
      // result. Ids 24, 26 and 28 pass "OrdersT", ids 25 and 27 pass "TripsT", and every other id
      // passes "StationsT".
      24 -> {
        (p1 as (String) -> Any?).invoke("OrdersT")
        Unit
      }
      25 -> {
        (p1 as (String) -> Any?).invoke("TripsT")
        Unit
      }
      26 -> {
        (p1 as (String) -> Any?).invoke("OrdersT")
        Unit
      }
      27 -> {
        (p1 as (String) -> Any?).invoke("TripsT")
        Unit
      }
      28 -> {
        (p1 as (String) -> Any?).invoke("OrdersT")
        Unit
      }
      else -> {
        (p1 as (String) -> Any?).invoke("StationsT")
        Unit
      }
    }
  }
}
