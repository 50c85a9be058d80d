/*
 * Looks up a ChatManager through Koin, using the component's own scope when it implements
 * KoinScopeComponent, else the scope CommonHelpers.getRootScope2 gives for it.
 */
package com.lannotix.account

import com.lannotix.chat.manager.ChatManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.util.CommonHelpers

/**
 * Inject [ChatManager] instance using `Scope.get()`, using `KoinScopeComponent.scope` if [component] implements
 * the [KoinScopeComponent] interface.
 */
fun injectChatManager(
    component: KoinComponent,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): ChatManager {
    val scope =
        if (component is KoinScopeComponent) component.scope else CommonHelpers.getRootScope2(
            component
        )
    // The qualifier selects among several ChatManager definitions; parameters are passed to the
    // definition's factory.
    return scope.get(ChatManager::class, qualifier, parameters)
}
