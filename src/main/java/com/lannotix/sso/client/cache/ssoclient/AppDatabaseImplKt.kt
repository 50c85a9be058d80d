/*
 * Extensions on AppDatabase::class that return the schema object and build an AppDatabaseImpl, so
 * callers outside this package can get both without naming the internal class.
 */
@file:JvmName("AppDatabaseImplKt")

package com.lannotix.sso.client.cache.ssoclient

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.lannotix.sso.client.cache.AppDatabase
import comairasiassoclientcache.UserT
import kotlin.Unit
import kotlin.reflect.KClass

public val KClass<AppDatabase>.schema: SqlSchema<QueryResult.AsyncValue<Unit>>
  get() = AppDatabaseImpl.Schema

public fun KClass<AppDatabase>.newInstance(
  driver: SqlDriver,
  UserTAdapter: UserT.Adapter,
): AppDatabase = AppDatabaseImpl(driver, UserTAdapter)
