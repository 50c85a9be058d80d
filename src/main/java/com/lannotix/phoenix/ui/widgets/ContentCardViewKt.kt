/*
 * Renders a content card in Compose: an image with overlay controls above a stack of optional text
 * sections, or a skeleton placeholder while loading. Callers either pass a ContentCardView.Model,
 * whose fields are forwarded one by one to the parameter overload, or call that overload directly.
 * The overload fixes the card width from the style, then either draws the skeleton or hands the
 * image arguments to ContentCardImage and the text arguments to ContentCardDetails. Each optional
 * part is drawn only when its argument is non-null. The favourite toggle is the only state the
 * card keeps; supporting info is a caller-owned MutableState read during composition, so writing
 * to it redraws the overlay. The remaining functions build sample cards from deeplink query
 * parameters with fixed fallbacks.
 */
@file:JvmName("ContentCardViewKt")

package com.lannotix.phoenix.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape
import com.lannotix.phoenix.ui.components.AvatarView
import com.lannotix.phoenix.ui.components.CheckboxView
import com.lannotix.phoenix.ui.components.IconButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.LabelView
import com.lannotix.phoenix.ui.components.SkeletonLoaderView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterInt
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_placeholder_circle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.ui.tooling.preview.Preview
import app.ui.lambdas.Helpers
import styles.ctaTextColor
import styles.getContentSecondaryColor
import styles.primaryValueTextStyle
import tokens.cardSpacing
import tokens.removeRedEyeIcon
import tokens.secondaryTextStyle
import unnamed.assetIcon
import unnamed.compactSpacing
import unnamed.defaultCtaIcon

/**
 * Unpacks the model into the full parameter overload. Neither tertiaryInfo nor endElement is
 * passed. The overload's default lambdas therefore build the tertiary row and the end element from
 * the forwarded tertiary, checkbox and icon fields.
 */
@Composable
fun ContentCardView(model: ContentCardView.Model) {
    ContentCardView(
        modifier = model.modifier,
        onBottomIconClicked = model.onBottomIconClicked,
        image = model.image,
        style = model.style,
        isFavourite = model.isFavourite,
        bottomIcon = model.bottomIcon,
        subLabel = model.subLabel,
        primaryText = model.primaryText,
        mainLabel = model.mainLabel,
        labelSupportingText = model.labelSupportingText,
        supportingInfo = model.supportingInfo,
        onSupportingIconClicked = model.onSupportingIconClicked,
        onPrimaryTextClicked = model.onPrimaryTextClicked,
        onSecondaryTextClicked = model.onSecondaryTextClicked,
        onTertiaryAvatarClicked = model.onTertiaryAvatarClicked,
        onTertiaryIconClicked = model.onTertiaryIconClicked,
        secondaryText = model.secondaryText,
        valueSlash = model.valueSlash,
        value = model.value,
        aspectRatio = model.aspectRatio,
        avatarStackSize = model.avatarStackSize,
        contentCardState = model.contentCardState,
        tertiaryText = model.tertiaryText,
        tertiaryText2 = model.tertiaryText2,
        tertiaryAvatar = model.tertiaryAvatar,
        tertiaryIcon = model.tertiaryIcon,
        tertiaryInfo = model.tertiaryInfo,
        endWithCheckbox = model.endWithCheckbox,
        endWithIcon = model.endWithIcon,
        endElement = model.endElement,
        cta = model.cta,
        onCtaClicked = model.onCtaClicked,
        ctaIcon = model.ctaIcon,
        imageLabel = model.imageLabel,
    )
}

/**
 * Default Content card view
 * @param modifier the modifier of the content card image
 * @param image Content card image model
 * @param bottomIcon Content card image bottom right icon
 * @param subLabel card sublabel
 * @param primaryText card headline
 * @param mainLabel short label in content card
 * @param labelSupportingText text shown next to the main label
 * @param supportingInfo card supporting info, like expiry date
 * @param onBottomIconClicked image bottom right icon click listener
 * @param onSupportingIconClicked supporting icon click listener
 * @param onPrimaryTextClicked primary text click listener
 * @param onSecondaryTextClicked secondary text click listener
 * @param secondaryText card secondary text
 * @param value contains value text and ending text e.g. Approx price
 * @param avatarStackSize Avatar stack size
 * @param contentCardState shows a skeleton loader while loading
 */
