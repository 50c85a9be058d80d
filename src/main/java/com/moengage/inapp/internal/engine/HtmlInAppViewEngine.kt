/*
 * Builds the root view for a full-screen HTML in-app campaign and lets the back key dismiss it.
 * createPrimaryContainer creates a RelativeLayout on the current activity. It sizes the layout
 * from the inherited parent width, with the status bar height as the top margin. It then applies
 * the inherited container margin and adds a web view for the campaign's HTML assets path. Finally
 * it calls handleBackPress, so the container takes focus and receives key events. A back-key
 * release is forwarded to the in-app controller's dismiss with reason BACK_PRESSED.
 */
package com.moengage.inapp.internal.engine

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.InAppModuleManager
import com.moengage.inapp.internal.exceptions.ActivityInstanceNotFoundException
import com.moengage.inapp.internal.model.HtmlCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.repository.InAppFileManager

internal class HtmlInAppViewEngine(
    context: Context,
    sdkInstance: SdkInstance,
    payload: HtmlCampaignPayload,
    viewCreationMeta: ViewCreationMeta,
) : HtmlViewEngine(context, sdkInstance, payload, viewCreationMeta) {

    private val tag = "InApp_8.8.1_HtmlInAppViewEngine"

    /**
     * Creates the primary container of the campaign view.
     */
    @Throws(ActivityInstanceNotFoundException::class)
    override fun createPrimaryContainer(): View {
        // The layout is built on InAppModuleManager.currentActivity rather than the engine's
        // context, and the function declares ActivityInstanceNotFoundException through @Throws.
        val container =
            RelativeLayout(InAppModuleManager.currentActivity).apply {
                id = 20001
                layoutParams = RelativeLayout.LayoutParams(
                    parentViewDimensions.width,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    // The top margin equals statusBarHeight, so a 24-pixel status bar shifts the
                    // campaign down by 24 pixels, while the height still matches the parent.
                    setMargins(0, statusBarHeight, 0, 0)
                }
                // Both calls run after layoutParams is assigned, so they act on a container whose
                // final params are already in place.
                setContainerMargin(sdkInstance, this)
                createWebView(
                    this,
                    InAppFileManager(this@HtmlInAppViewEngine.context, sdkInstance)
                        .getHtmlAssetsPath(payload.campaignId)
                )
            }
        // add listeners to enable back-button capability
        container.handleBackPress()
        return container
    }

    /**
     * Android delivers key events to a view's OnKeyListener only while that view holds focus. For
     * that reason the container is made clickable and focusable, including in touch mode, and
     * requests focus before the listeners are attached.
     */
    private fun View.handleBackPress() {
        sdkInstance.logger.log { "${this@HtmlInAppViewEngine.tag} handleBackPress() : " }
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        // This listener only logs focus changes; it does not alter behaviour.
        setOnFocusChangeListener { view, hasFocus ->
            sdkInstance.logger.log {
                "${this@HtmlInAppViewEngine.tag} handleBackPress(): onFocusChanged() : id: ${view.id} hasFocus:$hasFocus " +
                    "focusId: ${view.findFocus()?.id}"
            }
        }

        // The listener returns true for every key code and action, so the container consumes every
        // key event that reaches it, not just back.
        setOnKeyListener { _, i, keyEvent ->
            sdkInstance.logger.log {
                "${this@HtmlInAppViewEngine.tag} handleBackPress() : onKey() : $i ${keyEvent.action}"
            }

            // One press sends ACTION_DOWN and then ACTION_UP, so reacting only to ACTION_UP
            // dismisses exactly once per press.
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                sdkInstance.logger.log {
                    "${this@HtmlInAppViewEngine.tag} handleBackPress() : on back button pressed"
                }

                InAppModuleManager.inAppController.dismiss(
                    context,
                    Dismiss(DismissReason.BACK_PRESSED),
                    sdkInstance
                )
            }

            sdkInstance.logger.log { "${this@HtmlInAppViewEngine.tag} handleBackPress(): onKey() : " }
            return@setOnKeyListener true
        }
    }
}
