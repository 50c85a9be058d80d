/*
 * Captures up to ten arguments plus the Compose change and default masks. When invoked with a
 * composer and flags, it replays one of nine composable calls chosen by kind: passport info, an
 * OTP request page, a national ID card view, two image views, two content card views, a content
 * state view or a generic dialog. The ten Object slots are shared by all kinds, and each
 * constructor fills them in its own order, so a slot's meaning and its position in the call vary
 * by kind. Kinds 0 to 2 and the dialog call the composable directly with
 * updateChangedFlags(changed | 1) and return Unit.INSTANCE. Kinds 3 to 7 pass the stored changed,
 * defaults, composer and flags integer to a helper and return its result.
 */
package app.sso.callbacks;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.navigation.NavHostController;

import com.lannotix.phoenix.components.ImageViewKt;
import com.lannotix.phoenix.models.Icon;
import com.lannotix.phoenix.ui.base.LottieModel;
import com.lannotix.phoenix.ui.components.ButtonView;
import com.lannotix.phoenix.ui.components.IconView;
import com.lannotix.phoenix.ui.components.ImageView;
import com.lannotix.phoenix.ui.components.LabelView;
import com.lannotix.phoenix.ui.components.TextView;
import com.lannotix.phoenix.ui.widgets.ContentCardView;
import com.lannotix.phoenix.ui.widgets.ContentCardViewKt;
import com.lannotix.phoenix.ui.widgets.ContentStateViewKt;
import com.lannotix.sso.models.FavouriteMember;
import com.lannotix.sso.models.OTPGenerateRequestBody;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.ValleLiaDetailPageKt;
import com.lannotix.sso.ui.pages.RequestOtpPageKt;
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform;
import com.lannotix.sso.ui.pages.TravelInfoPageKt;
import com.lannotix.sso.ui.pages.VerifyOtpScreen;
import com.brirazo.libs.ui.screens.GenericDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import org.jetbrains.compose.resources.DrawableResource;

public final class MultiPageComposeLambda implements Function2 {
    /**
     * Values 0 to 7 pick their own branch; any other value reaches the dialog branch.
     */
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * second is declared after sixth, but declaration order has no effect; what matters is which
     * constructor parameter lands in it.
     */
    public final Object second;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;
    public final int changed;
    public final int defaults;

