/*
 * Maps the PhoenixClientDatabase class to its concrete schema object.
 */
package com.lannotix.phoenix.client.cache.phoenixclient

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.phoenix.client.cache.PhoenixClientDatabase
import kotlin.reflect.KClass

/**
 * Every call returns the same singleton PhoenixClientDatabaseImpl.Schema.
 */
val KClass<PhoenixClientDatabase>.schema: SqlSchema<QueryResult.AsyncValue<Unit>>
    get() = PhoenixClientDatabaseImpl.Schema
