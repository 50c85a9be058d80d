/*
 * Bundles the main chat screen's no-argument callbacks into one function object, whose integer
 * code picks the action. The actions are opening new-chat options or the friends list, refreshing
 * messages, reporting that the carousel was shown, or opening the communities deep link.
 * Navigation goes through a static bridge from the fragment's companion, and when no bridge is set
 * those taps only send analytics. Every branch returns Unit, as a Kotlin function returning
 * nothing must.
 */
package chat.ui.callbacks;

import com.lannotix.chat.ui.fragment.MainChatFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainChatActions implements Function0 {
    public final int actionId;
    public final MainChatFragmentV2 fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MainChatFragmentV2 mainChatFragmentV2 = this.fragment;
        switch (this.actionId) {
            case 0:
                mainChatFragmentV2.trackHomePageEvent("tap", "initiateChat", "Chat");
                // The bridge is looked up on every call, so a bridge set after this object was
                // built still takes effect.
                MainChatFragmentV2.NewChatBridge bridge = MainChatFragmentV2.Companion.getBridge();
                if (bridge != null) {
                    bridge.openNewChatMoreOptions(mainChatFragmentV2);
                }
                return Unit.INSTANCE;
            case 1:
                mainChatFragmentV2.trackHomePageEvent("tap", "friends", "Chat");
                MainChatFragmentV2.NewChatBridge bridge2 = MainChatFragmentV2.Companion.getBridge();
                if (bridge2 != null) {
                    bridge2.openFriendsListFragment(mainChatFragmentV2);
                }
                return Unit.INSTANCE;
            case 2:
                // Codes 2 to 4 all clear the initial-load flag before asking the view model to
                // refresh.
                mainChatFragmentV2.setInitialLoad(false);
                mainChatFragmentV2.getMessagesTabViewModel().refresh();
                return Unit.INSTANCE;
            case 3:
                // Codes 3 and 4 differ from 2 only in first setting the error flag they belong to
                // (no network or API error) to false.
                mainChatFragmentV2.getShowNoNetwork().setValue(Boolean.FALSE);
                mainChatFragmentV2.setInitialLoad(false);
                mainChatFragmentV2.getMessagesTabViewModel().refresh();
                return Unit.INSTANCE;
            case 4:
                mainChatFragmentV2.getShowApiError().setValue(Boolean.FALSE);
                mainChatFragmentV2.setInitialLoad(false);
                mainChatFragmentV2.getMessagesTabViewModel().refresh();
                return Unit.INSTANCE;
            case 5:
                mainChatFragmentV2.sendAnalyticsCarouselShown();
                return Unit.INSTANCE;
            default:
                // Code 6 and any unknown code land here and open the fixed communities deep link.
                MainChatFragmentV2.NewChatBridge bridge3 = MainChatFragmentV2.Companion.getBridge();
                if (bridge3 != null) {
                    bridge3.openDeeplink(mainChatFragmentV2, "airasia://life/allcommunities");
                }
                return Unit.INSTANCE;
        }
    }

    public MainChatActions(MainChatFragmentV2 mainChatFragmentV2, int actionId) {
        this.actionId = actionId;
        this.fragment = mainChatFragmentV2;
    }
}
