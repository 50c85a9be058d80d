/*
 * Renders a collapsible card: a header row holding a title and a toggle icon, and a body that
 * animates open and shut beneath it. The Model overload only unpacks its fields into the parameter
 * overload, which does all the layout. Expansion is local Compose state, seeded once from the
 * expanded argument; both the header row and the icon flip it. While the state is LOADING,
 * skeleton bars stand in for the title and the body, but toggling still works. The preview builds
 * one accordion from deeplink query parameters and switches it from loading to loaded after a
 * second.
 */
@file:JvmName("AccordionViewKt")

package com.lannotix.phoenix.widgets

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.IconButtonView
import com.lannotix.phoenix.components.SkeletonLoaderView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.components.highlightInHtml
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import colors.getContentPrimaryColor
import dimens.spacing50Px
import shapes.smallCornerShape
import textstyles.captionTextStyle
import textstyles.heading3TextStyle

/**
 * Passes each Model field positionally, so this argument order has to match the parameter order of
 * the overload below; swapping two same-typed fields would compile but show the wrong values.
 */
@Composable
fun AccordionView(model: com.lannotix.phoenix.widgets.AccordionView.Model) {
    AccordionView(model.modifier, model.primaryText, model.secondaryText, model.collapsedIcon, model.expandedIcon, model.containerColor, model.outlineShape, model.outline, model.expanded, model.state)
}

/**
 * State chooses between placeholders and real content; a value other than LOADING shows
 * primaryText and secondaryText.
 */
@Composable
fun AccordionView(modifier: Modifier = Modifier, primaryText: String, secondaryText: @Composable () -> Unit, collapsedIcon: Icon = ThemeRegistry.icon.main.navigation.keyboard_arrow_down, expandedIcon: Icon = ThemeRegistry.icon.main.navigation.keyboard_arrow_up, containerColor: Color = ThemeRegistry.sys.colour.container_none.color(), outlineShape: Shape = ThemeRegistry.smallCornerShape(), outline: BorderStroke = BorderStroke(1.dp, ThemeRegistry.sys.colour.outline_low.color()), expanded: Boolean = false, state: AccordionView.State = AccordionView.State.SUCCESS): Unit {
    // remember has no key, so expanded is read only on first composition; passing a different
    // expanded later does not reopen or close the card.
    var isExpanded by remember { mutableStateOf(expanded) }
    val icon = if (isExpanded) expandedIcon else collapsedIcon
    // Background and border share outlineShape so the fill and the outline follow the same
    // corners; padding comes last, so the 16dp inset lies inside the outline.
    Column(modifier = modifier.background(containerColor, outlineShape).border(outline, outlineShape).padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val interactionSource = remember { MutableInteractionSource() }
        // A null indication means tapping the header draws no ripple; the whole row, not just the
        // icon, flips the expansion.
        Row(modifier = Modifier.clickable(interactionSource, null) { isExpanded = !isExpanded }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // This branch and the one below are exclusive, and both take weight(1f), so the icon
            // box is always pushed to the row's end.
            if (state == AccordionView.State.LOADING) {
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    SkeletonLoaderView(modifier = Modifier.height(16.dp).fillMaxWidth(.3f), shape = ThemeRegistry.smallCornerShape())
                }
            } else Unit
            if (state != AccordionView.State.LOADING) {
                TextView(text = primaryText, modifier = Modifier.weight(1f), color = ThemeRegistry.getContentPrimaryColor(), style = ThemeRegistry.heading3TextStyle())
            } else Unit
            // The icon button also flips isExpanded, so the icon swaps between expandedIcon and
            // collapsedIcon through the recomposition that follows.
            Box(modifier = Modifier.size(ThemeRegistry.spacing50Px.dp), contentAlignment = Alignment.TopStart) {
                icon.IconButtonView(tint = ColorFilter.tint(ThemeRegistry.getContentPrimaryColor()), onClick = { isExpanded = !isExpanded })
            }
        }
        // Fade in and fade out share one duration; the size change uses a non-bouncing spring
        // instead, so the two parts can finish at different times.
        val fadeInDuration = ThemeRegistry.sys.motion.duration.short3
        val fadeOutDuration = ThemeRegistry.sys.motion.duration.short3
        // IntSize.VisibilityThreshold lets the size springs settle on whole pixels rather than
        // tracking sub-pixel motion.
        AnimatedVisibility(visible = isExpanded, enter = fadeIn(animationSpec = tween(fadeInDuration)) + expandVertically(animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium, visibilityThreshold = IntSize.VisibilityThreshold)), exit = fadeOut(animationSpec = tween(fadeOutDuration)) + shrinkVertically(animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium, visibilityThreshold = IntSize.VisibilityThreshold))) {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The spacer sits inside the animated block, so the header-to-body gap opens and
                // closes with the body instead of staying when collapsed.
                Spacer(Modifier.height(ThemeRegistry.contentSpacing))
                // Three 12dp bars with two 8dp gaps give a placeholder 3×12 + 2×8 = 52dp tall,
                // each bar 70% of the width.
                if (state == AccordionView.State.LOADING) {
                    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        SkeletonLoaderView(modifier = Modifier.height(12.dp).fillMaxWidth(.7f), shape = ThemeRegistry.smallCornerShape())
                        Spacer(Modifier.height(8.dp))
                        SkeletonLoaderView(modifier = Modifier.height(12.dp).fillMaxWidth(.7f), shape = ThemeRegistry.smallCornerShape())
                        Spacer(Modifier.height(8.dp))
                        SkeletonLoaderView(modifier = Modifier.height(12.dp).fillMaxWidth(.7f), shape = ThemeRegistry.smallCornerShape())
                    }
                } else Unit
                if (state != AccordionView.State.LOADING) {
                    secondaryText()
                } else Unit
            }
        }
    }
}

