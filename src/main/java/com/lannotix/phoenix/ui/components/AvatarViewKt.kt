/*
 * Draws a circular user avatar in Compose and a preview grid of its variants. The model overload
 * unpacks its fields into the main AvatarView. The main AvatarView shows a skeleton while its
 * state is LOADING. Otherwise it wraps the content in a BadgedBox whose badge offset depends on
 * avatar size and badge style. The content is either a drawable resource, or a Coil image loaded
 * from a URL; while that image is not yet in Success, CharAvatar draws the first letter of the
 * name. drawCircularRing optionally strokes a ring around either kind of content, coloured by
 * RingState.
 */
@file:JvmName("AvatarViewKt")

package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import com.lannotix.phoenix.components.SkeletonLoaderView
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.ui.Utils
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.drawCenteredText
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_placeholder_circle
import com.lannotix.phoenix.ui.resources.phoenix_tile_placeholder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Forwards each model field by name; a null avatarState falls back to SUCCESS. ringState and the
 * two ring colours are not taken from the model, so avatars built this way get the defaults and
 * draw no visible ring.
 */
@Composable
fun AvatarView(
    model: AvatarView.Model
) = AvatarView(
    name = model.name,
    url = model.url,
    modifier = model.modifier,
    size = model.size,
    state = model.avatarState ?: AvatarView.State.SUCCESS,
    badgeModel = model.badgeModel,
    drawableRes = model.drawableRes,
    containerColor = model.containerColor,
    contentColor = model.contentColor,
    contentScale = model.contentScale
)

