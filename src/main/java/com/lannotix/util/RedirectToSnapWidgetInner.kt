/*
 * Hides the loading indicator, then opens a React Native snap route chosen from the URL held in
 * the ref.
 */
package com.lannotix.util

import android.content.Context

import com.lannotix.rn.RnHelper

import java.util.regex.Pattern

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

import timber.log.Timber

internal suspend fun redirectToSnapWidgetInner(
    router: DeepLinkRouter,
    url: Ref.ObjectRef<String>,
    context: Context
) {
    router.listener?.onHideLoading()
    if (url.element.isNotBlank()) {
        val snapDeeplink = url.element
        Timber.d("$$ snapDeeplink ---> $snapDeeplink")
        snapDeeplink.let {
            // Pattern.matches must match the whole string: ".../snap/en/us/x" or ".../snap" open
            // the plain "snap" route with the URL, while any other non-blank URL goes to
            // "snap_deeplink".
            if (Pattern.matches(".*/snap/[a-zA-Z]{2}/[a-zA-Z]{2}.*|.*/snap$", it)) {
                RnHelper.goToReactNativePage(context, "snap", it)
                return
            }
        }
        RnHelper.goToReactNativePage(context, "snap_deeplink", snapDeeplink)
    } else {
        // A blank URL waits 500 ms, then opens "snap" with no URL.
        delay(500)
        RnHelper.goToReactNativePage(context, "snap")
    }
}
