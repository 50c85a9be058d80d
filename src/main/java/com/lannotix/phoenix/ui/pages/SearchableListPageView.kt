/*
 * Renders a searchable, grouped list page with Jetpack Compose. Items are sorted by primary text
 * and grouped under first-character headers, with an optional category group placed first, and
 * shown in a LazyColumn. Typing in the search field calls filterItems, which rebuilds the shared
 * filtered group list; while search text is present, the LazyColumn shows that list in place of
 * the full groups. The optional side index turns a touch's y position into a letter, works out
 * that letter's flat row index and scrolls there. Scroll changes flow back through snapshotFlow to
 * set the highlighted letter and the bubble. Clicks update a remembered selection list, which is
 * reported through onItemClick and onSelectionChange.
 */
package com.lannotix.phoenix.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.ListView
import com.lannotix.phoenix.ui.widgets.ContentStateView
import app.phoenix.trace.ComposeHelpers
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.ColorHelpers
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.CheckboxView
import com.lannotix.phoenix.ui.components.StickyBottomBarView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape
import kotlinx.coroutines.launch
import spacings.PaddingHelpers
import styles.StyleHelpers
import unnamed.SpacingHelpers
import kotlin.math.abs

/**
 * Holds only the Model type. The Model overload of SearchableListPageView unpacks it into the
 * parameterised composable.
 */
class SearchableListPageView {
    /**
     * Maps onto the composable's parameters, with some renamed: matcher becomes onSearch, and
     * categoryTitleFont is turned into a TextStyle. isSearchFieldEnable defaults to true here but
     * to false on the composable. searchTextState is created once per Model instance, so the
     * search text lives as long as whoever holds the Model. The theme-based font and colour
     * defaults are read from ThemeRegistry.instance when the Model is constructed.
     */
    data class Model(
        val isSearchFieldEnable: Boolean = true,
        val categoryTitle: String? = null,
        val categoryList: List<ListView.Model>? = null,
        val itemsList: List<ListView.Model>,
        val stickyButtonModel: ButtonView.Model? = null,
        val showAlphabeticalIndex: Boolean = false,
        val isMultipleSelect: Boolean = false,
        val withStickyHeader: Boolean = true,
        val isScrollToSelectedItemEnable: Boolean = true,
        val matcher: ((String, ListView.Model) -> Boolean)? = null,
        val contentState: ContentStateView.Model? = null,
        val searchTextState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue()),
        val categoryTitleFont: Font = ThemeRegistry.instance.sys.typescale.heading_3,
        val categoryTitleColor: Color = ComposeHelpers.getContentPrimaryColor(ThemeRegistry.instance),
        val onItemClick: ((itemModel: ListView.Model, selected: Boolean) -> Unit)? = null
    )
}

