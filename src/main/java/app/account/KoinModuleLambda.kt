/*
 * A single function object serves many unrelated callbacks, picking its behaviour from the integer
 * given at construction and reading its one untyped argument to suit that choice. Some cases fill
 * a Koin Module with single and factory bindings for chat, networking, encrypted-data and
 * home-page types. Others react to client exceptions, pass throwables to crash reporting, or write
 * network availability into a shared status holder. The rest hand a JsonBuilder to serializer
 * configuration or delegate to navigation offset and slide-transition helpers. Callers must pass
 * the type their case casts to, because each cast that reads the argument throws
 * ClassCastException at run time on a mismatch.
 */
package app.account

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.di.ChatKoinDefinition
import app.chat.di.KoinDefinitionDispatcher
import w5.KoinDefinitionFunction
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.ObreLiaAnalytics
import com.lannotix.chat.api.ClsLifeApiService
import com.lannotix.chat.api.LifeApi
import com.lannotix.chat.api.LifeFlightHeaderInterceptor
import com.lannotix.chat.api.UserAgentInterceptor
import com.lannotix.chat.ava.AVAEncryptedAPIService
import com.lannotix.chat.ava.repository.AVAEncryptedRepository
import com.lannotix.chat.games.GamesApiService
import com.lannotix.chat.games.repository.GamesInterceptor
import com.lannotix.chat.games.repository.GamesRepository
import com.lannotix.chat.games.viewmodel.ObreLiaViewModel
import com.lannotix.chat.repository.ChatLifeRepository
import com.lannotix.chat.repository.ChatSettingsRepository
import com.lannotix.chat.repository.EmojiPickerRepository
import com.lannotix.chat.repository.FlightRepository
import com.lannotix.chat.repository.MoEngageInboxRepository
import com.lannotix.chat.repository.ProfileRepository
import com.lannotix.chat.viewmodel.AVAEncryptedDataViewModel
import com.lannotix.chat.viewmodel.AddGroupMembersViewModel
import com.lannotix.chat.viewmodel.AllCommunitiesViewModel
import com.lannotix.chat.viewmodel.ChannelsTabViewModel
import com.lannotix.chat.viewmodel.ChannelsViewModel
import com.lannotix.chat.viewmodel.ChatActionBottomSheetViewModel
import com.lannotix.chat.viewmodel.ChatInterstitialViewModel
import com.lannotix.chat.viewmodel.ChatMembersViewModel
import com.lannotix.chat.viewmodel.ChatRewardsViewModel
import com.lannotix.chat.viewmodel.ChatSettingsViewModel
import com.lannotix.chat.viewmodel.ChatTutorialViewModel
import com.lannotix.chat.viewmodel.ChatViewModel
import com.lannotix.chat.viewmodel.CommunitiesViewModel
import com.lannotix.chat.viewmodel.ContactsViewModel
import com.lannotix.chat.viewmodel.FlightChatViewModel
import com.lannotix.chat.viewmodel.GameListViewModel
import com.lannotix.chat.viewmodel.GamesViewModel
import com.lannotix.chat.viewmodel.GroupDetailsViewModel
import com.lannotix.chat.viewmodel.MemberListViewModel
import com.lannotix.chat.viewmodel.MessageRequestViewModel
import com.lannotix.chat.viewmodel.MessagesTabViewModel
import com.lannotix.chat.viewmodel.MoEngageInboxViewModel
import com.lannotix.chat.viewmodel.NickNameViewModel
import com.lannotix.chat.viewmodel.SearchUserViewModel
import com.lannotix.chat.viewmodel.StickersViewModel
import com.lannotix.cnh.models.configureSendNotificationRequestJsonPrettySerializer
import com.lannotix.cnh.models.configureSendNotificationRequestJsonSerializer
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.homepage.ContentHomeApiService
import com.lannotix.homepage.dao.CachedHomePageDao
import com.lannotix.homepage.repository.HomeRepository
import com.lannotix.homepage.repository.RecommendationRepository
import com.lannotix.homepage.source.RecommendationsApiService
import com.lannotix.homepage.source.StaticApiService
import com.lannotix.phoenix.ui.navigation.enterSlideInNegative5
import com.lannotix.phoenix.ui.navigation.enterSlideInPositive1
import com.lannotix.phoenix.ui.navigation.enterSlideInPositive9
import com.lannotix.phoenix.ui.navigation.exitSlideOutNegative11
import com.lannotix.phoenix.ui.navigation.exitSlideOutNegative3
import com.lannotix.phoenix.ui.navigation.exitSlideOutPositive7
import com.lannotix.phoenix.ui.navigation.offsetNegative11
import com.lannotix.phoenix.ui.navigation.offsetNegative13
import com.lannotix.phoenix.ui.navigation.offsetNegative3
import com.lannotix.phoenix.ui.navigation.offsetNegative5
import com.lannotix.phoenix.ui.navigation.offsetPositive1
import com.lannotix.phoenix.ui.navigation.offsetPositive15
import com.lannotix.phoenix.ui.navigation.offsetPositive7
import com.lannotix.phoenix.ui.navigation.offsetPositive9
import com.lannotix.sso.menu.remote.LifeProfileHeaderInterceptor
import com.lannotix.sso.profile.remote.ProfileApiService
import com.lannotix.util.GlobalApplicationHelper
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.models.ClientException
import kotlinx.serialization.json.JsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Retrofit

