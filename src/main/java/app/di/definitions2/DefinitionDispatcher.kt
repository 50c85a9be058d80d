/*
 * Implements the bodies of many two-argument lambdas in one class, and the index given at
 * construction picks which body runs. Most indices are Koin definition bodies. Each takes a Scope
 * and a ParametersHolder, touches its module's reference, then builds a Retrofit service,
 * repository, DAO or view model, resolving its inputs from the same scope at call time. Later
 * definitions often depend on earlier ones through the scope, such as a repository needing the API
 * service another index builds. The remaining indices serve a swipe threshold, a network callback
 * and URL path building, each with its own argument types.
 */
package app.di.definitions2

import android.app.Application
import android.net.Network
import android.net.NetworkCapabilities
import androidx.compose.material.FractionalThreshold
import app.util.compose.ComposeBundleHelpers
import com.lannotix.account.currency.CurrencyAPIService
import com.lannotix.account.currency.CurrencyPageDao
import com.lannotix.cache.db.AirAsiaDatabase
import com.lannotix.chat.games.LifeRemoteServiceFactory
import com.lannotix.chat.games.repository.GamesInterceptor
import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.postbooking.OrderKeyApiService
import com.lannotix.postbooking.boardingPass.BoardingPassApiService
import com.lannotix.postbooking.mmb.FlightServiceFactory
import com.lannotix.postbooking.mmb.data.hotels.repository.OrderKeyRepository
import com.lannotix.postbooking.mmb.flights.FlightsApiService
import com.lannotix.postbooking.upcomingOrders.OrdersDao
import com.lannotix.galmero.GalmeroViewModel
import com.lannotix.galmero.remote.GalmeroApiService
import com.lannotix.galmero.remote.GalmeroRepository
import com.lannotix.rn.PWADeepLinkRepository
import com.lannotix.rn.PWADeepLinkService
import com.lannotix.rn.PWADeepLinkViewModel
import com.lannotix.rn.ReactNativeRepository
import com.lannotix.rn.ReactNativeViewModel
import com.lannotix.rn.api.LottieApiService
import com.lannotix.rn.jwt.JwtApiService
import com.lannotix.rn.jwt.JwtTokenRepository
import com.lannotix.rn.jwt.JwtTokenViewModel
import com.lannotix.sso.menu.remote.menu.MenuApiService
import com.lannotix.sso.menu.remote.menu.MenuStaticApiService
import com.lannotix.sso.menu.remote.profile.MenuProfileApiService
import com.lannotix.sso.remote.session.SessionRepository
import io.ktor.http.URLBuilder
import io.ktor.http.path
import com.lannotix.cnh.client.CnhAppEventsObserver
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Shared two-argument lambda body; [definitionIndex] selects which definition runs.
 * The bare module references make sure the owning module file is initialized.
 */
class DefinitionDispatcher(val definitionIndex: Int) : Function2<Any?, Any?, Any?> {
  /**
   * Both arguments arrive untyped and each branch casts them to the types it expects. If the
   * arguments do not match the index, the cast throws ClassCastException before any work is done.
   */
  override operator fun invoke(invokeParam1: Any?, invokeParam2: Any?): Any {
    // Each call builds a new object. Whether it is shared or re-created per request depends on how
    // the owning module registers the definition, not on this code.
    return when(definitionIndex) {
      0 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.postbooking.di.koinModule20
        // Resolves the RemoteConfig registered under the qualifier mmbFlightsRemoteConfig. Koin
        // throws if no definition carries that name, so the name must match its registration
        // exactly.
        FlightServiceFactory.getRetrofitService(scope.get<RemoteConfig>(qualifier = named("mmbFlightsRemoteConfig")), FlightsApiService::class.java)
      }
      1 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.postbooking.di.koinModule20
        // Needs both a FlightsApiService and an OrdersDao in the scope, such as the service index
        // 0 builds. Both are resolved when this definition is requested, not when the module
        // loads.
        com.lannotix.postbooking.mmb.flights.repository.FlightBookingsRepository(scope.get<FlightsApiService>(), scope.get<OrdersDao>())
      }
      2 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.postbooking.di.koinModule20
        
