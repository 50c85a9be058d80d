/*
 * Keeps a developer-mode switch driven by repeated taps, plus an in-memory, timestamped log of CNH
 * client messages. triggerDebugMode counts taps on each call. Every third tap either turns
 * developer mode off, turns it on directly when CoreManager.SERVER_TYPE is 0, or asks for a
 * password when the enable_devmode flag is on. The mode is held in isDeveloperMode and mirrored to
 * the "debug_mode" preference and to the chat preference helper's application mode.
 */
package com.lannotix.util

import app.actions2.DialogClickListener
import app.dialogs.CancelClickListener
import app.dispatch.ErrorLogger

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.lannotix.chat.iPreferenceHelper
import com.lannotix.core.CoreManager
import com.lannotix.mobile.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

object DebugUtil {

    // Posted after each tap; runs once taps stop for the delay below
    private val resetTapsTask = ErrorLogger(26)

    /**
     * Counts taps since the last third tap; triggerDebugMode sets it back to 0 on every third tap.
     */
    internal var debugTapsCount = 0
    /**
     * Starts false in each process and is not read back from "debug_mode" here.
     */
    var isDeveloperMode: Boolean = false

    private val cnhClientLog: StringBuilder = StringBuilder()

    /**
     * One shared formatter; "hh" with "a" gives a 12-hour clock with an AM/PM marker.
     */
    private val logDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MMM-dd hh:mm a", Locale.getDefault())

    /**
     * Returns a snapshot string of everything logged so far.
     */
    fun getCnhClientLog():String{
        return cnhClientLog.toString()
    }

    /**
     * Each entry is the timestamp, ": ", then the message, followed by two line breaks so that
     * entries are separated by a blank line.
     */
    fun logCnhClient(log: String) {
        cnhClientLog.run {
            append("${logDateFormat.format(Date())}: $log")
            appendLine()
            appendLine()
        }
    }

    fun triggerDebugMode(context: Context,
                         handler: Handler,
                         prefs: SharedPreferences) {
        Timber.d("debugTime: ${System.currentTimeMillis()}")
        // Pre-increment, so taps one and two only count. The third tap makes the count 3, resets
        // it to 0 and runs the branch below.
        if (++debugTapsCount >= 3) {
            debugTapsCount = 0
            // Branches are checked in order, so an active developer mode is turned off first. When
            // none matches, the three taps are used up with no effect.
            when {
                isDeveloperMode -> {
                    isDeveloperMode = false
                    val editor = prefs.edit()
                    editor.putBoolean("debug_mode", false)
                    // apply() writes the preference in the background, while isDeveloperMode
                    // changes at once.
                    editor.apply()
                    iPreferenceHelper.setApplicationMode("normal")
                    Toast.makeText(context, "Developer mode disabled!", Toast.LENGTH_LONG).show()
                }
                CoreManager.SERVER_TYPE == 0 -> {
                    isDeveloperMode = true
                    val editor = prefs.edit()
                    editor.putBoolean("debug_mode", true)
                    editor.apply()
                    iPreferenceHelper.setApplicationMode("dev")
                    Toast.makeText(context, "Developer mode enabled!", Toast.LENGTH_LONG).show()
                }
                CoreManager.isFlagEnabled("enable_devmode") -> {
                    val dialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    val input = EditText(context)
                    input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    input.transformationMethod = PasswordTransformationMethod()
                    dialog.setView(input)
                    dialog.setTitle("Please enter password")
                    // The password check and any mode change are left to DialogClickListener,
                    // which gets the input field, prefs and context.
                    dialog.setPositiveButton(
                        android.R.string.ok,
                        DialogClickListener(
                            input,
                            prefs,
                            context
                        )
                    )
                    dialog.setNegativeButton(
                        android.R.string.cancel,
                        CancelClickListener(17)
                    )
                    dialog.setCancelable(true)
                    dialog.create()
                    dialog.show()
                }
            }
        }
        Timber.d("onTouch debugTapsCount: $debugTapsCount")
        // Removing before reposting keeps at most one pending reset, so the 2000 ms wait restarts
        // with each tap.
        handler.removeCallbacks(resetTapsTask)
        handler.postDelayed(resetTapsTask, 2000)
    }
}