@Composable
fun ContentCardView(
    modifier: Modifier = Modifier,
    onBottomIconClicked: (() -> Unit)? = null,
    image: ImageView.Model,
    style: ContentCardView.Style = ContentCardView.Style.REGULAR,
    isFavourite: Boolean? = null,
    bottomIcon: IconView.Model? = null,
    subLabel: String? = null,
    primaryText: String? = null,
    mainLabel: LabelView.Model? = null,
    labelSupportingText: String? = null,
    supportingInfo: MutableState<ContentCardView.SupportingInfo>? = null,
    onSupportingIconClicked: (() -> Unit)? = null,
    onPrimaryTextClicked: (() -> Unit)? = null,
    onSecondaryTextClicked: (() -> Unit)? = null,
    onTertiaryAvatarClicked: (() -> Unit)? = null,
    onTertiaryIconClicked: (() -> Unit)? = null,
    secondaryText: String? = null,
    valueSlash: String? = null,
    value: ContentCardView.Value? = null,
    aspectRatio: Float? = null,
    avatarStackSize: Int? = null,
    contentCardState: ContentCardView.State? = ContentCardView.State.SUCCESS,
    tertiaryText: String? = null,
    tertiaryText2: String? = null,
    tertiaryAvatar: List<AvatarView.Model>? = null,
    tertiaryIcon: IconView.Model? = null,
    tertiaryInfo: (@Composable () -> Unit)? = {
        // Avatars, tertiary texts and tertiary icon
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The default tertiaryInfo lambda captures the sibling parameters, so the row reflects
            // the tertiaryAvatar, tertiaryText, tertiaryIcon and tertiaryText2 given to this call.
            // It draws them in that order: avatars, first text, icon, second text. A tap anywhere
            // on the avatar row calls onTertiaryAvatarClicked.
            tertiaryAvatar?.let { avatars ->
                Row(modifier = Modifier.clickable { onTertiaryAvatarClicked?.invoke() }) {
                    avatars.forEachIndexed { index, avatar ->
                        if (avatarStackSize == null || index < avatarStackSize) {
                            AvatarView(avatar)
                        }
                    }
                }
            }
            tertiaryText?.let {
                TextView(text = it)
            }
            tertiaryIcon?.let {
                // The tertiary icon is drawn as a button. When onTertiaryIconClicked is null, a
                // tap runs the lambda but does nothing.
                it.IconButtonView(onClick = { onTertiaryIconClicked?.invoke() })
            }
            tertiaryText2?.let {
                TextView(text = it)
            }
        }
    },
    endWithCheckbox: CheckboxView.Model? = null,
    endWithIcon: IconView.Model? = null,
    endElement: (@Composable () -> Unit?)? = {
        if (endWithCheckbox != null) {
            // The default endElement draws the checkbox before the icon when both are given; with
            // neither it emits nothing, and the details row then gives all its width to the text
            // column.
            CheckboxView(endWithCheckbox)
        }
        endWithIcon?.let { IconView(it) }
    },
    cta: String? = null,
    onCtaClicked: (() -> Unit)? = null,
    ctaIcon: IconView.Model? = null,
    imageLabel: LabelView.Model? = null,
) {
    // Horizontal styles use a fixed card width
    Column(
        modifier = if (style != ContentCardView.Style.REGULAR && style != ContentCardView.Style.LARGE) {
            // Every style other than REGULAR and LARGE gets the same 328 dp column, whatever its
            // own width value is. REGULAR and LARGE take the style's width in dp.
            Modifier.width(328.dp)
        } else {
            Modifier.width(style.width.dp)
        },
    ) {
        // In the loading state the skeleton replaces the whole card, so no image, callbacks or
        // text are composed until contentCardState changes. A null state is not LOADING, so like
        // SUCCESS it falls through to the real content.
        if (contentCardState == ContentCardView.State.LOADING) {
            val loaderModifier = if (style != ContentCardView.Style.REGULAR && style != ContentCardView.Style.LARGE) {
                // For styles other than REGULAR and LARGE, the skeleton image uses the style's own
                // width, which can differ from the 328 dp column around it.
                modifier.width(style.width.dp)
            } else {
                modifier.fillMaxWidth()
                // For REGULAR and LARGE the skeleton image requests a width between the style
                // width and twice it, within the limits the column passes down. A width of 160,
                // for example, gives a range of 160 to 320 dp.
                modifier.widthIn(style.width.dp, (style.width * 2).dp)
            }
            // The image placeholder uses the same ratio rule as the real image, so the card keeps
            // its height when loading ends. A ratio above 1 is kept; anything else, including
            // null, becomes 1. With a 3.0 ratio and a 300 dp width the block is 100 dp tall.
            SkeletonLoaderView(
                shape = ThemeRegistry.sys.shape.corner.large.toShape(),
                modifier = loaderModifier.aspectRatio(
                    ratio = if (aspectRatio != null && aspectRatio > 1.0f) aspectRatio else 1.0f,
                ),
            )
            Spacer(modifier = Modifier.height(cardSpacing(ThemeRegistry).dp))
            // Two 16 dp bars stand in for the text lines, sized to two thirds and one third of the
            // style width. They use the medium corner rather than the image block's large corner.
            // The bars are separated from the block by cardSpacing and from each other by
            // compactSpacing.
            SkeletonLoaderView(
                (style.width / 1.5).dp,
                16.dp,
                shape = ThemeRegistry.sys.shape.corner.medium.toShape(),
            )
            Spacer(modifier = Modifier.height(compactSpacing(ThemeRegistry).dp))
            SkeletonLoaderView(
                (style.width / 3).dp,
                16.dp,
                shape = ThemeRegistry.sys.shape.corner.medium.toShape(),
            )
        } else {
            // The caller's modifier goes to the image rather than to the outer column, matching
            // the loading branch, where it shapes the skeleton image.
            ContentCardImage(
                modifier = modifier,
                imageModel = image,
                style = style,
                isFavourite = isFavourite,
                bottomIcon = bottomIcon,
                supportingInfo = supportingInfo,
                aspectRatio = aspectRatio,
                onSupportingIconClicked = onSupportingIconClicked,
                onBottomIconClicked = onBottomIconClicked,
                imageLabel = imageLabel,
            )
            // ContentCardDetails also puts this same gap before most of its sections. A visible
            // sub label or primary text therefore sits two gaps below the image.
            Spacer(modifier = Modifier.height(Helpers.spacing10Px(ThemeRegistry).dp))
            // Details receive every text, label, value, tertiary, end and call-to-action argument;
            // none of the image arguments reach them.
            ContentCardDetails(
                style = style,
                subLabel = subLabel,
                primaryText = primaryText,
                mainLabel = mainLabel,
                labelSupportingText = labelSupportingText,
                onPrimaryTextClicked = onPrimaryTextClicked,
                onSecondaryTextClicked = onSecondaryTextClicked,
                onTertiaryAvatarClicked = onTertiaryAvatarClicked,
                onTertiaryIconClicked = onTertiaryIconClicked,
                secondaryText = secondaryText,
                valueSlash = valueSlash,
                value = value,
                avatarStackSize = avatarStackSize,
                tertiaryText = tertiaryText,
                tertiaryText2 = tertiaryText2,
                tertiaryAvatar = tertiaryAvatar,
                tertiaryIcon = tertiaryIcon,
                tertiaryInfo = tertiaryInfo,
                endWithCheckbox = endWithCheckbox,
                endWithIcon = endWithIcon,
                endElement = endElement,
                cta = cta,
                onCtaClicked = onCtaClicked,
                ctaIcon = ctaIcon,
            )
        }
    }
}

