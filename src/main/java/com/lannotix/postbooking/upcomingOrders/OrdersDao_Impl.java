/*
 * Builds Room data access for the orderbookings table, with every adapter and statement tied to
 * one RoomDatabase. The constructor creates an insert-or-replace adapter and an update adapter,
 * each of which flattens an OrderBooking into eleven columns, plus several fixed SQL statements.
 * Nested values are spread into columns: customer and data become text through their converters,
 * and the metadata's booking path and the provider's agent and name fill their own columns.
 * clearOrderBookingsTableData runs the stored delete-all statement inside a transaction and hands
 * the statement back for reuse.
 */
package com.lannotix.postbooking.upcomingOrders;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannotix.postbooking.mmb.data.flightota.OrderBooking;
import com.lannotix.postbooking.mmb.data.flightota.OrderBookingDataConverter;
import com.lannotix.postbooking.mmb.data.flightota.OrderCustomerConverter;
import com.lannotix.postbooking.mmb.data.flightota.OrderMetadata;
import com.lannotix.postbooking.mmb.data.flightota.Provider;

import java.util.Collections;
import java.util.List;

public final class OrdersDao_Impl implements OrdersDao {
  /**
   * Every adapter and statement below is bound to this database, and clearOrderBookingsTableData
   * opens its transaction on it.
   */
  public final RoomDatabase __db;

  public final SharedSQLiteStatement __preparedStmtOfClearOrderBookingsTableData;

  /**
   * The two converters are created once per DAO and shared by both bind methods.
   */
  public final OrderCustomerConverter __orderCustomerConverter = new OrderCustomerConverter();

  public final OrderBookingDataConverter __orderBookingDataConverter = new OrderBookingDataConverter();

  public OrdersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<OrderBooking>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key replaces the old row
        // instead of failing the insert; the eleven placeholders follow the column list in order.
        return "INSERT OR REPLACE INTO `orderbookings` (`customer`,`data`,`refId`,`type`,`isUpcomingOrder`,`status`,`paymentStatus`,`bookingId`,`bookingPath`,`provider_agent`,`provider_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final OrderBooking value) {
        final String _tmp;
        // The converter's text is bound as is, and a null result becomes SQL NULL.
        _tmp = __orderCustomerConverter.toString(value.getCustomer());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __orderBookingDataConverter.toString(value.getData());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        if (value.getRefId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefId());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        // The nullable Boolean keeps three states: true is stored as 1, false as 0, and null stays
        // NULL.
        final Integer _tmp_2;
        if (value.isUpcomingOrder() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isUpcomingOrder() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getPaymentStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaymentStatus());
        }
        if (value.getBookingId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBookingId());
        }
        // Metadata and provider are both optional, so each missing level binds NULL to all of its
        // columns: no metadata nulls parameters 9 to 11 and no provider nulls 10 and 11, which
        // keeps every placeholder bound.
        final OrderMetadata _tmpMetadata = value.getMetadata();
        if (_tmpMetadata != null) {
          if (_tmpMetadata.getBookingPath() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpMetadata.getBookingPath());
          }
          final Provider _tmpProvider = _tmpMetadata.getProvider();
          if (_tmpProvider != null) {
            if (_tmpProvider.getAgent() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _tmpProvider.getAgent());
            }
            if (_tmpProvider.getName() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpProvider.getName());
            }
          } else {
            stmt.bindNull(10);
            stmt.bindNull(11);
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<OrderBooking>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched on bookingId and type, bound again as parameters 12 and 13 from the
        // same getters as parameters 8 and 4. Because NULL never equals anything in SQL, a booking
        // with a null bookingId or type updates no row. OR ABORT rolls back this statement on a
        // constraint clash.
        return "UPDATE OR ABORT `orderbookings` SET `customer` = ?,`data` = ?,`refId` = ?,`type` = ?,`isUpcomingOrder` = ?,`status` = ?,`paymentStatus` = ?,`bookingId` = ?,`bookingPath` = ?,`provider_agent` = ?,`provider_name` = ? WHERE `bookingId` = ? AND `type` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final OrderBooking value) {
        final String _tmp;
        _tmp = __orderCustomerConverter.toString(value.getCustomer());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __orderBookingDataConverter.toString(value.getData());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        if (value.getRefId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefId());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        final Integer _tmp_2;
        if (value.isUpcomingOrder() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isUpcomingOrder() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getPaymentStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaymentStatus());
        }
        if (value.getBookingId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBookingId());
        }
        final OrderMetadata _tmpMetadata = value.getMetadata();
        if (_tmpMetadata != null) {
          if (_tmpMetadata.getBookingPath() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpMetadata.getBookingPath());
          }
          final Provider _tmpProvider = _tmpMetadata.getProvider();
          if (_tmpProvider != null) {
            if (_tmpProvider.getAgent() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _tmpProvider.getAgent());
            }
            if (_tmpProvider.getName() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpProvider.getName());
            }
          } else {
            stmt.bindNull(10);
            stmt.bindNull(11);
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // These two binds feed the WHERE clause, while the SET part above already wrote the same
        // values.
        if (value.getBookingId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBookingId());
        }
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes only rows stored as upcoming (1), so rows holding 0 or NULL remain.
        final String _query = "DELETE FROM orderbookings WHERE isUpcomingOrder =1";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears the upcoming flag on every row, turning both 1 and NULL into 0.
        final String _query = "UPDATE orderbookings SET isUpcomingOrder = 0";
        return _query;
      }
    };
    // Kept in a field because clearOrderBookingsTableData acquires and releases it on each call.
    this.__preparedStmtOfClearOrderBookingsTableData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM orderbookings";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The type must be bound as parameter 1 before each run.
        final String _query = "DELETE FROM orderbookings WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public void clearOrderBookingsTableData() {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and the outer finally returns it even when
    // the delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOrderBookingsTableData.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // The transaction is marked successful only after the delete returns; if the delete
        // throws, endTransaction rolls it back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearOrderBookingsTableData.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
