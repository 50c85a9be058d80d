/*
 * Implements the Baidu token DAO with Room against the baidu_token table. The constructor prepares
 * one insertion adapter and two reusable update statements, and each write method runs its work
 * between beginTransaction, setTransactionSuccessful and endTransaction, so a throw skips the
 * success mark. Reads select at most one row with LIMIT 1, and both UPDATE statements have no
 * WHERE clause, so they change every row. get() reads synchronously, while getBaiduToken hands a
 * Callable to RxRoom to build a Flowable.
 */
package com.syvavia.ekosdk.internal.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvavia.ekosdk.internal.data.model.EkoBaiduToken;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

public final class EkoBaiduTokenDao_Impl
  extends EkoBaiduTokenDao
{
  private final RoomDatabase db;
  private final EntityInsertionAdapter<EkoBaiduToken> insertionAdapterOfEkoBaiduToken;
  private final SharedSQLiteStatement preparedStmtOfUpdateToken;
  private final SharedSQLiteStatement preparedStmtOfUpdate;
  
  public EkoBaiduTokenDao_Impl(RoomDatabase database)
  {
    this.db = database;
    this.insertionAdapterOfEkoBaiduToken = new EntityInsertionAdapter<EkoBaiduToken>(database)
    {
      public String createQuery()
      {
        // INSERT OR REPLACE replaces a row that conflicts on a unique constraint instead of
        // raising an error; bind() fills the five placeholders in this same column order.
        return "INSERT OR REPLACE INTO `baidu_token`(`id`,`token`,`userId`,`channelId`,`apiKey`) VALUES (?,?,?,?,?)";
      }
      
      public void bind(SupportSQLiteStatement statement, EkoBaiduToken token)
      {
        // SQLite parameter indices start at 1; a null field is bound through bindNull and stored
        // as SQL NULL.
        if (token.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, token.getId());
        }
        if (token.getToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, token.getToken());
        }
        if (token.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, token.getUserId());
        }
        if (token.getChannelId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, token.getChannelId());
        }
        if (token.getApiKey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, token.getApiKey());
        }
      }
    };
    this.preparedStmtOfUpdateToken = new SharedSQLiteStatement(database)
    {
      public String createQuery()
      {
        // No WHERE clause: the three values are written to every row of baidu_token, with
        // placeholders 1 to 3 bound in updateToken.
        return "UPDATE baidu_token set token = ?, userId = ?, channelId = ?";
      }
    };
    this.preparedStmtOfUpdate = new SharedSQLiteStatement(database)
    {
      public String createQuery()
      {
        // Also unfiltered, so the apiKey of every row is replaced.
        return "UPDATE baidu_token set apiKey = ?";
      }
    };
  }
  
  /**
   * Runs in its own transaction; when called from insertOrUpdate it nests inside the transaction
   * opened there.
   */
  final void insert(EkoBaiduToken token)
  {
    this.db.beginTransaction();
    try
    {
      this.insertionAdapterOfEkoBaiduToken.insert(token);
      // Marking success before endTransaction is what commits; if the adapter throws, this line is
      // skipped and endTransaction rolls the work back.
      this.db.setTransactionSuccessful();
      return;
    }
    finally
    {
      this.db.endTransaction();
    }
  }
  
  public final void insertOrUpdate(EkoBaiduToken token)
  {
    // The transaction spans the get() check and the insert or update that follows, so the read and
    // the write happen as one unit.
    this.db.beginTransaction();
    try
    {
      super.insertOrUpdate(token);
      this.db.setTransactionSuccessful();
      return;
    }
    finally
    {
      this.db.endTransaction();
    }
  }
  
  public final void updateToken(String token, String userId, String channelId)
  {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it is handed back even when binding or execution throws.
    SupportSQLiteStatement statement = this.preparedStmtOfUpdateToken.acquire();
    this.db.beginTransaction();
    try
    {
      if (token == null) {
        statement.bindNull(1);
      } else {
        statement.bindString(1, token);
      }
      if (userId == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, userId);
      }
      if (channelId == null) {
        statement.bindNull(3);
      } else {
        statement.bindString(3, channelId);
      }
      statement.Ι();
      this.db.setTransactionSuccessful();
      return;
    }
    finally
    {
      this.db.endTransaction();
      this.preparedStmtOfUpdateToken.release(statement);
    }
  }
  
  final void update(String apiKey)
  {
    SupportSQLiteStatement statement = this.preparedStmtOfUpdate.acquire();
    this.db.beginTransaction();
    try
    {
      // A null apiKey is stored as SQL NULL in every row.
      if (apiKey == null) {
        statement.bindNull(1);
      } else {
        statement.bindString(1, apiKey);
      }
      statement.Ι();
      this.db.setTransactionSuccessful();
      return;
    }
    finally
    {
      this.db.endTransaction();
      this.preparedStmtOfUpdate.release(statement);
    }
  }
  
  public final Flowable<EkoBaiduToken> getBaiduToken()
  {
    // The query is built once per getBaiduToken call and captured by the Callable, so each call()
    // runs the same SELECT again.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from baidu_token LIMIT 1", 0);
    return RxRoom.Ι(this.db, new String[] { "baidu_token" }, new Callable<EkoBaiduToken>()
    {
      protected void finalize()
      {
        query.Ι();
      }
      
      public EkoBaiduToken call()
        throws Exception
      {
        Cursor cursor = EkoBaiduTokenDao_Impl.this.db.query(query);
        try
        {
          int idIndex = cursor.getColumnIndexOrThrow("id");
          int tokenIndex = cursor.getColumnIndexOrThrow("token");
          int userIdIndex = cursor.getColumnIndexOrThrow("userId");
          int channelIdIndex = cursor.getColumnIndexOrThrow("channelId");
          int apiKeyIndex = cursor.getColumnIndexOrThrow("apiKey");
          EkoBaiduToken result;
          // An empty table makes call() return null instead of a token.
          if (cursor.moveToFirst())
          {
            // apiKey is read first because the EkoBaiduToken constructor takes it; the other
            // columns are set afterwards through setters.
            String apiKey = cursor.getString(apiKeyIndex);
            EkoBaiduToken token = new EkoBaiduToken(apiKey);
            String value = cursor.getString(idIndex);
            token.setId(value);
            value = cursor.getString(tokenIndex);
            token.setToken(value);
            value = cursor.getString(userIdIndex);
            token.setUserId(value);
            value = cursor.getString(channelIdIndex);
            token.setChannelId(value);
            result = token;
          }
          else
          {
            result = null;
          }
          return result;
        }
        finally
        {
          // Closing in finally frees the cursor even if a column read throws.
          cursor.close();
        }
      }
    });
  }
  
  /**
   * Synchronous read used by insertOrUpdate: returns the first row of baidu_token, or null when
   * the table is empty.
   */
  final EkoBaiduToken get()
  {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from baidu_token LIMIT 1", 0);
    Cursor cursor = this.db.query(query);
    try
    {
      // Columns are looked up by name, so getColumnIndexOrThrow throws IllegalArgumentException if
      // the table lacks one of them.
      int idIndex = cursor.getColumnIndexOrThrow("id");
      int tokenIndex = cursor.getColumnIndexOrThrow("token");
      int userIdIndex = cursor.getColumnIndexOrThrow("userId");
      int channelIdIndex = cursor.getColumnIndexOrThrow("channelId");
      int apiKeyIndex = cursor.getColumnIndexOrThrow("apiKey");
      EkoBaiduToken result;
      if (cursor.moveToFirst())
      {
        String apiKey = cursor.getString(apiKeyIndex);
        EkoBaiduToken token = new EkoBaiduToken(apiKey);
        String value = cursor.getString(idIndex);
        token.setId(value);
        value = cursor.getString(tokenIndex);
        token.setToken(value);
        value = cursor.getString(userIdIndex);
        token.setUserId(value);
        value = cursor.getString(channelIdIndex);
        token.setChannelId(value);
        result = token;
      }
      else
      {
        result = null;
      }
      return result;
    }
    finally
    {
      cursor.close();
      query.Ι();
    }
  }
}
