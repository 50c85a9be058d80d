package app.network

import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig

/**
 * Builds the config with debugging on the app's debug flag, as the other service definitions do.
 */
fun RemoteConfig.Builder.buildRemoteConfig(): RemoteConfig =
    enableDebugging(CoreManager.isDebug()).build()

@JvmName("buildRemoteConfigOf")
fun buildRemoteConfig(builder: RemoteConfig.Builder): RemoteConfig = builder.buildRemoteConfig()
