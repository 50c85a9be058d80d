/*
 * Builds the objects behind the chat Koin definitions, with one instance of the class per
 * definition and the integer index choosing what invoke constructs. Each branch pulls its
 * collaborators from the Koin scope and wires them into a network client, a Retrofit service, a
 * repository, an analytics helper or a view model. Several branches feed each other through named
 * qualifiers: Retrofit instances registered as "life", "clsLife" and "lifeGames" back the API
 * services, and indices 3 to 6 chain a remote config, service, repository and view model under one
 * qualifier. Some collaborators, such as NetWorkManager and CrashlyticsHolder, are passed directly
 * as Kotlin objects rather than resolved from the scope.
 */
package app.chat.di

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.ObreLiaAnalytics
import com.lannotix.chat.api.ClsLifeApiService
import com.lannotix.chat.api.UserAgentInterceptor
import com.lannotix.chat.ava.AVAEncryptedAPIService
import com.lannotix.chat.ava.AVAEncryptedRemoteServiceFactory
import com.lannotix.chat.ava.repository.AVAEncryptedRepository
import com.lannotix.chat.di.chatDependenciesPrimary
import com.lannotix.chat.games.GamesApiService
import com.lannotix.chat.games.repository.GamesRepository
import com.lannotix.chat.games.viewmodel.ObreLiaViewModel
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.repository.ChatLifeRepository
import com.lannotix.chat.repository.ChatSettingsRepository
import com.lannotix.chat.repository.EmojiPickerRepository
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
import com.lannotix.chat.viewmodel.ChatViewModel
import com.lannotix.chat.viewmodel.ContactsViewModel
import com.lannotix.chat.viewmodel.GameListViewModel
import com.lannotix.chat.viewmodel.GroupDetailsViewModel
import com.lannotix.chat.viewmodel.MemberListViewModel
import com.lannotix.chat.viewmodel.MessageRequestViewModel
import com.lannotix.chat.viewmodel.MessagesTabViewModel
import com.lannotix.chat.viewmodel.NickNameViewModel
import com.lannotix.chat.viewmodel.SearchUserViewModel
import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.chat.SendBirdManager
import com.lannotix.chat.push.SendBirdPushManager
import com.lannotix.sso.menu.remote.LifeProfileHeaderInterceptor
import com.lannotix.sso.profile.remote.ProfileApiService
import com.lannotix.sso.remote.SSOSessionInterceptor
import com.lannotix.sso.remote.session.SessionRepository
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Definition bodies of the chat Koin module; [index] selects which instance is built.
 */
