/*
 * Gives helpers for React Native screens: reading an activity's manifest theme and showing an
 * error dialog. The dialog shown last is kept in a shared field, so each new error replaces the
 * previous dialog instead of stacking on it.
 */
package com.lannotix.rn

import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import timber.log.Timber

object RnUiUtils {
    private var currentDialog: AlertDialog? = null


    /**
     * Reads the theme from the activity's manifest info. Returns null when componentName is null,
     * and -1 when the package manager cannot find the activity.
     */
    fun getThemeResId(context: Activity): Int? {
        return try {
            val ai = context.packageManager.getActivityInfo(context.componentName ?: return null, 0)
            ai.theme
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return -1
        }
    }

    /**
     * A null or empty message falls back to the connection error string. With a null context, no
     * dialog is shown, but the previous one is still dismissed or dropped.
     */
    fun showErrorMessage(context: Activity?, errorMsg: String?) {
        var errorMsg = errorMsg
        // Only one dialog is kept. Any dialog still showing over a live activity is dismissed
        // before a new one is built.
        val oldDialog = currentDialog
        val owner = oldDialog?.ownerActivity
        if (oldDialog?.isShowing == true && owner != null && !owner.isFinishing && !owner.isDestroyed) oldDialog.dismiss()
        currentDialog = null
        Timber.d("Error message: $errorMsg")
        if (errorMsg.isNullOrEmpty()) {
            errorMsg = context?.getString(R.string.connection_error)
        }
        if (context != null) {
            val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            builder.setMessage(errorMsg)
            builder.setCancelable(true)
            builder.setPositiveButton(
                context.resources?.getString(R.string.ok_text)
            ) { dialog, _ -> dialog.dismiss() }
            currentDialog = builder.create()
            // Owner is recorded so the next call can check whether this activity is still alive
            // before it dismisses the dialog.
            currentDialog?.setOwnerActivity(context)
            currentDialog?.show()
        }
    }
}
