/*
 * Handles a dialog button click in one of two modes, fixed by which public constructor is used:
 * copying a coupon code and tracking that copy, or checking a developer-mode password typed into
 * an EditText. The private constructor stores the mode as kind and keeps the two loosely typed
 * values in input and extra, which onClick casts back to the types that constructor took. The
 * which argument is ignored, so every button given this listener runs the same branch.
 */
package app.actions2

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.lannotix.chat.iPreferenceHelper
import com.lannotix.core.CoreManager
import com.lannotix.core.helper.CoreConstantHelper
import com.lannotix.mobile.R
import com.lannotix.util.DebugUtil
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils

class DialogClickListener private constructor(private val kind: Int, private val context: Context, private val input: Any, private val extra: Any) : DialogInterface.OnClickListener {
    constructor(context: Context, couponCode: String, sdkInstance: SdkInstance) : this(0, context, couponCode, sdkInstance)
    constructor(input: EditText, preferences: SharedPreferences, context: Context) : this(1, context, input, preferences)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val context = context
        val extra = extra
        val input = input
        when (kind) {
            0 -> {
                val couponCode = input as String
                val sdkInstance = extra as SdkInstance
                // Copies the code, confirms with a toast, then tracks the copy event with the code
                // as its coupon_code attribute under the SDK instance's own id.
                CoreUtils.copyToClipboard(context, couponCode)
                CoreUtils.showToast(context, "Coupon code copied to clipboard")
                val properties = Properties()
                properties.addAttribute("coupon_code", couponCode)
                MoEAnalyticsHelper.trackEvent(context, "EVENT_ACTION_COUPON_CODE_COPY", properties, sdkInstance.instanceMeta.instanceId)
            }
            else -> {
                // Developer mode unlock: the entered text must match the configured password
                val password = CoreConstantHelper.decryptText(CoreManager.getString("dev_mode_v2"))
                // The whole entered text must equal the decrypted value exactly, including case.
                val correctPassword = (input as EditText).text.toString() == password
                val sharedPreferences = extra as SharedPreferences
                if (correctPassword) {
                    DebugUtil.isDeveloperMode = true
                    // The flag is saved with apply, so the disk write finishes in the background
                    // after the in-memory flag is already set.
                    sharedPreferences.edit().putBoolean("debug_mode", true).apply()

                    iPreferenceHelper.setApplicationMode("dev")
                    Toast.makeText(context, "Developer mode enabled!", Toast.LENGTH_LONG).show()

                } else {
                    // A wrong entry also clears the saved and in-memory flags, so a failed attempt
                    // turns developer mode off even if it was on.
                    DebugUtil.isDeveloperMode = false
                    sharedPreferences.edit().putBoolean("debug_mode", false).apply()
                    AlertDialog.Builder(context, R.style.AlertDialogTheme)
                            .setMessage("Incorrect password. Please enter the correct one")
                            .setCancelable(true)
                            .create()
                            .show()
                }
            }
        }
    }
}
