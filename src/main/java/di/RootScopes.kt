package di

import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/** The Koin root scope, where a component that has no scope of its own resolves its injections. */
object RootScopes {
    fun getRootScope(component: KoinComponent): Scope = component.getKoin().scopeRegistry.rootScope
}

/** The same helper under the name that the home view model's injectors use. */
typealias MoshiAdapterHelper = RootScopes
