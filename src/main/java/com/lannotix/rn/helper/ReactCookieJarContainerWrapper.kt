/*
 * Holds a replaceable OkHttp cookie jar for React Native networking and forwards loads and saves
 * to it. With no jar set, loads return empty and saves are dropped. Loaded cookies are filtered so
 * only those usable as a header name and value are returned, and any other exception is logged and
 * gives an empty list.
 */
package com.lannotix.rn.helper

import com.lannotix.core.utils.CrashlyticsHolder
import com.facebook.react.modules.network.CookieJarContainer
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.Headers
import okhttp3.HttpUrl

class ReactCookieJarContainerWrapper : CookieJarContainer {
    private var cookieJar: CookieJar? = null

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return try {
            cookieJar?.loadForRequest(url).run {
                val cookies = mutableListOf<Cookie>()
                this?.forEach { cookie ->
                    try {
                        // The builder throws for characters a header cannot carry, so such a
                        // cookie is skipped instead of failing the request.
                        Headers.Builder().add(cookie.name, cookie.value)
                        cookies.add(cookie)
                    } catch (e: IllegalArgumentException) {
                        // invalid cookie value
                    }
                }
                cookies
            } ?: emptyList()
        } catch (e: Exception) {
            CrashlyticsHolder.sendLog("error loading $url")
            CrashlyticsHolder.logException(e)
            emptyList()
        }
    }

    override fun removeCookieJar() {
        cookieJar = null
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookieJar?.saveFromResponse(url, cookies)
    }

    override fun setCookieJar(cookieJar: CookieJar) {
        this.cookieJar = cookieJar
    }
}
