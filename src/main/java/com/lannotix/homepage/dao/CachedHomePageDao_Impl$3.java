package com.lannotix.homepage.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every row in home_page_cache. The statement takes no parameters.
 */
class CachedHomePageDao_Impl$3 extends SharedSQLiteStatement {
    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM home_page_cache";
    }

    public CachedHomePageDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