class ChatKoinDefinition(val index: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Builds one definition per index; each registered definition is expected to keep a fixed
     * index. Any index other than 0 to 28 and 30, including negatives, builds a ChatRewardsViewModel.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? {
        // Touches the chat module so its file class is initialized
        val m = chatDependenciesPrimary
        // These qualifiers are rebuilt on every call and must match the names the dependencies
        // were registered under. Otherwise scope.get throws because no definition is found, while
        // getOrNull yields null.
        val qClsLife = named("clsLife")
        val qAvaEncryptedRemoteConfig = named("avaEncryptedRemoteConfig")
        val qLife = named("life")
        val qLifeGames = named("lifeGames")
        
        return when(index) {
            // The RxJava2 adapter lets service methods return Rx types, and the Moshi converter
            // reuses the scope's Moshi. Retrofit rejects a base URL whose path does not end in a
            // slash, so the CLS URL must keep one.
            0 -> Retrofit.Builder().baseUrl(ConstantHolder.getCLSBaseURL()).client(scope.get<OkHttpClient>(qClsLife)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(MoshiConverterFactory.create(scope.get<Moshi>())).build()
            1 -> scope.get<Retrofit>(qLife).create(ProfileApiService::class.java)
            2 -> scope.get<Retrofit>(qClsLife).create(ClsLifeApiService::class.java)
            // A null URL falls back to an empty string instead of being passed on, and debugging
            // follows CoreManager.isDebug().
            3 -> RemoteConfig.Builder().enableDebugging(CoreManager.isDebug()).baseUrl(ConstantHolder.getAVAEncryptedURL() ?: "").build()
            // getOrNull passes null onward when no RemoteConfig exists under the qualifier, so the
            // factory receives a nullable config. The same null propagation continues through
            // indices 5 and 6.
            4 -> AVAEncryptedRemoteServiceFactory.getRetrofitService(scope.getOrNull<RemoteConfig>(qualifier = qAvaEncryptedRemoteConfig), AVAEncryptedAPIService::class.java)
            5 -> AVAEncryptedRepository(scope.getOrNull<AVAEncryptedAPIService>(qualifier = qAvaEncryptedRemoteConfig))
            // The repository is looked up under the same qualifier as the config and service, so
            // all three must be registered with it for this view model to get a non-null
            // repository.
            6 -> AVAEncryptedDataViewModel(scope.androidApplication(), scope.getOrNull<AVAEncryptedRepository>(qualifier = qAvaEncryptedRemoteConfig), scope.get<IPreferenceHelper>(), scope.get<SessionRepository>())
            7 -> ChatAnalytics(scope.get<AnalyticsWrapper>())
            // NetWorkManager is handed over as the object itself, not resolved from the scope.
            8 -> AllCommunitiesViewModel(scope.get<ChatManager>(), NetWorkManager)
            9 -> {
                // androidApplication throws if Koin was started without an Android context, and
                // the same holds at indices 27, 28 and 30.
                val application = scope.androidApplication()
                MessagesTabViewModel(scope.get<ChatManager>(), application, scope.get<ChatLifeRepository>())
            }
            10 -> ChatMembersViewModel(scope.get<ChatManager>())
            // OkHttp runs application interceptors in the order they are added: session, profile
            // header, logging, user agent, then the global ones. Header changes made by
            // interceptors added after the logger do not appear in the logged request.
            11 -> OkHttpClient.Builder().apply {
                addInterceptor(scope.get<SSOSessionInterceptor>())
                addInterceptor(scope.get<LifeProfileHeaderInterceptor>())
                addInterceptor(scope.get<HttpLoggingInterceptor>())
                addInterceptor(scope.get<UserAgentInterceptor>())
                // Connect and read wait up to 60 seconds each, while the write timeout keeps
                // OkHttp's default.
                connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
                // Global interceptors are appended after the four fixed ones, and an empty list
                // adds nothing.
                val interceptors = CoreManager.getGlobalInterceptors()
                for (interceptor in interceptors) { addInterceptor(interceptor) }
            }.build()
            12 -> SearchUserViewModel(scope.get<ChatManager>())
            13 -> NickNameViewModel(scope.get<ChatManager>(), scope.get<ProfileRepository>(), scope.get<IPreferenceHelper>())
            14 -> ChatInterstitialViewModel(scope.get<ChatManager>(), NetWorkManager)
            15 -> MemberListViewModel(scope.get<ChatManager>(), scope.get<ChatLifeRepository>())
            16 -> AddGroupMembersViewModel(scope.get<ChatManager>())
            // CrashlyticsHolder is passed as the object itself, as it is for ChatViewModel.
            17 -> GroupDetailsViewModel(scope.get<ChatManager>(), CrashlyticsHolder)
            18 -> ObreLiaViewModel(NetWorkManager, scope.get<GamesRepository>())
            19 -> ObreLiaAnalytics(scope.get<AnalyticsWrapper>())
            20 -> GameListViewModel(NetWorkManager, scope.get<GamesRepository>())
            21 -> ChatActionBottomSheetViewModel(scope.get<ChatManager>(), scope.get<ChatLifeRepository>(), scope.get<EmojiPickerRepository>())
            // The games API comes from the Retrofit registered as "lifeGames", separate from the
            // "life" and "clsLife" ones.
            22 -> scope.get<Retrofit>(qLifeGames).create(GamesApiService::class.java)
            23 -> ChannelsTabViewModel(scope.get<ChatManager>(), scope.get<ChatLifeRepository>())
            24 -> ChannelsViewModel(scope.get<ChatManager>())
            // The preference helper is passed by name, so the parameter name must match the
            // constructor's.
            25 -> ChatViewModel(scope.get<ChatManager>(), CrashlyticsHolder, scope.get<ChatLifeRepository>(), scope.get<EmojiPickerRepository>(), iPreferenceHelper = scope.get<IPreferenceHelper>())
            26 -> MessageRequestViewModel(scope.get<ChatManager>())
            27 -> {
                val application = scope.androidApplication()
                val manager = scope.get<ChatManager>()
                val analytics = scope.get<AnalyticsWrapper>()
                // Application, manager and analytics are resolved before the repository, and
                // analytics is bound by parameter name.
                ContactsViewModel(application, manager, scope.get<ChatLifeRepository>(), analytics = analytics)
            }
            28 -> ChatSettingsViewModel(scope.androidApplication(), scope.get<ChatSettingsRepository>(), iPreferenceHelper = scope.get<IPreferenceHelper>())
            // The push manager is created inline, so every SendBirdManager built here gets its own
            // instance. The concrete PreferenceHelper type is requested, so a binding for that
            // type, not only for IPreferenceHelper, must exist.
            30 -> SendBirdManager(SendBirdPushManager(scope.get<Moshi>()), scope.get<PreferenceHelper>(), scope.androidApplication(), scope.get<AnalyticsWrapper>())
            else -> ChatRewardsViewModel(scope.get<ChatLifeRepository>())
        }
    }
}
