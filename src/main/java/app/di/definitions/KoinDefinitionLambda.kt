/*
 * Holds many Koin definition bodies behind one two-argument function, and the integer fixed at
 * construction picks which body runs. Bodies that need inputs cast the first argument to a Scope
 * and resolve their inputs from it. Several bodies form chains: a RemoteConfig body feeds a
 * Retrofit service body, which feeds a repository body, and some view models take those
 * repositories. The named qualifiers used here must match the names under which the config bodies
 * are registered. The second argument is never read.
 */
package app.di.definitions

import android.app.Application
import android.content.Context
import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.faces.BASE_URL_FACES
import com.lannotix.faces.FacesApiService
import com.lannotix.faces.FacesHeaderInterceptor
import com.lannotix.faces.FacesRepository
import com.lannotix.homepage.credolab.CredolabViewModel
import com.lannotix.postbooking.boardingPass.BoardingPassRepository
import com.lannotix.postbooking.boardingPass.BoardingPassViewModel
import com.lannotix.postbooking.checkin.AddOnsViewModel
import com.lannotix.postbooking.checkin.CheckInApiService
import com.lannotix.postbooking.checkin.CheckInBottomSheetViewModel
import com.lannotix.postbooking.checkin.CheckInInterceptor
import com.lannotix.postbooking.checkin.CheckInRepository
import com.lannotix.postbooking.checkin.CheckInViewModel
import com.lannotix.postbooking.itinerary.ItineraryFlightService
import com.lannotix.postbooking.itinerary.repository.UpcomingFlightRepository
import com.lannotix.postbooking.mmb.data.bookingFlightSearch.repository.MmbFlightSearchRepository
import com.lannotix.postbooking.mmb.data.bookingHotelSearch.repository.MmbHotelSearchRepository
import com.lannotix.postbooking.mmb.flights.repository.AddOnPageDeepLinkRepository
import com.lannotix.postbooking.mmb.flights.repository.AddOnsPageApiService
import com.lannotix.postbooking.mmb.search.flight.MmbFlightSearchAPIService
import com.lannotix.postbooking.mmb.search.flight.MmbFlightSearchRemoteServiceFactory
import com.lannotix.postbooking.mmb.search.hotel.MmbHotelSearchAPIService
import com.lannotix.postbooking.mmb.search.hotel.MmbHotelSearchRemoteServiceFactory
import com.lannotix.postbooking.mmb.viewModel.BookingSearchViewModel
import com.brirazo.libs.BriraZoOTPViewModel
import com.brirazo.libs.ui.viewmodel.BrirazoViewModel
import com.brirazo.libs.ui.viewmodel.DashBoardViewModel
import com.brirazo.libs.ui.viewmodel.LoginViewModel
import com.brirazo.libs.ui.viewmodel.PassCodeViewModel
import com.brirazo.libs.ui.viewmodel.RecoveryCodeViewModel
import com.brirazo.libs.ui.viewmodel.ReviewViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.network.buildRemoteConfig

/**
 * Koin definition bodies gathered in one class; [selector] picks the one to run.
 * Every body except 12 receives the definition's [Scope] and its parameters.
 */
