/*
 * Wraps the reCAPTCHA client for one site key. execute starts client creation if needed, then runs
 * the named custom action in a task with up to two retries, first waiting for any pending
 * initialization. initClient returns early while a client exists or initTask is set. initTask goes
 * back to null when creation completes, whether or not a client was obtained.
 */
package com.lannotix.sso.client

import android.app.Application

import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction

import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import io.quateza.kmp.core.await

class RecaptchaManager(private val application: Application, private val siteKey: String) {

    var recaptchaClient: com.google.android.recaptcha.RecaptchaClient? = null
    var initTask: Task<Unit>? = null


    fun execute(action: String): Task<String> {
        initClient()
        return Task.Builder().withScope().execute(TaskConfig(retry = 2, delayBetweenRetriesInMs = 500, 0)) {
            initTask?.await()
            Log.d("SsoClientManager", "RecaptchaManager:execute $action")

            // A null client or a null token throws here, which fails this attempt.
            recaptchaClient!!.execute(RecaptchaAction.custom(action)).getOrNull()!!
        }

    }

    fun initClient() {
        if (recaptchaClient != null || initTask != null) {
            // client already created or being created
            return
        }
        Log.d("SsoClientManager", "RecaptchaManager:initClient")
        initTask = Task.Builder().withScope().execute(TaskConfig(retry = 0, delayBetweenRetriesInMs = 0, 0)) {
            val result = Recaptcha.getClient(application, siteKey)
            recaptchaClient = result.getOrNull()

        }.onComplete {
            initTask = null
        }
    }

}
