/*
 * Declares the contract for reporting which platform the code runs on.
 */
package com.tallevel.litecore

interface Platform {
    val name: String
}
