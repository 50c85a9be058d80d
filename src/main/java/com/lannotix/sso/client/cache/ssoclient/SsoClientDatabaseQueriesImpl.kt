/*
 * Runs the SQL statements for the UserT table through a SqlDriver, storing each User as one
 * encoded string column via the database's user adapter. insertUser and removeUser both notify the
 * queries held in the selectUser list, so live selectUser results re-run after each change.
 */
package com.lannotix.sso.client.cache.ssoclient

import com.lannotix.sso.models.User
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import comairasiassoclientcache.SsoClientDatabaseQueries

internal class SsoClientDatabaseQueriesImpl(
    private val database: AppDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), SsoClientDatabaseQueries {
  /**
   * Query objects built by selectUser register here, and both write methods notify them through
   * this list.
   */
  internal val selectUser: MutableList<Query<*>> = copyOnWriteList()

  override fun insertUser(user: User?) {
    driver.execute(-396991064, """
    |INSERT INTO UserT(user)
    |VALUES(?)
    """.trimMargin(), 1) {
      // A null user binds SQL NULL rather than an encoded string.
      bindString(1, user?.let { database.userTAdapter.userAdapter.encode(it) })
    }
    notifyQueries(-396991064) { selectUser }
  }

  override fun removeUser() {
    driver.execute(-264585741, """DELETE FROM UserT""", 0)
    notifyQueries(-264585741) { selectUser }
  }

  override fun <T : Any> selectUser(mapper: (
    id: Long,
    user: User?
  ) -> T): Query<T> = Query(1275854443, selectUser, driver, "SsoClientDatabase.sq", "selectUser",
      "SELECT * FROM UserT") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)?.let { database.userTAdapter.userAdapter.decode(it) }
    )
  }
}
