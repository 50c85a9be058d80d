@file:JvmName("SearchableListPageViewKt")

package com.lannotix.phoenix.pages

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.CheckboxView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.StickyBottomBarView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.widgets.ContentStateView
import dimens.buttonTopSpacing
import kotlin.math.abs
import kotlinx.coroutines.launch
import spacing.buttonBottomSpacing
import spacing.itemSpacing
import typography.indexTextStyle
import unnamed.VerticalSpacer
import unnamed.baseSpacing
import unnamed.defaultTextColor
import unnamed.defaultTextStyle

/**
 * A composable function that displays a searchable list based on the provided data model.
 *
 * @param model The data model containing configuration for the searchable list,
 * including search functionality, alphabetical index, and item click behavior.
 */
@Composable
fun SearchableListPageView(model: SearchableListPageView.Model) {
    // onGroupsChanged is not forwarded.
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
        categoryTitleColor = model.categoryTitleColor,
        style = textStyle(model.categoryTitleFont),
        onItemClick = model.onItemClick,
    )
}

/**
 * A composable function that displays a searchable list with various configurable options.
 * This function manages the search functionality, category grouping, alphabetical index, and item selection.
 *
 * @param searchFieldEnable If true, a search field is shown above the list.
 * @param categoryTitle The title of the category group shown before the alphabetical groups.
 * @param categoryList The items of the category group.
 * @param itemsList The items to be sorted and grouped by their first letter.
 * @param stickyButtonModel The model for a sticky button at the bottom of the view.
 * @param showAlphabeticalIndex If true, an alphabetical index will be shown on the right side.
 * @param multipleSelect If true, allows multiple selections of items.
 * @param withStickyHeader If true, displays a sticky header for each group.
 * @param scrollToSelectedItemEnable If true, scrolls the list to the selected item.
 * @param onSearch A lambda function that receives the search query and determines whether the query matches an item.
 * @param contentState The content state model shown instead of the list when set.
 * @param searchTextState The mutable state for the search text field.
 * @param style The text style of the group headers.
 * @param categoryTitleColor The color of the group headers.
 * @param onItemClick A lambda function invoked when an item in the list is clicked.
 * @param onGroupsChanged A lambda function that receives the selected items when they change.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("SearchableListPageView")
fun SearchableListPageView(
    searchFieldEnable: Boolean? = false,
    categoryTitle: String? = null,
    categoryList: List<ListView.Model>? = null,
    itemsList: List<ListView.Model>,
    stickyButtonModel: ButtonView.ButtonModel? = null,
    showAlphabeticalIndex: Boolean? = false,
    multipleSelect: Boolean? = false,
    withStickyHeader: Boolean = true,
    scrollToSelectedItemEnable: Boolean = true,
    onSearch: ((String, ListView.Model) -> Boolean)? = null,
    contentState: ContentStateView.Model? = null,
    searchTextState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue()),
    style: TextStyle = defaultTextStyle(ThemeRegistry),
    categoryTitleColor: Color = defaultTextColor(ThemeRegistry),
    onItemClick: ((item: ListView.Model, checkboxEnabled: Boolean) -> Unit)? = null,
    onGroupsChanged: ((List<ListView.Model>) -> Unit)? = null,
) {
    val filteredItems = remember { mutableStateListOf<ListView.Model>() }
    // This is sorted only once, on first composition, and a later itemsList is not re-sorted.
    // compareBy puts a null primaryText first and compares case-sensitively, so "Zebra" sorts
    // before "apple".
    val sortedItems = remember { mutableStateOf(itemsList.sortedWith(compareBy { it.primaryText })) }

    // Search mode follows the field text. The filtered list is only rebuilt in onValueChange.
    val isSearching = searchTextState.value.text.isNotEmpty()
    // Grouping keeps the sorted order. A null or empty primaryText falls under a null key, and 'a'
    // and 'A' form separate groups.
    val groupedItems = sortedItems.value.groupBy { it.primaryText?.firstOrNull() }

    // Letters of the index; '#' leads when a category group is shown
    val alphabet = remember {
        // The alphabet is remembered once. '#' is added only when a category title and a non-empty
        // category list are both given, and this shifts every index key in indexPositions by one.
        var letters = ('A'..'Z').toList()
        if (categoryTitle != null) {
            if (!categoryList.isNullOrEmpty()) {
                letters = listOf('#') + letters
            }
        }
        letters
    }

    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val indexPositions = remember { mutableStateMapOf<Int, Float>() }
    val selectedItemIndex = remember { mutableIntStateOf(0) }
    var showLetterCircle by remember { mutableStateOf(false) }
    val currentLetter = remember { mutableStateOf<Char?>('#') }

    // Headers and item texts in list order, and the headers alone
    val listEntries = ArrayList<String>()
    val headers = ArrayList<String>()
    // This is a set union, so duplicates collapse and category items come first. The order of this
    // union is the order used to report selections.
    val allItems = (categoryList ?: emptyList()).union(itemsList)
    val selectedItems = remember { mutableStateListOf<ListView.Model>() }

    Box {
        Column {
            // Weights in a Column split only among weighted children. Without the sticky button,
            // this row takes all the remaining height.
            Row(modifier = Modifier.fillMaxSize().weight(0.85f)) {
                Column(
                    modifier = Modifier
                        .weight(0.9f)
                        .padding(
                            start = baseSpacing(ThemeRegistry).dp,
                            top = baseSpacing(ThemeRegistry).dp,
                            end = if (showAlphabeticalIndex == false) baseSpacing(ThemeRegistry).dp else 0.dp,
                        ),
                    verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top)
                ) {
                    if (searchFieldEnable == true) {
                        // Category items are searched only when a title is also set. onSearch
                        // replaces the default case-insensitive contains test, and items without a
                        // primaryText never match that default test.
                        TextFieldView(
                            value = searchTextState.value,
                            onValueChange = { value ->
                                searchTextState.value = value
                                val query = value.text
                                val candidates =
                                    if (categoryTitle != null && categoryList != null) categoryList + itemsList else itemsList
                                filteredItems.clear()
                                filteredItems.addAll(
                                    candidates.filter { item ->
                                        onSearch?.invoke(query, item)
                                            ?: (item.primaryText?.contains(query, ignoreCase = true) == true)
                                    }
                                )
                            },
                            labelText = "Search",
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(
                                    1.dp,
                                    ThemeRegistry.sys.colour.outline_medium.color(),
                                    ThemeRegistry.sys.shape.corner.medium.toShape()
                                )
                                .background(ThemeRegistry.sys.colour.container_none.color())
                                .testTag("search_field")
                        )
                        VerticalSpacer(ThemeRegistry.ref.space.spacing60.px, Modifier)
                    }

                    if (contentState != null) {
                        Spacer(modifier = Modifier.height(ThemeRegistry.ref.space.spacing40.px.dp))
                        ContentStateView(
                            image = contentState.image,
                            lottie = contentState.lottie,
                            primaryText = contentState.primaryText,
                            secondaryText = contentState.secondaryText,
                            buttonText = contentState.buttonText,
                            verticalArrangement = Arrangement.Top,
                            onButtonClick = contentState.onClick
                        )
                        // While a content state is shown, the index highlights '#'.
                        currentLetter.value = '#'
                    } else {
                        val groups = ArrayList<GroupItem>()
                        // The category group goes first and only exists with a non-empty list and
                        // a title.
                        if (!categoryList.isNullOrEmpty() && categoryTitle != null) {
                            groups.add(GroupItem(categoryTitle, categoryList))
                            listEntries.add(categoryTitle)
                            headers.add(categoryTitle)
                            for (listItem in categoryList) {
                                listItem.primaryText?.let { listEntries.add(it) }
                            }
                        }
                        for ((letter, groupItems) in groupedItems) {
                            groups.add(GroupItem(letter.toString(), groupItems))
                            listEntries.add(letter.toString())
                            headers.add(letter.toString().uppercase())
                            for (listItem in groupItems) {
                                listItem.primaryText?.let { listEntries.add(it) }
                            }
                        }

                        LazyColumn(
                            modifier = Modifier
                                .background(ThemeRegistry.sys.colour.container_none.color())
                                .weight(1f),
                            state = listState,
                            verticalArrangement = Arrangement.spacedBy(itemSpacing(ThemeRegistry).dp, Alignment.Top)
                        ) {
                            // When multiple selection is off, the selection is cleared first, so
                            // at most one item stays selected. onGroupsChanged receives the
                            // selection in allItems order, not in the order the items were
                            // clicked.
                            val handleClick: (ListView.Model, Boolean) -> Unit = { item, checked ->
                                if (multipleSelect != true) {
                                    selectedItems.clear()
                                }
                                if (checked) selectedItems.add(item) else selectedItems.remove(item)
                                onItemClick?.invoke(item, checked)
                                onGroupsChanged?.invoke(allItems.filter { it in selectedItems })
                            }

                            if (isSearching) {
                                // The checked state is seeded from selectedItems once per item; in
                                // single-select mode a row that left the selection is unchecked.
                                items(filteredItems) { listItem ->
                                    val checkedState = remember(listItem) { mutableStateOf(listItem in selectedItems) }
                                    if (multipleSelect != true && listItem !in selectedItems) checkedState.value = false
                                    ListItem(listItem, checkedState, handleClick)
                                }
                            } else {
                                groups.forEach { group ->
                                    if (withStickyHeader) {
                                        // stickyHeader needs the ExperimentalFoundationApi opt-in
                                        // declared on this function.
                                        stickyHeader {
                                            HeaderText(text = group.header, style = style, color = categoryTitleColor)
                                        }
                                    } else {
                                        item {
                                            HeaderText(text = group.header, style = style, color = categoryTitleColor)
                                        }
                                    }
                                    items(group.items) { listItem ->
                                        val checkedState =
                                            remember(listItem) { mutableStateOf(listItem in selectedItems) }
                                        if (multipleSelect != true && listItem !in selectedItems) checkedState.value = false
                                        ListItem(listItem, checkedState, handleClick)
                                    }
                                }
                            }
                        }
                    }
                }

                if (scrollToSelectedItemEnable) {
                    // This effect is keyed on Unit, so it only runs on first composition, after
                    // listEntries has been filled.
                    LaunchedEffect(Unit) {
                        val selectedItem = allItems.firstOrNull { it.isSelected.value }
                        // This takes the first entry equal to the text, so a header with the same
                        // text would match first. For example, with entries B, Bali, Bangkok, K,
                        // Kuala Lumpur, a selected "Kuala Lumpur" gives index 4. An index of -1
                        // leaves the list where it is.
                        val index = listEntries.indexOf(selectedItem?.primaryText)
                        if (index >= 0) {
                            coroutineScope.launch { listState.scrollToItem(index) }
                        }
                    }
                }

                // Maps a touch position on the index to the closest letter and scrolls to its first entry
                fun updateSelectedIndexIfNeeded(y: Float) {
                    // Positions are the top y of each letter box inside the index column. The
                    // touch goes to the letter whose top edge is nearest, and nothing happens
                    // while no letter has been measured yet.
                    val distances = indexPositions.mapValues { abs(it.value - y) }
                    val closest = distances.minByOrNull { it.value }
                    if (closest != null) {
                        val index = closest.key
                        var lastIndex by mutableIntStateOf(-1)
                        if (lastIndex != index) {
                            lastIndex = index
                            val letter = alphabet[lastIndex]
                            var targetIndex = 0
                            // '#' always scrolls to the top, where the category group starts.
                            if (letter != '#') {
                                // Item texts are uppercased here but the letters in alphabet are
                                // taken as they are, so only items whose first character
                                // uppercases to one of these letters can be found.
                                targetIndex = sortedItems.value.indexOfFirst {
                                    it.primaryText?.firstOrNull()?.toString()?.uppercase() == alphabet[lastIndex].toString()
                                }
                                // No item starts with this letter, so the list does not scroll.
                                if (targetIndex == -1) {
                                    return
                                }
                                if (categoryTitle != null && !categoryList.isNullOrEmpty()) {
                                    // The list position of a letter's header is the number of
                                    // items sorted before that letter plus the number of headers
                                    // before it. For example, with no category and sorted items
                                    // Bali, Bangkok, Kuala Lumpur, headers are [B, K]; for K this
                                    // gives 2 + 1 = 3, which is the "K" header in B, Bali,
                                    // Bangkok, K. With a category header and two category items,
                                    // the same letter gives 1 + 2 + 2 + 2 = 6 … wait, it gives
                                    // headers.indexOf("K") = 2 plus 2 + 2, so 6.
                                    targetIndex = headers.indexOf(alphabet[lastIndex].toString()) +
                                        (categoryList.size + targetIndex)
                                } else {
                                    targetIndex += headers.indexOf(alphabet[lastIndex].toString())
                                }
                            }
                            selectedItemIndex.intValue = targetIndex
                            if (selectedItemIndex.intValue >= 0) {
                                coroutineScope.launch {
                                    listState.scrollToItem(selectedItemIndex.intValue)
                                }
                            }
                        }
                    }
                }

                if (showAlphabeticalIndex == true) {
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(0.1f)
                            .background(ThemeRegistry.sys.colour.container_none.color())
                            .pointerInput(Unit) {
                                // The overlay stays visible from press until tryAwaitRelease
                                // returns on release or cancel.
                                detectTapGestures(onPress = { offset ->
                                    showLetterCircle = true
                                    updateSelectedIndexIfNeeded(offset.y)
                                    tryAwaitRelease()
                                    showLetterCircle = false
                                })
                            }
                            .pointerInput(Unit) {
                                detectVerticalDragGestures(
                                    onDragStart = { offset ->
                                        showLetterCircle = true
                                        updateSelectedIndexIfNeeded(offset.y)
                                    },
                                    onDragEnd = { showLetterCircle = false },
                                    onVerticalDrag = { change, _ ->
                                        updateSelectedIndexIfNeeded(change.position.y)
                                    }
                                )
                            },
                        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically)
                    ) {
                        // Each letter box records its y position under its alphabet index whenever
                        // it is laid out.
                        alphabet.forEachIndexed { index, letter ->
                            Box(
                                modifier = Modifier
                                    .onGloballyPositioned { coordinates ->
                                        indexPositions[index] = coordinates.positionInParent().y
                                    }
                                    .fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                // The current letter is drawn reversed inside a filled 16dp
                                // circle.
                                if (currentLetter.value != letter) {
                                    TextView(
                                        text = letter.toString(),
                                        color = defaultTextColor(ThemeRegistry),
                                        textAlign = TextAlign.Center,
                                        style = indexTextStyle(ThemeRegistry),
                                    )
                                } else {
                                    Surface(
                                        modifier = Modifier.size(16.dp),
                                        shape = ThemeRegistry.sys.shape.corner.full.toShape(),
                                        color = ThemeRegistry.sys.colour.container_max.color()
                                    ) {
                                        TextView(
                                            text = letter.toString(),
                                            color = ThemeRegistry.sys.colour.content_reversed.color(),
                                            textAlign = TextAlign.Center,
                                            style = indexTextStyle(ThemeRegistry),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (stickyButtonModel != null) {
                // The copy replaces any modifier set on the given button model.
                StickyBottomBarView(
                    modifier = Modifier.fillMaxWidth().weight(0.15f),
                    primaryButton = stickyButtonModel.copy(
                        modifier = Modifier.padding(
                            start = baseSpacing(ThemeRegistry).dp,
                            top = buttonTopSpacing(ThemeRegistry).dp,
                            end = baseSpacing(ThemeRegistry).dp,
                            bottom = buttonBottomSpacing(ThemeRegistry).dp,
                        )
                    )
                )
            }
        }

        // Rows 0..categoryList.size are the category header and its items; they exist only with a title.
        fun isCategoryRow(index: Int) =
            categoryTitle != null && !categoryList.isNullOrEmpty() && index <= categoryList.size

        // Follows the scroll position with the index letter
        LaunchedEffect(listState) {
            // Entries up to categoryList.size are the category header (index 0) and its items
            // (1..size), so they all map to '#'. Past that, the first character of the entry is
            // used, and an item's first character matches its group letter.
            snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
                currentLetter.value = if (isCategoryRow(index)) {
                    '#'
                } else {
                    listEntries.getOrNull(index)?.firstOrNull()?.uppercaseChar()
                }
            }
        }

        // Keyed on the state object, so the effect runs once and follows intValue. snapshotFlow
        // also emits the starting value 0.
        LaunchedEffect(selectedItemIndex) {
            snapshotFlow { selectedItemIndex.intValue }.collect { index ->
                listEntries.getOrNull(index)?.firstOrNull()?.let {
                    currentLetter.value =
                        if (isCategoryRow(index)) '#' else it.uppercaseChar()
                }
            }
        }

        // Any change of the letter or of the overlay's visibility hides the overlay again.
        LaunchedEffect(currentLetter.value, showLetterCircle) {
            if (showLetterCircle) {
                coroutineScope.launch {
                    showLetterCircle = false
                }
            }
        }

        // Show the alphabetical index circle overlay
        AlphabeticalIndexCircle(currentLetter.value, showLetterCircle)
    }
}

/**
 * A composable function that displays the current letter in the center of the screen when the user
 * interacts with the alphabetical index of a searchable list. Only letters are drawn, inside a
 * circular background.
 *
 * @param currentLetter The current letter to be displayed inside the circle.
 * @param showLetterCircle A boolean flag that determines if the circle with the letter should be shown.
 */
