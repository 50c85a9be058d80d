package com.lannotix.postbooking.checkin.fragments

import android.app.AlertDialog
import android.content.Context

/** Shows a message to the user in a dialog with a title and one button that closes it. */
object CustomTextDrawer {
    fun showError(context: Context, title: String, message: String) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
