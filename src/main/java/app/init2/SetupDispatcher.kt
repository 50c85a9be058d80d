/*
 * Runs one of twenty-nine numbered setup callbacks, or a fallback, chosen by the index fixed at
 * construction. The callbacks configure kotlinx.serialization JsonBuilder instances, register Koin
 * definitions into a Module, adjust Ktor client and timeout settings, and turn a few UI and camera
 * values into simple results. Almost every branch first casts its single argument to the type it
 * expects, so callers must pair each index with a matching argument. A mismatched argument makes
 * invoke throw ClassCastException before any setting changes. The file-level suppression lets the
 * Koin branches call module internals such as saveMapping, _createdAtStart and eagerInstances
 * directly. Apart from caseIndex an instance keeps no state, so one object can be invoked any
 * number of times.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.init2

import androidx.camera.core.MeteringPoint
import com.lannotix.account.AccountAnalytics
import com.lannotix.account.AccountViewModelV2
import com.lannotix.account.EditSocialProfileViewModel
import com.lannotix.account.SocialProfileViewModel
import com.lannotix.account.creditAccount.api.CreditAccountAPIService
import com.lannotix.account.creditAccount.repository.CreditHistoryRepository
import com.lannotix.account.creditAccount.viewModel.CreditAccountViewModel
import com.lannotix.account.repository.AccountRepository
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.ui.countrySearch.CountriesRepository
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.genericcountrylisting.CountriesListingRepository
import com.lannotix.genericcountrylisting.CountryListingViewModel
import com.lannotix.genericcountrylisting.CountryStateListingAPIService
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.pages.StoriesPageView
import com.lannotix.settings.models.configureSettingDataJson
import com.lannotix.settings.models.configureSettingDataJsonPretty
import com.lannotix.sso.account.AccountLocalRepository
import com.lannotix.sso.account.addresses.AddressBookViewModel
import com.lannotix.sso.account.addresses.viewModel.AddressBookViewModelV2
import com.lannotix.sso.account.valleLia.ValleLiaViewModel
import com.lannotix.sso.account.valleLia.viewModel.ValleLiaViewModelV2
import com.lannotix.sso.account.viewmodel.AccountViewModel
import com.lannotix.sso.account.viewmodel.ProfileInfoViewModel
import com.lannotix.sso.models.configureAccessTokenRequestBodyJsonPrettySerializer
import com.lannotix.sso.models.configureAccessTokenRequestBodyJsonSerializer
import com.lannotix.sso.remote.rewards.RewardsApiService
import com.lannotix.teltezo.remote.SuperPlusGsheetAPIService
import com.lannotix.teltezo.remote.TelteZoAPIService
import com.lannotix.teltezo.remote.TelteZoRepository
import com.brentvatne.exoplayer.ReactExoplayerView
import com.brentvatne.react.VideoManagerModule
import com.swmansion.rnscreens.ScreenFragmentWrapper
import com.swmansion.rnscreens.ScreenStackFragmentWrapper
import app.koin.definitions.KoinDefinitionDispatcher
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.defaultTransformers
import io.quateza.kmp.core.models.ClientException
import app.helpers.AppHelpers
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import w5.KoinDefinitionFunction

/**
 * Small setup callbacks (JSON builders, Koin modules, HTTP client configuration and
 * assorted UI helpers), the one to run being picked by [caseIndex].
 */
