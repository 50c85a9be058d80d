/*
 * Exposes the manager's own fetchRegisteredPasskeys call, whose result is a Task holding an array
 * of registered passkeys.
 */
package com.lannotix.sso.client

import com.lannotix.sso.models.RegisteredPasskey
import io.quateza.kmp.core.Task

private suspend fun SsoClientManager.fetchRegisteredPasskeysTask(): Task<Array<RegisteredPasskey>> =
    fetchRegisteredPasskeys()
