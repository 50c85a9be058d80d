/*
 * Null-aware checks; a null Boolean counts as neither true nor false.
 */
package io.quateza.kmp.core.extensions

fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.isFalse(): Boolean = this == false

fun Any?.isNull(): Boolean = this == null
