/*
 * Draws a snackbar styled from design tokens, and builds SnackbarData objects that run plain
 * callbacks instead of coming from a host. The SnackbarView composable wraps its content in a
 * Surface and picks one of three layouts. With no action, the message is measured in a custom
 * Layout. With actionOnNewLine, a Column puts the action under the message. Otherwise a custom
 * Layout measures the action first and gives the message the remaining width. Both custom layouts
 * treat equal first and last baselines as one line and pick a minimum height from that. The
 * preview reads deeplink parameters and shows a snackbar in place; clicking it shows another
 * through a Scaffold's SnackbarHost.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape
import kotlinx.coroutines.launch
import kotlin.math.max
import org.jetbrains.compose.ui.tooling.preview.Preview

class SnackbarView {
    companion object {
        /**
         * Builds SnackbarData that needs no SnackbarHostState; its duration is always Short.
         * dismiss and performAction only invoke onDismiss and onAction, so with the default empty
         * lambdas they do nothing.
         */
        fun snackbarData(
            message: String,
            actionLabel: String? = null,
            onAction: () -> Unit = {},
            onDismiss: () -> Unit = {}
        ): SnackbarData {
            // The anonymous object captures the arguments, so each call yields a separate instance
            // with its own callbacks.
            return object : SnackbarData {
                override val message: String = message
                override val actionLabel: String? = actionLabel
                override val duration: SnackbarDuration = SnackbarDuration.Short

                override fun dismiss() {
                    onDismiss()
                }

                override fun performAction() {
                    onAction()
                }
            }
        }
    }
}

/**
 * Snackbar styled with the snackbar design tokens; the action is shown beside the message
 * or, with [actionOnNewLine], below it.
 */
