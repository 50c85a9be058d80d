package com.lannotix.homepage.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannotix.homepage.model.HomePageCacheEntry;

/**
 * Binds an entry to parameters 1 to 3 in the column order of createQuery. Null url or jsonResponse
 * is bound as NULL, and timestamp is always bound as a long.
 */
class CachedHomePageDao_Impl$1 extends EntityInsertionAdapter<HomePageCacheEntry> {
    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, HomePageCacheEntry entity) {
        if (entity.getUrl() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getUrl());
        }
        if (entity.getJsonResponse() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getJsonResponse());
        }
        statement.bindLong(3, entity.getTimestamp());
    }

    @Override
    @NonNull
    public String createQuery() {
        // OR REPLACE turns an insert that conflicts with an existing row into a replacement, so
        // the same call also updates.
        return "INSERT OR REPLACE INTO `home_page_cache` (`url`,`jsonResponse`,`timestamp`) VALUES (?,?,?)";
    }

    public CachedHomePageDao_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
