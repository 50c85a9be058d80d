/*
 * Bundles the context, SDK instance, native payload, density scale and view creation data that
 * widget builders read, such as VideoWidget and RatingChangeListener.
 */
package com.moengage.inapp.internal.model

import android.content.Context
import com.moengage.core.internal.model.SdkInstance

internal data class WidgetBuilderMeta(
    internal val context: Context,
    internal val sdkInstance: SdkInstance,
    internal val payload: NativeCampaignPayload,
    internal val densityScale: Float,
    internal val viewCreationMeta: ViewCreationMeta
)
