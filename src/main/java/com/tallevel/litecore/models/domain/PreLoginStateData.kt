package com.tallevel.litecore.models.domain

import com.tallevel.litecore.models.PreLoginState

/**
 * Pre login data of the user
 *
 * @property preLoginState pre login state of the user
 */
data class PreLoginStateData internal constructor(
    val preLoginState: PreLoginState,
    val passcodeTriesRemaining: Int,
    val passcodeTimeoutTill: String?
)
