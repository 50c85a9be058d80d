/*
 * Holds every argument of the SocialProfilePageV2 screen so the screen can be drawn again later
 * with the same inputs by calling this object with a Composer. On invoke it casts the first
 * argument to Composer, unboxes and ignores the second, and passes all captured values in the
 * page's parameter order along with two flag words.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.account.models.SocialMedia;
import com.lannotix.account.models.SocialProfileData;
import com.lannotix.account.ui.socialprofile.SocialProfilePageV2Kt;
import com.lannotix.sso.account.models.CommunityChannelsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SocialProfileComposable implements Function2 {

    private final SocialProfileData profileData;
    private final CommunityChannelsData communityChannels;
    private final boolean showChannels;
    private final Function1 onProfileClick;
    private final Function1 onMediaClick;
    private final Function0<Unit> onAddClick;
    private final Function3 channelsContent;
    private final SocialMedia socialMedia;
    private final Function0<Unit> onLinkClick;
    private final Function0<Unit> onUnlinkClick;
    private final Function0<Unit> onRetry;
    private final Function0<Unit> onLogout;
    private final Function0<Unit> onBack;
    /**
     * First flag word; on each invoke its lowest bit is set with | 1 before it goes through
     * updateChangedFlags, so 0 goes in as 1 and 6 as 7.
     */
    private final int changedFlags;
    /**
     * Second flag word, passed through updateChangedFlags with no bits changed here.
     */
    private final int changedFlagsNext;

    public SocialProfileComposable(SocialProfileData profileData, CommunityChannelsData communityChannels, boolean showChannels, Function1 onProfileClick, Function1 onMediaClick, Function0<Unit> onAddClick, Function3 channelsContent, SocialMedia socialMedia, Function0<Unit> onLinkClick, Function0<Unit> onUnlinkClick, Function0<Unit> onRetry, Function0<Unit> onLogout, Function0<Unit> onBack, int changedFlags, int changedFlagsNext) {
        this.profileData = profileData;
        this.communityChannels = communityChannels;
        this.showChannels = showChannels;
        this.onProfileClick = onProfileClick;
        this.onMediaClick = onMediaClick;
        this.onAddClick = onAddClick;
        this.channelsContent = channelsContent;
        this.socialMedia = socialMedia;
        this.onLinkClick = onLinkClick;
        this.onUnlinkClick = onUnlinkClick;
        this.onRetry = onRetry;
        this.onLogout = onLogout;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
        this.changedFlagsNext = changedFlagsNext;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // A first argument that is not a Composer raises ClassCastException; a null or non-Integer
        // second argument fails at the unboxing on the next line, before the page is called.
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Keep the arguments in exactly this order: several share the type Function0, so a swap
        // would still compile but would connect a callback to the wrong action.
        SocialProfilePageV2Kt.SocialProfilePageV2(profileData, communityChannels, showChannels, onProfileClick, onMediaClick, onAddClick, channelsContent, socialMedia, onLinkClick, onUnlinkClick, onRetry, onLogout, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlagsNext));
        return Unit.INSTANCE;
    }
}
