/*
 * Suspending theme entry point that always returns false and does nothing else.
 */
package com.lannotix.util

internal suspend fun applyThemeTask(): Boolean {
    return false
}