/**
 * Several Boolean flags are nullable and are tested with == true or == false, so null behaves like
 * the default false. searchTextState is remembered by default; pass one in to read or set the text
 * from outside. onSelectionChange exists only on this overload.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("SearchableListPageView")
fun SearchableListPageView(
    searchFieldEnable: Boolean? = false,
    categoryTitle: String? = null,
    categoryList: List<ListView.Model>? = null,
    itemsList: List<ListView.Model>,
    stickyButtonModel: ButtonView.Model? = null,
    showAlphabeticalIndex: Boolean? = false,
    multipleSelect: Boolean? = false,
    withStickyHeader: Boolean = true,
    scrollToSelectedItemEnable: Boolean = true,
    onSearch: ((String, ListView.Model) -> Boolean)? = null,
    contentState: ContentStateView.Model? = null,
    searchTextState: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue()) },
    headerTextStyle: TextStyle = StyleHelpers.headerTextStyle(ThemeRegistry),
    headerColor: Color = ColorHelpers.defaultTextColor(ThemeRegistry),
    onItemClick: ((ListView.Model, Boolean) -> Unit)? = null,
    onSelectionChange: ((List<ListView.Model>) -> Unit)? = null,
) {
    // Filled only by filterItems from the search field's onValueChange and never from itemsList
    // directly. When a search matches nothing, filterItems leaves it empty, and the full groups
    // are shown again.
    val filtered = remember { mutableStateListOf<GroupItem>() }
    // Remembered without a key, so it is sorted once from the first itemsList. compareBy on
    // nullable strings puts null texts first, and the order is case-sensitive, so "Zambia" sorts
    // before "the Gambia".
    val sortedItems = remember {
        mutableStateOf(itemsList.sortedWith(compareBy { it.primaryText }))
    }
    // Read during composition, so every text change recomposes the page and re-picks between
    // filtered and full groups.
    val hasSearchText = searchTextState.value.text.isNotEmpty()

    // groupBy keeps the sorted order, and its keys are raw first characters. For example,
    // "Albania", "Brazil", "the X" gives keys 'A', 'B', 't'. A null or empty text gives a null
    // key, which later becomes the header "null" through toString.
    val alphabetic = sortedItems.value.groupBy { it.primaryText?.firstOrNull() }

    // Letters of the alphabetical index; '#' stands for the category section
    val index = remember {
        // Remembered once, so '#' is present only if a category existed on the first composition.
        // Positions in this list are the keys used in mapOffset.
        val alphabetList = ('A'..'Z').toList()
        if (categoryTitle != null && !categoryList.isNullOrEmpty()) {
            listOf('#') + alphabetList
        } else {
            alphabetList
        }
    }

    // Shared by the LazyColumn, the index jump, the initial scroll to the selected item, and the
    // first-visible-row collector.
    val scrollState = rememberLazyListState()
    // Needed because scrolls are started from gesture callbacks and effects, which are outside
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // Maps a position in index to the vertical centre of that letter's box within the index
    // column. It is filled as the boxes are laid out.
    val mapOffset = remember {
        mutableStateMapOf<Int, Float>()
    }

    // Flat LazyColumn row last jumped to from the index. A change here drives the highlight effect
    // further down.
    val selectedItemIndex = remember { mutableIntStateOf(0) }
    var isBubbleVisible by remember { mutableStateOf(false) }
    // The letter drawn highlighted in the index and in the bubble. It starts at '#', and null
    // means no letter is highlighted.
    val currentCharacter = remember { mutableStateOf<Char?>('#') }

    // Rebuilt on every composition while groups are built. It mirrors the full list row by row,
    // each header followed by its item texts, and is used to turn a row index into a letter. Items
    // with a null text add nothing here.
    val allItems = ArrayList<String>()
    // Headers in display order: the category title first, then each letter group's key in upper
    // case. A header's position equals the number of header rows before that group.
    val individualHeaderList = ArrayList<String>()
    // union returns a set with the category entries first, so a model equal to one already present
    // appears only once.
    val completeItemList = (categoryList ?: emptyList()).union(itemsList)

    // Remembered models currently checked. In single-select mode it never holds more than one.
    val selectedItems = remember { mutableStateListOf<ListView.Model>() }

    Box {

        Column {

            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(0.85f)
            ) {

                // Scrolls the list to the group of the index letter nearest to the touch position
                fun updateSelectedIndexIfNeeded(rawOffset: Float) {
                    // Distance from the touch y to each recorded letter centre. Both values come
                    // from the same index column, so they share one coordinate space.
                    val distances = mapOffset.mapValues { (_, value) ->
                        abs(value - rawOffset)
                    }
                    // Returns without scrolling when no letter box has been laid out yet.
                    val nearestEntry = distances.minByOrNull { it.value } ?: return
                    val nearestIndex = nearestEntry.key

                    val previousIndex = mutableIntStateOf(-1)
                    if (previousIndex.intValue == nearestIndex) return
                    previousIndex.intValue = nearestIndex

                    // Letter whose centre is nearest the touch.
                    val char = index[previousIndex.intValue]

                    // For '#' the target stays row 0, where the category header sits.
                    var newIndex = 0
                    if (char != '#') {
                        // Position in sortedItems of the first item whose upper-cased first
                        // character matches the letter. It is -1 when no item starts with that
                        // letter, and the early return then leaves the scroll unchanged.
                        newIndex = sortedItems.value.indexOfFirst { item ->
                            item.primaryText?.firstOrNull()?.toString()?.uppercase() ==
                                index[previousIndex.intValue].toString()
                        }
                        if (newIndex == -1) return

                        // Converts the sortedItems position to a LazyColumn row by adding the
                        // header rows before and including this group, plus the category item
                        // rows. Example: a 3-item category and 5 'A' items, jumping to 'B' at
                        // sorted position 5. indexOf("B") is 2, so the row is 2 + 3 + 5 = 10. That
                        // is header B after title(0), category(1–3), A header(4) and A items(5–9).
                        newIndex = if (categoryTitle != null && !categoryList.isNullOrEmpty()) {
                            individualHeaderList.indexOf(index[previousIndex.intValue].toString()) +
                                (categoryList.size + newIndex)
                        } else {
                            // Without a category the header position alone is added. With 5 'A'
                            // items, 'B' gives 1 + 5 = 6, the B header after rows 0–5.
                            newIndex + individualHeaderList.indexOf(index[previousIndex.intValue].toString())
                        }
                    }

                    // Writing this also feeds the highlight collector, so the index bubble follows
                    // the jump.
                    selectedItemIndex.intValue = newIndex
                    if (selectedItemIndex.intValue >= 0) {
                        // scrollToItem jumps without animation, which keeps the list in step with
                        // a fast drag across the index.
                        coroutineScope.launch {
                            scrollState.scrollToItem(selectedItemIndex.intValue)
                        }
                    }
                }

                // End padding is dropped when the index is shown, so the list runs up to the index
                // column.
                Column(
                    modifier = Modifier
                        .weight(0.9f)
                        .padding(
                            top = SpacingHelpers.pagePadding(ThemeRegistry).dp,
                            start = SpacingHelpers.pagePadding(ThemeRegistry).dp,
                            end = if (showAlphabeticalIndex == false) {
                                SpacingHelpers.pagePadding(ThemeRegistry).dp
                            } else {
                                0.dp
                            }
                        ),
                    verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top)
                ) {

                    // Compared with true because the flag is nullable.
                    if (searchFieldEnable == true) {
                        // onValueChange stores the new value first and then filters the unsorted
                        // itemsList; filterItems does its own sorting. Text set on searchTextState
                        // from outside does not trigger filtering.
                        TextFieldView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(
                                    1.dp,
                                    ThemeRegistry.sys.colour.outline_medium.color(),
                                    ThemeRegistry.sys.shape.corner.medium.toShape()
                                )
                                .background(ThemeRegistry.sys.colour.container_none.color())
                                .testTag("search_field"),
                            value = searchTextState.value,
                            onValueChange = {
                                searchTextState.value = it
                                filterItems(it.text, itemsList, filtered, categoryTitle, categoryList, onSearch)
                            },
                            placeholder = { TextView(text = "Search") }
                        )
                        Spacer(modifier = Modifier.height(ThemeRegistry.ref.space.spacing60.px.dp))
                    }

                    // A non-null contentState replaces the whole list, such as a "no result"
                    // state, and resets the highlight to the category marker.
                    if (contentState != null) {
                        Spacer(modifier = Modifier.height(ThemeRegistry.ref.space.spacing40.px.dp))
                        ContentStateView(
                            imageModel = contentState.image,
                            lottieModel = contentState.lottie,
                            primaryText = contentState.primaryText,
                            secondaryText = contentState.secondaryText,
                            buttonText = contentState.buttonText,
                            onButtonClick = contentState.onClick
                        )
                        currentCharacter.value = '#'
                    } else {

                        // Rebuilt on each composition from alphabetic. allItems and
                        // individualHeaderList are filled in the same pass, so all three share one
                        // row order.
                        val groups = ArrayList<GroupItem>()

                        // The category group is added only when it has both a title and items,
                        // which is the same test that puts '#' in index.
                        if (!categoryList.isNullOrEmpty() && categoryTitle != null) {
                            groups.add(GroupItem(categoryTitle, categoryList))
                            allItems.add(categoryTitle)
                            individualHeaderList.add(categoryTitle)
                            categoryList.forEach { item ->
                                item.primaryText?.let { allItems.add(it) }
                            }
                        }

                        // Header text keeps the raw key, while individualHeaderList stores it in
                        // upper case to match the index letters.
                        alphabetic.forEach { (key, value) ->
                            groups.add(GroupItem(key.toString(), value))
                            allItems.add(key.toString())
                            individualHeaderList.add(key.toString().uppercase())
                            value.forEach { item ->
                                item.primaryText?.let { allItems.add(it) }
                            }
                        }

                        // Weight 1f lets the list take the column height left under the search
                        // field.
                        LazyColumn(
                            modifier = Modifier
                                .background(ThemeRegistry.sys.colour.container_none.color())
                                .weight(1f),
                            state = scrollState,
                            verticalArrangement = Arrangement.spacedBy(
                                StyleHelpers.itemSpacing(ThemeRegistry).dp,
                                Alignment.Top
                            )
                        ) {

                            // Filtered groups are used only while both conditions hold. Clearing
                            // the text returns to the full groups even though filtered keeps its
                            // last result. The highlight becomes '#' if the first filtered group
                            // is the category, otherwise the first character of its header.
                            val visibleGroups = if (filtered.isNotEmpty() && hasSearchText) {
                                currentCharacter.value = if (filtered.firstOrNull()?.header == categoryTitle) {
                                    '#'
                                } else {
                                    filtered.firstOrNull()?.header?.firstOrNull()
                                }
                                filtered
                            } else {
                                groups
                            }

                            // Header rows are emitted unless categoryTitle is null or empty and
                            // itemsList is empty as well.
                            visibleGroups.forEachIndexed { _, group ->
                                if (!categoryTitle.isNullOrEmpty() || itemsList.isNotEmpty()) {
                                    // stickyHeader keeps the group header pinned while its items
                                    // scroll; item makes it scroll away like a normal row.
                                    if (withStickyHeader) {
                                        stickyHeader {
                                            HeaderText(
                                                text = group.header.orEmpty(),
                                                style = headerTextStyle,
                                                color = headerColor
                                            )
                                        }
                                    } else {
                                        item {
                                            HeaderText(
                                                text = group.header.orEmpty(),
                                                style = headerTextStyle,
                                                color = headerColor
                                            )
                                        }
                                    }
                                }

                                // Each row starts its checked state from the model's isSelected.
                                // After that, clicks own the state.
                                items(group.items) { listModel ->
                                    val checkedState = remember { mutableStateOf(listModel.isSelected.value) }
                                    // In single-select mode, once anything is selected, every row
                                    // not in selectedItems is unchecked on recomposition, so only
                                    // the last clicked row stays checked. Membership uses the
                                    // models' equals.
                                    if (multipleSelect != true && selectedItems.isNotEmpty() && listModel !in selectedItems) {
                                        checkedState.value = false
                                    }
                                    // Clearing first in single-select mode means the list holds
                                    // just the clicked model, or nothing if it was unchecked. Both
                                    // callbacks run after the list is updated, and
                                    // onSelectionChange receives a copy.
                                    ListItem(listModel, checkedState) { clickedModel, isChecked ->
                                        checkedState.value = isChecked
                                        if (multipleSelect != true) {
                                            selectedItems.clear()
                                        }
                                        if (isChecked) {
                                            selectedItems.add(clickedModel)
                                        } else {
                                            selectedItems.remove(clickedModel)
                                        }
                                        onItemClick?.invoke(clickedModel, isChecked)
                                        onSelectionChange?.invoke(selectedItems.toList())
                                    }
                                }
                            }
                        }
                    }
                }

                // Keyed on Unit, so this runs once after the first composition and not when
                // selection changes later.
                if (scrollToSelectedItemEnable) {
                    LaunchedEffect(Unit) {
                        // First preselected model, checked in category-then-items order, or -1 if
                        // none.
                        val selectedIndex = completeItemList.indexOfFirst { it.isSelected.value }

                        // scroll to one row above the selected item
                        val indexToScroll = allItems.indexOfFirst { text ->
                            completeItemList.elementAtOrNull(selectedIndex)?.primaryText?.let {
                                // Matches case-insensitively against allItems, whose positions
                                // include header rows, so the result is close to the LazyColumn
                                // row. With none selected, elementAtOrNull(-1) is null, nothing
                                // matches, and the result is -1 - 1 = -2.
                                text.equals(it, ignoreCase = true)
                            } ?: false
                        } - 1

                        // Skips the scroll both when nothing is selected and when the match is row
                        // 0, whose row above would be -1.
                        if (indexToScroll >= 0) {
                            coroutineScope.launch {
                                scrollState.scrollToItem(indexToScroll)
                            }
                        }
                    }
                }

                // Occupies 0.1 of the row's width. Taps and drags are handled by separate
                // pointerInput blocks, and both show the bubble and jump.
                if (showAlphabeticalIndex == true) {
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(0.1f)
                            .background(ThemeRegistry.sys.colour.container_none.color())
                            .pointerInput(Unit) {
                                // onPress fires at touch-down, so a tap jumps before release.
                                detectTapGestures(
                                    onPress = { offset ->
                                        isBubbleVisible = true
                                        updateSelectedIndexIfNeeded(offset.y)
                                    }
                                )
                            }
                            .pointerInput(Unit) {
                                // onDragStart jumps at the start position, and every move
                                // afterwards re-runs the nearest-letter lookup with the new y.
                                detectVerticalDragGestures(
                                    onDragStart = { offset ->
                                        isBubbleVisible = true
                                        updateSelectedIndexIfNeeded(offset.y)
                                    },
                                    onVerticalDrag = { change, _ ->
                                        updateSelectedIndexIfNeeded(change.position.y)
                                    }
                                )
                            },
                        verticalArrangement = Arrangement.spacedBy(
                            0.dp,
                            Alignment.CenterVertically
                        )
                    ) {

                        // The loop index i is the same position used to read index inside the jump
                        // function, which ties each recorded centre to its letter.
                        index.forEachIndexed { i, letter ->
                            Box(
                                modifier = Modifier
                                    .onGloballyPositioned {
                                        // boundsInParent measures in the index column's
                                        // coordinates, the same space the pointer offsets use.
                                        mapOffset[i] = it.boundsInParent().center.y
                                    }
                                    .fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                // The highlighted letter is drawn reversed inside a 16dp filled
                                // circle; all others are plain text.
                                if (currentCharacter.value != letter) {
                                    TextView(
                                        text = letter.toString(),
                                        style = StyleHelpers.indexTextStyle(ThemeRegistry),
                                        color = ColorHelpers.defaultTextColor(ThemeRegistry),
                                        textAlign = TextAlign.Center
                                    )
                                } else {
                                    Surface(
                                        modifier = Modifier
                                            .size(16.dp),
                                        shape = ThemeRegistry.sys.shape.corner.full.toShape(),
                                        color = ThemeRegistry.sys.colour.container_max.color()
                                    ) {
                                        TextView(
                                            text = letter.toString(),
                                            style = StyleHelpers.indexTextStyle(ThemeRegistry),
                                            color = ThemeRegistry.sys.colour.content_reversed.color(),
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Takes 0.15 of the outer column's height, next to the list row's 0.85. copy replaces
            // the button's modifier with page-level padding.
            if (stickyButtonModel != null) {
                StickyBottomBarView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.15f),
                    primaryButton = stickyButtonModel.copy(
                        modifier = Modifier.padding(
                            top = PaddingHelpers.buttonTopPadding(ThemeRegistry).dp,
                            start = SpacingHelpers.pagePadding(ThemeRegistry).dp,
                            end = SpacingHelpers.pagePadding(ThemeRegistry).dp,
                            bottom = StyleHelpers.buttonBottomPadding(ThemeRegistry).dp
                        )
                    )
                )
            }
        }

        // Rows 0..categoryList.size are the category header and its items; they exist only with a title.
        fun isCategoryRow(index: Int) =
            categoryTitle != null && !categoryList.isNullOrEmpty() && index <= categoryList.size

        // Keyed on scrollState, so it runs for the composable's lifetime and reads the allItems
        // list captured when it started. Example: with a 3-item category, row 4 is past the
        // category rows and allItems[4] is "A", so 'A' is highlighted. A row beyond allItems gives
        // null.
        LaunchedEffect(scrollState) {
            snapshotFlow { scrollState.firstVisibleItemIndex }.collect { firstVisibleIndex ->
                currentCharacter.value = if (isCategoryRow(firstVisibleIndex)) {
                    '#'
                } else {
                    allItems.getOrNull(firstVisibleIndex)?.firstOrNull()?.uppercaseChar()
                }
            }
        }

        // After a jump from the index, the highlight follows the row jumped to: '#' for the
        // category rows, otherwise the row's first character in upper case.
        LaunchedEffect(selectedItemIndex) {
            // snapshotFlow emits only on a changed value, so jumping to the same row twice updates
            // nothing. Rows outside allItems are ignored.
            snapshotFlow { selectedItemIndex.intValue }.collect { itemIndex ->
                allItems.getOrNull(itemIndex)?.firstOrNull()?.let {
                    currentCharacter.value =
                        if (isCategoryRow(itemIndex)) '#' else it.uppercaseChar()
                }
            }
        }

        // Restarts on every change of the highlighted letter or of the bubble's visibility and
        // hides the bubble at that point.
        LaunchedEffect(currentCharacter.value, isBubbleVisible) {
            // Any change of letter or bubble flag while the bubble is shown sets it back to
            // hidden.
            if (isBubbleVisible) {
                coroutineScope.launch {
                    isBubbleVisible = false
                }
            }
        }

        // Drawn last inside the Box, so it overlays the list and index.
        AlphabeticalIndexCircle(currentCharacter.value, isBubbleVisible)
    }
}

/**
 * Shows a centred 100dp circle with the character only when show is true and the character is a
 * letter. For '#' or null nothing visible is drawn.
 */
