/*
 * Runs the debug screen's buttons, one kind per button. The actions show a notice, overwrite
 * stored SSO tokens with an expired value, clear the cache and sign out, unlink Brirazo, confirm a
 * dev-mode clear, or delete cached currency-format or boarding-pass data. Most branches finish
 * with a toast, while kind 4 reports through DebugBrirazoCallback and kind 5 hands off to dialog
 * listeners.
 */
package app.fragment.actions

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.lannotix.core.CoreManager
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.fragment.DebugFragment
import com.lannotix.mobile.R
import app.vallelia.DialogClickListener
import java.util.Locale

/**
 * kind selects the debug action. Toasts use fragment.activity, so they run even when the preceding work
 * did nothing.
 */
class DebugClickListener(val fragment: DebugFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                Toast.makeText(
                    fragment.activity,
                    "Sql was removed , ask mmb team to clear new room tables",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Edits the preferences file named applicationId plus _preferences. The inner apply is
            // Kotlin's scope function on the editor, and the outer apply commits the edit
            // asynchronously.
            1 -> {
                fragment.context?.getSharedPreferences(
                    CoreManager.applicationId + "_preferences", Context.MODE_PRIVATE
                )?.edit()?.apply {
                    putString(
                        "sso_access_token",
                        "EXPIRED_TOKEN_PLACEHOLDER"
                    )
                }?.apply()
                Toast.makeText(
                    fragment.activity,
                    "Added expired tokens (access)",
                    Toast.LENGTH_SHORT
                ).show()
            }

            2 -> {
                fragment.context?.getSharedPreferences(
                    CoreManager.applicationId + "_preferences", Context.MODE_PRIVATE
                )?.edit()?.apply {
                    putString(
                        "sso_refresh_token",
                        "EXPIRED_TOKEN_PLACEHOLDER"
                    )
                }?.apply()
                // Writes the same expired value through the preference helper as well, so both the
                // raw key and the helper hold it.
                fragment.iPreferenceHelper.setRefreshToken("EXPIRED_TOKEN_PLACEHOLDER")
                Toast.makeText(
                    fragment.activity, "Added expired tokens (refresh)", Toast.LENGTH_SHORT
                ).show()
            }

            3 -> {
                fragment.clearCacheAndSignOut()
                Toast.makeText(fragment.activity, fragment.getString(R.string.clear_all), Toast.LENGTH_SHORT).show()
            }

            // The loading dialog shown here is hidden by DebugBrirazoCallback on either outcome,
            // with kind 0 for success and kind 1 for failure.
            4 -> {
                fragment.showLoadingDialog()
                fragment.paymentClientManager.value.unLinkBriraZo()
                    .onSuccessUI(DebugBrirazoCallback(fragment, 0)).onFailureUI(DebugBrirazoCallback(fragment, 1))
            }

            // Builds a non-cancelable dialog so that only its buttons can dismiss it. Confirm goes
            // to DialogClickListener kind 9 with the fragment, and cancel goes to
            // app.callbacks.DialogClickListener kind 14. Labels are upper-cased with Locale.ROOT
            // so they do not vary with the device locale.
            5 -> {
                val alert =
                    AlertDialog.Builder(view.context).setMessage(fragment.getString(R.string.dev_mode_clear_title))
                        .setCancelable(false) .setPositiveButton(
                            fragment.getString(R.string.dev_mode_clear_button_confirm).uppercase(Locale.ROOT),
                            DialogClickListener(fragment, 9)
                        ).setNegativeButton(
                            fragment.getString(R.string.dev_mode_clear_button_cancel).uppercase(Locale.ROOT),
                            app.callbacks.DialogClickListener(14)
                        ).create()
                alert.show()
            }

            // Makes the same clearCacheAndSignOut call as kind 3, and only the toast text differs.
            6 -> {
                fragment.clearCacheAndSignOut()
                Toast.makeText(fragment.activity, fragment.getString(R.string.clear_login_session), Toast.LENGTH_SHORT)
                    .show()
            }

            7 -> {

                        fragment.sqlHelperViewModel?.deleteLocalCache(ConstantHolder.currencyFormatKey)
                    

                Toast.makeText(fragment.activity, fragment.getString(R.string.clear_menu), Toast.LENGTH_SHORT).show()
            }

            else -> {

                        // Clears the boarding pass list from both the local cache and the
                        // repository.
                        fragment.sqlHelperViewModel?.deleteLocalCache(ConstantHolder.boardingPassListKey)
                

                fragment.boardingPassRepo.value.clearData()
                Toast.makeText(fragment.activity, fragment.getString(R.string.clear_boarding_pass), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
