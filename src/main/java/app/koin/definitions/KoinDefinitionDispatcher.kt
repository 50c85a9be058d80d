/*
 * Builds objects for dependency injection or performs small two-argument steps, with the branch
 * picked by the variant fixed at construction. Factory branches treat the first argument as a Koin
 * Scope, resolve constructor dependencies from it through its typed get calls, and ignore the
 * second argument. Some branches wire Retrofit services to RemoteConfig values looked up by name
 * in the scope. Other branches compare or fold their two arguments over coroutine context
 * elements. The variant is the only state, and every call with the same variant takes the same
 * branch.
 */
package app.koin.definitions

import com.lannotix.account.AccountAnalytics
import com.lannotix.account.AccountViewModel
import com.lannotix.account.creditAccount.api.CreditAccountAPIService
import com.lannotix.account.repository.AccountRepository
import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.ui.countrySearch.CountriesRepository
import com.lannotix.featurediscovery.FeatureDiscoveryRepository
import com.lannotix.featurediscovery.FeatureDiscoveryService
import com.lannotix.featurediscovery.FeatureDiscoveryViewModel
import com.lannotix.sso.account.AccountLocalRepository
import com.lannotix.sso.account.addresses.AddressBookViewModel
import com.lannotix.sso.account.addresses.viewModel.AddressBookViewModelV2
import com.lannotix.sso.account.valleLia.ValleLiaViewModel
import com.lannotix.sso.account.valleLia.viewModel.ValleLiaViewModelV2
import com.lannotix.sso.account.viewmodel.ProfileInfoViewModel
import com.lannotix.sso.remote.rewards.RewardsApiService
import com.lannotix.teltezo.remote.SuperPlusGsheetAPIService
import com.lannotix.teltezo.remote.TelteZoAPIService
import com.lannotix.teltezo.remote.TelteZoInterceptor
import com.lannotix.teltezo.remote.TelteZoRepository
import com.lannotix.teltezo.viewmodel.ActivatePassViewModel
import com.lannotix.teltezo.viewmodel.PlanListingViewModel
import com.lannotix.teltezo.viewmodel.TelteZoViewModel
import app.network.buildRemoteConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The variant is read on every invoke and never changed, so each instance always takes a single
 * branch.
 */
class KoinDefinitionDispatcher(val variant: Int) :
    (Any?, Any?) -> Any? {
    /**
     * Branches that cast p1 to Scope throw if p1 is null or some other type. Each scope.get()
     * resolves the type the receiving constructor parameter expects.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                return PlanListingViewModel()
            }
            1 -> {
                return ActivatePassViewModel((p1 as Scope).get())
            }
            2 -> {
                return TelteZoViewModel((p1 as Scope).get())
            }
            3 -> {
                // Uses Kotlin equality, so two nulls compare equal and otherwise the left
                // operand's equals decides.
                return p1 == p2
            }
            4 -> {
                return RemoteConfig.Builder()
                    .enableDebugging(CoreManager.isDebug())
                    .baseUrl(ConstantHolder.getfeatureDiscoveryBaseUrl())
                    .build()
            }
            5 -> {
                // The RemoteConfig comes from the scope under its qualifier, not from the config
                // built in the branch above.
                return RemoteServiceFactory.getRetrofitService(
                    (p1 as Scope).get(named("featureDiscoveryRemoteConfig")),
                    FeatureDiscoveryService::class.java
                )
            }
            6 -> {
                return FeatureDiscoveryRepository()
            }
            7 -> {
                return FeatureDiscoveryViewModel((p1 as Scope).get())
            }
            8 -> {
                return RemoteConfig.Builder()
                    .enableDebugging(CoreManager.isDebug())
                    .baseUrl(ConstantHolder.getTelteZoURLNew())
                    .build()
            }
            9 -> {
                return RemoteConfig.Builder()
                    .enableDebugging(CoreManager.isDebug())
                    .baseUrl(ConstantHolder.getSuperPlusGsheetURL())
                    .build()
            }
            10 -> {
                val scope = p1 as Scope
                // The scope is read twice: once for the named config and once for the
                // interceptor's second argument. The interceptor is built anew on each invoke.
                return RemoteServiceFactory.getRetrofitService(
                    scope.get(named("unlimitedSubscriptionRemoteConfig")),
                    TelteZoAPIService::class.java,
                    TelteZoInterceptor(scope.androidContext(), scope.get())
                )
            }
            11 -> {
                return RemoteServiceFactory.getRetrofitService(
                    (p1 as Scope).get(named("unlimitedGsheetRemoteConfig")),
                    SuperPlusGsheetAPIService::class.java
                )
            }
            12 -> {
                val scope = p1 as Scope
                // Three dependencies are resolved from the scope by the constructor's parameter
                // types, in order.
                return TelteZoRepository(scope.get(), scope.get(), scope.get())
            }
            13 -> {
                // Counts coroutine context elements.
                return (p1 as Int) + 1
            }
            14 -> {
                // Branches 14 and 15 ignore both arguments and return Unit.
                return Unit
            }
            15 -> {
                return Unit
            }
            16 -> {
                // Counts thread context elements; a count of 0 keeps the element itself.
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // A p1 that is null or not an Int counts as 1. For example, p1 = 3 returns 4,
                    // while a missing count returns 2.
                    val count = p1 as? Int ?: 1
                    return if (count == 0) element else count + 1
                }
                // Elements that are not thread context elements leave the accumulated value as it
                // was.
                return p1
            }
            17 -> {
                // Keeps the first thread context element found.
                val found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                // Once a match is held it is returned unchanged. Until then, a non-matching
                // element yields null, so the search goes on with the next element.
                return found ?: element as? ThreadContextElement<*>
            }
            18 -> {
                return AccountAnalytics((p1 as Scope).get())
            }
            19 -> {
                return ProfileInfoViewModel((p1 as Scope).get())
            }
            20 -> {
                return CountriesRepository()
            }
            21 -> {
                return AccountLocalRepository((p1 as Scope).get())
            }
            22 -> {
                val scope = p1 as Scope
                return AddressBookViewModel(userInfoRepository = scope.get(), moshi = scope.get())
            }
            23 -> {
                return AddressBookViewModelV2((p1 as Scope).get())
            }
            24 -> {
                val scope = p1 as Scope
                return ValleLiaViewModel(scope.get(), scope.get(), scope.get())
            }
            25 -> {
                return ValleLiaViewModelV2((p1 as Scope).get())
            }
            26 -> {
                return RemoteServiceFactory.getRetrofitService(
                    RemoteConfig.Builder()
                        .baseUrl(RewardsApiService.getRewardsBaseUrl() ?: "-")
                        .buildRemoteConfig(),
                    RewardsApiService::class.java
                )
            }
            27 -> {
                val scope = p1 as Scope
                // Only the fourth dependency is resolved under a qualifier. The other four are
                // resolved by type.
                return AccountRepository(scope.get(), scope.get(), scope.get(),scope.get(named ("life")),scope.get())
            }
            28 -> {
                // Receives the Android Application from the scope and nothing else.
                return AccountViewModel((p1 as Scope).androidApplication())
            }
            else -> {
                // Reached by any variant outside 0 to 28, negative values included, so an
                // unexpected variant still builds this service instead of failing.
                return RemoteServiceFactory.getRetrofitService(
                    RemoteConfig.Builder()
                        .baseUrl(ConstantHolder.askBoBaseUrl())
                        .buildRemoteConfig(),
                    CreditAccountAPIService::class.java
                )
            }

        }
    }
}
