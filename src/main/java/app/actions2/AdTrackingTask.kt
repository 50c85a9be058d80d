/*
 * Records one tracking-state flag for an SDK instance when run, chosen by kind: 0 stores ad-id
 * tracking as true, and any other value stores Android-id tracking as false.
 */
package app.actions2

import android.content.Context
import com.moengage.core.internal.ComplianceHelper
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.CoreInternalHelper

class AdTrackingTask(private val context: Context, private val helper: ComplianceHelper, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val context = context
                val instance = helper.a
                // Both branches write only when storage and API calls are enabled for the instance
                // taken from helper.a; otherwise the run does nothing.
                if (CoreInternalHelper.isStorageAndAPICallEnabled(context, instance)) {
                    CoreInstanceProvider.getRepositoryForInstance(context, instance).storeAdIdTrackingState(true)
                }
            }
            else -> {
                val context = context
                val instance = helper.a
                if (CoreInternalHelper.isStorageAndAPICallEnabled(context, instance)) {
                    CoreInstanceProvider.getRepositoryForInstance(context, instance).storeAndroidIdTrackingState(false)
                }
            }
        }
    }
}