@Preview
@Composable
fun AvatarViewPreview() {
    // The preview is driven by query parameters of this deeplink. Each parameter read below falls
    // back to a literal default when getQueryParameter gives null.
    val deeplinkUrl = deeplink(LocalContext.current)

    // A modifier supplied by the preview host through a composition local; it is applied only to
    // the outer Column.
    val modifier = LocalModifier.current

    val coroutineScope = rememberCoroutineScope()
    // Every avatar in the preview shares this one state, so they all switch from skeleton to
    // content together.
    val avatarState =
        remember { mutableStateOf<AvatarView.State>(AvatarView.State.LOADING) }
    // The key is the remembered holder object, which never changes, so this effect runs once when
    // the preview enters composition. After 1000 ms it flips LOADING to SUCCESS.
    LaunchedEffect(avatarState) {
        if (avatarState.value == AvatarView.State.LOADING) {
            coroutineScope.launch {
                delay(1000)
                avatarState.value = AvatarView.State.SUCCESS
            }
        }
    }

    // Only the exact string "NOT_VIEWED" selects NOT_VIEWED; a missing or unknown value gives
    // VIEWED.
    val ringState = when (getQueryParameter(deeplinkUrl, "ringState")) {
        "NOT_VIEWED" -> AvatarView.RingState.NOT_VIEWED
        "VIEWED" -> AvatarView.RingState.VIEWED
        else -> AvatarView.RingState.VIEWED
    }

    // A missing or unknown value gives the largest size. The result is used only by the last
    // avatar of the fifth row.
    val size = when (getQueryParameter(deeplinkUrl, "size")) {
        "EXTRA_SMALL" -> AvatarView.Size.EXTRA_SMALL
        "SMALL" -> AvatarView.Size.SMALL
        "MEDIUM" -> AvatarView.Size.MEDIUM
        "LARGE" -> AvatarView.Size.LARGE
        "EXTRA_LARGE" -> AvatarView.Size.EXTRA_LARGE
        "EXTRA_EXTRA_LARGE" -> AvatarView.Size.EXTRA_EXTRA_LARGE
        else -> AvatarView.Size.EXTRA_EXTRA_LARGE
    }

    // Places 20 dp between the rows of the Column.
    val arrangement = Arrangement.spacedBy(20.dp)

    // Padding comes before verticalScroll in the chain, so the 16 dp padding sits outside the
    // scrolling area.
    Column(
        modifier = modifier.padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = arrangement, // Apply final vertical spacing
        horizontalAlignment = Alignment.Start
    ) {

        // These avatars pass drawableRes, so they never take the URL or letter path, and the name
        // values here are not drawn.
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(5.dp)) {
            // With placeholder image
            AvatarView(
                name = "A", modifier = Modifier, size = AvatarView.Size.EXTRA_SMALL,
                drawableRes = Res.drawable.phoenix_placeholder_circle,
                state = avatarState.value
            )
            Spacer(Modifier.width(20.dp))
            AvatarView(
                name = "a", modifier = Modifier, size = AvatarView.Size.SMALL,
                drawableRes = Res.drawable.phoenix_placeholder_circle,
                state = avatarState.value

            )
            Spacer(Modifier.width(20.dp))
            AvatarView(
                name = "A", modifier = Modifier, size = AvatarView.Size.MEDIUM,
                drawableRes = Res.drawable.phoenix_placeholder_circle,
                ringState = AvatarView.RingState.NOT_VIEWED,
                state = avatarState.value
            )
        }

        // The imageUrl parameter overrides the fixed fallback URL, which every URL-based avatar
        // below shares.
        val url = getQueryParameter(deeplinkUrl, "imageUrl")
            ?: "https://cdn.example/storybook/avatar_3.png"

        Row(verticalAlignment = Alignment.CenterVertically) {

            val name = "James"
            val state = AvatarView.RingState.NOT_VIEWED
            // A name parameter replaces the per-avatar literal; only its first character can
            // appear, and only while the image is not loaded.
            AvatarView(
                name = getQueryParameter(deeplinkUrl, "name") ?: name,
                url = url,
                modifier = Modifier,
                size = AvatarView.Size.LARGE,
                ringState = state,
                state = avatarState.value
            )
            Spacer(Modifier.width(20.dp))

            val name2 = "lenda"
            // REGULAR_ICON is not EXTRA_SMALL_DOT, so this badge takes the non-dot offsets for
            // EXTRA_LARGE: x −12 dp, y 10 dp.
            AvatarView(
                name = getQueryParameter(deeplinkUrl, "name") ?: name2,
                size = AvatarView.Size.EXTRA_LARGE,
                url = url,
                modifier = Modifier,
                badgeModel = BadgeView.Model(
                    style = BadgeView.Style.REGULAR_ICON,
                    icon = IconView.Model(drawableRes = Res.drawable.phoenix_tile_placeholder)
                ),
                state = avatarState.value
            )
            Spacer(Modifier.width(20.dp))

            val name3 = "jason"

            AvatarView(
                name = getQueryParameter(deeplinkUrl, "name") ?: name3,
                url = url,
                modifier = Modifier,
                size = AvatarView.Size.EXTRA_EXTRA_LARGE,
                state = avatarState.value
            )

        }

        Row(verticalAlignment = Alignment.CenterVertically) {

            val name = "Test"
            val state = AvatarView.RingState.NOT_VIEWED
            // EXTRA_SMALL_DOT is the only style that selects the dot offsets; for EXTRA_SMALL
            // these are x 2 dp, y 1 dp.
            AvatarView(
                name = getQueryParameter(deeplinkUrl, "name") ?: name,
                modifier = Modifier,
                size = AvatarView.Size.EXTRA_SMALL,
                badgeModel = BadgeView.Model(style = BadgeView.Style.EXTRA_SMALL_DOT),
                ringState = state,
                drawableRes = Res.drawable.phoenix_placeholder_circle,
                state = avatarState.value
            )
            Spacer(Modifier.width(20.dp))

            val name2 = "rilika"
            AvatarView(
                name = getQueryParameter(deeplinkUrl, "name") ?: name2,
                modifier = Modifier,
                size = AvatarView.Size.SMALL,
                badgeModel = BadgeView.Model(style = BadgeView.Style.SMALL_DOT),
                drawableRes = Res.drawable.phoenix_placeholder_circle,
                state = avatarState.value
            )
            Spacer(Modifier.width(20.dp))

            val name3 = "test"
            AvatarView(
                name = getQueryParameter(deeplinkUrl, "name") ?: name3,
                modifier = Modifier,
                size = AvatarView.Size.MEDIUM,
                badgeModel = BadgeView.Model(style = BadgeView.Style.REGULAR_DOT),
                drawableRes = Res.drawable.phoenix_placeholder_circle,
                state = avatarState.value
            )
            Spacer(Modifier.width(20.dp))

            // name may be null here, but with drawableRes set it is never read.
            AvatarView(
                name = getQueryParameter(deeplinkUrl, "name"),
                modifier = Modifier,
                size = AvatarView.Size.LARGE,
                badgeModel = BadgeView.Model(style = BadgeView.Style.LARGE_DOT),
                drawableRes = Res.drawable.phoenix_placeholder_circle,
                ringState = AvatarView.RingState.VIEWED,
                state = avatarState.value
            )
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            AvatarView(
                name = getQueryParameter(deeplinkUrl, "name"),
                url = url,
                modifier = Modifier,
                size = AvatarView.Size.EXTRA_SMALL,
                state = avatarState.value
            )
            Spacer(Modifier.width(20.dp))
            AvatarView(
                name = getQueryParameter(deeplinkUrl, "name"),
                url = url,
                modifier = Modifier,
                size = AvatarView.Size.SMALL,
                state = avatarState.value
            )
            Spacer(Modifier.width(20.dp))
            AvatarView(
                name = getQueryParameter(deeplinkUrl, "name"),
                url = url,
                modifier = Modifier,
                size = AvatarView.Size.MEDIUM,
                state = avatarState.value
            )
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // Reads the character parameter instead of name; if it is absent, the letter fallback
            // shows 'A'.
            AvatarView(
                name = getQueryParameter(deeplinkUrl, "character"),
                url = url,
                modifier = Modifier,
                size = AvatarView.Size.LARGE,
                ringState = ringState,
                state = avatarState.value
            )
            Spacer(Modifier.width(20.dp))
            // No url and no drawable, so the Coil path receives a null url. The letter avatar is
            // shown for as long as the painter is not in Success.
            AvatarView(
                name = getQueryParameter(deeplinkUrl, "name"),
                modifier = Modifier,
                size = AvatarView.Size.EXTRA_LARGE,
                ringState = ringState,
                state = avatarState.value
            )
            Spacer(Modifier.width(30.dp))
            AvatarView(
                state = avatarState.value,
                name = getQueryParameter(deeplinkUrl, "name"),
                url = url,
                modifier = Modifier,
                size = size,
                ringState = ringState
            )
        }

        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(5.dp)) {
            val state = AvatarView.RingState.VIEWED
            // A default BadgeView.Model takes the non-dot offsets unless its default style is
            // EXTRA_SMALL_DOT.
            AvatarView(
                name = getQueryParameter(deeplinkUrl, "name"),
                modifier = Modifier,
                size = AvatarView.Size.EXTRA_SMALL,
                badgeModel = BadgeView.Model(),
                ringState = state,
                state = avatarState.value
            )
            Spacer(Modifier.width(30.dp))
            AvatarView(
                name = getQueryParameter(deeplinkUrl, "name"),
                modifier = Modifier,
                size = AvatarView.Size.SMALL,
                badgeModel = BadgeView.Model(
                    style = BadgeView.Style.SMALL_ICON,
                    icon = IconView.Model(drawableRes = Res.drawable.phoenix_tile_placeholder)
                ),
                ringState = AvatarView.RingState.NOT_VIEWED,
                state = avatarState.value
            )
            Spacer(Modifier.width(30.dp))
            AvatarView(
                name = getQueryParameter(deeplinkUrl, "name"),
                modifier = Modifier,
                size = AvatarView.Size.MEDIUM,
                badgeModel = BadgeView.Model(
                    style = BadgeView.Style.REGULAR_ICON,
                    icon = IconView.Model(drawableRes = Res.drawable.phoenix_tile_placeholder)
                ),
                ringState = AvatarView.RingState.NOT_VIEWED,
                state = avatarState.value
            )
            Spacer(Modifier.width(30.dp))
            // A numeric badge whose text "10" is passed as a string.
            AvatarView(
                name = getQueryParameter(deeplinkUrl, "name"),
                modifier = Modifier,
                size = AvatarView.Size.LARGE,
                badgeModel = BadgeView.Model(
                    style = BadgeView.Style.REGULAR_NUMBER,
                    text = "10"
                ),
                ringState = AvatarView.RingState.VIEWED,
                state = avatarState.value
            )
        }
    }
}

