// Stand-in for the MoEngage SDK (served by no registry here; the tree holds part of it): only the members that the
// app calls. It keeps the push token and the payloads that it is handed.
package com.moengage.firebase

import android.content.Context

class MoEFireBaseHelper private constructor() {
    var pushToken: String? = null
        private set
    val payloads = mutableListOf<Map<String, String>>()

    fun passPushToken(context: Context, token: String) {
        pushToken = token
    }

    fun passPushPayload(context: Context, payload: Map<String, String>) {
        payloads += payload
    }

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic fun getInstance(): MoEFireBaseHelper = instance
    }
}
