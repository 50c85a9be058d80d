/*
 * Builds design-token snackbars. snackbarData creates a standalone SnackbarData whose action and
 * dismiss only run the given lambdas. SnackbarView draws a token-styled Surface and passes the
 * text, the action and its spacing values to SnackbarViewLayout. That layout converts the Dp
 * values to floats for SnackbarViewContent. The preview reads its text from a deeplink and shows
 * the view inline; clicking it also shows the same message through a SnackbarHost.
 */
package com.lannotix.phoenix.components

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.compose
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.textStyle
import kotlinx.coroutines.launch

class SnackbarView {

    companion object {
        /**
         * Lets a snackbar be drawn directly, without a SnackbarHostState. The duration is always
         * Short, and the default lambdas do nothing. A null actionLabel makes SnackbarView's
         * default action null.
         */
        fun snackbarData(
            message: String,
            actionLabel: String? = null,
            onAction: () -> Unit = {},
            onDismiss: () -> Unit = {}
        ): SnackbarData = object : SnackbarData {
            override val message: String = message
            override val actionLabel: String? = actionLabel
            override val duration: SnackbarDuration = SnackbarDuration.Short

            override fun performAction() {
                onAction()
            }

            override fun dismiss() {
                onDismiss()
            }
        }
    }
}

/**
 * The default action exists only when actionLabel is non-null and uses contentColor and font;
 * textColor colours the Surface and the default message. Passing any modifier replaces the default
 * 16dp padding. A null content is drawn as empty. snackbarMinHeightOneLine and
 * snackbarMinHeightTwoLines reach the layout as smallButtonHeight and height.
 */
@Composable
@JvmName("SnackbarView")
public fun SnackbarView(
    snackbarData: SnackbarData,
    modifier: Modifier = Modifier.padding(16.dp),
    contentColor: Color = DesignTokens.comp.snackbar.link.colour.compose(),
    font: Font = DesignTokens.comp.snackbar.link.type,
    action: (@Composable () -> Unit)? =
        snackbarData.actionLabel
            ?.let { SnackbarActionContent(snackbarData, font, contentColor) },
    actionOnNewLine: Boolean = false,
    shape: Shape = DesignTokens.comp.snackbar.container.shape.toShape(),
    backgroundColor: Color = DesignTokens.comp.snackbar.container.colour.compose(),
    textColor: Color = DesignTokens.comp.snackbar.text.colour.compose(),
    textStyle: TextStyle = DesignTokens.comp.snackbar.text.type.textStyle(),
    elevation: Dp = 0.dp,
    content: (@Composable () -> Unit)? = {
        Text(text = snackbarData.message, color = textColor, style = textStyle)
    },
    heightToFirstLine: Dp = 20.dp,
    horizontalSpacing: Dp = 16.dp,
    horizontalSpacingButtonSide: Dp = 8.dp,
    separateButtonExtraY: Dp = 2.dp,
    snackbarVerticalPadding: Dp = 8.dp,
    textEndExtraSpacing: Dp = 8.dp,
    longButtonVerticalOffset: Dp = 12.dp,
    snackbarMinHeightOneLine: Dp = 32.dp,
    snackbarMinHeightTwoLines: Dp = 48.dp,
): Unit =
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        contentColor = textColor,
        elevation = elevation,
    ) {
        // High content alpha keeps the text and action at full opacity inside the Surface. Several
        // parameters are renamed here; for example, heightToFirstLine becomes
        // firstLineBaselineHeightTopMargin.
        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.high,
            content = {
                SnackbarViewLayout(
                    action = action,
                    smallButtonHeight = snackbarMinHeightOneLine,
                    height = snackbarMinHeightTwoLines,
                    actionOnNewLine = actionOnNewLine,
                    space = horizontalSpacing,
                    spaceButtonSide = horizontalSpacingButtonSide,
                    extraVerticalSpaceWhenSeparated = separateButtonExtraY,
                    extraSpaceSnackText = textEndExtraSpacing,
                    firstLineBaselineHeightTopMargin = heightToFirstLine,
                    smallButtonVerticalPadding = snackbarVerticalPadding,
                    content = content,
                    longButtonVerticalOffset = longButtonVerticalOffset,
                )
            },
        )
    }


@Composable
public fun SnackbarViewPreview() {
    // Each query parameter falls back to a default when absent. withAction also falls back to true
    // when getParameterBoolean yields null.
    val deeplink: Uri = deeplink(LocalContext.current)
    val modifier = LocalModifier.current
    val message = deeplink.getQueryParameter("textLabel")
        ?: "Lorem ipsum dolor sit amet, consectetur some more text adipiscing elit. Lorem ipsum dolor."
    val action = deeplink.getQueryParameter("action") ?: "Action"
    val withAction = deeplink.getParameterBoolean("withAction") ?: true
    // Remembered so that the queued and shown snackbar survives recomposition.
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { data -> SnackbarView(snackbarData = data) }
            )
        },
        content = {
            it.calculateTopPadding()
            val scope = rememberCoroutineScope()
            Column(verticalArrangement = Arrangement.Center) {
                // A null label removes the action button from both the inline snackbar and the
                // hosted one.
                val snackAction = if (withAction) action else null

                // LocalModifier replaces SnackbarView's default padding modifier.
                SnackbarView(
                    snackbarData = SnackbarView.snackbarData(message, snackAction),
                    modifier = modifier
                        .clickable {
                            // showSnackbar suspends until the snackbar is dismissed or times out,
                            // so it runs in a coroutine. Repeated clicks wait their turn in the
                            // host state.
                            scope.launch {
                                snackbarHostState.showSnackbar(message, snackAction)
                            }
                        }
                )
            }
        }
    )
}

/**
 * Lays the snackbar's text and action out as SnackbarViewContent does, with the sizes in dp.
 */
@Composable
private fun SnackbarViewLayout(
    action: (@Composable () -> Unit)?,
    smallButtonHeight: Dp,
    height: Dp,
    actionOnNewLine: Boolean,
    space: Dp,
    spaceButtonSide: Dp,
    extraVerticalSpaceWhenSeparated: Dp,
    extraSpaceSnackText: Dp,
    firstLineBaselineHeightTopMargin: Dp,
    smallButtonVerticalPadding: Dp,
    content: (@Composable () -> Unit)?,
    longButtonVerticalOffset: Dp,
) {
    // Dp.value strips the units to plain floats. The call returns a composable lambda that is
    // invoked at once, so it draws within this composition.
    SnackbarViewContent(
        action, smallButtonHeight.value, height.value, actionOnNewLine, space.value, spaceButtonSide.value,
        extraVerticalSpaceWhenSeparated.value, extraSpaceSnackText.value, firstLineBaselineHeightTopMargin.value,
        smallButtonVerticalPadding.value, content ?: {}, longButtonVerticalOffset.value
    ).invoke()
}
