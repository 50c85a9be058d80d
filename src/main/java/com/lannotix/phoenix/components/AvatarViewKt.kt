/*
 * Renders a circular avatar in Compose. While loading it shows a skeleton placeholder; otherwise
 * it shows either a local drawable or a remote image fetched through a Coil request, with an
 * initial-letter avatar drawn while that image is empty, loading or failed. BadgedBox wraps the
 * avatar with an optional badge, offset by avatar size and badge style. A ring is drawn behind the
 * avatar in a colour chosen by the ring state. The model overload unpacks a model into the
 * parameter overload, which calls CharAvatar and drawCircularRing. The preview reads query
 * parameters from a deep link and switches its shared state from LOADING to SUCCESS after one
 * second.
 */
@file:JvmName("AvatarViewKt")

package com.lannotix.phoenix.components

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.R
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Passes the model's fields through, with badgeModel and drawableId matched by position to the
 * model and drawableId parameters. Ring state is not taken from the model, so avatars built this
 * way get the null default, and the ring is drawn transparent.
 */
@Composable
internal fun AvatarView(model: AvatarView.Model) = with(model) {
    AvatarView(
        name,
        url,
        modifier,
        size,
        badgeModel,
        drawableId,
        state = avatarState,
        containerColor = containerColor,
        contentColor = contentColor,
        contentScale = contentScale
    )
}

/**
 * Parameter overload that holds the rendering logic. When no arguments are given it renders an
 * EXTRA_SMALL avatar with the letter A in the SUCCESS state. A null state is handled like any
 * state other than LOADING, so the content is rendered. Both ring colours default to outline
 * tokens picked from the size.
 */
