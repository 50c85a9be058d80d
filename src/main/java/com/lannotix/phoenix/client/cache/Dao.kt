/*
 * Declares a class constructed from a SharedDatabase, with an empty companion object.
 */
package com.lannotix.phoenix.client.cache

class Dao(
    database: SharedDatabase,
) {
    companion object {}
}
