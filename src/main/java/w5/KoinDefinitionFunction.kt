/*
 * Builds the objects a Koin module registers, one per integer index, plus a network-status
 * callback at index 10. Each instance keeps one fixed index, and invoke runs only that index's
 * branch, resolving dependencies from the Koin Scope passed as receiver. Definitions depend on
 * each other by type and name: OkHttp clients are built from interceptors also defined here,
 * Retrofit instances take named clients, and repositories and view models take services and
 * repositories built by other indexes. Nothing is cached here, so every call constructs a new
 * object.
 */
package w5

import android.app.Application
import android.content.Context
import android.net.NetworkCapabilities
import com.lannotix.account.AccountViewModelV2
import com.lannotix.account.EditSocialProfileViewModel
import com.lannotix.account.SocialProfileViewModel
import com.lannotix.account.creditAccount.api.CreditAccountAPIService
import com.lannotix.account.creditAccount.repository.CreditHistoryRepository
import com.lannotix.account.creditAccount.viewModel.CreditAccountViewModel
import com.lannotix.chat.ChatThemesDao
import com.lannotix.chat.ChatWallpaperDao
import com.lannotix.chat.FontFamilyDao
import com.lannotix.chat.FontSizeDao
import com.lannotix.chat.api.ClsLifeApiService
import com.lannotix.chat.api.LifeApi
import com.lannotix.chat.api.LifeFlightHeaderInterceptor
import com.lannotix.chat.games.GamesApiService
import com.lannotix.chat.games.repository.GamesInterceptor
import com.lannotix.chat.games.repository.GamesRepository
import com.lannotix.chat.model.chat.emoji.EmojisDao
import com.lannotix.chat.repository.ChatLifeRepository
import com.lannotix.chat.repository.ChatSettingsRepository
import com.lannotix.chat.repository.EmojiPickerRepository
import com.lannotix.chat.repository.FlightRepository
import com.lannotix.chat.repository.MoEngageInboxRepository
import com.lannotix.chat.viewmodel.ChatTutorialViewModel
import com.lannotix.chat.viewmodel.FlightChatViewModel
import com.lannotix.chat.viewmodel.GamesViewModel
import com.lannotix.chat.viewmodel.MoEngageInboxViewModel
import com.lannotix.chat.viewmodel.StickersViewModel
import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.genericcountrylisting.CountriesListingRepository
import com.lannotix.genericcountrylisting.CountryListingViewModel
import com.lannotix.genericcountrylisting.CountryStateListingAPIService
import com.lannotix.genericcountrylisting.GenericCountryListingModuleCallback
import com.lannotix.sso.account.viewmodel.AccountViewModel
import com.lannotix.sso.menu.remote.LifeProfileHeaderInterceptor
import com.lannotix.sso.remote.SSOSessionInterceptor
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

/**
 * Shared Koin definition body selected by [definitionIndex].
 * Index 10 is not a Koin definition: it receives a network and its capabilities
 * and updates the shared network status.
 */
