package com.lannotix.core.helper

/**
 * Marker type with no members. T is unused here.
 */
interface LocalDataStore<T>
