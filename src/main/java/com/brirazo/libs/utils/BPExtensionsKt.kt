/*
 * Extension helpers that hide the soft keyboard, reformat and check dd/MM/yyyy date strings
 * against today, match a regex, open a Play Store listing and build a Context for a chosen locale.
 * They share no state, and each date helper builds its own default-locale SimpleDateFormat on
 * every call.
 */
package com.brirazo.libs.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Activity.closeKeyboard() {
    try {
        val view: View? = this.currentFocus
        // With no focused view or no window token there is nothing to hide; any exception goes to
        // BriraZoLogger.e, which discards it.
        if (view != null) {
            val windowToken: IBinder? = view.windowToken
            if (windowToken != null) {
                val imm =
                    this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    } catch (e: Exception) {
        BriraZoLogger.e("exception $e ")
    }
}

fun String.formatTimeString(inputPattern: String = "ss", outputPattern: String = "m:ss"): String? {
    val inputFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
    val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())
    return try {
        // With the defaults and lenient parsing, "75" parses as 75 seconds and formats as "1:15";
        // a string that fails to parse is returned unchanged.
        val date = inputFormat.parse(this)
        date?.let {
            outputFormat.format(it)
        }
    } catch (_: Exception) {
        this
    }
}

fun String.isOver18(): Boolean {
    return try {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val currentDate = Calendar.getInstance()

        val inputDate = sdf.parse(this)
        val minCalendar = Calendar.getInstance()

        inputDate?.let {
            minCalendar.time = it
        }
        // The birth date plus 18 years must fall on or before now; an unparseable string throws
        // and yields false.
        minCalendar.add(Calendar.YEAR, 18)

        minCalendar.before(currentDate) || minCalendar == currentDate
    } catch (e: Exception) {
        false
    }
}

fun String.isSixMonthsFromNow(): Boolean {
    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    val inputDate = try {
        sdf.parse(this)
    } catch (_: Exception) {
        null
    }

    return if (inputDate != null) {
        // Get the current date
        val currentDate = java.util.Calendar.getInstance().time

        // Add 6 months to the current date
        val calendar = java.util.Calendar.getInstance().apply {
            time = currentDate
            add(java.util.Calendar.MONTH, 6)
        }

        // The target keeps today's time of day, while the input parses as midnight of its day.
        val futureDate = calendar.time

        // Compare to see if the input date is after or equal to the future date
        inputDate.after(futureDate) || inputDate == futureDate
    } else {
        // Return false if the date is not valid
        false
    }
}

/**
 * Validate the string pattern
 * @param pattern - The regex pattern to validate the string value
 * @return - True if the pattern matches
 */
fun String.isValidPattern(pattern: String = "^\\d{8,10}$") : Boolean {
    // matches needs the whole string to fit, so the default pattern accepts only 8 to 10 digits.
    return pattern.toRegex().matches(this)
}

fun Context.openGooglePlayStore(packageName: String) {
    try {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$packageName")
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (anfe: ActivityNotFoundException) {
        // Falls back to the web listing when no app handles the market scheme; NEW_TASK lets this
        // start from a non-Activity Context.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
fun Context.setAppLocale(language: String?): Context {
    val locale = language?.let { Locale(it) }
    // A non-null language also replaces the process default Locale.
    locale?.let { Locale.setDefault(it) }
    val config: Configuration = resources.configuration
    config.setLocale(locale)
    config.setLayoutDirection(locale)
    // Resources for the new locale and layout direction come from the returned Context, built by
    // createConfigurationContext.
    return createConfigurationContext(config)
}
