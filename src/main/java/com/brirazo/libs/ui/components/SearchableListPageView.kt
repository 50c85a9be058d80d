/*
 * Renders a searchable, sectioned list with an optional side letter index and a letter bubble
 * overlay. Models from items appear first under the title header. They are followed by itemsList,
 * sorted by primaryText and grouped by its first character. Typing in the search field replaces
 * the grouped view with a flat list of matches from both sources. The index records the Y of each
 * letter as it is laid out, maps a tap or drag to the nearest letter and scrolls the LazyColumn to
 * that group's header row. Two effects watch the first visible row and the jump target to keep
 * currentSelectedChar in step, and a third clears the flag that shows the bubble.
 */
package com.brirazo.libs.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brirazo.libs.models.Corner
import com.brirazo.libs.models.toShape
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * onItemClick receives the tapped model together with whether it was drawn as selected.
 */
@Composable
fun SearchableListPageView(
    textState: MutableState<TextFieldValue>,
    showSearch: Boolean? = false,
    title: String? = null,
    items: List<ListModel>? = null,
    itemsList: List<ListModel>,
    button: ButtonView.ButtonModel? = null,
    showAlphaIndex: Boolean? = false,
    fullWidth: Boolean? = false,
    onItemClick: (ListModel, Boolean) -> Unit
) {
    // Holds the search matches; it is rebuilt only in the search field's onValueChange, so it
    // stays empty until the user types.
    val filteredList = remember { mutableStateListOf<ListModel>() }
    // Sorted once, on first composition, with String's natural order, which is case-sensitive;
    // later changes to itemsList do not reach the grouped view or the index scrolling.
    val sortedHeaderList = remember {
        mutableStateOf(itemsList.sortedBy { it.primaryText })
    }
    val isSearching = textState.value.text.isNotEmpty()
    // groupBy keeps first-seen order, so groups come out in sorted order. Keys are case-sensitive,
    // so "apple" and "Apple" fall in different groups, and a null or empty primaryText gives a
    // null key.
    val groupedHeaderList = sortedHeaderList.value.groupBy { it.primaryText?.firstOrNull() }

    // '#' stands for the title group and is offered only when that group exists, so position 0 of
    // the index then maps to the top of the list.
    val alphabeticalIndex = remember {
        val letters = ('A'..'Z').toList()
        if (title != null && !items.isNullOrEmpty()) listOf('#') + letters else letters
    }
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val selectedItems = remember { mutableStateListOf<ListModel>() }
    // Maps each position in alphabeticalIndex to that letter's Y offset within the index column,
    // filled as the letters are laid out.
    val characterPosition = remember {
        mutableStateMapOf<Int, Float>()
    }
    // Target row of the last index jump; the second effect below reads it to update the
    // highlighted letter.
    val positionYOfList = remember {
        mutableIntStateOf(0)
    }
    // True while the user taps or drags the index; it drives the bubble overlay.
    val isUserScolling = remember {
        mutableStateOf(false)
    }

    val currentSelectedChar = remember {
        mutableStateOf('#')
    }

    // listofHeaders mirrors the grouped LazyColumn row by row: each group name followed by its
    // models' primaryText. newList holds only the group names in order, with letter names
    // uppercased. Both lists are recreated on every composition but filled only inside the
    // remember block below. The effects and gesture handlers start once and keep the instances
    // that existed when they started.
    val listofHeaders = mutableListOf<String>()
    val newList = mutableListOf<String>()

    Column {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .weight(0.85f),
        ) {
            // End padding drops to zero when the index column sits beside the list.
            Column(
                modifier = Modifier
                    .weight(0.9f)
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = if (showAlphaIndex == false) 16.dp else 0.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top)
            ) {
                if (showSearch == true) {
                    // Each keystroke replaces filteredList with every model whose primaryText
                    // contains the text, ignoring case; with a title, items are searched ahead of
                    // itemsList. Example: typing "an" matches "Banana" but never a model with a
                    // null primaryText.
                    TextFieldView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(
                                width = 1.dp,
                                color = BPColours.outline_medium.compose(),
                                shape = Corner.all(12).toShape()
                            )
                            .background(BPColours.container_none.compose()),
                        value = textState.value,
                        onValueChange = { value ->
                            textState.value = value
                            filteredList.clear()
                            val searchable = if (title != null) items.orEmpty() + itemsList else itemsList
                            filteredList.addAll(
                                searchable.filter {
                                    it.primaryText?.contains(value.text, ignoreCase = true) == true
                                }
                            )
                        },
                        hintText = "Search"
                    )
                    // Add space
                    Spacer(modifier = Modifier.size(32.dp))
                }

                // Searching with no matches shows the empty message and resets the highlighted
                // letter to '#'.
                if (isSearching && filteredList.isEmpty()) {
                    TextView(
                        modifier = Modifier.fillMaxSize(),
                        text = "No result found",
                        textStyle = TextStyles.body_text,
                        textColor = BPColours.content_primary.compose(),
                        textAlign = TextAlign.Center
                    )
                    currentSelectedChar.value = '#'
                } else {
                    // Keyed on nothing, so the groups and the two side lists are built once and
                    // reused across recompositions. Example: title "Recent" with one item, plus
                    // "Apple", "Avocado" and "Banana", gives the groups Recent, A and B, and
                    // newList ["Recent", "A", "B"].
                    val groupedList = remember {
                        buildList {
                            if (title != null && !items.isNullOrEmpty()) {
                                add(GroupItem(title, items))
                                listofHeaders.add(title)
                                newList.add(title)
                                items.forEach { listModel ->
                                    listModel.primaryText?.let {
                                        listofHeaders.add(it)
                                    }
                                }
                            }

                            groupedHeaderList.forEach { (char, headerModels) ->
                                add(GroupItem(char.toString(), headerModels))
                                listofHeaders.add(char.toString())
                                newList.add(char.toString().uppercase())
                                headerModels.forEach { model ->
                                    model.primaryText?.let {
                                        listofHeaders.add(it)
                                    }
                                }
                            }
                        }
                    }

                    LazyColumn(
                        modifier = Modifier
                            .background(
                                BPColours.container_none.compose()
                            )
                            .weight(1f),
                        state = listState,
                        // Vertical space for each item
                        verticalArrangement = Arrangement.spacedBy(
                            space = 8.dp,
                            alignment = Alignment.Top
                        )
                    ) {
                        // Search results are shown flat, without header rows.
                        if (isSearching) {
                            items(filteredList) { model ->
                                ListItem(
                                    listModel = model,
                                    showSelected = selectedItems.contains(model),
                                    onItemClick = onItemClick
                                )
                            }
                        } else {
                            // Each group emits one header row followed by one row per model, the
                            // layout that listofHeaders and the index arithmetic follow.
                            groupedList.forEach { group ->
                                item {
                                    HeaderText(description = group.groupName)
                                }
                                items(group.models) { model ->
                                    ListItem(
                                        listModel = model,
                                        showSelected = selectedItems.contains(model),
                                        onItemClick = onItemClick
                                    )
                                }
                            }
                        }
                    }
                }
            }

            if (showAlphaIndex == true) {
                // Picks the index entry closest to the touched position and scrolls the list to its group.
                fun updateSelectedIndexIfNeeded(positionY: Float) {
                    // Finds the recorded letter nearest to the pointer Y; the result is null only
                    // before any letter has been laid out.
                    val closest = characterPosition
                        .mapValues { abs(it.value - positionY) }
                        .minByOrNull { it.value }
                    if (closest != null) {
                        val index = closest.key
                        val selectedIndex = mutableIntStateOf(-1)
                        if (selectedIndex.intValue != index) {
                            selectedIndex.intValue = index
                            var scrollIndex = 0
                            // '#' leaves scrollIndex at 0, the title header at the top.
                            if (alphabeticalIndex[selectedIndex.intValue] != '#') {
                                // Gets the position of the first sorted model whose text starts
                                // with the letter, compared in uppercase. A result of -1 means no
                                // model starts with it, and the touch is ignored.
                                scrollIndex = sortedHeaderList.value.indexOfFirst {
                                    it.primaryText?.firstOrNull()?.toString()?.uppercase() ==
                                        alphabeticalIndex[selectedIndex.intValue].toString()
                                }
                                if (scrollIndex == -1) {
                                    return
                                }
                                // Adds the rows before this group: its position in newList counts
                                // the header rows, plus the title group's items when present.
                                // Example: a title with 2 items, then Apple, Avocado and Banana.
                                // For 'B', indexOfFirst gives 2 and newList.indexOf gives 2;
                                // adding the 2 items gives row 6, the B header. The rows run:
                                // title 0, items 1-2, A 3, Apple 4, Avocado 5, B 6.
                                scrollIndex = if (title != null && !items.isNullOrEmpty()) {
                                    items.size + scrollIndex +
                                        newList.indexOf(alphabeticalIndex[selectedIndex.intValue].toString())
                                } else {
                                    scrollIndex + newList.indexOf(alphabeticalIndex[selectedIndex.intValue].toString())
                                }
                            }
                            // Publishing the row also lets the second effect refresh the
                            // highlighted letter.
                            positionYOfList.intValue = scrollIndex
                            if (positionYOfList.intValue >= 0) {
                                // scrollToItem suspends, so it runs in the composition's coroutine
                                // scope.
                                coroutineScope.launch {
                                    listState.scrollToItem(positionYOfList.intValue)
                                }
                            }
                        }
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(0.1f)
                        .background(
                            BPColours.container_none.compose()
                        )
                        .pointerInput(Unit) {
                            // With key Unit these detectors start once and keep the handler from
                            // the first composition; a tap sets the scrolling flag before jumping.
                            detectTapGestures(
                                onTap = { tapOffset ->
                                    isUserScolling.value = true
                                    updateSelectedIndexIfNeeded(tapOffset.y)
                                }
                            )
                        }
                        .pointerInput(Unit) {
                            // Uses the pointer's current Y on every drag event, so sliding along
                            // the index steps through the letters.
                            this.detectDragGestures(
                                onDrag = { change, _ ->
                                    isUserScolling.value = true
                                    updateSelectedIndexIfNeeded(change.position.y)
                                }
                            )
                        },
                    verticalArrangement = Arrangement.spacedBy(
                        space = 0.dp,
                        alignment = Alignment.CenterVertically
                    )
                ) {
                    alphabeticalIndex.forEachIndexed { index, c ->
                        Box(
                            modifier = Modifier
                                .onGloballyPositioned {
                                    // Keeps only the first position reported for each letter, so
                                    // later layout passes do not move the hit targets.
                                    if (characterPosition[index] == null) {
                                        characterPosition[index] =
                                            it.positionInParent().y
                                    }
                                }
                                .fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            // The current letter is drawn reversed on a small filled circle.
                            if (c == currentSelectedChar.value) {
                                Surface(
                                    modifier = Modifier
                                        .size(16.dp),
                                    shape = Corner.all(-1).toShape(),
                                    color = BPColours.container_max.compose()
                                ) {
                                    TextView(
                                        text = c.toString(),
                                        textAlign = TextAlign.Center,
                                        textStyle = TextStyles.caption_text,
                                        textColor = BPColours.content_reversed.compose()
                                    )
                                }
                            } else {
                                TextView(
                                    text = c.toString(),
                                    textAlign = TextAlign.Center,
                                    textStyle = TextStyles.caption_text,
                                    textColor = BPColours.content_primary.compose()
                                )
                            }
                        }

                    }
                }
            }

        }
    }

    // Indices 0..items.size are the title header and its items; they exist only with a title.
    fun isTitleRow(index: Int) = title != null && !items.isNullOrEmpty() && index <= items.size

    LaunchedEffect(key1 = listState) {
        // Starts once per list state and follows scrolling; when headers exist, the first visible
        // row decides the letter.
        snapshotFlow {
            listState.firstVisibleItemIndex
        }.collect { index ->
            if (listofHeaders.isNotEmpty()) {
                // The title header and its items map to '#'.
                currentSelectedChar.value = if (isTitleRow(index)) {
                    '#'
                } else {
                    // Otherwise it takes the first character of that row's header or model text,
                    // uppercased; row 4 holding "Apple" gives 'A'. An index past the end of
                    // listofHeaders keeps the current letter.
                    listofHeaders.getOrNull(index)?.firstOrNull()?.uppercaseChar()
                        ?: currentSelectedChar.value
                }
            }
        }
    }

    // Keyed on the remembered state holder, which stays the same object, so it starts once and
    // follows each index jump. A row with no entry leaves the letter unchanged.
    LaunchedEffect(key1 = positionYOfList) {
        snapshotFlow {
            positionYOfList.intValue
        }.collect { index ->
            listofHeaders.getOrNull(index)?.firstOrNull()?.let {
                currentSelectedChar.value =
                    if (isTitleRow(index)) '#' else it.uppercaseChar()
            }
        }
    }

    // Restarts whenever the selected letter or the flag changes. Clearing the flag then hides the
    // bubble, also when the letter tapped was already selected.
    LaunchedEffect(key1 = currentSelectedChar.value, key2 = isUserScolling.value) {
        if (isUserScolling.value) {
            // Launched in the composition scope rather than this effect's own, so the reset is not
            // cancelled when the key change it causes restarts this effect.
            coroutineScope.launch {
                isUserScolling.value = false
            }
        }
    }

    // Drawn after the main column, from the highlighted letter and the scrolling flag.
    AlphabeticalIndexCircle(
        char = currentSelectedChar.value,
        shouldShow = isUserScolling.value
    )
}

