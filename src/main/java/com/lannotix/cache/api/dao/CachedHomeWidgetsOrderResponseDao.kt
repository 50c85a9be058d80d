/*
 * Empty Room DAO for cached home widget order data.
 */
package com.lannotix.cache.api.dao

import androidx.room.Dao

@Dao
abstract class CachedHomeWidgetsOrderResponseDao {
}
