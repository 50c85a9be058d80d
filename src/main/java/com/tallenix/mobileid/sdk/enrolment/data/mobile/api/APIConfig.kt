/*
 * Holds the mobile API network settings (base URL, timeout, log level, API key) and lets them pass
 * between Android components as a Parcelable. The headers list starts with one API key header
 * built from apiKey and can be replaced only inside the module. Equality, hash and the parcel form
 * cover just the four constructor values, so headers are neither compared nor carried through a
 * parcel; a recreated instance gets the default API key header again.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api

import android.os.Parcel
import android.os.Parcelable

import java.net.URL

/**
 *
 * Model class for API configs
 *
 * @property baseUrl                URL regarding the endpoint related to the application API
 * @property timeout                Maximum timeout for network requests
 * @property logLevel               Level of logging for network responses
 * @property apiKey                 API key required for the network requests
 *
 */
class APIConfig(
    val baseUrl: URL,
    val timeout: Long,
    val logLevel: MobileAPILogLevel,
    val apiKey: String
) : Parcelable {

    /**
     * Built once at construction, so it holds the apiKey value passed to the constructor.
     */
    var headers: List<MobileAPIHeader> = listOf(
        MobileAPIHeader(MobileAPIHeaderKey.API_KEY, apiKey)
    )
        internal set

    override fun toString(): String {
        return "APIConfig(baseUrl=$baseUrl, timeout=$timeout, logLevel=$logLevel, apiKey=$apiKey)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is APIConfig) return false

        if (baseUrl != other.baseUrl) return false
        if (timeout != other.timeout) return false
        if (logLevel != other.logLevel) return false
        if (apiKey != other.apiKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = baseUrl.hashCode()
        // Combines the same four fields that equals compares, so equal instances always have equal
        // hashes.
        result = 31 * result + timeout.hashCode()
        result = 31 * result + logLevel.hashCode()
        result = 31 * result + apiKey.hashCode()
        return result
    }


    class Creator : Parcelable.Creator<APIConfig> {
        /**
         * Reads in the order writeToParcel writes: URL as Serializable, timeout, log level by enum
         * name, then API key. The !! throws if a string slot is null, and valueOf throws for a
         * name that is not a MobileAPILogLevel constant.
         */
        override fun createFromParcel(parcel: Parcel): APIConfig = APIConfig(
            parcel.readSerializable() as URL,
            parcel.readLong(),
            MobileAPILogLevel.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<APIConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<APIConfig> = Creator()
    }

    override fun describeContents() = 0

    /**
     * Field order must match createFromParcel; changing one side alone shifts every later read
     * onto the wrong field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeSerializable(baseUrl)
            writeLong(timeout)
            writeString(logLevel.name)
            writeString(apiKey)
        }
    }
}
