package com.lannotix.core.utils

import androidx.annotation.Keep

/**
 * Generic holder for a single mutable value.
 */
@Keep
data class UnitTestState<T>(var obj: T? = null)
