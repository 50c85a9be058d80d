package com.moengage.condition.evaluator

/** The levels of the evaluator's log, in the order of the core logger's levels 1 to 5. */
enum class LogLevel { ERROR, WARN, INFO, DEBUG, VERBOSE }
