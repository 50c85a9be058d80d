package com.lannotix.cnh.client.cache.cnhclient

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.cnh.client.cache.CnhClientDatabase
import kotlin.reflect.KClass

/**
 * Lets CnhClientDatabase::class.getSchema() return the implementation's Schema object.
 */
internal fun KClass<CnhClientDatabase>.getSchema(): SqlSchema<QueryResult.AsyncValue<Unit>> = CnhClientDatabaseImpl.Schema
