/*
 * Retrofit call that fetches a static per-locale JSON menu file, with the locale value filling the
 * path.
 */
package com.lannotix.sso.menu.remote.menu

import com.lannotix.sso.menu.dao.model.menu.MenuResponse
import retrofit2.http.GET
import retrofit2.http.Path

private const val GET_STATIC_MENU_LIST = "/mobile/menuv2/{locale}.json"


interface MenuStaticApiService {

  @GET(GET_STATIC_MENU_LIST)
  suspend fun getStaticAppMenuData( @Path("locale") locale: String) : List<MenuResponse>?
}
