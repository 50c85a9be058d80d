package com.lannotix.scandocument.util

/**
 * This enum class defines the state of scanning operation
 */
enum class ScanState {
    /**
     * Entries are in declared order, so ordinal and compareTo follow it.
     */
    INTIALIZE,
    SCAN,
    PROCESSING
}
