package di

import app.dispatch4.LambdaDispatcher
import app.koin.modules.KoinDefinitionDispatcher
import com.lannotix.chat.games.LifeRemoteServiceFactory
import com.lannotix.chat.SendBirdManager
import com.lannotix.core.manager.ChatManager
import com.lannotix.core.ui.countryCodeSearch.DialingCodeViewModel
import com.lannotix.postbooking.checkin.CheckInViewModel
import com.lannotix.sendbird_call.utils.SendBirdCallHelper
import com.lannotix.sso.menu.remote.menu.DynamicMenuApiService
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The app's own definitions that no other module holds: preferences, the SSO bridge, location,
 * metrics and the child menu (10), the KMP client managers (6, 8), the big-exchange remote config
 * (11), the saved credit cards (12), sign-up details (13), favourites (14), Credolab (15), check-in
 * add-ons (22) and the BriraZo screens (23). KoinDefinitionDispatcher keeps their declarations by
 * id; the gift vouchers' view model stands in LambdaDispatcher(14). Declared nowhere, so declared
 * here: the splash's dynamic menu
 * service (like the menu's services), the check-in view model that the deep-link router injects
 * (KoinDefinitionLambda(4) builds it and drops it), the dialing-code search's view model and the
 * call helper that the home screen injects (one, since it holds the ringing vibration); the web
 * view models' core ChatManager is the chat module's SendBirdManager, its one implementation.
 */
@Suppress("UNCHECKED_CAST")
val diModule = module {
    for (id in intArrayOf(6, 8, 10, 11, 12, 13, 14, 15, 22, 23)) {
        (KoinDefinitionDispatcher(id) as Module.() -> Unit).invoke(this)
    }
    (LambdaDispatcher(14) as Module.() -> Unit).invoke(this)
    factory { CheckInViewModel(androidApplication()) }
    factory { DialingCodeViewModel(androidApplication()) }
    single { SendBirdCallHelper(androidApplication()) }
    single<ChatManager> { get<SendBirdManager>() }
    factory<DynamicMenuApiService> {
        LifeRemoteServiceFactory.getRetrofitService(
            get(named("lifeRemoteConfig")), DynamicMenuApiService::class.java, get(), get(), get()
        )
    }
}
