/*
 * Draws a horizontal content card. The model overload unpacks a ContentCardView.Model into named
 * arguments. The second overload can wrap the result in a bordered Card. ContentCardHorizontal
 * then lays out an image beside a details column inside one padded Row. Control always passes from
 * the model overload to the wrapper to the layout, and each step forwards the same argument set,
 * so a new field must be threaded through all three signatures and through both branches of the
 * wrapper. While contentCardState is LOADING, the layout replaces the image and details with
 * skeleton placeholders sized from style.width, and the preview drives that switch from remembered
 * state.
 */
package com.lannotix.phoenix.widgets

import textstyles.captionTextStyle
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.CheckboxView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.components.SkeletonLoaderView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.toShape
import kotlinx.coroutines.launch

/**
 * ContentCardHorizontalView - Renders a horizontal content card from its model
 */
@Composable
fun ContentCardHorizontalView(model: ContentCardView.Model) {
    // Every model field is forwarded by name. Because tertiaryInfo and endElement are passed
    // explicitly here, the default lambdas declared on the next overload never run on this path;
    // whatever the model holds for them, null included, reaches the layout as given.
    ContentCardHorizontalView(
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
        withBorder = model.withBorder,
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
        imageLabel = model.imageLabel
    )
}

/**
 * ContentCardHorizontalView - Wrapper composable that handles border styling
 */
