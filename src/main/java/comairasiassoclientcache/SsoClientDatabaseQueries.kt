/*
 * Runs three fixed SQL statements on the UserT table through the given driver. The adapter
 * converts the user column between User and its stored String in both directions. Both writes
 * notify listeners of "UserT", so a Query from selectUser that is being observed runs again.
 */
package comairasiassoclientcache

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.SqlDriver
import com.lannotix.sso.models.User

/**
 * The queries on the UserT table that Dao runs (insertUser, removeUser, selectUser), the ones that
 * SsoClientDatabaseQueriesImpl names, on the driver of AppDatabaseImpl.
 */
class SsoClientDatabaseQueries(
    driver: SqlDriver,
    private val UserTAdapter: UserT.Adapter,
) : SuspendingTransacterImpl(driver) {

    /**
     * Column 0 is the id, asserted non-null; column 1 is the encoded user, and a null column gives
     * a null User without calling the adapter.
     */
    fun <T : Any> selectUser(mapper: (id: Long, user: User?) -> T): Query<T> =
        Query(1275854443, arrayOf("UserT"), driver, "SsoClientDatabase.sq", "selectUser", "SELECT * FROM UserT") { cursor ->
            mapper(
                cursor.getLong(0)!!,
                cursor.getString(1)?.let { UserTAdapter.userAdapter.decode(it) },
            )
        }

    fun selectUser(): Query<UserT> = selectUser { id, user -> UserT(id, user) }

    suspend fun insertUser(user: User?) {
        driver.execute(-396991064, "INSERT INTO UserT(user) VALUES(?)", 1) {
            // A null user is bound as a null string, matching the nullable read in selectUser.
            bindString(0, user?.let { UserTAdapter.userAdapter.encode(it) })
        }.await()
        notifyQueries(-396991064) { emit -> emit("UserT") }
    }

    suspend fun removeUser() {
        // No WHERE clause, so every stored user row is deleted.
        driver.execute(-264585741, "DELETE FROM UserT", 0).await()
        notifyQueries(-264585741) { emit -> emit("UserT") }
    }
}
