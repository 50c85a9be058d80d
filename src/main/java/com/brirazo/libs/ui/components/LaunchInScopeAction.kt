/*
 * Wraps a callback so that each call starts a new coroutine in the given scope to run it, and
 * returns without waiting for it.
 */
package com.brirazo.libs.ui.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchInScopeAction(
    private val scope: CoroutineScope,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch { action() }
    }
}
