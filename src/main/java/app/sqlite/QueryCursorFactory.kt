/*
 * Creates cursors for SQLite queries in one of two ways picked by kind, and the type that delegate
 * must have is tied to that kind. Kind 0 binds a SupportSQLiteQuery's arguments into the framework
 * query before building a plain SQLiteCursor; any other kind hands all four arguments to a
 * function.
 */
package app.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

/**
 * Cursor factory with two modes selected by [kind]:
 *   - 0: binds the arguments of the wrapped [SupportSQLiteQuery], then returns a [SQLiteCursor].
 *   - otherwise: delegates to the wrapped [Function4].
 */
class QueryCursorFactory(
    @JvmField val delegate: Any,
    @JvmField val kind: Int,
) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        db: SQLiteDatabase,
        masterQuery: SQLiteCursorDriver,
        editTable: String?,
        query: SQLiteQuery,
    ): Cursor {
        val names = FrameworkSQLiteDatabase.b
        when (kind) {
            0 -> {
                val sq = delegate as SupportSQLiteQuery
                // Binding happens before the cursor exists, so the query runs with its arguments
                // in place.
                sq.bindTo(FrameworkSQLiteProgram(query))
                return SQLiteCursor(masterQuery, editTable, query)
            }
            else -> {
                // Only the Function4 type is checked by this cast; the parameter types are not.
                val f = delegate as Function4<SQLiteDatabase, SQLiteCursorDriver, String?, SQLiteQuery, Cursor>
                return f(db, masterQuery, editTable, query)
            }
        }
    }
}
