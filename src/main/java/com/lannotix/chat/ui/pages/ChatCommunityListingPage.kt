/*
 * Renders the chat community list screen: it reads search text and a list state from
 * CommunityListingViewModel and picks a view from the refresh flag and that state. The views are a
 * skeleton, an error view, a no-connection view, or the channel list filtered by the search text.
 * CommunityListItem turns each GroupChannel into a row. A row's tap and its button either open a
 * joined channel or go through a join path, which may join a public channel or raise the private
 * community bottom sheet. The page owns one showBottomSheet state and passes it to the rows and
 * the sheet: a row sets it true, while scrolling, dismissal and the sheet's button set it false.
 */
package com.lannotix.chat.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.chat.ChatHelper
import com.lannotix.chat.client.ChatClientManager
import com.lannotix.chat.models.GroupChannel
import com.lannotix.chat.ui.ChatCommunityListingPageStrings
import com.lannotix.chat.ui.ChatNavigation
import com.lannotix.chat.ui.CommunityListState
import com.lannotix.chat.ui.CommunityListingViewModel
import com.lannotix.chat.ui.localChatNavigation
import com.lannotix.chat.ui.localChatStrings
import com.lannotix.chat.ui.resources.Res
import com.lannotix.chat.ui.resources.errorstate_image
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape
import com.lannotix.phoenix.ui.components.AvatarView
import com.lannotix.phoenix.ui.components.BottomSheetView
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.ListView
import com.lannotix.phoenix.ui.components.SkeletonLoaderView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.prettyCount
import com.lannotix.phoenix.ui.widgets.ContentStateView
import com.lannotix.phoenix.ui.widgets.HeaderView

/**
 * The refresh flag both triggers a fetch and chooses between the no-connection view and the
 * state-driven views. The default model is built by the viewModel factory with manager, so the
 * manager argument only matters when that model is first created.
 */
