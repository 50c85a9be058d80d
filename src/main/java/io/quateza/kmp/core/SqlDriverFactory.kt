/*
 * Adapts SQLDelight to Android's SQLiteOpenHelper. A factory subclass supplies a blocking schema,
 * and createDriver wraps it in AndroidSqlDriver, whose helper runs the schema's create or migrate
 * through a DatabaseDriver bound to the database being opened. Each statement first collects its
 * values into an array through ArgsStatement, then binds them to the SQLite program, and rows are
 * read through AndroidCursor. Transactions nest per thread through a ThreadLocal, and listeners
 * are kept per query key under a lock.
 */
package io.quateza.kmp.core

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteProgram
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema

/**
 * Opens a client's SQLDelight database in the app's SQLite: [getSchema] creates it and migrates
 * it between versions. A null context means the application context that CoreClient holds.
 */
abstract class SqlDriverFactory(
    private val context: Context?,
    private val databaseName: String,
    private val schema: SqlSchema<*>,
) {
    init {
        // A client built with a context hands it to the clients' shared settings too.
        if (context != null) CoreClient.context = context.applicationContext ?: context
    }

    /**
     * The schema createDriver opens; returning null makes createDriver throw
     * IllegalStateException.
     */
    abstract fun getSchema(): SqlSchema<QueryResult.Value<Unit>>?

    fun createDriver(): SqlDriver {
        val sync = getSchema() ?: error("No schema for $databaseName")
        // Without a context of its own, the driver uses the one CoreClient holds, which must
        // already be set.
        return AndroidSqlDriver(context ?: CoreClient.context, databaseName, sync)
    }
}

/** A schema whose migration drops every table and creates the current one afresh. */
fun SqlSchema<QueryResult.AsyncValue<Unit>>.destructiveMigrationSynchronous(): SqlSchema<QueryResult.Value<Unit>> {
    val async = this
    return object : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long get() = async.version

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // runBlocking holds the calling thread, here the open helper's, until the asynchronous
            // create has finished.
            kotlinx.coroutines.runBlocking { async.create(driver).await() }
            return QueryResult.Unit
        }

        override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion): QueryResult.Value<Unit> {
            // Lists the user tables only, leaving SQLite's own sqlite_ tables and Android's
            // android_metadata in place.
            val tables = driver.executeQuery(null, "SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'", { cursor ->
                val names = mutableListOf<String>()
                while (cursor.next().value) names += cursor.getString(0)!!
                QueryResult.Value(names)
            }, 0).value
            // Each name is quoted so that it is dropped as written; every row is lost, and create
            // then builds the current version, whatever oldVersion and newVersion were.
            tables.forEach { driver.execute(null, "DROP TABLE IF EXISTS \"$it\"", 0) }
            return create(driver)
        }
    }
}

