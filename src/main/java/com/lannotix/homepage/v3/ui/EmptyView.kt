/*
 * Renders an empty-state screen: an image above a centred title and subtitle, handed to
 * ContentStateView as fully built image and text models. Text colours come from the theme's list
 * primary and secondary text tokens, and spacing comes from the theme padding helpers. Each
 * nullable argument falls back to a fixed default before it reaches the widget.
 */
package com.lannotix.homepage.v3.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import fonts.captionTextFont

import dimens.spacing10Px
import unnamed.defaultPadding

import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.widgets.ContentStateView

@Composable
fun EmptyView(
  modifier: Modifier,
  @DrawableRes imageRes: Int,
  title: String? = "",
  subtitle: String? = "",
  titleFont: Font? = ThemeRegistry.sys.typescale.caption_text_medium,
  subtitleFont: Font? = captionTextFont(ThemeRegistry),
  imageModifier: Modifier? = Modifier,
  verticalArrangement: Arrangement.Vertical? = Arrangement.Center
){
  // A null imageModifier becomes a plain Modifier and a null verticalArrangement becomes Center,
  // while a null font leaves the text style null. A null title or subtitle becomes empty text for
  // the primary and secondary strings, but the models receive the raw value. The subtitle has no
  // top padding, so the gap between title and subtitle comes only from the title's spacing10Px
  // bottom padding.
  ContentStateView(
    modifier = modifier,
    image = ImageView.Model(
      modifier = imageModifier ?: Modifier,
      drawableId = imageRes,
      contentDescription = "Image"
    ),
    primaryText = title.orEmpty(),
    primaryTextModel = TextView.Model.Default().copy(
      text = title,
      modifier = Modifier.padding(
        start = ThemeRegistry.defaultPadding().dp,
        top = ThemeRegistry.defaultPadding().dp,
        end = ThemeRegistry.defaultPadding().dp,
        bottom = ThemeRegistry.spacing10Px().dp
      ),
      color = color(ThemeRegistry.comp.list.primaryText.colour),
      style = titleFont?.textStyle(),
      textAlign = TextAlign.Center
    ),
    secondaryText = subtitle.orEmpty(),
    secondaryTextModel = TextView.Model.Default().copy(
      text = subtitle,
      modifier = Modifier.padding(
        start = ThemeRegistry.defaultPadding().dp,
        end = ThemeRegistry.defaultPadding().dp,
        bottom = ThemeRegistry.defaultPadding().dp
      ),
      color = color(ThemeRegistry.comp.list.secondaryText.colour),
      style = subtitleFont?.textStyle(),
      textAlign = TextAlign.Center
    ),
    verticalArrangement = verticalArrangement ?: Arrangement.Center
  )
}
