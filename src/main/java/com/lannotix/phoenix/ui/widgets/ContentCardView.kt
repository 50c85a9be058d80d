/*
 * Describes a content card as plain data. The nested Model holds the image, texts, labels, icons,
 * click callbacks and two default composable slots, while SupportingInfo, Value, State and Style
 * group its sub-parts. The default tertiaryInfo and endElement lambdas capture parameters declared
 * earlier in the same constructor, so they use the values given when the Model is built. Because
 * copy() passes the existing lambdas back in, copying a Model with new tertiary or end fields
 * keeps the old slots and their captured values unless the slots are passed again.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.base.Orientation
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.AvatarGroupView
import com.lannotix.phoenix.ui.components.AvatarView
import com.lannotix.phoenix.ui.components.CheckboxView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.LabelView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.textStyle

import theme.spacing10

/**
 * Serves only as a namespace for the card's nested types and has no members of its own.
 */
class ContentCardView {
  /**
   * Parameter order matters here: a default value can only refer to parameters declared before it,
   * so tertiaryAvatar, tertiaryText, tertiaryIcon and their callbacks must stay above
   * tertiaryInfo, and endWithCheckbox and endWithIcon must stay above endElement.
   */
  data class Model(
    val modifier: Modifier = Modifier,
    val image: ImageView.Model,
    val style: Style = Style.REGULAR,
    val isFavourite: Boolean? = null,
    val bottomIcon: IconView.Model? = null,
    val subLabel: String? = null,
    val primaryText: String? = null,
    val mainLabel: LabelView.Model? = null,
    val labelSupportingText: String? = null,
    val supportingInfo: MutableState<SupportingInfo>? = null,
    val secondaryText: String? = null,
    val valueSlash: String? = null,
    val value: Value? = null,
    val aspectRatio: Float? = null,
    val avatarStackSize: Int? = null,
    val contentCardState: State? = null,
    val tertiaryText: String? = null,
    val tertiaryText2: String? = null,
    val withBorder: Boolean? = null,
    val tertiaryAvatar: List<AvatarView.Model>? = null,
    val tertiaryIcon: IconView.Model? = null,
    val onBottomIconClicked: (() -> Unit)? = null,
    val onSupportingIconClicked: (() -> Unit)? = null,
    val onPrimaryTextClicked: (() -> Unit)? = null,
    val onSecondaryTextClicked: (() -> Unit)? = null,
    val onTertiaryAvatarClicked: (() -> Unit)? = null,
    val onTertiaryIconClicked: (() -> Unit)? = null,
    val tertiaryInfo: (@Composable () -> Unit)? = {
      Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The group is drawn only when a list is given; a tap anywhere on the whole group calls
        // onTertiaryAvatarClicked, and avatarStackSize goes to the stack orientation as it is,
        // even when null.
        tertiaryAvatar?.let {
          AvatarGroupView(
            modifier = Modifier.clickable { onTertiaryAvatarClicked?.invoke() },
            orientation = Orientation.Stack(avatarStackSize),
            list = it
          )
        }
        // The elvis binds tighter than the comparison, so a null list counts as 2 and hides the
        // text; one avatar gives 1 < 2 and shows tertiaryText, an empty list gives 0 and shows it,
        // and three avatars hide it.
        if (tertiaryAvatar?.size ?: 2 < 2) {
          tertiaryText?.let {
            Spacer(Modifier.width(Dp(ThemeRegistry.spacing10())))
            TextView(
              text = it,
              color = ThemeRegistry.comp.content_card.tertiary_text.colour.color(),
              style = ThemeRegistry.comp.content_card.tertiary_text.type.textStyle()
            )
          }
        }
        // The icon is set to 16.dp and tinted with the card's icon colour, replacing any modifier
        // and colour filter the passed model carried, and tertiaryText2 is then drawn beside it.
        tertiaryIcon?.let {
          Spacer(Modifier.width(Dp(ThemeRegistry.spacing10())))
          IconView(
            it.copy(
              modifier = Modifier.size(16.dp).clickable { onTertiaryIconClicked?.invoke() },
              colorFilter =
                ColorFilter.tint(ThemeRegistry.comp.content_card.icon.colour.color())
            )
          )
          // Takes its width from the spacing10 token's px value instead of the spacing10() helper
          // used by the other spacers in this row.
          Spacer(Modifier.width(Dp(ThemeRegistry.ref.space.spacing10.px.toFloat())))
          TextView(
            text = tertiaryText2,
            color = ThemeRegistry.comp.content_card.tertiary_text.colour.color(),
            style = ThemeRegistry.comp.content_card.tertiary_text.type.textStyle()
          )
        }
      }
    },
    val cta: String? = null,
    val onCtaClicked: (() -> Unit)? = null,
    val endWithCheckbox: CheckboxView.Model? = null,
    val endWithIcon: IconView.Model? = null,
    val endElement: (@Composable () -> Unit)? = {
      endWithCheckbox?.let { CheckboxView(it) }
      endWithIcon?.let { IconView(it) }
    },
    val ctaIcon: IconView.Model? = null,
    val imageLabel: LabelView.Model? = null,
  )
  /**
   * Model holds this inside a MutableState, so the hint texts and icon are replaced together by
   * assigning a new instance.
   */
  data class SupportingInfo(
    val supportingText: String? = null,
    val supportingText2: String? = null,
    val supportingIcon: IconView.Model? = null,
  )
  /**
   * Splits a displayed value into a leading part, the value itself and two trailing parts, each
   * optional.
   */
  data class Value(
    val valueStarting: String? = null,
    val value: String? = null,
    val valueEnding: String? = null,
    val valueEnding2: String? = null,
  )
  /**
   * contentCardState defaults to null, so a Model is in neither state unless one is set.
   */
  enum class State { SUCCESS, LOADING }
  /**
   * Each style carries a fixed width number, from 150 for REGULAR down to 48 for
   * EXTRA_SMALL_HORIZONTAL; LARGE, at 328, is the only one wider than REGULAR.
   */
  enum class Style(val width: Int) {
    REGULAR(150),
    LARGE(328),
    LARGE_HORIZONTAL(96),
    MEDIUM_HORIZONTAL(72),
    SMALL_HORIZONTAL(56),
    EXTRA_SMALL_HORIZONTAL(48)
  }
}
