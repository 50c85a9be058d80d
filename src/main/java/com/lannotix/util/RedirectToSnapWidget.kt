/*
 * Refreshes the encrypted API JWT data through the router's token repository using SecretsHolder
 * values, then hands the URL holder to redirectToSnapWidgetInner on the main dispatcher.
 */
package com.lannotix.util

import android.content.Context

import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.SecretsHolder

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.withContext

import timber.log.Timber

internal suspend fun redirectToSnapWidget(
    router: DeepLinkRouter,
    url: Ref.ObjectRef<String>,
    context: Context
) {
    try {
        router.jwtTokenRepository.fetchEncryptedAPIJWTTokenData(SecretsHolder.jwtTokenKey, SecretsHolder.jwtTokenSecret, router.preferenceHelper)
    } catch (e: Exception) {
        Timber.e(e, "Something Went Wrong getting response")
    }
    withContext(DispatchersProvider.main) {
        redirectToSnapWidgetInner(router, url, context)
    }
}
