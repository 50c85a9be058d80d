/*
 * Holds process-wide network settings in a singleton: build picks a ConfigModel for the
 * environment, and the getters read base URLs, client id and path from it, returning empty strings
 * until build has run. updateShard swaps the shard only in DEV, keeping the current client id.
 */
package com.tallevel.litecore.network.core

import com.tallevel.litecore.common.ShardUtil
import com.tallevel.litecore.models.Env
import com.tallevel.litecore.models.Language
import com.tallevel.litecore.models.domain.ConfigModel
import com.tallevel.litecore.models.domain.ShardModel

object NetworkConfig {

    var currentConfig: ConfigModel? = null
        private set
    var currentEnv: Env = Env.DEV
        private set
    val timeZone: String
    var currentRegion: String
        private set
    var externalId: String
        private set

    init {
        // A bare reference to Language, which makes it initialize here.
        Language
        timeZone = "Asia/Kuala_Lumpur"
        currentRegion = ""
        externalId = ""
    }

    fun build(
        externalId: String,
        region: String,
        language: String,
        environment: Env,
        shard: ShardModel?,
        clientId: String?
    ) {
        currentEnv = environment

        Language.mapStringToEnum(language)
        // The region is stored uppercased, so "my" becomes "MY".
        currentRegion = region.uppercase()
        this.externalId = externalId

        currentConfig = when (environment) {
            Env.PROD -> ConfigModel.prod(clientId)
            // DEV without a given shard falls back to ShardUtil.defaultShard; PROD takes no shard
            // at all.
            Env.DEV -> ConfigModel.dev(shard ?: ShardUtil.defaultShard, clientId)
        }

    }

    fun getBaseUrl(): String {
        return currentConfig?.baseUrl ?: ""
    }

    fun getGlbBaseUrl(): String {
        return currentConfig?.glbBaseUrl ?: ""
    }

    fun getClientId(): String {
        return currentConfig?.clientId ?: ""
    }

    fun updateShard(shard: ShardModel) {

        // PROD configs carry no shard, so the update is dropped.
        if (currentEnv == Env.PROD) return

        // The client id carries over from the old config; it is null if build never ran.
        currentConfig = ConfigModel.dev(shard, currentConfig?.clientId)

    }

    fun getAdditionalPath(): String {
        return currentConfig?.path ?: ""
    }



}
