/*
 * Builds the navigation directions used to leave the review screens. The companion object's
 * factory functions are the only way to create them. Each returns a NavDirections whose actionId
 * picks a navigation graph action and whose arguments Bundle carries parameters under fixed string
 * keys. Two private data classes hold the argument values, while the dashboard action takes no
 * arguments and uses ActionOnlyNavDirections.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brirazo.libs.R
import com.brirazo.libs.utils.StyleRange

/**
 * The private constructor means this type is never instantiated; callers use only the companion
 * functions.
 */
abstract class ReviewDetailsFragmentDirections private constructor() {
  private data class ActionReviewFragmentToAccountLinkFragment(
    public val title: String? = null,
    public val subTitle: String? = null,
    public val description: String? = null,
    public val btnOneText: String? = null,
    public val textHelperStyleRanges: Array<StyleRange>? = null,
    public val actionType: String? = null,
    public val mobileNumber: String? = null,
    public val recoveryCode: String? = null,
    public val btnTwoText: String? = null,
    public val showBackButton: Boolean = false,
    public val imageId: String? = null,
  ) : NavDirections {
    /**
     * The destination reached depends solely on this resource id.
     */
    override val actionId: Int = R.id.action_reviewFragment_to_accountLinkFragment

    /**
     * The suppression silences the compiler's warning on the array cast in the getter.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so later reads never share state with
        // earlier ones.
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("subTitle", this.subTitle)
        result.putString("description", this.description)
        result.putString("btnOneText", this.btnOneText)
        // A null array is stored as null under the key rather than leaving the key out.
        result.putParcelableArray("textHelperStyleRanges", (this.textHelperStyleRanges as
            Array<Parcelable?>?))
        // Keys mix camelCase and snake_case, and each must match the name the destination reads,
        // so renaming one silently drops that value.
        result.putString("action_type", this.actionType)
        result.putString("mobile_number", this.mobileNumber)
        result.putString("recovery_code", this.recoveryCode)
        result.putString("btnTwoText", this.btnTwoText)
        result.putBoolean("showBackButton", this.showBackButton)
        result.putString("image_id", this.imageId)
        return result
      }
  }

  private data class ActionReviewFragmentToWebViewFragment(
    public val webviewUrl: String,
    public val showFloatingButton: Boolean,
    public val webTitle: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_reviewFragment_to_webViewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("webview_url", this.webviewUrl)
        result.putBoolean("show_floating_button", this.showFloatingButton)
        result.putString("web_title", this.webTitle)
        return result
      }
  }

  public companion object {
    public fun actionReviewDetailFragmentToDashBoardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_reviewDetailFragment_to_dashBoardFragment)

    public fun actionReviewFragmentToWebViewFragment(
      webviewUrl: String,
      showFloatingButton: Boolean,
      webTitle: String?,
    ): NavDirections = ActionReviewFragmentToWebViewFragment(
      webviewUrl,
      showFloatingButton,
      webTitle
    )

    /**
     * Every parameter has a default, so calling with only title = "x" still fills every key: the
     * other strings are null and showBackButton is false.
     */
    public fun actionReviewFragmentToAccountLinkFragment(
      title: String? = null,
      subTitle: String? = null,
      description: String? = null,
      btnOneText: String? = null,
      textHelperStyleRanges: Array<StyleRange>? = null,
      actionType: String? = null,
      mobileNumber: String? = null,
      recoveryCode: String? = null,
      btnTwoText: String? = null,
      showBackButton: Boolean = false,
      imageId: String? = null,
    ): NavDirections = ActionReviewFragmentToAccountLinkFragment(
      title,
      subTitle,
      description,
      btnOneText,
      textHelperStyleRanges,
      actionType,
      mobileNumber,
      recoveryCode,
      btnTwoText,
      showBackButton,
      imageId
    )
  }
}
