/*
 * Routes a Graph API response to one of several handlers chosen by kind, with data holding
 * whatever that handler needs. Kind 2 logs any debug messages the server embedded in the body and
 * then forwards the response to a wrapped callback. Kinds 0 and 1 clear locally held instrument or
 * error report data once the server confirms success. Any other kind hands the JSON body to a
 * wrapped JSON-object callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package graphapi

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.errorreport.ErrorReportData

import org.json.JSONArray
import org.json.JSONException

/**
 * data is unchecked: its expected type depends on kind, and a mismatch fails with
 * ClassCastException only when the response arrives.
 */
class GraphResponseCallback(val data: Any?, val kind: Int) :
    GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        when (kind) {
            2 -> {
                var debugMessages: JSONArray? = null

                val body = response.getJSONObject()
                // Each step is null-safe, so a response with no body, no __debug__ object or no
                // messages array skips logging.
                val debugInfo = body?.optJSONObject("__debug__")
                debugMessages = debugInfo?.optJSONArray("messages")

                if (debugMessages != null) {
                    val count = debugMessages.length()
                    if (count > 0) {
                        for (i in 0 until count) {
                            val debugMessageObject = debugMessages.optJSONObject(i)
                            var message = debugMessageObject?.optString("message")
                            val type = debugMessageObject?.optString("type")
                            val link = debugMessageObject?.optString("link")

                            // A non-object entry gives null and is skipped; an object with missing
                            // keys is still logged, because optString returns a default string
                            // rather than null.
                            if (message != null && type != null) {
                                var behavior = LoggingBehavior.GRAPH_API_DEBUG_INFO
                                // Only the exact type warning gets the warning behavior; every
                                // other type is logged as info.
                                if ((type == "warning")) {
                                    behavior = LoggingBehavior.GRAPH_API_DEBUG_WARNING
                                }

                                if (!Utility.isNullOrEmpty(link)) {
                                    // For example, message X with link Y is logged as X Link: Y.
                                    message += (" Link: $link")
                                }

                                Logger.log(behavior, GraphRequest.TAG, message)
                            }
                        }
                    }
                }
                // The wrapped callback runs after logging, whether or not any messages were found,
                // and receives the unchanged response.
                if (data != null) {
                    (data as GraphRequest.Callback).onCompleted(response)
                }
            }

            1 -> {
                data as ArrayList<ErrorReportData>
                try {
                    if ((response.error == null)) {
                        val jsonResult = response.jsonObject
                        // getBoolean throws JSONException when success is absent or not a boolean;
                        // the catch then leaves the reports untouched, so they are cleared only on
                        // a confirmed success.
                        if ((jsonResult?.getBoolean("success") == true)) {
                            for (report in data) {
                                report.clear()
                            }
                        }
                    }
                } catch (e: JSONException) {
                    //ignore
                }
            }

            0 -> {
                data as InstrumentData
                try {
                    if ((response.error == null)) {
                        val jsonResult = response.jsonObject
                        if ((jsonResult?.getBoolean("success") == true)) {
                            // The same rule as kind 1 applies to a single record: it is cleared
                            // only when there is no error and success is true.
                            data.clear()
                        }
                    }
                } catch (e: JSONException) {

                }

            }

            else -> {
                // A null data drops the response; otherwise the body, possibly null, and the full
                // response go to the JSON-object callback.
                if (data != null) {
                    (data as GraphRequest.GraphJSONObjectCallback).onCompleted(
                        response.getJSONObject(),
                        response
                    )
                }
            }
        }
    }
}
