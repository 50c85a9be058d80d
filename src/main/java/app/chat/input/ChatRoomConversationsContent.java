/*
 * Re-invokes ShowChatRoomConversations with fifty-nine captured values and six flag words, so the
 * Compose runtime can redraw the chat room screen with the same inputs it was first given. The
 * constructor stores every argument unchanged in a final field. Invoke adjusts the flag words and
 * forwards everything positionally, with the composer placed before the flags.
 */
package app.chat.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.models.SearchedMessageItem;
import com.lannotix.chat.ui.compose.ChatRoomConversations$ChatRequest;
import com.lannotix.chat.ui.compose.ChatRoomConversations$ChatRoomUserSetting;
import com.lannotix.chat.ui.compose.ChatRoomConversations$CommunityDetailsData;
import com.lannotix.chat.ui.compose.ChatRoomConversations$MessageInputFieldModel;
import com.lannotix.chat.ui.compose.ChatRoomConversations$ToolBarView;
import com.lannotix.chat.ui.compose.ChatRoomConversationsKt;
import com.lannotix.core.mvvm.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

/**
 * Instances are immutable holders, so changing any forwarded reference needs a new instance, while
 * the values inside the captured MutableState objects may still change between calls.
 */
public final class ChatRoomConversationsContent implements Function2<Composer, Integer, Unit> {

    public final Function0<Unit> onBack;
    /**
     * Each MutableState field keeps the state object itself, and invoke never reads its value, so
     * the callee gets the live holder rather than a snapshot taken at construction.
     */
    public final MutableState isLoading;
    public final ChatRoomConversations$ToolBarView toolBarView;
    public final ChatRoomConversations$ChatRoomUserSetting userSetting;
    public final MutableState showSearch;
    public final MutableState showMenu;
    public final ChatRoomConversations$ChatRequest chatRequest;
    public final Function0<Unit> onOpenInfo;
    public final Function0<Unit> onCloseInfo;
    /**
     * The raw Function1, Function2 and Function5 fields carry no type arguments, so the compiler
     * can't check that a lambda stored here takes the argument types the callee will supply.
     */
    public final Function2 contentSlot;
    public final Function1 onItemClick;
    public final Function1 onLongClick;
    /**
     * The three List fields (messages, pinnedMessages, members) hold the caller's list objects as
     * given, so changes the caller makes to those lists after construction are visible through
     * these fields.
     */
    public final List messages;
    /**
     * resource is one Resource object passed straight through; this class never inspects its
     * content.
     */
    public final Resource resource;
    public final List pinnedMessages;
    public final Function5 headerSlot;
    public final Function2 bodySlot;
    public final Function1 onMessageAction;
    public final Function0<Unit> onReplyClick;
    public final Function1 onEmojiClick;
    public final Function0<Unit> onScrollToBottom;
    public final MutableState replyTarget;
    /**
     * inputModel, toolBarView, userSetting, chatRequest and communityDetails are plain model
     * objects stored by reference, unlike the MutableState fields around them.
     */
    public final ChatRoomConversations$MessageInputFieldModel inputModel;
    public final MutableState inputText;
    public final Function0<Unit> onSend;
    public final Function0<Unit> onAttach;
    public final Function0<Unit> onRecord;
    public final Function0<Unit> onCamera;
    public final Function1 onPickImage;
    public final Function1 onPickFile;
    public final MutableState isSearching;
    public final MutableState searchQuery;
    public final Function0<Unit> onSearchSubmit;
    public final MutableState selectedMessages;
    public final ChatRoomConversations$CommunityDetailsData communityDetails;
    public final Function0<Unit> onJoin;
    public final Function0<Unit> onLeave;
    public final MutableState isMuted;
    public final Function0<Unit> onPin;
    public final Function0<Unit> onUnpin;
    public final Function0<Unit> onDelete;
    public final MutableState highlightId;
    public final MutableState searchedItemState;
    /**
     * searchedItem is a plain SearchedMessageItem fixed at construction, while searchedItemState
     * next to it is a MutableState holder; both are forwarded side by side.
     */
    public final SearchedMessageItem searchedItem;
    public final Function1 onSearchResultClick;
    public final MutableState searchResults;
    /**
     * Apart from the flags, isReadOnly and isGroup are the only primitive fields; they are copied
     * by value and stay fixed for this instance.
     */
    public final boolean isReadOnly;
    public final Function1 onTypingChange;
    public final Function0<Unit> onRefreshRequest;
    public final Function0<Unit> onRetry;
    public final Function1 onMenuAction;
    public final Function1 onSettingChange;
    public final List members;
    public final MutableState typingUsers;
    /**
     * chatId is stored and forwarded as given, and nothing here checks it, so a null reaches
     * ShowChatRoomConversations unchanged.
     */
    public final String chatId;
    public final Function2 headerContent;
    public final Function1 onTitleClick;
    public final Function0<Unit> onAvatarClick;
    public final boolean isGroup;
    /**
     * Each of the six flag words lines up, in order, with one of the six trailing int parameters
     * of ShowChatRoomConversations.
     */
    public final int flagsFirst;
    public final int flagsSecond;
    public final int flagsThird;
    public final int flagsFourth;
    public final int flagsFifth;
    public final int flagsSixth;