@Composable
@JvmName("AvatarView")
internal fun AvatarView(
    name: String? = "A",
    url: String? = null,
    modifier: Modifier = Modifier,
    size: AvatarView.Size = AvatarView.Size.EXTRA_SMALL,
    model: BadgeView.Model? = null,
    drawableId: Int? = null,
    containerColor: Color = AvatarView.containerColor(size),
    contentColor: Color = AvatarView.contentColor(size),
    contentScale: ContentScale = ContentScale.Crop,
    state: AvatarView.State? = AvatarView.State.SUCCESS,
    ringState: AvatarView.RingState? = null,
    viewedRingStateColor: Color = when (size) {
        AvatarView.Size.SMALL -> pd.comp.avatar_small.viewed.outline.colour.color()
        AvatarView.Size.MEDIUM -> pd.comp.avatar_medium.viewed.outline.colour.color()
        AvatarView.Size.LARGE -> pd.comp.avatar_large.viewed.outline.colour.color()
        // EXTRA_LARGE reuses the large avatar's outline token and EXTRA_EXTRA_LARGE reuses the
        // small one's. The else branch covers EXTRA_SMALL. The same mapping is repeated for the
        // not-viewed colour below.
        AvatarView.Size.EXTRA_LARGE -> pd.comp.avatar_large.viewed.outline.colour.color()
        AvatarView.Size.EXTRA_EXTRA_LARGE -> pd.comp.avatar_small.viewed.outline.colour.color()
        else -> pd.comp.avatar_small.viewed.outline.colour.color()
    },
    notViewedRingStateColor: Color = when (size) {
        AvatarView.Size.SMALL -> pd.comp.avatar_small.not_viewed.outline.colour.color()
        AvatarView.Size.MEDIUM -> pd.comp.avatar_medium.not_viewed.outline.colour.color()
        AvatarView.Size.LARGE -> pd.comp.avatar_large.not_viewed.outline.colour.color()
        AvatarView.Size.EXTRA_LARGE -> pd.comp.avatar_large.not_viewed.outline.colour.color()
        AvatarView.Size.EXTRA_EXTRA_LARGE -> pd.comp.avatar_small.not_viewed.outline.colour.color()
        else -> pd.comp.avatar_small.not_viewed.outline.colour.color()
    }
) {
    // Fixed diameter for each of the six sizes, for example MEDIUM gives 40dp. This when is
    // exhaustive with no else, so adding a Size value requires a branch here.
    val avatarSize = when (size) {
        AvatarView.Size.SMALL -> 32.dp
        AvatarView.Size.MEDIUM -> 40.dp
        AvatarView.Size.LARGE -> 48.dp
        AvatarView.Size.EXTRA_LARGE -> 80.dp
        AvatarView.Size.EXTRA_EXTRA_LARGE -> 120.dp
        AvatarView.Size.EXTRA_SMALL -> 24.dp
    }
    // LOADING replaces the whole avatar, badge included, with a fully rounded skeleton of the same
    // diameter. Every other state goes to BadgedBox.
    if (state == AvatarView.State.LOADING) SkeletonLoaderView(
        defaultSize = avatarSize,
        shape = pd.sys.shape.corner.full.toShape(),
    )
    else BadgedBox(
        badge = {
            model?.apply {
                // Badge offset depends on both the avatar size and the badge style
                val x: Dp = when (size) {
                    // Horizontal badge shift. Negative values move the badge left, toward the
                    // avatar. For example, LARGE with EXTRA_SMALL_DOT gives -10dp, while any other
                    // style at LARGE gives -2dp.
                    AvatarView.Size.EXTRA_SMALL -> if (style == BadgeView.Style.EXTRA_SMALL_DOT) (2.dp) else 4.dp
                    AvatarView.Size.SMALL -> if (style == BadgeView.Style.EXTRA_SMALL_DOT) (-8.dp) else 4.dp
                    AvatarView.Size.MEDIUM -> if (style == BadgeView.Style.EXTRA_SMALL_DOT) (-8.dp) else 1.dp
                    AvatarView.Size.LARGE -> if (style == BadgeView.Style.EXTRA_SMALL_DOT) (-10.dp) else (-2.dp)
                    // EXTRA_LARGE is the only size with three horizontal cases: the extra small
                    // dot, the regular dot, and every other style.
                    AvatarView.Size.EXTRA_LARGE -> when(style) {
                        BadgeView.Style.EXTRA_SMALL_DOT -> (-20).dp
                        BadgeView.Style.REGULAR_DOT -> (-2).dp
                        else -> (-12).dp
                    }
                    AvatarView.Size.EXTRA_EXTRA_LARGE -> if (style == BadgeView.Style.EXTRA_SMALL_DOT) (-20).dp else (-10).dp
                }

                // Vertical badge shift, where positive values move it down. For example, SMALL
                // gives 4dp for the extra small dot and -4dp (up) for every other style.
                val y: Dp = when (size) {
                    AvatarView.Size.EXTRA_SMALL -> if (style == BadgeView.Style.EXTRA_SMALL_DOT) 1.dp else (-1).dp
                    AvatarView.Size.SMALL -> if (style == BadgeView.Style.EXTRA_SMALL_DOT) 4.dp else (-4).dp
                    AvatarView.Size.MEDIUM -> if (style == BadgeView.Style.EXTRA_SMALL_DOT) 6.dp else 2.dp
                    AvatarView.Size.LARGE -> if (style == BadgeView.Style.EXTRA_SMALL_DOT) 8.dp else 4.dp
                    AvatarView.Size.EXTRA_LARGE -> if (style == BadgeView.Style.EXTRA_SMALL_DOT) 8.dp else 10.dp
                    AvatarView.Size.EXTRA_EXTRA_LARGE -> if (style == BadgeView.Style.EXTRA_SMALL_DOT) 12.dp else 14.dp
                }
             // A badge is drawn only when a badge model was supplied. The offset is appended after
             // the model's own modifier, so caller modifiers still apply first.
             BadgeView(
                    copy(modifier = this.modifier.offset(x = x, y = y))
                )
            }
        }
    ) {
        // Read here because the remember calculation below is not composable and cannot read
        // composition locals itself.
        val context = LocalContext.current
        // A drawable id takes precedence, so url and name are ignored. The ring is drawn behind
        // the drawable, and no circle clip is applied on this path.
        drawableId?.let {
            ImageView(
                modifier = modifier.size(avatarSize)
                    .drawBehind {
                        drawCircularRing(
                            ringState,
                            viewedRingStateColor,
                            notViewedRingStateColor
                        )
                    },
                drawableId = it,
                contentScale = contentScale
            )
        } ?: run {
            // The request is rebuilt only when url changes, so recomposition does not restart the
            // load. A null url is still handed to the builder.
            val imageRequest = remember(url) { Phoenix.imageRequestBuilder(context, url).build() }
            // This painter is used only to read the load state; the image itself is displayed by
            // AsyncImage below from the same request.
            val painter = rememberAsyncImagePainter(imageRequest)
            // The initial-letter avatar stands in while there is no successful image. The
            // AsyncImage below is emitted whether or not this branch runs.
            if (painter.state is AsyncImagePainter.State.Error || painter.state is AsyncImagePainter.State.Loading || painter.state is AsyncImagePainter.State.Empty) {
                // Takes the first character of the name; a null or empty name falls back to 'A'.
                // For example, "jonah" gives 'j', which CharAvatar uppercases when drawing.
                val char = name?.getOrNull(0) ?: 'A'
                // Text style token for the size, with the else branch covering EXTRA_SMALL.
                val typo = when (size) {
                    AvatarView.Size.SMALL -> pd.comp.avatar_small.text.type
                    AvatarView.Size.MEDIUM -> pd.comp.avatar_medium.text.type
                    AvatarView.Size.LARGE -> pd.comp.avatar_large.text.type
                    AvatarView.Size.EXTRA_LARGE -> pd.comp.avatar_extra_large.text.type
                    AvatarView.Size.EXTRA_EXTRA_LARGE -> pd.comp.avatar_extra_extra_large.text.type
                    else -> pd.comp.avatar_extra_small.text.type
                }
                CharAvatar(char, avatarSize, contentColor, containerColor, typo, ringState, viewedRingStateColor, notViewedRingStateColor)
            }
            // drawBehind sits before clip, so the ring, whose radius exceeds half the width, is
            // drawn outside the circular clip instead of being cut off by it.
            AsyncImage(
                model = imageRequest,
                contentDescription = "Avatar",
                modifier = modifier
                    .size(avatarSize)
                    .drawBehind {
                        drawCircularRing(
                            ringState,
                            viewedRingStateColor,
                            notViewedRingStateColor
                        )
                    }
                    .clip(CircleShape),
                contentScale = contentScale,
            )
        }
    }
}

