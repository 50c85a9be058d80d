/*
 * Routes mini-app redirections to a new DeepLinkRouter per call; with a null context both methods
 * do nothing, and the url is passed on as given, null included.
 */
package com.lannotix.util

import android.content.Context
import com.lannotix.miniapps.ui.naluri.MiniAppsBridge

class MiniAppsBridgeImpl : MiniAppsBridge {

    override fun handleGameSnacksRedirection(context: Context?, url: String?) {
        context?.let { DeepLinkRouter().handleGameSnacksRedirectionFromTnc(it, url) }
    }

    fun openNaluriRNActivity(context: Context?, url: String?) {
        context?.let { DeepLinkRouter().redirectToNaluriRN(it, url) }
    }
}
