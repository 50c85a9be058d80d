/*
 * Takes a SQL driver factory as a constructor parameter and holds a private coroutine Mutex.
 */
package com.lannotix.phoenix.client.cache

import io.quateza.kmp.core.SqlDriverFactory
import kotlinx.coroutines.sync.Mutex

class SharedDatabase constructor(
    databaseDriverFactory: SqlDriverFactory,
) {
    private val databaseMutex = Mutex()
}