@Composable
fun AlphabeticalIndexCircle(character: Char?, show: Boolean) {
    if (show && character != null) {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            if (character.isLetter()) {
                Box(
                    modifier = Modifier
                        .size(100.dp)
                        .background(
                            color = ThemeRegistry.sys.colour.state_high40.color(),
                            shape = ThemeRegistry.sys.shape.corner.full.toShape()
                        ),
                    contentAlignment = Alignment.Center
                ) {

                    TextView(
                        text = character.toString(),
                        color = ThemeRegistry.sys.colour.content_reversed.color(),
                        style = textStyle(ThemeRegistry.sys.typescale.heading_1),
                    )
                }
            }
        }
    }
}

/**
 * Full-width text row for group headers. Its default style and colour match the page's own
 * defaults.
 */
@Composable
@JvmName("HeaderText")
internal fun HeaderText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = StyleHelpers.headerTextStyle(ThemeRegistry),
    color: Color = ColorHelpers.defaultTextColor(ThemeRegistry),
) {
    TextView(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = color,
        style = style
    )
}

/**
 * Renders one row through ListView and reports clicks as (model, new checked value). When the
 * model's first end element is a CheckboxView.Model, it is replaced by a checkbox bound to state.
 */
@Composable
internal fun ListItem(
    model: ListView.Model,
    state: MutableState<Boolean>,
    onItemClick: (ListView.Model, Boolean) -> Unit,
) {

    // Only the first end element is checked; any other type leaves the row without a checkbox.
    val hasCheckbox = model.endElementModel?.firstOrNull() is CheckboxView.Model

    // For a model whose isSelected is true, the row click reports the current state unchanged;
    // otherwise it reports the toggled value. For example, an unselected model with state false
    // reports true.
    val onClick: () -> Unit = {
        onItemClick(model, if (model.isSelected.value) state.value else !state.value)
    }

    ListView(
        model.copy(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(
                    top = StyleHelpers.itemSpacing(ThemeRegistry).dp,
                    bottom = SpacingHelpers.pagePadding(ThemeRegistry).dp,
                    end = StyleHelpers.itemSpacing(ThemeRegistry).dp
                )
                .testTag("list_view"),
            // apply modifier to primary text model
            primaryTextModel = model.primaryTextModel.copy(
                modifier = model.primaryTextModel.modifier.then(
                    Modifier.testTag("list_item")
                )
            ),
            endElement = {
                if (hasCheckbox) {
                    // The checkbox reports its own new value directly instead of going through the
                    // row's onClick rule.
                    CheckboxView(
                        CheckboxView.Model(
                            modifier = Modifier,
                            checked = state.value,
                            onCheckedChange = { isChecked ->
                                onItemClick(model, isChecked)
                            }
                        )
                    )
                }
            }
        )
    )
}


