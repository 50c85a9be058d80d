/*
 * Handles a no-GPS dialog button press by running the base listener's handling, then opening the
 * system location source settings screen.
 */
package com.lannotix.mobile

import android.content.Intent
import android.provider.Settings
import com.lannotix.dialog.generic.ui.GenericDialog

class NoGpsAlertListener(private val activity: MainActivity2) : GenericDialog.GenericDialogListener() {
    override fun onGenericDialogButtonClicked(buttonAction: String?, buttonActionURL: String?) {
        super.onGenericDialogButtonClicked(buttonAction, buttonActionURL)

        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        activity.startActivity(intent)
    }
}
