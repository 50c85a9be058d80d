package com.lannotix.util

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.flags.DialogButtonListener

/**
 * The app's plain alert dialogs: a message with an OK button, and a yes/no confirmation whose
 * buttons go to a [DialogInteraction] and then close the dialog.
 */
object DialogUtils {

    /** Shows the message with an OK button; nothing shows without a context. */
    @JvmStatic
    fun showDialog(context: Context?, message: String?): AlertDialog? = context?.let {
        AlertDialog.Builder(it)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    @JvmStatic
    fun showMessage(activity: Activity?, message: String?): AlertDialog? = showDialog(activity, message)

    /**
     * Shows the title and message with the two buttons: the first calls onYesClick, the second
     * onNoClick. Nothing shows without an activity.
     */
    @JvmStatic
    fun showConfirmationDialog(
        activity: Activity?,
        title: String?,
        message: String?,
        dialogInteraction: DialogInteraction,
        positiveText: String?,
        negativeText: String?,
        cancelable: Boolean
    ): AlertDialog? = activity?.let {
        AlertDialog.Builder(it)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText, DialogButtonListener(dialogInteraction, 0))
            .setNegativeButton(negativeText, DialogButtonListener(dialogInteraction, 1))
            .show()
    }

    /** The confirmation whose second button only closes the dialog. */
    fun showConfirmationDialog(
        activity: Activity?,
        title: String?,
        message: String?,
        onYes: () -> Unit,
        positiveText: String?,
        negativeText: String?,
        cancelable: Boolean
    ): AlertDialog? = showConfirmationDialog(
        activity, title, message,
        object : DialogInteraction {
            override fun onYesClick() = onYes()

            override fun onNoClick() = Unit
        },
        positiveText, negativeText, cancelable
    )
}
