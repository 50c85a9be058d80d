// serializersForParameters and parametrizedSerializerOrNull are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.di

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.sso.callbacks.ListQueryAction
import app.util.compose.ComposeBundleHelpers
import com.lannotix.cache.db.AirAsiaDatabase
import com.lannotix.chat.api.LifeApi
import com.lannotix.chat.api.UserAgentInterceptor
import com.lannotix.chat.games.repository.GamesRepository
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.repository.ProfileRepository
import com.lannotix.chat.viewmodel.CommunitiesViewModel
import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteSecretKeys
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.homepage.ContentHomeApiService
import com.lannotix.homepage.dao.CachedHomePageDao
import com.lannotix.homepage.repository.HomeRepository
import com.lannotix.homepage.repository.RecommendationRepository
import com.lannotix.homepage.source.RecommendationsApiService
import com.lannotix.homepage.source.StaticApiService
import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo
import com.lannotix.sso.account.AccountDao
import com.lannotix.sso.account.delete.AccountDeletionViewModel
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.cms.ContentRemoteServiceFactory
import com.lannotix.sso.menu.remote.LifeProfileHeaderInterceptor
import com.lannotix.sso.menu.remote.profile.MenuProfileApiService
import com.lannotix.sso.profile.remote.ProfileApiService
import com.lannotix.sso.remote.rewards.RewardsApiService
import com.lannotix.wallet.WalletAPIService
import com.lannotix.wallet.WalletInterceptor
import com.lannotix.wallet.WalletPageDao
import com.lannotix.wallet.WalletRepository
import com.lannotix.wallet.WalletResponseHeaderInterceptor
import com.lannotix.wallet.WalletStaticAPIService
import com.lannotix.wallet.WalletViewModel
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.models.ClientException
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Two-argument callback that runs one of several Koin definitions or helper lambdas, chosen by [caseIndex].
 */
