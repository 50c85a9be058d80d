/*
 * Tracks an app session through static state on ActivityLifecycleTracker, and also forwards audio
 * position updates, choosing the branch by kind. A kind 0 run refreshes the SessionInfo held in g
 * and schedules a kind 1 copy of itself on c after the configured timeout. It then logs time spent
 * and saves the session. The later kind 1 run checks f again; if it still reads zero or less, it
 * logs deactivation, clears the saved session and drops g. Every write to d happens under the lock
 * e, so scheduling and clearing the pending timeout do not interleave.
 */
package analytics

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import com.facebook.FacebookSdk
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.internal.AutomaticAnalyticsLogger
import com.facebook.appevents.internal.Constants
import com.facebook.appevents.internal.SessionInfo
import com.facebook.appevents.internal.SessionLogger
import com.facebook.internal.FetchedAppSettingsManager
import java.util.concurrent.TimeUnit

// Runs one of several tasks chosen by kind: 0 and 1 track the app session, any other kind reports audio position progress
class SessionTimeoutTask : Runnable {
    /**
     * Values 0 and 1 expect obj to be an activity name String; any other value expects obj to be
     * an EventDispatcher.
     */
    val kind: Int
    val timestamp: Long
    /**
     * Holds either the activity name or the dispatcher, and run casts it to the type its kind
     * expects.
     */
    val obj: Any?

    constructor(kind: Int, timestamp: Long, activityName: String) {
        this.kind = kind
        this.timestamp = timestamp
        this.obj = activityName
    }

    @OptIn(UnstableApi::class)
    constructor(eventDispatcher: AudioRendererEventListener.EventDispatcher, timestamp: Long) {
        this.kind = 2
        this.obj = eventDispatcher
        this.timestamp = timestamp
    }

    override fun run() {
        when (kind) {
            // Updates the session, schedules the session timeout and logs the time spent on the activity
            0 -> {
                val activityName = obj as String
                // Creates a session starting at this timestamp when none exists, so the update
                // below and the save at the end have an object to work on.
                if (ActivityLifecycleTracker.g == null) {
                    ActivityLifecycleTracker.g = SessionInfo(timestamp, null)
                }

                // Update the last event time of the current session
                val sessionInfo = ActivityLifecycleTracker.g
                if (sessionInfo != null) {
                    sessionInfo.sessionLastEventTime = timestamp
                }

                // Schedules the timeout only while f reads zero or less; the new kind 1 task
                // reuses this timestamp and activity name.
                if (ActivityLifecycleTracker.f.get() <= 0) {
                    val timeoutTask = SessionTimeoutTask(1, timestamp, activityName)
                    synchronized(ActivityLifecycleTracker.e) {
                        // The delay is the app's sessionTimeoutInSeconds, or the default when no
                        // settings are available for the application id; it is widened to Long for
                        // schedule.
                        ActivityLifecycleTracker.d = ActivityLifecycleTracker.c.schedule(
                            timeoutTask,
                            (FetchedAppSettingsManager
                                .getAppSettingsWithoutQuery(
                                    FacebookSdk.getApplicationId(),
                                )?.sessionTimeoutInSeconds
                                ?: Constants.getDefaultAppEventsSessionTimeoutInSeconds()).toLong(),
                            TimeUnit.SECONDS,
                        )
                    }
                }

                val longValue = ActivityLifecycleTracker.j
                // Logs whole seconds since j, for example timestamp 15000 and j 5000 give (15000 -
                // 5000) / 1000 = 10; a j of 0 or below logs 0.
                AutomaticAnalyticsLogger.logActivityTimeSpentEvent(
                    activityName,
                    if (longValue > 0L) (timestamp - longValue) / 1000 else 0L,
                )

                val info = ActivityLifecycleTracker.g
                if (info != null) {
                    info.writeSessionToDisk()
                }
            }

            // Session timeout: logs deactivation when no activity is in the foreground
            1 -> {
                val activityName = obj as String
                if (ActivityLifecycleTracker.g == null) {
                    ActivityLifecycleTracker.g = SessionInfo(timestamp, null)
                }

                // Checked again when the task fires, so deactivation is skipped if f rose above
                // zero after scheduling.
                if (ActivityLifecycleTracker.f.get() <= 0) {
                    SessionLogger.logDeactivateApp(
                        activityName,
                        ActivityLifecycleTracker.g,
                        ActivityLifecycleTracker.i,
                    )
                    SessionInfo.g.clearSavedSessionFromDisk()
                    // With g null, the next kind 0 run starts a fresh SessionInfo at its own
                    // timestamp.
                    ActivityLifecycleTracker.g = null
                }

                // Clears d in both outcomes of the check above, because this scheduled task has
                // now run.
                synchronized(ActivityLifecycleTracker.e) {
                    ActivityLifecycleTracker.d = null
                }
            }

            else -> Util.castNonNull((obj as AudioRendererEventListener.EventDispatcher).b)
                .onAudioPositionAdvancing(timestamp)
        }
    }
}
