/*
 * Sets up the library: callers use initialize, which records the application context and then
 * hands the configuration to the subclass's build.
 */
package com.tallevel.litecore

import android.content.Context
import com.tallevel.litecore.common.AndroidUtil
import com.tallevel.litecore.models.Env

abstract class BaseBriraZoLite {
    internal abstract fun build(
        externalId: String,
        region: String,
        language: String,
        environment: Env,
        clientId: String?,
    )

    fun initialize(
        context: Context,
        externalId: String,
        region: String,
        language: String,
        environment: Env,
        clientId: String?,
    ) {
        // This must come before build, because device lookups read this shared context and give
        // empty IDs without it.
        AndroidUtil.applicationContext = context.applicationContext
        build(externalId, region, language, environment, clientId)
    }
}