class SetupDispatcher(@JvmField val caseIndex: Int): Function1<Any, Any> {
  /**
   * The when expression is the function's result, so each branch's last expression is what the
   * caller receives: Unit for the setters, the delegate's return value for the configure calls,
   * and a Boolean, Float or String for the small converters. Any index outside 0 to 28 lands in
   * the else branch.
   */
  override operator fun invoke(p1: Any): Any = when(caseIndex) {
    0 ->  {
      // The dollar sign is escaped, so the second argument is the literal text $this$Json, not a
      // string template. Cases 0 and 1 pass the same arguments except the first boolean, which is
      // false here and true in case 1.
      AppHelpers.configureJson(p1 as JsonBuilder, "\$this\$Json",  false, true, true)
      Unit
    }
    1 ->  {
      AppHelpers.configureJson(p1 as JsonBuilder, "\$this\$Json",  true, true, true)
      Unit
    }
    2 ->  {
      p1 as JsonBuilder
      // encodeDefaults writes properties even when they equal their defaults, isLenient accepts
      // loosely quoted input, and ignoreUnknownKeys skips JSON fields the target class lacks
      // instead of failing. Case 3 sets the same flags except prettyPrint.
      p1.encodeDefaults = true
      p1.prettyPrint = false
      p1.isLenient = true
      p1.ignoreUnknownKeys = true
      Unit
    }
    3 ->  {
      p1 as JsonBuilder
      p1.encodeDefaults = true
      // Only this flag differs from case 2, so the two builders give the same encoding and parsing
      // and differ only in indented output.
      p1.prettyPrint = true
      p1.isLenient = true
      p1.ignoreUnknownKeys = true
      Unit
    }
    4 ->  {
      // The flag is ignored; the result is always false
      p1 as Boolean
      false
    }
    5 ->  {
      p1 as Theme
      Unit
    }
    6 ->  {
      // Cases 6 to 9 hand the builder to shared configure functions and return whatever those
      // functions return.
      configureSettingDataJson(p1 as JsonBuilder)
    }
    7 ->  {
      configureSettingDataJsonPretty(p1 as JsonBuilder)
    }
    8 ->  {
      configureAccessTokenRequestBodyJsonSerializer(p1 as JsonBuilder)
    }
    9 ->  {
      configureAccessTokenRequestBodyJsonPrettySerializer(p1 as JsonBuilder)
    }
    10 ->  {
      // Unlimited deals: remote configs, API services and repository
      p1 as Module
      // Both RemoteConfig singletons share a primary type, so only their named qualifiers keep
      // their keys apart; dropping a qualifier would make the two registrations collide under one
      // key.
      val definition_1  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = RemoteConfig::class,
        qualifier = named("unlimitedSubscriptionRemoteConfig"),
        definition = KoinDefinitionDispatcher(8),
        kind = Kind.Singleton,
        secondaryTypes = emptyList()
      )
      SingleInstanceFactory(definition_1).also {
        // indexKey builds the lookup key from the type, the qualifier and the root scope
        // qualifier. saveMapping stores the factory under that key, and Koin resolves this
        // definition through it.
        p1.saveMapping(indexKey(definition_1.primaryType, definition_1.qualifier, ScopeRegistry.rootScopeQualifier), it)
        // Only singleton factories are queued for eager creation, and only when the module was
        // declared createdAtStart. Factory definitions build a new instance on every request, so
        // they are not queued.
        if (p1._createdAtStart) {
          p1.eagerInstances.add(it)
        }
      }.also {
          Pair(p1, it)}
      val definition_2  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = RemoteConfig::class,
        qualifier = named("unlimitedGsheetRemoteConfig"),
        definition = KoinDefinitionDispatcher(9),
        kind = Kind.Singleton,
        secondaryTypes = emptyList()
      )
      SingleInstanceFactory(definition_2).also {
        p1.saveMapping(indexKey(definition_2.primaryType, definition_2.qualifier, ScopeRegistry.rootScopeQualifier), it)
        if (p1._createdAtStart) {
          p1.eagerInstances.add(it)
        }
      }.also {
          Pair(p1, it)}
      // With a null qualifier this service is found by its type alone, so a second unqualified
      // TelteZoAPIService definition would share the same key.
      val definition_3  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = TelteZoAPIService::class,
        qualifier = null,
        definition = KoinDefinitionDispatcher(10),
        kind = Kind.Singleton,
        secondaryTypes = emptyList()
      )
      SingleInstanceFactory(definition_3).also {
        p1.saveMapping(indexKey(definition_3.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
        if (p1._createdAtStart) {
          p1.eagerInstances.add(it)
        }
      }.also {
          Pair(p1, it)}
      val definition_4  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = SuperPlusGsheetAPIService::class,
        qualifier = null,
        definition = KoinDefinitionDispatcher(11),
        kind = Kind.Singleton,
        secondaryTypes = emptyList()
      )
      SingleInstanceFactory(definition_4).also {
        p1.saveMapping(indexKey(definition_4.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
        if (p1._createdAtStart) {
          p1.eagerInstances.add(it)
        }
      }.also {
          Pair(p1, it)}
      // Kind.Factory paired with FactoryInstanceFactory gives each injection its own repository,
      // unlike the singleton services registered above.
      val definition_5  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = TelteZoRepository::class,
        qualifier = null,
        definition = KoinDefinitionDispatcher(12),
        kind = Kind.Factory,
        secondaryTypes = emptyList()
      )
      FactoryInstanceFactory(definition_5).also {
        p1.saveMapping(indexKey(definition_5.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
      }.also {
          Pair(p1, it)}
      Unit
    }
    11 ->  {
      // Cases 11 and 12 forward the player view to VideoManagerModule and return the result of
      // that call.
      VideoManagerModule.f(p1 as ReactExoplayerView)
    }
    12 ->  {
      VideoManagerModule.d(p1 as ReactExoplayerView)
    }
    13 ->  {
      p1 as ScreenFragmentWrapper
      // The result is the Boolean returned by the wrapped screen's isTransparent.
      p1.screen.isTransparent()
    }
    14 ->  {
      p1 as ScreenFragmentWrapper
      // The second cast succeeds only when the wrapper is also a ScreenStackFragmentWrapper. The
      // branch returns the same object with that type, and throws ClassCastException otherwise.
      p1 as ScreenStackFragmentWrapper
    }
    15 ->  {
      p1 as Number
      // The input is only type-checked; any Number gives 0.0f.
      0.0f
    }
    16 ->  {
      p1 as HttpClientConfig<*>
      // Cases 16, 27 and the else branch only check the argument's type and change nothing on it.
      Unit
    }
    17 ->  {
      p1 as ClientException
      // The log line goes first so that it precedes the recorded exception in the crash report.
      CrashlyticsHolder.sendLog("getClient Api failed")
      CrashlyticsHolder.logException(p1)
      Unit
    }
    18 ->  {
      p1 as StoriesPageView.NAVIGATION
      Unit
    }
    19 ->  {
      p1 as StoriesPageView.NAVIGATION
      Unit
    }
    20 ->  {
      // Account: view models, repositories, rewards API and analytics
      p1 as Module
      // Account registrations use KoinDefinitionFunction for some definitions and
      // KoinDefinitionDispatcher for others. Each is keyed only by its primary type, so the two
      // distinct AccountViewModel classes registered in this branch do not clash.
      val definition_6  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = AccountViewModel::class,
        qualifier = null,
        definition = KoinDefinitionFunction(2),
        kind = Kind.Factory,
        secondaryTypes = emptyList()
      )
      FactoryInstanceFactory(definition_6).also {
        p1.saveMapping(indexKey(definition_6.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
      }.also {
          Pair(p1, it)}
      // CountriesRepository, AccountLocalRepository, RewardsApiService and AccountAnalytics are
      // the only singletons in this branch, so those four alone can join the eager list.
      val definition_7  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = CountriesRepository::class,
        qualifier = null,
        definition = KoinDefinitionDispatcher(20),
        kind = Kind.Singleton,
        secondaryTypes = emptyList()
      )
      SingleInstanceFactory(definition_7).also {
        p1.saveMapping(indexKey(definition_7.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
        if (p1._createdAtStart) {
          p1.eagerInstances.add(it)
        }
      }.also {
          Pair(p1, it)}
      val definition_8  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = AccountLocalRepository::class,
        qualifier = null,
        definition = KoinDefinitionDispatcher(21),
        kind = Kind.Singleton,
        secondaryTypes = emptyList()
      )
      SingleInstanceFactory(definition_8).also {
        p1.saveMapping(indexKey(definition_8.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
        if (p1._createdAtStart) {
          p1.eagerInstances.add(it)
        }
      }.also {
          Pair(p1, it)}
      val definition_9  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = AddressBookViewModel::class,
        qualifier = null,
        definition = KoinDefinitionDispatcher(22),
        kind = Kind.Factory,
        secondaryTypes = emptyList()
      )
      FactoryInstanceFactory(definition_9).also {
        p1.saveMapping(indexKey(definition_9.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
      }.also {
          Pair(p1, it)}
      val definition_10  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = AddressBookViewModelV2::class,
        qualifier = null,
        definition = KoinDefinitionDispatcher(23),
        kind = Kind.Factory,
        secondaryTypes = emptyList()
      )
      FactoryInstanceFactory(definition_10).also {
        p1.saveMapping(indexKey(definition_10.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
      }.also {
          Pair(p1, it)}
      val definition_11  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = ValleLiaViewModel::class,
        qualifier = null,
        definition = KoinDefinitionDispatcher(24),
        kind = Kind.Factory,
        secondaryTypes = emptyList()
      )
      FactoryInstanceFactory(definition_11).also {
        p1.saveMapping(indexKey(definition_11.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
      }.also {
          Pair(p1, it)}
      val definition_12  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = ValleLiaViewModelV2::class,
        qualifier = null,
        definition = KoinDefinitionDispatcher(25),
        kind = Kind.Factory,
        secondaryTypes = emptyList()
      )
      FactoryInstanceFactory(definition_12).also {
        p1.saveMapping(indexKey(definition_12.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
      }.also {
          Pair(p1, it)}
      val definition_13  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = RewardsApiService::class,
        qualifier = null,
        definition = KoinDefinitionDispatcher(26),
        kind = Kind.Singleton,
        secondaryTypes = emptyList()
      )
      SingleInstanceFactory(definition_13).also {
        p1.saveMapping(indexKey(definition_13.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
        if (p1._createdAtStart) {
          p1.eagerInstances.add(it)
        }
      }.also {
          Pair(p1, it)}
      val definition_14  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = AccountRepository::class,
        qualifier = null,
        definition = KoinDefinitionDispatcher(27),
        kind = Kind.Factory,
        secondaryTypes = emptyList()
      )
      FactoryInstanceFactory(definition_14).also {
        p1.saveMapping(indexKey(definition_14.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
      }.also {
          Pair(p1, it)}
      // This AccountViewModel comes from another package than the one in the first definition. The
      // fully qualified name keeps the two types and their keys separate.
      val definition_16  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = com.lannotix.account.AccountViewModel::class,
        qualifier = null,
        definition = KoinDefinitionDispatcher(28),
        kind = Kind.Factory,
        secondaryTypes = emptyList()
      )
      FactoryInstanceFactory(definition_16).also {
        p1.saveMapping(indexKey(definition_16.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
      }.also {
          Pair(p1, it)}
      val definition_17  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = AccountViewModelV2::class,
        qualifier = null,
        definition = KoinDefinitionFunction(3),
        kind = Kind.Factory,
        secondaryTypes = emptyList()
      )
      FactoryInstanceFactory(definition_17).also {
        p1.saveMapping(indexKey(definition_17.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
      }.also {
          Pair(p1, it)}
      val definition_18  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = SocialProfileViewModel::class,
        qualifier = null,
        definition = KoinDefinitionFunction(4),
        kind = Kind.Factory,
        secondaryTypes = emptyList()
      )
      FactoryInstanceFactory(definition_18).also {
        p1.saveMapping(indexKey(definition_18.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
      }.also {
          Pair(p1, it)}
      val definition_19  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = EditSocialProfileViewModel::class,
        qualifier = null,
        definition = KoinDefinitionFunction(5),
        kind = Kind.Factory,
        secondaryTypes = emptyList()
      )
      FactoryInstanceFactory(definition_19).also {
        p1.saveMapping(indexKey(definition_19.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
      }.also {
          Pair(p1, it)}
      // The dispatcher indexes in this branch do not follow registration order, so the index
      // attached to a type cannot be inferred from its position here.
      val definition_20  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = AccountAnalytics::class,
        qualifier = null,
        definition = KoinDefinitionDispatcher(18),
        kind = Kind.Singleton,
        secondaryTypes = emptyList()
      )
      SingleInstanceFactory(definition_20).also {
        p1.saveMapping(indexKey(definition_20.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
        if (p1._createdAtStart) {
          p1.eagerInstances.add(it)
        }
      }.also {
          Pair(p1, it)}
      val definition_21  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = ProfileInfoViewModel::class,
        qualifier = null,
        definition = KoinDefinitionDispatcher(19),
        kind = Kind.Factory,
        secondaryTypes = emptyList()
      )
      FactoryInstanceFactory(definition_21).also {
        p1.saveMapping(indexKey(definition_21.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
      }.also {
          Pair(p1, it)}
      Unit
    }
    21 ->  {
      // Credit account: API service, history repository and view model
      p1 as Module
      // All three credit account definitions are singletons, so the view model is shared by every
      // requester in the root scope rather than rebuilt per screen.
      val definition_22  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = CreditAccountAPIService::class,
        qualifier = null,
        definition = KoinDefinitionDispatcher(29),
        kind = Kind.Singleton,
        secondaryTypes = emptyList()
      )
      SingleInstanceFactory(definition_22).also {
        p1.saveMapping(indexKey(definition_22.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
        if (p1._createdAtStart) {
          p1.eagerInstances.add(it)
        }
      }.also {
          Pair(p1, it)}
      val definition_23  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = CreditHistoryRepository::class,
        qualifier = null,
        definition = KoinDefinitionFunction(0),
        kind = Kind.Singleton,
        secondaryTypes = emptyList()
      )
      SingleInstanceFactory(definition_23).also {
        p1.saveMapping(indexKey(definition_23.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
        if (p1._createdAtStart) {
          p1.eagerInstances.add(it)
        }
      }.also {
          Pair(p1, it)}
      // Because the view model is a singleton, any state it holds persists across uses until the
      // Koin application is closed.
      val definition_24  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = CreditAccountViewModel::class,
        qualifier = null,
        definition = KoinDefinitionFunction(1),
        kind = Kind.Singleton,
        secondaryTypes = emptyList()
      )
      SingleInstanceFactory(definition_24).also {
        p1.saveMapping(indexKey(definition_24.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
        if (p1._createdAtStart) {
          p1.eagerInstances.add(it)
        }
      }.also {
          Pair(p1, it)}
      Unit
    }
    22 ->  {
      p1 as HttpTimeoutConfig
      // 60000 milliseconds is 60 seconds, applied to both the whole request and the connection
      // attempt. The socket timeout is left as it was.
      val timeoutMillis  =  60000L
      p1.requestTimeoutMillis = timeoutMillis
      p1.connectTimeoutMillis = timeoutMillis
      Unit
    }
    23 ->  {
      // Generic country listing: remote config, API service, repository and view model
      p1 as Module
      // This qualified RemoteConfig sits beside the two in case 10. All three share a primary type
      // and stay apart only through their distinct names.
      val definition_25  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = RemoteConfig::class,
        qualifier = named("genericCountryListingRemoteConfig"),
        definition = KoinDefinitionFunction(6),
        kind = Kind.Singleton,
        secondaryTypes = emptyList()
      )
      SingleInstanceFactory(definition_25).also {
        p1.saveMapping(indexKey(definition_25.primaryType, definition_25.qualifier, ScopeRegistry.rootScopeQualifier), it)
        if (p1._createdAtStart) {
          p1.eagerInstances.add(it)
        }
      }.also {
          Pair(p1, it)}
      // The API service is a singleton while the repository and view model below are factories, so
      // each new repository or view model gets the one shared service.
      val definition_26  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = CountryStateListingAPIService::class,
        qualifier = null,
        definition = KoinDefinitionFunction(7),
        kind = Kind.Singleton,
        secondaryTypes = emptyList()
      )
      SingleInstanceFactory(definition_26).also {
        p1.saveMapping(indexKey(definition_26.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
        if (p1._createdAtStart) {
          p1.eagerInstances.add(it)
        }
      }.also {
          Pair(p1, it)}
      val definition_27  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = CountriesListingRepository::class,
        qualifier = null,
        definition = KoinDefinitionFunction(8),
        kind = Kind.Factory,
        secondaryTypes = emptyList()
      )
      FactoryInstanceFactory(definition_27).also {
        p1.saveMapping(indexKey(definition_27.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
      }.also {
          Pair(p1, it)}
      val definition_28  =  BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = CountryListingViewModel::class,
        qualifier = null,
        definition = KoinDefinitionFunction(9),
        kind = Kind.Factory,
        secondaryTypes = emptyList()
      )
      FactoryInstanceFactory(definition_28).also {
        p1.saveMapping(indexKey(definition_28.primaryType, null, ScopeRegistry.rootScopeQualifier), it)
      }.also {
          Pair(p1, it)}
      Unit
    }
    24 ->  {
      (p1 as String)
      // Java's split, which drops trailing empty parts
      @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
      val split  =  (p1 as java.lang.String).split(",")
      // The result is true only for exactly two parts after trailing empties are dropped. For
      // example, "a,b" gives 2 (true), "a,b," also gives 2 (true), ",b" gives ["", "b"] (true),
      // "a,b,c" gives 3 (false), "a,," gives ["a"] (false) and the empty string gives [""]
      // (false).
      split.size  ==  2
    }
    25 ->  {
      // The string is built from the point's coordinates, so x 0.5 and y 0.25 give "(0.5, 0.25)".
      p1 as MeteringPoint
      (("(" + p1.x) + ", ") + p1.y + ")"
    }
    26 ->  {
      p1 as HttpClient
      // The client is returned as Unit; the call registers Ktor's default transformers on the
      // client's pipelines.
      p1.defaultTransformers()
      Unit
    }
    27 ->  {
      p1 as HttpClientEngineConfig
      // The engine configuration is only type-checked and left unchanged.
      Unit
    }
    28 ->  {
      // This is the only branch with no cast, so any argument, including null passed through Java,
      // is accepted and ignored.
      Unit
    }
    else -> {
      // Any index not matched above lands here, so a bad index surfaces as a ClassCastException
      // only when the argument is not an HttpClientConfig.
      p1 as HttpClientConfig<*>
      Unit
    }
  }
}
