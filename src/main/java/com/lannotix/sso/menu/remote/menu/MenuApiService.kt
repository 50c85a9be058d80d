/*
 * Retrofit suspend call that fetches the menu list, sending language, appVersion, osType and
 * region as query parameters.
 */
package com.lannotix.sso.menu.remote.menu

import com.lannotix.sso.menu.dao.model.menu.MenuResponse
import retrofit2.http.GET
import retrofit2.http.Query

private const val GET_MENU_LIST = "/menu/v2"

interface MenuApiService {

    /**
     * Callers must handle a null body as well as an empty list.
     */
    @GET(GET_MENU_LIST)
    suspend fun getAppMenu(
        @Query("language") languageCode: String,
        @Query("appVersion") appVersion: String,
        @Query("osType") osType: String,
        @Query("region") region: String
    ): List<MenuResponse>?
}
