/*
 * Handles the two buttons of an update prompt. The primary button sends the user to the app store
 * using the stored country code, then closes the current screen if asked. The secondary button
 * records the LOB app name and version through GlobalApplicationHelper.
 */
package com.lannotix.util

import android.app.Activity
import android.content.Context
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.mobile.MainActivity2
import com.lannotix.phoenix.pages.ModalView

class GlobalApplicationHelperShowUpdateNudge1(
    val preferenceHelper: IPreferenceHelper,
    val context: Context,
    val shouldFinishActivity: Boolean,
    val lobAppName: String,
    val lobAppVersion: String,
) : ModalView.ModalListener() {
    override fun onPrimaryButtonClicked(buttonAction: String?, buttonActionURL: String?) {
        // If no "USER_COUNTRYCODE" is stored, an empty string is passed.
        CoreUtils.reidrectToAppStore(preferenceHelper.sharedPreference.getString("USER_COUNTRYCODE", ""),
            context)
        // MainActivity2 gets a back press instead of finish(). A context that is neither
        // MainActivity2 nor an Activity is left open.
        if (shouldFinishActivity) if (context is MainActivity2) context.onBackPressed() else (context as? Activity)?.finish()
    }

    override fun onSecondaryButtonClicked(buttonAction: String?, buttonActionURL: String?) {
        GlobalApplicationHelper.saveLOBAppUpdatePreference(lobAppName, lobAppVersion)
    }
}
