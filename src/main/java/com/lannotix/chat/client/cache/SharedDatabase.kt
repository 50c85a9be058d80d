/*
 * Exposes a public coroutine Mutex; the driver factory is only a constructor parameter.
 */
package com.lannotix.chat.client.cache

import io.quateza.kmp.core.SqlDriverFactory
import kotlinx.coroutines.sync.Mutex

class SharedDatabase(databaseDriverFactory: SqlDriverFactory) {
    val mutex = Mutex()
}
