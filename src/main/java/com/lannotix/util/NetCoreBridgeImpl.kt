/*
 * Exposes the current SsoManager user id to NetCoreManger, read fresh on each access.
 */
package com.lannotix.util

import com.lannotix.analytics.NetCoreManger
import com.lannotix.core.utils.SsoManager

class NetCoreBridgeImpl : NetCoreManger.NetCoreBridge {
    override val ssoID: String get() = SsoManager.userId
}
