/*
 * Keeps all 55 arguments of one AccountPage call so the composable can be run again with a new
 * composer. The constructor copies each value into a final field. invoke then hands them back to
 * AccountPageKt.AccountPage in the same order, with change masks recomputed from the stored ones.
 * Nothing is derived from the account data itself. Because the masks are fixed at construction,
 * each re-run uses the masks captured then, not the value passed to invoke.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.account.models.AccountData;
import com.lannotix.account.models.SocialMedia;
import com.lannotix.account.models.SocialProfileData;
import com.lannotix.account.ui.AccountPageKt;
import com.lannotix.sso.account.models.CommunityChannelsData;
import com.lannotix.sso.account.models.ProfileFileUploadData;
import com.lannotix.sso.account.passkey.model.PasskeyPageState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda that re-invokes {@link AccountPageKt#AccountPage} with all captured arguments
 * and the updated changed flags.
 */
public final class AccountPageContent implements Function2 {
    /**
     * The call in invoke passes these fields in declaration order. Most callbacks share the same
     * raw FunctionN types, so swapping two fields here or in that call still compiles but wires a
     * callback to the wrong slot.
     */
    public final float headerHeight;
    public final AccountData accountData;
    public final CommunityChannelsData communityChannels;
    public final CommunityChannelsData partnerChannels;
    public final ProfileFileUploadData fileUploadData;
    public final Map extras;
    public final Function1 onNameChange;
    public final Function0 onBack;
    public final Function1 onSettingChange;
    public final Function0 onLogout;
    public final Function0 onEditProfile;
    public final Function0 onChangePhoto;
    public final Function0 onRefresh;
    public final Function0 onOpenWallet;
    public final Function2 onPermission;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function0 onSubmit;
    public final Function0 onPasskeyAdd;
    public final Function0 onPasskeyRemove;
    public final Function3 contentSlot;
    public final Function2 onResult;
    public final Function0 onShare;
    public final Function0 onFollow;
    public final Function0 onUnfollow;
    public final Function1 onSocialOpen;
    public final Function1 onSocialClose;
    public final Function0 onConfirm;
    public final SocialProfileData socialProfile;
    public final boolean socialEnabled;
    public final Function1 onSocialChanged;
    public final Function1 onSocialSelected;
    public final Function3 socialSlot;
    public final SocialMedia socialMedia;
    public final boolean passkeyFlagK;
    /**
     * Boxed Boolean, unlike the primitive flags beside it, so it can hold null. It is stored and
     * passed on without unboxing.
     */
    public final Boolean passkeyFlagL;
    public final boolean passkeyFlagM;
    public final PasskeyPageState passkeyState;
    public final Function0 onPasskeyOpen;
    public final Function0 onPasskeyClose;
    public final Function0 onPasskeyConfirm;
    public final Function0 onExtraE;
    /**
     * Holds the reference only and is never read or written in this class, so each re-run hands
     * AccountPage the same state object.
     */
    public final MutableState stateHolder;
    public final Function0 onExtraA;
    public final Function0 onExtraB;
    public final Function0 onExtraC;
    public final Function0 onExtraD;
    /**
     * Main change mask captured at construction. invoke sets its lowest bit before passing it
     * through updateChangedFlags.
     */
    public final int changedFlagsMain;
    /**
     * One of four further change masks. Compose spreads the change bits of long parameter lists
     * over several ints. invoke runs each of these through updateChangedFlags without adding the
     * lowest bit.
     */
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;
    /**
     * Two trailing ints passed to AccountPage exactly as captured, with no updateChangedFlags
     * step.
     */
    public final int tailFlagA;
    public final int tailFlagB;