@Composable
fun ContentCardHorizontalView(
    modifier: Modifier = Modifier,
    onBottomIconClicked: (() -> Unit)? = null,
    image: ImageView.Model,
    style: ContentCardView.Style = ContentCardView.Style.REGULAR,
    isFavourite: Boolean? = null,
    bottomIcon: IconView.Model? = null,
    subLabel: String? = null,
    primaryText: String? = null,
    mainLabel: LabelView.LabelModel? = null,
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
    tertiaryInfo: (@Composable () -> Unit)? = {
        ContentCardTertiaryInfo(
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
    endElement: (@Composable () -> Unit?)? = {
        endWithCheckbox?.let { CheckboxView(it) }
        endWithIcon?.let { IconView(it) }
    },
    cta: String? = null,
    onCtaClicked: (() -> Unit)? = null,
    ctaIcon: IconView.Model? = null,
    imageLabel: LabelView.LabelModel? = null
) {
    // Only an explicit true draws the border; null and false both take the else branch. Both
    // branches pass identical arguments to ContentCardHorizontal, so any added parameter must be
    // forwarded in both. withBorder itself is not forwarded, because the layout has no such
    // parameter.
    if (withBorder == true) {
        // Theme tokens are read from the shared ThemeRegistry instance on each composition, and
        // toShape() turns the large corner token into the Card shape.
        val layout = ThemeRegistry.instance.sys.shape.corner.large
        val backgroundColor = ThemeRegistry.instance.sys.colour.container_none
        // With zero elevation, the 1 dp outline_low stroke is the only visible edge of the card,
        // drawn around the container_none background.
        Card(
            shape = layout.toShape(),
            backgroundColor = backgroundColor.color(),
            border = BorderStroke(
                width = 1.dp,
                color = ThemeRegistry.instance.sys.colour.outline_low.color()
            ),
            elevation = 0.dp
        ) {
            // The caller's modifier goes to the inner layout rather than to the Card, so size or
            // click modifiers take effect inside the border.
            ContentCardHorizontal(
                modifier = modifier,
                onBottomIconClicked = onBottomIconClicked,
                imageModel = image,
                style = style,
                isFavourite = isFavourite,
                bottomIcon = bottomIcon,
                subLabel = subLabel,
                primaryText = primaryText,
                mainLabel = mainLabel,
                labelSupportingText = labelSupportingText,
                supportingInfo = supportingInfo,
                onSupportingIconClicked = onSupportingIconClicked,
                onPrimaryTextClicked = onPrimaryTextClicked,
                onSecondaryTextClicked = onSecondaryTextClicked,
                onTertiaryAvatarClicked = onTertiaryAvatarClicked,
                onTertiaryIconClicked = onTertiaryIconClicked,
                secondaryText = secondaryText,
                valueSlash = valueSlash,
                value = value,
                aspectRatio = aspectRatio,
                avatarStackSize = avatarStackSize,
                contentCardState = contentCardState,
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
                imageLabel = imageLabel
            )
        }
    } else {
        // On the borderless path the same layout is emitted directly, with no surrounding shape,
        // background or stroke.
        ContentCardHorizontal(
            modifier = modifier,
            onBottomIconClicked = onBottomIconClicked,
            imageModel = image,
            style = style,
            isFavourite = isFavourite,
            bottomIcon = bottomIcon,
            subLabel = subLabel,
            primaryText = primaryText,
            mainLabel = mainLabel,
            labelSupportingText = labelSupportingText,
            supportingInfo = supportingInfo,
            onSupportingIconClicked = onSupportingIconClicked,
            onPrimaryTextClicked = onPrimaryTextClicked,
            onSecondaryTextClicked = onSecondaryTextClicked,
            onTertiaryAvatarClicked = onTertiaryAvatarClicked,
            onTertiaryIconClicked = onTertiaryIconClicked,
            secondaryText = secondaryText,
            valueSlash = valueSlash,
            value = value,
            aspectRatio = aspectRatio,
            avatarStackSize = avatarStackSize,
            contentCardState = contentCardState,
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
            imageLabel = imageLabel
        )
    }
}

/**
 * ContentCardHorizontal - Horizontal layout composable
 */
@Composable
fun ContentCardHorizontal(
    modifier: Modifier = Modifier,
    onBottomIconClicked: (() -> Unit)? = null,
    imageModel: ImageView.Model,
    style: ContentCardView.Style = ContentCardView.Style.REGULAR,
    isFavourite: Boolean? = null,
    bottomIcon: IconView.Model? = null,
    subLabel: String? = null,
    primaryText: String? = null,
    mainLabel: LabelView.LabelModel? = null,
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
        ContentCardTertiaryInfo(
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
    endElement: (@Composable () -> Unit?)? = {
        endWithCheckbox?.let { CheckboxView(it) }
        endWithIcon?.let { IconView(it) }
    },
    cta: String? = null,
    onCtaClicked: (() -> Unit)? = null,
    ctaIcon: IconView.Model? = null,
    imageLabel: LabelView.LabelModel? = null
) {
    // The Row always starts from a fresh Modifier with n-2 spacing on every side; the caller's
    // modifier is applied only to the image or its skeleton below. This function defaults
    // contentCardState to SUCCESS, but the wrapper always passes its own value, so a null state
    // can arrive here and, since it is not LOADING, renders the real content.
    Row(
        modifier = Modifier.padding(all = ThemeRegistry.instance.sys.spacing.`n-2`.spacing20Px().dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only LOADING shows skeletons; SUCCESS, null and every other state render the image and
        // details.
        if (contentCardState == ContentCardView.State.LOADING) {
            // Skeleton placeholders for the image and two text lines
            val effectiveAspectRatio = if (aspectRatio != null && aspectRatio > 1.0f) {
                // A ratio above 1.0 is kept: for example, 1.5 gives a placeholder as wide as
                // style.width and two thirds as tall.
                aspectRatio
            } else {
                // Null, exactly 1.0, or anything smaller such as 0.75 falls back to a square
                // placeholder.
                1.0f
            }
            // The image placeholder takes its width from style.width and its height from the
            // ratio, and it carries the caller's modifier just as the loaded image does.
            SkeletonLoaderView(
                shape = ThemeRegistry.instance.sys.shape.corner.large.toShape(),
                modifier = modifier.width(style.width.dp).aspectRatio(effectiveAspectRatio)
            )
            // The loading gap uses the n-2 token, while the loaded gap below uses n-3, so the
            // space between image and text can differ between the two states.
            Spacer(modifier = Modifier.width(ThemeRegistry.instance.sys.spacing.`n-2`.spacing20Px().dp))
            Column {
                // The text placeholders are sized from the style width, not from measured text:
                // with a width of 80, the first bar is 120 dp and the second 60 dp, and both are
                // 16 dp tall.
                SkeletonLoaderView(
                    width = (style.width * 1.5).dp,
                    height = 16.dp,
                    shape = ThemeRegistry.instance.sys.shape.corner.medium.toShape()
                )
                // The n-1 spacing token separates the two bars vertically.
                Spacer(modifier = Modifier.height(ThemeRegistry.instance.sys.spacing.`n-1`.spacing20Px().dp))
                SkeletonLoaderView(
                    width = (style.width * 0.75).dp,
                    height = 16.dp,
                    shape = ThemeRegistry.instance.sys.shape.corner.medium.toShape()
                )
            }
        } else {
            // The image receives everything drawn over it (favourite flag, bottom icon, supporting
            // info, image label) together with their click handlers; the details column gets none
            // of these.
            ContentCardImage(
                modifier = modifier,
                image = imageModel,
                style = style,
                isFavourite = isFavourite,
                bottomIcon = bottomIcon,
                supportingInfo = supportingInfo,
                aspectRatio = aspectRatio,
                onSupportingIconClicked = onSupportingIconClicked,
                onBottomIconClicked = onBottomIconClicked,
                imageLabel = imageLabel
            )
            Spacer(modifier = Modifier.width(ThemeRegistry.instance.sys.spacing.`n-3`.spacing20Px().dp))
            // The details column receives the text, value, tertiary, call-to-action and
            // trailing-element arguments but no modifier, so ContentCardDetails decides its own
            // size.
            ContentCardDetails(
                style = style,
                subLabel = subLabel,
                primaryText = primaryText,
                mainLabel = mainLabel,
                labelSupportingText = labelSupportingText,
                onSecondaryTextClicked = onSecondaryTextClicked,
                onPrimaryTextClicked = onPrimaryTextClicked,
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

/**
 * Preview for ContentCardHorizontalView with and without border
 */
@Preview(showBackground = true)
@Composable
fun ContentCardHorizontalViewPreview() {
    // deeplink builds a URI from the current context, and its query parameters override the sample
    // image and texts; each missing parameter yields null, so the literal after ?: is used
    // instead.
    val uri = deeplink(LocalContext.current)
    val context = LocalContext.current
    // One extra-small avatar is shared by the medium card and the last card.
    val tertiaryAvatar = listOf(
        AvatarView.Model(
            size = AvatarView.Size.EXTRA_SMALL,
            imageRes = R.drawable.phoenix_ic_snap_rounded
        )
    )
    val coroutineScope = rememberCoroutineScope()
    // The state starts as LOADING, so the first frame shows skeletons. Because it is remembered,
    // the same MutableState object survives recomposition, and every card below reads state.value,
    // so one write switches them all.
    val state = remember {
        mutableStateOf(ContentCardView.State.LOADING)
    }
    // The effect is keyed on the remembered state object, which never changes, so it runs once on
    // entering composition. It flips LOADING to SUCCESS through the composable's own coroutine
    // scope, so the skeleton frame is replaced almost at once.
    LaunchedEffect(state) {
        if (state.value == ContentCardView.State.LOADING) {
            coroutineScope.launch {
                state.value = ContentCardView.State.SUCCESS
            }
        }
    }
    // Every image model falls back to the same sample picture when no url parameter is given.
    val imageModel = ImageView.Model(
        image = uri.getQueryParameter("url") ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png",
    )

    val primaryText = uri.getQueryParameter("primaryText") ?: "Sunset Bay Hotel"
    val secondaryText = uri.getQueryParameter("secondaryText") ?: "Wed, 14 Jun \t- Sat, 17 Jun (3 nights) Superior Twin (1 room)"
    val bottomIcon = IconView.Model(
        icon = ThemeRegistry.instance.icon.custom.video_play,
    )
    // The large card has a border and a toast handler on four touch targets. Its contentCardState
    // is captured from state.value at composition time, so it changes only when the preview
    // recomposes.
    val model = ContentCardView.Model(
        image = imageModel,
        style = ContentCardView.Style.LARGE_HORIZONTAL,
        bottomIcon = bottomIcon,
        primaryText = primaryText,
        secondaryText = secondaryText,
        contentCardState = state.value,
        withBorder = true,
        onBottomIconClicked = {
            Toast.makeText(context, "Bottom Icon Clicked", Toast.LENGTH_SHORT).show()
        },
        onPrimaryTextClicked = {
            Toast.makeText(context, "Primary Text Clicked", Toast.LENGTH_SHORT).show()
        },
        onSecondaryTextClicked = {
            Toast.makeText(context, "Secondary Text Clicked", Toast.LENGTH_SHORT).show()
        },
        onSupportingIconClicked = {
            Toast.makeText(context, "Supporting Icon Clicked", Toast.LENGTH_SHORT).show()
        },
    )
    // The medium card sets tertiary avatar, texts and icon. Because it goes through the model
    // overload, it relies on the model's tertiaryInfo rather than on the wrapper's default lambda.
    val mediumModel = ContentCardView.Model(
        image = ImageView.Model(
            image = uri.getQueryParameter("url") ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png",
        ),
        style = ContentCardView.Style.MEDIUM_HORIZONTAL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Sample Bank",
        contentCardState = state.value,
        tertiaryText = uri.getQueryParameter("tertiaryText") ?: "Alex",
        tertiaryText2 = uri.getQueryParameter("tertiaryText2") ?: "130",
        withBorder = true,
        tertiaryAvatar = tertiaryAvatar,
        tertiaryIcon = IconView.Model(
            icon = ThemeRegistry.instance.icon.custom.people,
        ),
    )
    val borderedModels = listOf(model, mediumModel)

    // isChecked is remembered so the checkbox value survives recomposition. onCheckedChange writes
    // it, which recomposes the preview and rebuilds smallModel with the new checked value.
    var isChecked by remember { mutableStateOf(false) }
    // The small card sets a call-to-action with an empty handler and passes a checkbox model as
    // endWithCheckbox.
    val smallModel = ContentCardView.Model(
        image = ImageView.Model(
            image = uri.getQueryParameter("url") ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png",
        ),
        style = ContentCardView.Style.SMALL_HORIZONTAL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Sample Bank",
        secondaryText = uri.getQueryParameter("secondaryText") ?: "7,500 Rewards Points = 500 Bonus Points",
        contentCardState = state.value,
        cta = "Start now",
        onCtaClicked = {},
        endWithCheckbox = CheckboxView.Model(
            checked = isChecked,
            onCheckedChange = { isChecked = it },
        ),
    )
    val extraSmallModel = ContentCardView.Model(
        image = ImageView.Model(
            image = uri.getQueryParameter("url") ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png",
        ),
        style = ContentCardView.Style.EXTRA_SMALL_HORIZONTAL,
        primaryText = uri.getQueryParameter("primaryText") ?: "Sample Bank",
        secondaryText = uri.getQueryParameter("secondaryText") ?: "7,500 Rewards Points = 500 Bonus Points",
        contentCardState = state.value,
    )
    // Neither model in this list sets withBorder, so whether a border appears follows the model's
    // own value for that field.
    val borderlessModels = listOf(smallModel, extraSmallModel)

    // The cards are stacked in one padded column, and each is followed by a 4 dp spacer.
    Column(modifier = Modifier.padding(8.dp)) {
        TextView(
            text = "With Border",
            style = ThemeRegistry.instance.captionTextStyle()
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Each bordered model passes through the model overload and then the bordered branch of
        // the wrapper.
        for (item in borderedModels) {
            ContentCardHorizontalView(item)
            Spacer(modifier = Modifier.height(4.dp))
        }
        TextView(
            text = "Without Border",
            style = ThemeRegistry.instance.captionTextStyle()
        )
        Spacer(modifier = Modifier.height(4.dp))
        for (item in borderlessModels) {
            ContentCardHorizontalView(item)
            Spacer(modifier = Modifier.height(4.dp))
        }
        // Together with the spacer left by the loop, this gives 8 dp above the last card.
        Spacer(modifier = Modifier.height(4.dp))
        // The last card calls the parameter overload directly. withBorder defaults to null, so no
        // Card is drawn, and because tertiaryInfo is not passed, its default lambda builds
        // ContentCardTertiaryInfo from the tertiary avatar, texts and icon given here, next to a
        // two-part points value.
        ContentCardHorizontalView(
            image = ImageView.Model(
                image = uri.getQueryParameter("url") ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png",
            ),
            style = ContentCardView.Style.LARGE_HORIZONTAL,
            primaryText = uri.getQueryParameter("primaryText") ?: "Sunset Bay Hotel",
            secondaryText = uri.getQueryParameter("secondaryText") ?: "7,500 Rewards Points = 500 Bonus Points",
            value = ContentCardView.Value(
                primaryValue = "1,250 pts",
                secondaryValue = "+ RM 9.90",
            ),
            contentCardState = state.value,
            tertiaryText = uri.getQueryParameter("tertiaryText") ?: "Alex",
            tertiaryText2 = uri.getQueryParameter("tertiaryText2") ?: "130",
            tertiaryAvatar = tertiaryAvatar,
            tertiaryIcon = IconView.Model(
                icon = ThemeRegistry.instance.icon.custom.people,
            )
        )
    }
}
