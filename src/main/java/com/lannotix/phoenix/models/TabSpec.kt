package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Data model for a tab: its container, text, icon and indicator.
 */
@Serializable
public data class TabSpec(
  val container: TabContainer = TabContainer(),

  val text: TabText = TabText(),

  val icon: TabIcon = TabIcon(),

  val indicator: TabIndicator = TabIndicator(),
)
