package com.lannotix.wallet.helper

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.lannotix.wallet.R

/**
 * AlertDialog Util Functions
 *
 * showAlert initializes the AlertDialog.Builder with AlertDialogTheme unless another theme is given
 * @usage:
 *  this.showAlert {
 *       setTitle(R.string.title)
 *       setMessage("Choose different button colors for positive and negative actions.")
 *       positiveButton(getString(R.string.create)) {
 *           // Do Create Action
 *       }
 *
 *       negativeButton(getString(R.string.cancel)) {
 *           // Do Cancel Action
 *       }
 *   }
 *
 */

fun AlertDialog.Builder.negativeButton(text: String, handleClick: (DialogInterface) -> Unit) {
    this.setNegativeButton(text, DialogClickListener(handleClick))
}

fun AlertDialog.Builder.positiveButton(text: String, handleClick: (DialogInterface) -> Unit) {
    this.setPositiveButton(text, DialogClickListener(handleClick))
}

fun Context.showAlert(
    themeResId: Int = R.style.AlertDialogTheme,
    dialogBuilder: AlertDialog.Builder.() -> Unit
): AlertDialog? {
    val builder = AlertDialog.Builder(this, themeResId).apply {
        // Set before the caller's block runs, so dialogBuilder can still turn cancelling off.
        setCancelable(true)
        dialogBuilder()
    }
    // The returned dialog is already showing, so callers can dismiss it but do not need to show
    // it.
    return builder.create().apply {
        show()
    }
}

/**
 * Default Implementation of DialogInterface.OnClickListener which will trigger
 * the handleClick callback with the DialogInterface Object
 */

private class DialogClickListener(val handleClick: (DialogInterface) -> Unit) :
    DialogInterface.OnClickListener {
    /**
     * Both button helpers route through this; the button index in which is not passed to the
     * handler.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        handleClick(dialog!!)
    }
}
