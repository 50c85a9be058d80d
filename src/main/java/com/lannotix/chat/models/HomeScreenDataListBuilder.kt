/*
 * Sets the entry list through a chained setter and wraps it in HomeScreenDataList on build(). A
 * list that is never set stays null rather than taking the emptyList default.
 */
package com.lannotix.chat.models

class HomeScreenDataListBuilder {
    companion object {
        @JvmStatic
        fun builder(): HomeScreenDataListBuilder {
            return HomeScreenDataListBuilder()
        }
    }

    private var _data: List<HomeScreenData>? = null

    fun data(data: List<HomeScreenData>?) = apply { this._data = data }

    fun build(): HomeScreenDataList {
        return HomeScreenDataList(
            data = _data,
        )
    }
}
