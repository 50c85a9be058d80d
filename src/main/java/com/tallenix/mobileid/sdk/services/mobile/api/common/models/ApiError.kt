/*
 * Models an error body returned by the API, with equality and hashing based on its fields. The
 * companion fromJson builds it from a JSONObject. Of its fields, errors, detail and instance are
 * optional, while type, title and status must be present.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.common.models

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.getOptionalMutableMapOfString
import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.getOptionalString

import org.json.JSONException
import org.json.JSONObject

public class ApiError(
    public val errors: Map<String, String>?,
    public val type: String,
    public val title: String,
    public val status: Int,
    public val detail: String?,
    public val instance: String?
) {

    // region Object

    override fun hashCode(): Int {
        // This follows the usual 31-multiplier scheme over the same six fields that equals
        // compares, and each null field contributes 0.
        var result = errors?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + status
        result = 31 * result + (detail?.hashCode() ?: 0)
        result = 31 * result + (instance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiError(" +
                "errors=$errors, " +
                "type=$type, " +
                "title=$title, " +
                "status=$status, " +
                "detail=$detail, " +
                "instance=$instance" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        // Every field must match for two errors to be equal, including the errors map, which is
        // compared by its entries.
        if (this === other) return true
        if (other !is ApiError) return false

        if (errors != other.errors) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (status != other.status) return false
        if (detail != other.detail) return false
        if (instance != other.instance) return false

        return true
    }

    // endregion

    public companion object {

        @Throws(JSONException::class)
        public fun fromJson(json: JSONObject): ApiError {
            // If type, title or status is missing or mistyped, a JSONException is thrown. The
            // optional fields become null instead.
            return ApiError(
                json.getOptionalMutableMapOfString("errors"),
                json.getString("type"),
                json.getString("title"),
                json.getInt("status"),
                json.getOptionalString("detail"),
                json.getOptionalString("instance")
            )
        }
    }
}
