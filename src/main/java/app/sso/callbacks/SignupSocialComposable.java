/*
 * Carries the arguments of either the signup page or a social profile card and, when invoked with
 * a Composer and an Integer, calls that composable again. Each constructor sets its own variant.
 * Both reuse the untyped slots first to fourth for different types, while text, the three flags
 * and the masks keep the same fields in both. invoke casts each slot back to the type its variant
 * stored, so the slot values only fit the constructor that wrote them.
 */
package app.sso.callbacks;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.lannotix.chat.ui.compose.SocialProfileCardKt;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.SignupPageKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignupSocialComposable implements Function2 {
    public final int changed;
    public final int defaults;
    // 0 recomposes the signup page, 1 the social profile card.
    public final int variant;
    /**
     * For variant 0 these hold the navigation controller, snackbar host and view model. For
     * variant 1 they hold the first string, the content lambda and the second string.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Holds a List for variant 0 and the third string for variant 1.
     */
    public final Object fourth;
    public final boolean thirdFlag;

    public SignupSocialComposable(NavHostController navHostController, SnackbarHostState snackbarHostState, SsoViewModel ssoViewModel, String text, boolean firstFlag, boolean secondFlag, List list, boolean thirdFlag, int changed, int defaults) {
        this.variant = 0;
        this.first = navHostController;
        this.second = snackbarHostState;
        this.third = ssoViewModel;
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.fourth = list;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * text becomes the card's first argument and firstText its second, so the string parameters
     * keep their order when handed on. The three flags reach the card in the order given here.
     */
    public SignupSocialComposable(String text, String firstText, Function2 content, boolean firstFlag, boolean secondFlag, String secondText, String thirdText, boolean thirdFlag, int changed, int defaults) {
        this.variant = 1;
        this.text = text;
        this.first = firstText;
        this.second = content;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.third = secondText;
        this.fourth = thirdText;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Any variant other than 0 takes the profile card branch. Both branches unbox p2 without
        // using it and pass the changed mask with its lowest bit set.
        switch (this.variant) {
            case 0:
                ((Integer) p2).intValue();
                SignupPageKt.SignupPage((NavHostController) this.first, (SnackbarHostState) this.second, (SsoViewModel) this.third, this.text, this.firstFlag, this.secondFlag, (List) this.fourth, this.thirdFlag, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                SocialProfileCardKt.SocialProfileCard(this.text, (String) this.first, (Function2) this.second, this.firstFlag, this.secondFlag, (String) this.third, (String) this.fourth, this.thirdFlag, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
