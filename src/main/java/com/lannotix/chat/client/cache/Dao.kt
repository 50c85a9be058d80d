/*
 * Takes a SharedDatabase constructor argument; its companion object declares nothing.
 */
package com.lannotix.chat.client.cache

class Dao(database: SharedDatabase) {
    companion object {

    }
}
