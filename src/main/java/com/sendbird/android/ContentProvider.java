/*
 * Wraps two SQLite handles fixed at construction: queries go through reader, and every write goes
 * through writer. The queries add no GROUP BY or HAVING. update skips rows whose change would
 * break a constraint, while upsert replaces the conflicting row.
 */
package com.sendbird.android;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class ContentProvider<T> {

    public final SQLiteDatabase writer;
    public final SQLiteDatabase reader;

    public ContentProvider(SQLiteDatabase writer, SQLiteDatabase reader) {
        this.writer = writer;
        this.reader = reader;
    }

    public SQLiteDatabase getReader() {
        return reader;
    }

    public SQLiteDatabase getWriter() {
        return writer;
    }

    public int delete(String table, String where, String[] whereArgs) {
        return writer.delete(table, where, whereArgs);
    }

    public Cursor query(String table, String[] cols, String where, String[] whereArgs, String orderBy) {
        // The two nulls are groupBy and having.
        return reader.query(table, cols, where, whereArgs, null, null, orderBy);
    }

    public Cursor query(String table, String[] cols, String where, String[] whereArgs, String orderBy, String limit) {
        return reader.query(table, cols, where, whereArgs, null, null, orderBy, limit);
    }

    public long insertOrThrow(String table, ContentValues values) {
        // Throws SQLException on failure instead of returning -1.
        return writer.insertOrThrow(table, null, values);
    }

    public int update(String table, ContentValues values, String where, String[] whereArgs) {
        // With CONFLICT_IGNORE, a row whose update would violate a constraint is left unchanged
        // and the call returns normally.
        return writer.updateWithOnConflict(table, values, where, whereArgs, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public long upsert(String table, ContentValues values) {
        // With CONFLICT_REPLACE, the conflicting row is deleted and the new one inserted. The call
        // returns the new row ID, or -1 on error.
        return writer.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

}
