package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * Grid section of an item layout: header, style, behavior, call to action and grid items.
 */
@Serializable
data class GridItemDataResponse(
    val headerTitle: String? = "",
    val style: Style? = null,
    val behavior: String? = "",
    val callToAction: CallToAction? = null,
    val dataAttributes: DataAttributes? = null,
    val data: List<GridItemData>? = emptyList()
) {


    /**
     * Comparison ignores case, so "expandable" also matches; a null behavior always gives false.
     */
    fun isBehaviorExpandable(): Boolean {
        return behavior.equals(BEHAVIOR.EXPANDABLE, true)
    }

    /**
     * Same rule as isBehaviorExpandable: case is ignored and a null behavior gives false.
     */
    fun isBehaviorFix(): Boolean {
        return behavior.equals(BEHAVIOR.FIX, true)
    }

    companion object {
        object BEHAVIOR {
            const val EXPANDABLE: String = "EXPANDABLE"
            const val FIX: String = "FIX"
        }
    }
}
