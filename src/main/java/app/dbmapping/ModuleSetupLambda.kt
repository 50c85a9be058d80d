/*
 * Provides one Function1 implementation whose behavior is fixed at construction by an integer
 * index, so a single class stands in for many distinct lambdas. Each call to invoke casts its
 * untyped argument to the type its index expects. It then runs a side effect, returns a derived
 * value, or fills a JSON builder, Ktor config or Koin module. The Koin branches wire services,
 * repositories and view models by passing further index-selected definition objects from
 * KoinDefinitionLambda and DefinitionDispatcher. Apart from the boarding-pass wallet flag written
 * in one branch, no state is touched between calls.
 */
package app.dbmapping

import app.cash.sqldelight.db.SqlCursor
import app.di.definitions.KoinDefinitionLambda
import app.di.definitions2.DefinitionDispatcher
import com.lannotix.avalon.client.models.configureJsonBuilder
import com.lannotix.avalon.client.models.configurePrettyJsonBuilder
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.chat.models.DataItem
import com.lannotix.chat.models.FeaturedItem
import com.lannotix.chat.models.ViewMoreData
import com.lannotix.chat.ui.compose.ChatLandingPageView
import com.lannotix.chat.ui.compose.LandingPageServices.GridItemData
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.faces.FacesApiService
import com.lannotix.faces.FacesRepository
import com.lannotix.postbooking.OrderKeyApiService
import com.lannotix.postbooking.boardingPass.BoardingPassApiService
import com.lannotix.postbooking.boardingPass.BoardingPassRepository
import com.lannotix.postbooking.boardingPass.BoardingPassViewModel
import com.lannotix.postbooking.itinerary.ItineraryFlightService
import com.lannotix.postbooking.itinerary.repository.UpcomingFlightRepository
import com.lannotix.postbooking.mmb.data.bookingFlightSearch.repository.MmbFlightSearchRepository
import com.lannotix.postbooking.mmb.data.bookingHotelSearch.repository.MmbHotelSearchRepository
import com.lannotix.postbooking.mmb.data.hotels.repository.OrderKeyRepository
import com.lannotix.postbooking.mmb.flights.FlightsApiService
import com.lannotix.postbooking.mmb.flights.repository.AddOnPageDeepLinkRepository
import com.lannotix.postbooking.mmb.flights.repository.AddOnsPageApiService
import com.lannotix.postbooking.mmb.flights.repository.FlightBookingsRepository
import com.lannotix.postbooking.mmb.search.flight.MmbFlightSearchAPIService
import com.lannotix.postbooking.mmb.search.hotel.MmbHotelSearchAPIService
import com.lannotix.postbooking.mmb.viewModel.BookingSearchViewModel
import com.facebook.react.common.mapbuffer.MapBuffer
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.serialization.ContentConverter
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.serialization.kotlinx.json.json
import io.quateza.kmp.core.models.ClientException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import timber.log.Timber

/**
 * A single-argument callback whose body is selected by [index]: small listeners,
 * JSON configuration blocks and Koin module declarations.
 */
