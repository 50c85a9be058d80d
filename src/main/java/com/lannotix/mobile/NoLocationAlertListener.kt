/*
 * Handles a no-location dialog button press by opening this app's details page in system settings,
 * after the base listener's handling.
 */
package com.lannotix.mobile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.lannotix.dialog.generic.ui.GenericDialog

class NoLocationAlertListener(private val activity: MainActivity2) : GenericDialog.GenericDialogListener() {
    override fun onGenericDialogButtonClicked(buttonAction: String?, buttonActionURL: String?) {
        super.onGenericDialogButtonClicked(buttonAction, buttonActionURL)

        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package: URI points the details screen at this app's own package.
            val uri = Uri.parse("package:" + activity.getPackageName())
            intent.setData(uri)
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no activity can show the details screen, falls back to the general application
            // list settings.
            activity.startActivity(Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS))
        }
    }
}
