/*
 * A subclass supplies isSecurityActive and onSecurityCheckOk. The check runs from onResume, and
 * the credential screen's answer arrives in onActivityResult.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.common.keyguard

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of screens that show personal data: when isSecurityActive and the device has a lock, the
 * device credential is asked once before onSecurityCheckOk; a cancelled check closes the screen.
 */
abstract class KeyguardActivity : AppCompatActivity() {

    /**
     * Guards onResume, which runs again after the credential screen returns and on every later
     * resume.
     */
    private var securityChecked = false

    abstract fun isSecurityActive(): Boolean

    abstract fun onSecurityCheckOk()

    override fun onResume() {
        super.onResume()
        if (securityChecked) return
        val keyguardManager = getSystemService(KeyguardManager::class.java)
        // A missing KeyguardManager, a device without a lock, an inactive check, or a null intent
        // all lead straight to onSecurityCheckOk.
        val credentialIntent = if (isSecurityActive() && keyguardManager?.isDeviceSecure == true) {
            keyguardManager.createConfirmDeviceCredentialIntent(null, null)
        } else null
        if (credentialIntent != null) {
            // Set before the credential screen starts, so the onResume that follows its return
            // does not ask again.
            securityChecked = true
            startActivityForResult(credentialIntent, REQUEST_CODE_SECURITY_CHECK)
        } else {
            securityChecked = true
            onSecurityCheckOk()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_SECURITY_CHECK) {
            // Any result other than RESULT_OK, such as a cancel, finishes the screen; other
            // request codes go to super.
            if (resultCode == Activity.RESULT_OK) onSecurityCheckOk() else finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val REQUEST_CODE_SECURITY_CHECK = 210
    }
}
