/*
 * Registers the key-value repository and the Room cache database with Koin; the database is opened
 * with destructive fallback plus every listed migration.
 */
package com.lannotix.cache

import com.lannotix.cache.db.AirAsiaDatabase
import com.lannotix.cache.keyvalue.KeyValueRepository
import org.koin.dsl.module

val cacheModule = module {
    factory { KeyValueRepository(get()) }
    // Koin factory runs this builder on each injection, so each resolver gets a new database
    // instance.
    factory {
        androidx.room.Room.databaseBuilder(get(), AirAsiaDatabase::class.java, "app_cache")
                .fallbackToDestructiveMigration()
                .addMigrations(*AirAsiaDatabase.ALL_MIGRATION)
                .build()
    }
}
