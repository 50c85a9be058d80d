/*
 * Output target that writes one log message under a tag.
 */
package com.tallenix.http_client.logger

interface ILogPrinter {
    fun log(tag: String, log: String)
}