    /**
     * Arguments arrive in the same order ShowChatRoomConversations takes them, and each is
     * assigned to the field of the same role. Reordering parameters here without also reordering
     * the call in invoke would silently swap values of the same type, such as two Function0
     * callbacks.
     */
    public ChatRoomConversationsContent(Function0<Unit> onBack, MutableState isLoading, ChatRoomConversations$ToolBarView toolBarView, ChatRoomConversations$ChatRoomUserSetting userSetting, MutableState showSearch, MutableState showMenu, ChatRoomConversations$ChatRequest chatRequest, Function0<Unit> onOpenInfo, Function0<Unit> onCloseInfo, Function2 contentSlot, Function1 onItemClick, Function1 onLongClick, List messages, Resource resource, List pinnedMessages, Function5 headerSlot, Function2 bodySlot, Function1 onMessageAction, Function0<Unit> onReplyClick, Function1 onEmojiClick, Function0<Unit> onScrollToBottom, MutableState replyTarget, ChatRoomConversations$MessageInputFieldModel inputModel, MutableState inputText, Function0<Unit> onSend, Function0<Unit> onAttach, Function0<Unit> onRecord, Function0<Unit> onCamera, Function1 onPickImage, Function1 onPickFile, MutableState isSearching, MutableState searchQuery, Function0<Unit> onSearchSubmit, MutableState selectedMessages, ChatRoomConversations$CommunityDetailsData communityDetails, Function0<Unit> onJoin, Function0<Unit> onLeave, MutableState isMuted, Function0<Unit> onPin, Function0<Unit> onUnpin, Function0<Unit> onDelete, MutableState highlightId, MutableState searchedItemState, SearchedMessageItem searchedItem, Function1 onSearchResultClick, MutableState searchResults, boolean isReadOnly, Function1 onTypingChange, Function0<Unit> onRefreshRequest, Function0<Unit> onRetry, Function1 onMenuAction, Function1 onSettingChange, List members, MutableState typingUsers, String chatId, Function2 headerContent, Function1 onTitleClick, Function0<Unit> onAvatarClick, boolean isGroup, int flags1, int flags2, int flags3, int flags4, int flags5, int flags6) {
        this.onBack = onBack;
        this.isLoading = isLoading;
        this.toolBarView = toolBarView;
        this.userSetting = userSetting;
        this.showSearch = showSearch;
        this.showMenu = showMenu;
        this.chatRequest = chatRequest;
        this.onOpenInfo = onOpenInfo;
        this.onCloseInfo = onCloseInfo;
        this.contentSlot = contentSlot;
        this.onItemClick = onItemClick;
        this.onLongClick = onLongClick;
        this.messages = messages;
        this.resource = resource;
        this.pinnedMessages = pinnedMessages;
        this.headerSlot = headerSlot;
        this.bodySlot = bodySlot;
        this.onMessageAction = onMessageAction;
        this.onReplyClick = onReplyClick;
        this.onEmojiClick = onEmojiClick;
        this.onScrollToBottom = onScrollToBottom;
        this.replyTarget = replyTarget;
        this.inputModel = inputModel;
        this.inputText = inputText;
        this.onSend = onSend;
        this.onAttach = onAttach;
        this.onRecord = onRecord;
        this.onCamera = onCamera;
        this.onPickImage = onPickImage;
        this.onPickFile = onPickFile;
        this.isSearching = isSearching;
        this.searchQuery = searchQuery;
        this.onSearchSubmit = onSearchSubmit;
        this.selectedMessages = selectedMessages;
        this.communityDetails = communityDetails;
        this.onJoin = onJoin;
        this.onLeave = onLeave;
        this.isMuted = isMuted;
        this.onPin = onPin;
        this.onUnpin = onUnpin;
        this.onDelete = onDelete;
        this.highlightId = highlightId;
        this.searchedItemState = searchedItemState;
        this.searchedItem = searchedItem;
        this.onSearchResultClick = onSearchResultClick;
        this.searchResults = searchResults;
        this.isReadOnly = isReadOnly;
        this.onTypingChange = onTypingChange;
        this.onRefreshRequest = onRefreshRequest;
        this.onRetry = onRetry;
        this.onMenuAction = onMenuAction;
        this.onSettingChange = onSettingChange;
        this.members = members;
        this.typingUsers = typingUsers;
        this.chatId = chatId;
        this.headerContent = headerContent;
        this.onTitleClick = onTitleClick;
        this.onAvatarClick = onAvatarClick;
        this.isGroup = isGroup;
        // flags1 through flags6 map one-to-one onto flagsFirst through flagsSixth.
        this.flagsFirst = flags1;
        this.flagsSecond = flags2;
        this.flagsThird = flags3;
        this.flagsFourth = flags4;
        this.flagsFifth = flags5;
        this.flagsSixth = flags6;
    }

