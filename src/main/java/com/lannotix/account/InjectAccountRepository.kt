/*
 * Provider that resolves an AccountRepository from Koin on every call. It uses the component's own
 * scope when the component is a KoinScopeComponent, and otherwise the root scope from
 * CommonHelpers.getRootScope2.
 */
package com.lannotix.account

import com.lannotix.account.repository.AccountRepository
import app.util.CommonHelpers
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAccountRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> AccountRepository {
    override fun invoke(): AccountRepository {
        val scope = if (component is KoinScopeComponent) component.scope else CommonHelpers.getRootScope2(component)
        // Both the qualifier and the parameter supplier may be null.
        return scope.get<AccountRepository>(qualifier, function)
    }
}
