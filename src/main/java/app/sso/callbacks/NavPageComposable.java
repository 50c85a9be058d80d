/*
 * Holds a navigation controller, a view model and the changed and defaults masks. When invoked
 * with a Composer and an Integer, it calls one of three sign-in pages with them again. The single
 * constructor takes the variant directly. Variants 0 and 1 each pick a page, and every other value
 * falls to the passkey registration page.
 */
package app.sso.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.ValleLiaPageKt;
import com.lannotix.sso.ui.pages.PasskeyLoginPageKt;
import com.lannotix.sso.ui.pages.PasskeyRegistrationPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavPageComposable implements Function2 {
    public final int changed;
    public final int defaults;
    // Selects which page this callback recomposes.
    public final int variant;
    public final NavHostController navController;
    public final SsoViewModel viewModel;

    public NavPageComposable(NavHostController navHostController, SsoViewModel ssoViewModel, int changed, int defaults, int variant) {
        this.variant = variant;
        this.navController = navHostController;
        this.viewModel = ssoViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                ((Integer) p2).intValue();
                ValleLiaPageKt.ValleLiaPage(this.navController, this.viewModel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                ((Integer) p2).intValue();
                PasskeyLoginPageKt.PasskeyLoginPage(this.navController, this.viewModel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                PasskeyRegistrationPageKt.PasskeyRegistrationPage(this.navController, this.viewModel, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
