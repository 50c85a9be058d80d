/*
 * Reports whether Snowplow tracking is on by reading the "enable_snowplow" flag on each call.
 */
package com.lannotix.util

import com.lannotix.analytics.SnowplowManger
import com.lannotix.core.CoreManager

class GlobalApplicationHelperSnowPlowStatus1 : SnowplowManger.Companion.CoreManagerProvider {
    override fun isSnowPlowEnabled(): Boolean {
        return CoreManager.isFlagEnabled("enable_snowplow")
    }
}
