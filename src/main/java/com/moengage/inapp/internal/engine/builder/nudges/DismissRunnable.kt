/*
 * Runnable that tears down a video in-app when it runs. It looks up the view handler for the
 * builder's SDK instance and converts the campaign payload into config meta. It then dismisses the
 * in-app whose root is the given primary container and records a video load failure stat against
 * the campaign. Any throwable is caught and logged, so nothing escapes to the thread or handler
 * that runs it.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.widget.RelativeLayout
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.toInAppConfigMeta

internal class DismissRunnable(
    private val builder: VideoNudgeBuilder,
    private val primaryContainerLayout: RelativeLayout
) : Runnable {

    override fun run() {
        try {
            builder.widgetBuilderMeta.sdkInstance.logger.log(1) {
                "${builder.widgetBuilderMeta.sdkInstance.logTag}[createView] " +
                    "DefaultDismissRunnable run() : Dismiss In-App as video load failed or timeout"
            }
            val booster = InAppInstanceProvider.getControllerForInstance(builder.widgetBuilderMeta.sdkInstance)
                .viewHandler

            val inAppMeta = builder.widgetBuilderMeta.payload.toInAppConfigMeta(
                sdkInstance = builder.widgetBuilderMeta.sdkInstance
            )
            builder.widgetBuilderMeta.sdkInstance.logger.log {
                "${builder.widgetBuilderMeta.sdkInstance.logTag}[createView] DefaultDismissRunnable run() : " +
                    "Dismissing InApp"
            }
            booster.dismissInApp(
                context = builder.widgetBuilderMeta.context,
                inAppMeta = inAppMeta,
                currentView = primaryContainerLayout
            )
            // Reached only if dismissInApp returned normally; a throw there skips this stat and
            // goes straight to the catch.
            InAppInstanceProvider.getDeliveryLoggerForInstance(builder.widgetBuilderMeta.sdkInstance)
                .updateStatForCampaign(
                    payload = builder.widgetBuilderMeta.payload,
                    statName = "IMP_VDO_LOAD_FLR"
                )
        } catch (e: Throwable) {
            builder.widgetBuilderMeta.sdkInstance.logger.log(1, e) {
                "${builder.widgetBuilderMeta.sdkInstance.logTag}[createView] " +
                    "VideoPlayerViewCreator run() : Setup prepare timeout failed."
            }
        }
    }
}
