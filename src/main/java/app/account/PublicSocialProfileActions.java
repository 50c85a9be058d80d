/*
 * Runs one of seven public social profile actions as a no-argument callback, picked by the code
 * fixed at construction, and returns Unit in every case. Codes 0 and 1 only log taps. Code 2
 * passes the currently loaded communities to the account bridge as an array, or as null. Codes 3
 * and 4 log an event with the profile's loyalty id and then open chat or the gift page, and code 5
 * opens visited countries. Any other code navigates up. Actions that use the bridge do nothing
 * when it is unset, except that code 4 logs its tap first.
 */
package app.account;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.lannotix.account.AccountHelper;
import com.lannotix.account.fragments.PublicSocialProfileV2Fragment;
import com.lannotix.sso.account.models.CommunityChannels;
import com.lannotix.sso.account.models.CommunityChannelsData;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublicSocialProfileActions implements Function0<Unit> {

    /**
     * Values 0 to 5 select the named branches; any other value navigates up.
     */
    public final int actionType;

    public final PublicSocialProfileV2Fragment fragment;

    public PublicSocialProfileActions(PublicSocialProfileV2Fragment publicSocialProfileV2Fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = publicSocialProfileV2Fragment;
    }

    @Override
    public final Unit invoke() {
        switch (this.actionType) {
            case 0:
                this.fragment.getAccountAnalytics().trackPublicEmailTap();
                break;
            case 1:
                this.fragment.getAccountAnalytics().trackPublicMobileTap();
                break;
            case 2:
                AccountHelper.Companion.AccountBridge bridge = AccountHelper.Companion.getBridge();
                if (bridge != null) {
                    PublicSocialProfileV2Fragment publicSocialProfileV2Fragment = this.fragment;
                    // The UI state's current value is read at click time rather than observed, so
                    // the bridge gets whatever had loaded by then; the cast expects
                    // CommunityChannelsData or null.
                    CommunityChannelsData communityChannelsData = (CommunityChannelsData) publicSocialProfileV2Fragment.getSocialProfileViewModel().getPublicCommunitiesUiState().getValue();
                    Collection channels;
                    CommunityChannels[] arr;
                    // The assignment inside the condition runs only when the data is non-null, so
                    // missing data and a missing list both give a null array, not an empty one.
                    if (communityChannelsData != null && (channels = communityChannelsData.getCommunityChannels()) != null) {
                        // A zero-length array lets toArray allocate one of the right size; for
                        // three channels the bridge receives a three-element array.
                        arr = (CommunityChannels[]) channels.toArray(new CommunityChannels[0]);
                    } else {
                        arr = null;
                    }
                    bridge.openAllCommunities(publicSocialProfileV2Fragment, arr);
                }
                break;
            case 3:
                PublicSocialProfileV2Fragment chatFragment = this.fragment;
                // The loyalty id comes from the fragment's navigation arguments, and the event is
                // logged before onChatClicked runs, so it is recorded even if opening chat then
                // throws.
                chatFragment.getAccountAnalytics().trackPublicSocialProfileChatTapV2(chatFragment.getArgs().getLoyaltyId());
                chatFragment.onChatClicked();
                break;
            case 4:
                PublicSocialProfileV2Fragment giftFragment = this.fragment;
                giftFragment.getAccountAnalytics().trackProfileGiftTapV2(giftFragment.getArgs().getLoyaltyId());
                AccountHelper.Companion.AccountBridge giftBridge = AccountHelper.Companion.getBridge();
                if (giftBridge != null) {
                    giftBridge.openGiftPage(giftFragment);
                }
                break;
            case 5:
                AccountHelper.Companion.AccountBridge visitedBridge = AccountHelper.Companion.getBridge();
                if (visitedBridge != null) {
                    PublicSocialProfileV2Fragment fragment = this.fragment;
                    visitedBridge.openPublicVisitedCountries(fragment);
                }
                break;
            default:
                // findNavController throws IllegalStateException when the fragment has no
                // NavController; the boolean result of navigateUp is ignored.
                NavController navController = FragmentKt.findNavController(this.fragment);
                navController.navigateUp();
                break;
        }
        return Unit.INSTANCE;
    }
}
