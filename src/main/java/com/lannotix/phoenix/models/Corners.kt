package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Corner presets per size (extra small to extra large), each for all sides,
 * top, bottom, start and end, plus [none] and [full].
 */
@Serializable
data class Corners(
    val none: Corner = Corner(),
    val extra_small: Corner = Corner.all(4),
    val extra_small_top: Corner = Corner.top(4),
    val extra_small_bottom: Corner = Corner.bottom(4),
    val extra_small_start: Corner = Corner.start(4),
    val extra_small_end: Corner = Corner.end(4),
    val small: Corner = Corner.all(8),
    val small_top: Corner = Corner.top(8),
    val small_bottom: Corner = Corner.bottom(8),
    val small_start: Corner = Corner.start(8),
    val small_end: Corner = Corner.end(8),
    val medium: Corner = Corner.all(12),
    val medium_top: Corner = Corner.top(12),
    val medium_bottom: Corner = Corner.bottom(12),
    val medium_start: Corner = Corner.start(12),
    val medium_end: Corner = Corner.end(12),
    val large: Corner = Corner.all(16),
    val large_top: Corner = Corner.top(16),
    val large_bottom: Corner = Corner.bottom(16),
    val large_start: Corner = Corner.start(16),
    val large_end: Corner = Corner.end(16),
    val extra_large: Corner = Corner.all(28),
    val extra_large_top: Corner = Corner.top(28),
    val extra_large_bottom: Corner = Corner.bottom(28),
    val extra_large_start: Corner = Corner.start(28),
    val extra_large_end: Corner = Corner.end(28),
    val full: Corner = Corner.all(-1)
)
