/*
 * Returns the primary container's style as a ContainerStyle, or throws IllegalStateException when
 * the payload has none.
 */
package com.moengage.inapp.internal.engine.utils

import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.style.ContainerStyle

@Throws(IllegalStateException::class)
internal fun getPrimaryContainerStyle(payload: NativeCampaignPayload): ContainerStyle {
    return (payload.primaryContainer
        ?: throw IllegalStateException("no primary container found")).style as ContainerStyle
}