@Composable
fun ChatCommunityListingPage(
    controller: NavHostController = rememberNavController(),
    refresh: Boolean,
    state: SnackbarHostState = remember { SnackbarHostState() },
    manager: ChatClientManager = ChatClientManager.getInstance(),
    model: CommunityListingViewModel = viewModel { CommunityListingViewModel(manager) }
) {

    // searchQuery is a delegated State and communityListState is collected from a flow, so a
    // change in either recomposes the page.
    val searchQuery by model.searchQuery
    val communityListState by model.communityListState.collectAsState()
    // Reload the community list whenever the flag is set
    LaunchedEffect(refresh) {
        // The effect runs on first composition and again each time refresh changes; only a true
        // value fetches, and a change to false starts nothing here.
        if(refresh) {
            model.fetchCommunityList()
        }
    }
    // Access localized strings and navigation context from composition locals
    val strings: ChatCommunityListingPageStrings = localChatStrings.current.communityListingPage
    val navigation: ChatNavigation = localChatNavigation.current
    // Remembered at page level, so it survives recomposition and is shared by the rows, the scroll
    // effect below and the sheet at the end of the page.
    val showBottomSheet = remember { mutableStateOf(false) }

    // Show scaffold with header and main content area
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("community_list_screen"),
        topBar = {
            HeaderView(
                HeaderView.Model(
                    modifier = Modifier.testTag("community_header_title"),
                    title = strings.title,
                    startIcon = HeaderView.Action(
                        iconModel = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_back),
                        onClick = navigation.onBackClick
                    ),
                    elevation = 0.dp
                )
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .background(color(ThemeRegistry.sys.colour.container_none))
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        )
        {
            // Show appropriate state based on network availability and data state
            if (!refresh) {
                // This branch ignores communityListState entirely and runs on every recomposition
                // while refresh is false. Retry fetches again, but the page stays here until the
                // caller passes refresh as true.
                model.updateLoadingDataFirstTimeFlag(true)
                ShowNoNetworkConnection { model.fetchCommunityList() }
            } else {
                // Render different UI states based on the current loading state - with exhaustive when expression
                when (communityListState) {
                    is CommunityListState.Loading -> {
                        // Eight placeholder rows are drawn; onBackClick is passed along as the
                        // dismissPage argument.
                        DisplaySkeletonLoaderVertical(
                            8,
                            navigation.onBackClick
                        )
                    }

                    is CommunityListState.Success -> {
                        // Success sets the first-time flag to false, while Error and the
                        // no-connection branch set it to true; each call repeats on every
                        // recomposition of its branch.
                        model.updateLoadingDataFirstTimeFlag(false)
                        // Display the community cards in a scrollable list
                        val listState = rememberLazyListState()
                        // data starts as the full list on each recomposition and is only
                        // reassigned locally by the search filter, so filtering never changes the
                        // list held by the model.
                        var data = (communityListState as CommunityListState.Success).data
                        // The effect restarts whenever scrolling starts or stops, but only the
                        // start of a scroll closes the sheet.
                        LaunchedEffect(listState.isScrollInProgress) {
                            if (listState.isScrollInProgress) {
                                showBottomSheet.value = false
                            }
                        }
                        // Main layout column containing search input and community list
                        Column(modifier = Modifier.fillMaxSize()) {
                            // Search input field with focus state management
                            val focusRequester = remember { FocusRequester() }
                            var focused by remember { mutableStateOf(false) }
                            val focusModifier = Modifier
                                .onFocusChanged { focused = it.isFocused }
                                .focusRequester(focusRequester)
                            // The search box uses the same 16 by 12 dp padding and 50 dp height as
                            // the first skeleton bar, so it lands where that bar was drawn.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp, 12.dp)
                                    .clip(RoundedCornerShape(16.dp))
                                    .border(
                                        1.dp,
                                        color(ThemeRegistry.sys.colour.secondary),
                                        RoundedCornerShape(16.dp)
                                    )
                                    .background(color(ThemeRegistry.sys.colour.inline_white))
                                    .height(50.dp),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                // The field shows model.searchQuery, but typed text goes to
                                // navigation.onSearchCommunityQuery rather than to the model, so
                                // the visible text changes only when model.searchQuery changes.
                                TextField(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .then(focusModifier),
                                    singleLine = true,
                                    value = searchQuery,
                                    onValueChange = { newText ->
                                        navigation.onSearchCommunityQuery(newText)
                                    },
                                    placeholder = {
                                        Text(
                                            strings.searchCommunityHint
                                        )
                                    },
                                    leadingIcon = {
                                        Icon(Icons.Outlined.Search, contentDescription = null)
                                    },
                                    trailingIcon = {
                                        if (searchQuery.isNotEmpty()) {
                                            // The clear icon appears only for non-empty text.
                                            // Clearing goes through model.updateSearchQuery(""),
                                            // which drops the query below two characters so the
                                            // unfiltered list returns.
                                            Icon(
                                                Icons.Outlined.Close,
                                                contentDescription = null,
                                                modifier = Modifier.clickable { model.updateSearchQuery("") }
                                            )
                                        }
                                    },
                                    colors = TextFieldDefaults.textFieldColors(
                                        backgroundColor = Color.Transparent,
                                        focusedIndicatorColor = Color.Transparent,
                                        unfocusedIndicatorColor = Color.Transparent,
                                        disabledIndicatorColor = Color.Transparent
                                    )
                                )
                            }

                            // While searching, list matching non-joined channels before joined ones
                            if (searchQuery.length >= 2) {
                                // Filtering starts at two characters. Matching is a
                                // case-insensitive substring test on the name, and a channel with
                                // a null name never matches. Within each group, channels are
                                // sorted by member count from high to low, and null counts sort
                                // last.
                                val nonJoinedChannels = data
                                    .filter { !it.isJoined() && it.name?.contains(searchQuery, ignoreCase = true) == true }
                                    .sortedByDescending { it.joinedMemberCount }
                                val joinedChannels = data
                                    .filter { it.isJoined() && it.name?.contains(searchQuery, ignoreCase = true) == true }
                                    .sortedByDescending { it.joinedMemberCount }
                                // Example with query "ja": A is not joined with 5 members, B is
                                // joined with 40, and C is not joined with 12; the result is C, A,
                                // B. A single-character query leaves data unfiltered.
                                data = nonJoinedChannels + joinedChannels
                            }

                            // Check if we have any channels to display
                            if (!data.isEmpty()) {

                                // The list uses the listState remembered in the Success branch, so
                                // the scroll position holds across recompositions while the state
                                // stays Success.
                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .testTag("community_list_view"),
                                    state = listState
                                ) {
                                    // Each channel becomes a CommunityListItem that shares the
                                    // page's sheet state and view model.
                                    items(data) { channel ->
                                        CommunityListItem(
                                            showBottomSheet,
                                            model,
                                            channel,
                                            navigation
                                        )
                                    }
                                }
                            } else if (searchQuery.length > 0) {
                                // Reached when the list is empty and the query is not: either a
                                // search of two or more characters matched nothing, or a
                                // one-character query ran over an empty list. With an empty query
                                // and an empty list, nothing is drawn below the search box.
                                ContentStateView(
                                    imageModel = ImageView.Model(
                                        modifier = Modifier.size(220.dp, 150.dp),
                                        url = "https://cdn.example/chat/channel-pictures/no_response.png",
                                    ),
                                    primaryText = strings.noSearchResultHeaderText,
                                    secondaryText = strings.noSearchResultSubText
                                )
                            }
                        }
                    }

                    is CommunityListState.Error -> {
                        // Retry asks the model to fetch again; whatever state the flow emits next
                        // decides the branch.
                        model.updateLoadingDataFirstTimeFlag(true)
                        ShowApiError(onRetry = { model.fetchCommunityList() })
                    }
                }
            }
        }
    }

    // The sheet sits outside the Scaffold, so it can show over any state branch. Scrolling and
    // dismissing set it to false; joining a private channel sets it true.
    if (showBottomSheet.value) {
        ShowPrivateCommunityBottomSheet(showBottomSheet)
    }
}

