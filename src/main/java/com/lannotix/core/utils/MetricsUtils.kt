/*
 * Measures a screen's load time and heap growth between getStartPerformanceMetrics and a later
 * trackPerformanceMetrics call on the same instance. The start call stores a timestamp and a
 * used-memory snapshot. The track call reports the memory change, sorts the load time into
 * negative, too large or normal, and clears the start time. When the app stops, the process
 * lifecycle callback also clears the start time, so measurements that span a trip to the
 * background are dropped.
 */
package com.lannotix.core.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import org.koin.java.KoinJavaComponent

class MetricsUtils(private val androidContext: Context) : DefaultLifecycleObserver {

    private var startTime: Long? = null
    private var endTime: Long? = null
    private var startMemoryMb: Long? = null
    private var endMemoryMb: Long? = null
    /**
     * Resolved from Koin on the first .value, while the preference helper below is resolved at
     * construction.
     */
    private val analyticsWrapper: Lazy<AnalyticsWrapper> = KoinJavaComponent.inject(AnalyticsWrapper::class.java)
    private val preferenceHelper: IPreferenceHelper = KoinJavaComponent.get(IPreferenceHelper::class.java)

    init {
        // The flag lives in the companion, so only the first instance in the process is added as
        // an observer.
        if (!observerRegistered) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            observerRegistered = true
        }
    }

    fun getStartPerformanceMetrics() {
        val runtime = Runtime.getRuntime()
        val usedMemoryInBytes = runtime.totalMemory() - runtime.freeMemory()
        // Used heap bytes over 1048576.0 gives whole megabytes, truncated: 157286400 bytes gives
        // 150.
        startMemoryMb = (usedMemoryInBytes / 1048576.0).toLong()
        startTime = System.currentTimeMillis()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        startTime = null
    }

    fun trackPerformanceMetrics(screenName: String) {
        val runtime = Runtime.getRuntime()
        val usedMemoryInBytes = runtime.totalMemory() - runtime.freeMemory()
        endMemoryMb = (usedMemoryInBytes / 1048576.0).toLong()
        endTime = System.currentTimeMillis()
        // Null when no start was recorded; otherwise end minus start as text, so 150 and 162 give
        // "12".
        val memoryMb = startMemoryMb?.let { (endMemoryMb?.minus(it)).toString() }
        // Start 1000 ms and end 3500 ms give 2500 ms, which becomes 2.5 sec on the next line; the
        // result is null when the start was never set or was cleared.
        val totalLoadTime = startTime?.let { start -> endTime?.minus(start) }?.toFloat()
        val loadTimeSec: Float? = totalLoadTime?.div(1000)
        analyticsWrapper.value.trackMemoryMetrics(screenName,memoryMb,startMemoryMb.toString())
        if (preferenceHelper.isDebugModeEnabled && CoreManager.SERVER_TYPE.toInt() == 0) {
            val builder = StringBuilder()
            builder.append(screenName).append(" took ").append(loadTimeSec).append(" sec")
            val toast = Toast.makeText(androidContext, builder.toString(), Toast.LENGTH_LONG)
            toast.setGravity(Gravity.TOP or Gravity.CENTER, 0, 100)
            toast.show()
        }
        // The default is 60 seconds, and a load time equal to the limit already counts as large.
        val maxScreenLoadTime = CoreManager.getLong("max_screen_load_time_in_seconds", 60L)
        if (loadTimeSec != null) {
            when {
                loadTimeSec < 0 -> {
                    CrashlyticsHolder.logException(
                        "[NEG_LOAD_TIME] Unusually Negative screen load time on" +
                            " ${screenName}: ${loadTimeSec} sec (start: ${startTime}, end: ${endTime})"
                    )
                }

                maxScreenLoadTime <= loadTimeSec -> {
                    CrashlyticsHolder.logException(
                        "[LARGE_LOAD_TIME] Unusually large screen load time on " +
                            "${screenName}: ${loadTimeSec} sec (start: ${startTime}, end: ${endTime})"
                    )
                }

                else -> {
                    // Only in-range times reach analytics, so 2.5 sec against a limit of 60 is
                    // sent as "2.5".
                    analyticsWrapper.value.trackLoadTimeMetrics(screenName,loadTimeSec.toString())
                }
            }
            // Cleared so that a second track call without a new start reports no load time.
            startTime = null
        }
    }

    companion object {
        private var observerRegistered = false
    }
}
