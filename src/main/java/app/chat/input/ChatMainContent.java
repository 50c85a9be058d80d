/*
 * Re-invokes ChatMainPageView on a ChatLandingPageView with nineteen values and three flag words
 * captured at construction, so the Compose runtime can redraw the main chat page with the same
 * inputs. The constructor only stores references, and invoke forwards them in a fixed order
 * followed by the composer and the adjusted flags.
 */
package app.chat.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.models.LandingPageRecommendationData;
import com.lannotix.chat.ui.compose.ChatLandingPageView;
import com.lannotix.chat.ui.compose.LandingPageServices$Model;
import com.lannotix.phoenix.widgets.ContentStateView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatMainContent implements Function2<Composer, Integer, Unit> {
    public final ChatLandingPageView view;
    /**
     * The MutableState fields hold the state objects themselves, not their values, so later writes
     * to those states stay visible through the same objects.
     */
    public final MutableState isLoading;
    public final LandingPageRecommendationData landingData;
    public final Function1 onItemClick;
    public final Function0<Unit> onRefresh;
    public final Function1 onSearch;
    public final Function1 onTabChange;
    public final Function2 contentSlot;
    public final MutableState searchState;
    public final MutableState selectedTab;
    public final MutableState listState;
    public final Integer unreadCount;
    public final MutableState showBanner;
    public final LandingPageServices$Model pageModel;
    public final Function1 onBannerClick;
    public final Function1 onSectionClick;
    public final Function0<Unit> onRetry;
    public final ContentStateView.Model contentState;
    public final Function0<Unit> onScrollEnd;
    public final Function1 onLoadMore;
    /**
     * The three flag fields are declared out of order, but the constructor maps flags1 to
     * flagsFirst, flags2 to flagsSecond and flags3 to flagsThird.
     */
    public final int flagsSecond;
    public final int flagsFirst;
    public final int flagsThird;

    /**
     * Stores every argument as given, with no null checks and no copying, so lists, states and
     * callbacks stay shared with the caller.
     */
    public ChatMainContent(ChatLandingPageView view, MutableState isLoading, LandingPageRecommendationData landingData, Function1 onItemClick, Function0<Unit> onRefresh, Function1 onSearch, Function1 onTabChange, Function2 contentSlot, MutableState searchState, MutableState selectedTab, MutableState listState, Integer unreadCount, MutableState showBanner, LandingPageServices$Model pageModel, Function1 onBannerClick, Function1 onSectionClick, Function0<Unit> onRetry, ContentStateView.Model contentState, Function0<Unit> onScrollEnd, Function1 onLoadMore, int flags1, int flags2, int flags3) {
        this.view = view;
        this.isLoading = isLoading;
        this.landingData = landingData;
        this.onItemClick = onItemClick;
        this.onRefresh = onRefresh;
        this.onSearch = onSearch;
        this.onTabChange = onTabChange;
        this.contentSlot = contentSlot;
        this.searchState = searchState;
        this.selectedTab = selectedTab;
        this.listState = listState;
        this.unreadCount = unreadCount;
        this.showBanner = showBanner;
        this.pageModel = pageModel;
        this.onBannerClick = onBannerClick;
        this.onSectionClick = onSectionClick;
        this.onRetry = onRetry;
        this.contentState = contentState;
        this.onScrollEnd = onScrollEnd;
        this.onLoadMore = onLoadMore;
        this.flagsFirst = flags1;
        this.flagsSecond = flags2;
        this.flagsThird = flags3;
    }

    /**
     * Only flagsFirst gets its lowest bit set; flagsSecond goes through updateChangedFlags without
     * that bit, and flagsThird is passed raw. With stored flags 6, 8 and 0, updateChangedFlags
     * receives 7 and 8, and 0 is forwarded directly.
     */
    public Unit invoke(Composer composer, Integer really) {
        int stable = ChatLandingPageView.stable;
        int flagsFirst = RecomposeScopeImplKt.updateChangedFlags(this.flagsFirst | 1);
        int flagsSecond = RecomposeScopeImplKt.updateChangedFlags(this.flagsSecond);
        this.view.ChatMainPageView(isLoading, landingData, onItemClick, onRefresh, onSearch, onTabChange, contentSlot, searchState, selectedTab, listState, unreadCount, showBanner, pageModel, this.onBannerClick, onSectionClick, onRetry, contentState, onScrollEnd, onLoadMore, composer, flagsFirst, flagsSecond, this.flagsThird);
        return Unit.INSTANCE;
    }
}
