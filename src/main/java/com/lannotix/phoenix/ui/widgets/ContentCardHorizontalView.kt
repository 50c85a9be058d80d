/*
 * Draws a content card as an image, or its loading skeleton, beside a details column, optionally
 * wrapped in a bordered card. Calls flow from the model overload, which spreads every model field
 * by position into the parameter overload. That overload picks the bordered or plain container and
 * again forwards by position to ContentCardHorizontal. ContentCardHorizontal switches between
 * skeletons and the real image and details based on contentCardState. ContentCardTertiaryValue
 * builds the avatar, text and icon row used by the default tertiaryInfo slots. The preview drives
 * its cards through a loading state that turns to success after three seconds.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.clickable
import com.lannotix.phoenix.ui.components.IconButtonView
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.jetbrains.compose.ui.tooling.preview.Preview
import textstyles.heading3TextStyle
import dimens.spacing20Px
import tokens.removeRedEyeIcon
import dimens.spacing30Px
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.toShape
import com.lannotix.phoenix.ui.components.AvatarView
import com.lannotix.phoenix.ui.components.CheckboxView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.LabelView
import com.lannotix.phoenix.ui.components.SkeletonLoaderView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_placeholder_circle

/**
 * Has no members; the composable overloads below share its name.
 */
class ContentCardHorizontalView

/**
 * Arguments are passed by position, so their order must match the parameter list of the overload
 * below exactly. A field added to the model must be inserted at the same position in both, or
 * values land in the wrong parameters. Because tertiaryInfo and endElement are always passed, even
 * as null, the default lambdas below apply only when that overload is called directly.
 */
@Composable
fun ContentCardHorizontalView(model: ContentCardView.Model) {
    with(model) {
        ContentCardHorizontalView(
            modifier,
            onBottomIconClicked,
            image,
            style,
            isFavourite,
            bottomIcon,
            subLabel,
            primaryText,
            mainLabel,
            labelSupportingText,
            supportingInfo,
            onSupportingIconClicked,
            onPrimaryTextClicked,
            onSecondaryTextClicked,
            onTertiaryAvatarClicked,
            onTertiaryIconClicked,
            secondaryText,
            valueSlash,
            value,
            aspectRatio,
            withBorder,
            avatarStackSize,
            contentCardState,
            tertiaryText,
            tertiaryText2,
            tertiaryAvatar,
            tertiaryIcon,
            tertiaryInfo,
            endWithCheckbox,
            endWithIcon,
            endElement,
            cta,
            onCtaClicked,
            ctaIcon,
            imageLabel
        )
    }
}

/**
 * Here contentCardState defaults to null, which is not LOADING, so content is drawn rather than
 * skeletons. The default lambdas capture the other parameters, so a direct caller gets the
 * tertiary row and the end element built from those values.
 */