    /**
     * Only assigns. There are no null checks and no copies, so mutable arguments such as the
     * extras map stay shared with whoever built this object.
     */
    public AccountPageContent(
            float headerHeight,
            AccountData accountData,
            CommunityChannelsData communityChannels,
            CommunityChannelsData partnerChannels,
            ProfileFileUploadData fileUploadData,
            Map extras,
            Function1 onNameChange,
            Function0 onBack,
            Function1 onSettingChange,
            Function0 onLogout,
            Function0 onEditProfile,
            Function0 onChangePhoto,
            Function0 onRefresh,
            Function0 onOpenWallet,
            Function2 onPermission,
            Function1 onSelect,
            Function0 onDismiss,
            Function0 onRetry,
            Function0 onSubmit,
            Function0 onPasskeyAdd,
            Function0 onPasskeyRemove,
            Function3 contentSlot,
            Function2 onResult,
            Function0 onShare,
            Function0 onFollow,
            Function0 onUnfollow,
            Function1 onSocialOpen,
            Function1 onSocialClose,
            Function0 onConfirm,
            SocialProfileData socialProfile,
            boolean socialEnabled,
            Function1 onSocialChanged,
            Function1 onSocialSelected,
            Function3 socialSlot,
            SocialMedia socialMedia,
            boolean passkeyFlagK,
            Boolean passkeyFlagL,
            boolean passkeyFlagM,
            PasskeyPageState passkeyState,
            Function0 onPasskeyOpen,
            Function0 onPasskeyClose,
            Function0 onPasskeyConfirm,
            Function0 onExtraE,
            MutableState stateHolder,
            Function0 onExtraA,
            Function0 onExtraB,
            Function0 onExtraC,
            Function0 onExtraD,
            int changedFlagsMain,
            int changedFlags1,
            int changedFlags2,
            int changedFlags3,
            int changedFlags4,
            int tailFlagA,
            int tailFlagB) {
        this.headerHeight = headerHeight;
        this.accountData = accountData;
        this.communityChannels = communityChannels;
        this.partnerChannels = partnerChannels;
        this.fileUploadData = fileUploadData;
        this.extras = extras;
        this.onNameChange = onNameChange;
        this.onBack = onBack;
        this.onSettingChange = onSettingChange;
        this.onLogout = onLogout;
        this.onEditProfile = onEditProfile;
        this.onChangePhoto = onChangePhoto;
        this.onRefresh = onRefresh;
        this.onOpenWallet = onOpenWallet;
        this.onPermission = onPermission;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onSubmit = onSubmit;
        this.onPasskeyAdd = onPasskeyAdd;
        this.onPasskeyRemove = onPasskeyRemove;
        this.contentSlot = contentSlot;
        this.onResult = onResult;
        this.onShare = onShare;
        this.onFollow = onFollow;
        this.onUnfollow = onUnfollow;
        this.onSocialOpen = onSocialOpen;
        this.onSocialClose = onSocialClose;
        this.onConfirm = onConfirm;
        this.socialProfile = socialProfile;
        this.socialEnabled = socialEnabled;
        this.onSocialChanged = onSocialChanged;
        this.onSocialSelected = onSocialSelected;
        this.socialSlot = socialSlot;
        this.socialMedia = socialMedia;
        this.passkeyFlagK = passkeyFlagK;
        this.passkeyFlagL = passkeyFlagL;
        this.passkeyFlagM = passkeyFlagM;
        this.passkeyState = passkeyState;
        this.onPasskeyOpen = onPasskeyOpen;
        this.onPasskeyClose = onPasskeyClose;
        this.onPasskeyConfirm = onPasskeyConfirm;
        this.onExtraE = onExtraE;
        this.stateHolder = stateHolder;
        this.onExtraA = onExtraA;
        this.onExtraB = onExtraB;
        this.onExtraC = onExtraC;
        this.onExtraD = onExtraD;
        this.changedFlagsMain = changedFlagsMain;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
        this.tailFlagA = tailFlagA;
        this.tailFlagB = tailFlagB;
    }

    /**
     * Receives the composer and a boxed Integer mask as plain Objects, as the Function2 contract
     * requires.
     */
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // A non-Composer first argument fails here with ClassCastException. The boxed mask on the
        // next line is unboxed only for its cast and then discarded.
        Composer c = (Composer) $composer;
        ((Integer) $changed).intValue();
        // The stored mask drives the call instead of the incoming one. Setting bit 0, which
        // Compose reads as a force flag, keeps this re-run from being skipped as unchanged.
        int m = RecomposeScopeImplKt.updateChangedFlags(changedFlagsMain | 1);
        int s1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        int s2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        int s3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags3);
        int s4 = RecomposeScopeImplKt.updateChangedFlags(changedFlags4);
        // The order is the fields, then the composer, the five updated masks and the two tail
        // ints. A new AccountPage parameter needs a field, a constructor parameter and a slot
        // here, all in the matching position.
        AccountPageKt.AccountPage(
                headerHeight, accountData, communityChannels, partnerChannels, fileUploadData,
                extras,
                onNameChange, onBack, onSettingChange, onLogout, onEditProfile, onChangePhoto,
                onRefresh, onOpenWallet, onPermission, onSelect, onDismiss, onRetry, onSubmit,
                onPasskeyAdd, onPasskeyRemove, contentSlot, onResult, onShare, onFollow, onUnfollow,
                onSocialOpen, onSocialClose, onConfirm,
                socialProfile, socialEnabled, onSocialChanged, onSocialSelected, socialSlot,
                socialMedia,
                passkeyFlagK, passkeyFlagL, passkeyFlagM,
                passkeyState, onPasskeyOpen, onPasskeyClose, onPasskeyConfirm,
                onExtraE, stateHolder,
                onExtraA, onExtraB, onExtraC, onExtraD,
                c, m, s1, s2, s3, s4, tailFlagA, tailFlagB);
        // Function2 must return an Object, and AccountPage yields nothing that is used here.
        return Unit.INSTANCE;
    }
}
