/*
 * Serves as one Graph API callback for two uses, chosen by the kind given at construction and read
 * on every completed response.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.facebook.events

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.Logger

class FbEventsCallback(val kind: Int) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        // Kind 0 parses CAPI settings from the response; every other kind ignores the response and
        // only logs under the ViewIndexer tag.
        when (kind) {
            0 -> AppEventsCAPIManager.getCAPIGSettingsFromGraphResponse(response)
            else -> Logger.log(LoggingBehavior.APP_EVENTS, ViewIndexer.TAG, "App index sent to FB!")
        }
    }
}
