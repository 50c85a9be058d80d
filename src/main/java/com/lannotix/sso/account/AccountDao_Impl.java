/*
 * Stores and reads account records in one Room table. Each Account has fifteen columns: ssoId is
 * stored as plain text, and each of the other fourteen fields is turned into one text column by
 * its own converter. A whole Account is written with an insert-or-replace, then read back by
 * ssoId, either once through a suspending call or as LiveData that re-queries when the table
 * changes. Six update methods each rewrite one column for one ssoId through a reusable prepared
 * statement from the sibling statement classes, and one method empties the table. Every write runs
 * inside an explicit transaction on Room's coroutine executor.
 */
package com.lannotix.sso.account;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannotix.sso.account.models.Account;
import com.lannotix.sso.account.models.Address;
import com.lannotix.sso.account.models.BriraZo;
import com.lannotix.sso.account.models.BoardingPass;
import com.lannotix.sso.account.models.ContactInformation;
import com.lannotix.sso.account.models.Credit;
import com.lannotix.sso.account.models.CreditAccountBalanceResponse;
import com.lannotix.sso.account.models.FamilyFriends;
import com.lannotix.sso.account.models.LifeProfile;
import com.lannotix.sso.account.models.Sticker;
import com.lannotix.sso.account.models.SolleBex;
import com.lannotix.sso.account.models.UserInfo;
import com.lannotix.sso.menu.dao.model.menu.Menus;
import com.lannotix.sso.remote.rewards.models.MemberProfileResponse;
import com.lannotix.sso.remote.rewards.models.RewardsGoalTrackerResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements AccountDao against the account table. All of its queries, the insert adapter and the
 * shared statements run against the one RoomDatabase passed to the constructor.
 */
@SuppressWarnings("unchecked")
public final class AccountDao_Impl implements AccountDao {
  /**
   * The database that every method in this class runs its queries, transactions and invalidation
   * tracking on.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the insert-or-replace for a whole Account. It reuses one compiled statement
   * across calls to save.
   */
  public final EntityInsertionAdapter __insertionAdapterOfAccount;

  /**
   * The fourteen converter fields below each turn one column's object to and from the String
   * stored in that column. The same instance serves writes in bind and the update methods, and
   * reads in get and liveData, so a value must round-trip through the same converter.
   */
  public final UserInfoTypeConverter __userInfoTypeConverter = new UserInfoTypeConverter();

  public final SolleBexTypeConverter __solleBexTypeConverter = new SolleBexTypeConverter();

  public final FamilyFriendTypeConverter __familyFriendTypeConverter = new FamilyFriendTypeConverter();

  public final AddressTypeConverter __addressTypeConverter = new AddressTypeConverter();

  public final BriraZoTypeConverter __briraZoTypeConverter = new BriraZoTypeConverter();

  public final BoardingPassTypeConverter __boardingPassTypeConverter = new BoardingPassTypeConverter();

  public final ContactInformationTypeConverter __contactInformationTypeConverter = new ContactInformationTypeConverter();

  public final CreditTypeConverter __creditTypeConverter = new CreditTypeConverter();

  public final CreditAccountBalanceTypeConverter __creditAccountBalanceTypeConverter = new CreditAccountBalanceTypeConverter();

  public final LifeProfileTypeConverter __lifeProfileTypeConverter = new LifeProfileTypeConverter();

  public final AccountMenuTypeConverter __accountMenuTypeConverter = new AccountMenuTypeConverter();

  public final StickerTypeConverter __stickerTypeConverter = new StickerTypeConverter();

  public final MemberProfileConverter __memberProfileConverter = new MemberProfileConverter();

  public final RewardsGoalTrackerConverter __rewardsGoalTrackerConverter = new RewardsGoalTrackerConverter();

  /**
   * Each shared statement holds one compiled UPDATE or DELETE that is reused across calls. A
   * caller must acquire it before binding and release it afterwards so the next caller can reuse
   * it.
   */
  public final SharedSQLiteStatement __updateLifeProfileStatement;

  public final SharedSQLiteStatement __updateMemberTierStatement;

  public final SharedSQLiteStatement __updateRewardsGoalPointsStatement;

  public final SharedSQLiteStatement __updateMenuStatement;

  public final SharedSQLiteStatement __updateCreditBalanceStatement;

  public final SharedSQLiteStatement __updateRecentStickersStatement;

