/*
 * Builds one object for Koin each time it is invoked, and the constructor's mode picks which one.
 * Modes 0–10 build the SSO, universal search and rewards view models, repositories, API services
 * and a RemoteConfig. Mode 22 builds the Room database, and the DAO modes fetch that database from
 * the scope and return one of its DAOs. Dependencies are pulled from the scope, so every type a
 * mode requests must have its own definition registered before that mode is resolved.
 */
package app.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.lannotix.bigrewards.zenlaLinHistory.PointTransactionViewModel
import com.lannotix.bigrewards.zenlaLinHistory.repository.PointTransactionRepository
import com.lannotix.bigrewards.zenlaLinHistory.source.BigRewardsApiService
import com.lannotix.cache.db.AirAsiaDatabase
import com.lannotix.cache.keyvalue.KeyValueDao
import com.lannotix.cache.keyvalue.KeyValueRepository
import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.sso.account.AccountLocalRepository
import com.lannotix.sso.remote.SSORemoteServiceFactory
import com.lannotix.sso.remote.session.SessionRepository
import com.lannotix.sso.solleBex.SolleBexApiRepository
import com.lannotix.sso.solleBex.SolleBexApiService
import com.lannotix.sso.solleBex.SolleBexViewModel
import com.lannotix.sso.solleBex.SolleBexViewModelV2
import com.lannotix.sso.userInfo.UserInfoApiService
import com.lannotix.universalsearch.BASE_URL_UNIVERSAL_SEARCH
import com.lannotix.universalsearch.SearchApiService
import com.lannotix.universalsearch.SearchInterceptor
import com.lannotix.universalsearch.SearchRepository
import com.lannotix.universalsearch.UniversalSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definitions for the SSO, universal search, rewards and Room modules, selected by [mode]. */
class ModuleDefinitions(private val mode: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * The return type is Any, so Koin casts the result to whatever type the definition was
     * registered under. If an instance is paired with the wrong mode, it builds an object of
     * another type, and the error shows up only when that cast fails.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return when (mode) {
            0 -> SolleBexViewModel()
            1 -> SolleBexViewModelV2()
            2 -> {
                // Each scope.get resolves a dependency from the scope, and Koin throws when no
                // definition for that type is registered.
                SolleBexApiRepository(
                    scope.get<AccountLocalRepository>(),
                    scope.get<SolleBexApiService>()
                )
            }

            3 -> {
                // Mode 3 takes the RemoteConfig, preference helper and session repository from the
                // scope. It hands them to the SSO factory, which builds a Retrofit
                // UserInfoApiService.
                val remoteConfig = scope.get<RemoteConfig>()
                val preferenceHelper = scope.get<IPreferenceHelper>()
                val sessionRepository = scope.get<SessionRepository>()
                SSORemoteServiceFactory.getRetrofitService(
                    remoteConfig,
                    UserInfoApiService::class.java,
                    preferenceHelper,
                    sessionRepository
                )
            }

            4 -> {
                // This mode does not take a RemoteConfig from the scope. It builds its own config
                // with the fixed search base URL and attaches a SearchInterceptor.
                RemoteServiceFactory.getRetrofitService(
                    RemoteConfig.Builder().baseUrl(BASE_URL_UNIVERSAL_SEARCH).build(),
                    SearchApiService::class.java,
                    SearchInterceptor()
                )
            }
            5 -> SearchRepository()
            6 -> {
                val application = scope.get<Application>()
                UniversalSearchViewModel(
                    application
                )
            }
            7 -> {
                // Mode 7 returns the RemoteConfig itself, not a service built from it. Debugging
                // follows CoreManager.isDebug() and the base URL comes from ConstantHolder, so
                // this is one source for the RemoteConfig that mode 3 requests.
                val builder = RemoteConfig.Builder().enableDebugging(CoreManager.isDebug())
                val ssoLifeBaseURL = ConstantHolder.getSSOLifeBaseURL()
                builder.baseUrl(ssoLifeBaseURL).build()
            }
            8 -> PointTransactionRepository()
            9 -> {
                val builder = RemoteConfig.Builder()
                val baseUrl = BigRewardsApiService.getBaseUrl()
                // A null base URL is replaced by "-" before the config is built.
                RemoteServiceFactory.getRetrofitService(
                    builder.baseUrl(baseUrl ?: "-").build(),
                    BigRewardsApiService::class.java
                )
            }
            10 -> PointTransactionViewModel()
            11 -> {
                // Modes 11–17, 19–21, 23–28 and the else branch all fetch the database from the
                // scope and return one DAO from it.
                val db = scope.get<AirAsiaDatabase>()
                db.walletContactsDao()
            }
            12 -> {
                val db = scope.get<AirAsiaDatabase>()
                db.walletRecentContactsDao()
            }
            13 -> {
                val dao = scope.get<AirAsiaDatabase>()
                dao.cachedHomeWidgetsOrderResponseDao()
            }
            14 -> {
                val dao = scope.get<AirAsiaDatabase>()
                dao.keyValueDao()
            }
            15 -> {
                val dao = scope.get<AirAsiaDatabase>()
                dao.accountDao()
            }
            16 -> {
                val dao = scope.get<AirAsiaDatabase>()
                dao.contactsDao()
            }
            17 -> {
                val dao = scope.get<AirAsiaDatabase>()
                dao.settingsDaoV2()
            }
            18 -> {
                // This mode needs a KeyValueDao in the scope, which mode 14 can supply.
                val keyValueDAO = scope.get<KeyValueDao>()
                KeyValueRepository(keyValueDAO)
            }
            19 -> {
                scope.get<AirAsiaDatabase>().recentSearchDao()
            }
            20 -> {
                scope.get<AirAsiaDatabase>().creditCardDao()
            }
            21 -> {
                scope.get<AirAsiaDatabase>().ordersDao()
            }
            22 -> {
                val context = scope.get<Context>()
                // Room applies the listed migrations when they cover the version change. When no
                // migration path exists, fallbackToDestructiveMigration recreates the tables
                // instead, and the stored data is lost.
                Room.databaseBuilder(
                    context, AirAsiaDatabase::class.java, "AirAsiaRoomDatabase"
                ).fallbackToDestructiveMigration().addMigrations(*AirAsiaDatabase.ALL_MIGRATION)
                    .build()
            }
            23 -> {
                scope.get<AirAsiaDatabase>().boardingPassDao()
            }
            24 -> {
                scope.get<AirAsiaDatabase>().chatWallpaperDao()
            }
            25 -> {
                scope.get<AirAsiaDatabase>().chatThemesDao()
            }
            26 -> {
                scope.get<AirAsiaDatabase>().fontFamilyDao()
            }
            27 -> {
                scope.get<AirAsiaDatabase>().fontSizeDao()
            }
            28 -> {
                scope.get<AirAsiaDatabase>().walletPageDao()
            }
            else -> {
                // Every mode outside 0–28, negative values included, ends up here and gets the
                // emojis DAO.
                scope.get<AirAsiaDatabase>().emojisDao()
            }
        }
    }
}
