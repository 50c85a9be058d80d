/*
 * Binds a generated query's arguments to a prepared statement as a function value. The integer
 * kind picks which query class the query is cast to and which of its string properties go to which
 * parameter index. Kind and query class must match, or the cast throws ClassCastException.
 */
package com.lannotix.avalon.client.cache

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlPreparedStatement

internal class ParameterBinder(
    val query: Query<*>,
    val kind: Int,
) : (SqlPreparedStatement) -> Unit {
    /**
     * Kinds 0, 1, 6 and 7 bind one value at index 0. Kinds 2 and 4 bind three values, and 3 and 5
     * bind two. Any other kind falls to the list case. For example, kind 3 binds cityCode at 0 and
     * local at 1.
     */
    override fun invoke(statement: SqlPreparedStatement) = when (kind) {
        0 -> statement.bindString(0, (query as AvalonClientDatabaseQueries.GetStationsByLocalCountQuery).local)
        1 -> statement.bindString(
            0,
            (query as AvalonClientDatabaseQueries.SelectOrdersByFulfilmentTimeQuery).fulfilmentTime
        )

        2 -> {
            // After this cast, Kotlin smart-casts query, so the lines below read its properties
            // without casting again.
            query as AvalonClientDatabaseQueries.SelectStationByCityCodeAndLocalAndTypeQuery
            statement.bindString(0, query.cityCode)
            statement.bindString(1, query.local)
            statement.bindString(2, query.type)
        }

        3 -> {
            query as AvalonClientDatabaseQueries.SelectStationByCityCodeAndLocalQuery
            statement.bindString(0, query.cityCode)
            statement.bindString(1, query.local)
        }

        4 -> {
            query as AvalonClientDatabaseQueries.SelectStationByCodeAndLocalAndTypeQuery
            statement.bindString(0, query.code)
            statement.bindString(1, query.local)
            statement.bindString(2, query.type)
        }

        5 -> {
            query as AvalonClientDatabaseQueries.SelectStationByCodeAndLocalQuery
            statement.bindString(0, query.code)
            statement.bindString(1, query.local)
        }

        6 -> statement.bindString(0, (query as AvalonClientDatabaseQueries.SelectStationsByCodeQuery).code)
        7 -> statement.bindString(0, (query as AvalonClientDatabaseQueries.SelectStationsByLocalQuery).local)
        else -> {
            // Each element of type binds at its own index, so three types fill indices 0 to 2. An
            // empty list binds nothing.
            query as AvalonClientDatabaseQueries.SelectUpcomingOrdersByTypesQuery
            query.type.forEachIndexed { index, type ->
                statement.bindString(index, type)
            }
        }
    }
}
