/*
 * Shows a Material 3 modal bottom sheet, capped at 95% of the screen height, with an optional
 * header row (a leading icon and a one-line heading) above caller-supplied content. The content
 * lambda receives both the item-click callback and the dismiss callback, so taps inside it reach
 * onListClicked. By default the content renders the list either as a searchable list page or as a
 * plain scrolling column, depending on searchable.
 */
package com.brirazo.libs.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose

import kotlinx.coroutines.launch

/**
 * Default values may use earlier parameters, so the default content reads searchable and list. The
 * default state is built from skipPartiallyExpanded, so that flag has no effect when a caller
 * passes its own state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetView(
    modifier: Modifier = Modifier,
    shape: Shape = BottomSheetDefaults.ExpandedShape,
    containerColor: Color = BPColours.container_none.compose(),
    contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = BottomSheetDefaults.Elevation,
    scrimColor: Color = BottomSheetDefaults.ScrimColor,
    heading: String? = null,
    iconRes: Int? = null,
    dragHandle: @Composable (() -> Unit)? = { BottomSheetDefaults.DragHandle() },
    windowInsets: WindowInsets = BottomSheetDefaults.windowInsets,
    list: List<ListModel> = listOf(ListModel(containerColor = Color.Transparent)),
    searchable: Boolean = true,
    content: @Composable ColumnScope.(
        onClicked: (String) -> Unit, onDismissRequest: () -> Unit
    ) -> Unit = { onClicked, _ ->
        if (searchable) {
            // The search text is remembered inside the default content, so it survives
            // recomposition but starts empty each time the sheet enters composition. Only the item
            // ID from onClick is passed on; the second argument is dropped.
            SearchableListPageView(
                searchText = remember { mutableStateOf(TextFieldValue("")) },
                searchable = true,
                items = list,
                autoFocus = false,
                showDivider = false,
                onClick = { itemID, _ ->
                    onClicked(itemID)
                },
            )
        } else {
            // Without search, every item is composed at once inside one scrolling column, and each
            // ListModel is drawn by ListView.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                list.forEach { list ->
                    ListView(list = list)
                }
            }
        }
    },
    skipPartiallyExpanded: Boolean = false,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded),
    onDismissRequest: () -> Unit,
    onListClicked: (String) -> Unit,
) {
    // For example, an 800dp-tall screen gives a maximum of 760dp. Together with the 210dp minimum
    // below, this bounds the sheet's height.
    val maxHeight = LocalConfiguration.current.screenHeightDp.dp * 0.95f
    // This scope is tied to this composable, so coroutines launched from the icon's click handler
    // are cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        modifier = modifier.heightIn(min = 210.dp, max = maxHeight),
        onDismissRequest = onDismissRequest,
        sheetState = state,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
        contentWindowInsets = { windowInsets },
    ) {
        // The resulting modifier is not applied to anything.
        Modifier.verticalScroll(rememberScrollState())
        // Top padding is added only when there is no drag handle, because the handle already sits
        // above this row. Bottom padding is added only under a heading. With a drag handle and no
        // heading, the row adds no vertical space at all.
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                top = if (dragHandle == null) 16.dp else 0.dp,
                end = 16.dp,
                bottom = if (heading == null) 0.dp else 16.dp,
            ), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
        ) {
            // Optional leading icon; tapping it dismisses the sheet
            iconRes?.let { resId ->
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(onClick = {
                            scope.launch {
                                // The sheet state is not changed here, so whether and how the
                                // sheet closes depends on what the caller does in
                                // onDismissRequest.
                                onDismissRequest()
                            }
                        }),
                    painter = painterResource(id = resId),
                    contentDescription = "Image",
                    contentScale = ContentScale.Inside,
                )
                // The spacer is placed only alongside the icon, so a heading without an icon
                // starts at the row's 16dp start padding.
                Spacer(modifier = Modifier.width(8.dp))
            }
            heading?.let {
                // The heading is limited to one line and ends with an ellipsis when it is longer
                // than the row's width.
                Text(
                    text = heading,
                    style = TextStyles.heading3,
                    color = BPColours.content_primary.compose(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        // The content's onClicked is onListClicked, and it gets the same dismiss callback as the
        // sheet.
        content(onListClicked, onDismissRequest)
        // The spacer's height equals the navigation bar inset, which keeps the last content above
        // the system navigation bar.
        Spacer(modifier = Modifier.navigationBarsPadding())
    }
}