@Composable
fun ContentCardHorizontalView(
    modifier: Modifier = Modifier,
    onBottomIconClicked: (() -> Unit)? = null,
    image: ImageView.Model,
    style: ContentCardView.Style? = ContentCardView.Style.REGULAR,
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
    withBorder: Boolean? = null,
    avatarStackSize: Int? = null,
    contentCardState: ContentCardView.State? = null,
    tertiaryText: String? = null,
    tertiaryText2: String? = null,
    tertiaryAvatar: List<AvatarView.Model>? = null,
    tertiaryIcon: IconView.Model? = null,
    tertiaryInfo: @Composable (() -> Unit)? = {
        if (tertiaryAvatar != null) {
            // Runs only when the caller omits tertiaryInfo. With no avatar list, the whole
            // tertiary row is skipped, including its texts and icon.
            Spacer(modifier = Modifier.width(20.dp))
            ContentCardTertiaryValue(
                tertiaryAvatar = tertiaryAvatar,
                tertiaryText = tertiaryText,
                tertiaryIcon = tertiaryIcon,
                onTertiaryAvatarClicked = onTertiaryAvatarClicked,
                avatarStackSize = avatarStackSize,
                onTertiaryIconClicked = onTertiaryIconClicked,
                tertiaryText2 = tertiaryText2
            )
        }
    },
    endWithCheckbox: CheckboxView.Model? = null,
    endWithIcon: IconView.Model? = null,
    endElement: @Composable (() -> Unit)? = {
        endWithCheckbox?.let { CheckboxView(it) }
        endWithIcon?.let { IconView(it) }
    },
    cta: String? = null,
    onCtaClicked: (() -> Unit)? = null,
    ctaIcon: IconView.Model? = null,
    imageLabel: LabelView.Model? = null,
) {
    val token = ThemeRegistry
    // Only an explicit true draws the bordered card; null and false both render the content
    // without a wrapper. withBorder is consumed here and not forwarded.
    if (withBorder == true) {
        // The card uses the theme's large corner shape, the container_none background and a 1dp
        // outline_low border, with zero elevation so no shadow is drawn.
        Card(
            shape = token.sys.shape.corner.large.toShape(),
            backgroundColor = token.sys.colour.container_none.color(),
            border = BorderStroke(1.dp, token.sys.colour.outline_low.color()),
            elevation = 0.dp
        ) {
            // Forwarded by position: image maps to imageModel, isFavourite maps to favourite, and
            // withBorder is skipped, so this list must follow ContentCardHorizontal's parameter
            // order. contentCardState is passed even when null, which overrides that function's
            // SUCCESS default.
            ContentCardHorizontal(
                modifier,
                onBottomIconClicked,
                image,
                style,
                isFavourite,
                bottomIcon,
                subLabel,
                primaryText,
                mainLabel,
                labelSupportingText,
                supportingInfo,
                onSupportingIconClicked,
                onPrimaryTextClicked,
                onSecondaryTextClicked,
                onTertiaryAvatarClicked,
                onTertiaryIconClicked,
                secondaryText,
                valueSlash,
                value,
                aspectRatio,
                avatarStackSize,
                contentCardState,
                tertiaryText,
                tertiaryText2,
                tertiaryAvatar,
                tertiaryIcon,
                tertiaryInfo,
                endWithCheckbox,
                endWithIcon,
                endElement,
                cta,
                onCtaClicked,
                ctaIcon,
                imageLabel
            )
        }
    } else {
        // Forwards exactly like the bordered branch; both argument lists must be kept in step.
        ContentCardHorizontal(
            modifier,
            onBottomIconClicked,
            image,
            style,
            isFavourite,
            bottomIcon,
            subLabel,
            primaryText,
            mainLabel,
            labelSupportingText,
            supportingInfo,
            onSupportingIconClicked,
            onPrimaryTextClicked,
            onSecondaryTextClicked,
            onTertiaryAvatarClicked,
            onTertiaryIconClicked,
            secondaryText,
            valueSlash,
            value,
            aspectRatio,
            avatarStackSize,
            contentCardState,
            tertiaryText,
            tertiaryText2,
            tertiaryAvatar,
            tertiaryIcon,
            tertiaryInfo,
            endWithCheckbox,
            endWithIcon,
            endElement,
            cta,
            onCtaClicked,
            ctaIcon,
            imageLabel
        )
    }
}

/**
 * Unlike the outer overload, contentCardState defaults to SUCCESS here. The default tertiaryInfo
 * draws an 8dp spacer and the tertiary row even when every tertiary value is null. The caller's
 * modifier is applied to the image or its skeleton, not to the padded row.
 */
@Composable
fun ContentCardHorizontal(
    modifier: Modifier = Modifier,
    onBottomIconClicked: (() -> Unit)? = null,
    imageModel: ImageView.Model,
    style: ContentCardView.Style? = ContentCardView.Style.REGULAR,
    favourite: Boolean? = null,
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
    tertiaryInfo: @Composable (() -> Unit)? = {
        Spacer(modifier = Modifier.height(8.dp))
        ContentCardTertiaryValue(
            tertiaryAvatar = tertiaryAvatar,
            tertiaryText = tertiaryText,
            tertiaryIcon = tertiaryIcon,
            onTertiaryAvatarClicked = onTertiaryAvatarClicked,
            avatarStackSize = avatarStackSize,
            onTertiaryIconClicked = onTertiaryIconClicked,
            tertiaryText2 = tertiaryText2
        )
    },
    endWithCheckbox: CheckboxView.Model? = null,
    endWithIcon: IconView.Model? = null,
    endElement: @Composable (() -> Unit)? = {
        endWithCheckbox?.let { CheckboxView(it) }
        endWithIcon?.let { IconView(it) }
    },
    cta: String? = null,
    onCtaClicked: (() -> Unit)? = null,
    ctaIcon: IconView.Model? = null,
    imageLabel: LabelView.Model? = null
) {
    val token = ThemeRegistry
    // The outer row always starts from a fresh modifier padded by the theme's spacing20Px.
    Row(
        modifier = Modifier.padding(token.spacing20Px.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only LOADING selects the skeleton layout. Any other state, null included, draws the real
        // image and details.
        if (contentCardState == ContentCardView.State.LOADING) {
            // style must be non-null in this branch because of the !!. The skeleton is style.width
            // dp wide and keeps aspectRatio only when it exceeds 1: 1.5 stays 1.5, while 0.75 or
            // null gives a square.
            SkeletonLoaderView(
                modifier = modifier.width(style!!.width.dp)
                    .aspectRatio(if (aspectRatio != null && aspectRatio > 1f) aspectRatio else 1f),
                shape = token.sys.shape.corner.large.toShape(),
            )

            Spacer(modifier = Modifier.width(token.spacing20Px.dp))

            // Two 16dp-high bars stand in for the details, at 1.5 and 0.75 times the style width,
            // separated by spacing30Px. With a width of 100 they are 150dp and 75dp.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                SkeletonLoaderView(
                    minWidth = (style!!.width * 1.5).dp, minHeight = 16f.dp,
                    shape = token.sys.shape.corner.medium.toShape(),
                )

                Spacer(modifier = Modifier.height(token.spacing30Px.dp))

                SkeletonLoaderView(
                    minWidth = (style!!.width * 0.75).dp, minHeight = 16f.dp,
                    shape = token.sys.shape.corner.medium.toShape(),
                )
            }
        } else {
            // A null style falls back to REGULAR for the image, while ContentCardDetails below
            // receives style as given, possibly null.
            ContentCardImage(
                imageModel = imageModel,
                style = style ?: ContentCardView.Style.REGULAR,
                isFavourite = favourite,
                modifier = modifier,
                bottomIcon = bottomIcon,
                supportingInfo = supportingInfo,
                aspectRatio = aspectRatio,
                onSupportingIconClicked = onSupportingIconClicked,
                onBottomIconClicked = onBottomIconClicked,
                imageLabel = imageLabel
            )

            // The gap between image and details is spacing30Px here, while the skeleton branch
            // uses spacing20Px.
            Spacer(Modifier.width(token.spacing30Px.dp))

            // Details receive the text, label, value, tertiary and end-slot values. Image-side
            // fields such as bottomIcon, supportingInfo, aspectRatio and imageLabel go only to
            // ContentCardImage.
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
                ctaIcon = ctaIcon
            )
        }
    }
}

