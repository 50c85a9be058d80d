/*
 * Routes each deep link emitted by MoengageManager through the main activity's router.
 */
package com.lannotix.ui.main

import com.lannotix.analytics.MoengageManager
import com.lannotix.mobile.mainActivity

internal suspend fun MainFragment.collectDeepLinks() {
    MoengageManager.deepLinkFlow.collect {
        // The link is dropped when the activity or its router is null.
        mainActivity()?.deepLinkRouter?.route(context, it, null)
    }
}
