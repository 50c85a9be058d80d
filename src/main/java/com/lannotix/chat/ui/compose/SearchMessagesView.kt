/*
 * Renders message search for a chat: a search bar with a leading close button and a trailing clear
 * button, and a results screen that shows one of four states. These are an offline page, an error
 * page, an empty page or a paged list. The caller owns the query as a shared
 * MutableState<TextFieldValue>. The bar writes that state, and the results screen reads it for
 * retries and for highlighting matches. Each user action leaves through callbacks, and nothing
 * here fetches data itself. Paging works in two parts: the screen asks for more rows when the last
 * row scrolls into view, and the caller signals that more pages exist by passing a non-blank next
 * value, which adds a spinner row.
 */
package com.lannotix.chat.ui.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.lannotix.chat.R
import com.lannotix.chat.models.SearchedMessageItem
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.SpinnerLoaderView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.ThemeRegistry
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.pages.ContentStatePageView
import com.lannotix.phoenix.widgets.ContentStateView

/**
 * Groups the composables as members, so callers need an instance to call them; the class holds no
 * state of its own.
 */
class SearchMessagesView {

    /**
     * Search bar row with the close button on the left, followed by the query field.
     */
    @Composable
    fun SearchBarWithLeftCloseIcon(
        textState: MutableState<TextFieldValue>,
        onSearchCloseButtonClicked: () -> Unit,
        onSearchTriggered: (String) -> Unit,
        onSearchValueChange: (String) -> Unit,
        onSearchBarTapped: (String) -> Unit,
        onSearchCleared: () -> Unit
    ) {
        val textFieldFocusRequester = remember { FocusRequester() }
        // Runs once when the bar enters composition. It puts focus in the field and, if the shared
        // state already holds a query, reruns that search at once; a blank query such as "  "
        // triggers nothing.
        LaunchedEffect(Unit) {
            textFieldFocusRequester.requestFocus()
            if (textState.value.text.isNotBlank()) {
                onSearchTriggered(textState.value.text)
            }
        }

        Row(
            modifier = Modifier
                .padding(start = 6.dp)
                .fillMaxWidth()
                .background(Color.White),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onSearchCloseButtonClicked
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.search_close_button),
                    contentDescription = "clear",
                    Modifier.padding(horizontal = 8.dp)
                )
            }

            // Each search submitted from the field is passed on first, and only then is freeFocus
            // called on the shared requester.
            SearchText(
                textState = textState,
                textFieldFocusRequester,
                onSearchTriggered = {
                    onSearchTriggered(it)
                    textFieldFocusRequester.freeFocus()
                },
                onSearchValueChange = { onSearchValueChange(it) },
                onSearchBarTapped = { onSearchBarTapped(it) },
                onSearchCleared = { onSearchCleared() }
            )
        }
    }

    /**
     * Results screen. Exactly one branch is shown, checked in this order: no network, then an
     * error result, then a result whose data is an empty list, and otherwise the list. Rows come
     * from list, not from searchResult.data.
     */
    @Composable
    fun SearchMessagesScreen(
        context: Context,
        list: List<SearchedMessageItem>?,
        searchResult: Resource<List<SearchedMessageItem>>,
        textState: MutableState<TextFieldValue>,
        nextValueOnSearchMessage: String,
        onSelectionListClickedOnSearchMessage: (String, SearchedMessageItem) -> Unit,
        onLoadNextDataOnSearchMessage: () -> Unit,
        onSearchRetryOnFailure: (String) -> Unit,
    ) {

        // Held so that the paging effect can observe which rows are laid out.
        val listState = rememberLazyListState()

        // Request the next page once the last item becomes visible
        LaunchedEffect(listState) {
            // snapshotFlow emits again only when the last visible index changes, so one index
            // fires at most one request until the user scrolls. Example: 20 rows plus a spinner
            // row give totalItemsCount 21, and once index 20 becomes visible the next page is
            // requested. A list shorter than the screen has its last item visible at once, so it
            // requests immediately.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                .collect { lastVisibleIndex ->
                    if (lastVisibleIndex != null && lastVisibleIndex == listState.layoutInfo.totalItemsCount - 1) {
                        onLoadNextDataOnSearchMessage()
                    }
                }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color(pd.sys.colour.container_none)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // In both failure states, retry re-sends the current query text, which is read when
            // the button is pressed.
            if (NetWorkManager.isDisconnected()) {
                ShowNoNetworkConnection(context) {
                    onSearchRetryOnFailure(textState.value.text)
                }
            } else if (searchResult.isError) {
                ShowApiError(onRetry = {
                    onSearchRetryOnFailure(textState.value.text)
                })
            } else if (searchResult.data?.isEmpty() == true) {
                ShowEmptyState()
            } else {
                    // Show LazyColumn unless searchResult is empty
                    LazyColumn(
                        modifier = Modifier.wrapContentHeight(),
                        state = listState,
                    ) {
                        // Rows whose message text is null or empty render nothing but still take
                        // an index, and the paging check counts that index. Highlighting always
                        // starts at index 0 of the text.
                        items(
                            list?.size ?: 0,
                            key = null,
                            contentType = { "SearchMessagesChatList" },
                            itemContent = {
                                val item = list?.get(it)
                                if (item?.subText?.text?.isNotEmpty() == true) {
                                    SearchRowView(
                                        text = putColouredTextWithMatchingSearchWord(
                                            textState.value.text,
                                            0,
                                            item
                                        ),
                                        messageId = item.id,
                                        onSelectionMessageClicked = { messageId ->
                                            onSelectionListClickedOnSearchMessage(messageId, item)
                                        },
                                    )
                                }
                            }
                        )
                        // The spinner row exists only while the caller passes a non-blank next
                        // value. It uses that value as its key, so each page's spinner is a new
                        // item.
                        if (nextValueOnSearchMessage.isNotBlank())
                            item(nextValueOnSearchMessage) {
                                ShowLoadingState()
                            }
                    }
                }
            }
    }

    /**
     * Query field with a tap overlay and a clear button at its top end. The field and the overlay
     * both use the FocusRequester passed in, so SearchBarWithLeftCloseIcon can focus the field
     * from outside.
     */
    @Composable
    fun SearchText(
        textState: MutableState<TextFieldValue>,
        focusRequester: FocusRequester,
        onSearchTriggered: (String) -> Unit,
        onSearchValueChange: (String) -> Unit,
        onSearchBarTapped: (String) -> Unit,
        onSearchCleared: () -> Unit,
    ) {
        var textFieldSize by remember { mutableStateOf(IntSize.Zero) }
        var textFieldOffset by remember { mutableStateOf(Offset.Zero) }
        var textFieldIsFocused by remember { mutableStateOf(false) }

        LaunchedEffect(Unit) { textState.value = textState.value }

        // setup constraints: button is end aligned to text field
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The keyboard's action key is set to Search, and pressing it passes on the
                // current query and then frees focus. onValueChange reports the text read back
                // from textState, not the callback's argument.
                TextFieldView(
                    state = textState,
                    onValueChange = {
                        onSearchValueChange(textState.value.text)
                    },
                    labelText = stringResource(R.string.search_label),
                    modifier =
                    Modifier
                        .focusRequester(focusRequester)
                        .onFocusEvent {
                            textFieldIsFocused = it.isFocused
                        }
                        .fillMaxWidth()
                        .onGloballyPositioned {
                            textFieldSize = it.size
                            textFieldOffset = it.positionInParent()
                        },
                    leadingIcon = pd.icon.main.actions.search,
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        onSearchTriggered(textState.value.text)
                        focusRequester.freeFocus()
                    }),
                )


                // A transparent box sized to the field and stacked above it, so taps on the
                // field's area reach this detector. It requests focus itself and then reports the
                // current query, so each tap reaches the caller even when the field is already
                // focused.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color.Transparent)
                        .pointerInput(Unit) {
                            detectTapGestures {
                                focusRequester.requestFocus()
                                onSearchBarTapped(textState.value.text)
                            }
                        }
                )
            }
            // The clear button appears only for a non-blank query and sits over the field's top
            // end. It resets the shared state to an empty TextFieldValue before telling the
            // caller.
            if (textState.value.text.isNotBlank()) {
                IconButton(
                    onClick = {
                        textState.value = TextFieldValue("")
                        onSearchCleared()
                    },
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.search_close_button),
                        contentDescription = "clear"
                    )
                }
            }
        }
    }

    /**
     * Error page with a retry button. The remote image has a bundled drawable as its placeholder,
     * and the trailing lambda forwards presses to onRetry.
     */
    @Composable
    fun ShowApiError(onRetry: () -> Unit) {
        ContentStatePageView(
            model = ContentStateView.Model(
                image = ImageView.Model(
                    url = "https://storage.example/design/images/app/img-lost-connection.png",
                    placeHolder = R.drawable.errorstate_image
                ),
                primaryText = stringResource(R.string.something_went_wrong),
                secondaryText = stringResource(R.string.dont_fret_it),
                buttonText = stringResource(R.string.retry_text)
            )
        ) {
            onRetry()
        }
    }

    /**
     * Spinner row for the next page: a 60 dp white box, with the small spinner centred inside the
     * 16 dp padding.
     */
    @Composable
    fun ShowLoadingState() {
        Box(
            modifier = Modifier
                .size(60.dp)
                .padding(16.dp)
                .background(colorResource(R.color.white)),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SpinnerLoaderView(size = SpinnerLoaderView.Size.SMALL)
            }
        }
    }

    /**
     * Empty page with no button, so changing the query is the only way forward.
     */
    @Composable
    fun ShowEmptyState() {
        ContentStatePageView(
            model = ContentStateView.Model(
                image = ImageView.Model(
                    url = "https://storage.example/chat/channel-pictures/no_response.png",
                    modifier = Modifier.size(150.dp),
                ),
                primaryText = stringResource(R.string.no_message_found),
                secondaryText = stringResource(R.string.try_again_search)
            )
        )
    }

    /**
     * Offline page built only from a bundled drawable. Its texts are read through the passed
     * Context rather than stringResource, and the 40 dp padding insets it from the screen edges.
     * The retry button calls retryListener.
     */
    @Composable
    fun ShowNoNetworkConnection(context: Context, retryListener: () -> Unit) {
        val imageModel = ImageView.Model(
            drawableId = R.drawable.errorstate_image,
            placeHolder = R.drawable.errorstate_image
        )
        val title = context.getString(R.string.looks_like_offline)
        val message = context.getString(R.string.network_error_description)
        val retryButtonText = context.getString(R.string.retry_text)

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(40.dp),
            contentAlignment = Alignment.TopStart
        ) {
            ContentStateView(
                image = imageModel,
                primaryText = title,
                secondaryText = message,
                buttonText = retryButtonText,
                onButtonClick = { retryListener() }
            )
        }
    }


    /**
     * The result's message text with every case-insensitive match of the searched word, from
     * startIndex on, in bold link colour.
     */
    fun putColouredTextWithMatchingSearchWord(searchWord: String, startIndex: Int, item: SearchedMessageItem): AnnotatedString {
        // A null subText gives an empty string, so the result is then an empty AnnotatedString.
        val text = item.subText?.text.orEmpty()
        return buildAnnotatedString {
            append(text)
            // An empty word would match at every index without advancing, so blank words skip
            // styling and leave the text plain.
            if (searchWord.isNotBlank()) {
                // Matching starts at startIndex, and each later search resumes at the end of the
                // previous match, so matches never overlap. Example: "hello" in "Hello hello"
                // styles 0..5 and 6..11, while "aa" in "aaa" styles only 0..2.
                var index = text.indexOf(searchWord, startIndex, ignoreCase = true)
                while (index >= 0) {
                    // The end bound is exclusive and spans searchWord.length characters. Because
                    // matching ignores case, the styled text may differ in case from searchWord.
                    addStyle(SpanStyle(color = color(ThemeRegistry.sys.colour.interactive_link), fontWeight = FontWeight.Bold), index, index + searchWord.length)
                    index = text.indexOf(searchWord, index + searchWord.length, ignoreCase = true)
                }
            }
        }
    }

    /** One search result row; a tap hands on the result's message id. */
    @Composable
    fun SearchRowView(text: AnnotatedString, messageId: String, onSelectionMessageClicked: (String) -> Unit) {
        // The whole row width is clickable. The padding is applied after clickable, so the padded
        // area also reacts to taps.
        Text(
            text,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSelectionMessageClicked(messageId) }
                .padding(16.dp)
        )
    }
}