/**
 * Individual list item component for displaying a community channel.
 * Shows channel information, member count, last message time, and appropriate action button.
 * Handles both joined and non-joined states with different UI elements.
 */
@Composable
fun CommunityListItem(
    showBottomSheet: MutableState<Boolean>,
    communityListingViewModel: CommunityListingViewModel,
    communityItem: GroupChannel,
    navigation: ChatNavigation
) {
    val strings = localChatStrings.current.communityListingPage
    // A null member count leaves the row without supporting text. A count of exactly 1 uses the
    // singular string, and 0 or more than 1 uses the plural. The replacements trim a trailing ".0"
    // before the suffix, so "2.0k members" becomes "2k members" while "2.5k members" stays as it
    // is.
    val subtitle = communityItem.joinedMemberCount?.let { count ->
        "${count.prettyCount()} ${if (count == 1) strings.memberText else strings.membersText}"
            .replace(".0m", "m")
            .replace(".0k", "k")
    }

    // Uses the last message's createdAt and falls back to the channel's own createdAt when there
    // is no last message or it has no time. The result is null when both are missing, and it is
    // shown only for joined channels.
    val lastUpdatePrettyCount = communityItem.lastMessage?.createdAt?.let {
        ChatHelper.getChannelDisplayDate(it)
    } ?: communityItem.createdAt?.let {
        ChatHelper.getChannelDisplayDate(it)
    }

    // Joined channels open directly. Any other channel, full or private, goes through onJoinClick:
    // a public one is joined here unless it is full, a private one opens the private community sheet.
    val onJoin = {
        navigation.onJoinClick(communityItem)
        if (communityItem.isPublic != true) showBottomSheet.value = true else if (communityItem.isFull != true) communityListingViewModel.joinCommunity(communityItem)
    }
    // Each row shows a large avatar from coverUrl, the channel name and the member subtitle, with
    // either a date or a join button at the end.
    ListView(
        startElementModel = AvatarView.Model(
            url = communityItem.coverUrl,
            size = AvatarView.Size.LARGE
        ),
        primaryText = communityItem.name,
        supportingText = subtitle,
        modifier = Modifier
            .padding(16.dp, 8.dp)
            .clickable {
                // Tapping the row follows the same rule as the button.
                if (communityItem.isJoined()) {
                    // The search text is read from the model at click time and passed along with
                    // the channel.
                    navigation.onCommunityClick(communityItem, communityListingViewModel.searchQuery.value)
                } else {
                    // navigation.onJoinClick always runs first. When isPublic is null the channel
                    // takes the private path and opens the sheet, just like isPublic false. A
                    // public channel that is full gets only the onJoinClick call.
                    onJoin()
                }
            },
        endElementModel = listOf(
            if (communityItem.isJoined()) {
                // Joined channels show the display date as text in place of a button; the text may
                // be null when no date was found.
                TextView.Model(
                    lastUpdatePrettyCount,
                    modifier = Modifier.padding(
                        ThemeRegistry.ref.space.spacing40.px.dp,
                        ThemeRegistry.ref.space.spacing40.px.dp
                    ),
                    color = color(ThemeRegistry.sys.colour.content_primary),
                    textAlign = TextAlign.Center,
                    style = textStyle(ThemeRegistry.sys.typescale.caption_text_medium)
                )
            } else {
                // isFull and isPublic are compared with == true, so a null counts as not full
                // and as not public. A channel with an unknown visibility still gets the lock
                // icon. Fullness changes the label and colour; onClick is the same onJoin, which
                // does not join a full channel.
                ButtonView.Model(
                    text = if (communityItem.isFull == true) strings.groupFull else strings.channelJoin,
                    style = ButtonView.Style.SECONDARY_SMALL,
                    colors = ButtonDefaults.buttonColors(containerColor = if (communityItem.isFull == true) {
                        color(ThemeRegistry.sys.colour.state_high20)
                    } else {
                        color(ThemeRegistry.sys.colour.secondary)
                    }),
                    iconVector = if (communityItem.isPublic == true) null else Icons.Outlined.Lock,
                    onClick = onJoin
                )

            }
        )
    )
}


