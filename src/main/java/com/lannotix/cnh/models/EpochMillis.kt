package com.lannotix.cnh.models

/** A point in time as milliseconds since the epoch, as Clock.System.now().toEpochMilliseconds() gives it. */
typealias EpochMillis = Long
