/*
 * Answers the language-change confirmation dialog: yes applies the chosen key and language through
 * the app helper, no tells the fragment to update its intent.
 */
package com.lannotix.ui.sso

import app.dispatch8.LoginFragmentCallbacks
import com.lannotix.core.model.SettingsModel
import com.lannotix.util.DialogInteraction
import com.lannotix.util.GlobalApplicationHelper

class LanguageChangeDialogInteraction(
    private val key: String,
    private val language: String,
    private val fragment: LoginFragment
) : DialogInteraction {

    override fun onYesClick() {
        val settings = SettingsModel().apply {
            this.key = this@LanguageChangeDialogInteraction.key
            this.language = this@LanguageChangeDialogInteraction.language
        }
        // When the fragment has no activity, as after detaching, the language change is skipped
        // silently.
        fragment.activity?.let { act ->
            GlobalApplicationHelper.changeLanguage(
                act,
                settings,
                LoginFragmentCallbacks(fragment, 14)
            )
        }
    }

    /**
     * Declining still updates the intent, passing true.
     */
    override fun onNoClick() {
        fragment.updateIntent(true)
    }
}
