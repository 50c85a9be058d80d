/*
 * Adapts the condition evaluator's logging interface so its messages go through the SDK instance's
 * core logger.
 */
package com.moengage.core.internal.logger

import com.moengage.condition.evaluator.LogLevel
import com.moengage.core.internal.model.SdkInstance

class ConditionEvaluatorLoggerImpl(val sdkInstance: SdkInstance) : com.moengage.condition.evaluator.Logger {

    /**
     * The message lambda is passed through unevaluated, so the core logger decides whether to
     * build the string.
     */
    override fun log(logLevel: LogLevel, throwable: Throwable?, message: () -> String) {
        // The evaluator's levels, in declaration order, map onto the core logger's levels 1 to 5.
        when (logLevel.ordinal) {
            0 -> sdkInstance.logger.log(1, throwable, message = message)
            1 -> sdkInstance.logger.log(2, throwable, message = message)
            2 -> sdkInstance.logger.log(3, throwable, message = message)
            3 -> sdkInstance.logger.log(4, throwable, message = message)
            4 -> sdkInstance.logger.log(5, throwable, message = message)
        }
    }
}