/**
 * Draws one bar shaped like the search box, followed by count rows, each with a 40 dp circle and
 * two text bars 58 and 160 dp wide. A count of zero or less draws only the top bar, because the
 * range 0 until count is then empty.
 */
@Composable
fun DisplaySkeletonLoaderVertical(count: Int, dismissPage: () -> Unit) {
    // Column to contain all the shimmer placeholders
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("community_shimmer_loading_view"),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        SkeletonLoaderView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 12.dp)
                .height(50.dp),
            shape = ThemeRegistry.sys.shape.corner.small.toShape(),
            playAnimation = true
        )

        // Horizontally arranged shimmer placeholders
        for (index in 0 until count) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 3.dp, bottom = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                SkeletonLoaderView(
                    size = 40.dp,
                    shape = ThemeRegistry.sys.shape.corner.full.toShape(),
                    playAnimation = true
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SkeletonLoaderView(
                        minWidth = 58.dp,
                        minHeight = 14.dp,
                        size = 58.dp,
                        shape = ThemeRegistry.sys.shape.corner.small.toShape(),
                        playAnimation = true
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    SkeletonLoaderView(
                        minWidth = 160.dp,
                        minHeight = 10.dp,
                        size = 160.dp,
                        shape = ThemeRegistry.sys.shape.corner.small.toShape(),
                        playAnimation = true
                    )
                }
            }
        }
    }
}

/**
 * Shows the shared error image with the error strings and a retry button that calls onRetry; by
 * default onRetry does nothing.
 */
