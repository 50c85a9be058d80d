@file:JvmName("BottomSheetViewKt")

package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.AnalyticsHandler
import com.lannotix.phoenix.ui.Event
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.LocalAnalyticsContext
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape
import com.lannotix.phoenix.ui.trackViewEvent
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getQueryParameter
import kotlinx.coroutines.launch
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Composable that renders a bottom sheet from a [BottomSheetView.Model].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetView(
    model: BottomSheetView.Model,
    state: SheetState = rememberModalBottomSheetState(
        confirmValueChange = { state ->
            if (model.icon == null && model.dragHandle == null) {
                // With neither an icon nor a drag handle, every sheet state other than Expanded and
                // Hidden is rejected, so the user cannot drag the sheet to partially expanded.
                // This matches the rule used by the full overload.
                state == SheetValue.Expanded || state == SheetValue.Hidden
            } else true
        },
    ),
) = BottomSheetView(
    modifier = model.modifier,
    shape = model.shape,
    containerColor = model.containerColor,
    contentColor = contentColorFor(model.containerColor),
    tonalElevation = model.tonalElevation,
    scrimColor = model.scrimColor,
    title = model.title,
    icon = model.icon,
    dragHandle = model.dragHandle,
    windowInsets = model.windowInsets,
    content = model.content,
    sheetState = state,
    onDismissRequest = model.onDismissRequest,
)

/**
 * Composable for displaying a bottom sheet with optional title, icon,
 * list of actions, and drag handle.
 *
 * @param modifier               The modifier applied to the sheet container.
 * @param shape                  The shape of the sheet's top corners; defaults to large corner radius at top.
 * @param containerColor         Background color of the sheet; defaults to theme bottomSheet container color.
 * @param contentColor           Color for text and icons within; defaults to contentColorFor(containerColor).
 * @param tonalElevation         Elevation applied to the sheet container; defaults to [BottomSheetDefaults.Elevation].
 * @param scrimColor             Scrim color behind the sheet; defaults to theme overlay color.
 * @param title                  Optional title text to display at the top of the sheet.
 * @param icon                   Optional [IconView.Model] to display next to the title (e.g., a close button).
 * @param maxWidth               Fraction of the screen height used as the sheet's maximum height.
 * @param dragHandle             Optional composable to render a drag handle; null shows no handle.
 * @param windowInsets           Content window insets for the sheet; defaults to BottomSheetDefaults.windowInsets for null values.
 * @param actions                List of [ListView.Model] items shown by the default [content].
 * @param content                Optional content shown below the title row.
 * @param sheetState             State that controls sheet expansion/collapse behavior; by default, without icon or handle, only the expanded and hidden values are accepted.
 * @param onDismissRequest       Callback invoked when the sheet is dismissed by the user.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("BottomSheetView")
fun BottomSheetView(
    modifier: Modifier = Modifier,
    shape: Shape = DesignTokens.sys.shape.corner.large.toShape().copy(
        bottomStart = CornerSize(0.dp),
        bottomEnd = CornerSize(0.dp),
    ),
    containerColor: Color = DesignTokens.comp.bottom_sheet.container.colour.color(),
    contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = BottomSheetDefaults.Elevation,
    scrimColor: Color = DesignTokens.sys.colour.overlay.color(),
    title: String? = null,
    icon: IconView.Model? = null,
    maxWidth: Float = 0.95f,
    dragHandle: (@Composable () -> Unit)? = { BottomSheetDefaults.DragHandle() },
    windowInsets: WindowInsets? = null,
    actions: List<ListView.Model> = listOf(
        ListView.Model.Default("", null).copy(containerColor = Color.Transparent),
    ),
    content: (@Composable ColumnScope.() -> Unit)? = {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The default content lists actions in a vertically scrolling column. The default
            // actions hold one blank transparent item.
            actions.forEach { item ->
                ListView(item)
            }
        }
    },
    sheetState: SheetState = rememberModalBottomSheetState(
        confirmValueChange = { state ->
            if (icon == null && dragHandle == null) {
                // With neither an icon nor a drag handle, the sheet vetoes every move except to
                // Expanded or Hidden. Swipes that would half-collapse it are refused.
                // With an icon or a handle present, every state change is accepted.
                state == SheetValue.Expanded || state == SheetValue.Hidden
            } else true
        },
    ),
    onDismissRequest: () -> Unit,
) {
    // The test tag is appended after the caller's modifier, so callers cannot drop it.
    val rememberedModifier: Modifier = modifier
        .testTag("bottom_sheet")

    // Despite its name, maxWidth is a fraction of the screen height. The screen height is treated
    // as pixels and converted to dp. For example, 800 px × 0.95 = 760 px, which is 380 dp at
    // density 2.
    val maxSheetHeight = with(LocalDensity.current) {
        (DesignTokens.screenHeight().toFloat() * maxWidth).toDp()
    }

    val coroutineScope = rememberCoroutineScope()
    val context = LocalAnalyticsContext.current
    ModalBottomSheet(
        onDismissRequest = remember(context, onDismissRequest) {
            {
                AnalyticsHandler.logEvent(
                    analyticsContext = context,
                    event = Event(
                        viewName = BottomSheetView.name,
                        label = "close",
                        action = Event.Action.click,
                    ),
                )
                onDismissRequest()
            }
        },
        modifier = rememberedModifier.trackViewEvent(context, BottomSheetView.name, "BottomSheet"),
        sheetState = sheetState,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
        contentWindowInsets = { windowInsets ?: BottomSheetDefaults.windowInsets },
    ) {
        // The body is at least 210 dp tall, even when empty, and at most maxSheetHeight. Taller
        // content must scroll inside the content lambda.
        Column(
            modifier = Modifier.heightIn(min = 210.dp, max = maxSheetHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Without a drag handle, 16 dp of top padding replaces the handle's space. Bottom
            // padding appears only when a title follows, so an icon-only row adds no gap above the
            // content.
            Row(
                modifier = Modifier.padding(
                    top = if (dragHandle == null) 16.dp else 0.dp,
                    start = 16.dp,
                    end = 16.dp,
                    bottom = if (title == null) 0.dp else 16.dp,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                if (icon != null) {
                    IconView(
                        model = icon.copy(
                            modifier = icon.modifier
                                .clickable(onClick = remember(context, coroutineScope, onDismissRequest) {
                                    {
                                        // Icon taps are logged with the same screen, widget and
                                        // action as other dismissals, so analytics cannot tell
                                        // them apart.
                                        AnalyticsHandler.logEvent(
                                            analyticsContext = context,
                                            event = Event(
                                                viewName = BottomSheetView.name,
                                                label = "close",
                                                action = Event.Action.click,
                                            ),
                                        )
                                        // The icon path calls onDismissRequest directly without
                                        // animating sheetState to hidden. The sheet disappears
                                        // only when the caller removes it from composition. The
                                        // launch is cancelled if that happens before it runs.
                                        coroutineScope.launch {
                                            onDismissRequest()
                                        }
                                    }
                                })
                                .testTag("bottom_sheet_icon")
                        ),
                    )
                    // The gap separates the icon from the title and is added only when an icon is
                    // shown.
                    Spacer(modifier = Modifier.width(8.dp))
                }
                if (title != null) {
                    // Long titles are cut to two lines with an ellipsis.
                    Text(
                        modifier = Modifier.testTag("bottom_sheet_title"),
                        text = title,
                        color = DesignTokens.comp.bottom_sheet.text.colour.color(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = DesignTokens.comp.bottom_sheet.text.type.textStyle(),
                    )
                }
            }
            // The content runs in this Column's scope, below the title row. A null content leaves
            // only the title row inside the minimum height.
            content?.invoke(this)
        }
        // The navigation bar inset is added below the body so the last row does not sit under the
        // system bar.
        Spacer(
            modifier = Modifier.navigationBarsPadding(),
        )
    }
}

/**
 * Preview of several variants of the BottomSheetView composable.
 */
