/*
 * Lets callers hand off a redirect with a nullable context and url.
 */
package com.lannotix.miniapps.ui.naluri

import android.content.Context

interface MiniAppsBridge {
    fun handleGameSnacksRedirection(context: Context?, url: String?)
}