/**
 * Draws a filled circle of the container colour, then the optional ring, then the character
 * uppercased and centred using an android.graphics Paint.
 */
@Composable
@JvmName("CharAvatar")
internal fun CharAvatar(
    char: Char,
    avatarSize: Dp,
    contentColor: Color,
    containerColor: Color,
    typo: Font,
    state: AvatarView.RingState? = null,
    viewedRingStateColor: Color,
    notViewedRingStateColor: Color,
) {
    Canvas(
        Modifier
            .size(avatarSize)
    ) {
        // Half the width as corner radius turns the rounded rectangle into a circle, because the
        // size modifier makes the canvas square.
        val containerSize = size.width
        drawRoundRect(
            color = containerColor,
            cornerRadius = CornerRadius(containerSize / 2f)
        )
        // The ring is skipped entirely when no state is given, whereas drawCircularRing would draw
        // it transparent.
        state?.let {
            drawCircularRing(
                it,
                viewedRingStateColor,
                notViewedRingStateColor
            )
        }
        // The typeface is built from the token's font and weight. The text size converts the
        // token's sp value to pixels with the canvas density.
        val typeface = Typeface.create(typo.font, typo.weight)
        val paint = Paint().apply {
            color = contentColor.hashCode()
            textSize = typo.size.sp.toPx()
            textAlign = Paint.Align.CENTER
            setTypeface(typeface)
        }

        // Shift the baseline so the glyph is centred vertically
        val x = size.width / 2f
        // Ascent is negative and descent positive. With ascent -30 and descent 8, the term is -11,
        // so the baseline moves 11px below the centre and the glyph box ends up centred.
        val y = size.height / 2f - (paint.descent() + paint.ascent()) / 2f

        // The text goes through the native canvas because the Paint here is an android.graphics
        // object, not a Compose one.
        drawContext.canvas.nativeCanvas.drawText(char.uppercase(), x, y, paint)
    }
}


