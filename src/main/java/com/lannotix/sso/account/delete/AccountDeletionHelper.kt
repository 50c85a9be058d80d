/*
 * Returns the login type stored in the injected preference helper, or null when it is empty or the
 * "NA" marker.
 */
package com.lannotix.sso.account.delete

import com.lannotix.core.utils.prefrences.IPreferenceHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AccountDeletionHelper : KoinComponent {
    private val preferenceHelper: IPreferenceHelper by inject()

    // "NA" marks a missing login type
    fun getUserLoginType(): String? = if (preferenceHelper.loginType.isNotEmpty()
                                        && preferenceHelper.loginType != "NA")
        /**
         * An empty value also maps to null, so callers need only one check.
         */
        preferenceHelper.loginType else null
}