  public final SharedSQLiteStatement __deleteAllStatement;

  /**
   * Wires the insert adapter and the seven shared statements to the given database. The converter
   * fields are already built by their initializers before this body runs, so bind can use them.
   */
  public AccountDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The fifteen placeholders map by position to the column list. For example, index 10 is
        // creditBalance and index 15 is rewardsGoalPoints, so bind must use exactly these indices
        // in this order. OR REPLACE means a row that clashes on a key is removed and this one
        // inserted, rather than the insert failing.
        return "INSERT OR REPLACE INTO `account` (`ssoId`,`info`,`solleBex`,`familyFriends`,`addresses`,`bigPays`,`boardingPasses`,`contactInformation`,`credits`,`creditBalance`,`lifeProfile`,`menu`,`recentStickers`,`memberTier`,`rewardsGoalPoints`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Account value) {
        // A null ssoId is bound as SQL NULL rather than passed to bindString.
        if (value.getSsoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsoId());
        }
        final String _tmp;
        // Each remaining field follows the same pattern: the converter produces a String, and a
        // null result is bound as NULL so the column stores no text for that field.
        _tmp = __userInfoTypeConverter.toString(value.getInfo());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __solleBexTypeConverter.toString(value.getSolleBex());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __familyFriendTypeConverter.toString(value.getFamilyFriends());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __addressTypeConverter.toString(value.getAddresses());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        // The bigPays column is filled from getBigPays through the BriraZo converter; get and
        // liveData read it back with the same converter.
        _tmp_4 = __briraZoTypeConverter.toString(value.getBigPays());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __boardingPassTypeConverter.toString(value.getBoardingPasses());
        if (_tmp_5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __contactInformationTypeConverter.toString(value.getContactInformation());
        if (_tmp_6 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __creditTypeConverter.toString(value.getCredits());
        if (_tmp_7 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __creditAccountBalanceTypeConverter.toString(value.getCreditBalance());
        if (_tmp_8 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __lifeProfileTypeConverter.toString(value.getLifeProfile());
        if (_tmp_9 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __accountMenuTypeConverter.toString(value.getMenu());
        if (_tmp_10 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = __stickerTypeConverter.toString(value.getRecentStickers());
        if (_tmp_11 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = __memberProfileConverter.toString(value.getMemberTier());
        if (_tmp_12 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_12);
        }
        final String _tmp_13;
        _tmp_13 = __rewardsGoalTrackerConverter.toString(value.getRewardsGoalPoints());
        if (_tmp_13 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_13);
        }
      }
    };
    // One instance of each statement class is created per DAO and then shared by every call to the
    // matching method.
    this.__updateLifeProfileStatement = new UpdateLifeProfileStatement(__db);
    this.__updateMemberTierStatement = new UpdateMemberTierStatement(__db);
    this.__updateRewardsGoalPointsStatement = new UpdateRewardsGoalPointsStatement(__db);
    this.__updateMenuStatement = new UpdateMenuStatement(__db);
    this.__updateCreditBalanceStatement = new UpdateCreditBalanceStatement(__db);
    this.__updateRecentStickersStatement = new UpdateRecentStickersStatement(__db);
    this.__deleteAllStatement = new DeleteAllStatement(__db);
  }

  /**
   * Writes the whole Account, replacing any clashing row. It suspends until the insert has run on
   * Room's transaction executor, which is the reason for the true flag.
   */
  @Override
  public Object save(final Account account, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the insert all-or-nothing. If insert throws,
        // setTransactionSuccessful is skipped, and endTransaction in the finally block then rolls
        // the change back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAccount.insert(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Rewrites only the lifeProfile column of the row with this ssoId and leaves the other fourteen
   * columns as they were.
   */
  @Override
  public Object saveLife(final LifeProfile lifeProfile, final String ssoId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Borrows the shared compiled UPDATE; the finally block below hands it back.
        final SupportSQLiteStatement _stmt = __updateLifeProfileStatement.acquire();
        final String _tmp;
        _tmp = __lifeProfileTypeConverter.toString(lifeProfile);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        // Binding NULL makes the WHERE clause "ssoId = NULL", which is never true in SQL, so a
        // null ssoId updates zero rows without raising an error.
        if (ssoId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, ssoId);
        }
        // The outer try releases the statement whether the update commits or throws. The inner try
        // ends the transaction, committing only if setTransactionSuccessful was reached.
        try {
          __db.beginTransaction();
          try {
            // The returned row count is ignored. An ssoId with no stored row changes nothing, and
            // the call still returns normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing lets the next acquire reuse this compiled statement instead of preparing a
          // new one.
          __updateLifeProfileStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Rewrites only the memberTier column for this ssoId, in the same acquire, bind, transaction and
   * release order as saveLife.
   */
  @Override
  public Object saveMemberTier(final MemberProfileResponse memberTier, final String ssoId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateMemberTierStatement.acquire();
        final String _tmp;
        _tmp = __memberProfileConverter.toString(memberTier);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        if (ssoId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, ssoId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __updateMemberTierStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Rewrites only the rewardsGoalPoints column for this ssoId. It follows the same steps as
   * saveLife, so an ssoId with no row updates nothing.
   */
  @Override
  public Object saveRewardsGoalPoints(final RewardsGoalTrackerResponse rewardsGoalPoints,
      final String ssoId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateRewardsGoalPointsStatement.acquire();
        final String _tmp;
        _tmp = __rewardsGoalTrackerConverter.toString(rewardsGoalPoints);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        if (ssoId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, ssoId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __updateRewardsGoalPointsStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Rewrites only the menu column for this ssoId, converting the Menus through the same converter
   * that get uses to read it.
   */
  @Override
  public Object saveMenu(final Menus menu, final String ssoId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateMenuStatement.acquire();
        final String _tmp;
        _tmp = __accountMenuTypeConverter.toString(menu);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        if (ssoId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, ssoId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __updateMenuStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Replaces the stored recentStickers list for this ssoId with the given list, converted to a
   * single String; it does not append to what is stored.
   */
  @Override
  public Object saveRecentStickers(final List<Sticker> stickers, final String ssoId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateRecentStickersStatement.acquire();
        final String _tmp;
        _tmp = __stickerTypeConverter.toString(stickers);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        if (ssoId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, ssoId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __updateRecentStickersStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Rewrites only the creditBalance column for this ssoId, following the same steps as the other
   * single-column updates.
   */
  @Override
  public Object saveCredit(final CreditAccountBalanceResponse creditBalance, final String ssoId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateCreditBalanceStatement.acquire();
        final String _tmp;
        _tmp = __creditAccountBalanceTypeConverter.toString(creditBalance);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        if (ssoId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, ssoId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __updateCreditBalanceStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes every row in the account table, whatever its ssoId, inside one transaction, so the
   * table is either emptied in full or left unchanged.
   */
  @Override
  public Object clearDeleteData(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The DELETE has no placeholders, so nothing is bound before running it.
        final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reads the Account for this ssoId once. It suspends until the query finishes and yields null
   * when no row matches, including when ssoId is null.
   */
  @Override
  public Object get(final String ssoId, final Continuation<? super Account> continuation) {
    final String _sql = "SELECT * FROM account WHERE ssoId = ?";
    // Borrows a pooled query with room for one argument; it is released in the finally block after
    // the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ssoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssoId);
    }
    // The cancellation signal is handed to CoroutinesRoom.execute so that cancelling the calling
    // coroutine can cancel the read. The false flag runs it as a plain read, not on the
    // transaction executor.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Account>() {
      @Override
      public Account call() throws Exception {
        // The query runs inside call(), off the caller's thread, rather than when get is invoked.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so they follow the table's actual column
          // order. A missing column makes getColumnIndexOrThrow throw instead of reading the wrong
          // field.
          final int _cursorIndexOfSsoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoId");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfSolleBex = CursorUtil.getColumnIndexOrThrow(_cursor, "solleBex");
          final int _cursorIndexOfFamilyFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "familyFriends");
          final int _cursorIndexOfAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "addresses");
          final int _cursorIndexOfBigPays = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPays");
          final int _cursorIndexOfBoardingPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingPasses");
          final int _cursorIndexOfContactInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "contactInformation");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfCreditBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "creditBalance");
          final int _cursorIndexOfLifeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeProfile");
          final int _cursorIndexOfMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "menu");
          final int _cursorIndexOfRecentStickers = CursorUtil.getColumnIndexOrThrow(_cursor, "recentStickers");
          final int _cursorIndexOfMemberTier = CursorUtil.getColumnIndexOrThrow(_cursor, "memberTier");
          final int _cursorIndexOfRewardsGoalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardsGoalPoints");
          final Account _result;
          // Only the first row is read. If the cursor is empty, the result is null and no
          // converter is called.
          if(_cursor.moveToFirst()) {
            final String _tmpSsoId;
            if (_cursor.isNull(_cursorIndexOfSsoId)) {
              _tmpSsoId = null;
            } else {
              _tmpSsoId = _cursor.getString(_cursorIndexOfSsoId);
            }
            final UserInfo _tmpInfo;
            final String _tmp;
            // A NULL column is passed to the converter as a null String, so how an absent field
            // comes back depends on each converter's fromString.
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInfo);
            }
            _tmpInfo = __userInfoTypeConverter.fromString(_tmp);
            final SolleBex _tmpSolleBex;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSolleBex)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSolleBex);
            }
            _tmpSolleBex = __solleBexTypeConverter.fromString(_tmp_1);
            final List<FamilyFriends> _tmpFamilyFriends;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFamilyFriends)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFamilyFriends);
            }
            _tmpFamilyFriends = __familyFriendTypeConverter.fromString(_tmp_2);
            final List<Address> _tmpAddresses;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAddresses)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAddresses);
            }
            _tmpAddresses = __addressTypeConverter.fromString(_tmp_3);
            final List<BriraZo> _tmpBigPays;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBigPays)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfBigPays);
            }
            _tmpBigPays = __briraZoTypeConverter.fromString(_tmp_4);
            final List<BoardingPass> _tmpBoardingPasses;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBoardingPasses)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfBoardingPasses);
            }
            _tmpBoardingPasses = __boardingPassTypeConverter.fromString(_tmp_5);
            final ContactInformation _tmpContactInformation;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfContactInformation)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfContactInformation);
            }
            _tmpContactInformation = __contactInformationTypeConverter.fromString(_tmp_6);
            final List<Credit> _tmpCredits;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCredits)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCredits);
            }
            _tmpCredits = __creditTypeConverter.fromString(_tmp_7);
            final CreditAccountBalanceResponse _tmpCreditBalance;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCreditBalance)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCreditBalance);
            }
            _tmpCreditBalance = __creditAccountBalanceTypeConverter.fromString(_tmp_8);
            final LifeProfile _tmpLifeProfile;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfLifeProfile)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfLifeProfile);
            }
            _tmpLifeProfile = __lifeProfileTypeConverter.fromString(_tmp_9);
            final Menus _tmpMenu;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfMenu)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfMenu);
            }
            _tmpMenu = __accountMenuTypeConverter.fromString(_tmp_10);
            final List<Sticker> _tmpRecentStickers;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfRecentStickers)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfRecentStickers);
            }
            _tmpRecentStickers = __stickerTypeConverter.fromString(_tmp_11);
            final MemberProfileResponse _tmpMemberTier;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfMemberTier)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfMemberTier);
            }
            _tmpMemberTier = __memberProfileConverter.fromString(_tmp_12);
            final RewardsGoalTrackerResponse _tmpRewardsGoalPoints;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfRewardsGoalPoints)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfRewardsGoalPoints);
            }
            _tmpRewardsGoalPoints = __rewardsGoalTrackerConverter.fromString(_tmp_13);
            // The arguments follow the same fifteen-column order used by the insert, so every
            // stored column feeds the matching constructor parameter.
            _result = new Account(_tmpSsoId,_tmpInfo,_tmpSolleBex,_tmpFamilyFriends,_tmpAddresses,_tmpBigPays,_tmpBoardingPasses,_tmpContactInformation,_tmpCredits,_tmpCreditBalance,_tmpLifeProfile,_tmpMenu,_tmpRecentStickers,_tmpMemberTier,_tmpRewardsGoalPoints);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, on both the normal and the
          // throwing path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns LiveData for this ssoId that re-runs the query whenever the account table changes
   * while it is observed, and emits null when no row matches.
   */
  @Override
  public LiveData<Account> liveData(final String ssoId) {
    final String _sql = "SELECT * FROM account WHERE ssoId = ?";
    // The argument is bound once here, so every later re-query reuses this same statement and
    // ssoId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ssoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssoId);
    }
    // Any write to the account table, including save, the updates and clearDeleteData, invalidates
    // this LiveData and makes it call the callable again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"account"}, false, new Callable<Account>() {
      @Override
      public Account call() throws Exception {
        // Each run opens a fresh cursor and builds a new Account the same way get does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSsoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoId");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfSolleBex = CursorUtil.getColumnIndexOrThrow(_cursor, "solleBex");
          final int _cursorIndexOfFamilyFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "familyFriends");
          final int _cursorIndexOfAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "addresses");
          final int _cursorIndexOfBigPays = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPays");
          final int _cursorIndexOfBoardingPasses = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingPasses");
          final int _cursorIndexOfContactInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "contactInformation");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfCreditBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "creditBalance");
          final int _cursorIndexOfLifeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeProfile");
          final int _cursorIndexOfMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "menu");
          final int _cursorIndexOfRecentStickers = CursorUtil.getColumnIndexOrThrow(_cursor, "recentStickers");
          final int _cursorIndexOfMemberTier = CursorUtil.getColumnIndexOrThrow(_cursor, "memberTier");
          final int _cursorIndexOfRewardsGoalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardsGoalPoints");
          final Account _result;
          if(_cursor.moveToFirst()) {
            final String _tmpSsoId;
            if (_cursor.isNull(_cursorIndexOfSsoId)) {
              _tmpSsoId = null;
            } else {
              _tmpSsoId = _cursor.getString(_cursorIndexOfSsoId);
            }
            final UserInfo _tmpInfo;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInfo);
            }
            _tmpInfo = __userInfoTypeConverter.fromString(_tmp);
            final SolleBex _tmpSolleBex;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSolleBex)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSolleBex);
            }
            _tmpSolleBex = __solleBexTypeConverter.fromString(_tmp_1);
            final List<FamilyFriends> _tmpFamilyFriends;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFamilyFriends)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFamilyFriends);
            }
            _tmpFamilyFriends = __familyFriendTypeConverter.fromString(_tmp_2);
            final List<Address> _tmpAddresses;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAddresses)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAddresses);
            }
            _tmpAddresses = __addressTypeConverter.fromString(_tmp_3);
            final List<BriraZo> _tmpBigPays;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBigPays)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfBigPays);
            }
            _tmpBigPays = __briraZoTypeConverter.fromString(_tmp_4);
            final List<BoardingPass> _tmpBoardingPasses;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBoardingPasses)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfBoardingPasses);
            }
            _tmpBoardingPasses = __boardingPassTypeConverter.fromString(_tmp_5);
            final ContactInformation _tmpContactInformation;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfContactInformation)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfContactInformation);
            }
            _tmpContactInformation = __contactInformationTypeConverter.fromString(_tmp_6);
            final List<Credit> _tmpCredits;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCredits)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCredits);
            }
            _tmpCredits = __creditTypeConverter.fromString(_tmp_7);
            final CreditAccountBalanceResponse _tmpCreditBalance;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCreditBalance)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCreditBalance);
            }
            _tmpCreditBalance = __creditAccountBalanceTypeConverter.fromString(_tmp_8);
            final LifeProfile _tmpLifeProfile;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfLifeProfile)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfLifeProfile);
            }
            _tmpLifeProfile = __lifeProfileTypeConverter.fromString(_tmp_9);
            final Menus _tmpMenu;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfMenu)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfMenu);
            }
            _tmpMenu = __accountMenuTypeConverter.fromString(_tmp_10);
            final List<Sticker> _tmpRecentStickers;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfRecentStickers)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfRecentStickers);
            }
            _tmpRecentStickers = __stickerTypeConverter.fromString(_tmp_11);
            final MemberProfileResponse _tmpMemberTier;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfMemberTier)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfMemberTier);
            }
            _tmpMemberTier = __memberProfileConverter.fromString(_tmp_12);
            final RewardsGoalTrackerResponse _tmpRewardsGoalPoints;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfRewardsGoalPoints)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfRewardsGoalPoints);
            }
            _tmpRewardsGoalPoints = __rewardsGoalTrackerConverter.fromString(_tmp_13);
            _result = new Account(_tmpSsoId,_tmpInfo,_tmpSolleBex,_tmpFamilyFriends,_tmpAddresses,_tmpBigPays,_tmpBoardingPasses,_tmpContactInformation,_tmpCredits,_tmpCreditBalance,_tmpLifeProfile,_tmpMenu,_tmpRecentStickers,_tmpMemberTier,_tmpRewardsGoalPoints);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement must stay open because later
          // re-queries reuse it.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is finalized, since until then
      // any invalidation may need it again.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, so the database has to supply no converter instances from outside;
   * every converter used here is created as a field of this class.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
