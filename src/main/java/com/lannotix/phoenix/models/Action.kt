/*
 * Holds an action's optional link, label, type and icon (by URL or numeric id), with a button
 * style defaulting to secondary small.
 */
package com.lannotix.phoenix.models

import com.lannotix.phoenix.components.ButtonView

data class Action(
  val link: Link? = null,
  val text: String? = null,
  val type: String? = null,
  val iconURL: String? = null,
  val iconId: Int? = null,
  val btnStyle: ButtonView.Styles = ButtonView.Styles.SECONDARY_SMALL,
  val isCustomised: Boolean = false
)
