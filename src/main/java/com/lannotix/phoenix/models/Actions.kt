/*
 * Groups an optional image URL, title and list of nullable step models for an actions section.
 */
package com.lannotix.phoenix.models

import com.lannotix.phoenix.widgets.StepView

data class Actions(
  val actionImageUrl: String? = null,
  val actionItems: List<StepView.Model?>? = null,
  val actionTitle: String? = null
)
