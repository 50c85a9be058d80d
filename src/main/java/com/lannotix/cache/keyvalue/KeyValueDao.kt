/*
 * Declares suspending insert, lookup and delete operations for KeyValue entries by key.
 */
package com.lannotix.cache.keyvalue

interface KeyValueDao {
    suspend fun insert(keyValue: KeyValue)

    suspend fun getValue(key: String): KeyValue?

    suspend fun delete(key: String): Int
}
