/*
 * Stores and counts UserLocation rows in the Room table userLocation. The places and
 * shippingAddresses values are written as strings through two type converters held as fields. The
 * constructor prepares an insert adapter and a shared delete statement on the same RoomDatabase.
 * Each public write runs inside a database transaction, so an exception rolls the write back.
 * cleanThenSave runs the interface's DefaultImpls.cleanThenSave inside one outer transaction, so
 * whatever steps that performs commit or roll back together.
 */
package com.lannotix.sso.userLocation;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserLocationDAO_Impl implements UserLocationDAO {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserLocation> __insertionAdapterOfUserLocation;

  public final PlacesTypeConverter __placesTypeConverter = new PlacesTypeConverter();

  public final ShippingAddressTypeConverter __shippingAddressTypeConverter = new ShippingAddressTypeConverter();

  public final SharedSQLiteStatement __preparedStmtOfClearUserLocationData;

  public UserLocationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserLocation = new EntityInsertionAdapter<UserLocation>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that conflicts on a key. nullif(?, 0) writes NULL
        // when the id is 0, so an id of 0 acts as "no id yet", while an id such as 5 is written as
        // given.
        return "INSERT OR REPLACE INTO `userLocation` (`places`,`shippingAddresses`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserLocation value) {
        final String _tmp;
        // A null converter result is bound as SQL NULL rather than passed to bindString.
        _tmp = __placesTypeConverter.toString(value.getPlaces());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __shippingAddressTypeConverter.toString(value.getShippingAddresses());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // Parameter indexes 1 to 3 follow the column order in createQuery, so the id always goes
        // in the third slot.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfClearUserLocationData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userLocation";
        return _query;
      }
    };
  }

  @Override
  public void insertLocationData(final UserLocation userLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserLocation.insert(userLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanThenSave(final UserLocation userLocation) {
    __db.beginTransaction();
    try {
      UserLocationDAO.DefaultImpls.cleanThenSave(this, userLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearUserLocationData() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally.
    // As a result it is returned to Room only after endTransaction, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserLocationData.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearUserLocationData.release(_stmt);
    }
  }

  @Override
  public int getEntriesCount() {
    final String _sql = "SELECT COUNT(*) FROM userLocation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An empty cursor yields 0, so the method returns a count in every case rather than failing
      // on a missing row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and the pooled RoomSQLiteQuery are both released even if reading the count
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No converters have to be supplied from outside, because both converters are created directly
  // as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
