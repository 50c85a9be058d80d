/*
 * Defines a data-access class built from a SharedDatabase, with an empty companion.
 */
package com.lannotix.cnh.client.cache

class Dao(database: SharedDatabase) {

    companion object
}
