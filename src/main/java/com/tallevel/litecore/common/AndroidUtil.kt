/*
 * Holds the process-wide application context, which stays null until initialize sets it.
 */
package com.tallevel.litecore.common

import android.content.Context

internal object AndroidUtil {
    var applicationContext: Context? = null
}
