package com.lannotix.homepage.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the rows for one url. deleteCachedHomePage binds that url as parameter 1.
 */
class CachedHomePageDao_Impl$2 extends SharedSQLiteStatement {
    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM home_page_cache WHERE url = ?";
    }

    public CachedHomePageDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