class KoinDefinitionFunction(val definitionIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The two arguments mean different things per index: index 10 reads only parameters, which
     * must be NetworkCapabilities, while every other index needs receiver to be a Koin Scope and
     * ignores parameters. A wrong type throws ClassCastException at the cast.
     */
    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        if (definitionIndex == 10) {
            val networkCapabilities = parameters as NetworkCapabilities
            // Uses NET_CAPABILITY_VALIDATED rather than the plain internet capability, so a
            // network counts as online only once connectivity on it has been validated.
            val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            // The status holds 1 for online and 0 for offline.
            val status = NetWorkManager.networkStatus.value
            when (status) {
                // A value is posted only on change: with status 1 and hasInternet true nothing is
                // posted, and with status 1 and hasInternet false it posts 0.
                1 -> if (!hasInternet) NetWorkManager.networkStatus.postValue(0)
                0 -> if (hasInternet) NetWorkManager.networkStatus.postValue(1)
                else -> {
                    // Any other stored value, including null before anything has been posted, is
                    // logged and overwritten. For example, null with a validated network posts 1.
                    Timber.d("NetworkMonitor status: $status, hasInternet: $hasInternet")
                    NetWorkManager.networkStatus.postValue(if (hasInternet) 1 else 0)
                }
            }
            // The callback form has nothing to return, so it yields Unit.
            return Unit
        }
        val _koin = receiver as Scope
        // Indexes 0 to 9 and 11 to 28 have their own branches. Every other value, including
        // negatives and 29 or more, falls into the final branch, which builds a Retrofit on the
        // "flightLife" client.
        return when (definitionIndex) {
            // Needs the CreditAccountAPIService type to be registered in the scope.
            0 -> CreditHistoryRepository(_koin.get(CreditAccountAPIService::class))

            1 -> CreditAccountViewModel()

            // Takes the Application from the scope by type, while indexes 3 to 5 get it through
            // androidApplication().
            2 -> AccountViewModel(_koin.get(Application::class), _koin.get(UserInfoApiRepository::class), _koin.get(PreferenceHelper::class))

            3 -> AccountViewModelV2(_koin.androidApplication())

            4 -> SocialProfileViewModel(_koin.androidApplication())

            5 -> EditSocialProfileViewModel(_koin.androidApplication())

            // The debug flag and base URL are read each time this definition runs, not when the
            // function object is created.
            6 -> RemoteConfig.Builder().enableDebugging(CoreManager.isDebug()).baseUrl(ConstantHolder.getCountryStatesURL()).build()

            // Builds the API service through RemoteServiceFactory from the RemoteConfig registered
            // under the name "genericCountryListingRemoteConfig". It passes a new
            // GenericCountryListingModuleCallback as the third argument.
            7 -> RemoteServiceFactory
                    .getRetrofitService<CountryStateListingAPIService>(
                        _koin.get(RemoteConfig::class, named("genericCountryListingRemoteConfig")),
                            CountryStateListingAPIService::class.java, GenericCountryListingModuleCallback())

            // Resolves the same service type that index 7 builds.
            8 -> CountriesListingRepository(_koin.get(CountryStateListingAPIService::class))

            9 -> CountryListingViewModel(_koin.get(Application::class))

            // Indexes 13 and 11 chain: the view model at 13 asks for the repository type built
            // here.
            11 -> MoEngageInboxRepository(_koin.get(Context::class))

            12 -> StickersViewModel(_koin.get(ChatLifeRepository::class))

            13 -> MoEngageInboxViewModel(_koin.get(MoEngageInboxRepository::class))

            // Indexes 12 and 24 both take this ChatLifeRepository type, so it must be resolvable
            // before those view models are created.
            14 -> ChatLifeRepository(_koin.get(LifeApi::class, named("life")))

            // OkHttp runs application interceptors in the order they are added. The session
            // interceptor sees each request first, and logging sees it before any global
            // interceptor. Connect and read time out after 60 seconds, and the write timeout keeps
            // the builder default.
            15 -> OkHttpClient.Builder()
                    .addInterceptor(_koin.get<Interceptor>(SSOSessionInterceptor::class))
                    .addInterceptor(_koin.get<Interceptor>(LifeProfileHeaderInterceptor::class))
                    .addInterceptor(_koin.get<Interceptor>(GamesInterceptor::class))
                    .addInterceptor(_koin.get<Interceptor>(HttpLoggingInterceptor::class))
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS).apply {
                        // Global interceptors are appended after the fixed ones on every call, so
                        // a change to that list affects only clients built afterwards.
                        for (interceptor in CoreManager.getGlobalInterceptors()) {
                            addInterceptor(interceptor)
                        }
                    }.build()

            // The two sources are a named remote service and four local DAOs, each resolved by
            // type.
            16 -> ChatSettingsRepository(
                _koin.get(ClsLifeApiService::class, named("clsLife")), _koin.get(ChatWallpaperDao::class),
                _koin.get(ChatThemesDao::class), _koin.get(FontFamilyDao::class),
                _koin.get(FontSizeDao::class))

            17 -> EmojiPickerRepository(_koin.get(EmojisDao::class))

            // Index 26 adds this type as an interceptor.
            18 -> LifeFlightHeaderInterceptor(_koin.get(IPreferenceHelper::class))

            // Index 20 takes this FlightRepository.
            19 -> FlightRepository(_koin.get(LifeApi::class, named("flightLife")))

            20 -> FlightChatViewModel(_koin.get(FlightRepository::class))

            21 -> GamesInterceptor()

            22 -> GamesRepository(_koin.get(GamesApiService::class, named("lifeGames")))

            23 -> GamesViewModel()

            24 -> ChatTutorialViewModel(_koin.get(ChatLifeRepository::class), iPreferenceHelper = _koin.get(IPreferenceHelper::class))

            // Same as index 15 but without GamesInterceptor.
            25 -> OkHttpClient.Builder()
                    .addInterceptor(_koin.get<Interceptor>(SSOSessionInterceptor::class))
                    .addInterceptor(_koin.get<Interceptor>(LifeProfileHeaderInterceptor::class))
                    .addInterceptor(_koin.get<Interceptor>(HttpLoggingInterceptor::class))
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS).apply {
                        for (interceptor in CoreManager.getGlobalInterceptors()) {
                            addInterceptor(interceptor)
                        }
                    }.build()

            // Replaces LifeProfileHeaderInterceptor with LifeFlightHeaderInterceptor, the type
            // built at index 18.
            26 -> OkHttpClient.Builder()
                    .addInterceptor(_koin.get<Interceptor>(SSOSessionInterceptor::class))
                    .addInterceptor(_koin.get<Interceptor>(LifeFlightHeaderInterceptor::class))
                    .addInterceptor(_koin.get<Interceptor>(HttpLoggingInterceptor::class))
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS).apply {
                        for (interceptor in CoreManager.getGlobalInterceptors()) {
                            addInterceptor(interceptor)
                        }
                    }.build()

            // This and the next two branches differ only in the named OkHttpClient. The base URL,
            // the RxJava2 call adapter and a Moshi converter built from the scope's Moshi are the
            // same in all three.
            27 -> Retrofit.Builder()
                    .baseUrl(ConstantHolder.getSSOLifeBaseURL())
                    .client(_koin.get(OkHttpClient::class, named("lifeGames")))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(_koin.get(Moshi::class)))
                    .build()

            // Uses the "life" client, while index 27 uses "lifeGames" and the final branch uses
            // "flightLife".
            28 -> Retrofit.Builder()
                    .baseUrl(ConstantHolder.getSSOLifeBaseURL())
                    .client(_koin.get(OkHttpClient::class, named("life")))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(_koin.get(Moshi::class)))
                    .build()

            else -> Retrofit.Builder()
                    .baseUrl(ConstantHolder.getSSOLifeBaseURL())
                    .client(_koin.get(OkHttpClient::class, named("flightLife")))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(_koin.get(Moshi::class)))
                    .build()
        }
    }
}
