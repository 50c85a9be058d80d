/*
 * Models how a tab looks when unselected and when selected, with companion presets built from the
 * shared ThemeRegistry. Default selected colours are read from the registry each time an instance
 * is created.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import theme.selectedColour
import theme.selectedContainerColour

@Serializable
public data class TabState internal constructor(
  val container: TabContainer = TabContainer(),

  val text: TabText = TabText(),

  val icon: TabIcon = TabIcon(),

  private val indicator: TabIndicator = TabIndicator(),

  /** Selected state of the tab button */
  val selected: TabSpec = TabSpec(
    text = TabText(
      colour = ThemeRegistry.instance.selectedColour(),
    ),
    icon = TabIcon(
      colour = ThemeRegistry.instance.selectedColour(),
    ),
  ),
) {
  /**
   * Presets are getters, so each access builds a fresh TabState from the current theme rather than
   * a cached one.
   */
  public companion object {
    /** Default tab state */
    internal val tab get() = TabState()

    /**
     * The box preset uses heading_4 text in both states. When selected, it also gets a container
     * colour and on_secondary text.
     */
    internal val box_tab get() = ThemeRegistry.instance.let { registry ->
      TabState(
        text = TabText(
          type = registry.sys.typescale.heading_4,
        ),
        selected = TabSpec(
          container = TabContainer(
            colour = registry.selectedContainerColour(),
          ),
          text = TabText(
            colour = registry.sys.colour.on_secondary,
            type = registry.sys.typescale.heading_4,
          ),
        ),
      )
    }
  }
}