/**
 * Model overload: onSelectionChange keeps its default.
 */
@Composable
fun SearchableListPageView(model: SearchableListPageView.Model) {

    // Forwards every Model field to the parameterised overload, renaming matcher to onSearch and
    // converting categoryTitleFont with textStyle.
    SearchableListPageView(
        itemsList = model.itemsList,
        searchFieldEnable = model.isSearchFieldEnable,
        categoryTitle = model.categoryTitle,
        categoryList = model.categoryList,
        stickyButtonModel = model.stickyButtonModel,
        showAlphabeticalIndex = model.showAlphabeticalIndex,
        multipleSelect = model.isMultipleSelect,
        withStickyHeader = model.withStickyHeader,
        scrollToSelectedItemEnable = model.isScrollToSelectedItemEnable,
        onSearch = model.matcher,
        contentState = model.contentState,
        searchTextState = model.searchTextState,
        headerTextStyle = textStyle(model.categoryTitleFont),
        headerColor = model.categoryTitleColor,
        onItemClick = model.onItemClick
    )
}

/**
 * Builds country data and reads flags from deeplink query parameters. Each flag defaults to true,
 * and the title to "Popular Countries/Region", when the parameter is absent.
 */
@Composable
fun SearchableListPageViewPreview() {
    val previewDeeplink = deeplink(LocalContext.current)

    val searchText = remember { mutableStateOf(TextFieldValue("")) }

    val context = LocalContext.current

    var selectedItems: List<String> = emptyList()
    // Plain lists rebuilt on every recomposition. The page itself remembers its sorted items from
    // the first call only.
    var countryList = mutableListOf<ListView.Model>()
    var categoryList = mutableListOf<ListView.Model>()

    // The code defaults to empty for plain country rows; only category entries carry one.
    data class Country(
        val code: String = "",
        val name: String
    )

    // list of countries
    val list = listOf(
        Country(name = "Afghanistan"),
        Country(name = "Albania"),
        Country(name = "Algeria"),
        Country(name = "Andorra"),
        Country(name = "Angola"),
        Country(name = "Antigua and Barbuda"),
        Country(name = "Argentina"),
        Country(name = "Armenia"),
        Country(name = "Australia"),
        Country(name = "Austria"),
        Country(name = "Azerbaijan"),
        Country(name = "The Bahamas"),
        Country(name = "Bahrain"),
        Country(name = "Bangladesh"),
        Country(name = "Barbados"),
        Country(name = "Belarus"),
        Country(name = "Belgium"),
        Country(name = "Belize"),
        Country(name = "Benin"),
        Country(name = "Bhutan"),
        Country(name = "Bolivia"),
        Country(name = "Bosnia and Herzegovina"),
        Country(name = "Botswana"),
        Country(name = "Brazil"),
        Country(name = "Brunei"),
        Country(name = "Bulgaria"),
        Country(name = "Burkina Faso"),
        Country(name = "Burundi"),
        Country(name = "Cabo Verde"),
        Country(name = "Cambodia"),
        Country(name = "Cameroon"),
        Country(name = "Canada"),
        Country(name = "Central AfrCan RepublC"),
        Country(name = "Chad"),
        Country(name = "Chile"),
        Country(name = "China"),
        Country(name = "Colombia"),
        Country(name = "Comoros"),
        Country(name = "Congo, DemCratC RepublC of the"),
        Country(name = "Congo, RepublC of the"),
        Country(name = "Costa RCa"),
        Country(name = "Côte d’Ivoire"),
        Country(name = "Croatia"),
        Country(name = "Cuba"),
        Country(name = "Cyprus"),
        Country(name = "CzCh RepublC"),
        Country(name = "Denmark"),
        Country(name = "Djibouti"),
        Country(name = "DominCa"),
        Country(name = "DominCan RepublC"),
        Country(name = "East Timor (Timor-Leste)"),
        Country(name = "Cuador"),
        Country(name = "Egypt"),
        Country(name = "El Salvador"),
        Country(name = "Equatorial Guinea"),
        Country(name = "Eritrea"),
        Country(name = "Estonia"),
        Country(name = "Eswatini"),
        Country(name = "Ethiopia"),
        Country(name = "Fiji"),
        Country(name = "Finland"),
        Country(name = "FraCe"),
        Country(name = "Gabon"),
        Country(name = "The Gambia"),
        Country(name = "Georgia"),
        Country(name = "Germany"),
        Country(name = "Ghana"),
        Country(name = "GreCe"),
        Country(name = "Grenada"),
        Country(name = "Guatemala"),
        Country(name = "Guinea"),
        Country(name = "Guinea-Bissau"),
        Country(name = "Guyana"),
        Country(name = "Haiti"),
        Country(name = "Honduras"),
        Country(name = "Hungary"),
        Country(name = "Celand"),
        Country(name = "India"),
        Country(name = "Indonesia"),
        Country(name = "Iran"),
        Country(name = "Iraq"),
        Country(name = "Ireland"),
        Country(name = "Israel"),
        Country(name = "Italy"),
        Country(name = "JamaCa"),
        Country(name = "Japan"),
        Country(name = "Jordan"),
        Country(name = "Kazakhstan"),
        Country(name = "Kenya"),
        Country(name = "Kiribati"),
        Country(name = "Korea, North"),
        Country(name = "Korea, South"),
        Country(name = "Kosovo"),
        Country(name = "Kuwait"),
        Country(name = "Kyrgyzstan"),
        Country(name = "Laos"),
        Country(name = "Latvia"),
        Country(name = "Lebanon"),
        Country(name = "Lesotho"),
        Country(name = "Liberia"),
        Country(name = "Libya"),
        Country(name = "LiChtenstein"),
        Country(name = "Lithuania"),
        Country(name = "Luxembourg"),
        Country(name = "MadagaCar"),
        Country(name = "Malawi"),
        Country(name = "Malaysia"),
        Country(name = "Maldives"),
        Country(name = "Mali"),
        Country(name = "Malta"),
        Country(name = "Marshall Islands"),
        Country(name = "Mauritania"),
        Country(name = "Mauritius"),
        Country(name = "MexCo"),
        Country(name = "MCronesia, Federated States of"),
        Country(name = "Moldova"),
        Country(name = "MonCo"),
        Country(name = "Mongolia"),
        Country(name = "Montenegro"),
        Country(name = "MorCco"),
        Country(name = "Mozambique"),
        Country(name = "Myanmar (Burma)"),
        Country(name = "Namibia"),
        Country(name = "Nauru"),
        Country(name = "Nepal"),
        Country(name = "Netherlands"),
        Country(name = "New Zealand"),
        Country(name = "NCaragua"),
        Country(name = "Niger"),
        Country(name = "Nigeria"),
        Country(name = "North MCedonia"),
        Country(name = "Norway"),
        Country(name = "Oman"),
        Country(name = "Pakistan"),
        Country(name = "Palau"),
        Country(name = "Panama"),
        Country(name = "Papua New Guinea"),
        Country(name = "Paraguay"),
        Country(name = "Peru"),
        Country(name = "Philippines"),
        Country(name = "Poland"),
        Country(name = "Portugal"),
        Country(name = "Qatar"),
        Country(name = "Romania"),
        Country(name = "Russia"),
        Country(name = "Rwanda"),
        Country(name = "Saint Kitts and Nevis"),
        Country(name = "Saint LCia"),
        Country(name = "Saint ViCent and the Grenadines"),
        Country(name = "Samoa"),
        Country(name = "San Marino"),
        Country(name = "Sao Tome and PriCipe"),
        Country(name = "Saudi Arabia"),
        Country(name = "Senegal"),
        Country(name = "Serbia"),
        Country(name = "SeChelles"),
        Country(name = "Sierra Leone"),
        Country(name = "Singapore"),
        Country(name = "Slovakia"),
        Country(name = "Slovenia"),
        Country(name = "Solomon Islands"),
        Country(name = "Somalia"),
        Country(name = "South AfrCa"),
        Country(name = "Spain"),
        Country(name = "Sri Lanka"),
        Country(name = "Sudan"),
        Country(name = "Sudan, South"),
        Country(name = "Suriname"),
        Country(name = "Sweden"),
        Country(name = "Switzerland"),
        Country(name = "Syria"),
        Country(name = "Taiwan"),
        Country(name = "Tajikistan"),
        Country(name = "Tanzania"),
        Country(name = "Thailand"),
        Country(name = "Togo"),
        Country(name = "Tonga"),
        Country(name = "Trinidad and Tobago"),
        Country(name = "Tunisia"),
        Country(name = "Turkey"),
        Country(name = "Turkmenistan"),
        Country(name = "Tuvalu"),
        Country(name = "Uganda"),
        Country(name = "Ukraine"),
        Country(name = "United Arab Emirates"),
        Country(name = "United Kingdom"),
        Country(name = "United States"),
        Country(name = "Uruguay"),
        Country(name = "Uzbekistan"),
        Country(name = "Vanuatu"),
        Country(name = "Vatican City"),
        Country(name = "Venezuela"),
        Country(name = "Vietnam"),
        Country(name = "Yemen"),
        Country(name = "Zambia"),
        Country(name = "Zimbabwe")
    )

    // Each row model is built from the country's code and name, and the Country is attached as the
    // model's payload.
    list.forEach {
        countryList.add(
            ListView.Model.Default(it.code, it.name).copy(
                model = it
            )
        )
    }

    val listString = listOf(
        Country("60", "Malaysia"),
        Country("62", "Indonesia"),
        Country("86", "China"),
        Country("1", "United States of America"),
        Country("81", "Japan"),
        Country("82", "South Korea"),
        Country("44", "United Kingdom")
    )

    // The primary text combines name and code; Country("60", "Malaysia") becomes "Malaysia(+60)".
    // The checkbox end element makes ListItem draw its own bound checkbox in place of this one.
    listString.forEach {
        categoryList.add(
            ListView.Model.Default(it.code, "${it.name}(+${it.code})").copy(
                model = it,
                endElementModel = listOf(
                    CheckboxView.Model(
                        modifier = Modifier.padding(8.dp),
                        checked = false,
                        onCheckedChange = {

                        }
                    )
                )
            )
        )
    }

    // The page is driven by this state, so the effect below can watch the same text the search
    // field writes.
    val searchTextState = remember { mutableStateOf(TextFieldValue()) }
    var contentState by remember { mutableStateOf<ContentStateView.Model?>(null) }

    // Restarts on each text change. Empty text matches every non-null name, because contains("")
    // is true, so the list is shown. Otherwise a "No result found" state is set when neither list
    // contains the text, ignoring case.
    LaunchedEffect(searchTextState.value.text) {
        contentState = if (
            categoryList.any { it.primaryText?.contains(searchTextState.value.text, true) ?: false } ||
            countryList.any { it.primaryText?.contains(searchTextState.value.text, true) ?: false }
        ) {
            null
        } else {
            ContentStateView.Model(
                primaryText = "No result found",
                secondaryText = "Try searching for a different destination"
            )
        }
    }

    val stickyButtonModel = ButtonView.Model(text = "Save", onClick = {})

    // getParameterBoolean may return null, and the elvis operator turns a missing parameter into
    // true.
    val showAlphabeticalIndex = previewDeeplink.getParameterBoolean("AlphabeticalIndex") ?: true
    val multipleSelect = previewDeeplink.getParameterBoolean("MultipleSelect") ?: true

    // The preview passes onSelectionChange, which the Model overload cannot set.
    SearchableListPageView(
        searchFieldEnable = previewDeeplink.getParameterBoolean("SearchFieldEnable") ?: true,
        categoryList = categoryList,
        itemsList = countryList,
        categoryTitle = previewDeeplink.getQueryParameter("CategoryTitle") ?: "Popular Countries/Region",
        stickyButtonModel = stickyButtonModel,
        showAlphabeticalIndex = showAlphabeticalIndex,
        multipleSelect = multipleSelect,
        contentState = contentState,
        searchTextState = searchTextState,
        onSelectionChange = {
            selectedItems = it.map { item -> item.primaryText ?: "" }
        }
    )
}

