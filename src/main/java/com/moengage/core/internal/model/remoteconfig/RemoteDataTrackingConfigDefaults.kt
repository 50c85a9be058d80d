/*
 * Supplies the fallback remote data-tracking configuration.
 */
@file:JvmName("RemoteDataTrackingConfigKt")

package com.moengage.core.internal.model.remoteconfig

import com.moengage.core.internal.remoteconfig.DEFAULT_FLUSH_EVENTS

/**
 * A custom getter builds a new instance with its own new hash sets on every read, so changing one
 * copy never alters the default.
 */
internal val defaultRemoteDataTrackingConfig: RemoteDataTrackingConfig
    get() = RemoteDataTrackingConfig(
        1800000L,
        60L,
        30,
        hashSetOf(),
        DEFAULT_FLUSH_EVENTS.toHashSet(),
        43200L,
        hashSetOf(),
        hashSetOf(),
        true,
        hashSetOf(),
        43200L,
        1000,
        false,
        3L,
        emptySet()
    )
