/*
 * Collects GridItemDataResponse fields through chained setters and creates one instance in build.
 * Each setter stores its argument and returns the same builder, so calls may come in any order,
 * and a repeated call keeps only its last value.
 */
package com.lannotix.chat.models

class GridItemDataResponseBuilder {

    /**
     * Every field starts as null, and build passes it on as is, so a field never set ends up null
     * rather than taking the data class default of an empty string or empty list.
     */
    private var _headerTitle: String? = null
    private var _style: Style? = null
    private var _behavior: String? = null
    private var _callToAction: CallToAction? = null
    private var _dataAttributes: DataAttributes? = null
    private var _data: List<GridItemData>? = null

    fun headerTitle(headerTitle: String?): GridItemDataResponseBuilder {
        _headerTitle = headerTitle
        return this
    }

    fun style(style: Style?): GridItemDataResponseBuilder {
        _style = style
        return this
    }

    fun behavior(behavior: String?): GridItemDataResponseBuilder {
        _behavior = behavior
        return this
    }

    fun callToAction(callToAction: CallToAction?): GridItemDataResponseBuilder {
        _callToAction = callToAction
        return this
    }

    fun dataAttributes(dataAttributes: DataAttributes?): GridItemDataResponseBuilder {
        _dataAttributes = dataAttributes
        return this
    }

    fun data(data: List<GridItemData>?): GridItemDataResponseBuilder {
        _data = data
        return this
    }

    /** Build the final object.  */
    fun build(): GridItemDataResponse {
        return GridItemDataResponse(
            headerTitle = _headerTitle,
            style = _style,
            behavior = _behavior,
            callToAction = _callToAction,
            dataAttributes = _dataAttributes,
            data = _data
        )
    }


    companion object {

        @JvmStatic
        fun builder(): GridItemDataResponseBuilder {
            // Each call returns a new builder that shares no state with any other.
            return GridItemDataResponseBuilder()
        }

    }

}
