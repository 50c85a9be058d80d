/*
 * Registers loggers by key and forwards each log call to all of them in registration order.
 */
package com.moengage.condition.evaluator

object LoggerHandler {
    fun setLogger(key: String, logger: Logger) {
        // First registration per key wins; later ones are ignored.
        if (loggers[key] == null)
            loggers[key] = logger

    }


    private val loggers = LinkedHashMap<String, Logger>()

    internal fun log(
        logLevel: LogLevel = LogLevel.VERBOSE,
        throwable: Throwable? = null,
        message: () -> String
    ) {
        for (isMutableEntry in loggers) {
            isMutableEntry.value.log(logLevel, throwable, message)
        }

    }
}
