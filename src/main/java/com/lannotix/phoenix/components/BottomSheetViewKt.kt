/*
 * Shows a Material 3 modal bottom sheet with an optional close icon, a title of up to two lines
 * and a content column, configured either from a BottomSheetView.Model or from separate
 * parameters. The model overload unpacks its fields into the parameter overload, which wraps
 * ModalBottomSheet around a column whose height is capped by a fraction of the screen height. Both
 * ways of closing log a "close" click event through AnalyticsHandler before calling
 * onDismissRequest: the sheet's own dismiss request and a tap on the icon. In both overloads, the
 * default sheet state refuses PartiallyExpanded when there is neither an icon nor a drag handle. A
 * preview opens four variants from buttons.
 */
@file:JvmName("BottomSheetViewKt")

package com.lannotix.phoenix.components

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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.AnalyticsContext
import com.lannotix.phoenix.AnalyticsHandler
import com.lannotix.phoenix.Event
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.trackViewEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Model entry point; its default sheet state delegates the veto to isStateAllowed, so a model
 * without icon and drag handle can only be Expanded or Hidden.
 */
@Composable
fun BottomSheetView(
    model: BottomSheetView.Model,
    sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false,
        confirmValueChange = { isStateAllowed(model, it) }
    )
) {
    // The content color is always derived from the model's container color, not read from the
    // model. The maxWidth and actions arguments are not passed, so their defaults apply, 0.95 for
    // maxWidth.
    BottomSheetView(
        modifier = model.modifier,
        shape = model.shape,
        containerColor = model.containerColor,
        contentColor = contentColorFor(backgroundColor = model.containerColor),
        tonalElevation = model.tonalElevation,
        scrimColor = model.scrimColor,
        title = model.title,
        icon = model.icon,
        dragHandle = model.dragHandle,
        windowInsets = model.windowInsets,
        sheetState = sheetState,
        onDismissRequest = model.onDismissRequest,
        content = model.content
    )
}

// Without an icon or drag handle the sheet may only settle fully expanded or hidden.
private fun isStateAllowed(model: BottomSheetView.Model, newState: SheetValue): Boolean {
    // Example: with icon null, dragHandle null and target PartiallyExpanded, every term is false,
    // so the state change is rejected. With a drag handle present, any target is accepted.
    return model.icon != null || model.dragHandle != null ||
        newState == SheetValue.Expanded || newState == SheetValue.Hidden
}

/**
 * Test tags, set on the sheet, the title text and the clickable icon, that UI tests use to find
 * these nodes.
 */
private const val TAG = "bottom_sheet"
private const val HEADER_TAG = "bottom_sheet_title"
private const val CLOSE_TAG = "bottom_sheet_icon"

/**
 * When both icon and dragHandle are null, the default sheetState vetoes every target except
 * Expanded and Hidden, so the sheet cannot be moved to PartiallyExpanded through its state. Passing
 * content replaces the default list, so actions is then ignored.
 */
