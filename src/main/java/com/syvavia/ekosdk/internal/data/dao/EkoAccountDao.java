/*
 * Room DAO for EkoAccount rows, which track which user is signed in, plus account switching that
 * wipes user data. activateAccount inserts a missing account, and only when it is not yet active
 * clears every UserDatabase table, marks all rows inactive, then activates this one and updates
 * EkoAccountCache. The current account is the row whose isActive is true, read reactively or
 * synchronously. updateLastInactiveChannelIdsQuery prunes channel data and records the sync point
 * on the current account.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syvavia.ekosdk.internal.api.dto.EkoInactiveChannelIdsDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.syvavia.ekosdk.internal.data.model.EkoAccountCache;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import timber.log.Timber;

@Dao
public abstract class EkoAccountDao {

    /**
     * Emits only when the active account's userId changes, so updates to other fields of the same
     * account do not re-emit.
     */
    public Flowable<EkoAccount> getCurrentAccountFlowable() {
        return getByIsActiveFlowable(true).distinctUntilChanged(account -> account.getUserId());
    }

    /**
     * Takes the first emission of the active-account query as a Single.
     */
    public Single<EkoAccount> getCurrentAccountSingle() {
        return getByIsActiveFlowable(true).firstOrError();
    }

    /**
     * Synchronous read; Room returns null when no account is active.
     */
    public EkoAccount getCurrentAccountNow() {
        return getByIsActiveNow(true);
    }

    /**
     * make account active and deactivate all other accounts
     *
     * @param accountId
     */
    public EkoAccount activateAccount(String accountId, String displayName) {
        EkoAccount account = getByIdNow(accountId);

        // create new user if not exists
        if (account == null) {
            account = EkoAccount.create(accountId);
            insert(account);
        }

        // An account that is already active skips the wipe and keeps its stored display name.
        if (!account.isActive()) {
            // clear all user data before switching accounts
            UserDatabase.get().clearAllTables();
            setAllIsActive(false);

            account.setActive(true);
            account.setDisplayName(displayName);
            update(account);

            EkoAccountCache.setMyAccount(accountId, displayName);
        }

        return account;
    }

    /**
     * Wipes every UserDatabase table, overwrites the stored row with a freshly created account for
     * the same id, and clears the cached account preferences.
     */
    public void deactivateAccount(String accountId) {
        // clear all user data
        UserDatabase.get().clearAllTables();

        EkoAccount account = EkoAccount.create(accountId);
        update(account);
        EkoAccountCache.get().preferences.edit().clear().apply();
    }

    /**
     * When the server reports too many inactive channels, all channel, message, membership and
     * extra data is dropped; otherwise only the listed channels are deleted. In both cases the
     * DTO's since value is then saved, which requires an active account.
     */
    public void updateLastInactiveChannelIdsQuery(EkoInactiveChannelIdsDto channelIdDto) {
        UserDatabase database = UserDatabase.get();
        if (channelIdDto.isExceed()) {
            Timber.i("In-active channels are exceeded since:" + channelIdDto.getSince());
            deleteAllChannelData(database);
        } else {
            //remove all invalidated channels
            EkoChannelDao channelDao = database.channelDao();
            for (String channelId : channelIdDto.getChannelIds()) {
                channelDao.deleteById(channelId);
            }
        }

        updateLastInactiveChannelIdsQueryInternal(getCurrentAccountNow().getUserId(), channelIdDto.getSince());
    }

    private void deleteAllChannelData(UserDatabase database) {
        database.channelDao()
                .deleteAll();
        database.messageDao()
                .deleteAll();
        database.channelMembershipDao()
                .deleteAll();
        database.channelExtraDao()
                .deleteAll();
    }

    @Query("SELECT * FROM EkoAccount")
    public abstract Flowable<List<EkoAccount>> getAll();

    @Query("SELECT * FROM EkoAccount WHERE userId = :userId")
    public abstract Flowable<EkoAccount> getByIdFlowable(String userId);

    @Query("SELECT * FROM EkoAccount WHERE userId = :userId")
    public abstract Maybe<EkoAccount> getByIdMaybe(String userId);

    /**
     * Filters on the isActive flag; the DAO's own methods always pass true.
     */
    @Query("SELECT * FROM EkoAccount WHERE isActive = :isActive")
    abstract Flowable<EkoAccount> getByIsActiveFlowable(boolean isActive);

    @Query("SELECT * FROM EkoAccount WHERE isActive = :isActive")
    abstract EkoAccount getByIsActiveNow(boolean isActive);

    @Query("SELECT * FROM EkoAccount WHERE userId = :userId")
    abstract EkoAccount getByIdNow(String userId);

    /**
     * A row with the same primary key is replaced instead of raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insert(EkoAccount account);

    @Update()
    public abstract void update(EkoAccount account);

    @Delete()
    public abstract void delete(EkoAccount account);

    /**
     * Has no WHERE clause, so it updates every account row.
     */
    @Query("UPDATE EkoAccount SET isActive = :isActive")
    abstract void setAllIsActive(boolean isActive);

    @Query("UPDATE EkoAccount SET lastInactiveChannelIdsQuery = :query WHERE userId = :userId")
    abstract void updateLastInactiveChannelIdsQueryInternal(String userId, String query);
}