/**
 * Picks what to show in this order: skeleton if LOADING, then the drawable if drawableRes is set,
 * otherwise the URL image over a letter fallback. A badge is added only when badgeModel is
 * non-null. The colour defaults are computed from size, so an explicit size changes them unless
 * the colours are passed in.
 */
@Composable
@JvmName("AvatarView")
fun AvatarView(
    name: String? = "A",
    url: String? = null,
    modifier: Modifier = Modifier,
    size: AvatarView.Size = AvatarView.Size.EXTRA_SMALL,
    badgeModel: BadgeView.Model? = null,
    drawableRes: DrawableResource? = null,
    containerColor: Color = AvatarView.containerColor(size),
    contentColor: Color = AvatarView.contentColor(size),
    contentScale: ContentScale = ContentScale.Crop,
    state: AvatarView.State = AvatarView.State.SUCCESS,
    ringState: AvatarView.RingState? = null,
    viewedRingStateColor: Color = when (size) {
        // EXTRA_LARGE reuses the large token and EXTRA_EXTRA_LARGE reuses the small token. The
        // else branch is reached only by EXTRA_SMALL, which also gets the small token.
        AvatarView.Size.SMALL -> pd.comp.avatar_small.viewed.outline.colour.color()
        AvatarView.Size.MEDIUM -> pd.comp.avatar_medium.viewed.outline.colour.color()
        AvatarView.Size.LARGE -> pd.comp.avatar_large.viewed.outline.colour.color()
        AvatarView.Size.EXTRA_LARGE -> pd.comp.avatar_large.viewed.outline.colour.color()
        AvatarView.Size.EXTRA_EXTRA_LARGE -> pd.comp.avatar_small.viewed.outline.colour.color()
        else -> pd.comp.avatar_small.viewed.outline.colour.color()
    },
    notViewedRingStateColor: Color = when (size) {
        // Same size-to-token mapping as the viewed colour, but using the not_viewed outline
        // tokens.
        AvatarView.Size.SMALL -> pd.comp.avatar_small.not_viewed.outline.colour.color()
        AvatarView.Size.MEDIUM -> pd.comp.avatar_medium.not_viewed.outline.colour.color()
        AvatarView.Size.LARGE -> pd.comp.avatar_large.not_viewed.outline.colour.color()
        AvatarView.Size.EXTRA_LARGE -> pd.comp.avatar_large.not_viewed.outline.colour.color()
        AvatarView.Size.EXTRA_EXTRA_LARGE -> pd.comp.avatar_small.not_viewed.outline.colour.color()
        else -> pd.comp.avatar_small.not_viewed.outline.colour.color()
    },
) {

    // Determine avatar size in Dp
    val avatarSize: Dp = when (size) {
        // The when has no else branch, so it must cover every Size; a new Size needs a branch
        // here. For example, EXTRA_LARGE gives an 80 dp square.
        AvatarView.Size.SMALL -> 32.dp
        AvatarView.Size.MEDIUM -> 40.dp
        AvatarView.Size.LARGE -> 48.dp
        AvatarView.Size.EXTRA_LARGE -> 80.dp
        AvatarView.Size.EXTRA_EXTRA_LARGE -> 120.dp
        AvatarView.Size.EXTRA_SMALL -> 24.dp
    }

    // The LOADING branch skips the badge, the ring and any image request. The skeleton keeps the
    // same footprint and a fully rounded shape.
    if (state == AvatarView.State.LOADING) {
        SkeletonLoaderView(defaultSize = avatarSize, shape = pd.sys.shape.corner.full.toShape())
    } else {
        // When badgeModel is null, the badge slot composes nothing and only the avatar content is
        // shown.
        BadgedBox(
            badge = {
                badgeModel?.let { model ->
                    val isDot = model.style == BadgeView.Style.EXTRA_SMALL_DOT

                    // ✅ X offset based on avatar size
                    val offsetX: Dp = when (size) {
                        // Only EXTRA_SMALL_DOT counts as a dot here; SMALL_DOT, REGULAR_DOT and
                        // LARGE_DOT take the second value. For example, a MEDIUM avatar is offset
                        // by (1, 2) dp with REGULAR_DOT but by (−8, 6) dp with EXTRA_SMALL_DOT.
                        AvatarView.Size.EXTRA_SMALL -> if (isDot) 2.dp else 4.dp
                        AvatarView.Size.SMALL -> if (isDot) (-8).dp else 4.dp
                        AvatarView.Size.MEDIUM -> if (isDot) (-8).dp else 1.dp
                        AvatarView.Size.LARGE -> if (isDot) (-10).dp else (-2).dp
                        AvatarView.Size.EXTRA_LARGE -> if (isDot) (-20).dp else (-12).dp
                        AvatarView.Size.EXTRA_EXTRA_LARGE -> if (isDot) (-20).dp else (-10).dp
                    }

                    // ✅ Y offset based on avatar size
                    val offsetY: Dp = when (size) {
                        // A positive y moves the badge down and a negative y moves it up. The
                        // values grow with avatar size, so larger avatars pull the badge further
                        // inward from the corner.
                        AvatarView.Size.EXTRA_SMALL -> if (isDot) 1.dp else (-1).dp
                        AvatarView.Size.SMALL -> if (isDot) 4.dp else (-4).dp
                        AvatarView.Size.MEDIUM -> if (isDot) 6.dp else 2.dp
                        AvatarView.Size.LARGE -> if (isDot) 8.dp else 4.dp
                        AvatarView.Size.EXTRA_LARGE -> if (isDot) 8.dp else 10.dp
                        AvatarView.Size.EXTRA_EXTRA_LARGE -> if (isDot) 12.dp else 14.dp
                    }

                    // The offset is appended after the caller's own badge modifier, so it applies
                    // after whatever that modifier already does.
                    BadgeView(
                        model = model.copy(
                            modifier = model.modifier
                                .offset(x = offsetX, y = offsetY)
                        )
                    )
                }
            }) {
        // Read during composition because the image request below needs a Context, and it cannot
        // be read inside remember.
        val context = LocalContext.current
        // When drawableRes is set, url, name, containerColor and contentColor are all ignored.
        if (drawableRes != null) {
            ImageView(
                modifier = modifier.size(avatarSize).drawBehind {
                    drawCircularRing(
                        ringState,
                        viewedRingStateColor = viewedRingStateColor,
                        notViewedRingStateColor = notViewedRingStateColor
                    )
                },
                drawableRes = drawableRes, contentScale = contentScale
            )
        } else {
            // Keyed on url, so recompositions reuse the request; a new url builds a new request
            // and the image loads again.
            val request = remember(url) { Utils.imageRequestBuilder(context, url).build() }
            val asyncImagePainter = rememberAsyncImagePainter(request)
            // This local shadows the state parameter inside the else block. It tracks the painter,
            // not the avatar's LOADING/SUCCESS state.
            val state by asyncImagePainter.state.collectAsState()
            // Covers every painter state except Success, so the letter shows while the image is
            // loading, when it fails and when there is nothing to load.
            if (state is AsyncImagePainter.State.Error ||
                state is AsyncImagePainter.State.Loading ||
                state is AsyncImagePainter.State.Empty
            )
                // A null name becomes "A", and an empty name gives a null first character, which
                // also falls back to 'A'. For example, "lenda" gives 'l', which CharAvatar draws
                // as "L". The font mapping sends EXTRA_SMALL to the else branch.
                CharAvatar(
                    char = (name ?: "A").firstOrNull() ?: 'A',
                    size = avatarSize,
                    contentColor = contentColor,
                    containerColor = containerColor,
                    font = when (size) {
                        AvatarView.Size.SMALL -> pd.comp.avatar_small.text.type
                        AvatarView.Size.MEDIUM -> pd.comp.avatar_medium.text.type
                        AvatarView.Size.LARGE -> pd.comp.avatar_large.text.type
                        AvatarView.Size.EXTRA_LARGE -> pd.comp.avatar_extra_large.text.type
                        AvatarView.Size.EXTRA_EXTRA_LARGE -> pd.comp.avatar_extra_extra_large.text.type
                        else -> pd.comp.avatar_extra_small.text.type
                    },
                    ringState = ringState,
                    viewedRingStateColor = viewedRingStateColor,
                    notViewedRingStateColor = notViewedRingStateColor
                )
            // Composed in every painter state, after CharAvatar. drawBehind comes before clip in
            // the chain, so the ring is not clipped while the image itself is cropped to a circle.
            AsyncImage(
                modifier = modifier
                    .size(avatarSize)
                    .drawBehind {
                        drawCircularRing(
                            ringState,
                            viewedRingStateColor = viewedRingStateColor,
                            notViewedRingStateColor = notViewedRingStateColor
                        )
                    }
                    .clip(CircleShape),
                model = request,
                contentDescription = "Avatar",
                contentScale = contentScale,
            )
        }
        }
    }
}