/**
 * Lays out the text part of a card as a row: a weighted column holding the optional sections,
 * followed by the end element. Top to bottom, the sections are sub label, primary text, label row,
 * struck-through value, value, secondary text, tertiary row and call to action. The weight lets
 * the column take all the width the end element leaves, so the end element keeps its own size at
 * the right. It can be called on its own, and style may be null.
 */
@Composable
fun ContentCardDetails(
    style: ContentCardView.Style? = ContentCardView.Style.REGULAR,
    subLabel: String? = null,
    primaryText: String? = null,
    mainLabel: LabelView.Model? = null,
    labelSupportingText: String? = null,
    onPrimaryTextClicked: (() -> Unit)? = null,
    onSecondaryTextClicked: (() -> Unit)? = null,
    onTertiaryAvatarClicked: (() -> Unit)? = null,
    onTertiaryIconClicked: (() -> Unit)? = null,
    secondaryText: String? = null,
    valueSlash: String? = null,
    value: ContentCardView.Value? = null,
    avatarStackSize: Int? = null,
    tertiaryText: String? = null,
    tertiaryText2: String? = null,
    tertiaryAvatar: List<AvatarView.Model>? = null,
    tertiaryIcon: IconView.Model? = null,
    tertiaryInfo: (@Composable () -> Unit)? = {
        // Avatars, tertiary texts and tertiary icon
        Row(verticalAlignment = Alignment.CenterVertically) {
            // This is the same default tertiary row as in ContentCardView, built from this
            // function's own arguments when a caller omits tertiaryInfo. Avatars beyond
            // avatarStackSize are skipped by index.
            tertiaryAvatar?.let { avatars ->
                Row(modifier = Modifier.clickable { onTertiaryAvatarClicked?.invoke() }) {
                    avatars.forEachIndexed { index, avatar ->
                        if (avatarStackSize == null || index < avatarStackSize) {
                            AvatarView(avatar)
                        }
                    }
                }
            }
            tertiaryText?.let {
                TextView(text = it)
            }
            tertiaryIcon?.let {
                it.IconButtonView(onClick = { onTertiaryIconClicked?.invoke() })
            }
            tertiaryText2?.let {
                TextView(text = it)
            }
        }
    },
    endWithCheckbox: CheckboxView.Model? = null,
    endWithIcon: IconView.Model? = null,
    endElement: (@Composable () -> Unit?)? = {
        if (endWithCheckbox != null) {
            CheckboxView(endWithCheckbox)
        }
        endWithIcon?.let { IconView(it) }
    },
    cta: String? = null,
    onCtaClicked: (() -> Unit)? = null,
    ctaIcon: IconView.Model? = null,
) {
    Row(modifier = Modifier) {
        Column(modifier = Modifier.weight(1f)) {

            // The sub label always uses the TONED_HIGH style; only its text comes from subLabel,
            // and its click handler does nothing.
            if (subLabel != null) {
                Spacer(modifier = Modifier.height(Helpers.spacing10Px(ThemeRegistry).dp))
                LabelView(
                    LabelView.Model(style = LabelView.Style.TONED_HIGH, text = subLabel),
                    onClick = {},
                )
            }

            if (primaryText != null) {
                Spacer(modifier = Modifier.height(Helpers.spacing10Px(ThemeRegistry).dp))
                // The primary text is tappable with no ripple, because indication is null, and is
                // cut to two lines with an ellipsis. The test tag gives UI tests a fixed handle on
                // it.
                TextView(
                    text = primaryText,
                    modifier = Modifier
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                        ) { onPrimaryTextClicked?.invoke() }
                        .testTag("recommendation_text_view"),
                    color = ThemeRegistry.comp.content_card.primary_text.colour.color(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = if (style == ContentCardView.Style.REGULAR) {
                        // Only REGULAR uses the regular card's primary text type. Every other
                        // style, and a null style, uses the large card's type.
                        ThemeRegistry.comp.content_card.primary_text.type.textStyle()
                    } else {
                        ThemeRegistry.comp.content_card_large.primary_text.type.textStyle()
                    },
                )
            }

            // The label row appears when either part is present. The gap between the parts is
            // added only when both are, so a lone supporting text starts flush left.
            if (mainLabel != null || labelSupportingText != null) {
                Spacer(modifier = Modifier.height(Helpers.spacing10Px(ThemeRegistry).dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (mainLabel != null) {
                        LabelView(mainLabel)
                    }

                    if (labelSupportingText != null) {
                        if (mainLabel != null) {
                            Spacer(modifier = Modifier.width(Helpers.spacing10Px(ThemeRegistry).dp))
                        }
                        TextView(
                            text = labelSupportingText,
                            color = getContentSecondaryColor(ThemeRegistry),
                            style = ThemeRegistry.sys.typescale.caption_text.textStyle(),
                        )
                    }
                }
            }

            if (valueSlash != null) {
                Spacer(modifier = Modifier.height(Helpers.spacing10Px(ThemeRegistry).dp))
                // A non-null valueSlash shows as secondary-coloured text with a line through it,
                // drawn above the value block.
                TextView(
                    text = valueSlash,
                    color = ThemeRegistry.sys.colour.content_secondary.color(),
                    textDecoration = TextDecoration.LineThrough,
                    style = secondaryTextStyle(ThemeRegistry),
                )
            }

            // Show value
            if (value != null) {
                // The value block has no leading spacer, so it sits directly under whatever
                // section comes before it. Its pieces are 2 dp apart, and valueEnding adds a
                // further 2 dp of start padding.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // valueStarting is skipped when null or empty, so an empty string doesn't
                    // leave a stray 2 dp gap from spacedBy before the main value.
                    if (!value.valueStarting.isNullOrEmpty()) {
                        TextView(
                            text = value.valueStarting,
                            color = getContentSecondaryColor(ThemeRegistry),
                            style = secondaryTextStyle(ThemeRegistry),
                        )
                    }
                    // The main value is held to one ellipsized line in the value style, and
                    // valueEnding always follows it on the same line.
                    TextView(
                        text = value.value,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = primaryValueTextStyle(ThemeRegistry),
                    )
                    TextView(
                        text = value.valueEnding,
                        modifier = Modifier.padding(start = 2.dp),
                        color = getContentSecondaryColor(ThemeRegistry),
                        maxLines = 1,
                        style = secondaryTextStyle(ThemeRegistry),
                    )
                }

                // valueEnding2 goes on its own line under the row, so it doesn't share the row's
                // width with the main value.
                if (value.valueEnding2 != null) {
                    TextView(
                        text = value.valueEnding2,
                        color = getContentSecondaryColor(ThemeRegistry),
                        maxLines = 1,
                        style = secondaryTextStyle(ThemeRegistry),
                    )
                }
            }

            // Secondary text allows up to four lines before the ellipsis, twice the primary text's
            // limit. Like the primary text, it is tappable with no ripple.
            if (secondaryText != null) {
                Spacer(modifier = Modifier.height(Helpers.spacing10Px(ThemeRegistry).dp))
                TextView(
                    text = secondaryText,
                    modifier = Modifier.clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                    ) { onSecondaryTextClicked?.invoke() },
                    color = ThemeRegistry.comp.content_card.secondary_text.colour.color(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = ThemeRegistry.comp.content_card.secondary_text.type.textStyle(),
                )
            }

            // Show tertiary element
            if (tertiaryInfo != null) {
                // The default tertiaryInfo is never null, so this gap is added even when every
                // tertiary field is null and the row comes out empty. Passing tertiaryInfo = null
                // removes both the gap and the row.
                Spacer(modifier = Modifier.height(Helpers.spacing10Px(ThemeRegistry).dp))
                tertiaryInfo()
            }

            // Show CTA
            if (cta != null) {
                Spacer(modifier = Modifier.height(Helpers.spacing10Px(ThemeRegistry).dp))
                Row {
                    // The call to action is clickable only when onCtaClicked is set; otherwise it
                    // is plain text. ctaIcon, when given, sits right after the text in the same
                    // row.
                    TextView(
                        text = cta,
                        modifier = Modifier.clickable(enabled = onCtaClicked != null) { onCtaClicked?.invoke() },
                        color = ctaTextColor(ThemeRegistry),
                        style = secondaryTextStyle(ThemeRegistry),
                    )
                    if (ctaIcon != null) {
                        IconView(ctaIcon)
                    }
                }
            }
        }

        // Show end element
        endElement?.invoke()
    }
}