/**
 * Shared callback whose behaviour is chosen by [caseId]: Koin module declarations,
 * client and network event handlers, JSON configuration and navigation transitions.
 */
@Suppress("UNCHECKED_CAST")
class KoinModuleLambda(val caseId: Int) : (Any?) -> Any? {

    /**
     * The result type depends on the case. Cases 0 and 1 give a Boolean, the side-effect cases
     * give Unit, and the JSON and navigation cases give whatever the delegated helper returns, so
     * callers must know which result their caseId yields.
     */
    override fun invoke(input: Any?): Any? {
        // caseId is fixed for the object's lifetime, so an instance always takes the same branch.
        // Any value outside 0 to 28, for example 29 or -1, falls through to the else branch and is
        // cast to a transition scope.
        return when (caseId) {
            // Yields true for any non-null String and false for null. A non-null argument of
            // another type throws from the cast instead of returning false. Cases 0 and 1 behave
            // the same.
            0 -> (input as String?) != null
            1 -> (input as String?) != null
            // Only writes a debug log of the message under the client manager tag. The string
            // concatenation prints "null" when the exception has no message.
            2 -> {
                val e = input as ClientException
                Log.d("CnhClientManager", "cancel shutdownTask " + e.message)
                Unit
            }
            // Logs at error level first and then hands the same instance to the listener held on
            // ClientException, so the log entry exists even if the listener throws.
            3 -> {
                val e = input as ClientException
                Log.e("CnhClientManager", e)
                ClientException.listener.invoke(e)
                Unit
            }
            // A fixed text stands in when the exception has no message, so the debug log never
            // gets a null string.
            4 -> {
                val e = input as ClientException
                Log.d("CnhClientManager", e.message ?: "Cancel reconnectConnectTask")
                Unit
            }
            // This case and case 6 run the same steps. They write a debug log through the helper
            // with Log as receiver, then record the throwable for crash reporting. Any Throwable
            // is accepted, not only ClientException.
            5 -> {
                val e = input as Throwable
                with(Log) { GlobalApplicationHelper.logDebug("ClientExceptionListener", e) }
                CrashlyticsHolder.logException(e)
                Unit
            }
            6 -> {
                val e = input as Throwable
                with(Log) { GlobalApplicationHelper.logDebug("ClientExceptionListener", e) }
                CrashlyticsHolder.logException(e)
                Unit
            }
            // Leaves a crash-report breadcrumb, then marks the shared network status as available
            // with the value 1.
            7 -> {
                CrashlyticsHolder.sendLog("CnhAppEventsObserver, onNetworkAvailable")
                val value = NetWorkManager.networkStatus.value
                // Taken together, the two tests post whenever the current value is not 1,
                // including when nothing has been set yet. A repeated availability event therefore
                // does not post again.
                if (value == null || value != 1) {
                    NetWorkManager.networkStatus.postValue(1)
                }
                Unit
            }
            // Mirror of case 7 for a lost connection: 0 is posted only when the current value is
            // not already 0.
            8 -> {
                CrashlyticsHolder.sendLog("CnhAppEventsObserver, onNetworkLost")
                val value = NetWorkManager.networkStatus.value
                if (value == null || value != 0) {
                    NetWorkManager.networkStatus.postValue(0)
                }
                Unit
            }
            // Sends the throwable straight to crash reporting with no local log, unlike cases 5
            // and 6.
            9 -> {
                CrashlyticsHolder.logException(input as Throwable)
                Unit
            }
            // Registers chat analytics and view-model bindings on the given module, keyed by type
            // only with no qualifier. The analytics types and the final entry are singles, built
            // once and reused by every injection. Each view model is a factory, so each request
            // gets a fresh instance.
            10 -> {
                val module = input as Module
                // The Definition casts are unchecked because generic types are erased. If a
                // definition builds some other type, the failure shows up only when the binding is
                // resolved, not when it is registered.
                module.single(definition = ChatKoinDefinition(7) as Definition<ChatAnalytics>)
                module.single(definition = ChatKoinDefinition(19) as Definition<ObreLiaAnalytics>)
                module.factory(definition = ChatKoinDefinition(23) as Definition<ChannelsTabViewModel>)
                module.factory(definition = ChatKoinDefinition(24) as Definition<ChannelsViewModel>)
                module.factory(definition = ChatKoinDefinition(25) as Definition<ChatViewModel>)
                module.factory(definition = ChatKoinDefinition(26) as Definition<MessageRequestViewModel>)
                module.factory(definition = ChatKoinDefinition(27) as Definition<ContactsViewModel>)
                module.factory(definition = ChatKoinDefinition(28) as Definition<ChatSettingsViewModel>)
                module.factory(definition = ChatKoinDefinition(29) as Definition<ChatRewardsViewModel>)
                module.factory(definition = KoinDefinitionDispatcher(0) as Definition<CommunitiesViewModel>)
                module.factory(definition = ChatKoinDefinition(8) as Definition<AllCommunitiesViewModel>)
                module.factory(definition = ChatKoinDefinition(9) as Definition<MessagesTabViewModel>)
                module.factory(definition = ChatKoinDefinition(10) as Definition<ChatMembersViewModel>)
                module.factory(definition = ChatKoinDefinition(12) as Definition<SearchUserViewModel>)
                module.factory(definition = ChatKoinDefinition(13) as Definition<NickNameViewModel>)
                module.factory(definition = ChatKoinDefinition(14) as Definition<ChatInterstitialViewModel>)
                module.factory(definition = ChatKoinDefinition(15) as Definition<MemberListViewModel>)
                module.factory(definition = ChatKoinDefinition(16) as Definition<AddGroupMembersViewModel>)
                module.factory(definition = ChatKoinDefinition(17) as Definition<GroupDetailsViewModel>)
                module.factory(definition = ChatKoinDefinition(18) as Definition<ObreLiaViewModel>)
                module.factory(definition = ChatKoinDefinition(20) as Definition<GameListViewModel>)
                module.factory(definition = ChatKoinDefinition(21) as Definition<ChatActionBottomSheetViewModel>)
                // Koin creates singles lazily on first request by default, so where a binding sits
                // in this list does not decide when or whether it is built.
                module.single(definition = ChatKoinDefinition(30) as Definition<com.lannotix.chat.SendBirdManager>)
                Unit
            }
            // The three non-view-model bindings share the "avaEncryptedRemoteConfig" qualifier, so
            // consumers must ask for that name to get them. The view model has no qualifier and is
            // injected by type alone.
            11 -> {
                val module = input as Module
                // A single, so one RemoteConfig instance is shared under this name, kept apart
                // from the "contentRemoteConfig" one registered for the home beans.
                module.single(
                    named("avaEncryptedRemoteConfig"),
                    definition = ChatKoinDefinition(3) as Definition<RemoteConfig>
                )
                // The service here and the repository below are factories, so each resolution
                // under this qualifier builds a new instance.
                module.factory(
                    named("avaEncryptedRemoteConfig"),
                    ChatKoinDefinition(4) as Definition<AVAEncryptedAPIService>
                )
                module.factory(
                    named("avaEncryptedRemoteConfig"),
                    ChatKoinDefinition(5) as Definition<AVAEncryptedRepository>
                )
                module.factory(definition = ChatKoinDefinition(6) as Definition<AVAEncryptedDataViewModel>)
                Unit
            }
            // Sets up network stacks under four names: clsLife, lifeGames, life and flightLife.
            // Each name gets its own OkHttpClient single and Retrofit single. Koin keys a binding
            // by its type and name together, so using the same name for both types does not clash.
            12 -> {
                val module = input as Module
                // Example: OkHttpClient named "life" and Retrofit named "life" resolve to two
                // separate bindings. A request for OkHttpClient with no name matches none of the
                // four clients.
                module.single(named("clsLife"), definition = ChatKoinDefinition(11) as Definition<OkHttpClient>)
                module.single(named("lifeGames"), definition = KoinDefinitionFunction(15) as Definition<OkHttpClient>)
                module.single(named("life"), definition = KoinDefinitionFunction(25) as Definition<OkHttpClient>)
                module.single(named("flightLife"), definition = KoinDefinitionFunction(26) as Definition<OkHttpClient>)
                module.single(named("lifeGames"), definition = KoinDefinitionFunction(27) as Definition<Retrofit>)
                module.single(named("life"), definition = KoinDefinitionFunction(28) as Definition<Retrofit>)
                module.single(named("flightLife"), definition = KoinDefinitionFunction(29) as Definition<Retrofit>)
                module.single(named("clsLife"), definition = ChatKoinDefinition(0) as Definition<Retrofit>)
                module.factory(named("life"), ChatKoinDefinition(1) as Definition<ProfileApiService>)
                module.factory(named("clsLife"), ChatKoinDefinition(2) as Definition<ClsLifeApiService>)
                module.factory(named("lifeGames"), ChatKoinDefinition(22) as Definition<GamesApiService>)
                // LifeApi has two factories, under "life" and "flightLife". A LifeApi request
                // without one of these names picks neither.
                module.factory(named("life"), KoinDefinitionDispatcher(1) as Definition<LifeApi>)
                module.factory(named("flightLife"), KoinDefinitionDispatcher(2) as Definition<LifeApi>)
                // From here on the bindings carry no qualifier, so consumers get each one by type
                // alone.
                module.factory(definition = KoinDefinitionDispatcher(3) as Definition<LifeProfileHeaderInterceptor>)
                module.factory(definition = KoinDefinitionDispatcher(4) as Definition<UserAgentInterceptor>)
                module.factory(definition = KoinDefinitionDispatcher(5) as Definition<ProfileRepository>)
                module.factory(definition = KoinDefinitionFunction(11) as Definition<MoEngageInboxRepository>)
                module.factory(definition = KoinDefinitionFunction(12) as Definition<StickersViewModel>)
                module.factory(definition = KoinDefinitionFunction(13) as Definition<MoEngageInboxViewModel>)
                module.factory(definition = KoinDefinitionFunction(14) as Definition<ChatLifeRepository>)
                module.factory(definition = KoinDefinitionFunction(16) as Definition<ChatSettingsRepository>)
                module.factory(definition = KoinDefinitionFunction(17) as Definition<EmojiPickerRepository>)
                module.factory(definition = KoinDefinitionFunction(18) as Definition<LifeFlightHeaderInterceptor>)
                module.factory(definition = KoinDefinitionFunction(19) as Definition<FlightRepository>)
                module.factory(definition = KoinDefinitionFunction(20) as Definition<FlightChatViewModel>)
                module.factory(definition = KoinDefinitionFunction(21) as Definition<GamesInterceptor>)
                module.factory(definition = KoinDefinitionFunction(22) as Definition<GamesRepository>)
                module.factory(definition = KoinDefinitionFunction(23) as Definition<GamesViewModel>)
                module.factory(definition = KoinDefinitionFunction(24) as Definition<ChatTutorialViewModel>)
                Unit
            }
            // Returns whatever the serializer configuration returns for the builder. Case 14 sends
            // the builder to the pretty-printing variant instead.
            13 -> configureSendNotificationRequestJsonSerializer(input as JsonBuilder)
            14 -> configureSendNotificationRequestJsonPrettySerializer(input as JsonBuilder)
            // The home-page bindings live in their own method, and this branch returns Unit
            // explicitly so its result matches the other module cases.
            15 -> {
                defineHomeBeans(input as Module)
                Unit
            }
            // Cases 16 to 18 and 23 to 27 take an Int and return the matching offset helper's
            // result. Cases 19 to 22 and 28 take a transition scope, and the star projection lets
            // one cast accept a scope of any state type.
            16 -> offsetPositive1(input as Int)
            17 -> offsetNegative3(input as Int)
            18 -> offsetNegative5(input as Int)
            19 -> enterSlideInPositive1(input as AnimatedContentTransitionScope<*>)
            20 -> exitSlideOutNegative3(input as AnimatedContentTransitionScope<*>)
            21 -> enterSlideInNegative5(input as AnimatedContentTransitionScope<*>)
            22 -> exitSlideOutPositive7(input as AnimatedContentTransitionScope<*>)
            23 -> offsetPositive7(input as Int)
            24 -> offsetPositive9(input as Int)
            25 -> offsetNegative11(input as Int)
            26 -> offsetNegative13(input as Int)
            27 -> offsetPositive15(input as Int)
            28 -> enterSlideInPositive9(input as AnimatedContentTransitionScope<*>)
            else -> exitSlideOutNegative11(input as AnimatedContentTransitionScope<*>)
        }
    }

