/*
 * Runs one of two jobs picked by kind. With kind 0 it posts a mobile install event to the
 * activities path under the given string and, on success, stores a timestamp in shared preferences
 * so the post is not repeated. Any other kind passes the string to DeepLinkRouter. The install
 * path runs under the Facebook crash shield: it skips all work while FacebookSdk is flagged as
 * crashing, and it reports any throwable there.
 */
package app.startup2

import android.content.Context

import com.lannotix.util.DeepLinkRouter
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import org.json.JSONException
import org.json.JSONObject

class InstallEventTask(val context: Context, val str: String, val kind: Int): Runnable {

    override fun run() {
        when (kind) {
            0 -> { kotlin.run {
                // While FacebookSdk is flagged as crashing, the whole install branch is skipped
                // and run returns.
                if (!CrashShieldHandler.isObjectCrashing(FacebookSdk)) {
                    kotlin.run {
                        try {
                            try {
                                val identifier = AttributionIdentifiers.getAttributionIdentifiers(context)
                                val preferences =
                                        context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                                // Each string gets its own key. A stored 0 (the default) means no
                                // successful publish has been recorded yet.
                                val pingKey = str + "ping"
                                val lastPingTime = preferences.getLong(pingKey, 0)
                                var publishParams: JSONObject
                                try {
                                    publishParams = AppEventsLoggerUtility.getJSONObjectForGraphAPICall(AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT, identifier, AppEventsLogger.getAnonymousAppDeviceGUID(context), FacebookSdk.getLimitEventAndDataUsage(context), context)
                                } catch (e: JSONException) {
                                    kotlin.run {
                                        kotlin.run {
                                            // A JSON failure becomes a FacebookException, which
                                            // the catch around this block logs and swallows.
                                            throw FacebookException("An error occurred while publishing " + "install.", e)
                                        }

                                    }
                                }

                                val activitiesPath = String.format("%s/activities", str)
                                val newPostRequest = GraphRequest.newPostRequest(null, activitiesPath, publishParams, null)
                                // Because of short-circuiting, the request only executes while no
                                // timestamp is stored. The timestamp is written only when the
                                // response has no error, so a failed post is tried again on a
                                // later run.
                                if (lastPingTime == 0L && newPostRequest.executeAndWait().error == null) {
                                    val edit = preferences.edit()
                                    edit.putLong(pingKey, System.currentTimeMillis())
                                    edit.apply()
                                }
                                return
                            } catch (e: Exception) {
                                // Any Exception, including the wrapped JSON failure, is logged and
                                // otherwise ignored.
                                Utility.logd("Facebook-publish", e)
                            }
                        } catch (t: Throwable) {
                            kotlin.run {
                                // Throwables that are not Exceptions, such as Errors, go to the
                                // crash shield, which may then flag FacebookSdk as crashing.
                                CrashShieldHandler.handleThrowable(t, FacebookSdk)
                                return
                            }

                        }
                    }

                    return
                }
            }}
            else -> {
                // route deep link
                kotlin.run {
                    // Reached for every kind other than 0, including negative values.
                    DeepLinkRouter().route(context, str)
                }
            }
        }
    }
}
