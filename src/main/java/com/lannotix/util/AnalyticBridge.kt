/*
 * Forwards analytics events and user properties from AnalyticsWrapper to CnhClientManager,
 * converting every value to a string first. Events go out on a background Task only when
 * GlobalApplicationHelper.cnhAnalyticsEnabled is true. User properties are first saved on
 * GlobalApplicationHelper, then flattened with the preference helper before logging. Both
 * collaborators come from Koin, either lazily through the injected fields or fetched directly on
 * each call.
 */
package com.lannotix.util

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.Event
import com.lannotix.analytics.UserProperties
import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.tryRun
import com.lannotix.mobile.GlobalApplication
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

class AnalyticBridge : AnalyticsWrapper.Bridge, KoinComponent {

    /**
     * Koin inject() resolves on the first .value access, so the Koin definitions are not needed
     * when the bridge is created; the getters below hand out these same Lazy instances.
     */
    private val cnhClientManagerLazy: kotlin.Lazy<CnhClientManager> = inject()
    private val preferenceHelperLazy: kotlin.Lazy<IPreferenceHelper> = inject()

    override fun collectUserProperties(): UserProperties {
        return GlobalApplicationHelper.collectUserProperties(
            GlobalApplication.getAppContext(),
            KoinJavaComponent.get(IPreferenceHelper::class.java)
        )
    }

    override fun trackEvent(
        event: Event,
        map: HashMap<String, Any>?,
    ) {
        if (GlobalApplicationHelper.cnhAnalyticsEnabled) {
            Task.Builder().withScope()
                .execute(TaskConfig(0, 0, 0)) {
                    val clientManager: CnhClientManager =
                        KoinJavaComponent.get(CnhClientManager::class.java)
                    val eventObj: Map<String, Any> = event.toMap(map)

                    // Every value is stringified, so 3 becomes "3"; "action" is written
                    // afterwards, so it replaces any action key that came from the event map.
                    val finalMap = eventObj.mapValues { it.value.toString() }
                        .toMutableMap()


                    finalMap["action"] = event.action


                    clientManager.logEvent(
                        finalMap
                    )
                }
        }
    }

    override suspend fun trackUserProperties(userProperties: UserProperties) {

        tryRun(block = {

            GlobalApplicationHelper
                .userProperties = userProperties

            val finalMap: Map<String, String> =
                GlobalApplicationHelper
                    .getMap(
                        preferenceHelperLazy.value,
                        userProperties
                    )


            cnhClientManagerLazy.value.logUserProperties(finalMap)

        })


    }

    val cnhClientManager: kotlin.Lazy<CnhClientManager>
        get() = cnhClientManagerLazy

    val preferenceHelper: kotlin.Lazy<IPreferenceHelper>
        get() = preferenceHelperLazy
}
