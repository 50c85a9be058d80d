package com.microsoft.clarity.account

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.lannotix.sso.account.view.AccountFragment

/**
 * Puts the dialing code picked in the search screen into the dial code field.
 */
class ActivityResultHandler(private val fragment: AccountFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("dialing_code")?.let { dialingCode ->
                fragment.binding?.firstNameInput?.setText("+ $dialingCode")
            }
        }
    }
}