@Composable
fun AlphabeticalIndexCircle(
    char: Char?,
    shouldShow: Boolean,
) {
    // Draws nothing unless shouldShow is true and a char is given.
    if (shouldShow && char != null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            // Only letters get the 100 dp bubble, so '#' leaves just the transparent full-size
            // box.
            if (char.isLetter()) {
                Box(
                    modifier = Modifier
                        .size(100.dp)
                        .background(
                            color = BPColours.state_high40.compose(),
                            shape = Corner.all(-1).toShape()
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    TextView(
                        text = char.toString(),
                        textStyle = TextStyles.heading1,
                        textColor = BPColours.content_reversed.compose()
                    )
                }
            }
        }
    }

}

@Composable
internal fun HeaderText(modifier: Modifier = Modifier, description: String?) {
    // Full-width heading for a group name, taken from the title or from a group's first character.
    TextView(
        text = description, modifier = modifier.fillMaxWidth(),
        textColor = BPColours.content_primary.compose(),
        textStyle = TextStyles.heading3
    )
}

/**
 * The click reports the original listModel, not the copy passed to ListView, together with the
 * selection flag it was composed with.
 */
@Composable
internal fun ListItem(
    listModel: ListModel,
    showSelected: Boolean,
    onItemClick: (ListModel, Boolean) -> Unit
) {
    listModel.endElementModel?.firstOrNull()
    // The copy swaps in a modifier whose clickable area includes the padding that follows it.
    ListView(
        model = listModel.copy(
            modifier = Modifier
                .clickable {
                    onItemClick(listModel, showSelected)
                }
                .padding(
                    top = 8.dp,
                    end = 8.dp,
                    bottom = 16.dp
                ),
        )
    )
}