@Composable
fun AlphabeticalIndexCircle(currentLetter: Char?, showLetterCircle: Boolean) {
    if (showLetterCircle && currentLetter != null) {
        // Display the circle with the current letter overlaid in the center
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            // '#' and other non-letters leave only an empty full-size box with no circle.
            if (currentLetter.isLetter()) {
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
                        text = currentLetter.toString(),
                        color = ThemeRegistry.sys.colour.content_reversed.color(),
                        style = textStyle(ThemeRegistry.sys.typescale.heading_1),
                    )
                }
            }
        }
    }
}

/**
 * A composable function that displays a header text.
 *
 * @param modifier The modifier to be applied to the header text.
 * @param text The text of the header.
 * @param style The text style of the header.
 * @param color The color of the header.
 */
@Composable
@JvmName("HeaderText")
internal fun HeaderText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = defaultTextStyle(ThemeRegistry),
    color: Color = defaultTextColor(ThemeRegistry),
) {
    // fillMaxWidth is applied after the caller's modifier.
    TextView(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = color,
        style = style,
    )
}

/**
 * A composable function that represents a single item in a list.
 *
 * @param listItem The data model for the list item.
 * @param checkedState The selection state of the item.
 * @param onClick The callback function that is invoked when the item is clicked. It passes the clicked item
 *  and its new selection state.
 */
