package com.lannotix.util

import android.content.Context
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * Builds capturing lambda that sends user properties to analytics wrapper.
 */
@Suppress("FunctionName")
private fun trackUserPropertiesBlock(
    context: Context,
    preferenceHelper: IPreferenceHelper
): suspend CoroutineScope.() -> Unit = {
    val analyticsWrapper: AnalyticsWrapper = KoinJavaComponent.get(AnalyticsWrapper::class.java)
    val userProperties = GlobalApplicationHelper.collectUserProperties(
        context,
        preferenceHelper
    )
    analyticsWrapper.trackUserProperties(userProperties)
}
