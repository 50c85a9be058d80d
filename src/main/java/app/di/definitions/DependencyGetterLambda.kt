/*
 * Resolves one of two Koin dependencies as a no-argument function: selector 0 yields the
 * preference helper and every other value the SSO client manager, both looked up by explicit
 * class.
 */
package app.di.definitions

import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.sso.client.SsoClientManager
import org.koin.core.scope.Scope
import org.koin.core.scope.get

/**
 * Looks up a dependency from [scope]; [selector] picks which one.
 */
class DependencyGetterLambda(
    val scope: Scope,
    val selector: Int,
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return when (selector) {
            0 -> with(scope) { scope.get<IPreferenceHelper>(IPreferenceHelper::class.java) }
            else -> with(scope) { scope.get<SsoClientManager>(SsoClientManager::class.java) }
        }
    }
}
