/*
 * Decides whether the Naluri mini app should be offered, and builds the MiniApp descriptors for
 * the game snacks and Naluri entries. The flag check reads three shared singletons in turn: the
 * web view bridge's own Naluri flag, the SSO login state, and a country list read through
 * CoreManager. That list is matched against the country code stored in the injected preference
 * helper. The two companion factories hold no state and need only a Context to resolve strings,
 * with drawables passed as resource ids.
 */
package com.lannotix.miniapps

import android.content.Context
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.miniapps.ui.naluri.MiniApp
import com.lannotix.miniapps.ui.naluri.Permission
import java.text.ParseException

class NaluriHelperClass(val iPreferenceHelper: IPreferenceHelper) {

    @Throws(ParseException::class)
    fun isNaluriFlagEnabled(): Boolean {
        // The list is read before any condition is checked; if it is null, the loop is skipped and
        // the method ends up returning false.
        val  list: List<String>? = CoreManager.getJsonArray("naluri_enabled_country_list").asList()
        val countryCode = iPreferenceHelper.countryCode
        // The safe call yields null when the bridge is absent, and comparing with true turns that
        // into false, so the country check runs only when the bridge reports the flag on.
        if (CoreWebViewFragment.webViewModulesBridge != null &&
            CoreWebViewFragment.webViewModulesBridge?.isNaluriEnabled() == true ) {
            // if web view flag is true and user is logged in
            if (SsoManager.isLoggedIn()) {
                list?.let {
                    for (element in it) {
                        // The match ignores case, so a stored code "my" matches a list entry "MY";
                        // the first match returns at once.
                        if (countryCode.equals(element, true)) {
                            return true
                        }
                    }
                }
            }
        }
        // Reached when the bridge flag is off, the user is logged out, the list is null or empty,
        // or no entry matches.
        return false
    }

    companion object{
        /**
         * Builds a minimal descriptor of type 2: title, description, banner, get-started text,
         * both URLs and privacy text are left null, and one age permission is listed.
         */
        fun getGameSnacksMiniApp(context: Context): MiniApp {
            return MiniApp(
                /*type = */2,
                /*miniAppToolBar = */context.getString(R.string.mini_apps_game_snacks_toolbar),
                /*image = */R.drawable.ic_game_snack,
                /*title = */null,
                /*description = */null,
                /*bannerImage = */null,
                /*getStarted = */null,
                /*appName = */"game snack",
                /*wouldLikeTo = */context.getString(R.string.mini_apps_game_snacks_you_have_to_be),
                /*permissions = */listOf(Permission(R.drawable.ic_person,
                    context.getString(R.string.mini_apps_game_snacks_thirteen_years_old))),
                /*imageUrl = */null,
                /*bannerImageUrl = */null,
                /*tncData = */context.getString(R.string.mini_apps_game_snacks_tnc),
                /*textPrivacy = */null
            )
        }
        /**
         * Builds the full descriptor of type 0, filling every field, including two permissions
         * (contact details and notifications) and both URL fields.
         */
        fun getNaluriMiniApp(context: Context): MiniApp {
            return MiniApp(
                /*type = */0,
                /*miniAppToolBar = */context.getString(R.string.naluri_mini_apps_toolbar),
                /*image = */R.drawable.ic_naluri,
                /*title = */context.getString(R.string.naluri_mini_apps_title),
                /*description = */context.getString(R.string.naluri_mini_apps_description),
                /*bannerImage = */R.drawable.img_banner_naluri,
                /*getStarted = */context.getString(R.string.mini_apps_get_started),
                /*appName = */"naluri",
                /*wouldLikeTo = */context.getString(R.string.naluri_would_like_to),
                /*permissions = */listOf(
                    Permission(R.drawable.ic_person, context.getString(R.string.view_your_email_and_mobile_number)),
                    Permission(
                        R.drawable.ic_notification, context.getString(R.string.send_you_notifications_and_reminders))
                ),
                /*imageUrl = */"https://miniapps.example/apps/naluri/index.html",
                /*bannerImageUrl = */"https://miniapps.example/apps/naluri/index.html",
                /*tncData = */context.getString(R.string.text_tnc_naluri), /*textPrivacy = */
                context.getString(R.string.privacy_naluri)
            )
        }
    }
}
