/*
 * Builds the NavDirections for leaving the pass-code screen toward account linking, review details
 * or the dashboard. Each data class holds its arguments as properties and turns them into a Bundle
 * whenever arguments is read, under keys the destination screens must read back with the same
 * spelling. The companion functions are the entry points: they forward their parameters to the
 * matching data class, or return an argument-free action for the dashboard.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brirazo.libs.R
import com.brirazo.libs.utils.StyleRange

/**
 * The private constructor leaves this type as a namespace only; no instance of it can be made.
 */
abstract class PassCodeFragmentDirections private constructor() {
  data class ActionPassCodeFragmentToAccountLinkFragment(
    val actionType: String? = null,
    val mobileNumber: String? = null,
    val recoveryCode: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val description: String? = null,
    val btnOneText: String? = null,
    val btnTwoText: String? = null,
    val showBackButton: Boolean = false,
    val textHelperStyleRanges: Array<StyleRange>? = null,
    val imageId: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_passCodeFragment_to_accountLinkFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changes made to the returned Bundle never
            // reach this object.
            val result = Bundle()
            // Null strings are still written, so the key is present with a null value;
            // mobile_number and recovery_code match the keys PassCodeFragmentArgs reads.
            result.putString("action_type", this.actionType)
            result.putString("mobile_number", this.mobileNumber)
            result.putString("recovery_code", this.recoveryCode)
            result.putString("title", this.title)
            result.putString("subTitle", this.subTitle)
            result.putString("description", this.description)
            result.putString("btnOneText", this.btnOneText)
            result.putString("btnTwoText", this.btnTwoText)
            result.putBoolean("showBackButton", this.showBackButton)
            // A null array is still stored under its key as a null value, the same as the null
            // strings above.
            result.putParcelableArray("textHelperStyleRanges", this.textHelperStyleRanges as
                    Array<out android.os.Parcelable>?)
            // Unlike the camel-case keys above, this key is snake-case.
            result.putString("image_id", this.imageId)
            return result
        }
  }

  /**
   * The identity fields are non-null and default to empty strings, so the review screen gets a
   * string for each of them; only mobileNumber and passcode may be null.
   */
  data class ActionPassCodeFragmentToReviewDetailsFragment(
    val name: String = "",
    val dob: String = "",
    val nationality: String = "",
    val passportNo: String = "",
    val passportExpiryDate: String = "",
    val icNo: String = "",
    val email: String = "",
    val mobileNumber: String? = null,
    val passcode: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_passCodeFragment_to_reviewDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("name", this.name)
            result.putString("dob", this.dob)
            result.putString("nationality", this.nationality)
            // Property names are camel-case but the keys are snake-case; for example, passportNo
            // goes under passport_no.
            result.putString("passport_no", this.passportNo)
            result.putString("passport_expiry_date", this.passportExpiryDate)
            result.putString("ic_no", this.icNo)
            result.putString("email", this.email)
            result.putString("mobile_number", this.mobileNumber)
            result.putString("passcode", this.passcode)
            return result
        }
  }

  companion object {
    /**
     * With no arguments, every string is null and showBackButton is false; the values pass by
     * position, so reordering the data class properties would silently swap strings.
     */
    public fun actionPassCodeFragmentToAccountLinkFragment(
      actionType: String? = null,
      mobileNumber: String? = null,
      recoveryCode: String? = null,
      title: String? = null,
      subTitle: String? = null,
      description: String? = null,
      btnOneText: String? = null,
      btnTwoText: String? = null,
      showBackButton: Boolean = false,
      textHelperStyleRanges: Array<StyleRange>? = null,
      imageId: String? = null,
    ): NavDirections = ActionPassCodeFragmentToAccountLinkFragment(
        actionType,
        mobileNumber,
        recoveryCode,
        title,
        subTitle,
        description,
        btnOneText,
        btnTwoText,
        showBackButton,
        textHelperStyleRanges,
        imageId
    )

    /**
     * The dashboard action carries no arguments, so ActionOnlyNavDirections supplies an empty
     * Bundle.
     */
    public fun actionPassCodeFragmentToDashBoardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_passCodeFragment_to_dashBoardFragment)

    public fun actionPassCodeFragmentToReviewDetailsFragment(
      name: String = "",
      dob: String = "",
      nationality: String = "",
      passportNo: String = "",
      passportExpiryDate: String = "",
      icNo: String = "",
      email: String = "",
      mobileNumber: String? = null,
      passcode: String? = null,
    ): NavDirections = ActionPassCodeFragmentToReviewDetailsFragment(
        name,
        dob,
        nationality,
        passportNo,
        passportExpiryDate,
        icNo,
        email,
        mobileNumber,
        passcode
    )
  }
}
