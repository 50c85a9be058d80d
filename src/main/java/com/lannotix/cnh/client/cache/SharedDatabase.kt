/*
 * Takes a SqlDriverFactory and holds a private coroutine Mutex.
 */
package com.lannotix.cnh.client.cache

import io.quateza.kmp.core.SqlDriverFactory
import kotlinx.coroutines.sync.Mutex

class SharedDatabase(
    databaseDriverFactory: SqlDriverFactory
) {
    private val mutex = Mutex()
}
