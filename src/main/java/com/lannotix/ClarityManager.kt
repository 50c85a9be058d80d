/*
 * Every method is a no-op: init and setCustomerId ignore their arguments, and both session getters
 * always return null.
 */
package com.lannotix

import android.app.Activity

class ClarityManager {

    fun init(activity: Activity, projectId: String?, ssoId: String, isProduction : Boolean) {
    }

    fun setCustomerId(ssoId: String) {
    }

    fun getSessionUlr() : String? {
        return null
    }

    fun getSessionId() : String? {
        return null
    }

}