@Preview
@Composable
fun BottomSheetViewPreview() {
    // Query parameters from the deeplink override the preview's title, item text and avatar URL.
    val deeplink = deeplink(LocalContext.current)
    
    var showSheetOne by remember { mutableStateOf(false) }
    var showSheetTwo by remember { mutableStateOf(false) }
    var showSheetThree by remember { mutableStateOf(false) }
    var showSheetFour by remember { mutableStateOf(false) }

    val sectionTitle =
        deeplink.getQueryParameter("title") ?: "Section title goes here Section title goes here Section title goes here Section title goes here"
    val actions = buildList {
        val listItem = ListView.Model.Default(
            "",
            primaryText = deeplink.getQueryParameter("primaryText") ?: "primaryText",
        ).copy(
            containerColor = Color.Transparent,
            startElementModel = AvatarView.Model(
                url = deeplink.getQueryParameter("url") ?: "https://cdn.example/images/tiles/sample.png",
            ),
        )
        // One item plus 30 repeats gives 31 copies of the same model.
        add(listItem)
        repeat(30) {
            add(listItem)
        }
    }
    if (showSheetOne) {
        BottomSheetView(
            title = sectionTitle,
            actions = actions,
            onDismissRequest = {
                showSheetOne = false
            },
        )
    }
    // This variant has an icon but no handle, so every sheet state is still accepted and the icon
    // closes the sheet.
    if (showSheetTwo) {
        BottomSheetView(
            title = sectionTitle,
            icon = IconView.Model(
                icon = DesignTokens.icon.outlined.navigation["close"],
            ),
            dragHandle = null,
            actions = actions,
            onDismissRequest = {
                showSheetTwo = false
            },
        )
    }
    if (showSheetThree) {
        BottomSheetView(
            actions = actions,
            onDismissRequest = {
                showSheetThree = false
            },
        )
    }
    // This variant has no icon and no handle, so the sheet only accepts Expanded and Hidden and
    // cannot be half-collapsed.
    if (showSheetFour) {
        BottomSheetView(
            onDismissRequest = {
                showSheetFour = false
            },
            dragHandle = null,
            actions = actions,
        )
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ButtonView(
            ButtonView.Model(
                text = "With Title and Handle",
                onClick = {
                    showSheetOne = true
                },
            )
        )
        ButtonView(
            ButtonView.Model(
                text = "With Title and Close Icon",
                onClick = {
                    showSheetTwo = true
                },
            )
        )
        ButtonView(
            ButtonView.Model(
                text = "With Handle",
                onClick = {
                    showSheetThree = true
                },
            )
        )
        ButtonView(
            ButtonView.Model(
                text = "Without Handle, Title and Icon",
                onClick = {
                    showSheetFour = true
                },
            )
        )
    }
}
