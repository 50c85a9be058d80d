// Stand-in for the reCAPTCHA client of Google Play services (served by no registry here). Not the real
// client: no challenge runs and nothing leaves the device. A client is made for any site key, and executing an action
// answers a token that names the site key and the action, which the local SSO stand-in accepts like any token.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        Result.success(RecaptchaClient(siteKey))
}

class RecaptchaClient(private val siteKey: String) {
    suspend fun execute(recaptchaAction: RecaptchaAction): Result<String> =
        Result.success("$siteKey:${recaptchaAction.action}")
}

class RecaptchaAction private constructor(val action: String) {
    companion object {
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}