@Composable
@JvmName("SnackbarView")
fun SnackbarView(
    snackbarData: SnackbarData,
    modifier: Modifier = Modifier.padding(16.dp),
    linkColor: Color = DesignTokens.comp.snackbar.link.colour.color(),
    linkType: Font = DesignTokens.comp.snackbar.link.type,
    action: (@Composable () -> Unit)? = snackbarData.actionLabel?.let {
        // Built only when actionLabel is non-null; a null label leaves action null, which selects
        // the message-only layout below. A click calls performAction, which for factory-built data
        // runs its onAction callback.
        @Composable {
            TextView(
                text = snackbarData.actionLabel,
                modifier = Modifier.clickable(role = Role.Button, onClick = snackbarData::performAction),
                color = linkColor,
                style = textStyle(linkType),
            )
        }
    },
    actionOnNewLine: Boolean = false,
    shape: Shape = DesignTokens.comp.snackbar.container.shape.toShape(),
    backgroundColor: Color = DesignTokens.comp.snackbar.container.colour.color(),
    contentColor: Color = DesignTokens.comp.snackbar.text.colour.color(),
    textType: TextStyle = textStyle(DesignTokens.comp.snackbar.text.type),
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit = {
        TextView(
            text = snackbarData.message,
            modifier = Modifier,
            color = contentColor,
            style = textType,
        )
    },
    heightToFirstLine: Dp = 20.dp,
    horizontalSpacing: Dp = 16.dp,
    horizontalSpacingButtonSide: Dp = 8.dp,
    separateButtonExtraY: Dp = 2.dp,
    snackbarVerticalPadding: Dp = 8.dp,
    textEndExtraSpacing: Dp = 8.dp,
    longButtonVerticalOffset: Dp = 12.dp,
    snackbarMinHeightOneLine: Dp = 32.dp,
    snackbarMinHeightTwoLines: Dp = 48.dp
) {
    // The Surface supplies shape, background, content colour and elevation to every one of the
    // three layouts below.
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation
    ) {
        // High content alpha and body2 act as fallbacks only; the default content and action pass
        // their own colour and style explicitly.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
            ProvideTextStyle(value = MaterialTheme.typography.body2) {
                // Message-only branch: a single padded Box is measured, and the snackbar height
                // comes from that Box's baselines.
                if (action == null) {
                    Layout(
                        content = {
                            Box(
                                modifier = Modifier.padding(
                                    horizontal = horizontalSpacing,
                                    vertical = snackbarVerticalPadding
                                ),
                                contentAlignment = Alignment.TopStart
                            ) { content() }
                        }) { measurables, constraints ->
                        require(measurables.size == 1) {
                            "text for Snackbar expected to have exactly only one child"
                        }
                        // The Box gets the incoming constraints unchanged, so its padding counts
                        // inside the measured height.
                        val textPlaceable = measurables.first().measure(constraints)
                        val firstBaseline = textPlaceable[FirstBaseline]
                        val lastBaseline = textPlaceable[LastBaseline]
                        // Content with no text baseline fails this check with an
                        // IllegalArgumentException, so custom content must contain text.
                        require(firstBaseline != AlignmentLine.Unspecified) { "No baselines for text" }
                        require(lastBaseline != AlignmentLine.Unspecified) { "No baselines for text" }
                        // Equal first and last baselines mean the message wrapped to no second
                        // line, so the shorter minimum height applies.
                        val minHeight = if (firstBaseline == lastBaseline) {
                            // If we can fit the text in a single line, we should have a single min height
                            snackbarMinHeightOneLine.roundToPx()
                        } else {
                            snackbarMinHeightTwoLines.roundToPx()
                        }
                        // For example, at density 2 with one line, minHeight is 64px; a 40px-tall
                        // Box gives a height of 64, while a 90px Box keeps 90.
                        val snackbarHeight = max(minHeight, textPlaceable.height)

                        // The layout always claims the full maximum width, whatever the text
                        // width.
                        layout(
                            width = constraints.maxWidth,
                            height = snackbarHeight
                        ) {
                            // Centres the text vertically; with the numbers above, (64 - 40) / 2 =
                            // 12px from the top.
                            val textPlaceableY = (snackbarHeight - textPlaceable.height) / 2
                            textPlaceable.placeRelative(0, textPlaceableY)
                        }
                    }
                } else {
                    // Stacked variant: the message sits above and the action sits at the end of
                    // the row below it.
                    if (actionOnNewLine) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = horizontalSpacing,
                                    end = horizontalSpacingButtonSide,
                                    bottom = separateButtonExtraY
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // paddingFromBaseline puts the first baseline heightToFirstLine below
                            // the top and leaves longButtonVerticalOffset between the last
                            // baseline and the bottom, before the action.
                            Box(
                                modifier = Modifier
                                    .paddingFromBaseline(
                                        top = heightToFirstLine,
                                        bottom = longButtonVerticalOffset
                                    )
                                    .padding(end = horizontalSpacingButtonSide),
                                contentAlignment = Alignment.TopStart
                            ) { content() }
                            // align(Alignment.End) pushes the action to the right edge of the
                            // Column, inside its end padding.
                            Box(
                                modifier = Modifier.align(Alignment.End),
                                contentAlignment = Alignment.TopStart
                            ) { action() }
                        }
                    } else {
                        // Side-by-side variant: the layoutId strings let the measure block find
                        // each child regardless of order. The horizontal padding applies around
                        // both children.
                        Layout(
                            content = {
                                Box(
                                    modifier = Modifier
                                        .layoutId("text")
                                        .padding(vertical = snackbarVerticalPadding),
                                    contentAlignment = Alignment.TopStart
                                ) { content() }
                                Box(
                                    modifier = Modifier.layoutId("action"),
                                    contentAlignment = Alignment.TopStart
                                ) { action() }
                            },
                            modifier = Modifier.padding(horizontal = horizontalSpacing)
                        ) { measurables, constraints ->
                            val actionMeasurable = measurables.first { it.layoutId == "action" }
                            // The action is measured first with the full constraints, so its width
                            // is known before the text is sized.
                            val actionPlaceable = actionMeasurable.measure(constraints)
                            // The text gets what is left after the action and the extra gap, but
                            // never less than minWidth; for example, 600 - 150 - 16 = 434px.
                            val textMaxWidth =
                                (constraints.maxWidth - actionPlaceable.width - textEndExtraSpacing.roundToPx()).coerceAtLeast(
                                    constraints.minWidth
                                )
                            val textMeasurable = measurables.first { it.layoutId == "text" }
                            // minHeight is reset to 0 so the text keeps its natural height; the
                            // snackbar height is worked out below.
                            val textPlaceable = textMeasurable.measure(
                                constraints.copy(
                                    maxWidth = textMaxWidth,
                                    minHeight = 0
                                )
                            )
                            val firstBaseline = textPlaceable[FirstBaseline]
                            // Both baselines are needed to tell one line from several and to align
                            // the action, so text without them throws here.
                            require(firstBaseline != AlignmentLine.Unspecified) { "No baselines for text" }
                            val lastBaseline = textPlaceable[LastBaseline]
                            require(lastBaseline != AlignmentLine.Unspecified) { "No baselines for text" }
                            // If the text field fits into a single line, center it relative to the action.
                            val (layoutHeight, textPlaceableY, actionPlaceableY) = if (firstBaseline == lastBaseline) { // The min padding is a bit larger than the baseline padding on the action,
                                // so position actions based on baseline instead.
                                val snackbarHeight =
                                    max(snackbarMinHeightOneLine.roundToPx(), actionPlaceable.height)
                                // The height is the larger of the one-line minimum and the action
                                // height; with 64px, an 80px action and 40px text, the height is
                                // 80 and the text top is 20.
                                val textPlaceableY = (snackbarHeight - textPlaceable.height) / 2
                                // Aligns the action's first baseline with the text's; an action
                                // without a baseline is placed at the top.
                                val actionPlaceableY = when (val actionFirstBaseline =
                                    actionPlaceable[FirstBaseline]){
                                    AlignmentLine.Unspecified -> 0
                                    else -> {
                                        // Text baseline 30 plus offset 20 puts it at 50; an action
                                        // baseline of 55 gives -5, so the action moves up 5px.
                                        firstBaseline + textPlaceableY - actionFirstBaseline
                                    }
                                }

                                Triple(snackbarHeight, textPlaceableY, actionPlaceableY)
                            } else { // Otherwise, the first line of text should be heightToFirstLine from top:
                                // For example, heightToFirstLine 40px minus a first baseline of 30
                                // places the text top at 10px.
                                val textPlaceableY = heightToFirstLine.roundToPx() - firstBaseline
                                // The height covers the text bottom (10 + 100 = 110) unless the
                                // two-line minimum, such as 96px, is larger.
                                val snackbarHeight =
                                    max(
                                        snackbarMinHeightTwoLines.roundToPx(),
                                        textPlaceableY + textPlaceable.height
                                    )
                                // Action is always centered in its height:
                                val actionPlaceableY = (snackbarHeight - actionPlaceable.height) / 2

                                Triple(snackbarHeight, textPlaceableY, actionPlaceableY)
                            }

                            // The text starts at x = 0 and the action is flush with the right
                            // edge.
                            layout(constraints.maxWidth, layoutHeight) {
                                textPlaceable.placeRelative(0, textPlaceableY)
                                actionPlaceable.placeRelative(
                                    constraints.maxWidth - actionPlaceable.width,
                                    actionPlaceableY
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun SnackbarViewPreview() {
    // The message, action label and withAction flag come from deeplink query parameters, with
    // defaults when a parameter is absent.
    val deeplink = deeplink(LocalContext.current)
    val modifier = LocalModifier.current
    val message = deeplink.getQueryParameter("textLabel")
        ?: "Lorem ipsum dolor sit amet, consectetur some more text adipiscing elit. Lorem ipsum dolor."
    val action = deeplink.getQueryParameter("action") ?: "Action"
    // With no withAction parameter, the action is shown.
    val withAction = deeplink.getParameterBoolean("withAction") ?: true
    // remember keeps one host state across recompositions, so a queued snackbar survives redraws.
    val snackbarHostState = remember { SnackbarHostState() }
    // Every snackbar the host shows is drawn with SnackbarView, so both the in-place and the
    // hosted snackbar share the same styling.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) { SnackbarView(snackbarData = it) } }) { innerPadding ->
        innerPadding.calculateTopPadding()
        val scope = rememberCoroutineScope()
        // A null label removes the action from both the in-place snackbar and the one shown
        // through the host.
        val actionText = if (withAction) {
            action
        } else {
            null
        }
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
            // Built with the factory, so its own action and dismiss callbacks are the default
            // no-ops; only the surrounding click does anything.
            SnackbarView(
                snackbarData = SnackbarView.snackbarData(
                    message,
                    actionText
                ),
                modifier = modifier.clickable {
                    // showSnackbar suspends until the hosted snackbar is dismissed or its action
                    // is pressed, so it runs in the remembered scope.
                    scope.launch {
                        val result = snackbarHostState.showSnackbar(
                            message = message,
                            actionLabel = actionText
                        )
                        when (result) {
                            SnackbarResult.Dismissed -> println()
                            SnackbarResult.ActionPerformed -> println()
                        }
                    }
                }
            )
        }
    }
}
