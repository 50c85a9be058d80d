/*
 * Picks a spacing value in pixels from a table of screen-width breakpoints and returns it as a
 * Space with rem set to 0. get measures the shorter screen side, converted to dp on android. It
 * takes the largest breakpoint not above that size, then falls back to smaller breakpoints, then
 * to the largest set value, then to 0.
 */
package com.lannotix.phoenix.models

import kotlin.math.min
import kotlinx.serialization.Serializable

@Serializable
data class SwSpace(
    val key: String,
    val sw320: Int? = null,
    val sw375: Int? = null,
    val sw390: Int? = null,
    val sw414: Int? = null,
    val sw428: Int? = null,
    val sw476: Int? = null,
    val sw480: Int? = null,
    val sw600: Int? = null,
    val sw640: Int? = null,
    val sw720: Int? = null,
    val sw750: Int? = null,
    val sw828: Int? = null,
    val sw1080: Int? = null,
) {
    /**
     * Ordered largest first, so firstOrNull finds the largest breakpoint at or below the screen
     * size.
     */
    private val screenWidths = listOf(
        1080 to sw1080,
        828 to sw828,
        750 to sw750,
        720 to sw720,
        640 to sw640,
        600 to sw600,
        480 to sw480,
        476 to sw476,
        428 to sw428,
        414 to sw414,
        390 to sw390,
        375 to sw375,
        320 to sw320
    )

    fun get(): Space {
        val screenWidth = if (DesignTokens.getPlatform() == "android")
            DesignTokens.resolution.pxToDp(min(DesignTokens.screenWidth().toInt(), DesignTokens.screenHeight().toInt()))
        else min(DesignTokens.screenWidth().toInt(), DesignTokens.screenHeight().toInt())

        // Example: a size of 400 matches 390, while 300 matches nothing and gives null.
        val sizeMap = screenWidths.firstOrNull { screenWidth >= it.first }

        val sw = if (sizeMap != null) {
            val existingValue = sizeMap.second

            if (existingValue != null) {
                existingValue
            } else {
                // Fall back to the nearest smaller breakpoint that has a value
                val biggerObjSizeList = screenWidths.dropWhile { it.first > sizeMap.first }
                biggerObjSizeList.firstNotNullOfOrNull { it.second }
                    ?: noneNullValue()

            }
        } else {
            // Screens narrower than 320 get the largest set breakpoint's value, not necessarily
            // sw320.
            noneNullValue()
        }

        return Space(
            px = sw,
            rem = 0f
        )
    }

    /**
     * Scans in table order, so this returns the largest breakpoint's non-null value, or 0 when
     * every one is null.
     */
    fun noneNullValue(): Int {
        return screenWidths.mapNotNull{
            it.second
        }.firstOrNull() ?: 0
    }
}