/**
 * Draws the card image inside a box clipped to the card image shape, then stacks the overlays on
 * it in drawing order. The label goes top-left, the favourite button top-right, the supporting bar
 * along the bottom and the bottom icon at the bottom-right. Later children draw over earlier ones,
 * so the bottom icon stays above the supporting bar.
 */
@Composable
fun ContentCardImage(
    modifier: Modifier = Modifier,
    imageModel: ImageView.Model,
    style: ContentCardView.Style = ContentCardView.Style.REGULAR,
    isFavourite: Boolean? = null,
    bottomIcon: IconView.Model? = null,
    supportingInfo: MutableState<ContentCardView.SupportingInfo>? = null,
    aspectRatio: Float? = null,
    onSupportingIconClicked: (() -> Unit)? = null,
    onBottomIconClicked: (() -> Unit)? = null,
    imageLabel: LabelView.Model? = null,
) {
    // The favourite flag is kept locally and re-seeded whenever the isFavourite argument changes,
    // because that argument is the remember key. A tap flips only this local value, and no
    // callback reports it. A null argument seeds false, but no icon is drawn then.
    var isFavouriteState by remember(isFavourite) { mutableStateOf(isFavourite == true) }
    // A null isFavourite hides the favourite icon. true and false pick the initial selected or
    // default icon, and a tap switches between them.
    val icon = isFavourite?.let {
        if (isFavouriteState) {
            ThemeRegistry.icon.custom.favourite_selected
        } else {
            ThemeRegistry.icon.custom.favourite_default
        }
    }

    // Padding of the overlays drawn on the image
    val overlayPadding = when (style) {
        // Overlay padding is 8 dp for REGULAR and LARGE_HORIZONTAL, 6 dp for MEDIUM_HORIZONTAL and
        // 4 dp for the two smallest horizontal styles. The else branch, which covers LARGE and any
        // other style, gives 12 dp.
        ContentCardView.Style.REGULAR, ContentCardView.Style.LARGE_HORIZONTAL -> 8.dp
        ContentCardView.Style.MEDIUM_HORIZONTAL -> 6.dp
        ContentCardView.Style.SMALL_HORIZONTAL, ContentCardView.Style.EXTRA_SMALL_HORIZONTAL -> 4.dp
        else -> 12.dp
    }
    val overlayIconSize = when (style) {
        // Overlay buttons are 32 dp on LARGE, 20 dp on SMALL_HORIZONTAL and 24 dp otherwise. That
        // includes EXTRA_SMALL_HORIZONTAL, which gets the smaller padding but not the smaller
        // icon.
        ContentCardView.Style.LARGE -> 32.dp
        ContentCardView.Style.SMALL_HORIZONTAL -> 20.dp
        else -> 24.dp
    }

    Column(modifier = Modifier.wrapContentSize()) {
        // The clip sits on the box, so the image and every overlay, including the supporting bar's
        // background, are cut to the image shape's corners.
        Box(modifier = modifier.clip(ThemeRegistry.comp.content_card.image.shape.toShape())) {
            // Show image
            val imageModifier = if (style != ContentCardView.Style.REGULAR && style != ContentCardView.Style.LARGE) {
                // Styles other than REGULAR and LARGE draw the image at the style width. REGULAR
                // and LARGE request a width between the style width and twice it, within what the
                // parent allows, exactly as the skeleton does.
                modifier.width(style.width.dp)
            } else {
                modifier.fillMaxWidth()
                modifier.widthIn(style.width.dp, (style.width * 2).dp)
            }
            // copy replaces the caller's modifier, content scale and content description on the
            // image model. Crop fills the aspect-ratio frame and trims the overflow. The ratio
            // rule matches the skeleton, so a 0.5 ratio gives a square image.
            ImageView(
                imageModel.copy(
                    modifier = imageModifier.aspectRatio(ratio = if (aspectRatio != null && aspectRatio > 1.0f) aspectRatio else 1.0f),
                    contentScale = ContentScale.Crop,
                    contentDescription = "Content Card",
                ),
            )

            // Show image label
            if (imageLabel != null) {
                // The image label keeps its own modifier and adds top-start alignment plus the
                // style's overlay padding.
                LabelView(
                    imageLabel.copy(
                        modifier = imageLabel.modifier.align(Alignment.TopStart).padding(overlayPadding),
                    ),
                )
            }

            // Show favourite icon
            if (icon != null) {
                // The favourite button sits top-right. Its size is fixed by the style's overlay
                // icon size, whatever size the icon itself would take.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(overlayPadding)
                        .size(overlayIconSize),
                ) {
                    icon.IconButtonView(
                        onClick = {
                            isFavouriteState = !isFavouriteState
                        },
                    )
                }
            }

            // Show supporting info
            if (supportingInfo != null) {
                // The supporting bar spans the full image width at the bottom, on the supporting
                // container colour. It is padded by cardSpacing at the sides and spacing10Px above
                // and below.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .background(ThemeRegistry.comp.content_card.supporting_container.colour.color())
                        .padding(
                            horizontal = cardSpacing(ThemeRegistry).dp,
                            vertical = Helpers.spacing10Px(ThemeRegistry).dp,
                        ),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Helpers.spacing10Px(ThemeRegistry).dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Show supporting icon like clock
                        val supportingIcon = supportingInfo.value.supportingIcon
                        // Reading supportingInfo.value here ties this block to the caller's state,
                        // so assigning a new SupportingInfo redraws the bar. The supporting icon
                        // is sized to compactSpacing, tinted with the supporting icon colour and
                        // made clickable. These overrides replace any modifier and colour filter
                        // the given model carried.
                        if (supportingIcon != null) {
                            IconView(
                                supportingIcon.copy(
                                    modifier = Modifier
                                        .size(compactSpacing(ThemeRegistry).dp)
                                        .clickable { onSupportingIconClicked?.invoke() },
                                    colorFilter = ColorFilter.tint(
                                        ThemeRegistry.comp.content_card.supporting_icon.colour.color(),
                                    ),
                                ),
                            )
                        }

                        // Show supporting text like expiry date
                        TextView(
                            text = supportingInfo.value.supportingText,
                            color = ThemeRegistry.comp.content_card.supporting_text.colour.color(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ThemeRegistry.comp.content_card.supporting_text.type.textStyle(),
                        )
                    }

                    // Show supporting text like expiry time
                    supportingInfo.value.supportingText2?.let {
                        // A second supporting line, when set, appears under the icon row. A null
                        // supportingText2 leaves the bar one line high.
                        Spacer(modifier = Modifier.height(Helpers.spacing10Px(ThemeRegistry).dp))
                        TextView(
                            text = it,
                            color = ThemeRegistry.comp.content_card.supporting_text.colour.color(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ThemeRegistry.comp.content_card.supporting_text.type.textStyle(),
                        )
                    }
                }
            }

            // The bottom icon is a button at the bottom-right. Tapping it only forwards to
            // onBottomIconClicked.
            bottomIcon?.let {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(overlayPadding)
                        .size(overlayIconSize),
                ) {
                    it.IconButtonView(
                        onClick = {
                            onBottomIconClicked?.invoke()
                        },
                    )
                }
            }
        }
    }
}

