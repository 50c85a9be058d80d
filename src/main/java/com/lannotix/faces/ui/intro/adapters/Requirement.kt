package com.lannotix.faces.ui.intro.adapters

import androidx.annotation.Keep

/**
 * Reusable data model for [RequirementAdapter] list
 * Each item contains an icon ID and 2 text messages (title & description)
 */

@Keep
data class Requirement(
  val iconId: Int,
  val title: String? = null,
  val desc: String? = null
)