    /**
     * Adds the home-page bindings to the module passed from case 15. Only the layout manager and
     * the content API service are factories. The rest are singles, so the repositories, the cached
     * DAO and the other API services are each built once and shared.
     */
    private fun defineHomeBeans(module: Module) {
        // A factory, so each injection gets its own layout manager. A RecyclerView layout manager
        // cannot be attached to more than one RecyclerView at a time.
        module.factory(definition = KoinDefinitionDispatcher(6) as Definition<LinearLayoutManager>)
        // The "contentRemoteConfig" name keeps this RemoteConfig apart from the
        // "avaEncryptedRemoteConfig" one. A RemoteConfig request with no name matches neither.
        module.single(
            named("contentRemoteConfig"),
            definition = KoinDefinitionDispatcher(7) as Definition<RemoteConfig>
        )
        module.factory(definition = KoinDefinitionDispatcher(8) as Definition<ContentHomeApiService>)
        module.single(definition = KoinDefinitionDispatcher(9) as Definition<CachedHomePageDao>)
        module.single(definition = KoinDefinitionDispatcher(10) as Definition<HomeRepository>)
        module.single(definition = KoinDefinitionDispatcher(11) as Definition<StaticApiService>)
        module.single(definition = KoinDefinitionDispatcher(12) as Definition<RecommendationsApiService>)
        module.single(definition = KoinDefinitionDispatcher(13) as Definition<RecommendationRepository>)
    }
}
