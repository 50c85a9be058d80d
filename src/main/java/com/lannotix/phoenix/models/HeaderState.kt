/*
 * Holds a header's visual state as a serializable data class with one field per header element,
 * each defaulting to its own default instance, so a JSON object that omits a key decodes with that
 * element's defaults. The companion exposes two presets: a plain all-defaults header and an
 * immersive variant.
 */
package com.lannotix.phoenix.models

import com.lannotix.phoenix.models.ThemeRegistry as ShapeContainer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import util.HashCombiner

@Serializable
data class HeaderState (
  val container: HeaderContainer = HeaderContainer(),
  @SerialName("start_icon")
  val start_icon: StartIcon = StartIcon(),
  val title: Title = Title(),
  @SerialName("supporting_text")
  val supporting_text: SupportingText = SupportingText(),
  @SerialName("supporting_icon")
  val supporting_icon: SupportingIcon = SupportingIcon(),
  @SerialName("title_icon")
  val title_icon: TitleIcon = TitleIcon(),
  @SerialName("end_icon")
  val end_icon: EndIcon = EndIcon(),
  val action: ActionText = ActionText()
) {
  /**
   * Both presets are computed getters, so each read builds a new HeaderState. In header_immerse
   * the container's shape comes from HashCombiner.combine applied to ThemeRegistry, imported here
   * under the alias ShapeContainer.
   */
  companion object {
    // Only the container's second argument differs from the defaults
    internal val header_immerse: HeaderState
      get() = HeaderState(
        container = HeaderContainer(shape = HashCombiner.combine(ShapeContainer))
      )

    /**
     * Identical to calling HeaderState() with no arguments.
     */
    internal val header: HeaderState
      get() = HeaderState()
  }
}
