/*
 * Holds one member's profile for JSON mapping through Gson names and a Moshi-generated adapter,
 * and for Java serialization. Gender is stored as an integer code and also as display text. The
 * passenger type decides which text labels the integer maps to. Equality, hashing and the string
 * form use only the eleven constructor properties.
 */
package com.lannotix.sso.userInfo.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class MemberInfoModel @JvmOverloads constructor(
    @SerializedName("username")
    var personalEmail: String? = null,
    var password: String? = null,
    @SerializedName(value = "nationality", alternate = ["passportIssueCountry"])
    var countryCode: String? = null,
    @SerializedName("firstName")
    var fName: String? = null,
    @SerializedName("lastName")
    var lName: String? = null,
    @SerializedName("dateOfBirth")
    var dob: String? = null,
    var address1: String? = null,
    var state: String? = null,
    var city: String? = null,
    var postCode: String? = null,
    @SerializedName("mobilePhone")
    var mobileNo: String? = null
) : Serializable {

    @SerializedName("navitaireCustomerNumber")
    var cid: String? = null

    @SerializedName("cultureCode")
    var cultureCode:String? = null

    @SerializedName("id")
    var pid: String? = null

    @SerializedName("navitaireCustomerNumber")
    var bigID: String? = null

    @SerializedName("emergencyFirstName")
    var emergencyFirstName: String? = null

    @SerializedName("emergencyLastName")
    var emergencyLastName: String? = null

    @SerializedName("emergencyPhoneNumber")
    var emergencyContact: String? = null

    @SerializedName("emergencyRelationship")
    var emergencyRelationship: String? = null

    var address2: String? = null

    /**
     * Starts as MAN and changes only through the gender or genderStr setters. Being transient, it
     * is left out of Java serialization and, by Gson's default, out of JSON.
     */
    @Transient
    private var genderValue: Int? = MAN

    @Transient
    var id: Long? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("phoneNumberVerified")
    var phoneNumberVerified: Boolean? = null

    @SerializedName("loyaltyId")
    var memberLoyaltyId: String? = null

    @SerializedName("loyaltyTier")
    var memberLoyaltyTier: String? = null

    @SerializedName("passportNumber")
    var passportNumber: String? = null

    @SerializedName("username")
    var userName: String? = null

    var passangerNum: Int? = 0

    @SerializedName(value = "nationality", alternate = ["passportIssueCountry"])
    var nationality: String? = null

    @SerializedName("isInsured")
    var preferInsurance: Boolean? = true

    @SerializedName("notificationPreference")
    var notifPref: Boolean? = false

    /**
     * Picks the label set used by the gender setter, so set it before gender. For example, with
     * the default 0 no label is written.
     */
    var psgType: Int = 0

    var genderStr: String? = null
        get() {
            // Falls back to a default based on the passenger type when no gender text is set
            return if (field.isNullOrEmpty()) {
                // With no text stored, the getter returns "Mr" for CONTACT and lowercase "male"
                // for every other type. It does not write that value back to the field.
                if (psgType == CONTACT) GENDER_MR else "male"
            } else field
        }
        set(value) {
            field = value
            // Null text leaves genderValue as it was. Any other text maps to MAN only for "male"
            // or "mr", ignoring case. So "MR" gives MAN, while "Ms" or "" give WOMAN.
            if (value != null) {
                genderValue =
                    if (value.equals(GENDER_MALE, true) || value.equals(GENDER_MR, true))
                        MAN
                    else
                        WOMAN
            }
        }

    var gender: Int?
        get() {
            return genderValue
        }
        set(value) {
            genderValue = value
            // Assigning genderStr runs its setter, which recomputes genderValue from the chosen
            // label. With ADULT, setting gender to null writes "Female", so genderValue ends as
            // WOMAN rather than null. With CONTACT and WOMAN the text becomes "Ms".
            when (psgType) {
                INFANT, ADULT, CHILD -> {
                    genderStr = if (value == MAN) GENDER_MALE else GENDER_FEMALE
                }

                CONTACT -> {
                    genderStr = if (value == MAN) GENDER_MR else GENDER_MS
                }

                else -> {

                }
            }
        }

    companion object {
        const val GENDER_MALE: String = "Male"
        const val GENDER_FEMALE: String = "Female"
        const val GENDER_MR: String = "Mr"
        const val GENDER_MS: String = "Ms"
        const val MAN = 0
        const val WOMAN = 1
        /**
         * These passenger-type codes share numbers with the gender codes (ADULT and WOMAN are both
         * 1), so the two sets must not be mixed.
         */
        const val CONTACT = 28
        const val ADULT = 1
        const val CHILD = 2
        const val INFANT = 3

    }

    /**
     * Compares only the constructor properties. Two models that differ just in body fields such as
     * cid, gender or title compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberInfoModel) return false

        if (personalEmail != other.personalEmail) return false
        if (password != other.password) return false
        if (countryCode != other.countryCode) return false
        if (fName != other.fName) return false
        if (lName != other.lName) return false
        if (dob != other.dob) return false
        if (address1 != other.address1) return false
        if (state != other.state) return false
        if (city != other.city) return false
        if (postCode != other.postCode) return false
        if (mobileNo != other.mobileNo) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same eleven fields as equals, each null counting as 0, with the usual
        // multiply-by-31 step.
        var result = personalEmail?.hashCode() ?: 0
        result = 31 * result + (password?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (fName?.hashCode() ?: 0)
        result = 31 * result + (lName?.hashCode() ?: 0)
        result = 31 * result + (dob?.hashCode() ?: 0)
        result = 31 * result + (address1?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (postCode?.hashCode() ?: 0)
        result = 31 * result + (mobileNo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints only the constructor properties, in declaration order.
        return "MemberInfoModel(personalEmail=$personalEmail, password=$password, countryCode=$countryCode, fName=$fName, lName=$lName, dob=$dob, address1=$address1, state=$state, city=$city, postCode=$postCode, mobileNo=$mobileNo)"
    }
}
