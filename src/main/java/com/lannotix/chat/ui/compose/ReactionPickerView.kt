/*
 * Shows a bottom sheet for one chat message with its header, a quick row of preset emoji
 * reactions, an action list, a searchable tabbed emoji grid, and, for the sender's own message, a
 * tabbed list of who reacted with each emoji. ReactionPickerBottomSheet chooses what the sheet
 * shows from the network state, isVisible, isOwnMessage and a remembered showPredefined flag, then
 * hands its remembered search text down to both the search field and the grid filter. Each tabbed
 * view keeps a TabsView and a HorizontalPager side by side, sharing a selected index and one
 * snapshot list that both tab taps and page changes clear and refill. The pages themselves ignore
 * their page number and all draw that shared list.
 */
package com.lannotix.chat.ui.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannotix.chat.R
import com.lannotix.chat.getTextCaption
import com.lannotix.chat.isFileMessage
import com.lannotix.chat.isImage
import com.lannotix.chat.isSticker
import com.lannotix.chat.isVideo
import com.lannotix.chat.model.chat.ChatActionItem
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.chat.model.chat.emoji.EmojiCollection
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.model.chat.emoji.UserDetails
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.phoenix.components.BottomSheetView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.TabsView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddReaction
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material3.Icon
import com.lannotix.phoenix.pages.ContentStatePageView
import com.lannotix.phoenix.widgets.ContentStateView

/**
 * Holds only composable builders plus one plain helper; no state lives in the instance, so all UI
 * state comes from remember calls inside the composables.
 */
class ReactionPickerView {
    
    companion object {
        /**
         * Used as the starting tab index and starting pager page of the reacting-users view, so
         * both begin on the first reaction entry.
         */
        const val defaultPageIndex = 0
    }
    