@Preview
@Composable
fun ContentCardHorizontalViewPreview() {
    // Query parameters from this deeplink override each card's texts and image URL; absent ones
    // fall back to fixed sample values.
    val deeplink = deeplink(LocalContext.current)
    val avatar = listOf(
        AvatarView.Model(size = AvatarView.Size.EXTRA_SMALL, drawableRes = Res.drawable.phoenix_placeholder_circle)
    )
    // Every sample card reads this state's value. After 3000 ms the coroutine below sets SUCCESS,
    // which recomposes all cards from skeletons to content.
    val isLoading = remember { mutableStateOf(ContentCardView.State.LOADING) }
    val coroutineScope = rememberCoroutineScope()
    
    // Keyed on the remembered state object, so the delay is started once rather than on every
    // recomposition.
    LaunchedEffect(isLoading) {
        if (isLoading.value == ContentCardView.State.LOADING) {
            coroutineScope.launch {
                kotlinx.coroutines.delay(3000)
                isLoading.value = ContentCardView.State.SUCCESS
            }
        }
    }
    // A bordered large card with a bottom icon. Its click handlers are empty, so clicks on texts,
    // avatars or the supporting icon change nothing.
    val withBorderContentCardWithValue =
        ContentCardView.Model(
            image = ImageView.Model(
                url = getQueryParameter(deeplink, "url")
                    ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png"
            ),
            style = ContentCardView.Style.LARGE_HORIZONTAL,
            bottomIcon = IconView.Model(
                icon = ThemeRegistry.icon.custom.video_play
            ),
            primaryText = getQueryParameter(deeplink, "primaryText") ?: "Seaview Hotel",
            secondaryText = getQueryParameter(deeplink, "secondaryText") ?: "Wed, 14 Jun \t- Sat, 17 Jun (3 nights) Superior Twin (1 room)",
            contentCardState = isLoading.value,
            withBorder = true,
            onSupportingIconClicked = {

            },
            onPrimaryTextClicked = {

            },
            onSecondaryTextClicked = {

            },
            onTertiaryAvatarClicked = {

            }
        )
    // A bordered medium card carrying the tertiary texts, eye icon and one avatar, with value
    // explicitly null.
    val contentCardSmallBig = ContentCardView.Model(
        image = ImageView.Model(
            url = getQueryParameter(deeplink, "url")
                ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png"
        ),
        style = ContentCardView.Style.MEDIUM_HORIZONTAL,
        primaryText = getQueryParameter(deeplink, "primaryText") ?: "Example Bank",
        tertiaryText = getQueryParameter(deeplink, "tertiaryText") ?: "Alex",
        tertiaryText2 = getQueryParameter(deeplink, "tertiaryText2") ?: "130",
        withBorder = true,
        contentCardState = isLoading.value,
        tertiaryIcon = IconView.Model(
            icon = removeRedEyeIcon()
        ),
        tertiaryAvatar = avatar,
        value = null
    )

    val withBorderList = listOf(withBorderContentCardWithValue, contentCardSmallBig)

    val context = LocalContext.current
    // Checkbox state for the small card. Toggling writes isCheck, which recomposes the preview and
    // rebuilds the model with the new checked value.
    var isCheck by remember { mutableStateOf(false) }
    val noBorderContentCardWithEndElement =
        ContentCardView.Model(
            image = ImageView.Model(
                url = getQueryParameter(deeplink, "url")
                    ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png"
            ),
            style = ContentCardView.Style.SMALL_HORIZONTAL,
            primaryText = getQueryParameter(deeplink, "primaryText") ?: "Example Bank",
            secondaryText = getQueryParameter(deeplink, "secondaryText") ?: "7,500 Rewards Points = 500 BIG Points",
            cta = "Start now",
            contentCardState = isLoading.value,
            onCtaClicked = {
            },
            endWithCheckbox = CheckboxView.Model(
                checked = isCheck,
                onCheckedChange = { isChecked ->
                    isCheck = isChecked
                }
            ),
        )
    // An extra-small card with neither border nor end element.
    val contentCardNoBorder = ContentCardView.Model(
        image = ImageView.Model(
            url = getQueryParameter(deeplink, "url")
                ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png"
        ),
        style = ContentCardView.Style.EXTRA_SMALL_HORIZONTAL,
        primaryText = getQueryParameter(deeplink, "primaryText") ?: "Example Bank",
        secondaryText = getQueryParameter(deeplink, "secondaryText") ?: "7,500 Rewards Points = 500 BIG Points",
        contentCardState = isLoading.value
    )
    val noBorderList = listOf(noBorderContentCardWithEndElement, contentCardNoBorder)
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextView(text = "With Border", style = ThemeRegistry.heading3TextStyle())
        Spacer(modifier = Modifier.height(4.dp))
        // Each list renders its cards through the model overload, with a 4dp gap after every card.
        for (item in withBorderList) {
            ContentCardHorizontalView(item)
            Spacer(modifier = Modifier.height(4.dp))
        }

        TextView(text = "Without Border", style = ThemeRegistry.heading3TextStyle())
        Spacer(modifier = Modifier.height(4.dp))
        for (item in noBorderList) {
            ContentCardHorizontalView(item)
            Spacer(modifier = Modifier.height(4.dp))
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Called with parameters directly and without withBorder, so it is drawn unbordered.
        // Because tertiaryInfo is omitted and an avatar list is given, the default lambda shows
        // the tertiary row after a 20dp spacer.
        ContentCardHorizontalView(
            image = ImageView.Model(
                url = getQueryParameter(deeplink, "url")
                    ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png"
            ),
            style = ContentCardView.Style.LARGE_HORIZONTAL,
            primaryText = getQueryParameter(deeplink, "primaryText") ?: "Seaview Hotel",
            secondaryText = getQueryParameter(deeplink, "secondaryText") ?: "7,500 Rewards Points = 500 BIG Points",
            tertiaryText = getQueryParameter(deeplink, "tertiaryText") ?: "Alex",
            tertiaryText2 = getQueryParameter(deeplink, "tertiaryText2") ?: "130",
            contentCardState = isLoading.value,
            tertiaryIcon = IconView.Model(
                icon = removeRedEyeIcon()
            ),
            value = ContentCardView.Value(
                valueStarting = "1,250 pts",
                value = "+ RM 9.90"
            ),
            tertiaryAvatar = avatar
        )
    }
}