/**
 * Draws a stroked circle around the centre of the draw area. VIEWED and NOT_VIEWED pick their
 * colours, and null or any other state draws it transparent.
 */
internal fun DrawScope.drawCircularRing(
    ringState: AvatarView.RingState? = null,
    viewedRingStateColor: Color,
    notViewedRingStateColor: Color,
) {
    val ringColor = when (ringState) {
        AvatarView.RingState.VIEWED -> viewedRingStateColor
        AvatarView.RingState.NOT_VIEWED -> notViewedRingStateColor
        else -> Color.Transparent
    }
    // Radius and stroke are in pixels, not dp. For example, a 48dp avatar at density 2 is 96px
    // wide, giving radius 58px, and the 5px stroke spans roughly 55.5 to 60.5px, outside the
    // avatar's 48px edge.
    drawCircle(
        color = ringColor,
        radius = (size.width / 2) + 10,
        style = Stroke(width = 5f)
    )
}

/**
 * Preview gallery covering every size, ring state and badge style, with some values overridable
 * through deep link query parameters.
 */
@Composable
internal fun AvatarViewPreview() {
    val deepLinkData = deeplink(LocalContext.current)
    val modifier = LocalModifier.current
    val scope = rememberCoroutineScope()
    // Shared by every sample, so they all start as skeletons and switch together.
    val state: MutableState<AvatarView.State> = remember {
        mutableStateOf(AvatarView.State.LOADING)
    }
    // The key is the remembered state object, so the effect runs once. After 1000ms it sets
    // SUCCESS, which recomposes all samples from skeleton to content.
    LaunchedEffect(state) {
        if (state.value == AvatarView.State.LOADING)
            scope.launch {
                delay(1000L)
                state.value = AvatarView.State.SUCCESS
            }
    }
    // A missing or unrecognised ringState parameter falls back to VIEWED.
    val ringState = deepLinkData.getQueryParameter("ringState")
        ?.run {
            when (this) {
                "VIEWED" -> AvatarView.RingState.VIEWED
                "NOT_VIEWED" -> AvatarView.RingState.NOT_VIEWED
                else -> AvatarView.RingState.VIEWED
            }
        } ?: AvatarView.RingState.VIEWED

    // An unrecognised size gives null, and each sample that uses it supplies its own fallback
    // size.
    val size = deepLinkData.getQueryParameter("size")
        ?.run {
            when (this) {
                "EXTRA_SMALL" -> AvatarView.Size.EXTRA_SMALL
                "SMALL" -> AvatarView.Size.SMALL
                "MEDIUM" -> AvatarView.Size.MEDIUM
                "LARGE" -> AvatarView.Size.LARGE
                "EXTRA_LARGE" -> AvatarView.Size.EXTRA_LARGE
                "EXTRA_EXTRA_LARGE" -> AvatarView.Size.EXTRA_EXTRA_LARGE
                else -> null
            }
        } ?: null

    // An unrecognised badgeStyle gives null, so each badge sample falls back to the style listed
    // beside it.
    val style = deepLinkData.getQueryParameter("badgeStyle")
        ?.run {
            when (this) {
                "EXTRA_SMALL_DOT" -> BadgeView.Style.EXTRA_SMALL_DOT
                "SMALL_DOT" -> BadgeView.Style.SMALL_DOT
                "REGULAR_DOT" -> BadgeView.Style.REGULAR_DOT
                "LARGE_DOT" -> BadgeView.Style.LARGE_DOT
                "EXTRA_LARGE_DOT" -> BadgeView.Style.EXTRA_LARGE_DOT
                "REGULAR_ICON" -> BadgeView.Style.REGULAR_ICON
                "SMALL_ICON" -> BadgeView.Style.SMALL_ICON
                "REGULAR_NUMBER" -> BadgeView.Style.REGULAR_NUMBER
                else -> null
            }
        } ?: null

    // Scrolls vertically with 20dp between rows.
    Column (
        modifier = modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ){
        // Drawable avatars at the three smallest sizes. Because drawableId is set, the names here
        // are never drawn.
        Row( modifier = Modifier.padding(5.dp), verticalAlignment = Alignment.CenterVertically ) {
            AvatarView(name = "A", state = state.value, size = AvatarView.Size.EXTRA_SMALL, drawableId = R.drawable.phoenix_ic_snap_rounded)
            Spacer(Modifier.width(20.dp))
            AvatarView(name = "a", state = state.value, size = AvatarView.Size.SMALL, drawableId = R.drawable.phoenix_ic_snap_rounded)
            Spacer(Modifier.width(20.dp))
            AvatarView(
                name = "A",
                state = state.value,
                size = AvatarView.Size.MEDIUM,
                ringState = AvatarView.RingState.NOT_VIEWED,
                drawableId = R.drawable.phoenix_ic_snap_rounded
            )
        }
        Row( verticalAlignment = Alignment.CenterVertically ) {
            // The url is passed but unused, because the drawable id takes precedence over it.
            AvatarView(name = deepLinkData.getQueryParameter("name") ?: "Jonah",
                url = deepLinkData.getQueryParameter("imageUrl"),
                state = state.value,
                size = AvatarView.Size.LARGE,
                ringState = AvatarView.RingState.NOT_VIEWED,
                drawableId = R.drawable.phoenix_ic_snap_rounded
            )
            Spacer(Modifier.width(20.dp))
            // The badge offset for EXTRA_LARGE depends on the style, defaulting here to
            // REGULAR_ICON, which takes the -12dp horizontal case.
            AvatarView(
                name = deepLinkData.getQueryParameter("name") ?: "lumi",
                url = deepLinkData.getQueryParameter("imageUrl"),
                state = state.value,
                size = AvatarView.Size.EXTRA_LARGE,
                drawableId = R.drawable.phoenix_ic_snap_rounded,
                model = BadgeView.Model(
                    style = style ?: BadgeView.Style.REGULAR_ICON,
                    icon = IconView.Model(
                        drawableId = R.drawable.phoenix_ic_aa_placeholder
                    ),
                    text = "10"
                ),
            )
            Spacer(Modifier.width(20.dp))
            AvatarView(
                name = deepLinkData.getQueryParameter("name") ?: "jin",
                url = deepLinkData.getQueryParameter("imageUrl"),
                state = state.value,
                size = AvatarView.Size.EXTRA_EXTRA_LARGE,
                drawableId = R.drawable.phoenix_ic_snap_rounded
            )
        }

        // Badge dots at four sizes exercise the per-size offset table, each with a different
        // default style.
        Row( verticalAlignment = Alignment.CenterVertically ) {
            AvatarView(
                name = deepLinkData.getQueryParameter("name") ?: "Test",
                state = state.value,
                size = AvatarView.Size.EXTRA_SMALL,
                drawableId = R.drawable.phoenix_ic_snap_rounded,
                model = BadgeView.Model(style = style ?: BadgeView.Style.EXTRA_SMALL_DOT, text = "10"),
                ringState = AvatarView.RingState.NOT_VIEWED
            )
            Spacer(Modifier.width(20.dp))
            AvatarView(
                name = deepLinkData.getQueryParameter("name") ?: "rowan",
                state = state.value,
                size = AvatarView.Size.SMALL,
                drawableId = R.drawable.phoenix_ic_snap_rounded,
                model = BadgeView.Model(style = style ?: BadgeView.Style.SMALL_DOT, text = "10")
            )
            Spacer(Modifier.width(20.dp))
            AvatarView(
                name = deepLinkData.getQueryParameter("name") ?: "test",
                state = state.value,
                size = AvatarView.Size.MEDIUM,
                drawableId = R.drawable.phoenix_ic_snap_rounded,
                model = BadgeView.Model(style = style ?: BadgeView.Style.REGULAR_DOT, text = "10")
            )
            Spacer(Modifier.width(20.dp))
            // With no name parameter the name is null, so any initial shown would be 'A'.
            AvatarView(
                name = deepLinkData.getQueryParameter("name"),
                state = state.value,
                size = AvatarView.Size.LARGE,
                drawableId = R.drawable.phoenix_ic_snap_rounded,
                model = BadgeView.Model(style = style ?: BadgeView.Style.LARGE_DOT, text = "10"),
                ringState = AvatarView.RingState.VIEWED
            )
        }

        // No drawable here, so these take the url path and show the initial-letter avatar until an
        // image loads.
        Row( verticalAlignment = Alignment.CenterVertically ) {
            AvatarView(
                name = deepLinkData.getQueryParameter("name"),
                url = deepLinkData.getQueryParameter("imageUrl"),
                size = AvatarView.Size.EXTRA_SMALL,
                state = state.value,
            )
            Spacer(Modifier.width(20.dp))
            // The only sample in this row whose size can be overridden by the size parameter.
            AvatarView(
                name = deepLinkData.getQueryParameter("name"),
                url = deepLinkData.getQueryParameter("imageUrl"),
                size = size ?: AvatarView.Size.SMALL,
                state = state.value,
            )
            Spacer(Modifier.width(20.dp))
            AvatarView(
                name = deepLinkData.getQueryParameter("name"),
                url = deepLinkData.getQueryParameter("imageUrl"),
                size = AvatarView.Size.MEDIUM,
                state = state.value,
            )
        }

        Row( verticalAlignment = Alignment.CenterVertically ) {
            // Uses the character parameter as the name, of which only the first character is
            // drawn.
            AvatarView(
                name = deepLinkData.getQueryParameter("character"),
                url = deepLinkData.getQueryParameter("imageUrl"),
                size = AvatarView.Size.LARGE,
                state = state.value,
                ringState = ringState
            )
            Spacer(Modifier.width(20.dp))
            // No url is passed, so the request is built from null.
            AvatarView(
                name = deepLinkData.getQueryParameter("name"),
                size = AvatarView.Size.EXTRA_LARGE,
                state = state.value,
                ringState = ringState
            )
            Spacer(Modifier.width(30.dp))
            AvatarView(
                name = deepLinkData.getQueryParameter("name"),
                url = deepLinkData.getQueryParameter("imageUrl"),
                size = size ?: AvatarView.Size.EXTRA_EXTRA_LARGE,
                state = state.value,
                ringState = ringState
            )
        }

        // Initial-letter avatars combined with badges and rings at the four smallest sizes.
        Row( modifier = Modifier.padding(5.dp), verticalAlignment = Alignment.CenterVertically ) {
            AvatarView(
                name = deepLinkData.getQueryParameter("name"),
                size = AvatarView.Size.EXTRA_SMALL,
                model = BadgeView.Model(style = style ?: BadgeView.Style.REGULAR_DOT, text = "10"),
                state = state.value,
                ringState = AvatarView.RingState.VIEWED
            )
            Spacer(Modifier.width(30.dp))
            AvatarView(
                name = deepLinkData.getQueryParameter("name"),
                size = AvatarView.Size.SMALL,
                state = state.value,
                model = BadgeView.Model(
                    style = style ?: BadgeView.Style.SMALL_ICON,
                    icon = IconView.Model(
                        drawableId = R.drawable.phoenix_ic_aa_placeholder
                    ),
                    text = "10"
                ),
                ringState = AvatarView.RingState.NOT_VIEWED
            )
            Spacer(Modifier.width(30.dp))
            AvatarView(
                name = deepLinkData.getQueryParameter("name"),
                size = AvatarView.Size.MEDIUM,
                model = BadgeView.Model(
                    style = style ?: BadgeView.Style.REGULAR_ICON,
                    icon = IconView.Model(
                        drawableId = R.drawable.phoenix_ic_aa_placeholder
                    ),
                    text = "10"
                ),
                state = state.value,
                ringState = AvatarView.RingState.NOT_VIEWED
            )
            Spacer(Modifier.width(30.dp))
            // REGULAR_NUMBER badge with text 10 on a LARGE avatar with a viewed ring.
            AvatarView(
                name = deepLinkData.getQueryParameter("name"),
                size = AvatarView.Size.LARGE,
                model = BadgeView.Model(
                    style = style ?: BadgeView.Style.REGULAR_NUMBER,
                    text = "10"
                ),
                state = state.value,
                ringState = AvatarView.RingState.VIEWED
            )
        }
    }
}
