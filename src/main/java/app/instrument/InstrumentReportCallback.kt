/*
 * Handles the response to a Graph request carrying instrument reports, and clears every report
 * only when the server replies with "success" true. Kind 0 runs under the crash shield for
 * ANRHandler: it returns at once if that handler is flagged as crashing, and it passes unexpected
 * throwables to handleThrowable. Any other kind catches only JSON errors.
 */
package app.instrument

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException

class InstrumentReportCallback(
    private val validReports: List<InstrumentData>,
    private val kind: Int,
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        when (kind) {
            0 -> {
                if (CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    return
                }
                try {
                    if (response.error != null) {
                        // do nothing
                        return
                    }
                    val jsonObject = response.jsonObject
                    // getBoolean throws JSONException when "success" is missing or not a boolean,
                    // and the catch below turns that into a plain return, so the reports are kept.
                    if (jsonObject?.getBoolean("success") == true) {
                        for (each in validReports) {
                            each.clear()
                        }
                    }
                    return
                } catch (e: JSONException) {
                    return
                } catch (throwable: Throwable) {
                    // Non-JSON failures end here rather than propagating to the caller.
                    CrashShieldHandler.handleThrowable(throwable, ANRHandler::class.java)
                }
            }

            else -> {
                try {
                    if (response.error != null) {
                        return
                    }
                    val jsonObject = response.jsonObject
                    if (jsonObject?.getBoolean("success") == true) {
                        for (each in validReports) {
                            each.clear()
                        }
                    }
                    return
                } catch (e: JSONException) {
                    return
                }
            }
        }
    }
}