/**
 * The tertiary row of a horizontal content card: the avatars (at most avatarStackSize of them), the
 * tertiary text, the tertiary icon and the second tertiary text, each only when given.
 */
@Composable
fun ContentCardTertiaryValue(
    tertiaryAvatar: List<AvatarView.Model>?,
    tertiaryText: String?,
    tertiaryIcon: IconView.Model?,
    onTertiaryAvatarClicked: (() -> Unit)?,
    avatarStackSize: Int?,
    onTertiaryIconClicked: (() -> Unit)?,
    tertiaryText2: String?
) {
    // Children appear in a fixed order (avatars, first text, icon, second text), each skipped when
    // null, and all are centred vertically.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The avatar group is one clickable area that still takes clicks when
        // onTertiaryAvatarClicked is null. With avatarStackSize 3 and five avatars, only indices 0
        // to 2 are drawn. Null draws all of them, and zero or less draws none while the clickable
        // row remains.
        tertiaryAvatar?.let { avatars ->
            Row(modifier = Modifier.clickable { onTertiaryAvatarClicked?.invoke() }) {
                avatars.forEachIndexed { index, avatar ->
                    if (avatarStackSize == null || index < avatarStackSize) {
                        AvatarView(avatar)
                    }
                }
            }
        }
        tertiaryText?.let { TextView(text = it) }
        // The icon is drawn as a button whose click forwards to onTertiaryIconClicked when one is
        // set.
        tertiaryIcon?.let { it.IconButtonView(onClick = { onTertiaryIconClicked?.invoke() }) }
        tertiaryText2?.let { TextView(text = it) }
    }
}
