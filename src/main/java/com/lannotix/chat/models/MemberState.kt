/*
 * Lists member states; kotlinx serialization encodes each constant by its name.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * Member states
 */
@Serializable
enum class MemberState {
    NONE,
    INVITED,
    JOINED,
    HIDDEN,
    LEFT,
    DELETED
}