        // Unlike the config at index 6, this one also sets the server type from
        // CoreManager.SERVER_TYPE. Debugging is on only when CoreManager reports a debug build.
        RemoteConfig.Builder().enableDebugging(CoreManager.isDebug())
          .baseUrl(ConstantHolder.getHotelListURL())
          .serverType(CoreManager.SERVER_TYPE)
          .build()
      }
      3 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.postbooking.di.koinModule20
        // Reuses the flight factory with the hotelRemoteConfig qualifier, so the order key service
        // uses whatever base URL that named config holds.
        FlightServiceFactory.getRetrofitService(scope.get<RemoteConfig>(qualifier = named("hotelRemoteConfig")), OrderKeyApiService::class.java)
      }
      4 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.postbooking.di.koinModule20
        // Depends on the OrderKeyApiService resolved from the scope, such as the one index 3
        // builds.
        OrderKeyRepository(scope.get<OrderKeyApiService>())
      }
      5 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.postbooking.di.koinModule20
        // The builder goes to ComposeBundleHelpers.buildRemoteConfig instead of calling build()
        // here, so any settings that helper applies also reach the boarding pass service.
        RemoteServiceFactory.getRetrofitService(
      ComposeBundleHelpers.buildRemoteConfig(RemoteConfig.Builder().baseUrl(ConstantHolder.getBoardingPassListApiUrl())),
      BoardingPassApiService::class.java
    )
      }
      6 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.ui.menu.di.module
        // Sets only the debug flag and the SSO base URL, with no server type.
        RemoteConfig.Builder().enableDebugging(CoreManager.isDebug()).baseUrl(ConstantHolder.getSSOLifeBaseURL()).build()
      }
      7 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.ui.menu.di.module
        // Indices 7 and 8 use the same static base URL but bind it to two different service
        // interfaces, so each call yields its own Retrofit service.
        RemoteServiceFactory.getRetrofitService(
      ComposeBundleHelpers.buildRemoteConfig(RemoteConfig.Builder().baseUrl(ConstantHolder.getStaticUrl())),
      MenuStaticApiService::class.java
    )
      }
      8 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.ui.menu.di.module
        RemoteServiceFactory.getRetrofitService(
      ComposeBundleHelpers.buildRemoteConfig(RemoteConfig.Builder().baseUrl(ConstantHolder.getStaticUrl())),
      CurrencyAPIService::class.java
    )
      }
      9 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.ui.menu.di.module
        // The DAO comes from the database resolved from the scope, so every holder of this DAO
        // reads the same database.
        scope.get<AirAsiaDatabase>().currencyPageDao()
      }
      10 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.ui.menu.di.module
        // Combines three inputs from the scope: the remote currency API, stored preferences and
        // the local currency DAO.
        com.lannotix.account.currency.CurrencyRepository(scope.get<CurrencyAPIService>(), scope.get<IPreferenceHelper>(), scope.get<CurrencyPageDao>())
      }
      11 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.ui.menu.di.module
        // The life factory also takes the preference helper, session repository and games
        // interceptor from the scope. If any one has no definition, Koin throws when this service
        // is first requested.
        LifeRemoteServiceFactory.getRetrofitService(
      scope.get<RemoteConfig>(qualifier = named("lifeRemoteConfig")),
      MenuProfileApiService::class.java,
      scope.get<IPreferenceHelper>(),
      scope.get<SessionRepository>(),
      scope.get<GamesInterceptor>()
      
    )
      }
      12 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.ui.menu.di.module
        // Takes the same inputs as index 11 with a different interface, so the profile and menu
        // services share lifeRemoteConfig but are built separately.
        LifeRemoteServiceFactory.getRetrofitService(
      scope.get<RemoteConfig>(qualifier = named("lifeRemoteConfig")),
      MenuApiService::class.java,
      scope.get<IPreferenceHelper>(),
      scope.get<SessionRepository>(),
      scope.get<GamesInterceptor>()
      
    )
      }
      13 -> {
        val p1: com.lannotix.chat.ui.dialog.ChatSendPointsDialogFragment.ConfirmationState = invokeParam1 as com.lannotix.chat.ui.dialog.ChatSendPointsDialogFragment.ConfirmationState
        val p2: com.lannotix.chat.ui.dialog.ChatSendPointsDialogFragment.ConfirmationState = invokeParam2 as com.lannotix.chat.ui.dialog.ChatSendPointsDialogFragment.ConfirmationState
        
        // Returns a Compose swipe threshold that settles on the target state once a swipe passes
        // half the distance between the two anchors. For example, with anchors at 0 and 400 px,
        // the threshold is 200 px.
        FractionalThreshold(0.5f)
      }
      14 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.galmero.module
        // Follows the same helper-based config path as indices 5, 7 and 8, with its own base URL.
        RemoteServiceFactory.getRetrofitService(
      ComposeBundleHelpers.buildRemoteConfig(RemoteConfig.Builder().baseUrl(ConstantHolder.getGalmeRoBaseUrl())),
      GalmeroApiService::class.java
    )
      }
      15 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.galmero.module
        // Takes the API service from the scope, such as the one index 14 builds.
        GalmeroRepository(scope.get<GalmeroApiService>())
      }
      16 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.galmero.module
        // androidApplication() reads the Android context registered with Koin at startup, and Koin
        // throws if none was given.
        GalmeroViewModel(scope.androidApplication())
      }
      17 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        ReactNativeViewModel.Companion
        // This config calls build() directly on a fixed base URL and skips ComposeBundleHelpers,
        // so only the debug flag and URL are set.
        RemoteServiceFactory.getRetrofitService(
      RemoteConfig.Builder()
          .enableDebugging(CoreManager.isDebug())
          .baseUrl("https://static.cdn.example")
          .build(),
      LottieApiService::class.java
    )
      }
      18 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        ReactNativeViewModel.Companion
        // Depends on the LottieApiService from the scope, such as the one index 17 builds.
        ReactNativeRepository(scope.get<LottieApiService>())
      }
      19 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        ReactNativeViewModel.Companion
        // Gets the Application through an ordinary scope lookup rather than through
        // androidApplication() as index 16 does.
        ReactNativeViewModel(scope.get<Application>(), scope.get<ReactNativeRepository>())
      }
      20 -> {
        val network: Network = invokeParam1 as Network
        val capabilities: NetworkCapabilities = invokeParam2 as NetworkCapabilities
        
        CnhAppEventsObserver.Companion
        // Takes a Network and its NetworkCapabilities, as a network capability callback would, and
        // returns Unit without computing anything from them.
        Unit
      }
      21 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.rn.di.primaryModule
        // Passes a CheckInInterceptor, built from the scope's preference helper, as a third
        // argument. This is the only RemoteServiceFactory call here that adds an interceptor.
        RemoteServiceFactory.getRetrofitService(
      ComposeBundleHelpers.buildRemoteConfig(RemoteConfig.Builder().baseUrl(ConstantHolder.getPWADeepLinkApiUrl())),
      PWADeepLinkService::class.java,
      com.lannotix.postbooking.checkin.CheckInInterceptor(scope.get<IPreferenceHelper>())
    )
      }
      22 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.rn.di.primaryModule
        // Built with no arguments, so it takes nothing from the scope.
        PWADeepLinkViewModel()
      }
      23 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.rn.di.primaryModule
        // Depends on the PWADeepLinkService, such as the one index 21 builds.
        PWADeepLinkRepository(scope.get<PWADeepLinkService>())
      }
      24 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.rn.di.primaryModule
        // Uses the JWT token base URL through the same helper path as the other services.
        RemoteServiceFactory.getRetrofitService(
      ComposeBundleHelpers.buildRemoteConfig(RemoteConfig.Builder().baseUrl(ConstantHolder.jwtTokenEncryptedBaseURL())),
      JwtApiService::class.java
    )
      }
      25 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.rn.di.primaryModule
        // Takes the JwtApiService, such as the one index 24 builds.
        JwtTokenRepository(scope.get<JwtApiService>())
      }
      26 -> {
        val scope: Scope = invokeParam1 as Scope
        val parameters: ParametersHolder = invokeParam2 as ParametersHolder
        
        com.lannotix.rn.di.primaryModule
        // Like index 22, built with no constructor arguments.
        JwtTokenViewModel()
      }
      27 -> {
        // Joins the two ids into a path by plain concatenation with no escaping. For example,
        // userId "u1" and memberId "m2" give "/um/v2/users/u1/favorite-members/m2", and an empty
        // id leaves a double slash.
        val userId: String = invokeParam1 as String
        val memberId: String = invokeParam2 as String
        ("/um/v2/users/" + userId + "/favorite-members/" + memberId)
      }
      // Uses the same pattern for addresses: "u1" and "a9" give
      // "/um/v2/users/u1/shipping-address/a9".
      28 -> {
        val userId: String = invokeParam1 as String
        val addressId: String = invokeParam2 as String
        ("/um/v2/users/" + userId + "/shipping-address/" + addressId)
      }
      else -> {
        // Any other index, including negatives and values past 28, lands here and expects two
        // URLBuilder arguments.
        val p1: URLBuilder = invokeParam1 as URLBuilder
        val p2: URLBuilder = invokeParam2 as URLBuilder
        
        com.lannotix.sso.client.remote.SsoApiServiceImpl.Companion
        // Sets the first builder's path in place to the fixed user-detail-change configuration
        // path and leaves the second builder untouched.
        p1.path("/config/v2/configurations/user-detail-change")
      }
    }
  }
}