@Composable
@JvmName("BottomSheetView")
fun BottomSheetView(
    modifier: Modifier = Modifier,
    shape: Shape = DesignTokens.sys.shape.corner.large.toShape()
        .copy(bottomStart = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)),
    containerColor: Color = DesignTokens.comp.bottom_sheet.container.colour.color(),
    contentColor: Color = contentColorFor(backgroundColor = containerColor),
    tonalElevation: Dp = BottomSheetDefaults.Elevation,
    scrimColor: Color = DesignTokens.sys.colour.overlay.color(),
    title: String? = null,
    icon: IconView.Model? = null,
    maxWidth: Float = 0.95f,
    dragHandle: @Composable (() -> Unit)? = { BottomSheetDefaults.DragHandle() },
    windowInsets: WindowInsets? = null,
    actions: List<ListView.Model> = listOf(
        ListView.Model.Default("", null).copy(containerColor = Color.Transparent)
    ),
    content: @Composable (ColumnScope.() -> Unit)? = {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            actions.forEach { ListView(it) }
        }
    },
    sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false,
        confirmValueChange = { newState ->
            icon != null || dragHandle != null || newState == SheetValue.Expanded ||
                newState == SheetValue.Hidden
        }
    ),
    onDismissRequest: () -> Unit
) {
    // Despite the parameter name, this scales the screen height: an 800dp tall screen with the
    // default 0.95 gives a 760dp cap for the content column.
    val sheetMaxHeight = Dp(LocalConfiguration.current.screenHeightDp * maxWidth)
    // Scope tied to this composition, used only by the icon's click handler to launch
    // onDismissRequest. It is cancelled when the sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The analytics context may be null. The same value feeds view tracking on the sheet and the
    // event logged by both close paths.
    val context = LocalAnalyticsContext.current
    // ModalBottomSheet calls onDismissRequest when the sheet is dismissed by the scrim, back or a
    // drag to hidden. Each such request is logged before the caller's callback runs. Null
    // windowInsets falls back to BottomSheetDefaults.windowInsets.
    ModalBottomSheet(
        onDismissRequest = { logCloseAndDismiss(context, onDismissRequest) },
        modifier = modifier.testTag(TAG).trackViewEvent(context, BottomSheetView.name, "BottomSheet"),
        sheetState = sheetState,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
        contentWindowInsets = { windowInsets ?: BottomSheetDefaults.windowInsets }
    ) {
        // The content column is at least 35 * 6 = 210dp tall and at most sheetMaxHeight, so short
        // content still gives a sheet of fixed minimum size.
        Column(
            modifier = Modifier.heightIn(min = (35 * 6).dp, max = (sheetMaxHeight)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Start and end padding are always 16dp. Top padding is added only when there is no
            // drag handle, and bottom padding only when a title is shown. For example, an icon
            // with no title and no handle gets 16dp top and 0dp bottom.
            Row(
                modifier = Modifier.padding(
                    16.dp, if (dragHandle == null) 16.dp else 0.dp,
                    16.dp, if (title == null) 0.dp else 16.dp
                ),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The click handler and tag are appended to the caller's own icon modifier, so its
                // existing modifiers are kept. The 8dp spacer appears only when an icon exists.
                icon?.let {
                    IconView(
                        it.copy(
                            modifier = it.modifier.clickable {
                                closeAndDismiss(context, coroutineScope, onDismissRequest)
                            }.testTag(CLOSE_TAG)
                        )
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // Long titles are cut to two lines with an ellipsis, so the header height stays
                // bounded.
                title?.let {
                    Text(
                        text = it,
                        modifier = Modifier.testTag(HEADER_TAG),
                        color = DesignTokens.comp.bottom_sheet.text.colour.color(),
                        style = textStyle(DesignTokens.comp.bottom_sheet.text.type),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            // Content runs in this column's scope below the header. Null content leaves only the
            // header row. The default content scrolls the actions inside the height cap.
            content?.invoke(this)
        }
        // Placed after the capped column, this spacer reserves the navigation bar height at the
        // bottom of the sheet.
        Spacer(modifier = Modifier.navigationBarsPadding())
    }

}

/**
 * Each flag is set by one button and cleared by its sheet's onDismissRequest, so at most one sheet
 * per flag is composed at a time.
 */
@Composable
@Preview
fun BottomSheetViewPreview() {
    // Query parameters of the preview deeplink override the row text, the avatar URL and the
    // title. Each falls back to a literal when absent.
    val deeplink = com.lannotix.phoenix.preview.deeplink(LocalContext.current)
    var openWithTitle by remember { mutableStateOf(false) }
    var openWithTitleAndClose by remember { mutableStateOf(false) }
    var openWithHandle by remember { mutableStateOf(false) }
    var openWithHandleAndCustomContent by remember { mutableStateOf(false) }
    val description = deeplink.getQueryParameter("primaryText") ?: "primaryText"
    val avatar = AvatarView.Model(
        url = deeplink.getQueryParameter("url")
            ?: "https://cdn.example/images/misc/app/product-tiles/ourfood_flat-v201002.png"
    )
    val base = ListView.Model.Default("", description)
    // Thirty-one identical rows make the list taller than the height cap, so the default content
    // has to scroll.
    val actions = buildList {
        repeat (31) {
            add(base.copy(containerColor = Color.Transparent, startElementModel = avatar, startElement = { AvatarView(avatar) }))
        }
    }
    val title = deeplink.getQueryParameter("title") ?:
        "Section title goes here Section title goes here Section title goes here Section title goes here"
    if (openWithTitle) {
        BottomSheetView(
            title = title, actions = actions,
            onDismissRequest = { openWithTitle = false }
        )
    }
    // The icon is non-null here, so the default sheet state accepts every target even without a
    // drag handle, and the icon gives a visible way to close the sheet.
    if (openWithTitleAndClose) {
        BottomSheetView(
            title = title,
            icon = IconView.Model(icon = DesignTokens.icon.outlined.navigation["close"]),
            dragHandle = null,
            actions = actions,
            onDismissRequest = { openWithTitleAndClose = false }
        )
    }
    // Default drag handle and no title, so the header row gets 0dp top and 0dp bottom padding.
    if (openWithHandle) {
        BottomSheetView(
            actions = actions,
            onDismissRequest = { openWithHandle = false }
        )
    }
    // With no drag handle and no icon, the default sheetState accepts only Expanded and Hidden, so
    // this sheet stays fully expanded until dismissed.
    if (openWithHandleAndCustomContent) {
        BottomSheetView(
            dragHandle = null,
            actions = actions,
            onDismissRequest = { openWithHandleAndCustomContent = false }
        )
    }
    // Centered launcher buttons, one per flag above.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ButtonView(
            ButtonView.ButtonModel(
                text = "With Title and Handle",
                onClick = { openWithTitle = true }
            )
        )
        ButtonView(
            ButtonView.ButtonModel(
                text = "With Title and Close Icon",
                onClick = { openWithTitleAndClose = true }
            )
        )
        ButtonView(
            ButtonView.ButtonModel(
                text = "With Handle",
                onClick = { openWithHandle = true }
            )
        )
        ButtonView(
            ButtonView.ButtonModel(
                text = "Without Handle, Title and Icon",
                onClick = { openWithHandleAndCustomContent = true }
            )
        )
    }
}

/**
 * Logs synchronously, then calls the callback on the same call stack. The sheet's own dismiss path
 * uses this function.
 */
fun logCloseAndDismiss(context: AnalyticsContext?, onDismissRequest: () -> Unit) {
    AnalyticsHandler.logEvent(
        analyticsContext = context,
        event = Event(
            viewName = BottomSheetView.name,
            label = "close",
            action = Event.Action.click
        )
    )
    onDismissRequest()
}

/**
 * The icon path logs the same event as logCloseAndDismiss but needs a CoroutineScope to run the
 * callback.
 */
private fun closeAndDismiss(
    context: AnalyticsContext?,
    coroutineScope: CoroutineScope,
    onDismissRequest: () -> Unit
) {
    AnalyticsHandler.logEvent(
        analyticsContext = context,
        event = Event(
            viewName = BottomSheetView.name,
            label = "close",
            action = Event.Action.click
        )
    )
    // The callback runs in a launched coroutine after the click handler returns, not inside it,
    // and only while the scope is still active.
    coroutineScope.launch { onDismissRequest() }
}