/**
 * Rebuilds filteredItems in place; the caller passes its SnapshotStateList, so the page
 * recomposes. Output order is the category group first, if kept, then one group per first
 * character. Example: "an" over "Afghanistan", "Albania" and "Japan", with category
 * "Malaysia(+60)", gives groups 'A' [Afghanistan, Albania] and 'J' [Japan]. The category group is
 * dropped because no entry contains "an".
 */
private fun filterItems(
    searchText: String,
    allItems: List<ListView.Model>,
    filteredItems: MutableList<GroupItem>,
    categoryTitle: String?,
    categoryList: List<ListView.Model>?,
    matcher: ((String, ListView.Model) -> Boolean)? = null
) {

    // Empty search text keeps every item, and the groups then match the page's own grouping.
    var items = allItems

    // search in items
    if (searchText.isNotEmpty()) {
        // A supplied matcher decides alone. Without one, the match is a case-insensitive substring
        // test on primaryText, and null texts never match.
        items = items.filter {
            matcher?.invoke(searchText, it) ?: it.primaryText?.contains(searchText, true) ?: false
        }
    }

    // search in category
    var category: GroupItem? = null
    // Category entries are always tested by substring and never by the matcher. A category with no
    // matches produces no group at all.
    if (searchText.isNotEmpty() && !categoryList.isNullOrEmpty() && categoryTitle != null) {
        category = categoryList.filter {
            it.primaryText?.contains(searchText, true) ?: false
        }.takeIf { it.isNotEmpty() }?.let {
            GroupItem(categoryTitle, it)
        }
    } else if (!categoryList.isNullOrEmpty() && categoryTitle != null) {
        // With empty text the whole category is kept, so the list looks as it does before any
        // search.
        category = GroupItem(categoryTitle, categoryList)
    }

    // group items
    val groupedItems = items.sortedWith(compareBy { it.primaryText }).groupBy { it.primaryText?.firstOrNull() }

    // clear filtered items
    filteredItems.clear()

    // add category
    category?.let { filteredItems.add(it) }

    // add items
    if (groupedItems.isNotEmpty()) {
        // Keys go through toString, so a null key becomes the header "null", as in the page's own
        // grouping.
        groupedItems.forEach { (key, value) ->
            filteredItems.add(GroupItem(key.toString(), value))
        }
    }
}