private class AndroidSqlDriver(
    context: Context,
    name: String,
    private val schema: SqlSchema<QueryResult.Value<Unit>>,
) : SqlDriver {

    /**
     * The helper's version is the schema's, so a file at an older version runs onUpgrade when the
     * database is first opened.
     */
    private val helper = object : SQLiteOpenHelper(context, name, null, schema.version.toInt()) {
        override fun onCreate(db: SQLiteDatabase) {
            // The schema runs on the db handed in, because calling helper.writableDatabase again
            // from inside onCreate or onUpgrade would open the database recursively.
            schema.create(DatabaseDriver(db))
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            schema.migrate(DatabaseDriver(db), oldVersion.toLong(), newVersion.toLong())
        }
    }

    /**
     * Read on each use; the first read opens the file and runs onCreate or onUpgrade.
     */
    private val database: SQLiteDatabase get() = helper.writableDatabase
    /**
     * Maps a query key to its listeners in insertion order; every access holds
     * synchronized(listeners).
     */
    private val listeners = linkedMapOf<String, MutableSet<Query.Listener>>()
    /**
     * The innermost open transaction of each thread, so nested newTransaction calls on one thread
     * chain through enclosingTransaction.
     */
    private val transactions = ThreadLocal<Transacter.Transaction?>()

    /** The driver that a schema runs on while the helper creates or upgrades the database. */
    private inner class DatabaseDriver(val db: SQLiteDatabase) : SqlDriver by this {
        // Only queries and statements run on db; transactions and listeners go through the
        // delegation to the outer driver.
        override fun <R> executeQuery(identifier: Int?, sql: String, mapper: (SqlCursor) -> QueryResult<R>, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)?): QueryResult<R> =
            query(db, sql, mapper, parameters, binders)

        override fun execute(identifier: Int?, sql: String, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)?): QueryResult<Long> =
            update(db, sql, parameters, binders)
    }

    override fun <R> executeQuery(identifier: Int?, sql: String, mapper: (SqlCursor) -> QueryResult<R>, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)?): QueryResult<R> =
        query(database, sql, mapper, parameters, binders)

    override fun execute(identifier: Int?, sql: String, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)?): QueryResult<Long> =
        update(database, sql, parameters, binders)

    /**
     * Binders fill args from index 0, while SQLite counts parameters from 1: a binder setting
     * index 0 to 5L binds ?1 = 5.
     */
    private fun <R> query(db: SQLiteDatabase, sql: String, mapper: (SqlCursor) -> QueryResult<R>, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)?): QueryResult<R> {
        val args = arrayOfNulls<Any?>(parameters)
        binders?.invoke(ArgsStatement(args))
        // The factory binds the values onto the compiled query before the cursor exists, which is
        // why selectionArgs is null.
        val cursor = db.rawQueryWithFactory({ _, masterQuery, editTable, query ->
            args.forEachIndexed { i, v -> query.bindValue(i + 1, v) }
            android.database.sqlite.SQLiteCursor(masterQuery, editTable, query)
        }, sql, null, "")
        // The mapper runs while the cursor is open, and use closes it afterwards, so the mapper
        // must read every row it needs.
        return cursor.use { QueryResult.Value(mapper(AndroidCursor(it)).value) }
    }

    private fun update(db: SQLiteDatabase, sql: String, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)?): QueryResult<Long> {
        val args = arrayOfNulls<Any?>(parameters)
        binders?.invoke(ArgsStatement(args))
        // A statement is compiled for each call and closed by use; executeUpdateDelete gives the
        // rows changed, e.g. 3 for an UPDATE that matched 3 rows.
        return db.compileStatement(sql).use { statement ->
            args.forEachIndexed { i, v -> statement.bindValue(i + 1, v) }
            QueryResult.Value(statement.executeUpdateDelete().toLong())
        }
    }

    /**
     * The thread's current transaction is saved as the enclosing one before this one begins, and
     * endTransaction puts it back.
     */
    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        val enclosing = transactions.get()
        database.beginTransaction()
        val transaction = object : Transacter.Transaction() {
            override val enclosingTransaction: Transacter.Transaction? = enclosing
            override fun endTransaction(successful: Boolean): QueryResult<Unit> {
                // Without setTransactionSuccessful, endTransaction rolls back, and a failed inner
                // transaction makes the outer one roll back too.
                if (successful) database.setTransactionSuccessful()
                database.endTransaction()
                transactions.set(enclosing)
                return QueryResult.Unit
            }
        }
        transactions.set(transaction)
        return QueryResult.Value(transaction)
    }

    override fun currentTransaction(): Transacter.Transaction? = transactions.get()

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
        // A listener given two keys is stored in the set of each.
        synchronized(listeners) { queryKeys.forEach { listeners.getOrPut(it) { linkedSetOf() }.add(listener) } }
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) { queryKeys.forEach { listeners[it]?.remove(listener) } }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        // Listeners are gathered into a set under the lock, so one registered under several of the
        // keys is called once, and the calls run outside the lock.
        val toNotify = synchronized(listeners) { queryKeys.flatMap { listeners[it].orEmpty() }.toSet() }
        toNotify.forEach { it.queryResultsChanged() }
    }

    override fun close() = helper.close()
}

/**
 * Binds only the types ArgsStatement stores; any other value throws IllegalStateException.
 */
private fun SQLiteProgram.bindValue(index: Int, value: Any?) {
    when (value) {
        null -> bindNull(index)
        is Long -> bindLong(index, value)
        is Double -> bindDouble(index, value)
        is String -> bindString(index, value)
        is ByteArray -> bindBlob(index, value)
        else -> error("Cannot bind $value")
    }
}

private class ArgsStatement(private val args: Array<Any?>) : SqlPreparedStatement {
    override fun bindBytes(index: Int, bytes: ByteArray?) { args[index] = bytes }
    override fun bindLong(index: Int, long: Long?) { args[index] = long }
    override fun bindDouble(index: Int, double: Double?) { args[index] = double }
    override fun bindString(index: Int, string: String?) { args[index] = string }
    /**
     * Booleans are stored as 1L or 0L, and null stays null.
     */
    override fun bindBoolean(index: Int, boolean: Boolean?) { args[index] = boolean?.let { if (it) 1L else 0L } }
}

/**
 * Each getter checks isNull first, so SQL NULL comes back as null rather than a default value.
 */
private class AndroidCursor(private val cursor: Cursor) : SqlCursor {
    override fun next(): QueryResult<Boolean> = QueryResult.Value(cursor.moveToNext())
    override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
    override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)
    override fun getBytes(index: Int): ByteArray? = if (cursor.isNull(index)) null else cursor.getBlob(index)
    override fun getDouble(index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)
    /**
     * Matches bindBoolean: only 1 reads as true, and any other non-null number reads as false.
     */
    override fun getBoolean(index: Int): Boolean? = if (cursor.isNull(index)) null else cursor.getLong(index) == 1L
}
