/*
 * Records whether a forced or an optional update applies, and the version each one targets.
 */
package com.lannotix.core.model

data class LobUpdateVersionsInfo(
        val isForceUpdateRequired: Boolean = false,
        val isOptionalUpdateRequired: Boolean = false,
        val forceUpdateVersion: Long = 0,
        val optionalUpdateVersion: Long = 0
)
