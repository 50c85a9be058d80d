package com.lannotix.phoenix.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.toShape

class ImageIndicatorView {
  companion object {
    const val name: String = "ImageIndicatorView"
    /**
     * Composable Image Indicator
     *
     * @param style Indicator style Variant to be used [ImageIndicatorView.Style]
     * @param selected Indicator selected or not
     * @param activeColor Indicator color on selected state
     * @param inactiveColor Indicator color on non-selected state
     * @param shape Indicator shape
     * @param animationDurationMillis Indicator State changing animation duration
     */
    @Composable
    fun ImageIndicator(
      modifier: Modifier,
      style: Style = Style.STANDARD,
      selected: Boolean = false,
      activeColor: Color =
        if (style == Style.STANDARD) {
          // Kotlin defaults can read earlier parameters, so style chooses the token set. A color
          // passed in explicitly ignores style.
          ThemeRegistry.comp.image_indicator_dot.active.container.colour.color()
        } else {
          ThemeRegistry.comp.image_indicator_dot_reversed.active.container.colour.color()
        },
      inactiveColor: Color =
        if (style == Style.STANDARD) {
          ThemeRegistry.comp.image_indicator_dot.inactive.container.colour.color()
        } else {
          ThemeRegistry.comp.image_indicator_dot_reversed.inactive.container.colour.color()
        },
      shape: Shape =
        if (style == Style.STANDARD) {
          // The shape is picked from selected on each call, so it switches at once rather than
          // animating.
          if (selected) {
            toShape(ThemeRegistry.comp.image_indicator_dot.active.container.shape)
          } else {
            toShape(ThemeRegistry.comp.image_indicator_dot.inactive.container.shape)
          }
        } else {
          if (selected) {
            toShape(ThemeRegistry.comp.image_indicator_dot_reversed.active.container.shape)
          } else {
            toShape(ThemeRegistry.comp.image_indicator_dot_reversed.inactive.container.shape)
          }
        },
      animationDurationMillis: Int = 300,
    ) {

      // Color fades over animationDurationMillis, 300 ms by default.
      val color by
        androidx.compose.animation.animateColorAsState(
          if (selected) activeColor else inactiveColor,
          tween(animationDurationMillis),
          label = "",
        )
      // Width uses the default animation spec rather than animationDurationMillis, so it can
      // finish at a different time than the color. Height stays 6.dp, so an unselected indicator
      // is a 6x6 dot and a selected one is a 20x6 bar.
      val width by animateDpAsState(if (selected) 20.dp else 6.dp, label = "")
      Box(
        modifier =
          modifier
            .height(6.dp)
            .width(width)
            .background(color = color, shape = shape)
      )
    }
  }

  /**
   * Any style other than STANDARD reads the image_indicator_dot_reversed tokens.
   */
  enum class Style {
    STANDARD,
    REVERSED,
  }
}