class KoinDefinitionDispatcher(val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the view model from two dependencies resolved from the scope, with NetWorkManager
     * passed in directly rather than looked up. If either lookup has no definition, Koin throws
     * and no view model is created.
     */
    private fun communitiesViewModel(scope: Scope, it: ParametersHolder): CommunitiesViewModel {
        return CommunitiesViewModel(
            scope.get<ChatManager>(
                clazz = ChatManager::class,
                qualifier = null,
                parameters = null
            ),
            NetWorkManager,
            scope.get<GamesRepository>(
                clazz = GamesRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }

    /**
     * The generic casts in cases 23 and the else branch cannot be checked at runtime because of
     * erasure, so a list holding something other than KType only fails later, when its elements
     * are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The index never changes after construction, so one instance always runs the same branch.
        // Values 0 to 23 pick a named case, and every other value, including negatives, falls to
        // the last branch.
        return when(caseIndex) {
            // Most cases expect the Koin pair (Scope, ParametersHolder); passing anything else
            // throws ClassCastException at the cast, before any definition code runs.
            0 -> communitiesViewModel(p1 as Scope, p2 as ParametersHolder)
            1 -> lifeApi(p1 as Scope, p2 as ParametersHolder)
            2 -> flightLifeApi(p1 as Scope, p2 as ParametersHolder)
            3 -> lifeProfileHeaderInterceptor(p1 as Scope, p2 as ParametersHolder)
            4 -> userAgentInterceptor(p1 as Scope, p2 as ParametersHolder)
            5 -> profileRepository(p1 as Scope, p2 as ParametersHolder)
            6 -> linearLayoutManager(p1 as Scope, p2 as ParametersHolder)
            7 -> contentRemoteConfig(p1 as Scope, p2 as ParametersHolder)
            8 -> contentHomeApiService(p1 as Scope, p2 as ParametersHolder)
            9 -> cachedHomePageDao(p1 as Scope, p2 as ParametersHolder)
            10 -> homeRepository(p1 as Scope, p2 as ParametersHolder)
            11 -> staticApiService(p1 as Scope, p2 as ParametersHolder)
            12 -> recommendationsApiService(p1 as Scope, p2 as ParametersHolder)
            13 -> recommendationRepository(p1 as Scope, p2 as ParametersHolder)
            14 -> walletApiService(p1 as Scope, p2 as ParametersHolder)
            15 -> walletStaticApiService(p1 as Scope, p2 as ParametersHolder)
            16 -> walletRepository(p1 as Scope, p2 as ParametersHolder)
            17 -> walletViewModel(p1 as Scope, p2 as ParametersHolder)
            // This case takes a layout and an item instead of a Koin pair and returns an Int.
            18 -> snapOffset(p1 as SnapperLayoutInfo, p2 as SnapperLayoutItemInfo)
            19 -> accountDeletionViewModel(p1 as Scope, p2 as ParametersHolder)
            // Both arguments are cast as nullable types, so null values pass through to the logger
            // rather than failing the cast.
            20 -> logResult(p1 as Boolean?, p2 as ClientException?)
            21 -> logCallbackResult(p1 as Boolean?, p2 as ClientException?)
            22 -> aaMoneyBannerWalletViewModel(p1 as Scope, p2 as ParametersHolder)
            // If the library finds no serializer for the class, this branch returns null
            // unchanged.
            23 -> parametrizedSerializer(p1 as KClass<Any>, p2 as List<KType>)
            else -> parametrizedSerializerOfNullable(p1 as KClass<Any>, p2 as List<KType>)?.nullable
        }
    }

    /**
     * Fetches the Retrofit instance registered under the "life" qualifier and asks it to build an
     * implementation of the LifeApi interface.
     */
    private fun lifeApi(scope: Scope, it: ParametersHolder): LifeApi {
        return scope.get<Retrofit>(
            clazz = Retrofit::class,
            qualifier = named("life"),
            parameters = null
        ).create(LifeApi::class.java)
    }

    /**
     * Same interface as case 1, but built from the Retrofit registered under "flightLife", so the
     * two LifeApi objects follow whichever settings each of those Retrofit instances carries.
     */
    private fun flightLifeApi(scope: Scope, it: ParametersHolder): LifeApi {
        return scope.get<Retrofit>(
            clazz = Retrofit::class,
            qualifier = named("flightLife"),
            parameters = null
        ).create(LifeApi::class.java)
    }

    /**
     * The interceptor gets the preference helper resolved from the scope at creation time.
     */
    private fun lifeProfileHeaderInterceptor(scope: Scope, it: ParametersHolder): LifeProfileHeaderInterceptor {
        return LifeProfileHeaderInterceptor(scope.get<IPreferenceHelper>(
            clazz = IPreferenceHelper::class,
            qualifier = null,
            parameters = null
        ))
    }

    /**
     * Needs nothing from the scope; each call returns a new interceptor.
     */
    private fun userAgentInterceptor(scope: Scope, it: ParametersHolder): UserAgentInterceptor {
        return UserAgentInterceptor()
    }

    /**
     * Uses the ProfileApiService registered under the "life" qualifier, not the unqualified one,
     * so a definition with that name must exist.
     */
    private fun profileRepository(scope: Scope, it: ParametersHolder) = ProfileRepository(scope.get<ProfileApiService>(
        clazz = ProfileApiService::class,
        qualifier = named("life"),
        parameters = null
    ))

    /**
     * Uses the Context from the scope with the single-argument constructor, which gives a vertical
     * layout.
     */
    private fun linearLayoutManager(scope: Scope, it: ParametersHolder): LinearLayoutManager {
        return LinearLayoutManager(scope.get<Context>(
            clazz = Context::class,
            qualifier = null,
            parameters = null
        ))
    }

    /**
     * Nothing comes from the scope: the debug flag and the content base URL are read from
     * CoreManager and ConstantHolder each time this runs.
     */
    private fun contentRemoteConfig(scope: Scope, it: ParametersHolder): RemoteConfig {
        return RemoteConfig.Builder()
            .enableDebugging(CoreManager.isDebug())
            .baseUrl(ConstantHolder.getContentAPIBaseURL())
            .build()
    }

    /**
     * Needs a RemoteConfig registered under the "contentRemoteConfig" qualifier plus the
     * unqualified preference helper. The service interface class is passed as the second argument
     * to the factory.
     */
    private fun contentHomeApiService(scope: Scope, it: ParametersHolder) = ContentRemoteServiceFactory.getRetrofitService<ContentHomeApiService>(
        scope.get<RemoteConfig>(
            clazz = RemoteConfig::class,
            qualifier = named("contentRemoteConfig"),
            parameters = null
        ),
        ContentHomeApiService::class.java,
        scope.get<IPreferenceHelper>(
            clazz = IPreferenceHelper::class,
            qualifier = null,
            parameters = null
        )
    )

    /**
     * Returns the DAO exposed by the database resolved from the scope instead of constructing one
     * here.
     */
    private fun cachedHomePageDao(scope: Scope, it: ParametersHolder) = scope.get<AirAsiaDatabase>(
        clazz = AirAsiaDatabase::class,
        qualifier = null,
        parameters = null
    ).homePageDao()

    /**
     * Resolves eight dependencies in the order the constructor expects, and all of them without a
     * qualifier. Each one is looked up on every call, so a single missing definition makes the
     * whole repository fail to build.
     */
    private fun homeRepository(scope: Scope, it: ParametersHolder) = HomeRepository(
        scope.get<ContentHomeApiService>(
            clazz = ContentHomeApiService::class,
            qualifier = null,
            parameters = null
        ),
        scope.get<StaticApiService>(
            clazz = StaticApiService::class,
            qualifier = null,
            parameters = null
        ),
        scope.get<MenuProfileApiService>(
            clazz = MenuProfileApiService::class,
            qualifier = null,
            parameters = null
        ),
        scope.get<IPreferenceHelper>(
            clazz = IPreferenceHelper::class,
            qualifier = null,
            parameters = null
        ),
        scope.get<AccountDao>(
            clazz = AccountDao::class,
            qualifier = null,
            parameters = null
        ),
        scope.get<SsoClientManager>(
            clazz = SsoClientManager::class,
            qualifier = null,
            parameters = null
        ),
        scope.get<RewardsApiService>(
            clazz = RewardsApiService::class,
            qualifier = null,
            parameters = null
        ),
        scope.get<CachedHomePageDao>(
            clazz = CachedHomePageDao::class,
            qualifier = null,
            parameters = null
        )
    )

    /**
     * Builds its own config from the static URL instead of taking one from the scope. The builder
     * goes through ComposeBundleHelpers.buildRemoteConfig before it reaches the factory.
     */
    private fun staticApiService(scope: Scope, it: ParametersHolder) = RemoteServiceFactory.getRetrofitService<StaticApiService>(
        ComposeBundleHelpers.buildRemoteConfig(
            RemoteConfig.Builder().baseUrl(ConstantHolder.getStaticUrl())
        ),
        StaticApiService::class.java
    )

    /**
     * Same pattern as case 11, but with the recommendations base URL and service interface.
     */
    private fun recommendationsApiService(scope: Scope, it: ParametersHolder) = RemoteServiceFactory.getRetrofitService<RecommendationsApiService>(
        ComposeBundleHelpers.buildRemoteConfig(
            RemoteConfig.Builder().baseUrl(ConstantHolder.getRecommendationsApiV4BaseUrl())
        ),
        RecommendationsApiService::class.java
    )

    /**
     * Depends on the service built by case 12 only through the scope, so that service must be
     * registered for this to resolve.
     */
    private fun recommendationRepository(scope: Scope, it: ParametersHolder) = RecommendationRepository(
        scope.get<RecommendationsApiService>(
            clazz = RecommendationsApiService::class,
            qualifier = null,
            parameters = null
        ),
        scope.get<IPreferenceHelper>(
            clazz = IPreferenceHelper::class,
            qualifier = null,
            parameters = null
        )
    )

    /**
     * Uses the content API base URL, as case 7 does, and adds two interceptors. The preference
     * helper is resolved once for each interceptor, and a new RemoteSecretKeys is created on every
     * call.
     */
    private fun walletApiService(scope: Scope, it: ParametersHolder) = RemoteServiceFactory.getRetrofitService<WalletAPIService>(
        ComposeBundleHelpers.buildRemoteConfig(
            RemoteConfig.Builder().baseUrl(ConstantHolder.getContentAPIBaseURL())
        ),
        WalletAPIService::class.java,
        WalletInterceptor(
            scope.get<IPreferenceHelper>(
                clazz = IPreferenceHelper::class,
                qualifier = null,
                parameters = null
            ),
            RemoteSecretKeys()
        ),
        WalletResponseHeaderInterceptor(scope.get<IPreferenceHelper>(
            clazz = IPreferenceHelper::class,
            qualifier = null,
            parameters = null
        ))
    )

    /**
     * Shares the static URL with case 11 but builds a separate config and service for the wallet
     * static interface.
     */
    private fun walletStaticApiService(scope: Scope, it: ParametersHolder) = RemoteServiceFactory.getRetrofitService<WalletStaticAPIService>(
        ComposeBundleHelpers.buildRemoteConfig(
            RemoteConfig.Builder().baseUrl(ConstantHolder.getStaticUrl())
        ),
        WalletStaticAPIService::class.java
    )

    /**
     * Combines the two wallet services from cases 14 and 15 with a DAO, all resolved from the
     * scope without qualifiers.
     */
    private fun walletRepository(scope: Scope, it: ParametersHolder) = WalletRepository(
        scope.get<WalletAPIService>(
            clazz = WalletAPIService::class,
            qualifier = null,
            parameters = null
        ),
        scope.get<WalletStaticAPIService>(
            clazz = WalletStaticAPIService::class,
            qualifier = null,
            parameters = null
        ),
        scope.get<WalletPageDao>(
            clazz = WalletPageDao::class,
            qualifier = null,
            parameters = null
        )
    )

    /**
     * Creates a WalletViewModel with no arguments; case 22 produces the same type the same way, so
     * each call returns a separate instance.
     */
    private fun walletViewModel(scope: Scope, it: ParametersHolder) = WalletViewModel()

    // Offset that centres the item within the layout's scroll window.
    private fun snapOffset(layout: SnapperLayoutInfo, item: SnapperLayoutItemInfo): Int {
        val startScrollOffset = layout.startScrollOffset
        // The free space is split in half and shifted by the window start. For example, start 0,
        // end 1000 and size 200 give (1000 − 0 − 200) / 2 + 0 = 400. Integer division rounds
        // toward zero, so size 201 gives 399. An item wider than the window gives a value below
        // the start: end 100, start 0, size 300 gives −100.
        return (layout.endScrollOffset - layout.startScrollOffset - item.size) / 2 + startScrollOffset
    }

    /**
     * Needs nothing from the scope; each call returns a new view model.
     */
    private fun accountDeletionViewModel(scope: Scope, it: ParametersHolder) = AccountDeletionViewModel()

    private fun logResult(res: Boolean?, err: ClientException?) {
        // A null result or error is logged as the text "null" because toString works on a nullable
        // receiver. The method returns Unit, and invoke passes that Unit back to the caller.
        Log.d("res", res.toString())
        Log.d("err", err.toString())
    }

    private fun logCallbackResult(res: Boolean?, err: ClientException?) {
        // Same output as case 20, with the tags "res" and "err".
        Log.d("res", res.toString())
        Log.d("err", err.toString())
    }

    /**
     * Serves case 22 with the same construction as case 17.
     */
    private fun aaMoneyBannerWalletViewModel(scope: Scope, it: ParametersHolder) = WalletViewModel()

    /**
     * Looks up a serializer for each type argument in an empty module, with the flag set to fail
     * on a missing argument serializer. It then asks the library for a serializer of the class
     * built from those. ListQueryAction is given the types and 5 as the second argument.
     */
    private fun parametrizedSerializer(clazz: KClass<Any>, types: List<KType>) =
        clazz.parametrizedSerializerOrNull(
            EmptySerializersModule().serializersForParameters(types, true)!!,
            ListQueryAction(types, 5)
        )

    /**
     * Identical to case 23 except for the 6 passed to ListQueryAction. invoke then wraps any
     * non-null result with nullable, so the serializer it returns also accepts null values.
     */
    private fun parametrizedSerializerOfNullable(clazz: KClass<Any>, types: List<KType>) =
        clazz.parametrizedSerializerOrNull(
            EmptySerializersModule().serializersForParameters(types, true)!!,
            ListQueryAction(types, 6)
        )
}
