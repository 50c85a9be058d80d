/*
 * Immutable account display data in which every field has a default, so callers set any subset;
 * showLoader starts true and isSuperPlusUser false.
 */
package com.lannotix.account.ui

import androidx.annotation.Keep
import com.lannotix.phoenix.components.AvatarView

@Keep
data class Model(
  val userName: String? = null,
  val firstName: String? = null,
  val lastName: String? = null,
  val nickname: String? = null,
  val avatar: AvatarView.Model? = null,
  val isSuperPlusUser: Boolean? = false,
  val backArrow: Int? = null,
  val showLoader: Boolean = true
)
