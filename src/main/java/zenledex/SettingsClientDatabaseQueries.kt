/*
 * Reads and writes one SettingsT table of key, value, localValue and encoded settings rows through
 * a SQLDelight driver. Read methods return Query objects that run their SELECT only when executed,
 * map each cursor row into a caller-chosen type, and decode the settings column through the
 * injected adapter. Write methods suspend until the driver's result completes and then notify
 * listeners on "SettingsT", so live queries re-run after any change. The filtered list needs its
 * own inner query class because its SQL binds a search argument.
 */
package zenledex

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.lannotix.settings.models.SettingData

class SettingsClientDatabaseQueries(
  driver: SqlDriver,
  private val SettingsTAdapter: SettingsT.Adapter,
) : SuspendingTransacterImpl(driver) {
  /**
   * In SQLite, NULLs sort lowest, so DESC puts rows with a local value first. Column 0 is forced
   * non-null, so a null key would throw.
   */
  public fun <T : Any> getSettings(mapper: (
    key: String,
    `value`: String?,
    localValue: String?,
    settings: SettingData?,
  ) -> T): Query<T> = Query(-917738487, arrayOf("SettingsT"), driver, "SettingsClientDatabase.sq", "getSettings", "SELECT SettingsT.key, SettingsT.value, SettingsT.localValue, SettingsT.settings FROM SettingsT ORDER BY localValue DESC") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)?.let { SettingsTAdapter.settingsAdapter.decode(it) }
    )
  }

  public fun <T : Any> getFilteredSettingsList(
    searchText: String,
    mapper: (
      key: String,
      `value`: String?,
      localValue: String?,
      settings: SettingData?,
    ) -> T,
  ): Query<T> = GetFilteredSettingsListQuery(searchText) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)?.let { SettingsTAdapter.settingsAdapter.decode(it) }
    )
  }

  /**
   * This overload maps each row straight into a SettingsT.
   */
  public fun getFilteredSettingsList(searchText: String): Query<SettingsT> =
      getFilteredSettingsList(searchText) { key, value_, localValue, settings ->
    SettingsT(
      key,
      value_,
      localValue,
      settings
    )
  }

  public suspend fun clearSettings(): Unit {
    val result = driver.execute(-480325632, """DELETE FROM SettingsT""", 0)
    result.await()
    notifyQueries(-480325632) { emit ->
          emit("SettingsT")
        }
  }

  /**
   * Both NULL and empty local values count as unset here.
   */
  public fun <T : Any> getLocalSettings(mapper: (
    key: String,
    `value`: String?,
    localValue: String?,
    settings: SettingData?,
  ) -> T): Query<T> = Query(-1439386488, arrayOf("SettingsT"), driver, "SettingsClientDatabase.sq", "getLocalSettings", "SELECT SettingsT.key, SettingsT.value, SettingsT.localValue, SettingsT.settings FROM SettingsT WHERE localValue IS NOT NULL AND localValue != ''") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)?.let { SettingsTAdapter.settingsAdapter.decode(it) }
    )
  }

  /**
   * For text values, localValue > '' is false for NULL and for an empty string, so this counts the
   * same rows getLocalSettings returns.
   */
  public fun getLocalSettingsCount(): Query<Long> = Query(-1433190041, arrayOf("SettingsT"),
      driver, "SettingsClientDatabase.sq", "getLocalSettingsCount", "SELECT COUNT(*) FROM SettingsT WHERE localValue >''") { cursor ->
    cursor.getLong(0)!!
  }

  public fun getSettingsCount(): Query<Long> = Query(-2066279802, arrayOf("SettingsT"), driver,
      "SettingsClientDatabase.sq", "getSettingsCount", "SELECT COUNT(*) FROM SettingsT") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * On a uniqueness conflict, SQLite deletes the old row and inserts a new one, so the settings
   * column is not carried over.
   */
  public suspend fun insertSettings(
    key: String,
    value_: String?,
    localValue: String?,
  ): Unit {
    val result = driver.execute(638996876, """
    |INSERT OR REPLACE
    |INTO SettingsT(key,value,localValue)
    |VALUES(?,?,?)
    """.trimMargin(), 3) {
          bindString(0, key)
          bindString(1, value_)
          bindString(2, localValue)
        }
    result.await()
    // Listeners are notified only after the write has completed, so re-run queries see the new
    // row.
    notifyQueries(638996876) { emit ->
          emit("SettingsT")
        }
  }

  /**
   * Keys and values stay in place; only every local override is cleared.
   */
  public suspend fun removeAllSettingsLocalValue(): Unit {
    val result = driver.execute(1193167126, """UPDATE SettingsT SET localValue=NULL""", 0)
    result.await()
    notifyQueries(1193167126) { emit ->
          emit("SettingsT")
        }
  }

  public suspend fun updateSettingsLocalValue(
    localValue: String?,
    key: String,
  ): Unit {
    // Bind indexes follow placeholder order: localValue first, then key. An unknown key changes no
    // row, yet listeners are still notified.
    val result = driver.execute(-1564840574, """UPDATE SettingsT SET localValue=? WHERE key = ?""",
        2) {
          bindString(0, localValue)
          bindString(1, key)
        }
    result.await()
    notifyQueries(-1564840574) { emit ->
          emit("SettingsT")
        }
  }

  /**
   * This is an inner class so it can reach the driver, and its listeners are registered on the
   * table name.
   */
  public inner class GetFilteredSettingsListQuery<out T : Any>(
    public val searchText: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("SettingsT", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("SettingsT", listener = listener)
    }

    /**
     * The search text is wrapped in % on both sides: "dark" matches "theme_dark_mode", and an
     * empty search matches every row. Any % or _ in the search text acts as a wildcard.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(2095505918, """SELECT SettingsT.key, SettingsT.value, SettingsT.localValue, SettingsT.settings FROM SettingsT WHERE key LIKE '%' || ? || '%' ORDER BY localValue DESC""",
        mapper, 1) {
      bindString(0, searchText)
    }

    override fun toString(): String = "SettingsClientDatabase.sq:getFilteredSettingsList"
  }
}
