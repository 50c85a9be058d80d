package com.lannotix.chat.models

/**
 * Builder for DataAttributes
 * Use DataAttributesBuilder.builder().build() to create a DataAttributes
 */
class DataAttributesBuilder {
    companion object {
        @JvmStatic
        fun builder(): DataAttributesBuilder = DataAttributesBuilder(
        )
    }

    /**
     * Always passed to DataAttributes, so leaving it unset builds gridCount null, not the class
     * default of 1.
     */
    private var _gridCount: Int? = null

    /**
     * Defines the number of columns in the grid.
     */
    fun gridCount(gridCount: Int?): DataAttributesBuilder {
        _gridCount = gridCount
        return this
    }

    /**
     * Build a DataAttributes
     */
    fun build(): DataAttributes = DataAttributes(
        gridCount = _gridCount
    )
}
