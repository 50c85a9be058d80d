/*
 * Renders a snackbar body in one of three layouts, all under the body2 text style. With no action,
 * the padded content goes to a text-only measure policy given both minimum heights. With an action
 * and actionOnNewLine set, a column stacks the content above the action. Otherwise a custom Layout
 * holds the content and action side by side, tagged with layoutId strings that are also passed to
 * the action measure policy.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp

/**
 * Holds layout settings as raw Float values, each turned into dp where it is used, so 16f becomes
 * 16.dp; invoking an instance emits the composable.
 */
internal class SnackbarViewContent(
    private val action: @Composable (() -> Unit)?,
    private val snackbarMinHeightOneLine: Float,
    private val snackbarMinHeightTwoLines: Float,
    private val actionOnNewLine: Boolean,
    private val horizontalSpacing: Float,
    private val horizontalSpacingButtonSide: Float,
    private val separateButtonExtraY: Float,
    private val textEndExtraSpacing: Float,
    private val heightToFirstLine: Float,
    private val snackbarVerticalPadding: Float,
    private val content: @Composable () -> Unit,
    private val longButtonVerticalOffset: Float,
) {
    @Composable
    operator fun invoke() {
        ProvideTextStyle(value = MaterialTheme.typography.body2) {
            // A null action selects the text-only layout, and actionOnNewLine is then ignored.
            if (action == null) {
                Layout(
                    content = {
                        Box(
                            modifier = Modifier.padding(horizontal = horizontalSpacing.dp, vertical = snackbarVerticalPadding.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            content()
                        }
                    },
                    modifier = Modifier,
                    measurePolicy = remember(snackbarMinHeightOneLine, snackbarMinHeightTwoLines) {
                        // Kept by remember and rebuilt only when either minimum height changes, so
                        // recompositions with the same values reuse one policy.
                        SnackbarTextMeasurePolicy(snackbarMinHeightOneLine.dp, snackbarMinHeightTwoLines.dp)
                    },
                )
            } else {
                if (actionOnNewLine) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = horizontalSpacing.dp,
                                end = horizontalSpacingButtonSide.dp,
                                bottom = separateButtonExtraY.dp,
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // paddingFromBaseline sets the space from the top edge to the first text
                        // baseline and from the last baseline to the bottom edge. The end padding
                        // adds to the column's own end padding: with horizontalSpacingButtonSide
                        // at 8, the text stops 16dp from the right edge while the action stops at
                        // 8dp.
                        Box(
                            modifier = Modifier
                                .paddingFromBaseline(top = heightToFirstLine.dp, bottom = longButtonVerticalOffset.dp)
                                .padding(end = horizontalSpacingButtonSide.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            content()
                        }
                        // Aligned to End within the column, so the action sits below the text at
                        // the trailing edge.
                        Box(
                            modifier = Modifier.align(Alignment.End),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            action()
                        }
                    }
                } else {
                    // Horizontal padding wraps both children here, while vertical padding applies
                    // only to the text box.
                    Layout(
                        content = {
                            Box(
                                modifier = Modifier.layoutId("text").padding(vertical = snackbarVerticalPadding.dp),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                content()
                            }
                            Box(
                                modifier = Modifier.layoutId("action"),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                action()
                            }
                        },
                        modifier = Modifier.padding(horizontal = horizontalSpacing.dp),
                        measurePolicy = remember(
                            textEndExtraSpacing,
                            snackbarMinHeightOneLine,
                            heightToFirstLine,
                            snackbarMinHeightTwoLines,
                        ) {
                            // The tag strings given here match the layoutId values on the two
                            // boxes above. The remember keys cover every non-constant value passed
                            // in, so the policy is rebuilt whenever any of them changes.
                            SnackbarActionMeasurePolicy(
                                textEndExtraSpacing = textEndExtraSpacing.dp,
                                snackbarMinHeightOneLine = snackbarMinHeightOneLine.dp,
                                heightToFirstLine = heightToFirstLine.dp,
                                snackbarMinHeightTwoLines = snackbarMinHeightTwoLines.dp,
                                actionTag = "action",
                                textTag = "text",
                            )
                        },
                    )
                }
            }
        }
    }
}