class KoinDefinitionLambda(
    val selector: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The cast of the first argument to Scope happens only inside the branches that use it, so a
     * non-Scope value fails there with ClassCastException; branches without dependencies ignore
     * both arguments.
     */
    override operator fun invoke(first: Any?, second: Any?): Any? {
        // Selectors 0 to 28 each have their own branch; any other value, negatives included, falls
        // through to the last branch, which builds a RemoteConfig for the SSO base URL.
        return when (selector) {
            0 -> {
                val scope = first as Scope
                CredolabViewModel(scope.get<Application>())
            }
            // Opens private shared preferences under a fixed file name through the Koin-held
            // Android context, which Koin must have been given at startup or this throws.
            1 -> (first as Scope).androidContext().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE)

            2 -> {
                val scope = first as Scope
                // Check-in service: the base URL goes through buildRemoteConfig, and the
                // interceptor takes the scope's preference helper, so that helper must resolve
                // before this service can be built.
                RemoteServiceFactory.getRetrofitService(
                    buildRemoteConfig(
                        RemoteConfig.Builder()
                            .baseUrl(CheckInApiService.BASE_URL_CHECK_IN_API)
                    ),
                    CheckInApiService::class.java,
                    CheckInInterceptor(scope.get<IPreferenceHelper>())
                )
            }
            3 -> {
                val scope = first as Scope
                // Consumes the service built by selector 2 together with the same preference
                // helper.
                CheckInRepository(scope.get<CheckInApiService>(), scope.get<IPreferenceHelper>())
            }
            4 -> {
                val scope = first as Scope
                // The first two view models are built and discarded; only the add-ons one is returned
                CheckInViewModel(scope.get<Application>())
                CheckInBottomSheetViewModel(scope.get<Application>())
                AddOnsViewModel(scope.get<Application>())
            }

            // Selectors 5 to 11 build view models that take no constructor arguments.
            5 -> PassCodeViewModel()
            6 -> BriraZoOTPViewModel()
            7 -> ReviewViewModel()
            8 -> LoginViewModel()
            9 -> BrirazoViewModel()
            10 -> DashBoardViewModel()
            11 -> RecoveryCodeViewModel()

            // More-option callback of the chat landing page; takes an option and a string and does nothing
            12 -> Unit

            // Unlike selector 2, the faces interceptor is built without the scope, so this branch
            // never reads the first argument.
            13 -> RemoteServiceFactory.getRetrofitService(
                buildRemoteConfig(
                    RemoteConfig.Builder().baseUrl(BASE_URL_FACES)
                ), FacesApiService::class.java, FacesHeaderInterceptor()
            )
            14 -> FacesRepository()

            // Selectors 14 and 15 build repositories with no injected dependencies.
            15 -> BoardingPassRepository()
            16 -> {
                val scope = first as Scope
                BoardingPassViewModel(scope.get<Application>())
            }

            // The itinerary base URL is read from ConstantHolder each time this body runs, and no
            // interceptor is added.
            17 -> RemoteServiceFactory.getRetrofitService(
                buildRemoteConfig(
                    RemoteConfig.Builder()
                        .baseUrl(ConstantHolder.getItineraryKey())
                ), ItineraryFlightService::class.java
            )
            18 -> {
                val scope = first as Scope
                // Takes the itinerary service from selector 17.
                UpcomingFlightRepository(scope.get<ItineraryFlightService>())
            }
            // Builds the config directly rather than through buildRemoteConfig, with debugging
            // tied to CoreManager.isDebug(); selector 20 resolves it under
            // "mmbFlightSearchRemoteConfig".
            19 -> RemoteConfig.Builder().enableDebugging(CoreManager.isDebug()).baseUrl(ConstantHolder.getMmbFlightSearchURL()).build()
            20 -> {
                val scope = first as Scope
                MmbFlightSearchRemoteServiceFactory
                    .getRetrofitService(scope.get<RemoteConfig>(named("mmbFlightSearchRemoteConfig")),
                        MmbFlightSearchAPIService::class.java)
            }
            21 -> {
                val scope = first as Scope
                // Last link of the flight chain 19 → 20 → 21.
                MmbFlightSearchRepository(scope.get<MmbFlightSearchAPIService>())
            }
            // Hotel counterpart of selector 19; selector 23 resolves it under
            // "mmbHotelSearchRemoteConfig".
            22 -> RemoteConfig.Builder()
                .enableDebugging(CoreManager.isDebug())
                .baseUrl(ConstantHolder.getMmbHotelSearchURL()).build()
            23 -> {
                val scope = first as Scope
                // Besides the config, this factory also receives the hotel API key and secret from
                // ConstantHolder.
                MmbHotelSearchRemoteServiceFactory.getRetrofitService(
                    scope.get<RemoteConfig>(
                        named("mmbHotelSearchRemoteConfig")
                    ), MmbHotelSearchAPIService::class.java,
                    ConstantHolder.getHotelAPIKey(),
                    ConstantHolder.getHotelAPISecretKey()
                )
            }

            24 -> {
                val scope = first as Scope
                MmbHotelSearchRepository(scope.get<MmbHotelSearchAPIService>())
            }
            25 -> {
                val scope = first as Scope
                // Needs both chains, flights (19–21) and hotels (22–24), to resolve.
                BookingSearchViewModel(scope.get<MmbFlightSearchRepository>(), scope.get<MmbHotelSearchRepository>())
            }
            // Unlike 19 and 22, this config also sets the server type; selector 27 resolves it
            // under "addOnsPageRemoteConfig".
            26 -> RemoteConfig.Builder().enableDebugging(CoreManager.isDebug()).baseUrl(CheckInApiService.checkInBaseUrl).serverType(CoreManager.SERVER_TYPE).build()
            27 -> {
                val scope = first as Scope
                RemoteServiceFactory.getRetrofitService(
                    scope.get<RemoteConfig>(named("addOnsPageRemoteConfig")),
                    AddOnsPageApiService::class.java
                )
            }
            28 -> {
                val scope = first as Scope
                // Takes the add-ons service from selector 27.
                AddOnPageDeepLinkRepository(scope.get<AddOnsPageApiService>())
            }

            else -> RemoteConfig.Builder().enableDebugging(CoreManager.isDebug()).baseUrl(ConstantHolder.getSSOLifeBaseURL()).build()
        }
    }
}
