/*
 * Android helpers for the enrolment SDK's presentation layer: dp conversion, a connection-type
 * label, keyboard hiding, keep-screen-on, full-screen overlays on an activity's window, and alert
 * dialogs. The overlay helpers detach a view from any parent, then add it as MATCH_PARENT content
 * only when it is to be shown, so one view instance can be toggled repeatedly. The resource-id
 * showAlertDialog resolves its strings and delegates to the String overload.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.common

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.FeedbackAnimation
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.FeedbackButton
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.OverlayLoadingView

/**
 * Uses the system display metrics rather than an app context, and truncates the result: at density
 * 1.5, 3.dp() gives 4.5, which becomes 4.
 */
fun Int.dp(): Int {
    val metrics = Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), metrics).toInt()
}

/**
 * The label's spelling depends on API level. Below Q it is WIFI, ETHERNET, 2G to 5G, Unknown, or -
 * when no network is connected. From Q on it is Wifi, Mobile, Ethernet or Unknown, with no
 * cellular generation.
 */
fun Context.getConnectionTypeFromContext(): String {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var connectionType = "Unknown"

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        @Suppress("DEPRECATION")
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo

        // A connected network of any other type leaves the label at Unknown.
        if (networkInfo != null && networkInfo.isConnected) {
            when {
                networkInfo.type == ConnectivityManager.TYPE_WIFI -> connectionType = "WIFI"
                networkInfo.type == ConnectivityManager.TYPE_ETHERNET -> connectionType = "ETHERNET"
                networkInfo.type == ConnectivityManager.TYPE_MOBILE -> {
                    connectionType = when (networkInfo.subtype) {
                        TelephonyManager.NETWORK_TYPE_1xRTT,
                        TelephonyManager.NETWORK_TYPE_CDMA,
                        TelephonyManager.NETWORK_TYPE_EDGE,
                        TelephonyManager.NETWORK_TYPE_GPRS,
                        TelephonyManager.NETWORK_TYPE_IDEN,
                        TelephonyManager.NETWORK_TYPE_GSM -> "2G"
                        TelephonyManager.NETWORK_TYPE_EHRPD,
                        TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_EVDO_A,
                        TelephonyManager.NETWORK_TYPE_EVDO_B,
                        TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_HSPA,
                        TelephonyManager.NETWORK_TYPE_UMTS,
                        TelephonyManager.NETWORK_TYPE_TD_SCDMA,
                        TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
                        TelephonyManager.NETWORK_TYPE_LTE,
                        TelephonyManager.NETWORK_TYPE_IWLAN,
                        19 /* LTE carrier aggregation, not a public constant */ -> "4G"
                        TelephonyManager.NETWORK_TYPE_NR -> "5G"
                        else -> "Unknown"
                    }
                }
            }
        } else {
            connectionType = "-"
        }
    } else {
        // With no active network, or no capabilities for it, the function ends early with Unknown
        // rather than the - used below Q.
        val network = connectivityManager.activeNetwork ?: return "Unknown"
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return "Unknown"

        // The transports are checked in order, so a network reporting both Wi-Fi and cellular is
        // labelled Wifi.
        connectionType = when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wifi"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
            else -> "Unknown"
        }
    }

    return connectionType
}

fun Activity.getOverlayView(title: String? = null, message: String? = null, primaryButton: FeedbackButton? = null, secondaryButton: FeedbackButton? = null, animation: FeedbackAnimation): OverlayLoadingView {
    // Creates a new view on every call without attaching it; the caller attaches it, for example
    // via setViewToWindow.
    val overlay = OverlayLoadingView(this)
    overlay.setData(title, message, primaryButton, secondaryButton, animation)
    return overlay
}

/**
 * A null view is ignored.
 */
fun Context.hideKeyboard(view: View?) {
    if (view != null) {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
internal fun Activity.manageWindowOverlay(view: View, show: Boolean)
{
    (view.parent as ViewGroup?)?.removeView(view)
    view.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out))
    if (show)
    {
        hideKeyboard()
        // Starting fade_in replaces the fade_out just started. The keyboard is hidden before the
        // overlay covers the screen.
        view.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in))
        window.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}

fun Window.setKeepScreenOn(enable: Boolean) {
    if (enable) { addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    else { clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
}

/**
 * Same detach-then-add as manageWindowOverlay, but with no animation or keyboard hiding.
 */
fun Activity.setViewToWindow(view: View, show: Boolean) {
    (view.parent as ViewGroup?)?.removeView(view)
    if (show) {
        window.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}

internal fun Activity.showAlertDialog(title: Int, message: Int, positiveButtonText: Int? = null, positiveButtonAction: (() -> Unit)? = null, negativeButtonText: Int? = null, negativeButtonAction: (() -> Unit)? = null) : AlertDialog
{
    // A null button id stays null, so the String overload leaves that button out.
    val dialog = showAlertDialog(getString(title), getString(message),  positiveButtonText?.let { getString(it) }, positiveButtonAction, negativeButtonText?.let { getString(it) }, negativeButtonAction)

    return dialog
}

fun Activity.hideKeyboard()
{
    // With no focused view, a new unattached View is passed so the call still goes through.
    hideKeyboard(this.currentFocus ?: View(this))
}

fun Activity.showAlertDialog(title: String, message: String, positiveButtonText: String?, positiveButtonAction: (() -> Unit)?, negativeButtonText: String?, negativeButtonAction: (() -> Unit)?) : AlertDialog
{
    val builder = MaterialAlertDialogBuilder(this, R.style.Theme_Sdk_Enrolment_Dialog_Alert)

    builder.setTitle(title)
    builder.setMessage(message)

    // A button is added only when both its text and its action are given; either one without the
    // other omits it.
    if (positiveButtonText != null && positiveButtonAction != null)
    {
        builder.setPositiveButton(positiveButtonText) { _, _ -> positiveButtonAction() }
    }
    if (negativeButtonText != null && negativeButtonAction != null)
    {
        builder.setNegativeButton(negativeButtonText) { _, _ -> negativeButtonAction() }
    }

    // show() creates and displays the dialog and returns it, so callers can dismiss it later.
    return builder.show()
}
