package com.lannotix.cache.keyvalue

/**
 * @see KeyValue
 */
class KeyValueRepository(val dao: KeyValueDao) {

    /**
     * Refer [KeyValue] for use.
     */
    suspend fun save(keyValue: KeyValue) =
        dao.insert(keyValue)

    /**
     * If you want to save just a string value, use this method.
     */
    suspend fun save(k: String, value: String) =
        this.save(
            KeyValue(k, value)
        )

    /**
     * Delete item by key.
     */
    suspend fun delete(key: String) =
        dao.delete(key) > 0

    /**
     * Refer [KeyValue.get]
     */
    suspend operator fun get(key: String) =
        dao.getValue(key)
}
