/*
 * Extracts the available2FAMethod string array from a JWT payload. It returns an empty list when
 * the token is empty, cannot be decoded, or lacks that claim.
 */
package com.lannotix.sso.util

import android.text.TextUtils
import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

object JWTToken {

    fun getJwtToken(token: String?): List<String> {
        if (TextUtils.isEmpty(token)) {
            return emptyList()
        }

        // Strips a Bearer prefix so the token splits on dots into header, payload and signature.
        val parsedToken = token?.replace("Bearer ", "")
        val parts = parsedToken?.split(".")?.toTypedArray()

        if (!parts.isNullOrEmpty()) {
            try {
                // The payload is the second segment. A token with no dot makes parts[1] throw, and
                // the catch below turns that into an empty list.
                val decodedBody: String = String(Base64.decode(parts[1], Base64.URL_SAFE))
                val body = JSONObject(decodedBody)
                val jwtList = arrayListOf<String>()
                // getJSONArray throws when the claim is missing or not an array, which also ends
                // in an empty list.
                var jwtArr: JSONArray? = body.getJSONArray("available2FAMethod")

                // Handle the case when jwtArr is null
                if (jwtArr == null) {
                    jwtArr = body.getJSONArray("available2FAMethod")
                }

                jwtArr?.let {
                    for (i in 0 until it.length()) {
                        jwtList.add(it.getString(i).toString())
                    }
                }
                return jwtList
            } catch (e: Exception) {
                Timber.e(e)
                return emptyList()
            }
        }

        return emptyList()
    }
}
