/*
 * Receives each log call: level, optional throwable and a lazily built message.
 */
package com.moengage.condition.evaluator

interface Logger {
    fun log(logLevel: LogLevel, throwable: Throwable?, message: () -> String)
}