    /**
     * Only the first flag word gets its lowest bit set before updateChangedFlags; the other five
     * pass through it as stored. With stored words 0, 2, 0, 0, 0, 0, the callee receives
     * updateChangedFlags(1), then updateChangedFlags(2), then updateChangedFlags(0) four times.
     */
    public Unit invoke(Composer composer, Integer num) {
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flagsFirst | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flagsSecond);
        int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(flagsThird);
        int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(flagsFourth);
        int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(flagsFifth);
        int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(flagsSixth);
        // The composer follows the fifty-nine values and comes before the six adjusted flag words.
        // This order must match the callee's signature exactly, because a swap between
        // neighbouring parameters of the same type, such as onSend and onAttach, would still
        // compile.
        ChatRoomConversationsKt.ShowChatRoomConversations(onBack, isLoading, toolBarView, userSetting, showSearch, showMenu, chatRequest, onOpenInfo, onCloseInfo, contentSlot, onItemClick, onLongClick, messages, resource, pinnedMessages, headerSlot, bodySlot, onMessageAction, onReplyClick, onEmojiClick, onScrollToBottom, replyTarget, inputModel, inputText, onSend, onAttach, onRecord, onCamera, onPickImage, onPickFile, isSearching, searchQuery, onSearchSubmit, selectedMessages, communityDetails, onJoin, onLeave, isMuted, onPin, onUnpin, onDelete, highlightId, searchedItemState, searchedItem, onSearchResultClick, searchResults, isReadOnly, onTypingChange, onRefreshRequest, onRetry, onMenuAction, onSettingChange, members, typingUsers, chatId, headerContent, onTitleClick, onAvatarClick, isGroup, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3, updateChangedFlags4, updateChangedFlags5, updateChangedFlags6);
        return Unit.INSTANCE;
    }
}
