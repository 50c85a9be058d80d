/*
 * Takes a SQL driver factory at construction but keeps no state.
 */
package com.lannotix.payment.client.cache

import io.quateza.kmp.core.SqlDriverFactory

class SharedDatabase(databaseDriverFactory: SqlDriverFactory)
