package di

import app.koin.modules.KoinDefinitionDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's own definitions that no other module holds: preferences, the SSO bridge, location,
 * metrics and the child menu (10), the KMP client managers (6, 8), the big-exchange remote config
 * (11), sign-up details (13), favourites (14), Credolab (15), check-in add-ons (22) and the BriraZo
 * screens (23). KoinDefinitionDispatcher keeps their declarations by id.
 */
@Suppress("UNCHECKED_CAST")
val diModule = module {
    for (id in intArrayOf(6, 8, 10, 11, 13, 14, 15, 22, 23)) {
        (KoinDefinitionDispatcher(id) as Module.() -> Unit).invoke(this)
    }
}