/**
 * Draws a filled circle, an optional ring and one uppercased character, all in a single Canvas of
 * the given size.
 */
@Composable
@JvmName("CharAvatar")
internal fun CharAvatar(
    char: Char,
    size: Dp,
    contentColor: Color,
    containerColor: Color,
    font: Font,
    ringState: AvatarView.RingState? = null,
    viewedRingStateColor: Color,
    notViewedRingStateColor: Color,
) {
    // Remembered so that text layout is not set up again on every recomposition; drawCenteredText
    // receives it.
    val measurer = rememberTextMeasurer()
    val typography = font.textStyle()

    // The canvas is square, so a corner radius of half its width turns the round rect into a full
    // circle. For example, a 40 dp canvas gets a 20 dp radius.
    Canvas(
        modifier = Modifier
            .size(size)
    ) {
        // Draw container (fills the entire size)
        drawRoundRect(
            color = containerColor,
            cornerRadius = CornerRadius(this.size.width / 2)
        )

        // The ring is drawn only for a non-null ringState. It is drawn after the fill and before
        // the text, so the letter sits on top.
        ringState?.let {
            this.drawCircularRing(
                it,
                viewedRingStateColor = viewedRingStateColor,
                notViewedRingStateColor = notViewedRingStateColor
            )
        }

        // Draw Content (centered)
        drawCenteredText(char.uppercase(), typography, measurer)
    }
}

/**
 * Called inside drawBehind or Canvas, where size is the drawn element's size and drawCircle is
 * centred by default.
 */
fun DrawScope.drawCircularRing(
    ringState: AvatarView.RingState? = null,
    viewedRingStateColor: Color,
    notViewedRingStateColor: Color,
) {
    // A null ringState reaches else, so a fully transparent circle is still stroked.
    val ringColor = when (ringState) {
        AvatarView.RingState.VIEWED -> viewedRingStateColor
        AvatarView.RingState.NOT_VIEWED -> notViewedRingStateColor
        else -> Color.Transparent
    }

    // Both the 10 and the 5 are pixels, not dp, so the gap scales with screen density. The stroke
    // is centred on the radius. For example, a 96 px-wide avatar gets radius 58 px, and the ring
    // covers 7.5 to 12.5 px outside its edge.
    drawCircle(
        color = ringColor,
        radius = size.width / 2 + 10, // 10px larger than the avatar for extra margin
        style = Stroke(width = 5f)
    )
}
