package com.lannotix.homepage.v3.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import fonts.captionTextFont
import fonts.captionTextMediumFont

import dimens.spacing10Px
import unnamed.spacingPx

import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.widgets.ContentStateView

/**
 * The gap between title and subtitle comes only from the title's bottom padding, because the
 * subtitle has no top padding. Both texts share the same start and end spacing and are centred.
 */
@Composable
fun EmptyView(
  modifier: Modifier,
  @DrawableRes imageRes: Int,
  title: String? = "",
  subtitle: String? = "",
  titleFont: Font? = ThemeRegistry.captionTextMediumFont(),
  subtitleFont: Font? = ThemeRegistry.captionTextFont(),
  imageModifier: Modifier? = Modifier,
  verticalArrangement: Arrangement.Vertical? = Arrangement.Center
){
  // The title string goes in twice, as the plain title and as the label of its styled view, so
  // both must carry the same value. The subtitle works the same way.
  ContentStateView(
    modifier = modifier,
    imageView = ImageView.Model(
      modifier = imageModifier,
      resource = imageRes,
      contentDescription = "Image"
    ),
    title = title,
    titleView = TextView.Model.Default().copy(
      labelText = title,
      modifier = Modifier.padding(
        start = ThemeRegistry.spacingPx().dp,
        top = ThemeRegistry.spacingPx().dp,
        end = ThemeRegistry.spacingPx().dp,
        bottom = ThemeRegistry.spacing10Px().dp
      ),
      colour = color(ThemeRegistry.comp.list.primaryText.colour),
      textStyle = titleFont.textStyle(),
      alignment = TextAlign.Center
    ),
    subtitle = subtitle,
    subtitleView = TextView.Model.Default().copy(
      labelText = subtitle,
      modifier = Modifier.padding(
        start = ThemeRegistry.spacingPx().dp,
        end = ThemeRegistry.spacingPx().dp,
        bottom = ThemeRegistry.spacingPx().dp
      ),
      colour = color(ThemeRegistry.comp.list.secondaryText.colour),
      textStyle = subtitleFont.textStyle(),
      alignment = TextAlign.Center
    ),
    verticalArrangement = verticalArrangement
  )
}