@Composable
private fun ListItem(
    listItem: ListView.Model,
    checkedState: MutableState<Boolean>,
    onClick: (item: ListView.Model, checked: Boolean) -> Unit,
) {
    // A checkbox is drawn only when the first end element is a CheckboxView.Model.
    val hasCheckbox = listItem.endElementModel?.firstOrNull() is CheckboxView.Model

    ListView(
        model = listItem.copy(
            modifier = Modifier
                .clickable {
                    // Clicking the row and ticking the checkbox both flip the same state and
                    // report the new value.
                    checkedState.value = !checkedState.value
                    onClick(listItem, checkedState.value)
                }
                .padding(
                    top = itemSpacing(ThemeRegistry).dp,
                    end = itemSpacing(ThemeRegistry).dp,
                    bottom = baseSpacing(ThemeRegistry).dp,
                )
                .testTag("list_view"),
            primaryTextModel = listItem.primaryTextModel.copy(
                modifier = listItem.primaryTextModel.modifier.then(Modifier.testTag("list_item"))
            ),
            endElement = {
                if (hasCheckbox) {
                    CheckboxView(
                        model = (listItem.endElementModel?.firstOrNull() as CheckboxView.Model).copy(
                        checked = checkedState.value,
                        onCheckedChange = { checked ->
                            checkedState.value = checked
                            onClick(listItem, checked)
                        })
                    )
                }
            }
        )
    )
}
