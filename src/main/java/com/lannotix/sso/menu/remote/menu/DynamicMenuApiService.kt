/*
 * Retrofit interface with one suspending GET that puts the locale into the path and returns a
 * nullable menu list.
 */
package com.lannotix.sso.menu.remote.menu

import com.lannotix.sso.menu.dao.model.menu.DynamicMenuData

import retrofit2.http.GET
import retrofit2.http.Path

interface DynamicMenuApiService {

    /**
     * fetch menu data
     */
    @GET("menu/v1/{locale}")
    suspend fun getDynamicMenu(@Path("locale") locale: String): List<DynamicMenuData>?

}
