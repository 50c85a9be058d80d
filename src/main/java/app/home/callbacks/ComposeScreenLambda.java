/*
 * Dispatches a Compose restart callback to one of thirty targets chosen by variant: the home page
 * content, the sign-in shortcut, social profile dialogs and loaders, and the component previews.
 * Each instance keeps only the caller's changed flags. invoke receives the composer and a boxed
 * int from the runtime and returns whatever the chosen target returns, or Unit for the direct
 * calls.
 */
package app.home.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.account.ui.socialprofile.EditSocialProfilePageKt;
import com.lannotix.account.ui.socialprofile.loaders.CommunitySectionLoaderKt;
import com.lannotix.account.ui.socialprofile.loaders.VisitedCountriesLoaderKt;
import com.lannotix.homepage.v3.HomePageKt;
import com.lannotix.phoenix.components.AvatarGroupViewKt;
import com.lannotix.phoenix.components.AvatarViewKt;
import com.lannotix.phoenix.components.BadgeViewKt;
import com.lannotix.phoenix.components.BottomSheetViewKt;
import com.lannotix.phoenix.components.ButtonViewKt;
import com.lannotix.phoenix.components.CheckboxGroupViewKt;
import com.lannotix.phoenix.components.CheckboxViewKt;
import com.lannotix.phoenix.components.ChipGroupViewKt;
import com.lannotix.phoenix.components.ChipViewKt;
import com.lannotix.phoenix.components.DateTimeFieldViewKt;
import com.lannotix.phoenix.components.DividerViewKt;
import com.lannotix.phoenix.components.FloatingButtonViewKt;
import com.lannotix.phoenix.components.IconViewKt;
import com.lannotix.phoenix.components.ImageIndicatorViewKt;
import com.lannotix.phoenix.components.ImageViewKt;
import com.lannotix.phoenix.components.InputStepperViewKt;
import com.lannotix.phoenix.components.LabelGroupViewKt;
import com.lannotix.phoenix.components.LabelViewKt;
import com.lannotix.phoenix.components.LinearLoaderViewKt;
import com.lannotix.phoenix.components.ListGroupViewKt;
import com.lannotix.phoenix.components.ListViewKt;
import com.lannotix.phoenix.components.NotificationViewKt;
import com.lannotix.sso.ui.compontents.ShortcutListKt;
import com.lannotix.sso.ui.pages.CombineAccountDialogKt;
import com.lannotix.sso.ui.pages.VerifyAccountDialogKt;
import com.lannotix.sso.ui.pages.VerifyAccountSignOutDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The same class serves every target in the switch, so the meaning of variant is fixed only by the
 * case numbers below.
 */
public final class ComposeScreenLambda implements Function2 {
    // Selects which composable is restarted on recomposition
    public final /* synthetic */ int variant;
    /**
     * Changed flags of the original call; cases 0 to 7 set the lowest bit and normalize it, while
     * cases 8 onward pass it unchanged to the helper.
     */
    public final int changed;

    /**
     * Argument order differs from field order: changed comes first, variant second.
     */
    public /* synthetic */ ComposeScreenLambda(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The runtime passes the composer as an untyped object; the cast throws ClassCastException
        // if anything else is supplied.
        Composer composer = (Composer) composerArg;
        // Unboxed here for the preview helpers; cases 0 to 7 ignore it.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.variant) {
            // Cases 0 to 7 share one pattern: the target takes only the composer and the flags
            // from updateChangedFlags(changed | 1), and the lambda returns Unit itself. For
            // example, variant 3 with changed 4 calls CombineAccountDialog with
            // updateChangedFlags(5).
            case 0:
                HomePageKt.HomePageContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Shortcut gets null for its first parameter on every restart.
                ShortcutListKt.Shortcut(null, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                EditSocialProfilePageKt.showLoadingDialog(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                CombineAccountDialogKt.CombineAccountDialog(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                VerifyAccountDialogKt.VerifyAccountDialog(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                VerifyAccountSignOutDialogKt.VerifyAccountSignOutDialog(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                CommunitySectionLoaderKt.CommunitySectionLoader(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                VisitedCountriesLoaderKt.VisitedCountriesLoader(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 8 onward delegate to per-component helpers that receive the stored flags, the
            // composer and the incoming int. Their return value becomes the result of invoke, so
            // the lambda adds no Unit of its own.
            case 8:
                return AvatarGroupViewKt.invokeAvatarGroupViewPreview(this.changed, composer, intValue);
            case 9:
                return AvatarViewKt.invokeAvatarViewPreview(this.changed, composer, intValue);
            case 10:
                return BadgeViewKt.invokeBadgeViewPreview(this.changed, composer, intValue);
            case 11:
                return BottomSheetViewKt.updateBottomSheetViewPreview(this.changed, composer, intValue);
            case 12:
                return ButtonViewKt.invokeButtonViewPreview(this.changed, composer, intValue);
            case 13:
                return CheckboxGroupViewKt.invokeCheckboxGroupViewPreview(this.changed, composer, intValue);
            case 14:
                return CheckboxViewKt.checkboxViewPreviewUpdate(this.changed, composer, intValue);
            case 15:
                return ChipGroupViewKt.previewContent(this.changed, composer, intValue);
            case 16:
                return ChipViewKt.rerenderChipViewPreview(this.changed, composer, intValue);
            case 17:
                return DateTimeFieldViewKt.dateTimeFieldPreview(this.changed, composer, intValue);
            case 18:
                return DividerViewKt.dividerViewPreviewRecomposeBlock(this.changed, composer, intValue);
            case 19:
                return FloatingButtonViewKt.floatingButtonViewPreviewUpdate(this.changed, composer, intValue);
            case 20:
                return IconViewKt.recomposeIconViewPreview(this.changed, composer, intValue);
            case 21:
                return ImageIndicatorViewKt.invokeImageIndicatorViewPreview(this.changed, composer, intValue);
            case 22:
                return ImageViewKt.invokeImageViewPreview(this.changed, composer, intValue);
            case 23:
                return InputStepperViewKt.renderInputStepperViewPreview(this.changed, composer, intValue);
            case 24:
                return LabelGroupViewKt.recomposeLabelGroupViewPreview(this.changed, composer, intValue);
            case 25:
                return LabelViewKt.labelViewPreviewRecompose(this.changed, composer, intValue);
            case 26:
                return LinearLoaderViewKt.invokeLinearLoaderViewPreviewRestart(this.changed, composer, intValue);
            case 27:
                return ListGroupViewKt.invokeListGroupViewPreview(this.changed, composer, intValue);
            case 28:
                return ListViewKt.renderPreview(this.changed, composer, intValue);
            // Any variant not matched above, including negatives and values over 28, lands here
            // and renders the notification preview instead of failing.
            default:
                return NotificationViewKt.invokeNotificationViewPreview(this.changed, composer, intValue);
        }
    }
}
