/*
 * Bundles the API settings, the security settings and the language into one Parcelable that can be
 * written to a Parcel and rebuilt from it.
 */
package com.tallenix.mobileid.sdk.enrolment.data

import android.os.Parcel
import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.APIConfig
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.APISecurityConfig
import java.util.Locale

data class EnrolmentConfig(
    val apiConfig: APIConfig,
    val apiSecurityConfig: APISecurityConfig,
    val language: Locale
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The nested objects are written inline, not with writeParcelable, so no class name
            // comes before them and createFromParcel must call their CREATORs in this exact order.
            apiConfig.writeToParcel(parcel, flags)
            apiSecurityConfig.writeToParcel(parcel, flags)
            // The Locale is stored as a Serializable and cast back to Locale when read.
            writeSerializable(language)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrolmentConfig> = object : Parcelable.Creator<EnrolmentConfig> {

            override fun createFromParcel(parcel: Parcel): EnrolmentConfig {
                return EnrolmentConfig(
                    APIConfig.CREATOR.createFromParcel(parcel),
                    APISecurityConfig.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as Locale
                )
            }

            override fun newArray(size: Int): Array<EnrolmentConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