@Composable
fun ShowApiError(onRetry: () -> Unit = { }) {
    val strings = localChatStrings.current.communityListingPage
    val retryClicked = remember { mutableStateOf(false) }
    ContentStateView(
        imageModel = ImageView.Model(
            drawableRes = Res.drawable.errorstate_image
        ),
        primaryText = strings.errorPrimaryText,
        secondaryText = strings.errorSecondaryText,
        buttonText = strings.retryText,
        onButtonClick = {
            retryClicked.value = true
            onRetry()
        }
    )
}

/**
 * Same layout as the API error view but with the no-connection strings; by default the retry does
 * nothing.
 */
@Composable
fun ShowNoNetworkConnection(onRetry: () -> Unit = {}) {
    val strings = localChatStrings.current.communityListingPage
    ContentStateView(
        imageModel = ImageView.Model(
            drawableRes = Res.drawable.errorstate_image
        ),
        primaryText = strings.noConnectionPrimaryText,
        secondaryText = strings.noConnectionSecondaryText,
        buttonText = strings.retryText,
        onButtonClick = { onRetry() }
    )
}

/**
 * Dismissing the sheet sets the shared state to false. Because the page renders this sheet only
 * while that state is true, the sheet then leaves composition.
 */
@Composable
fun ShowPrivateCommunityBottomSheet(showBottomSheet: MutableState<Boolean>) {
    BottomSheetView(
        modifier = Modifier.wrapContentHeight(),
        onDismissRequest = {
            showBottomSheet.value = false
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopCenter
            ) {
                // The sheet content receives the same shared state that keeps the sheet itself on
                // screen.
                PrivateCommunityContent(onButtonClick = {
                    showBottomSheet.value = false
                },showBottomSheet)
            }
        }
    )
}

/**
 * Renders nothing while the state is false. Otherwise it shows a fixed remote image, a header, a
 * description and a full-width primary button, all centred in a padded column.
 */
@Composable
fun PrivateCommunityContent(
    onButtonClick: () -> Unit,
    showBottomSheet: MutableState<Boolean>,
){
    val strings = localChatStrings.current.communityListingPage
    // Check if the bottom sheet should be displayed
    if (showBottomSheet.value) {
        // Column to center content horizontally
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(16.dp)
                .background(color(ThemeRegistry.sys.colour.container_none)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ImageView(
                model = ImageView.Model(
                    url = "https://cdn.example/chat/channel-pictures/listen-music.png",
                    modifier = Modifier.size(150.dp, 150.dp)
                )
            )

            // The header's bottom padding uses spacing50, larger than the spacing40 on its other
            // sides and on the description, which sets it apart from the text below.
            TextView(
                model = TextView.Model(
                    textAlign = TextAlign.Center,
                    text = strings.privateCommunityDialogHeaderText,
                    modifier = Modifier.padding(
                        start = ThemeRegistry.ref.space.spacing40.px.dp,
                        top = ThemeRegistry.ref.space.spacing40.px.dp,
                        end = ThemeRegistry.ref.space.spacing40.px.dp,
                        bottom = ThemeRegistry.ref.space.spacing50.px.dp
                    ),
                    color = color(ThemeRegistry.sys.colour.content_primary),
                    style = textStyle(ThemeRegistry.sys.typescale.body_text_medium)
                )
            )

            TextView(
                model = TextView.Model(
                    textAlign = TextAlign.Center,
                    text = strings.privateCommunityDialogDescriptionText,
                    modifier = Modifier.padding(
                        start = ThemeRegistry.ref.space.spacing40.px.dp,
                        end = ThemeRegistry.ref.space.spacing40.px.dp,
                        bottom = ThemeRegistry.ref.space.spacing40.px.dp
                    ),
                    color = color(ThemeRegistry.sys.colour.content_secondary),
                    style = textStyle(ThemeRegistry.sys.typescale.sub_body_text_medium)
                )
            )

            // The button closes the sheet by setting the shared state to false, the same way a
            // dismiss gesture does.
            ButtonView(
                ButtonView.Model(
                    text = strings.privateCommunityDialogButtonText,
                    style = ButtonView.Style.PRIMARY,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        showBottomSheet.value = false
                    }
                )
            )
        }
    }
}