internal class ModuleSetupLambda(private val index: Int) : Function1<Any?, Any?> {
    /**
     * Casts to generic types such as Function1<String, Unit> and Definition<T> cannot be checked
     * at runtime because of type erasure, so the warnings are silenced here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // The index never changes after construction, so an instance always takes the same branch.
        // An argument of the wrong type throws ClassCastException at its cast, and any index
        // outside 0 to 28, negative values included, falls to the final branch.
        return when (index) {
            0 -> {
                // This cast is unchecked, so a callback with a different parameter type fails only
                // when it is invoked, not here.
                val emit = arg as Function1<String, Unit>
                emit.invoke("StationsT")
                Unit
            }

            1 -> {
                arg as SqlCursor
                // Reads column 0 as a Long; the !! throws NullPointerException when that column is
                // SQL NULL, so the query must yield a non-null value there.
                arg.getLong(0)!!
            }

            2 -> {
                Timber.d("prepare menu cache: $arg")
                Unit
            }

            3 -> {
                // Only a result code of exactly 0 sets the shared flag. Null, 1 or any other code
                // leaves it unchanged, and this branch never resets it to false.
                val resultCode = arg as Int?
                if (resultCode != null && resultCode == 0) BoardingPassViewModel.googleWalletAvailable = true
                Unit
            }

            4 -> {
                val data = arg as Map<*, *>
                data["action"] == "lobOrderUpdate"
                Unit
            }

            5 -> {
                val exception = arg as ClientException
                // The same exception is written to the local log and also handed to the crash
                // reporting holder.
                Timber.e(exception)
                CrashlyticsHolder.logException(exception)
                Unit
            }

            // Java's formatter treats a negative Byte as unsigned by adding 256, so -1 gives "ff"
            // and 10 gives "0a"; the result is always two lowercase hex digits.
            6 -> (arg as Byte).let { "%02x".format(it) }

            7 -> (arg as Byte).let { "%02x".format(it) }

            8 -> {
                arg as ContentConverter
                Unit
            }

            // Both JSON branches delegate to shared configuration functions, so their settings
            // live outside this class.
            9 -> configureJsonBuilder(arg as JsonBuilder)

            10 -> configurePrettyJsonBuilder(arg as JsonBuilder)

            11 -> {
                arg as ChatLandingPageView.ItemAvatarHeaderSubTextData
                Unit
            }

            12 -> {
                arg as GridItemData
                Unit
            }

            13 -> {
                arg as DataItem
                Unit
            }

            14 -> {
                arg as ViewMoreData
                Unit
            }

            15 -> {
                arg as FeaturedItem
                Unit
            }

            16 -> {
                arg as GridItemData
                Unit
            }

            // Returns the emoji's name as the result.
            17 -> {
                (arg as Emoji).name
            }

            18 -> {
                // Koin's single keeps one instance per container, while factory builds a new one
                // on each resolution. The registered type comes from the type argument of each
                // unchecked Definition cast, so changing that argument changes what callers can
                // inject while the runtime object stays the same.
                val module = arg as Module
                module.single(definition = KoinDefinitionLambda(13) as Definition<FacesApiService>)
                module.single(definition = KoinDefinitionLambda(14) as Definition<FacesRepository>)
                Unit
            }

            19 -> {
                arg as HttpClientConfig<*>
                Unit
            }

            20 -> {
                val module = arg as Module
                module.single(definition = DefinitionDispatcher(5) as Definition<BoardingPassApiService>)
                module.single(definition = KoinDefinitionLambda(15) as Definition<BoardingPassRepository>)
                // The view model is a factory, so each resolution gets a fresh instance, while the
                // API service and repository are shared.
                module.factory(definition = KoinDefinitionLambda(16) as Definition<BoardingPassViewModel>)
                Unit
            }

            21 -> {
                val module = arg as Module
                module.single(definition = KoinDefinitionLambda(17) as Definition<ItineraryFlightService>)
                module.single(definition = KoinDefinitionLambda(18) as Definition<UpcomingFlightRepository>)
                Unit
            }

            22 -> {
                val module = arg as Module
                // This branch declares two RemoteConfig singletons, and the distinct names keep
                // the flight and hotel configs apart so each can be requested separately.
                module.single(
                    named("mmbFlightSearchRemoteConfig"),
                    definition = KoinDefinitionLambda(19) as Definition<RemoteConfig>
                )
                module.factory(definition = KoinDefinitionLambda(20) as Definition<MmbFlightSearchAPIService>)
                module.factory(definition = KoinDefinitionLambda(21) as Definition<MmbFlightSearchRepository>)
                module.single(
                    named("mmbHotelSearchRemoteConfig"),
                    definition = KoinDefinitionLambda(22) as Definition<RemoteConfig>
                )
                module.factory(definition = KoinDefinitionLambda(23) as Definition<MmbHotelSearchAPIService>)
                module.factory(definition = KoinDefinitionLambda(24) as Definition<MmbHotelSearchRepository>)
                module.factory(definition = KoinDefinitionLambda(25) as Definition<BookingSearchViewModel>)
                Unit
            }

            23 -> {
                val module = arg as Module
                // The named qualifier separates this RemoteConfig from the other named
                // RemoteConfig singletons declared in the neighbouring branches.
                module.single(
                    named("hotelRemoteConfig"),
                    definition = DefinitionDispatcher(2) as Definition<RemoteConfig>
                )
                module.factory(definition = DefinitionDispatcher(3) as Definition<OrderKeyApiService>)
                module.factory(definition = DefinitionDispatcher(4) as Definition<OrderKeyRepository>)
                Unit
            }

            24 -> {
                val module = arg as Module
                // Like the other RemoteConfig entries, this one must be requested by its name
                // rather than by type alone.
                module.single(
                    named("addOnsPageRemoteConfig"),
                    definition = KoinDefinitionLambda(26) as Definition<RemoteConfig>
                )
                module.single(definition = KoinDefinitionLambda(27) as Definition<AddOnsPageApiService>)
                module.factory(definition = KoinDefinitionLambda(28) as Definition<AddOnPageDeepLinkRepository>)
                Unit
            }

            25 -> {
                val module = arg as Module
                module.single(
                    named("mmbFlightsRemoteConfig"),
                    definition = KoinDefinitionLambda(29) as Definition<RemoteConfig>
                )
                // Unlike the single config above, both of these are factories and are rebuilt on
                // every injection.
                module.factory(definition = DefinitionDispatcher(0) as Definition<FlightsApiService>)
                module.factory(definition = DefinitionDispatcher(1) as Definition<FlightBookingsRepository>)
                Unit
            }

            26 -> {
                val entry = arg as MapBuffer.Entry
                // Builds a key=value text for one map buffer entry.
                val builder = StringBuilder()
                builder.append(entry.key).append('=')
                // Each value type is appended directly; strings are wrapped in double quotes and
                // nested maps use their own toString. For example, key 3 holding INT 7 yields 3=7,
                // and key 4 holding the string a yields 4="a".
                when (entry.type) {
                    MapBuffer.DataType.BOOL -> builder.append(entry.booleanValue)
                    MapBuffer.DataType.INT -> builder.append(entry.intValue)
                    MapBuffer.DataType.LONG -> builder.append(entry.longValue)
                    MapBuffer.DataType.DOUBLE -> builder.append(entry.doubleValue)
                    MapBuffer.DataType.STRING -> builder.append('"').append(entry.stringValue)
                        .append('"')
                    MapBuffer.DataType.MAP -> builder.append(entry.mapBufferValue.toString())
                }
                // The builder itself is returned rather than a String; its toString gives the
                // formatted text.
                builder
            }

            27 -> {
                (arg as JsonBuilder).apply {
                    encodeDefaults = true
                    isLenient = true
                    allowSpecialFloatingPointValues = true
                    allowStructuredMapKeys = true
                    prettyPrint = false
                    useArrayPolymorphism = false
                }
                Unit
            }

            28 -> {
                val config = arg as ContentNegotiationConfig
                // ignoreUnknownKeys lets payloads carry fields the models lack without a decode
                // error. The same Json instance is registered for the default JSON type and for
                // text/html, so bodies labelled as HTML are still decoded as JSON.
                Json {
                    ignoreUnknownKeys = true
                }.apply {
                    config.json(json = this)
                    config.register(
                        ContentType.Text.Html,
                        KotlinxSerializationConverter(this)
                    )
                }
                Unit
            }

            else -> {
                (arg as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
        }
    }
}