/**
 * Configures one accordion from query parameters on the preview deeplink, falling back to the same
 * defaults as the AccordionView signature.
 */
@Composable
fun AccordionViewPreview(): Unit {
    val url = deeplink(LocalContext.current)
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts in LOADING so the skeleton layout shows first.
    val loadingDemoState = remember { mutableStateOf(AccordionView.State.LOADING) }
    // Shows the loading state for a second, then switches to the loaded content.
    LaunchedEffect(loadingDemoState) {
        // The key is the remembered state holder, which stays the same object across
        // recompositions, so this check runs once, and the switch to SUCCESS recomposes the
        // accordion into its loaded layout.
        if (loadingDemoState.value == AccordionView.State.LOADING) {
            scope.launch {
                delay(1000L)
                loadingDemoState.value = AccordionView.State.SUCCESS
            }
        } else Unit
        return@LaunchedEffect Unit
    }
    // The fallback body is HTML with one link, so the link click handler below has something to
    // act on.
    val defaultSecondaryText = url.getQueryParameter("secondaryText") ?: "Body text Lorem ipsum dolor sit amet, consectetur adipiscing elit. Lorem ipsum dolor sit amet. Body text Lorem ipsum dolor sit amet, consectetur adipiscing elit. Lorem ipsum dolor sit amet. <a href='https://www.travel.example'><font color='#8D1414'>This is a link.</font></a>"
    val secondaryTextHtml = defaultSecondaryText.highlightInHtml()
    // Each override applies only when its parameter is present and its lookup gives a value;
    // otherwise the default is used. For example, outline=2 gives a 2dp border, while a missing
    // outline keeps 1dp.
    AccordionView(modifier = Modifier.padding(16.dp), primaryText = url.getQueryParameter("primaryText") ?: "Title here", state = loadingDemoState.value, containerColor = (url.getQueryParameter("containerColor")?.let { ThemeRegistry.colourFrom(it) } ?: ThemeRegistry.sys.colour.container_none).color(), expandedIcon = url.getQueryParameter("expandedIcon")?.let { ThemeRegistry.iconFrom(it) } ?: ThemeRegistry.icon.main.navigation.keyboard_arrow_up, collapsedIcon = url.getQueryParameter("collapsedIcon")?.let { ThemeRegistry.iconFrom(it) } ?: ThemeRegistry.icon.main.navigation.keyboard_arrow_down, outline = BorderStroke(url.getParameterInt("outline")?.toFloat()?.dp ?: 1.dp, url.getQueryParameter("outlineColor")?.let { ThemeRegistry.colourFrom(it) }?.color() ?: ThemeRegistry.sys.colour.outline_low.color()), secondaryText = {
        TextView(null, secondaryTextHtml, style = ThemeRegistry.captionTextStyle(), onClick = { link ->
            Toast.makeText(context, "$link clicked", Toast.LENGTH_SHORT).show()
        })
    })
}

/** The gap between an accordion's header and its body. */
private val ThemeRegistry.contentSpacing: Dp get() = ref.space.spacing20.px.dp