/**
 * Sample card with a play icon over the image, a primary text and a tertiary row. No
 * avatarStackSize is given, so all four avatars show.
 */
@Composable
fun ContentCardRegularViewVideoPreview() {
    // deeplink is read from the current context. Wherever the sample reads a query parameter, it
    // uses that parameter when present and the fixed fallback otherwise.
    val bannerImageUrl = deeplink(LocalContext.current)
    val context = LocalContext.current

    val avatarList = listOf(
        AvatarView.Model(
            size = AvatarView.Size.EXTRA_SMALL,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
        AvatarView.Model(
            size = AvatarView.Size.EXTRA_SMALL,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
        AvatarView.Model(
            size = AvatarView.Size.EXTRA_SMALL,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
        AvatarView.Model(
            size = AvatarView.Size.EXTRA_SMALL,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
    )

    ContentCardView(
        image = ImageView.Model(
            url = bannerImageUrl.getQueryParameter("url")
                ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png",
        ),
        bottomIcon = IconView.Model(
            icon = ThemeRegistry.icon.custom.video_play,
        ),
        primaryText = "Top 5 Unique Experiences in Bali That you Must Try At Least Once",
        onBottomIconClicked = {},
        onSupportingIconClicked = {},
        onPrimaryTextClicked = {},
        onSecondaryTextClicked = {},
        tertiaryAvatar = avatarList,
        tertiaryIcon = IconView.Model(
            icon = removeRedEyeIcon(),
        ),
        tertiaryText = "Sim",
        tertiaryText2 = "130",
    )
}

/**
 * Sample REGULAR card whose supporting bar has an icon and two lines, plus a sub label, a value
 * with starting and ending text, and a struck-through value. Each of these reads the query
 * parameter of the same name first.
 */
@Composable
fun ContentCardViewRegularWithExpirationTimePreview() {
    val bannerImageUrl = deeplink(LocalContext.current)

    // The supporting info is remembered, so it is built once from the first deeplink values and
    // kept across recompositions.
    val contentCardSupportingInfo = remember {
        mutableStateOf(
            ContentCardView.SupportingInfo(
                supportingText = bannerImageUrl.getQueryParameter("supportingText") ?: "Big Sale will end on 22-28 May 2023 ",
                supportingText2 = bannerImageUrl.getQueryParameter("supportingText2") ?: "03:15:55",
                supportingIcon = IconView.Model(
                    icon = assetIcon("timer"),
                ),
            ),
        )
    }

    ContentCardView(
        image = ImageView.Model(
            url = bannerImageUrl.getQueryParameter("url")
                ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png",
        ),
        primaryText = bannerImageUrl.getQueryParameter("primaryText") ?: "700 airlines to choose with up to 10%",
        supportingInfo = contentCardSupportingInfo,
        subLabel = bannerImageUrl.getQueryParameter("subLabel") ?: "Hotel",
        value = ContentCardView.Value(
            valueStarting = bannerImageUrl.getQueryParameter("valueStarting") ?: "From",
            value = bannerImageUrl.getQueryParameter("value") ?: "IDR 8.000.000...",
            valueEnding = bannerImageUrl.getQueryParameter("valueEnding") ?: "per night",
        ),
        valueSlash = bannerImageUrl.getQueryParameter("valueSlash") ?: "RM 680",
    )
}

/**
 * Sample REGULAR card with a one-line supporting bar, primary text and secondary text. Only the
 * image URL and supporting text read query parameters, and a placeholder drawable is set on the
 * image.
 */
@Composable
fun ContentCardViewRegularWithExpirationDatePreview() {
    val bannerImageUrl = deeplink(LocalContext.current)

    val contentCardSupportingInfo = remember {
        mutableStateOf(
            ContentCardView.SupportingInfo(
                supportingText = bannerImageUrl.getQueryParameter("supportingText") ?: "Ends 22-28 May 2023",
                supportingIcon = IconView.Model(
                    icon = assetIcon("timer"),
                ),
            ),
        )
    }

    ContentCardView(
        image = ImageView.Model(
            url = bannerImageUrl.getQueryParameter("url")
                ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png",
            placeHolderRes = Res.drawable.phoenix_placeholder_circle,
        ),
        primaryText = "700 airlines to choose with up to 10%",
        supportingInfo = contentCardSupportingInfo,
        secondaryText = "Book a stay from over 900,000 hotels worldwide",
    )
}

/**
 * Sample LARGE card using most sections: label, value, struck-through value, secondary text and a
 * tertiary row with a single avatar. Its supporting bar has text but no icon.
 */
@Composable
fun ContentCardViewLargePreview() {
    val bannerImageUrl = deeplink(LocalContext.current)

    val contentCardSupportingInfo = remember {
        mutableStateOf(
            ContentCardView.SupportingInfo(
                supportingText = bannerImageUrl.getQueryParameter("supportingText") ?: "Ends 22-28 May 2023",
            ),
        )
    }

    val avatarList = listOf(
        AvatarView.Model(
            size = AvatarView.Size.EXTRA_SMALL,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
    )
    ContentCardView(
        image = ImageView.Model(
            url = bannerImageUrl.getQueryParameter("url")
                ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png",
        ),
        style = ContentCardView.Style.LARGE,
        primaryText = bannerImageUrl.getQueryParameter("primaryText") ?: "700 airlines to choose with up to 10%",
        mainLabel = LabelView.Model(text = "USE: LOWFARE"),
        supportingInfo = contentCardSupportingInfo,
        secondaryText = bannerImageUrl.getQueryParameter("secondaryText") ?: "Book a stay from over 900,000 hotels worldwide",
        value = ContentCardView.Value(
            valueStarting = bannerImageUrl.getQueryParameter("valueStarting") ?: "From",
            value = bannerImageUrl.getQueryParameter("value") ?: "IDR 8.000.000",
            valueEnding = bannerImageUrl.getQueryParameter("valueEnding") ?: "per night",
        ),
        valueSlash = bannerImageUrl.getQueryParameter("valueSlash") ?: "RM 680",
        tertiaryAvatar = avatarList,
        tertiaryText = bannerImageUrl.getQueryParameter("tertiaryText") ?: "Sim",
        tertiaryIcon = IconView.Model(
            icon = removeRedEyeIcon(),
        ),
        tertiaryText2 = bannerImageUrl.getQueryParameter("tertiaryText2") ?: "130",
    )
}

/**
 * Sample card with a coloured main label beside review text. When the secondaryText parameter is
 * missing, the fallback is an empty string. That is still non-null, so the secondary section and
 * its gap are composed anyway.
 */
@Composable
fun ContentCardViewRegularWithExpirationDateWithLabelPreview() {
    val bannerImageUrl = deeplink(LocalContext.current)

    val contentCardSupportingInfo = remember {
        mutableStateOf(
            ContentCardView.SupportingInfo(
                supportingText = bannerImageUrl.getQueryParameter("supportingText") ?: "End 22-28 May 2023",
                supportingIcon = IconView.Model(
                    icon = assetIcon("timer"),
                ),
            ),
        )
    }

    ContentCardView(
        image = ImageView.Model(
            url = bannerImageUrl.getQueryParameter("url")
                ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png",
        ),
        primaryText = bannerImageUrl.getQueryParameter("primaryText") ?: "Cafe RM 10 Voucher for any drink",
        mainLabel = LabelView.Model(
            text = bannerImageUrl.getQueryParameter("mainLabel") ?: "4/5",
            containerColor = ThemeRegistry.sys.colour.sentiment_low.color(),
            textColor = ThemeRegistry.sys.colour.content_reversed.color(),
        ),
        labelSupportingText = "(1,223 reviews)",
        supportingInfo = contentCardSupportingInfo,
        secondaryText = bannerImageUrl.getQueryParameter("secondaryText") ?: "",
    )
}

/**
 * Annotated preview showing two cards in a two-column grid, then a card in the chosen style and a
 * card that falls back to LARGE. All of them start in the loading state and switch to loaded
 * together after two seconds.
 */
@Composable
@Preview
fun ContentCardViewPreview() {
    val bannerImageUrl = deeplink(LocalContext.current)
    val context = LocalContext.current

    // The style query parameter must match a style name exactly. Anything else, or no parameter,
    // gives null, so each of the last two cards uses its own fallback style.
    val style = when (bannerImageUrl.getQueryParameter("style")) {
        "MEDIUM_HORIZONTAL" -> ContentCardView.Style.MEDIUM_HORIZONTAL
        "EXTRA_SMALL_HORIZONTAL" -> ContentCardView.Style.EXTRA_SMALL_HORIZONTAL
        "LARGE" -> ContentCardView.Style.LARGE
        "LARGE_HORIZONTAL" -> ContentCardView.Style.LARGE_HORIZONTAL
        "SMALL_HORIZONTAL" -> ContentCardView.Style.SMALL_HORIZONTAL
        "REGULAR" -> ContentCardView.Style.REGULAR
        else -> null
    }

    val contentCardSupportingInfo = remember {
        mutableStateOf(
            ContentCardView.SupportingInfo(
                supportingText = bannerImageUrl.getQueryParameter("supportingText") ?: "End 22-28 May 2023",
                supportingIcon = IconView.Model(
                    icon = assetIcon("timer"),
                ),
            ),
        )
    }

    val coroutineScope = rememberCoroutineScope()
    val contentCardState = remember { mutableStateOf(ContentCardView.State.LOADING) }

    // The effect is keyed on the remembered state object, whose identity never changes, so it runs
    // once when the preview enters composition. It starts the delay on the remembered coroutine
    // scope. After 2000 ms it sets SUCCESS, which recomposes every card that read
    // contentCardState.value.
    LaunchedEffect(contentCardState) {
        if (contentCardState.value == ContentCardView.State.LOADING) {
            coroutineScope.launch {
                delay(2000)
                contentCardState.value = ContentCardView.State.SUCCESS
            }
        }
    }

    val avatarList = listOf(
        AvatarView.Model(
            size = AvatarView.Size.EXTRA_SMALL,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
        AvatarView.Model(
            size = AvatarView.Size.EXTRA_SMALL,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
        AvatarView.Model(
            size = AvatarView.Size.EXTRA_SMALL,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
        AvatarView.Model(
            size = AvatarView.Size.EXTRA_SMALL,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
    )

    // A one-avatar list, used by the second grid card.
    val tempAvatarList = listOf(
        AvatarView.Model(
            size = AvatarView.Size.EXTRA_SMALL,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
    )

    // First grid card. avatarStackSize falls back to 3, so three of its four avatars show. Its 3.0
    // ratio makes the image three times wider than it is tall.
    val model = ContentCardView.Model(
        image = ImageView.Model(
            url = bannerImageUrl.getQueryParameter("url")
                ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png",
        ),
        primaryText = bannerImageUrl.getQueryParameter("primaryText") ?: "Top 5 Unique Experiences in Bali That you Must Try At Least Once",
        tertiaryText = bannerImageUrl.getQueryParameter("tertiaryText") ?: "Sim",
        tertiaryIcon = IconView.Model(
            icon = removeRedEyeIcon(),
        ),
        tertiaryText2 = bannerImageUrl.getQueryParameter("tertiaryText2") ?: "130",
        avatarStackSize = bannerImageUrl.getParameterInt("avatarStackSize") ?: 3,
        bottomIcon = IconView.Model(
            icon = ThemeRegistry.icon.custom.video_play,
        ),
        contentCardState = contentCardState.value,
        aspectRatio = 3.0f,
        tertiaryAvatar = avatarList,
        onBottomIconClicked = {},
        onSupportingIconClicked = {},
        onPrimaryTextClicked = {},
        onSecondaryTextClicked = {},
    )

    // Second grid card: a value with a second line from valueEnding2, a main label with review
    // text, the shared supporting state and a 1.5 ratio.
    val cards = listOf(
        model,
        ContentCardView.Model(
            image = ImageView.Model(
                url = bannerImageUrl.getQueryParameter("url")
                    ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png",
            ),
            primaryText = bannerImageUrl.getQueryParameter("primaryText") ?: "700 airlines to choose with up to 10%",
            value = ContentCardView.Value(
                value = bannerImageUrl.getQueryParameter("value") ?: "1,250 pts",
                valueEnding2 = bannerImageUrl.getQueryParameter("valueEnding") ?: "or 125 pts + RM 121.21",
            ),
            mainLabel = LabelView.Model(
                containerColor = ThemeRegistry.sys.colour.sentiment_low.color(),
                text = bannerImageUrl.getQueryParameter("mainLabel") ?: "4/5",
                textColor = ThemeRegistry.sys.colour.content_reversed.color(),
            ),
            secondaryText = bannerImageUrl.getQueryParameter("secondaryText") ?: "Example Flights",
            tertiaryText = bannerImageUrl.getQueryParameter("tertiaryText") ?: "Sim",
            tertiaryIcon = IconView.Model(
                icon = removeRedEyeIcon(),
            ),
            tertiaryText2 = bannerImageUrl.getQueryParameter("tertiaryText2") ?: "130",
            contentCardState = contentCardState.value,
            labelSupportingText = "(1,223 reviews)",
            supportingInfo = contentCardSupportingInfo,
            aspectRatio = 1.5f,
            tertiaryAvatar = tempAvatarList,
        ),
    )

    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        // The grid has two fixed columns with 16 dp gaps in both directions, and each cell draws
        // its model through the model overload.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            userScrollEnabled = true,
        ) {
            items(cards) {
                ContentCardView(
                    model = it,
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Card in the parsed style, falling back to REGULAR, with an image label, a call to action
        // with a tinted icon and most text sections. No onCtaClicked is set, so its call to action
        // is not clickable.
        ContentCardView(
            ContentCardView.Model(
                image = ImageView.Model(
                    url = bannerImageUrl.getQueryParameter("url")
                        ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png",
                    placeHolderRes = Res.drawable.phoenix_placeholder_circle,
                ),
                style = style ?: ContentCardView.Style.REGULAR,
                primaryText = bannerImageUrl.getQueryParameter("primaryText") ?: "700 airlines to choose with up to 10%",
                secondaryText = bannerImageUrl.getQueryParameter("secondaryText") ?: "Book a stay from over 900,000 hotels worldwide",
                tertiaryText = bannerImageUrl.getQueryParameter("tertiaryText") ?: "Sim",
                tertiaryIcon = IconView.Model(
                    icon = removeRedEyeIcon(),
                ),
                tertiaryText2 = bannerImageUrl.getQueryParameter("tertiaryText2") ?: "130",
                valueSlash = bannerImageUrl.getQueryParameter("valueSlash") ?: "RM 680",
                value = ContentCardView.Value(
                    valueStarting = bannerImageUrl.getQueryParameter("valueStarting") ?: "From",
                    value = bannerImageUrl.getQueryParameter("value") ?: "IDR 8.000.000",
                ),
                contentCardState = contentCardState.value,
                imageLabel = LabelView.Model(
                    containerColor = ThemeRegistry.sys.colour.container_max.color(),
                    text = bannerImageUrl.getQueryParameter("imageLabel") ?: "Ad",
                    textColor = ThemeRegistry.sys.colour.content_reversed.color(),
                ),
                cta = bannerImageUrl.getQueryParameter("cta") ?: "Call to action",
                ctaIcon = IconView.Model(
                    icon = defaultCtaIcon(),
                    size = compactSpacing(ThemeRegistry).dp,
                    colorFilter = ColorFilter.tint(ThemeRegistry.sys.colour.interactive_link.color()),
                ),
                supportingInfo = contentCardSupportingInfo,
                tertiaryAvatar = avatarList,
            ),
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Card falling back to LARGE, with a main label and a value whose second line comes from
        // valueEnding2. It shares the supporting state with the other cards, so one write to that
        // state updates every bar that uses it.
        ContentCardView(
            ContentCardView.Model(
                image = ImageView.Model(
                    url = bannerImageUrl.getQueryParameter("url")
                        ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png",
                    placeHolderRes = Res.drawable.phoenix_placeholder_circle,
                ),
                style = style ?: ContentCardView.Style.LARGE,
                primaryText = bannerImageUrl.getQueryParameter("primaryText") ?: "700 airlines to choose with up to 10%",
                secondaryText = bannerImageUrl.getQueryParameter("secondaryText") ?: "Book a stay from over 900,000 hotels worldwide",
                tertiaryText = bannerImageUrl.getQueryParameter("tertiaryText") ?: "Sim",
                tertiaryIcon = IconView.Model(
                    icon = removeRedEyeIcon(),
                ),
                tertiaryText2 = bannerImageUrl.getQueryParameter("tertiaryText2") ?: "130",
                mainLabel = LabelView.Model(
                    containerColor = ThemeRegistry.sys.colour.sentiment_low.color(),
                    text = bannerImageUrl.getQueryParameter("mainLabel") ?: "4/5",
                    textColor = ThemeRegistry.sys.colour.content_reversed.color(),
                ),
                valueSlash = bannerImageUrl.getQueryParameter("valueSlash") ?: "RM 680",
                value = ContentCardView.Value(
                    value = bannerImageUrl.getQueryParameter("value") ?: "1,250 pts",
                    valueEnding2 = bannerImageUrl.getQueryParameter("valueEnding") ?: "or 125 pts + RM 121.21",
                ),
                supportingInfo = contentCardSupportingInfo,
                tertiaryAvatar = avatarList,
            ),
        )
    }
}
