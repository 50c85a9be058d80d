/*
 * On Android, starts the repository's database setup in the background; on every other platform
 * initialization does nothing.
 */
package com.lannotix.sso.client

import io.quateza.kmp.core.ContextScope
import io.quateza.kmp.core.Platform
import io.quateza.kmp.core.getPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private suspend fun SsoClientManager.initialize() {
    when (getPlatform().type) {
        Platform.Type.ANDROID -> {
            // launch returns at once, so initialize can finish before initDatabase does, and
            // callers cannot count on the database being ready.
            ContextScope.get(Dispatchers.Default)
                .launch {
                    repository.initDatabase()
                }
        }

        else -> Unit
    }
}
