/*
 * Takes a shared database at construction but stores and exposes nothing.
 */
package com.lannotix.payment.client.cache

class Dao(database: SharedDatabase) {

    companion object
}
