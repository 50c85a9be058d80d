/*
 * Rebuilds the review details screen's arguments from a navigation Bundle. The seven String fields
 * from name through email fall back to an empty string when their key is missing, but a key that
 * is present and maps to null throws IllegalArgumentException. mobileNumber and passcode are
 * nullable, so a missing key and a stored null both give null. The bundle's class loader is set
 * before any read so that values are unparcelled with this module's classes.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Only mobileNumber and passcode have constructor defaults; the empty-string defaults of the other
 * seven fields exist only in fromBundle, so direct construction must supply all seven.
 */
data class ReviewDetailsFragmentArgs(
    val name: String,
    val dob: String,
    val nationality: String,
    val passportNo: String,
    val passportExpiryDate: String,
    val icNo: String,
    val email: String,
    val mobileNumber: String? = null,
    val passcode: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewDetailsFragmentArgs {
            bundle.setClassLoader(ReviewDetailsFragmentArgs::class.java.classLoader)
            val __name : String
            if (bundle.containsKey("name")) {
                // Example: a bundle with "name" mapped to null, or to a non-String value, throws
                // here, while a bundle with no "name" key takes the else branch and gets an empty
                // string.
                __name = bundle.getString("name") ?:
                        throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
            } else {
                __name = ""
            }
            val __dob : String
            if (bundle.containsKey("dob")) {
                __dob = bundle.getString("dob") ?:
                        throw IllegalArgumentException("Argument \"dob\" is marked as non-null but was passed a null value.")
            } else {
                __dob = ""
            }
            val __nationality : String
            if (bundle.containsKey("nationality")) {
                __nationality = bundle.getString("nationality") ?:
                        throw IllegalArgumentException("Argument \"nationality\" is marked as non-null but was passed a null value.")
            } else {
                __nationality = ""
            }
            val __passportNo : String
            // The bundle key uses snake_case (passport_no) while the property is camelCase, so the
            // two names cannot be swapped for each other when writing the bundle.
            if (bundle.containsKey("passport_no")) {
                __passportNo = bundle.getString("passport_no") ?:
                        throw IllegalArgumentException("Argument \"passport_no\" is marked as non-null but was passed a null value.")
            } else {
                __passportNo = ""
            }
            val __passportExpiryDate : String
            if (bundle.containsKey("passport_expiry_date")) {
                __passportExpiryDate = bundle.getString("passport_expiry_date") ?:
                        throw IllegalArgumentException("Argument \"passport_expiry_date\" is marked as non-null but was passed a null value.")
            } else {
                __passportExpiryDate = ""
            }
            val __icNo : String
            if (bundle.containsKey("ic_no")) {
                __icNo = bundle.getString("ic_no") ?:
                        throw IllegalArgumentException("Argument \"ic_no\" is marked as non-null but was passed a null value.")
            } else {
                __icNo = ""
            }
            val __email : String
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email") ?:
                        throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                __email = ""
            }
            val __mobileNumber : String?
            if (bundle.containsKey("mobile_number")) {
                // Unlike the fields above, a present key holding null or a non-String value is
                // accepted here and yields null.
                __mobileNumber = bundle.getString("mobile_number")
            } else {
                __mobileNumber = null
            }
            val __passcode : String?
            if (bundle.containsKey("passcode")) {
                __passcode = bundle.getString("passcode")
            } else {
                __passcode = null
            }
            // Values are passed by position in constructor order, and all of them are Strings, so
            // reordering the constructor parameters would silently swap fields without a compile
            // error.
            return ReviewDetailsFragmentArgs(__name, __dob, __nationality, __passportNo,
                    __passportExpiryDate, __icNo, __email, __mobileNumber, __passcode)
        }
    }
}
