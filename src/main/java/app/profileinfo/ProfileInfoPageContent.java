/*
 * Captures every argument of one ProfileInfoPage call so that Compose can run that call again when
 * its scope has to be redrawn. The constructor stores the profile data, the editing flag, the two
 * section lists, the callbacks and three bit masks, and invoke later receives a Composer and
 * replays the same call with those stored values. The instance never changes after construction,
 * so each replay uses the arguments it was built with, and different arguments need a new
 * instance.
 */
package app.profileinfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.sso.account.models.UserScreenInfo;
import com.lannotix.sso.account.ui.ProfileInfoPageKt;
import com.lannotix.sso.models.UserDetailChangeConfigurationResponse;
import com.lannotix.sso.userInfo.model.UserInfoData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

    public final class ProfileInfoPageContent implements Function2 {
    public final String userId;

    public final UserScreenInfo screenInfo;

    public final UserInfoData userInfo;

    public final UserDetailChangeConfigurationResponse changeConfiguration;

    public final boolean isEditable;

    public final ImmutableList sectionFields;

    public final ImmutableList sectionItems;

    public final Function1 onEditClick;

    public final Function1 onSaveClick;

    public final Function1 onCancelClick;

    public final Function1 onPhoneChange;

    public final Function1 onEmailChange;

    public final Function1 onNameChange;

    public final Function1 onAddressChange;

    public final Function1 onDobChange;

    public final Function1 onGenderChange;

    public final Function1 onNationalityChange;

    public final Function1 onAvatarClick;

    public final Function1 onVerifyClick;

    public final Function1 onLogoutClick;

    public final Function0 onDismiss;

    public final Function0 onRetry;

    public final Function0 onShowDialog;

    public final Function0 onNavigateBack;

    public final Function1 onSelectItem;

    public final Function0 onRefresh;

    /**
     * Compose packs a few bits per parameter into each int, about ten parameters per mask, so the
     * 26 value and callback parameters here need three masks: changedFlags, changedFlags1 and
     * lastFlags.
     */
    public final int changedFlags;

    public final int changedFlags1;

    public final int lastFlags;

        /**
         * Stores each argument as given, with no checks; null references and empty lists pass
         * straight through to ProfileInfoPage on replay.
         */
        public ProfileInfoPageContent(
        String userId,
        UserScreenInfo screenInfo,
        UserInfoData userInfo,
        UserDetailChangeConfigurationResponse changeConfiguration,
        boolean isEditable,
        ImmutableList sectionFields,
        ImmutableList sectionItems,
        Function1 onEditClick,
        Function1 onSaveClick,
        Function1 onCancelClick,
        Function1 onPhoneChange,
        Function1 onEmailChange,
        Function1 onNameChange,
        Function1 onAddressChange,
        Function1 onDobChange,
        Function1 onGenderChange,
        Function1 onNationalityChange,
        Function1 onAvatarClick,
        Function1 onVerifyClick,
        Function1 onLogoutClick,
        Function0 onDismiss,
        Function0 onRetry,
        Function0 onShowDialog,
        Function0 onNavigateBack,
        Function1 onSelectItem,
        Function0 onRefresh,
        int changedFlags,
        int changedFlags1,
        int lastFlags
    ) {
        this.userId = userId;
        this.screenInfo = screenInfo;
        this.userInfo = userInfo;
        this.changeConfiguration = changeConfiguration;
        this.isEditable = isEditable;
        this.sectionFields = sectionFields;
        this.sectionItems = sectionItems;
        this.onEditClick = onEditClick;
        this.onSaveClick = onSaveClick;
        this.onCancelClick = onCancelClick;
        this.onPhoneChange = onPhoneChange;
        this.onEmailChange = onEmailChange;
        this.onNameChange = onNameChange;
        this.onAddressChange = onAddressChange;
        this.onDobChange = onDobChange;
        this.onGenderChange = onGenderChange;
        this.onNationalityChange = onNationalityChange;
        this.onAvatarClick = onAvatarClick;
        this.onVerifyClick = onVerifyClick;
        this.onLogoutClick = onLogoutClick;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onShowDialog = onShowDialog;
        this.onNavigateBack = onNavigateBack;
        this.onSelectItem = onSelectItem;
        this.onRefresh = onRefresh;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.lastFlags = lastFlags;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        // Only the Composer is used; the Integer second argument is unboxed and thrown away, so
        // its value never affects the replay.
        object = (Composer) object;
        ((Integer) object1).intValue();
        // Only the first mask gets `| 1`, setting bit 0, which Compose reads as a request to run
        // the body rather than skip it; updateChangedFlags then adjusts the stored per-parameter
        // bits so they can be reused in the restarted call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second and third masks go through the same adjustment without the `| 1`, so only the
        // first mask carries the added bit.
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.lastFlags);
        // The argument order must match the parameter order of ProfileInfoPage exactly, because
        // the masks refer to parameters by position; reordering either side would attach change
        // bits to the wrong parameters.
        ProfileInfoPageKt.ProfileInfoPage(this.userId, this.screenInfo, this.userInfo, this.changeConfiguration, this.isEditable, this.sectionFields, this.sectionItems, this.onEditClick, this.onSaveClick, this.onCancelClick, this.onPhoneChange, this.onEmailChange, this.onNameChange, this.onAddressChange, this.onDobChange, this.onGenderChange, this.onNationalityChange, this.onAvatarClick, this.onVerifyClick, this.onLogoutClick, this.onDismiss, this.onRetry, this.onShowDialog, this.onNavigateBack, this.onSelectItem, this.onRefresh, (Composer)object, updatedFlags, updatedFlags1, updatedFlags2);
        // Function2 must return an object, and the composable produces nothing, so the shared Unit
        // instance is returned.
        return Unit.INSTANCE;
    }
}
