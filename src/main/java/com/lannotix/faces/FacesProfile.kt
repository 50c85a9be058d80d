/*
 * Holds one traveler's profile, made of optional travel-document, personal and biometric sections
 * plus QR, verification and passport-check fields, and moves it between Android components through
 * hand-written Parcel code. isEmpty, isSamePerson and isCurrentUser read these sections to decide
 * whether the profile holds data and whether it belongs to a given user. writeToParcel and
 * Creator.createFromParcel must keep the same field order and the same presence flags, because the
 * parcel carries no field names. qrCodeBitmap and pnr are @Transient, so they travel through the
 * parcel but are not among the JSON adapter's keys.
 */
package com.lannotix.faces

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.isSet
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Generic profile object for holding traveler profile
 */
@Keep
@JsonClass(generateAdapter = true)
data class FacesProfile(
        val solleBexInfo: TravelDocsInfo? = null,
        val personalInfo: PersonalInfo? = null,
        val biometricInfo: BiometricInfo? = BiometricInfo(),
        val qrCode: String? = null,
        val isRFIDScanned: Boolean? = false,
        @Transient
        var qrCodeBitmap: Bitmap? = null,
        var isVerified: Boolean? = null,
        @Transient
        var pnr: String? = null,
        val ssoId: String? = null, // sso login id
        val passportStatus: String? = null, // VERIFIED or UNVERIFIED once a document is set
        val warnings: List<String>? = null, // the document check's warnings
) : Parcelable {

    /**
     * Returns true when no section holds any data - person info, boarding pass info, face recognition
     */
    fun isEmpty(): Boolean {
        val solleBexInfo = solleBexInfo
        // A null section counts as empty: `?.isEmpty() != false` is true both for null and for
        // true, so only a section that reports false stops the check.
        if (solleBexInfo?.isEmpty() != false) {
            val personalInfo = personalInfo
            if (personalInfo?.isEmpty() != false) {
                val bioInfo = biometricInfo
                if (bioInfo?.isEmpty != false) {
                    // Of the plain fields, only qrCode and isVerified are checked, so a profile
                    // holding just ssoId, warnings or isRFIDScanned still reports empty.
                    if (qrCode == null && isVerified == null) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Check if current profile is same as logged user
     */
    fun isCurrentUser(isCurrentUser: Boolean = true, currentUserFacesId: String): Boolean {
        var retValue = isCurrentUser
        // The face id wins when set. The SSO id is consulted only without it, and the
        // isCurrentUser argument is returned only when neither is set. Both comparisons ignore
        // case.
        retValue = if (currentUserFacesId.isSet()) {
            // proceed to compare with currentUserFacesId
            this.isSamePerson(currentUserFacesId)
        } else if (ssoId.isSet()) {
            // compare the profile's sso id with the current user id
            SsoManager.getUserId().equals(ssoId, true)
        } else {
            // fall back to the given default
            retValue
        }

        return retValue
    }

    /**
     * Check if profile contains the same face id
     */
    private fun isSamePerson(currentUserFaceId: String): Boolean {
        // A null biometricInfo or faceId gives false, never a match.
        return biometricInfo?.faceId?.equals(currentUserFaceId, true) == true
    }

    /**
     * Check if profile contains the same display name and dob
     */
    fun isSamePerson(firstName: String?, lastName: String?, dob: String?): Boolean {
        // Builds "first last" to match against displayName. For firstName "Ana" and lastName "Lee"
        // that is "Ana Lee", and with a null first name " Lee" is trimmed to "Lee".
        var name = firstName ?: ""
        if (lastName.isSet()) {
            name = name + " $lastName"
            name = name.trim()
        }

        personalInfo?.let {
            // displayName is trimmed and compared ignoring case, and a null displayName never
            // matches. Once the name matches, the result is the dob comparison, which also ignores
            // case and is true when both dobs are null.
            if (it.displayName?.trim().equals(name, true)) {
                return it.dob.equals(dob, true)
            }
        }
        return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nested section is preceded by a presence flag: 1 followed by the section's own
        // fields, or a lone 0 for null. createFromParcel reads this flag before deciding whether
        // to call the section's creator.
        solleBexInfo?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        personalInfo?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        biometricInfo?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        parcel.writeString(qrCode)
        // Nullable booleans take one or two ints: null writes 0, false writes 1 then 0, and true
        // writes 1 then 1.
        isRFIDScanned.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeParcelable(qrCodeBitmap, flags)
        isVerified.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(pnr)
        parcel.writeString(ssoId)
        parcel.writeString(passportStatus)
        parcel.writeStringList(warnings)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FacesProfile> {
        override fun createFromParcel(parcel: Parcel): FacesProfile {
            // Arguments are read positionally in exactly the write order, so reordering either
            // side shifts every later field. A biometricInfo written as null comes back null, not
            // as the BiometricInfo() default.
            return FacesProfile(
                    if (parcel.readInt() == 0) null else TravelDocsInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PersonalInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<BiometricInfo>().createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readParcelable(FacesProfile::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<FacesProfile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacesProfile> = Creator()
    }
}