    /**
     * Picks one sheet body per composition: an error page when offline; the reacting-users tabs
     * when isVisible and isOwnMessage are both true; otherwise the message header, the preset
     * emoji row and the action list until showPredefined turns true, after which the search field
     * and full emoji grid are shown. An own message with isVisible false therefore falls through
     * to the header and action list, without the emoji row.
     */
    @Composable
    fun ReactionPickerBottomSheet(
        isVisible: Boolean,
        actionsList: List<ChatActionItem>,
        message: Message?,
        emojisData: EmojisData?,
        isOwnMessage: Boolean,
        query: String?,
        recentEmojiList: List<Emoji>,
        reactionBasedUsers: List<Pair<Emoji?, List<UserDetails>?>>,
        onDismissRequest: () -> Unit,
        onSelectionListClicked: (String) -> Unit,
        onEmojiSelected: (Emoji, Boolean) -> Unit,
        onUserDetailsClick: (UserDetails) -> Unit,
        onRemoveReaction: (Emoji) -> Unit
    ) {
        // False shows the header, preset row and actions; true swaps in search plus the full grid.
        // Only the add-reaction button in GetPredefinedEmojiListView changes it.
        val showPredefined = remember { mutableStateOf(false) }
        val context = LocalContext.current
        // Kept at this level so the typed text survives recomposition and the same state object is
        // written by GetSearchView and read by the grid filter.
        val search = remember { mutableStateOf(TextFieldValue("")) }
        Box {
            BottomSheetView(
                content = {
                    Column(
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 20.dp
                        )
                    ) {
                        // Checked on every recomposition; while disconnected only the error page
                        // is drawn, so none of the emoji, action or user callbacks can fire.
                        if (NetWorkManager.isDisconnected()) {
                            ShowApiError(context)
                        } else {
                            if (isVisible && isOwnMessage) {
                                GetUserMessageDetailsView(
                                    context,
                                    message
                                )
                                GetDividerView()
                                GetTabsGridViewForUsersReaction(
                                    context,
                                    emojisData,
                                    reactionBasedUsers,
                                    query,
                                    onUserDetailsClick,
                                    onRemoveReaction
                                )
                            } else {
                                // In this branch the action list is drawn even when isVisible is
                                // false; only the preset emoji row depends on it.
                                if (!showPredefined.value) {
                                    GetUserMessageDetailsView(
                                        context,
                                        message
                                    )
                                    GetDividerView()
                                    if (isVisible) {
                                        GetPredefinedEmojiListView(
                                            showPredefined = showPredefined,
                                            emojisData = emojisData,
                                            onEmojiSelected = onEmojiSelected
                                        )
                                    }
                                    GetActionListView(
                                        actionsList,
                                        onSelectionListClicked
                                    )
                                } else {
                                    // With showPredefined true and isVisible false the sheet body
                                    // holds nothing but its bottom padding.
                                    if (isVisible) {
                                        GetSearchView(
                                            context,
                                            search = search
                                        )
                                        GetTabsGridViewForReactionPicker(
                                            recentEmojiList,
                                            emojisData,
                                            search,
                                            onEmojiSelected
                                        )
                                    }
                                }
                            }
                        }
                    }
                },
                onDismissRequest = onDismissRequest
            )
        }
    }

    @Composable
    fun GetActionListView(
        actionsList: List<ChatActionItem>,
        onSelectionListClicked: (String) -> Unit
    ) {
        // Draws one row per action in list order; the click reports only actionName, so two
        // actions sharing a name cannot be told apart by the callback.
        for (chatAction in actionsList) {
            val actionItem = chatAction.actionName
            ListView(
                primaryText = actionItem,
                modifier = Modifier
                    .padding(10.dp)
                    .clickable {
                        onSelectionListClicked(chatAction.actionName)
                    },
                style = ListView.Style.STANDARD,
                paddingStart = 10.dp,
                startElement = {
                    ImageView(drawableId = chatAction.resId)
                }
            )
        }
    }

    @Composable
    fun GetDividerView() {
        Divider(
            color = Color.LightGray,
            thickness = 1.dp,
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        )
    }

    @Composable
    fun GetPredefinedEmojiListView(
        showPredefined: MutableState<Boolean>,
        emojisData: EmojisData?,
        onEmojiSelected: (Emoji, Boolean) -> Unit
    ) {
        // Takes the list of the first collection named "predefined"; it is null when emojisData,
        // its collection or such a collection is missing, and then the row holds only the
        // add-reaction button.
        val defaultList =
            emojisData?.collection
                ?.filter { it?.name == "predefined" }
                ?.let { it.getOrNull(0)?.list }?.toMutableList()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color(ThemeRegistry.sys.colour.container_low),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(10.dp, 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Preset emojis report true as the second argument, while the full grid reports false,
            // letting the callback tell which surface the choice came from.
            defaultList?.forEachIndexed { _, emoji ->
                IconButton(
                    onClick = {
                        onEmojiSelected(emoji, true)
                    }
                ) {
                    ImageView(url = emoji.iconUrl)
                }
            }
            // Flipping the shared flag makes ReactionPickerBottomSheet replace the header, preset
            // row and actions with the search field and full grid.
            IconButton(
                onClick = {
                    showPredefined.value = !showPredefined.value
                }
            ) {
                Icon(
                    Icons.Filled.AddReaction,
                    contentDescription = "Predefined Reactions"
                )
            }
        }
    }

    @Composable
    fun GetSearchView(
        context: Context,
        search: MutableState<TextFieldValue>
    ) {
        // Every edit is written back into the shared state, which the grid filter reads on its
        // next composition.
        TextFieldView(
            state = search,
            onValueChange = {
                search.value = it
            },
            placeholder = { Text(context.getString(R.string.search_text)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            trailingContent = {
                if (search.value.text.isNotEmpty()) {
                    // Only present while text is non-empty; clearing sets a fresh empty
                    // TextFieldValue, which also resets cursor and selection.
                    IconButton(
                        onClick = {
                            search.value = TextFieldValue("")
                        }
                    ) {
                        Icon(
                            Icons.Filled.Close,
                            contentDescription = "Clear"
                        )
                    }
                }
            }
        )
    }

    @Composable
    fun GetTabsGridViewForReactionPicker(
        recentEmojis: List<Emoji>,
        emojisData: EmojisData?,
        search: MutableState<TextFieldValue>,
        onEmojiSelected: (Emoji, Boolean) -> Unit
    ) {
        // Starts at 1 to match the pager's usual starting page, since page 0 is the recent list
        // and page 1 the first real collection.
        var selectedTabIndex by remember { mutableIntStateOf(1) }
        // Rebuilt on every recomposition: the recent emojis come first, then each non-predefined
        // collection in source order. Example: collections predefined, smileys, animals give tabs
        // recent, smileys, animals, with smileys at index 1.
        val collection = ArrayList<EmojiCollection>()
        collection.add(
            EmojiCollection(
                id = "recent01",
                name = "recentEmojis",
                "https://staging-assets.example/life/emojis/category_icons/Recent.png",
                recentEmojis
            )
        )
        // A null entry passes this filter, because null?.name is null and not equal to
        // "predefined"; the let in the loop below drops it.
        val otherCollections = emojisData?.collection
            ?.filter { it?.name != "predefined" }
        otherCollections?.forEach { item ->
            item?.let { collection.add(it) }
        }
        val tabItems = ArrayList<TabsView.Model>()
        // One icon-only tab per collection, tinted with the current content colour at the current
        // content alpha.
        for(emoji in collection) {
            tabItems.add(
                TabsView.Model(
                    label = null,
                    icon =
                    IconView.Model(
                        emoji.iconUrl,
                        colorFilter = ColorFilter.tint(
                            LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
                        )
                    )
                )
            )
        }
        // The recent collection is always added, so size is at least 1. With only that tab,
        // minOf(1, 0) gives page 0; with any other collection the pager opens on page 1. The page
        // count lambda reads tabItems.size.
        val pagerState = rememberPagerState(initialPage = minOf(1, tabItems.size - 1)) { tabItems.size }

        // Holds the collection of the last tapped tab, starting with the recent one.
        val imageSpace = remember { mutableStateOf(collection[0]) }
        // Seeded once with the recent emojis and remembered, so later changes to recentEmojis
        // reach the grid only when the page effect or a tab tap refills it.
        val itemsMutableList = remember { mutableStateListOf<Emoji>().apply { addAll(collection[0].list) } }
        // Reruns each time the pager's current page changes. Page numbers index the same
        // collection list as the tabs, so page n and tab n name the same collection.
        LaunchedEffect(pagerState.currentPage) {
            selectedTabIndex = pagerState.currentPage
            itemsMutableList.clear()
            // The first page holds the recent emojis, the others the emoji collections
            if (pagerState.currentPage == 0) {
                itemsMutableList.addAll(recentEmojis)
            } else {
                // getIcons reads collection[currentPage]; the page count equals the collection
                // size, so the index stays in range.
                itemsMutableList.addAll(getIcons(pagerState.currentPage, collection))
            }
        }

        // A tap refills the shared list straight from collection[index] and sets the highlight;
        // the effect above reacts only to pager page changes.
        TabsView(
            tabs = tabItems,
            modifier = Modifier,
            variant = TabsView.Style.STANDARD,
            selectedIndex = selectedTabIndex,
            onSelect = { index, _ ->
                selectedTabIndex = index
                imageSpace.value = collection[index]
                itemsMutableList.clear()
                itemsMutableList.addAll(collection[index].list)
            }
        )

        Spacer(modifier = Modifier.padding(4.dp))

        // The page lambda ignores its page number; every page renders the shared list under the
        // current search filter.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 30.dp),
            verticalAlignment = Alignment.Top
        ) { _ ->
            val searchText = search.value.text
            // A blank search keeps every emoji; otherwise names are matched as case-insensitive
            // substrings and an emoji with a null name is dropped. Example: "smi" keeps "Smile"
            // and "Smirk" but not "Grin".
            val searchSpace = itemsMutableList.filter {
                searchText.isBlank() || it.name?.contains(searchText, ignoreCase = true) == true
            }
            // Six fixed columns; 14 matches lay out as rows of 6, 6 and 2.
            LazyVerticalGrid(
                columns = GridCells.Fixed(6),
                contentPadding = PaddingValues(8.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                // Clicks index into the filtered snapshot built in this composition, so the
                // reported emoji is the one drawn in that cell.
                items(searchSpace.size) { columnIndex ->
                    IconButton(
                        onClick = {
                            onEmojiSelected(searchSpace[columnIndex], false)
                        }
                    ) {
                        ImageView(url = searchSpace[columnIndex].iconUrl)
                    }
                }
            }
        }
    }

    @Composable
    fun GetTabsGridViewForUsersReaction(
        context: Context,
        emojisData: EmojisData?,
        reactionBasedUsers: List<Pair<Emoji?, List<UserDetails>?>>?,
        query: String?,
        onUserDetailsClick: (UserDetails) -> Unit,
        onExpandCollapseClick: (Emoji) -> Unit
    ) {
        // Draws nothing for a null or empty list; this also guarantees that index 0, read by the
        // seeding code below, exists.
        if(!reactionBasedUsers.isNullOrEmpty()) {

            // Shared by the tab highlight, both effects and the remove button, which reads the
            // emoji of this tab.
            var selectedTabIndex by remember { mutableIntStateOf(defaultPageIndex) }
            // Seeded once with the first entry's users; a null user list leaves it empty until an
            // effect or tap refills it.
            val userList = remember {
                mutableStateListOf<UserDetails>().apply {
                    reactionBasedUsers[0].second?.let {
                        addAll(it)
                    }
                }
            }
            val tabPairs = ArrayList<Pair<Emoji?, TabsView.Model>>()
            // This runs whenever reactionBasedUsers changes and rebuilds the list from the selected
            // entry, so changes to reactionBasedUsers show without a page change. reactionBasedUsers
            // must still have an entry at selectedTabIndex.
            LaunchedEffect(reactionBasedUsers) {
                userList.clear()
                userList.apply {
                    reactionBasedUsers[selectedTabIndex].second?.let {
                        addAll(it)
                    }
                }
            }
            // One tab per entry, labelled with the user count as text; a null user list turns into
            // the text "null", as toString on a null Int? gives that.
            for (pair in reactionBasedUsers) {
                tabPairs.add(
                    Pair(
                        pair.first,
                        TabsView.Model(
                            label = pair.second?.size.toString(),
                            icon = IconView.Model(pair.first?.iconUrl, colorFilter = null)
                        )
                    )
                )
            }
            // Page count follows tabPairs, which is rebuilt from reactionBasedUsers on every
            // composition.
            val pagerState = rememberPagerState(initialPage = defaultPageIndex) {
                tabPairs.size
            }
            // Holds the emoji of the active tab, starting with the first entry's.
            val selectedTab = remember { mutableStateOf(reactionBasedUsers[0].first) }
            userList.distinct()
            tabPairs.distinct()

            // Uses the page number as an index into reactionBasedUsers, so page n shows the users
            // of entry n; the list must still hold that many entries.
            LaunchedEffect(pagerState.currentPage) {
                selectedTabIndex = pagerState.currentPage
                selectedTab.value = reactionBasedUsers[pagerState.currentPage].first
                userList.clear()
                reactionBasedUsers[pagerState.currentPage].second?.let {
                    userList.addAll(it)
                }
            }

            val tabItems = tabPairs.map { it.second }

            // A tap sets the index, the selected emoji and the user list from the tapped entry in
            // one step.
            TabsView(
                tabs = tabItems,
                modifier = Modifier,
                variant = TabsView.Style.STANDARD,
                selectedIndex = selectedTabIndex,
                onSelect = { index, _ ->
                    selectedTabIndex = index
                    selectedTab.value = reactionBasedUsers[index].first
                    userList.clear()
                    reactionBasedUsers[index].second?.let {
                        userList.addAll(it)
                    }
                }
            )

            Spacer(modifier = Modifier.padding(4.dp))

            // Every page ignores its number and lists the shared userList.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.Top
            ) { _ ->
                Column(
                    modifier = Modifier
                        .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 10.dp)
                ) {
                    // Each row is clickable as a whole and reports the tapped user.
                    for (user in userList) {
                        // A user whose id equals query is treated as the viewer: the name is
                        // replaced with the "you" string and a remove button is added.
                        val isCurrentUser = user.id == query
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(0.dp, 4.dp)
                                .clickable {
                                    onUserDetailsClick(user)
                                }
                        ) {
                            ImageView(url = user.avatar.url)
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 4.dp)
                                    .wrapContentHeight()
                                    .weight(1f)
                            ) {
                                Text(
                                    text = if (isCurrentUser) context.getString(R.string.you) else user.nickname,
                                    fontSize = 11.sp,
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Start,
                                )
                            }
                            if (isCurrentUser) {
                                // Removes the viewer's reaction for the emoji of the tab at
                                // selectedTabIndex; a tab with a null emoji makes no call. The
                                // sheet wires onExpandCollapseClick to onRemoveReaction.
                                IconButton(
                                    onClick = {
                                        tabPairs[selectedTabIndex].first?.let {
                                            onExpandCollapseClick(it)
                                        }
                                    }
                                ) {
                                    Icon(
                                        Icons.Filled.RemoveCircle,
                                        contentDescription = "Remove Reaction"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun GetUserMessageDetailsView(context: Context, message: Message?) {
        val nickname = message?.sender?.nickname
        val textCaption = message?.getTextCaption()
        // A blank caption is replaced by a media label for file messages. Examples: an image with
        // a blank caption shows the photo string; a text message with a blank caption shows empty
        // text; a null caption or null message leaves the body null, and any non-blank caption is
        // shown as is.
        val body = if (message != null && textCaption != null && textCaption.isBlank()) {
            if (message.isFileMessage()) {
                // Checked in order image, sticker, video, so the first match wins; any other file
                // type gets empty text.
                when {
                    message.isImage() -> context.getString(R.string.photo)
                    message.isSticker() -> context.getString(R.string.gif)
                    message.isVideo() -> context.getString(R.string.video_message_label)
                    else -> ""
                }
            } else {
                ""
            }
        } else {
            message?.getTextCaption()
        }
        ListView(
            primaryText = nickname,
            secondaryText = body,
            paddingStart = 0.dp,
            style = ListView.Style.STANDARD,
            startElement = {
                ImageView(url = message?.sender?.profileUrl)
            }
        )
    }

    @Composable
    fun ShowApiError(context: Context) {
        // Shows a fixed remote image with a local drawable as placeholder, plus the error,
        // reassurance and retry strings from resources.
        ContentStatePageView(
            model =
            ContentStateView.Model(
                image =
                ImageView.Model(
                    url = "https://assets.example/design/images/app/img-lost-connection.png",
                    placeHolder = R.drawable.errorstate_image
                ),
                primaryText = context.getString(R.string.something_went_wrong),
                secondaryText = context.getString(R.string.dont_fret_it),
                buttonText = context.getString(R.string.retry_text)
            )
        )
    }

    // Returns a snapshot list holding the emojis of the collection at the given index.
    fun getIcons(index: Int, collections: List<EmojiCollection?>?): List<Emoji> {
        // Returns an empty list when collections or the entry at index is null; an index outside
        // the list throws, so callers pass an index within its size.
        val icons = mutableStateListOf<Emoji>()
        if (collections != null) {
            val emojiCollection = collections[index]
            if (emojiCollection != null) {
                icons.addAll(emojiCollection.list)
            }
        }
        return icons
    }
}
