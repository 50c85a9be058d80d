/*
 * Describes one dialog's content: the optional errors or account details behind it, resource IDs
 * for its image, texts and two buttons, helper-text style ranges, and button handlers that do
 * nothing by default. Every property has a default, so callers pass only what a given dialog uses.
 */
package com.brirazo.libs.models

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.brirazo.libs.utils.StyleRange
import com.tallevel.litecore.models.CreateUserError
import com.tallevel.litecore.models.LoginError
import com.tallevel.litecore.models.OtpValidationError
import com.tallevel.litecore.models.WalletType
import com.tallevel.litecore.models.domain.AccountState

/**
 * Equality compares the style array and the click lambdas by reference, not by content.
 */
@Keep
data class DialogViewUiState(
    val loginError: LoginError? = null,
    val createUserError: CreateUserError? = null,
    val otpValidationError: OtpValidationError? = null,
    val accountState: AccountState? = null,
    val walletType: WalletType? = null,
    val showFullScreenDialog: Boolean? = false,
    @DrawableRes val imageId: Int? = null,
    @StringRes val title: Int? = null,
    @StringRes val subTitle: Int? = null,
    @StringRes val description: Int? = null,
    val textHelperStyleRanges: Array<StyleRange>? = null,
    @StringRes  val btnOneText: Int? = null,
    @StringRes  val btnTwoText: Int? = null,
    val onBtnOneClicked: () -> Unit = {},
    val onBtnTwoClicked: () -> Unit = {},
    val isInternetError: Boolean = false,
)