    /**
     * Takes kind from the caller and stores the ten values in plain order. The casts in invoke
     * decide what each must be; for example, kind 0 needs a FavouriteMember in first and
     * MutableState values in second to seventh.
     */
    public MultiPageComposeLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, Object tenth, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The state goes into second rather than sixth, and the rest go into first and third to tenth.
     * Kinds 5 and 7 read this layout back by passing second in the sixth argument position, which
     * restores this constructor's parameter order.
     */
    public MultiPageComposeLambda(Modifier modifier, Object imageModel, Enum style, Boolean flag, Object iconModel, MutableState state, Float amount, Function0 action, Function0 secondAction, Object labelModel, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.third = imageModel;
        this.fourth = style;
        this.fifth = flag;
        this.sixth = iconModel;
        this.second = state;
        this.seventh = amount;
        this.eighth = action;
        this.ninth = secondAction;
        this.tenth = labelModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind is fixed at 1. The view model goes into tenth and the lists into eighth and ninth.
     * invoke then reads them as controller, snackbar host, view model, the two texts, request
     * body, the two lists, platform, screen, which is exactly this constructor's order.
     */
    public MultiPageComposeLambda(NavHostController navHostController, SnackbarHostState snackbarHostState, SsoViewModel ssoViewModel, String firstText, String secondText, OTPGenerateRequestBody otpRequestBody, List firstList, List secondList, SocialPlatform socialPlatform, VerifyOtpScreen verifyOtpScreen, int changed, int defaults) {
        this.kind = 1;
        this.first = navHostController;
        this.second = snackbarHostState;
        this.tenth = ssoViewModel;
        this.third = firstText;
        this.fourth = secondText;
        this.fifth = otpRequestBody;
        this.eighth = firstList;
        this.ninth = secondList;
        this.sixth = socialPlatform;
        this.seventh = verifyOtpScreen;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind is fixed at 2. seventhState is stored in first, and invoke passes first last. As a
     * result, NationIdCardView receives the view model, both lists and the seven states in
     * constructor order.
     */
    public MultiPageComposeLambda(SsoViewModel ssoViewModel, List firstList, List secondList, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, int changed, int defaults) {
        this.kind = 2;
        this.tenth = ssoViewModel;
        this.eighth = firstList;
        this.ninth = secondList;
        this.second = firstState;
        this.third = secondState;
        this.fourth = thirdState;
        this.fifth = fourthState;
        this.sixth = fifthState;
        this.seventh = sixthState;
        this.first = seventhState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Every slot is copied to a local once before the switch, and each branch reads these
        // locals.
        int changed = this.changed;
        Object tenth = this.tenth;
        Object ninth = this.ninth;
        Object eighth = this.eighth;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Kind 0 needs first to be a FavouriteMember, second to seventh to be states,
                // eighth and ninth to be lists, and tenth to be the view model.
                ValleLiaDetailPageKt.PassportInfoView((FavouriteMember) first, (MutableState) second, (MutableState) third, (MutableState) fourth, (MutableState) fifth, (MutableState) sixth, (MutableState) seventh, (List) eighth, (List) ninth, (SsoViewModel) tenth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                RequestOtpPageKt.RequestOtpPage((NavHostController) first, (SnackbarHostState) second, (SsoViewModel) tenth, (String) third, (String) fourth, (OTPGenerateRequestBody) fifth, (List) eighth, (List) ninth, (SocialPlatform) sixth, (VerifyOtpScreen) seventh, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // reading the pattern loads TravelInfoPageKt before the call
                Regex regex = TravelInfoPageKt.nationalIdPattern;
                TravelInfoPageKt.NationIdCardView((SsoViewModel) tenth, (List) eighth, (List) ninth, (MutableState) second, (MutableState) third, (MutableState) fourth, (MutableState) fifth, (MutableState) sixth, (MutableState) seventh, (MutableState) first, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Kinds 3 to 7 keep the flags integer and pass it on. changed goes through as stored,
            // without the bit-0 update the direct branches apply.
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                // Here second and ninth are strings and third and fourth are Integer values.
                // invokeImageView's return value becomes the lambda's result.
                return ImageViewKt.invokeImageView((Modifier) first, (String) second, (Integer) third, (Integer) fourth, (Icon) fifth, (ColorFilter) sixth, (ColorFilter) seventh, (ContentScale) eighth, (String) ninth, (Alignment) tenth, this.changed, this.defaults, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                // Same slot layout as kind 3, except third and fourth are DrawableResource values
                // and the helper comes from the other ImageViewKt package.
                return com.lannotix.phoenix.ui.components.ImageViewKt.recomposeImageViewParams((Modifier) first, (String) second, (DrawableResource) third, (DrawableResource) fourth, (Icon) fifth, (ColorFilter) sixth, (ColorFilter) seventh, (ContentScale) eighth, (String) ninth, (Alignment) tenth, this.changed, this.defaults, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                // Reads the second constructor's layout, passing the state from second in sixth
                // position.
                return ContentCardViewKt.contentCardViewUpdate((Modifier) first, (ImageView.Model) third, (ContentCardView.Style) fourth, (Boolean) fifth, (IconView.Model) sixth, (MutableState) second, (Float) seventh, (Function0) eighth, (Function0) ninth, (LabelView.Model) tenth, this.changed, this.defaults, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                // Unlike kind 5, second here is an ImageView.Model and tenth is the click action,
                // so this kind reads the slots in plain order.
                return ContentStateViewKt.contentStateViewUpdate((Modifier) first, (ImageView.Model) second, (LottieModel) third, (String) fourth, (TextView.Model) fifth, (String) sixth, (TextView.Model) seventh, (String) eighth, (ButtonView.Model) ninth, (Function0) tenth, this.changed, this.defaults, composer, intValue);
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) flagsArg;
                // Same slot layout as kind 5, with the model and style types from the other
                // component package.
                return com.lannotix.phoenix.widgets.ContentCardViewKt.contentCardViewRecompose((Modifier) first, (com.lannotix.phoenix.components.ImageView.Model) third, (com.lannotix.phoenix.widgets.ContentCardView.Style) fourth, (Boolean) fifth, (com.lannotix.phoenix.components.IconView.Model) sixth, (MutableState) second, (Float) seventh, (Function0) eighth, (Function0) ninth, (com.lannotix.phoenix.components.LabelView.LabelModel) tenth, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Reached for any kind above 7 or below 0. first to third and fifth to seventh
                // must be strings, fourth a Painter, eighth and ninth actions, and tenth a button
                // model.
                GenericDialogKt.DialogView((String) first, (String) second, (String) third, (Painter) fourth, (String) fifth, (String) sixth, (String) seventh, (Function0) eighth, (Function0) ninth, (com.brirazo.libs.ui.components.ButtonView.ButtonModel) tenth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
