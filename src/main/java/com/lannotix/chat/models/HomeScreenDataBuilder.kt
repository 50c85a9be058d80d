/*
 * Collects the three HomeScreenData fields through chained setters and creates the object in
 * build(). Each setter returns this same builder through apply.
 */
package com.lannotix.chat.models

class HomeScreenDataBuilder {
    companion object {
        @JvmStatic
        fun builder(): HomeScreenDataBuilder {
            return HomeScreenDataBuilder()
        }
    }

    /**
     * Fields that are never set stay null, so build() passes null instead of the data class's
     * empty-string defaults.
     */
    private var _viewType: String? = null
    private var _dataType: String? = null
    private var _data: String? = null

    fun viewType(viewType: String?) = apply { this._viewType = viewType }
    fun dataType(dataType: String?) = apply { this._dataType = dataType }
    fun data(data: String?) = apply { this._data = data }

    fun build(): HomeScreenData {
        return HomeScreenData(
            viewType = _viewType,
            dataType = _dataType,
            data = _data,
        )
    }
}
