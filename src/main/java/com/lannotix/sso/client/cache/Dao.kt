/*
 * Stores and reads a user record in a SQLDelight database, where the user is kept as JSON text in
 * one column. Every method runs its statements through database.queries, which passes in the
 * generated query object. Writes run inside transactions. The companion builds the AppDatabase
 * with a column adapter that converts a User to JSON and back. Reads turn each row into a User
 * through mapUserResponse.
 */
package com.lannotix.sso.client.cache

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.async.coroutines.awaitAsList
import app.cash.sqldelight.async.coroutines.awaitAsOne
import app.cash.sqldelight.async.coroutines.awaitAsOneOrNull
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.db.SqlDriver
import com.lannotix.sso.models.User
import com.lannotix.sso.models.fromJson
import com.lannotix.sso.models.toJson
import comairasiassoclientcache.UserT
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.asCommonFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class Dao(
    val database: SharedDatabase,
) {


    suspend fun clearDatabase() {
        database.queries {
            it.transaction {
                it.removeUser()
            }
        }
    }

    /**
     * Both statements share one transaction, so a failing insertUser rolls back the removal and
     * the earlier row stays.
     */
    internal suspend fun clearThenInsertUser(user: User) {
        database.queries {
            it.transaction {

                Log.d("Dao", "clearThenInsertUser")

                it.removeUser()
                it.insertUser(user)

            }
        }
    }

    suspend fun getUser(): User = database.queries {
        // awaitAsOne throws when the query returns no row, so callers need a stored user first.
        it.selectUser(mapper = ::mapUserResponse).awaitAsOne()
    }

    suspend fun getUserFlow(): CommonFlow<User?> = database.queries {
        // The flow re-runs the query after each change to the table and emits null when it finds
        // no row.
        it.selectUser(mapper = ::mapUserResponse).asFlow().mapToOneOrNull(Dispatchers.Default)
    }.asCommonFlow()

    suspend fun getUsers(): List<User> = database.queries {
        it.selectUser(mapper = ::mapUserResponse).awaitAsList()
    }

    companion object {

        val userResponseAdapter = object : ColumnAdapter<User, String> {
            override fun decode(databaseValue: String): User =
                if (databaseValue.isEmpty()) User() else User.fromJson(databaseValue)

            override fun encode(value: User): String = value.toJson()
        }

        /**
         * The UserT adapter makes every user column pass through userResponseAdapter when it is
         * read or written.
         */
        fun getDatabase(databaseDriver: SqlDriver): AppDatabase {
            return AppDatabase(
                databaseDriver,
                UserTAdapter = UserT.Adapter(
                    userResponseAdapter
                ),
            )
        }
    }

    // Awaits each emitted query's single result (or null) on the given context.
    private fun <T : Any> Flow<Query<T>>.mapToOneOrNull(context: CoroutineContext): Flow<T?> = map {
        withContext(context) {
            it.awaitAsOneOrNull()
        }
    }

    /**
     * The id is ignored, and a null user column becomes a default User, so readers never receive a
     * null User.
     */
    private fun mapUserResponse(
        id: Long?,
        user: User?,
    ): User {
        return if (user == null) {
            User()
        } else {
            user
        }
    }

}
